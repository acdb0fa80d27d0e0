/*
 * Shows a ranking of user pairs in a RecyclerView using two row layouts: one item that renders the
 * top three pairs together, and ordinary rows for the rest. Each RelationRankModel reports its own
 * view type through getDataType, which createItemViewHolder turns into a Top3Holder or a
 * WeekHolder; binding is then handed to the holder's bindData. The adapter's rankType is fixed at
 * construction and copied into each holder. There it picks either a fixed drawable for the rank
 * icon (types 2 and 3) or the model's level icon plus a gender-based left/right order (all other
 * types). Tapping an avatar calls IntentNavigator.openUserDetailByContext with the user id stored
 * at bind time.
 */
package ltd.zucp.happy.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.RelationRankModel;
import ltd.zucp.happy.data.UserGender;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import de.hdodenhof.circleimageview.CircleImageView;

public class RelationWeekRankAdapter extends BaseRecyclerAdapter<RelationRankModel, BaseViewHolder<RelationRankModel>> {

    /**
     * Chooses the icon and seat order in every holder; it is never changed after the constructor,
     * so one adapter shows one kind of ranking.
     */
    private int rankType;

    public RelationWeekRankAdapter(int rankType) {
        this.rankType = rankType;
    }

    @Override
    public int getItemViewType(int position) {
        // Assumes getItem returns a non-null model for every valid position; the returned int
        // reaches createItemViewHolder unchanged as viewType.
        RelationRankModel model = getItem(position);
        return model.getDataType();
    }

    @Override
    protected BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // view type 1 holds the top three pairs, everything else is a plain rank row
        if (viewType == 1) {
            return new Top3Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relation_rank_top3, parent, false), rankType);
        }
        // Inflated with attachToRoot false so the RecyclerView adds the row itself, while parent
        // is still passed so the layout's root parameters resolve.
        return new WeekHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relation_week_rank, parent, false), rankType);
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder<RelationRankModel> holder, RelationRankModel data, int pos) {
        // Dispatch happens on the holder object: whichever holder was created for this position's
        // view type receives the model and its adapter position.
        holder.bindData(data, pos);
    }

    /**
     * Renders three pairs in fixed slots numbered 1 to 3 and remembers both user ids of each slot
     * so that avatar taps can be mapped back to users.
     */
    static class Top3Holder extends BaseViewHolder<RelationRankModel> implements View.OnClickListener {

        @BindView(R.id.user_left_im1)
        CircleImageView user_left_im1;
        @BindView(R.id.user_right_im1)
        CircleImageView user_right_im1;
        @BindView(R.id.rank_type_icon)
        ImageView rank_type_icon;
        @BindView(R.id.user_left_name)
        TextView user_left_name;
        @BindView(R.id.rank_value_tv)
        TextView rank_value_tv;

        @BindView(R.id.user_left_im2)
        CircleImageView user_left_im2;
        @BindView(R.id.user_right_im2)
        CircleImageView user_right_im2;
        @BindView(R.id.rank_type_icon2)
        ImageView rank_type_icon2;
        @BindView(R.id.user_left_name2)
        TextView user_left_name2;
        @BindView(R.id.rank_value_tv2)
        TextView rank_value_tv2;

        @BindView(R.id.user_left_im3)
        CircleImageView user_left_im3;
        @BindView(R.id.user_right_im3)
        CircleImageView user_right_im3;
        @BindView(R.id.rank_type_icon3)
        ImageView rank_type_icon3;
        @BindView(R.id.user_left_name3)
        TextView user_left_name3;
        @BindView(R.id.rank_value_tv3)
        TextView rank_value_tv3;

        /**
         * Zero until a slot is bound; openUserProfile ignores non-positive ids, so taps on a
         * never-bound slot do nothing.
         */
        private long leftUserId1, rightUserId1;
        private long leftUserId2, rightUserId2;
        private long leftUserId3, rightUserId3;

        private int rankType;

        public Top3Holder(View itemView, int rankType) {
            super(itemView);
            user_left_im1.setOnClickListener(this);
            user_left_im2.setOnClickListener(this);
            user_left_im3.setOnClickListener(this);
            user_right_im1.setOnClickListener(this);
            user_right_im2.setOnClickListener(this);
            user_right_im3.setOnClickListener(this);
            this.rankType = rankType;

        }

        @Override
        protected void onBind(RelationRankModel data, int pos) {
            // The top-three item carries its pairs in getTopData rather than in its own user
            // fields; a null list leaves the whole block as it was.
            List<RelationRankModel> top3List = data.getTopData();
            if (top3List != null) {
                int size = top3List.size();
                // Index i picks the slot: 0, 1 and 2 go to the first, second and third slot, and
                // any later entries are skipped, so a two-entry list fills slots 1 and 2 and
                // leaves slot 3 unchanged by this call.
                for (int i = 0; i < size; i++) {
                    switch (i) {
                        case 0:
                            bindFirst(top3List.get(i));
                            break;
                        case 1:
                            bindSecond(top3List.get(i));
                            break;
                        case 2:
                            bindThird(top3List.get(i));
                            break;
                    }
                }
            }
        }

        /**
         * Fills slot 1. The model holds two users (getUserL and getUserS), which start out as left
         * and right; rankType decides the icon and the seat order, and then ids, avatars, score
         * and a combined "left & right" name are written in that seat order. bindSecond and
         * bindThird do the same for slots 2 and 3 with their own views and id fields.
         */
        private void bindFirst(RelationRankModel tempData) {
            RelationRankModel.UserBean left;
            RelationRankModel.UserBean right;
            left = tempData.getUserL();
            right = tempData.getUserS();
            switch (rankType) {
                case 2:
                    rank_type_icon.setImageResource(R.drawable.cp_invite);
                    break;
                case 3:
                    rank_type_icon.setImageResource(R.drawable.cp_beauty);
                    break;
                default:
                    // Only this branch reads the model's level icon and reorders by gender; for
                    // rankType 2 and 3 the pair keeps the order the model gives.
                    GlideImageEngine.getInstance().loadImage(context, tempData.getLevelIcon(), rank_type_icon);
                    // keep the female user on the right side
                    UserGender gender = UserGender.getSexByValue(left.getUserInfo().getGender());
                    if (gender.isWomen()) {
                        RelationRankModel.UserBean temp = left;
                        left = right;
                        right = temp;
                    }
                    break;
            }
            // Ids are taken after the possible swap, so a tap on the left avatar opens the user
            // actually shown there.
            leftUserId1 = left.getUserInfo().getUserId();
            rightUserId1 = right.getUserInfo().getUserId();
            GlideImageEngine.getInstance().loadImage(context, left.getUserInfo().getAvatarUrl(), user_left_im1);
            GlideImageEngine.getInstance().loadImage(context, right.getUserInfo().getAvatarUrl(), user_right_im1);
            // The shown score is the relation score divided by 180 and floored at zero: a score of
            // 540 shows as 3, and any negative result shows as 0.
            rank_value_tv.setText(String.valueOf(Math.max(0, tempData.getRelationScore() / 180)));
            user_left_name.setText(String.format("%s & %s", left.getUserInfo().getNickName(), right.getUserInfo().getNickName()));
        }

        /**
         * Slot 2 counterpart of bindFirst, writing to the views and id fields suffixed 2.
         */
        private void bindSecond(RelationRankModel tempData) {
            RelationRankModel.UserBean left;
            RelationRankModel.UserBean right;
            left = tempData.getUserL();
            right = tempData.getUserS();
            switch (rankType) {
                case 2:
                    rank_type_icon2.setImageResource(R.drawable.cp_invite);
                    break;
                case 3:
                    rank_type_icon2.setImageResource(R.drawable.cp_beauty);
                    break;
                default:
                    GlideImageEngine.getInstance().loadImage(context, tempData.getLevelIcon(), rank_type_icon2);
                    // keep the female user on the right side
                    UserGender gender = UserGender.getSexByValue(left.getUserInfo().getGender());
                    if (gender.isWomen()) {
                        RelationRankModel.UserBean temp = left;
                        left = right;
                        right = temp;
                    }
                    break;
            }
            leftUserId2 = left.getUserInfo().getUserId();
            rightUserId2 = right.getUserInfo().getUserId();
            GlideImageEngine.getInstance().loadImage(context, left.getUserInfo().getAvatarUrl(), user_left_im2);
            GlideImageEngine.getInstance().loadImage(context, right.getUserInfo().getAvatarUrl(), user_right_im2);
            rank_value_tv2.setText(String.valueOf(Math.max(0, tempData.getRelationScore() / 180)));
            user_left_name2.setText(String.format("%s & %s", left.getUserInfo().getNickName(), right.getUserInfo().getNickName()));
        }

        /**
         * Slot 3 counterpart of bindFirst, writing to the views and id fields suffixed 3.
         */
        private void bindThird(RelationRankModel tempData) {
            RelationRankModel.UserBean left;
            RelationRankModel.UserBean right;
            left = tempData.getUserL();
            right = tempData.getUserS();
            switch (rankType) {
                case 2:
                    rank_type_icon3.setImageResource(R.drawable.cp_invite);
                    break;
                case 3:
                    rank_type_icon3.setImageResource(R.drawable.cp_beauty);
                    break;
                default:
                    GlideImageEngine.getInstance().loadImage(context, tempData.getLevelIcon(), rank_type_icon3);
                    // keep the female user on the right side
                    UserGender gender = UserGender.getSexByValue(left.getUserInfo().getGender());
                    if (gender.isWomen()) {
                        RelationRankModel.UserBean temp = left;
                        left = right;
                        right = temp;
                    }
                    break;
            }
            leftUserId3 = left.getUserInfo().getUserId();
            rightUserId3 = right.getUserInfo().getUserId();
            GlideImageEngine.getInstance().loadImage(context, left.getUserInfo().getAvatarUrl(), user_left_im3);
            GlideImageEngine.getInstance().loadImage(context, right.getUserInfo().getAvatarUrl(), user_right_im3);
            rank_value_tv3.setText(String.valueOf(Math.max(0, tempData.getRelationScore() / 180)));
            user_left_name3.setText(String.format("%s & %s", left.getUserInfo().getNickName(), right.getUserInfo().getNickName()));
        }

        @Override
        public void onClick(View v) {
            // Each avatar id maps to the user id stored for that slot and seat during the last
            // bind.
            int id = v.getId();
            switch (id) {
                case R.id.user_left_im1:
                    openUserProfile(leftUserId1);
                    break;
                case R.id.user_left_im2:
                    openUserProfile(leftUserId2);
                    break;
                case R.id.user_left_im3:
                    openUserProfile(leftUserId3);
                    break;
                case R.id.user_right_im1:
                    openUserProfile(rightUserId1);
                    break;
                case R.id.user_right_im2:
                    openUserProfile(rightUserId2);
                    break;
                case R.id.user_right_im3:
                    openUserProfile(rightUserId3);
                    break;
            }
        }

        /**
         * Guards against unset ids: 0 (the field default) and negative values open nothing.
         */
        private void openUserProfile(long userId) {
            if (userId > 0) {
                IntentNavigator.openUserDetailByContext(context, userId);
            }
        }

    }

    /**
     * One ranked pair per row, with a separate name label for each user instead of the combined
     * name used in the top three.
     */
    static class WeekHolder extends BaseViewHolder<RelationRankModel> implements View.OnClickListener {

        @BindView(R.id.rank_num)
        TextView rank_num;
        @BindView(R.id.user_left_im1)
        CircleImageView leftHead;
        @BindView(R.id.user_left_name)
        TextView user_left_name;
        @BindView(R.id.user_right_im1)
        CircleImageView user_right_im;
        @BindView(R.id.user_right_name)
        TextView user_right_name;
        @BindView(R.id.rank_type_icon)
        ImageView rank_type_icon;
        @BindView(R.id.rank_value_tv)
        TextView rank_value_tv;

        /**
         * Start at 0 so that taps before the first bind are ignored by the > 0 checks in onClick.
         */
        long leftUserId = 0L;
        long rightUserId = 0L;
        int rankType;

        public WeekHolder(View itemView, int rankType) {
            super(itemView);
            leftHead.setOnClickListener(this);
            user_right_im.setOnClickListener(this);
            this.rankType = rankType;
        }

        @Override
        protected void onBind(RelationRankModel data, int pos) {
            // The rank label is the adapter position plus 3, so position 1 shows 4; with the
            // top-three block at position 0, the numbering continues straight after the top three.
            rank_num.setText(String.valueOf(pos + 3));
            RelationRankModel.UserBean left = data.getUserL();
            RelationRankModel.UserBean right = data.getUserS();
            switch (rankType) {
                case 2:
                    rank_type_icon.setImageResource(R.drawable.cp_invite);
                    break;
                case 3:
                    rank_type_icon.setImageResource(R.drawable.cp_beauty);
                    break;
                default:
                    GlideImageEngine.getInstance().loadImage(context, data.getLevelIcon(), rank_type_icon);
                    // keep the female user on the right side
                    UserGender gender = UserGender.getSexByValue(left.getUserInfo().getGender());
                    if (gender.isWomen()) {
                        RelationRankModel.UserBean temp = left;
                        left = right;
                        right = temp;
                    }
                    break;
            }
            // Same seat rule as the top-three slots: ids and labels are written after any swap, so
            // names and taps follow the displayed order.
            leftUserId = left.getUserInfo().getUserId();
            rightUserId = right.getUserInfo().getUserId();
            GlideImageEngine.getInstance().loadImage(context, left.getUserInfo().getAvatarUrl(), leftHead);
            GlideImageEngine.getInstance().loadImage(context, right.getUserInfo().getAvatarUrl(), user_right_im);
            // Same scaling as the top three: relation score divided by 180, never below 0.
            rank_value_tv.setText(String.valueOf(Math.max(0, data.getRelationScore() / 180)));
            user_left_name.setText(left.getUserInfo().getNickName());
            user_right_name.setText(right.getUserInfo().getNickName());
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                // Only user_left_im1 and user_right_im1 get listeners, set in the constructor, so
                // these two cases cover every click this holder receives.
                case R.id.user_left_im1:
                    if (leftUserId > 0) {
                        IntentNavigator.openUserDetailByContext(context, leftUserId);
                    }
                    break;
                case R.id.user_right_im1:
                    if (rightUserId > 0) {
                        IntentNavigator.openUserDetailByContext(context, rightUserId);
                    }
                    break;
            }
        }
    }
}
