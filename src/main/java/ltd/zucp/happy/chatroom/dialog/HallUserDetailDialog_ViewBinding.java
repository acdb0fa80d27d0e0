/*
 * Connects each view field of HallUserDetailDialog to its view in the inflated layout, and clears
 * them again. The constructor looks up every one of the dialog's 27 bound view fields by resource
 * id and expected type. unbind sets the same 27 fields back to null. The constructor must run on
 * the dialog's root view before any of those fields is used. unbind may run only once for each
 * binding.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;
import ltd.zucp.happy.R;
import ltd.zucp.happy.view.card_recyclerview.RecyclerCoverFlow;

public class HallUserDetailDialog_ViewBinding
implements Unbinder {
    /**
     * Holds the dialog only between construction and unbind. Null marks the binding as cleared.
     */
    private HallUserDetailDialog target;

    /**
     * Each lookup throws, naming the field, when the id is missing from the view tree or the view
     * has another type. A layout change that drops or retypes one of these views therefore fails
     * here, at bind time, instead of later in bindUserInfo. Each assignment is independent, so
     * their order does not matter.
     */
    public HallUserDetailDialog_ViewBinding(HallUserDetailDialog hallUserDetailDialog, View view) {
        this.target = hallUserDetailDialog;
        hallUserDetailDialog.imgUserHead = Utils.findRequiredViewAsType(view, R.id.img_user_head, "field 'imgUserHead'", CircleImageView.class);
        hallUserDetailDialog.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        hallUserDetailDialog.imgSex = Utils.findRequiredViewAsType(view, R.id.img_sex, "field 'imgSex'", ImageView.class);
        hallUserDetailDialog.lyIcon = Utils.findRequiredViewAsType(view, R.id.lyIcon, "field 'lyIcon'", RecyclerView.class);
        hallUserDetailDialog.tvHotId = Utils.findRequiredViewAsType(view, R.id.tvHotId, "field 'tvHotId'", TextView.class);
        hallUserDetailDialog.tvFanCount = Utils.findRequiredViewAsType(view, R.id.tvFanCount, "field 'tvFanCount'", TextView.class);
        hallUserDetailDialog.tvLocation = Utils.findRequiredViewAsType(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
        hallUserDetailDialog.tvCardId = Utils.findRequiredViewAsType(view, R.id.tvCardId, "field 'tvCardId'", TextView.class);
        hallUserDetailDialog.lyVInfo = Utils.findRequiredViewAsType(view, R.id.lyVInfo, "field 'lyVInfo'", LinearLayout.class);
        hallUserDetailDialog.imgUserV = Utils.findRequiredViewAsType(view, R.id.imgUserV, "field 'imgUserV'", ImageView.class);
        hallUserDetailDialog.tvUserDesc = Utils.findRequiredViewAsType(view, R.id.tv_user_desc, "field 'tvUserDesc'", TextView.class);
        hallUserDetailDialog.tvReport = Utils.findRequiredViewAsType(view, R.id.tvReport, "field 'tvReport'", ImageView.class);
        hallUserDetailDialog.lyInfo = Utils.findRequiredViewAsType(view, R.id.lyInfo, "field 'lyInfo'", LinearLayout.class);
        hallUserDetailDialog.cpViewPager = Utils.findRequiredViewAsType(view, R.id.cpViewPager, "field 'cpViewPager'", RecyclerCoverFlow.class);
        hallUserDetailDialog.lyUserGift = Utils.findRequiredViewAsType(view, R.id.lyUserGift, "field 'lyUserGift'", LinearLayout.class);
        hallUserDetailDialog.tvUserGiftCount = Utils.findRequiredViewAsType(view, R.id.tvUserGiftCount, "field 'tvUserGiftCount'", TextView.class);
        hallUserDetailDialog.imgGift1 = Utils.findRequiredViewAsType(view, R.id.imgGift1, "field 'imgGift1'", CircleImageView.class);
        hallUserDetailDialog.tvGiftNum1 = Utils.findRequiredViewAsType(view, R.id.tvGiftNum1, "field 'tvGiftNum1'", TextView.class);
        hallUserDetailDialog.imgGift2 = Utils.findRequiredViewAsType(view, R.id.imgGift2, "field 'imgGift2'", CircleImageView.class);
        hallUserDetailDialog.tvGiftNum2 = Utils.findRequiredViewAsType(view, R.id.tvGiftNum2, "field 'tvGiftNum2'", TextView.class);
        hallUserDetailDialog.imgGift3 = Utils.findRequiredViewAsType(view, R.id.imgGift3, "field 'imgGift3'", CircleImageView.class);
        hallUserDetailDialog.tvGiftNum3 = Utils.findRequiredViewAsType(view, R.id.tvGiftNum3, "field 'tvGiftNum3'", TextView.class);
        hallUserDetailDialog.lyTargetAction = Utils.findRequiredViewAsType(view, R.id.lyTargetAction, "field 'lyTargetAction'", LinearLayout.class);
        hallUserDetailDialog.tvAttention = Utils.findRequiredViewAsType(view, R.id.tvAttention, "field 'tvAttention'", TextView.class);
        hallUserDetailDialog.tvPrivateMsg = Utils.findRequiredViewAsType(view, R.id.tvPrivateMsg, "field 'tvPrivateMsg'", TextView.class);
        hallUserDetailDialog.tvMsgTag = Utils.findRequiredViewAsType(view, R.id.tvMsgTag, "field 'tvMsgTag'", TextView.class);
        hallUserDetailDialog.tvSendGift = Utils.findRequiredViewAsType(view, R.id.tvSendGift, "field 'tvSendGift'", TextView.class);
    }

    /**
     * Drops every view reference, so the dialog no longer holds the views once they are released.
     */
    @Override
    public void unbind() {
        HallUserDetailDialog hallUserDetailDialog = this.target;
        // A second call throws instead of silently doing nothing.
        if (hallUserDetailDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so the check above fails on any later call.
        this.target = null;
        hallUserDetailDialog.imgUserHead = null;
        hallUserDetailDialog.tvName = null;
        hallUserDetailDialog.imgSex = null;
        hallUserDetailDialog.lyIcon = null;
        hallUserDetailDialog.tvHotId = null;
        hallUserDetailDialog.tvFanCount = null;
        hallUserDetailDialog.tvLocation = null;
        hallUserDetailDialog.tvCardId = null;
        hallUserDetailDialog.lyVInfo = null;
        hallUserDetailDialog.imgUserV = null;
        hallUserDetailDialog.tvUserDesc = null;
        hallUserDetailDialog.tvReport = null;
        hallUserDetailDialog.lyInfo = null;
        hallUserDetailDialog.cpViewPager = null;
        hallUserDetailDialog.lyUserGift = null;
        hallUserDetailDialog.tvUserGiftCount = null;
        hallUserDetailDialog.imgGift1 = null;
        hallUserDetailDialog.tvGiftNum1 = null;
        hallUserDetailDialog.imgGift2 = null;
        hallUserDetailDialog.tvGiftNum2 = null;
        hallUserDetailDialog.imgGift3 = null;
        hallUserDetailDialog.tvGiftNum3 = null;
        hallUserDetailDialog.lyTargetAction = null;
        hallUserDetailDialog.tvAttention = null;
        hallUserDetailDialog.tvPrivateMsg = null;
        hallUserDetailDialog.tvMsgTag = null;
        hallUserDetailDialog.tvSendGift = null;
    }
}
