/*
 * Shows a ranked list of PK result users, each row with its one-based rank, avatar, nickname and
 * formatted score. The base adapter asks createItemViewHolder for a row inflated from
 * item_pk_gift_history and hands each item to bindItemViewHolder, which passes it through bindData
 * to the holder's onBind. The rank number and its colour depend only on the list position, not on
 * any field of the item.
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
import ltd.zucp.happy.data.RoomPKResultItemModel;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.TextFormatUtils;
import de.hdodenhof.circleimageview.CircleImageView;

public class PkGiftHistoryAdapter extends BaseRecyclerAdapter<RoomPKResultItemModel.MaxScoreUserDTO, PkGiftHistoryAdapter.PKGiftHolder> {

    @Override
    protected PKGiftHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView without being added to it here.
        return new PKGiftHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pk_gift_history, parent, false));
    }

    @Override
    protected void bindItemViewHolder(PKGiftHolder holder, RoomPKResultItemModel.MaxScoreUserDTO maxScoreUserDTO, int position) {
        holder.bindData(maxScoreUserDTO, position);
    }


    public static class PKGiftHolder extends BaseViewHolder<RoomPKResultItemModel.MaxScoreUserDTO> {
        @BindView(R.id.tv_num)
        TextView tvNum;

        @BindView(R.id.img_head)
        CircleImageView imgHead;

        @BindView(R.id.tvName)
        TextView tvName;

        @BindView(R.id.tvGiftCount)
        TextView tvGiftCount;


        public PKGiftHolder(View itemView) {
            super(itemView);
        }


        @Override
        protected void onBind(RoomPKResultItemModel.MaxScoreUserDTO maxScoreUserDTO, int position) {

            // Opaque white, which every position from 3 on keeps.
            // Positions 0 to 2 get their own colours.
            int rankColor = Color.WHITE;
            switch (position) {
                case 0:
                    rankColor = Color.parseColor("#FFFFDE67");
                    break;
                case 1:
                    rankColor = Color.parseColor("#FFD1E0FF");
                    break;
                case 2:
                    rankColor = Color.parseColor("#FFFFD9C6");
                    break;
            }

            // Rank shown is one-based: position 0 shows "1", position 4 shows "5".
            tvNum.setText(String.valueOf(position + 1));
            tvNum.setTextColor(rankColor);

            tvName.setText(maxScoreUserDTO.getNickName());
            GlideImageEngine.getInstance().loadImage(context, maxScoreUserDTO.getAvatarUrl(), imgHead);
            // The score text is whatever TextFormatUtils.formatScore returns, so any change to the
            // score format belongs there.
            tvGiftCount.setText(TextFormatUtils.formatScore(maxScoreUserDTO.getScore()));
        }
    }

}
