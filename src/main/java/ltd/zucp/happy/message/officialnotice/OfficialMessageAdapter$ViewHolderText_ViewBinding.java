package ltd.zucp.happy.message.officialnotice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the three views of ViewHolderText. unbind() clears them and may run only once.
 */
public class OfficialMessageAdapter$ViewHolderText_ViewBinding implements Unbinder {
    private OfficialMessageAdapter.ViewHolderText target;

    public OfficialMessageAdapter$ViewHolderText_ViewBinding(OfficialMessageAdapter.ViewHolderText target, View source) {
        this.target = target;

        target.notice_view_tv = Utils.findRequiredViewAsType(source, 2131232464, "field 'notice_view_tv'", TextView.class);
        target.title_view_tv = Utils.findRequiredViewAsType(source, 2131233251, "field 'title_view_tv'", TextView.class);
        target.timeText = Utils.findRequiredViewAsType(source, 2131233213, "field 'timeText'", TextView.class);
    }

    @Override
    public void unbind() {
        OfficialMessageAdapter.ViewHolderText target = this.target;
        // A second unbind() throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.notice_view_tv = null;
        target.title_view_tv = null;
        target.timeText = null;
    }
}
