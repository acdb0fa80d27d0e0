/*
 * Attaches the title bar, notice list and pull-to-refresh container from a layout root to the
 * fields of a GroupChatNoticeListActivity, and clears them on unbind. The activity's initView and
 * callbacks rely on these fields being set, and unbind nulls them and refuses a second call.
 */
package ltd.zucp.happy.message.chat.groupchatsetting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.TitleView;

public class GroupChatNoticeListActivity_ViewBinding implements Unbinder {
    private GroupChatNoticeListActivity target;

    public GroupChatNoticeListActivity_ViewBinding(GroupChatNoticeListActivity target, View source) {
        this.target = target;

        // Each lookup fails if its id is missing from the layout or the view is not of the
        // expected type.
        target.titleView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.recycleView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.smartRefreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        GroupChatNoticeListActivity target = this.target;
        // Clearing target first makes any later unbind throw rather than touch a released
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.recycleView = null;
        target.smartRefreshLayout = null;
    }
}
