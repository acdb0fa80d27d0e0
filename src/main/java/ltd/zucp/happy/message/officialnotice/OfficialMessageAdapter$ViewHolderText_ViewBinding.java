/*
 * Binds the text-only notice holder's three text views to its inflated item layout, and releases
 * them on unbind.
 */
package ltd.zucp.happy.message.officialnotice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import ltd.zucp.happy.R;

public class OfficialMessageAdapter$ViewHolderText_ViewBinding implements Unbinder {
    private OfficialMessageAdapter.ViewHolderText target;

    /**
     * Each lookup finds the id under source and casts it to TextView; the quoted name only labels
     * the error raised when that view is missing.
     */
    public OfficialMessageAdapter$ViewHolderText_ViewBinding(OfficialMessageAdapter.ViewHolderText target, View source) {
        this.target = target;

        target.notice_view_tv = Utils.findRequiredViewAsType(source, R.id.notice_view_tv, "field 'notice_view_tv'", TextView.class);
        target.title_view_tv = Utils.findRequiredViewAsType(source, R.id.title_view_tv, "field 'title_view_tv'", TextView.class);
        target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second call throws, because the first call already set target to null; clearing target
        // and the fields drops the holder's references to the item views.
        OfficialMessageAdapter.ViewHolderText target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.notice_view_tv = null;
        target.title_view_tv = null;
        target.timeText = null;
    }
}
