/*
 * Binds the five views of a group notice history row to the fields of the row holder, and clears
 * those fields again on unbind. Any missing view makes binding throw, and a second unbind also
 * throws.
 */
package ltd.zucp.happy.message.chat.groupchatsetting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Links one notice row holder to its views between construction and unbind.
 */
public class GroupNoticeListAdapter$UserHolder_ViewBinding implements Unbinder {
    private GroupNoticeListAdapter.UserHolder target;

    @UiThread
    public GroupNoticeListAdapter$UserHolder_ViewBinding(GroupNoticeListAdapter.UserHolder target,
                                                         View source) {
        this.target = target;

        target.noticeTv = Utils.findRequiredViewAsType(source, R.id.notice_tv, "field 'noticeTv'", TextView.class);
        // lineView is stored as a plain View, so no type cast or check is done for it.
        target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
        target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", CircleImageView.class);
        target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
        target.noticeDateTv = Utils.findRequiredViewAsType(source, R.id.notice_date_tv, "field 'noticeDateTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means the bindings were already cleared, so the call throws instead of
        // repeating the work.
        GroupNoticeListAdapter.UserHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.noticeTv = null;
        target.lineView = null;
        target.userHead = null;
        target.userNameTv = null;
        target.noticeDateTv = null;
    }
}
