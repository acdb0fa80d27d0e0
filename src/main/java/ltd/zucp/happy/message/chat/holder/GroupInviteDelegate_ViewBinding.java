/*
 * Attaches a GroupInviteDelegate's view fields to views found by id under a source view, and
 * detaches them again. The constructor must run before the delegate touches any of these fields.
 * unbind releases them and may be called only once per binding.
 */
package ltd.zucp.happy.message.chat.holder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class GroupInviteDelegate_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; null marks a binding that has already been
     * cleared.
     */
    private GroupInviteDelegate target;

    public GroupInviteDelegate_ViewBinding(GroupInviteDelegate target, View source) {
        this.target = target;

        // Every lookup is required, so a missing id fails here with a message naming the field,
        // and the typed variants also check the view's class. chatBgView needs no class check
        // because the field is a plain View.
        target.chatBgView = Utils.findRequiredView(source, R.id.chat_bg_view, "field 'chatBgView'");
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
        target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", TextView.class);
        target.imgUser1 = Utils.findRequiredViewAsType(source, R.id.img_user1, "field 'imgUser1'", CircleImageView.class);
        target.imgUser2 = Utils.findRequiredViewAsType(source, R.id.img_user2, "field 'imgUser2'", CircleImageView.class);
        target.imgUser3 = Utils.findRequiredViewAsType(source, R.id.img_user3, "field 'imgUser3'", CircleImageView.class);
        target.imgUser4 = Utils.findRequiredViewAsType(source, R.id.img_user4, "field 'imgUser4'", CircleImageView.class);
        target.bottomGroup = Utils.findRequiredViewAsType(source, R.id.bottom_group, "field 'bottomGroup'", Group.class);
    }

    @Override
    public void unbind() {
        GroupInviteDelegate target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are cleared, so this binding cannot be
        // reused.
        this.target = null;

        target.chatBgView = null;
        target.titleTv = null;
        target.contentTv = null;
        target.btnCancel = null;
        target.btnOk = null;
        target.imgUser1 = null;
        target.imgUser2 = null;
        target.imgUser3 = null;
        target.imgUser4 = null;
        target.bottomGroup = null;
    }
}
