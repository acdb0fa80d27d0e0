/*
 * Adapts a list of room PK result entries to a RecyclerView, choosing one of two row layouts from
 * each entry's winning team. getItemViewType returns getWinTeam() unchanged, and
 * createItemViewHolder maps 1 and 2 to PkDataHolder and every other value to PkDataHolder2.
 * bindItemViewHolder then forwards to the holder's own bindData. PkDataHolder shows one group
 * taken from the first result item, colored pink or blue depending on whether the winning team is
 * 1. PkDataHolder2 shows two groups: the second item in blue and the first item in pink. In both
 * holders onBind and onClick must map the same result item and slot to the same avatar view, so
 * change them together.
 */
package ltd.zucp.happy.adapter;

import android.graphics.Color;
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
import ltd.zucp.happy.data.RoomPKResultItemModel;
import ltd.zucp.happy.data.RoomPKResultModel;
import ltd.zucp.happy.utils.DateUtils;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.TextFormatUtils;
import de.hdodenhof.circleimageview.CircleImageView;

public class PkDataResultAdapter extends BaseRecyclerAdapter<RoomPKResultModel.PkResultDTO, BaseViewHolder> {

    @Override
    public int getItemViewType(int position) {
        // The view type is the raw win-team value, so it must stay consistent with the branches in
        // createItemViewHolder; a null entry at this position would throw here.
        return getItem(position).getWinTeam();
    }

    @Override
    protected BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        View view;
        // Example: winTeam 1 or 2 inflates the single-group layout into PkDataHolder; winTeam 0,
        // or any value outside 1 and 2, inflates the two-group layout into PkDataHolder2.
        if (viewType == 1 || viewType == 2) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_pk_data_result_0218, parent, false);
            holder = new PkDataHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_pk_data_result_0219, parent, false);
            holder = new PkDataHolder2(view);
        }
        return holder;
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, RoomPKResultModel.PkResultDTO data, int position) {
        // The type-specific filling is delegated to the holder, which was created for this same
        // view type in createItemViewHolder.
        holder.bindData(data, position);
    }

    /**
     * Row for entries whose winTeam is 1 or 2: one avatar group filled from the first result item,
     * with border color, placeholders and images picked by whether team 1 won.
     */
    public static class PkDataHolder extends BaseViewHolder<RoomPKResultModel.PkResultDTO> implements View.OnClickListener {

        @BindView(R.id.team1_1)
        ImageView team1_1;
        @BindView(R.id.team1_2)
        ImageView team1_2;
        @BindView(R.id.team1_3)
        ImageView team1_3;
        @BindView(R.id.img_result)
        ImageView imgResult;
        @BindView(R.id.img_max_gift_user)
        CircleImageView imgMaxGiftUser;
        @BindView(R.id.pk_left_user_1)
        CircleImageView pkLeftUser1;
        @BindView(R.id.pk_left_user_2)
        CircleImageView pkLeftUser2;
        @BindView(R.id.pk_left_user_3)
        CircleImageView pkLeftUser3;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_gift_count)
        TextView tvGiftCount;
        /**
         * Border color for the team-1-won case; blueColor is used for every other winTeam this
         * holder receives.
         */
        private int pinkColor = Color.parseColor("#FFFF78AA");
        private int blueColor = Color.parseColor("#FF3495F3");

        public PkDataHolder(View itemView) {
            super(itemView);
            // The bound fields are dereferenced here, so they must already be set when
            // super(itemView) returns; one listener instance serves all four avatars, and onClick
            // tells them apart by view id.
            pkLeftUser1.setOnClickListener(this);
            pkLeftUser2.setOnClickListener(this);
            pkLeftUser3.setOnClickListener(this);
            imgMaxGiftUser.setOnClickListener(this);
        }

        @Override
        protected void onBind(RoomPKResultModel.PkResultDTO itemData, int position) {
            tvTime.setText(DateUtils.formatTime(itemData.getCreatedTmp()));
            List<RoomPKResultItemModel> items = itemData.getItemData();
            int winTeam = itemData.getWinTeam();
            // Only winTeam 1 counts as a left win; 2, the other value this holder receives,
            // selects the blue styling and the alternative result and team images.
            boolean leftWin = winTeam == 1;
            imgResult.setImageResource(leftWin ? R.drawable.img_result_06f2 : R.drawable.img_result_06f3);
            // Used only by the empty-data branch below to reset all three avatars in a loop.
            CircleImageView[] avatarViews = new CircleImageView[]{pkLeftUser1, pkLeftUser2, pkLeftUser3};
            // Only items.get(0) is shown; any further items are ignored by this holder.
            if (items != null && items.size() > 0) {
                RoomPKResultItemModel model = items.get(0);
                if (model.getMaxScoreUser() != null) {
                    tvGiftCount.setText("礼物值:" + TextFormatUtils.formatScore(model.getMaxScoreUser().getScore()));
                    GlideImageEngine.getInstance().loadImage(context, model.getMaxScoreUser().getAvatarUrl(), imgMaxGiftUser);
                    imgMaxGiftUser.setBorderColor(leftWin ? pinkColor : blueColor);
                } else {
                    // Without a top scorer the avatar gets the placeholder image and border, so a
                    // recycled row does not keep a previous entry's picture.
                    resetAvatar(imgMaxGiftUser, leftWin);
                }
                // Slots are filled in reverse: assistFirst goes to pkLeftUser3 and assistThird to
                // pkLeftUser1; onClick relies on the same mapping.
                if (model.getAssistFirst() != null) {
                    GlideImageEngine.getInstance().loadImage(context, model.getAssistFirst().getAvatarUrl(), pkLeftUser3);
                    pkLeftUser3.setBorderColor(leftWin ? pinkColor : blueColor);
                } else {
                    resetAvatar(pkLeftUser3, leftWin);
                }
                if (model.getAssistSecond() != null) {
                    GlideImageEngine.getInstance().loadImage(context, model.getAssistSecond().getAvatarUrl(), pkLeftUser2);
                    pkLeftUser2.setBorderColor(leftWin ? pinkColor : blueColor);
                } else {
                    resetAvatar(pkLeftUser2, leftWin);
                }
                if (model.getAssistThird() != null) {
                    GlideImageEngine.getInstance().loadImage(context, model.getAssistThird().getAvatarUrl(), pkLeftUser1);
                    pkLeftUser1.setBorderColor(leftWin ? pinkColor : blueColor);
                } else {
                    resetAvatar(pkLeftUser1, leftWin);
                }
            } else {
                // no result data: show placeholder avatars
                for (int i = 0; i < 3; i++) {
                    resetAvatar(avatarViews[i], leftWin);
                }
            }

            // Team images switch together with leftWin, so every slot shows the drawable for the
            // same outcome as imgResult.
            team1_1.setImageResource(leftWin ? R.drawable.team1_1_0885 : R.drawable.team1_1_0880);
            team1_2.setImageResource(leftWin ? R.drawable.team1_2_0884 : R.drawable.team1_2_087f);
            team1_3.setImageResource(leftWin ? R.drawable.team1_3_0882 : R.drawable.team1_3_087e);
        }

        @Override
        public void onClick(View v) {
            // Each branch repeats the null, emptiness and null-user checks of onBind, reading the
            // holder's data field, because a click can arrive on a slot showing a placeholder; in
            // that case nothing happens.
            switch (v.getId()) {
                case R.id.img_max_gift_user:
                    if (data != null && data.getItemData() != null && !data.getItemData().isEmpty() && data.getItemData().get(0).getMaxScoreUser() != null) {
                        IntentNavigator.openUserDetailByContext(context, data.getItemData().get(0).getMaxScoreUser().getUserId());
                    }
                    break;
                case R.id.pk_left_user_3:
                    if (data != null && data.getItemData() != null && !data.getItemData().isEmpty() && data.getItemData().get(0).getAssistFirst() != null) {
                        IntentNavigator.openUserDetailByContext(context, data.getItemData().get(0).getAssistFirst().getUserId());
                    }
                    break;
                case R.id.pk_left_user_2:
                    if (data != null && data.getItemData() != null && !data.getItemData().isEmpty() && data.getItemData().get(0).getAssistSecond() != null) {
                        IntentNavigator.openUserDetailByContext(context, data.getItemData().get(0).getAssistSecond().getUserId());
                    }
                    break;
                case R.id.pk_left_user_1:
                    if (data != null && data.getItemData() != null && !data.getItemData().isEmpty() && data.getItemData().get(0).getAssistThird() != null) {
                        IntentNavigator.openUserDetailByContext(context, data.getItemData().get(0).getAssistThird().getUserId());
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * Sets the placeholder drawable and border for one avatar; true gives the pink pair and
         * false the blue pair.
         */
        private void resetAvatar(CircleImageView avatar, boolean isLeftWin) {
            // 默认
            avatar.setImageResource(isLeftWin ? R.drawable.avatar_06e6 : R.drawable.chat_room_activity_06f5);
            avatar.setBorderColor(isLeftWin ? pinkColor : blueColor);
        }
    }

    /**
     * Row for entries whose winTeam is neither 1 nor 2. It ignores winTeam and always draws two
     * groups: the left one from items.get(1) in blue and the bottom one from items.get(0) in pink.
     */
    public static class PkDataHolder2 extends BaseViewHolder<RoomPKResultModel.PkResultDTO> implements View.OnClickListener {

        @BindView(R.id.img_result)
        ImageView imgResult;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.pk_left_user_1)
        CircleImageView pkLeftUser1;
        @BindView(R.id.pk_left_user_2)
        CircleImageView pkLeftUser2;
        @BindView(R.id.pk_left_user_3)
        CircleImageView pkLeftUser3;
        @BindView(R.id.team1_1)
        ImageView team1_1;
        @BindView(R.id.team1_2)
        ImageView team1_2;
        @BindView(R.id.team1_3)
        ImageView team1_3;
        @BindView(R.id.img_max_gift_user)
        CircleImageView imgMaxGiftUser;
        @BindView(R.id.tv_gift_count)
        TextView tvGiftCount;
        @BindView(R.id.pk_bottom_user_1)
        CircleImageView pkBottomUser1;
        @BindView(R.id.pk_bottom_user_2)
        CircleImageView pkBottomUser2;
        @BindView(R.id.pk_bottom_user_3)
        CircleImageView pkBottomUser3;
        @BindView(R.id.team2_1)
        ImageView team2_1;
        @BindView(R.id.team2_2)
        ImageView team2_2;
        @BindView(R.id.team2_3)
        ImageView team2_3;
        @BindView(R.id.img_max_gift_user_2)
        CircleImageView imgMaxGiftUser2;
        @BindView(R.id.tv_gift_count_2)
        TextView tvGiftCount2;
        private int pinkColor = Color.parseColor("#FFFF78AA");
        private int blueColor = Color.parseColor("#FF3495F3");

        public PkDataHolder2(View itemView) {
            super(itemView);
            pkLeftUser1.setOnClickListener(this);
            pkLeftUser2.setOnClickListener(this);
            pkLeftUser3.setOnClickListener(this);
            imgMaxGiftUser.setOnClickListener(this);
            // Eight listeners in total, four for the left group and four for the bottom group, all
            // routed through the same onClick.
            pkBottomUser1.setOnClickListener(this);
            pkBottomUser2.setOnClickListener(this);
            pkBottomUser3.setOnClickListener(this);
            imgMaxGiftUser2.setOnClickListener(this);
        }

        @Override
        protected void onBind(RoomPKResultModel.PkResultDTO itemData, int position) {
            tvTime.setText(DateUtils.formatTime(itemData.getCreatedTmp()));
            List<RoomPKResultItemModel> items = itemData.getItemData();
            // The result image is fixed here instead of being chosen from winTeam.
            imgResult.setImageResource(R.drawable.img_result_06f1);
            // left group: second result item, blue
            CircleImageView[] avatarViews = new CircleImageView[]{pkLeftUser1, pkLeftUser2, pkLeftUser3};
            // The left group needs at least two items. Example: with size 1 the left avatars fall
            // back to blue placeholders, while the bottom group below still shows item 0.
            if (items != null && items.size() > 1) {
                RoomPKResultItemModel model = items.get(1);
                if (model.getMaxScoreUser() != null) {
                    tvGiftCount.setText("礼物值:" + TextFormatUtils.formatScore(model.getMaxScoreUser().getScore()));
                    GlideImageEngine.getInstance().loadImage(context, model.getMaxScoreUser().getAvatarUrl(), imgMaxGiftUser);
                    imgMaxGiftUser.setBorderColor(blueColor);
                } else {
                    // false selects the blue placeholder and border, matching this group's color.
                    resetAvatar(imgMaxGiftUser, false);
                }
                if (model.getAssistFirst() != null) {
                    GlideImageEngine.getInstance().loadImage(context, model.getAssistFirst().getAvatarUrl(), pkLeftUser3);
                    pkLeftUser3.setBorderColor(blueColor);
                } else {
                    resetAvatar(pkLeftUser3, false);
                }
                if (model.getAssistSecond() != null) {
                    GlideImageEngine.getInstance().loadImage(context, model.getAssistSecond().getAvatarUrl(), pkLeftUser2);
                    pkLeftUser2.setBorderColor(blueColor);
                } else {
                    resetAvatar(pkLeftUser2, false);
                }
                if (model.getAssistThird() != null) {
                    GlideImageEngine.getInstance().loadImage(context, model.getAssistThird().getAvatarUrl(), pkLeftUser1);
                    pkLeftUser1.setBorderColor(blueColor);
                } else {
                    resetAvatar(pkLeftUser1, false);
                }
            } else {
                // no result data: show placeholder avatars
                for (int i = 0; i < 3; i++) {
                    resetAvatar(avatarViews[i], false);
                }
            }

            // The left group's team images are the ones PkDataHolder uses when team 1 did not win.
            team1_1.setImageResource(R.drawable.team1_1_0880);
            team1_2.setImageResource(R.drawable.team1_2_087f);
            team1_3.setImageResource(R.drawable.team1_3_087e);

            // bottom group: first result item, pink
            avatarViews = new CircleImageView[]{pkBottomUser1, pkBottomUser2, pkBottomUser3};
            // The bottom group needs only one item and reads item 0, with the same reversed slot
            // mapping as the left group.
            if (items != null && items.size() > 0) {
                RoomPKResultItemModel model = items.get(0);
                if (model.getMaxScoreUser() != null) {
                    tvGiftCount2.setText("礼物值:" + TextFormatUtils.formatScore(model.getMaxScoreUser().getScore()));
                    GlideImageEngine.getInstance().loadImage(context, model.getMaxScoreUser().getAvatarUrl(), imgMaxGiftUser2);
                    imgMaxGiftUser2.setBorderColor(pinkColor);
                } else {
                    resetAvatar(imgMaxGiftUser2, true);
                }
                if (model.getAssistFirst() != null) {
                    GlideImageEngine.getInstance().loadImage(context, model.getAssistFirst().getAvatarUrl(), pkBottomUser3);
                    pkBottomUser3.setBorderColor(pinkColor);
                } else {
                    resetAvatar(pkBottomUser3, true);
                }
                if (model.getAssistSecond() != null) {
                    GlideImageEngine.getInstance().loadImage(context, model.getAssistSecond().getAvatarUrl(), pkBottomUser2);
                    pkBottomUser2.setBorderColor(pinkColor);
                } else {
                    resetAvatar(pkBottomUser2, true);
                }
                if (model.getAssistThird() != null) {
                    GlideImageEngine.getInstance().loadImage(context, model.getAssistThird().getAvatarUrl(), pkBottomUser1);
                    pkBottomUser1.setBorderColor(pinkColor);
                } else {
                    resetAvatar(pkBottomUser1, true);
                }
            } else {
                // no result data: show placeholder avatars
                for (int i = 0; i < 3; i++) {
                    resetAvatar(avatarViews[i], true);
                }
            }

            // The bottom team images reuse the drawables PkDataHolder shows when team 1 won,
            // pairing them with the pink group.
            team2_1.setImageResource(R.drawable.team1_1_0885);
            team2_2.setImageResource(R.drawable.team1_2_0884);
            team2_3.setImageResource(R.drawable.team1_3_0882);
        }

        @Override
        public void onClick(View v) {
            // Left-group cases check size() > 1 and read item 1, while bottom-group cases check
            // non-empty and read item 0. This mirrors onBind, so a tap opens the user whose avatar
            // is shown.
            switch (v.getId()) {
                case R.id.pk_left_user_1:
                    if (data != null && data.getItemData() != null && data.getItemData().size() > 1 && data.getItemData().get(1).getAssistThird() != null) {
                        IntentNavigator.openUserDetailByContext(context, data.getItemData().get(1).getAssistThird().getUserId());
                    }
                    break;
                case R.id.pk_left_user_2:
                    if (data != null && data.getItemData() != null && data.getItemData().size() > 1 && data.getItemData().get(1).getAssistSecond() != null) {
                        IntentNavigator.openUserDetailByContext(context, data.getItemData().get(1).getAssistSecond().getUserId());
                    }
                    break;
                case R.id.pk_left_user_3:
                    if (data != null && data.getItemData() != null && data.getItemData().size() > 1 && data.getItemData().get(1).getAssistFirst() != null) {
                        IntentNavigator.openUserDetailByContext(context, data.getItemData().get(1).getAssistFirst().getUserId());
                    }
                    break;
                case R.id.img_max_gift_user:
                    if (data != null && data.getItemData() != null && data.getItemData().size() > 1 && data.getItemData().get(1).getMaxScoreUser() != null) {
                        IntentNavigator.openUserDetailByContext(context, data.getItemData().get(1).getMaxScoreUser().getUserId());
                    }
                    break;
                case R.id.pk_bottom_user_1:
                    if (data != null && data.getItemData() != null && !data.getItemData().isEmpty() && data.getItemData().get(0).getAssistThird() != null) {
                        IntentNavigator.openUserDetailByContext(context, data.getItemData().get(0).getAssistThird().getUserId());
                    }
                    break;
                case R.id.pk_bottom_user_2:
                    if (data != null && data.getItemData() != null && !data.getItemData().isEmpty() && data.getItemData().get(0).getAssistSecond() != null) {
                        IntentNavigator.openUserDetailByContext(context, data.getItemData().get(0).getAssistSecond().getUserId());
                    }
                    break;
                case R.id.pk_bottom_user_3:
                    if (data != null && data.getItemData() != null && !data.getItemData().isEmpty() && data.getItemData().get(0).getAssistFirst() != null) {
                        IntentNavigator.openUserDetailByContext(context, data.getItemData().get(0).getAssistFirst().getUserId());
                    }
                    break;
                case R.id.img_max_gift_user_2:
                    if (data != null && data.getItemData() != null && !data.getItemData().isEmpty() && data.getItemData().get(0).getMaxScoreUser() != null) {
                        IntentNavigator.openUserDetailByContext(context, data.getItemData().get(0).getMaxScoreUser().getUserId());
                    }
                    break;
            }
        }

        /**
         * Here the flag only picks the group's styling: true for the pink bottom group and false
         * for the blue left group.
         */
        private void resetAvatar(CircleImageView avatar, boolean isLeftWin) {
            // 默认
            avatar.setImageResource(isLeftWin ? R.drawable.avatar_06e6 : R.drawable.chat_room_activity_06f5);
            avatar.setBorderColor(isLeftWin ? pinkColor : blueColor);
        }
    }
}
