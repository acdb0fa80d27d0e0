/*
 * Turns a list of love-wall entries into rows that show an end time, a message, a gift icon, and
 * an avatar, avatar frame and nickname for each of two users. The adapter inflates the same row
 * layout for every view type and passes each entry to the holder's bindData, inherited from its
 * base class. The holder fills the row in onBind and listens for clicks on both avatars. A click
 * opens the detail page for the user id stored on the entry that was last bound.
 */
package ltd.zucp.happy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import de.hdodenhof.circleimageview.CircleImageView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.home.LoveWallResponse;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.DateUtils;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.ViewUtils;

public class LoveWallAdapter extends BaseRecyclerAdapter<LoveWallResponse, LoveWallAdapter.LoveWallHolder> {
    @Override
    protected LoveWallHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the recycler view attach the row itself, while
        // the parent's layout params still apply.
        return new LoveWallHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_love_desc, parent, false));
    }

    @Override
    protected void bindItemViewHolder(LoveWallHolder holder, LoveWallResponse loveWallResponse, int position) {
        holder.bindData(loveWallResponse, position);
    }

    public static class LoveWallHolder extends BaseViewHolder<LoveWallResponse> implements View.OnClickListener {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_love_desc)
        TextView tvLoveDesc;
        @BindView(R.id.img_gift_icon)
        ImageView imgGiftIcon;
        @BindView(R.id.img_user_head)
        CircleImageView imgUserHead;
        @BindView(R.id.img_user_head_wear)
        ImageView imgUserHeadWear;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.img_user_head_2)
        CircleImageView imgUserHead2;
        @BindView(R.id.img_user_head_wear_2)
        ImageView imgUserHeadWear2;
        @BindView(R.id.tv_user_name_2)
        TextView tvUserName2;
        /**
         * The view fields are used right after super returns, so the base constructor must already
         * have bound them or these calls fail on null.
         */
        public LoveWallHolder(View view) {
            super(view);
            imgUserHead.setOnClickListener(this);
            imgUserHead2.setOnClickListener(this);
        }

        @Override
        protected void onBind(LoveWallResponse loveWallResponse, int position) {
            tvTime.setText(DateUtils.formatTime(loveWallResponse.getEnd_unix_time()));
            // Formatting with %s turns a null message into the text "null" instead of throwing.
            tvLoveDesc.setText(String.format("%s", loveWallResponse.getExpress_content()));
            GlideImageEngine.getInstance().loadImage(context, loveWallResponse.getGift_icon(), imgGiftIcon);
            // When the first user or its info is missing, the avatar, frame and name views keep
            // whatever they last showed.
            if (loveWallResponse.getUser() != null && loveWallResponse.getUser().getUser_info() != null) {
                GlideImageEngine.getInstance().loadImage(context, loveWallResponse.getUser().getUser_info().getAvatarUrl(), imgUserHead);
                if (loveWallResponse.getUser().getAttr_head() != null) {
                    ViewUtils.setVisible(imgUserHeadWear, true);
                    // A cp_left of 1 or less picks the plain small frame, and anything higher
                    // picks the lovers frame; for example, 0 gives getSmallImg and 2 gives
                    // getSmallImgLovers.
                    GlideImageEngine.getInstance().loadUrlImage(context,
                            loveWallResponse.getUser().getAttr_head().getCp_left() <= 1 ?
                                    loveWallResponse.getUser().getAttr_head().getSmallImg() :
                                    loveWallResponse.getUser().getAttr_head().getSmallImgLovers(), imgUserHeadWear);
                } else {
                    ViewUtils.setVisible(imgUserHeadWear, false);
                    // Clearing the drawable as well as hiding the view keeps a reused row from
                    // holding the previous entry's frame image.
                    imgUserHeadWear.setImageDrawable(null);
                }
                tvUserName.setText(loveWallResponse.getUser().getUser_info().getNickName());
            }
            // The second user follows the same null checks and frame choice as the first.
            if (loveWallResponse.getTo_user() != null && loveWallResponse.getTo_user().getUser_info() != null) {
                GlideImageEngine.getInstance().loadImage(context, loveWallResponse.getTo_user().getUser_info().getAvatarUrl(), imgUserHead2);
                if (loveWallResponse.getTo_user().getAttr_head() != null) {
                    ViewUtils.setVisible(imgUserHeadWear2, true);
                    GlideImageEngine.getInstance().loadUrlImage(context,
                            loveWallResponse.getTo_user().getAttr_head().getCp_left() <= 1 ?
                                    loveWallResponse.getTo_user().getAttr_head().getSmallImg() :
                                    loveWallResponse.getTo_user().getAttr_head().getSmallImgLovers(), imgUserHeadWear2);
                } else {
                    ViewUtils.setVisible(imgUserHeadWear2, false);
                    imgUserHeadWear2.setImageDrawable(null);
                }
                tvUserName2.setText(loveWallResponse.getTo_user().getUser_info().getNickName());
            }
        }

        @Override
        public void onClick(View v) {
            // The ids come from the entry itself, not from the nested user objects, so a click
            // still opens a page when those objects were null at bind time.
            switch (v.getId()) {
                case R.id.img_user_head:
                    IntentNavigator.openUserDetailByContext(context, data.getUser_id());
                    break;
                case R.id.img_user_head_2:
                    IntentNavigator.openUserDetailByContext(context, data.getTo_user_id());
                    break;
            }
        }
    }
}
