/*
 * Shows a ranked gift history. Each GiftHistoryResponse row shows its rank, the avatar and
 * nickname from its user_info, and its count. The rank comes from the adapter position alone, so
 * the items must already be in ranking order. Tapping the avatar calls
 * IntentNavigator.openUserDetailByContext with that user's id, reading whatever item the holder
 * was last bound to.
 */
package ltd.zucp.happy.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.response.GiftHistoryResponse;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import de.hdodenhof.circleimageview.CircleImageView;

public class GiftHistoryAdapter extends BaseRecyclerAdapter<GiftHistoryResponse, GiftHistoryAdapter.GiftHistoryHolder> {

    public GiftHistoryAdapter() {
    }

    @Override
    protected GiftHistoryHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new GiftHistoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_history, parent, false));
    }

    @Override
    protected void bindItemViewHolder(GiftHistoryHolder holder, GiftHistoryResponse message, int position) {
        holder.bindData(message, position);
    }

    public static class GiftHistoryHolder extends BaseViewHolder<GiftHistoryResponse> implements View.OnClickListener {
        @BindView(R.id.img_userHead)
        CircleImageView imgUserHead;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_giftCount)
        TextView tvGiftCount;
        @BindView(R.id.tv_name)
        TextView tvName;

        public GiftHistoryHolder(View itemView) {
            super(itemView);
            // The holder is its own listener, registered once at creation.
            imgUserHead.setOnClickListener(this);
        }

        @Override
        protected void onBind(GiftHistoryResponse data, int position) {
            // Position 0 is shown as rank 1, so the fifth row reads 5.
            int num = position + 1;
            // the first three ranks get their own colour
            int color = Color.WHITE;
            // Positions 0 to 2 get their own colours. color is reassigned on every bind, so a
            // recycled top-three holder reused lower down goes back to white.
            switch (position) {
                case 0:
                    color = Color.parseColor("#FFFFDE67");
                    break;

                case 1:
                    color = Color.parseColor("#FFF0F5FF");
                    break;

                case 2:
                    color = Color.parseColor("#FFFFD9C6");
                    break;
            }
            tvNum.setText(String.valueOf(num));
            tvNum.setTextColor(color);
            // getUser_info() is dereferenced without a check, here and in onClick, so every
            // response must carry user info.
            GlideImageEngine.getInstance().loadImage(context, data.getUser_info().getAvatarUrl(), imgUserHead);
            tvName.setText(data.getUser_info().getNickName());
            tvGiftCount.setText(String.valueOf(data.getCount()));
        }

        @Override
        public void onClick(View v) {
            // longValue() unboxes the id, so a null user id throws NullPointerException on tap.
            IntentNavigator.openUserDetailByContext(context, data.getUser_info().getUserId().longValue());
        }
    }
}
