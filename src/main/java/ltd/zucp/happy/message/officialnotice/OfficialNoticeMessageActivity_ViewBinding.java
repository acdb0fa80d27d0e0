/*
 * Binds the official notice screen's refresh layout and list view from its content view, and
 * releases them on unbind.
 */
package ltd.zucp.happy.message.officialnotice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import ltd.zucp.happy.R;

public class OfficialNoticeMessageActivity_ViewBinding implements Unbinder {
    private OfficialNoticeMessageActivity target;

    /**
     * Each required id is looked up under source and cast to its type; a missing view raises an
     * error naming the quoted field.
     */
    public OfficialNoticeMessageActivity_ViewBinding(OfficialNoticeMessageActivity target, View source) {
        this.target = target;

        target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
        target.system_notice_rc = Utils.findRequiredViewAsType(source, R.id.system_notice_rc, "field 'system_notice_rc'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Throws on a second call because target is already null; otherwise clears both view
        // fields on the activity.
        OfficialNoticeMessageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smart_refresh_view = null;
        target.system_notice_rc = null;
    }
}
