/*
 * Attaches the title bar, member list and pull-to-refresh container from a layout root to the
 * fields of a GroupChatMemberActivity, and clears those fields again on unbind. The constructor
 * fills all three fields at once, and unbind may run only once.
 */
package ltd.zucp.happy.message.chat.groupchatsetting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.TitleView;

public class GroupChatMemberActivity_ViewBinding implements Unbinder {
    private GroupChatMemberActivity target;

    public GroupChatMemberActivity_ViewBinding(GroupChatMemberActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has another type, so the
        // layout must contain all three views.
        target.titleView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.userRecycle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.userRecycle, "field 'userRecycle'", RecyclerView.class);
        target.smartRefreshView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.smartRefreshView, "field 'smartRefreshView'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        GroupChatMemberActivity target = this.target;
        // A second unbind throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.userRecycle = null;
        target.smartRefreshView = null;
    }
}
