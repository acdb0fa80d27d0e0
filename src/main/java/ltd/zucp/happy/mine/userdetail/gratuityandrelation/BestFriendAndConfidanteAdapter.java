/*
 * Shows a ranked list of friend-relation entries, one row per FriendListWrapModel. The base
 * adapter gets each row from createItemViewHolder and passes each item with its position to
 * bindItemViewHolder, which hands it to the holder's bindData. The holder's onBind override fills
 * the row. The relation state picks one of two visual styles. Tapping the avatar opens that
 * friend's detail screen.
 */
package ltd.zucp.happy.mine.userdetail.gratuityandrelation;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.Locale;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.FriendListWrapModel;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import de.hdodenhof.circleimageview.CircleImageView;

public class BestFriendAndConfidanteAdapter extends BaseRecyclerAdapter<FriendListWrapModel, BestFriendAndConfidanteAdapter.RankViewHolder> {
    @Override
    protected RankViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the parent supply layout params while the
        // RecyclerView attaches the row itself.
        final View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_best_friend_and_confidante, parent, false);
        return new RankViewHolder(root);
    }

    @Override
    protected void bindItemViewHolder(RankViewHolder holder, FriendListWrapModel data, int position) {
        holder.bindData(data, position);
    }

    public static class RankViewHolder extends BaseViewHolder<FriendListWrapModel> {
        @BindView(R.id.rankNumberTv)
        TextView rankNumberTv;
        @BindView(R.id.rankUserHeadIm)
        CircleImageView rankUserHeadIm;
        @BindView(R.id.rankUserNameTv)
        TextView rankUserNameTv;
        @BindView(R.id.rankUserSignTv)
        TextView rankUserSignTv;
        @BindView(R.id.valueTv)
        TextView valueTv;
        @BindView(R.id.relationTagIm)
        TextView relationTagIm;
        @BindView(R.id.iconType)
        ImageView iconType;
        @BindView(R.id.item_bg)
        ImageView item_bg;

        public RankViewHolder(View itemView) {
            super(itemView);
            rankUserHeadIm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The data is read at click time rather than at construction, so a recycled
                    // row opens the user it currently shows. A missing item, a missing user, or a
                    // user id of zero or less does nothing.
                    if (getData() != null && getData().getUser() != null && getData().getUser().getUserId() > 0L) {
                        IntentNavigator.openUserDetail((Activity) context, getData().getUser().getUserId());
                    }
                }
            });
        }

        @Override
        protected void onBind(FriendListWrapModel data, int position) {
            // Position is zero-based, so the first row shows rank 1.
            rankNumberTv.setText(String.valueOf(position + 1));
            GlideImageEngine.getInstance().loadUrlImage(context, data.getUser().getAvatarUrl(), rankUserHeadIm);
            rankUserNameTv.setText(data.getUser().getNickName());
            rankUserSignTv.setText("结为");
            long relationScore = data.getRelation().getRelationScore();
            // Scores above 10000 are shown in units of 10000 with two decimals and the 万 suffix,
            // so 123456 shows as 12.35万. A score of exactly 10000 stays a plain number. The
            // division goes through float, so very large scores keep only about seven significant
            // digits.
            if (relationScore > 10000L) {
                valueTv.setText(String.format(Locale.getDefault(), "%.2f万", (float) relationScore / 10000.0f));
            } else {
                valueTv.setText(String.valueOf(relationScore));
            }
            // State 3 gets the first style and every other state gets the second. Each branch sets
            // the background, tag, icon, text color and border color, so a recycled row keeps none
            // of the previous row's styling.
            if (data.getRelation().getRelationState() == 3) {
                relationTagIm.setBackgroundResource(R.drawable.shape_gratuity_red_icon);
                relationTagIm.setText("死党");
                iconType.setImageResource(R.drawable.ic_death_friends_red_mark);
                item_bg.setBackgroundResource(R.drawable.shape_best_friend_fun_bg);
                // Days are the friend hours divided by 24 and rounded up, so 25 hours shows 2
                // days, 24 hours shows 1, and 0 hours shows 0.
                rankUserSignTv.setText("结为死党已" + (int) Math.ceil(data.getRelation().getFriendHours() / 24.0) + "天");
                valueTv.setTextColor(Color.parseColor("#FF285CB1"));
                rankUserHeadIm.setBorderColor(Color.parseColor("#FFA1DAFF"));
            } else {
                relationTagIm.setBackgroundResource(R.drawable.shape_gratuity_purple_icon);
                relationTagIm.setText("闺蜜");
                iconType.setImageResource(R.drawable.ic_honey_friend_red_mark);
                item_bg.setBackgroundResource(R.drawable.shape_honey_friend_fun_bg);
                rankUserSignTv.setText("结为闺蜜已" + (int) Math.ceil(data.getRelation().getFriendHours() / 24.0) + "天");
                valueTv.setTextColor(Color.parseColor("#FFBB3AD7"));
                rankUserHeadIm.setBorderColor(Color.parseColor("#FFD16DF2"));
            }
        }
    }
}
