/*
 * Binds forty views of a UserProfileDialog layout to its fields without attaching any listeners,
 * so clicks are handled elsewhere. Each lookup is required, so a missing id or a wrong type throws
 * IllegalStateException while binding. unbind nulls every field once and throws if it is called
 * again.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;
import ltd.zucp.happy.view.card_recyclerview.RecyclerCoverFlow;

public class UserProfileDialog_ViewBinding implements Unbinder {
    private UserProfileDialog target;

    /**
     * Must run after the layout is inflated into source. The first lookup that fails aborts
     * binding, leaving the fields bound so far set and the rest null.
     */
    public UserProfileDialog_ViewBinding(UserProfileDialog target, View source) {
        this.target = target;
        // The head image and the three gift images are bound as CircleImageView. If the layout
        // declares any other type, castView throws.
        target.imgUserHead = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'imgUserHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
        // lyIcon is bound as a RecyclerView even though its name suggests a layout.
        target.lyIcon = Utils.findRequiredViewAsType(source, R.id.ly_icon, "field 'lyIcon'", RecyclerView.class);
        target.tvHotId = Utils.findRequiredViewAsType(source, R.id.tv_hot_id, "field 'tvHotId'", TextView.class);
        target.tvFanCount = Utils.findRequiredViewAsType(source, R.id.tv_fan_count, "field 'tvFanCount'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.tvCardId = Utils.findRequiredViewAsType(source, R.id.tv_card_id, "field 'tvCardId'", TextView.class);
        target.lyVInfo = Utils.findRequiredViewAsType(source, R.id.ly_v_info, "field 'lyVInfo'", LinearLayout.class);
        target.imgUserV = Utils.findRequiredViewAsType(source, R.id.img_user_v, "field 'imgUserV'", ImageView.class);
        target.tvUserDesc = Utils.findRequiredViewAsType(source, R.id.tv_user_desc, "field 'tvUserDesc'", TextView.class);
        // tvReport is bound as an ImageView, so the field must be declared with a type that an
        // ImageView can be assigned to.
        target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", ImageView.class);
        target.lyInfo = Utils.findRequiredViewAsType(source, R.id.ly_info, "field 'lyInfo'", LinearLayout.class);
        // cpViewPager must be a RecyclerCoverFlow in the layout. A plain RecyclerView or a
        // ViewPager would fail the type check.
        target.cpViewPager = Utils.findRequiredViewAsType(source, R.id.cpViewPager, "field 'cpViewPager'", RecyclerCoverFlow.class);
        target.lyTargetAction = Utils.findRequiredViewAsType(source, R.id.ly_target_action, "field 'lyTargetAction'", LinearLayout.class);
        target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
        target.tvPrivateMsg = Utils.findRequiredViewAsType(source, R.id.tv_private_msg, "field 'tvPrivateMsg'", TextView.class);
        target.tvMsgTag = Utils.findRequiredViewAsType(source, R.id.tv_msg_tag, "field 'tvMsgTag'", TextView.class);
        target.tvSendGift = Utils.findRequiredViewAsType(source, R.id.tv_send_gift, "field 'tvSendGift'", TextView.class);
        target.lyRoomAction = Utils.findRequiredViewAsType(source, R.id.ly_room_action, "field 'lyRoomAction'", LinearLayout.class);
        target.tvOutRoom = Utils.findRequiredViewAsType(source, R.id.tv_out_room, "field 'tvOutRoom'", TextView.class);
        target.tvBanMic = Utils.findRequiredViewAsType(source, R.id.tv_ban_mic, "field 'tvBanMic'", TextView.class);
        target.tvUpMic = Utils.findRequiredViewAsType(source, R.id.tv_up_mic, "field 'tvUpMic'", TextView.class);
        target.tvBanMsg = Utils.findRequiredViewAsType(source, R.id.tv_ban_msg, "field 'tvBanMsg'", TextView.class);
        target.tvSetAdmin = Utils.findRequiredViewAsType(source, R.id.tv_set_admin, "field 'tvSetAdmin'", TextView.class);
        target.tvDownMic = Utils.findRequiredViewAsType(source, R.id.tv_down_mic, "field 'tvDownMic'", TextView.class);
        target.tvLoginOut = Utils.findRequiredViewAsType(source, R.id.tv_login_out, "field 'tvLoginOut'", TextView.class);
        target.lyUserGift = Utils.findRequiredViewAsType(source, R.id.ly_user_gift, "field 'lyUserGift'", LinearLayout.class);
        target.tvUserGiftCount = Utils.findRequiredViewAsType(source, R.id.tv_user_gift_count, "field 'tvUserGiftCount'", TextView.class);
        target.imgGift1 = Utils.findRequiredViewAsType(source, R.id.img_gift1, "field 'imgGift1'", CircleImageView.class);
        target.tvGiftNum1 = Utils.findRequiredViewAsType(source, R.id.tv_gift_num1, "field 'tvGiftNum1'", TextView.class);
        target.imgGift2 = Utils.findRequiredViewAsType(source, R.id.img_gift2, "field 'imgGift2'", CircleImageView.class);
        target.tvGiftNum2 = Utils.findRequiredViewAsType(source, R.id.tv_gift_num2, "field 'tvGiftNum2'", TextView.class);
        target.imgGift3 = Utils.findRequiredViewAsType(source, R.id.img_gift3, "field 'imgGift3'", CircleImageView.class);
        target.tvGiftNum3 = Utils.findRequiredViewAsType(source, R.id.tv_gift_num3, "field 'tvGiftNum3'", TextView.class);
        // The five line views are bound as plain View with no cast, so any view type in the layout
        // is accepted.
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
        target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
        target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
        target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
    }

    /**
     * Clears every field that the constructor set, leaving no view references on the dialog after
     * its view is destroyed.
     */
    @Override
    public void unbind() {
        UserProfileDialog viewHolder = this.target;
        if (viewHolder != null) {
            // The target is cleared before the fields, so a second call takes the throwing branch
            // even if this one has already run.
            this.target = null;
            viewHolder.imgUserHead = null;
            viewHolder.tvName = null;
            viewHolder.imgSex = null;
            viewHolder.lyIcon = null;
            viewHolder.tvHotId = null;
            viewHolder.tvFanCount = null;
            viewHolder.tvLocation = null;
            viewHolder.tvCardId = null;
            viewHolder.lyVInfo = null;
            viewHolder.imgUserV = null;
            viewHolder.tvUserDesc = null;
            viewHolder.tvReport = null;
            viewHolder.lyInfo = null;
            viewHolder.cpViewPager = null;
            viewHolder.lyTargetAction = null;
            viewHolder.tvAttention = null;
            viewHolder.tvPrivateMsg = null;
            viewHolder.tvMsgTag = null;
            viewHolder.tvSendGift = null;
            viewHolder.lyRoomAction = null;
            viewHolder.tvOutRoom = null;
            viewHolder.tvBanMic = null;
            viewHolder.tvUpMic = null;
            viewHolder.tvBanMsg = null;
            viewHolder.tvSetAdmin = null;
            viewHolder.tvDownMic = null;
            viewHolder.tvLoginOut = null;
            viewHolder.lyUserGift = null;
            viewHolder.tvUserGiftCount = null;
            viewHolder.imgGift1 = null;
            viewHolder.tvGiftNum1 = null;
            viewHolder.imgGift2 = null;
            viewHolder.tvGiftNum2 = null;
            viewHolder.imgGift3 = null;
            viewHolder.tvGiftNum3 = null;
            viewHolder.line1 = null;
            viewHolder.line2 = null;
            viewHolder.line3 = null;
            viewHolder.line4 = null;
            viewHolder.line5 = null;
            return;
        }
        // Reached only when unbind is called again after a successful unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
