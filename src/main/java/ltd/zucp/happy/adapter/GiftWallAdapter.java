/*
 * Lists the gifts on a user's gift wall, with one cell per GiftInfoModel. The wall response
 * supplies two maps keyed by gift id. "<id>_uid" gives the user shown for that gift, and
 * "<id>_count" gives a count string. A cell whose gift has a user there shows that user's avatar,
 * which opens their profile, plus the count in colour. Any other cell hides both, shows the send
 * button and greys the icon.
 */
package ltd.zucp.happy.adapter;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.text.TextUtils;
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
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.response.GiftWallResponse;
import ltd.zucp.happy.mine.userdetail.GiftInfoModel;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.ViewUtils;

/**
 * 礼物墙礼物列表适配器
 */
public class GiftWallAdapter extends BaseRecyclerAdapter<GiftInfoModel, GiftWallAdapter.GiftWallHolder> {

    /**
     * The response is passed to every holder at creation and read on each bind, so its two maps
     * must be filled before rows are bound.
     */
    private GiftWallResponse wallResponse;
    private View.OnClickListener clickListener;

    /**
     * The listener is only read when a holder is created, so this must be called before the list
     * creates its holders. A later call does not reach holders that already exist.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public GiftWallAdapter(GiftWallResponse wallResponse) {
        this.wallResponse = wallResponse;
    }

    @Override
    protected GiftWallHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new GiftWallHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_gift_wall, parent, false), wallResponse, clickListener);
    }

    @Override
    protected void bindItemViewHolder(GiftWallHolder holder, GiftInfoModel giftModel, int position) {
        holder.bindData(giftModel, position);
    }

    public static class GiftWallHolder extends BaseViewHolder<GiftInfoModel> {

        @BindView(R.id.img_gift_icon)
        ImageView imgGiftIcon;
        @BindView(R.id.img_head)
        CircleImageView imgUserHead;
        @BindView(R.id.tv_gift_name)
        TextView tvGiftName;
        @BindView(R.id.tv_gift_count)
        TextView tvGiftCount;
        @BindView(R.id.tv_send_gift)
        TextView tvSendGift;
        private GiftWallResponse wallResponse;

        public GiftWallHolder(View itemView, GiftWallResponse wallResponse, View.OnClickListener clickListener) {
            super(itemView);
            this.wallResponse = wallResponse;
            // Only the send button gets the shared listener. The avatar gets a per-bind listener
            // in onBind.
            tvSendGift.setOnClickListener(clickListener);
        }

        @Override
        protected void onBind(GiftInfoModel giftModel, int position) {
            GlideImageEngine.getInstance().loadImage(context, giftModel.getGiftIcon(), imgGiftIcon);
            tvGiftName.setText(giftModel.getGiftName());
            //判断有没有礼物的uid
            String keyStr = giftModel.getGiftId() + "_uid";
            if (wallResponse.getMap_user().containsKey(keyStr)) { //有uid
                User user = wallResponse.getMap_user().get(keyStr);
                // A key present with a null user is handled the same as a missing key.
                if (user != null) { //用户UId存在
                    ViewUtils.setViewVisible(imgUserHead, true);
                    ViewUtils.setViewVisible(tvGiftCount, true);
                    ViewUtils.setViewVisible(tvSendGift, false);
                    GlideImageEngine.getInstance().loadImage(context, user.getAvatarUrl(), imgUserHead);
                    // The lambda captures this bind's user, so a recycled cell opens whichever
                    // user it was last bound to.
                    imgUserHead.setOnClickListener(view -> {
                        IntentNavigator.openUserDetailByContext(context, user.getUserId());
                    });
                    String num = wallResponse.getMap_count().get(giftModel.getGiftId() + "_count");
                    String countText;
                    if (TextUtils.isEmpty(num)) {
                        countText = "0个";
                    } else if (num.length() > 4) {
                        countText = "9999+个";
                    } else {
                        countText = num + "个";
                    }
                    tvGiftCount.setText(countText);
                    // The grey filter must be removed explicitly, because a reused holder may
                    // still carry it from an earlier unowned gift.
                    imgGiftIcon.setColorFilter(null);
                } else {//用户UID不存在
                    ViewUtils.setViewVisible(imgUserHead, false);
                    ViewUtils.setViewVisible(tvGiftCount, false);
                    ViewUtils.setViewVisible(tvSendGift, true);
                    //图片置灰
                    this.setColor(imgGiftIcon);
                }
            } else {  //没有uid
                ViewUtils.setViewVisible(imgUserHead, false);
                ViewUtils.setViewVisible(tvGiftCount, false);
                ViewUtils.setViewVisible(tvSendGift, true);
                //图片置灰
                this.setColor(imgGiftIcon);
            }
        }

        //设置灰色
        private void setColor(ImageView view) {
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            view.setColorFilter(new ColorMatrixColorFilter(matrix));
        }
    }


}
