/*
 * RecyclerView adapter for a gift dialog. Each row shows the gift name and icon, and a count badge
 * when showNum is set. createItemViewHolder copies the adapter's showNum into each new holder, so
 * changing showNum later affects only holders created afterwards.
 */
package ltd.zucp.happy.mine.userdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.ViewUtils;

public class UserGifeDialogAdapter extends BaseRecyclerAdapter<GiftInfoModel, BaseViewHolder> {
    /**
     * Read only when holders are created, so set it before the list is first laid out.
     */
    public boolean showNum;

    @Override
    protected BaseViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        return new BannerHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_gifle_dialog, viewGroup, false),showNum);
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder baseViewHolder, GiftInfoModel giftInfoModel, int position) {
        // Rendering happens inside the holder's bindData, with the model and position passed
        // straight through.
        baseViewHolder.bindData(giftInfoModel, position);
    }


    public static class BannerHolder extends BaseViewHolder<GiftInfoModel> {
        @BindView(R.id.gife_dialog_name)
        TextView gife_dialog_name;
        @BindView(R.id.gife_dialog_num_tv)
        TextView gife_dialog_num_tv;
        @BindView(R.id.gife_dialog_icon)
        ImageView gife_dialog_icon;
        @BindView(R.id.gife_num_bg)
        ImageView gife_num_bg;

        private boolean showNum;

        public BannerHolder(View view,boolean showNum) {
            super(view);
            this.showNum=showNum;
        }

        @Override
        protected void onBind(GiftInfoModel model, int position) {
            gife_dialog_name.setText(model.getGiftName());
            // context is inherited from BaseViewHolder.
            GlideImageEngine.getInstance().loadImage(context, model.getGiftIcon(), gife_dialog_icon);
            // Both badge views are set visible or gone on every bind, so a recycled holder always
            // matches its own showNum.
            if (showNum){
                ViewUtils.setViewVisible(gife_num_bg,true);
                ViewUtils.setViewVisible(gife_dialog_num_tv,true);
                // Counts over 999 show as 999+. Otherwise a count of 12, for example, shows as
                // x12.
                gife_dialog_num_tv.setText(model.getGiftCount() > 999 ?"999+":String.format("x%d",model.getGiftCount()));
            }else{
                ViewUtils.setViewVisible(gife_num_bg,false);
                ViewUtils.setViewVisible(gife_dialog_num_tv,false);
            }

        }
    }
}
