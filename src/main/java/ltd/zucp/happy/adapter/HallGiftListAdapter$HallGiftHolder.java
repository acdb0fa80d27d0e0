/*
 * Fills one row of a gift record with sender and recipient avatars plus their head-wear overlays,
 * the gift image, a description and a count line. Everything comes from one HallGiftResponse per
 * bind. Images load through GlideImageEngine with the holder's context, and two string resources
 * act as format templates.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import de.hdodenhof.circleimageview.CircleImageView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.response.HallGiftResponse;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.UserWearUtils;

public class HallGiftListAdapter$HallGiftHolder extends BaseViewHolder<HallGiftResponse> {

        @BindView(R.id.from_user_head)
        CircleImageView fromUserHead;
        @BindView(R.id.from_user_head_wear)
        ImageView fromUserHeadWear;
        @BindView(R.id.to_user_head)
        CircleImageView toUserHead;
        @BindView(R.id.to_user_head_wear)
        ImageView toUserHeadWear;
        @BindView(R.id.gift_icon)
        ImageView giftIcon;
        @BindView(R.id.tv_gift_count)
        TextView tvGiftCount;
        @BindView(R.id.tv_gift_desc)
        TextView tvGiftDesc;

        protected HallGiftListAdapter$HallGiftHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(HallGiftResponse data, int position) {
            GlideImageEngine.getInstance().loadImage(context, data.getSender_url(), fromUserHead);
            GlideImageEngine.getInstance().loadImage(context, data.getRecipient_url(), toUserHead);
            GlideImageEngine.getInstance().loadImage(context, data.getGift_image(), giftIcon);
            // str_gift_content must take two arguments in this order, recipient nickname then gift
            // name; str_count_gift takes the gift number.
            tvGiftDesc.setText(String.format(context.getString(R.string.str_gift_content), data.getRecipient_nick(), data.getGift_name()));
            tvGiftCount.setText(String.format(context.getString(R.string.str_count_gift), data.getGift_num()));

            // Each wear ImageView goes to UserWearUtils with its own user's head-wear data, so the
            // sender and recipient overlays are set independently.
            UserWearUtils.validateWear(fromUserHeadWear, data.getSenderHeadWear());
            UserWearUtils.validateWear(toUserHeadWear, data.getRecipientHeadWear());
        }
    }
