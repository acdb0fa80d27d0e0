/*
 * Renders users as rows with avatar, nickname, signature, gender icon, a room tag and a follow
 * button. Its settings (self mode, list type and presenter) are copied into each ViewHolder when
 * it is created, so they must be set before rows are created. Holders handle their own clicks: the
 * avatar opens the user's detail, the room tag enters that room, and the follow button asks the
 * presenter to follow; the fragment then calls setFollowed to update that one row without
 * reloading.
 */
package ltd.zucp.happy.message.friend.fansandfollow;

import android.app.Activity;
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
import ltd.zucp.happy.view.PlayRoomTagView;

public class FansAndFollowAdapter
        extends BaseRecyclerAdapter<UserWrapInfo, FansAndFollowAdapter.ViewHolder> {

    private boolean isSelfMode;
    private FansAndFollowPresenter followListener;

    /**
     * Sets is_follow to 1 on the row's item and redraws only that row; a null entry is left alone.
     */
    public void setFollowed(int position) {
        UserWrapInfo userWrapInfo = items.get(position);
        if (userWrapInfo != null) {
            userWrapInfo.setIs_follow(1);
            notifyItemChanged(position);
        }
    }

    /**
     * 1 for fans, 0 for follows; only fans rows show the follow button.
     */
    private int friendsType;

    public void setFriendsType(int friendsType) {
        this.friendsType = friendsType;
    }

    @Override
    protected FansAndFollowAdapter.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fans_and_follow, parent, false);
        return new ViewHolder(view, isSelfMode, friendsType, followListener);
    }

    @Override
    protected void bindItemViewHolder(FansAndFollowAdapter.ViewHolder holder, UserWrapInfo item, int position) {
        holder.bindData(item, position);
    }

    public void setSelfMode(boolean selfMode) {
        isSelfMode = selfMode;
    }

    public void setFollowListener(FansAndFollowPresenter listener) {
        followListener = listener;
    }

    public static class ViewHolder
            extends BaseViewHolder<UserWrapInfo>
            implements View.OnClickListener {
        @BindView(R.id.friend_head_im) CircleImageView friend_head_im;
        @BindView(R.id.friend_name_tv) TextView friend_name_tv;
        @BindView(R.id.where_in_tv) PlayRoomTagView where_in_tv;
        @BindView(R.id.sign_ll) TextView sign_ll; // 个性签名
        @BindView(R.id.playCateRoom) TextView playCateRoom;
        @BindView(R.id.tvSex) ImageView tvSex; //1:男 2:女 其他：不展示
        @BindView(R.id.tvAddFriend) TextView tvAddFriend;
        private boolean isSelfList;
        private int mode; //0 关注 1-粉丝
        private FansAndFollowPresenter followListener;

        public ViewHolder(View itemView, boolean isSelfMode, int mode, FansAndFollowPresenter listener) {
            super(itemView);
            isSelfList = isSelfMode;
            this.mode = mode;
            followListener = listener;
            // In self mode avatar and room tag get no click listener, so taps on them do nothing;
            // the follow button always gets one.
            if (!isSelfMode) {
                friend_head_im.setOnClickListener(this);
                playCateRoom.setOnClickListener(this);
            }
            tvAddFriend.setOnClickListener(this);
        }

        @Override
        protected void onBind(UserWrapInfo item, int position) {
            friend_name_tv.setText(item.getNickName());
            sign_ll.setText(item.getNoEmptyAutoGraph());
            GlideImageEngine.getInstance().loadImage(friend_head_im.getContext(), item.getAvatarUrl(), friend_head_im);
            // Gender 2 picks one icon and any other positive value the other; 0 or a negative
            // value hides the icon.
            if (item.getGender() > 0) {
                tvSex.setImageResource(item.getGender() == 2 ? R.drawable.img_sex_0221 : R.drawable.img_sex_0220);
                ViewUtils.setViewVisible(tvSex, true);
            } else {
                ViewUtils.setViewVisible(tvSex, false);
            }
            // Self mode hides the room tag and returns here, so the follow-button block below is
            // not run for these rows.
            if (isSelfList) {
                playCateRoom.setVisibility(View.INVISIBLE);
                return;
            } else {
                // The tag shows only for a real room: cate not NONE and rid above 0. Example: cate
                // GAME with rid 5 shows item.getTag() on back_res_id_064e; rid 0 hides it whatever
                // the cate.
                if (item.getCate() == CateEnum.NONE || item.getRid() <= 0) {
                    playCateRoom.setVisibility(View.INVISIBLE);
                } else {
                    playCateRoom.setVisibility(View.VISIBLE);
                    if (item.getRid() > 0) {
                        int bgId;
                        switch (item.getCate()) {
                            case GAME:
                                bgId = R.drawable.back_res_id_064e;
                                break;
                            case FM:
                                bgId = R.drawable.back_res_id_063c;
                                break;
                            case NONE:
                                bgId = R.drawable.background_res_id_063a;
                                break;
                            case SING:
                                bgId = R.drawable.back_res_id_063b;
                                break;
                            case SELF_ROOM:
                                bgId = R.drawable.back_res_id_064d;
                                break;
                            default:
                                bgId = R.drawable.back_res_id_0646;
                                break;
                        }
                        playCateRoom.setText(item.getTag());
                        playCateRoom.setBackgroundResource(bgId);
                    }
                }
            }
            // The follows list (mode 0) never shows the button; fans rows show it as followed when
            // is_follow is 1, otherwise as a follow prompt.
            if (mode == 0) {
                ViewUtils.setViewVisible(tvAddFriend, false);
            } else {
                ViewUtils.setViewVisible(tvAddFriend, true);
                if (item.getIs_follow() == 1) { //已关注
                    tvAddFriend.setBackgroundResource(R.drawable.tv_add_friend_09be);
                    tvAddFriend.setText("已关注");
                    tvAddFriend.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    tvAddFriend.setBackgroundResource(R.drawable.tv_add_friend_09bf);
                    tvAddFriend.setText("+关注");
                    tvAddFriend.setTextColor(context.getResources().getColor(R.color.add_friend_done_text));
                }
            }
        }

        @Override
        public void onClick(View v) {
            // Uses the holder's current data and position, so the click acts on the row as last
            // bound.
            int id = v.getId();
            if (id == R.id.friend_head_im) { //点击的是头像
                IntentNavigator.openUserDetail((Activity) itemView.getContext(), data.getUserId());
            } else if (id == R.id.playCateRoom) { //点击的是房间按钮
                ChatRoomManager.enterRoom((Activity) context, data.getRid(), new String[0]);
            } else if (id == R.id.tvAddFriend) {
                // Already followed: a tap does nothing, as there is no unfollow path here.
                if (data.getIs_follow() == 1) {
                    return;
                }
                if (followListener != null) {
                    followListener.followUser(data.getUserId(), position);
                }
            }
        }
    }
}
