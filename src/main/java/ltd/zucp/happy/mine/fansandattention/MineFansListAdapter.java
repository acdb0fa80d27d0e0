/*
 * Shows a list of UserWrapInfo users as rows with avatar, name, gender icon, signature, room label
 * and follow button. createItemViewHolder hands the adapter's listener and mode to each new
 * holder, and bindItemViewHolder forwards each item to the holder. A tap in a row opens the user's
 * detail page, enters the user's room, or asks the FansListPresenter to follow the user with the
 * row position. markFollowed sets the stored item's follow flag and rebinds that one row, so the
 * button switches to its followed look.
 */
package ltd.zucp.happy.mine.fansandattention;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.CateEnum;
import ltd.zucp.happy.data.UserWrapInfo;
import ltd.zucp.happy.service.ChatRoomManager;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.ViewUtils;
import de.hdodenhof.circleimageview.CircleImageView;

public class MineFansListAdapter extends BaseRecyclerAdapter<UserWrapInfo, MineFansListAdapter.BlackViewHolder> {

    /**
     * Copied into a holder only when that holder is created, so set it before rows exist; holders
     * created earlier keep the old value.
     */
    private FansListPresenter listener;
    /**
     * Decides whether rows show the follow button (0 hides it, any other value shows it). Like
     * listener, it is copied into holders at creation.
     */
    private int mode;

    /**
     * position indexes the adapter's items. A null item is skipped, and notifyItemChanged rebinds
     * only this row, so onBind redraws the button from is_follow = 1.
     */
    public void markFollowed(int position) {
        UserWrapInfo item = items.get(position);
        if(item != null) {
            item.setIs_follow(1);
            notifyItemChanged(position);
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setListener(FansListPresenter listener) {
        this.listener = listener;
    }

    @Override
    protected BlackViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false uses parent for the layout params and leaves attaching
        // the row to RecyclerView.
        BlackViewHolder holder = new BlackViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.black_user_list_item, parent, false));
        holder.setListener(listener);
        holder.mode = mode;
        return holder;
    }

    @Override
    protected void bindItemViewHolder(BlackViewHolder holder, UserWrapInfo data, int position) {
        holder.bindData(data, position);
    }

    /**
     * One list row. It handles the clicks on its own avatar, room label and follow button and
     * turns them into navigation or a follow request.
     */
    public static class BlackViewHolder extends BaseViewHolder<UserWrapInfo> implements View.OnClickListener {

        @BindView(R.id.black_user_head_im)
        CircleImageView black_user_head_im;
        @BindView(R.id.black_user_name_tv)
        TextView black_user_name_tv;
        @BindView(R.id.black_user_notice_tv)
        TextView black_user_notice_tv;

        @BindView(R.id.tvSex)
        ImageView tvSex;
        @BindView(R.id.location_tv)
        TextView location_tv;
        @BindView(R.id.playCateRoom)
        TextView playCateRoom;

        @BindView(R.id.tvAddFriend)
        TextView tvAddFriend;

        private FansListPresenter listener;
        /**
         * Set by the adapter when the holder is created and read on every onBind.
         */
        public int mode;

        /**
         * The bound view fields are used right after super, so they must already be filled by
         * then; this holder listens for all three clicks.
         */
        public BlackViewHolder(View itemView) {
            super(itemView);
            int colorMaleBg = Color.parseColor("#0091FF");
            int colorFemaleBg = Color.parseColor("#FE4371");

            black_user_head_im.setOnClickListener(this);

            playCateRoom.setOnClickListener(this);

            tvAddFriend.setOnClickListener(this);

        }

        public void setListener(FansListPresenter listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            // Uses the data and position that the base holder keeps for this row. context is cast
            // to Activity, so the list must sit in an Activity context.
            switch (v.getId()) {
                case R.id.black_user_head_im:
                    IntentNavigator.openUserDetail((Activity) context, data.getUserId());
                    break;
                case R.id.playCateRoom:
                    ChatRoomManager.enterRoom((Activity) context, data.getRid());
                    break;
                case R.id.tvAddFriend:
                    // A user already followed (is_follow 1) gets no second request, and the tap is
                    // ignored.
                    if(data.getIs_follow() == 1) {
                        return;
                    }
                    // With no listener set, the follow tap does nothing.
                    if(listener != null) {
                        listener.followUser(data.getUserId(), position);
                    }
                    break;
            }
        }

        @Override
        protected void onBind(UserWrapInfo data, int position) {
            GlideImageEngine.getInstance().loadImage(context, data.getAvatarUrl(), black_user_head_im);
            black_user_name_tv.setText(data.getNickName());
            // Gender 0 or below hides the icon. Gender 2 picks the female drawable and any other
            // positive value picks the male one.
            if (data.getGender() > 0) {
                tvSex.setImageResource(data.getGender() == 2?
                            R.drawable.country_room_female_bg :
                            R.drawable.country_room_male_bg);
                ViewUtils.setViewVisible(tvSex, true);
            } else {
                ViewUtils.setViewVisible(tvSex, false);
            }
            black_user_notice_tv.setText(data.getNoEmptyAutoGraph());
            // The room label shows only for a category other than NONE together with a positive
            // room id. Otherwise it becomes INVISIBLE, so it still takes its space and the row
            // layout does not shift.
            if(data.getCate() == CateEnum.NONE || data.getRid() <= 0) {
                playCateRoom.setVisibility(View.INVISIBLE);
            } else {
                playCateRoom.setVisibility(View.VISIBLE);
                if(data.getRid() > 0) {
                    // A category not named in the switch keeps this live background.
                    int backgroundResId = R.drawable.shape_lable_live;
                    switch (data.getCate()) {
                        case NONE:
                            backgroundResId = R.drawable.background_res_id_063a;
                            break;
                        case SELF_ROOM:
                            backgroundResId = R.drawable.shape_lable_self_room;
                            break;
                        case SING:
                            backgroundResId = R.drawable.shape_lable_sing;
                            break;
                        case FM:
                            backgroundResId = R.drawable.shape_lable_fm;
                            break;
                        case GAME:
                            backgroundResId = R.drawable.shape_lable_game;
                            break;
                    }
                    playCateRoom.setText(data.getTag());
                    playCateRoom.setBackgroundResource(backgroundResId);
                }
            }

            // In mode 0 the follow button is hidden. In any other mode is_follow 1 gives the
            // shape_white_4 background with _666666 text, and any other value gives
            // shape_red_solid_4 with _FF text.
            if(mode == 0) {
                ViewUtils.setViewVisible(tvAddFriend, false);
            } else {
                ViewUtils.setViewVisible(tvAddFriend, true);
                if(data.getIs_follow() == 1) {
                    tvAddFriend.setBackgroundResource(R.drawable.shape_white_4);
                    tvAddFriend.setText("已关注");
                    tvAddFriend.setTextColor(context.getResources().getColor(R.color._666666));
                } else {
                    tvAddFriend.setBackgroundResource(R.drawable.shape_red_solid_4);
                    tvAddFriend.setText("+关注");
                    tvAddFriend.setTextColor(context.getResources().getColor(R.color._FF));
                }

            }
        }
    }

}
