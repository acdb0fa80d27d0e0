/*
 * Turns friend-list entries into rows showing avatar, name, gender icon, signature, a relation tag
 * or intimacy score, and a label for the room the friend is in. The adapter inflates each row and
 * copies its hideTags flag and RelationActionListener into the new ViewHolder, so both setters
 * must be called before rows are created. onBind picks between the tag group and the intimacy
 * group from the applying flag, the relation state and the score. The constructor's click handlers
 * read the bound data at tap time and route taps to the listener, relationship progress, user
 * detail or room entry.
 */
package ltd.zucp.happy.message.friend;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.CateEnum;
import ltd.zucp.happy.data.FriendListWrapModel;
import ltd.zucp.happy.data.FriendRelationModel;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.service.ChatRoomManager;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.ViewUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import ltd.zucp.happy.view.PlayRoomTagView;

public class MineFriendAdapter extends BaseRecyclerAdapter<FriendListWrapModel, MineFriendAdapter.ViewHolder> {
    /**
     * Called when a tag reading "申请" is tapped. It receives the relation score, the row position
     * and the friend's user id.
     */
    public interface RelationActionListener {
        void onRelationAction(long relationScore, int position, long userId);
    }

    /**
     * When true, rows hide the relation tag and get no click handlers. It is read only when a
     * holder is created.
     */
    private boolean hideTags;
    private RelationActionListener relationListener;

    @Override
    protected ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // hideTags is passed into the constructor because the constructor decides whether to
        // attach click handlers.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_friend_item, parent, false), hideTags);
        // Copies the current listener into the holder, so a listener set later does not reach rows
        // already created.
        holder.relationListener = relationListener;
        return holder;
    }

    @Override
    protected void bindItemViewHolder(ViewHolder holder, FriendListWrapModel data, int position) {
        holder.bindData(data, position);
    }

    /**
     * Affects only rows created after this call.
     */
    public void setHideTags(boolean hideTags) {
        this.hideTags = hideTags;
    }

    public void setRelationListener(RelationActionListener relationListener) {
        this.relationListener = relationListener;
    }

    public static class ViewHolder extends BaseViewHolder<FriendListWrapModel> {
        @BindView(R.id.friend_head_im)
        CircleImageView friend_head_im;
        @BindView(R.id.friend_name_tv)
        TextView friend_name_tv;
        @BindView(R.id.friend_intimate_title_tv)
        TextView friend_intimate_title_tv;
        @BindView(R.id.play_cate_room)
        TextView play_cate_room;
        @BindView(R.id.where_in_tv)
        PlayRoomTagView where_in_tv;
        @BindView(R.id.sign_ll)
        TextView sign_ll;
        @BindView(R.id.friends_tag_im)
        ImageView friends_tag_im;
        @BindView(R.id.tvSex)
        ImageView tvSex;
        @BindView(R.id.friends_tag_tv)
        TextView friends_tag_tv;
        @BindView(R.id.friends_tag_group)
        Group friends_tag_group;
        @BindView(R.id.friends_intimate_group)
        Group friends_intimate_group;
        @BindView(R.id.friend_intimate_value_tv)
        TextView friend_intimate_value_tv;
        private RelationActionListener relationListener;
        private boolean hideTags;

        public ViewHolder(View itemView, boolean hideTags) {
            super(itemView);
            this.hideTags = hideTags;
            // With tags hidden, no click handlers are attached, so the avatar, tag and room label
            // do nothing when tapped.
            if (!hideTags) {
                friends_tag_im.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag text set by onBind decides the action. "申请" asks the listener to
                        // start an application. Any other text, such as "CP" or "请求中", opens the
                        // relationship-progress screen with the current relation state.
                        String tagText = friends_tag_tv.getText().toString();
                        switch (tagText) {
                            case "申请":
                                relationListener.onRelationAction(data.getRelation().getRelationScore(), getPosition(), data.getUser().getUserId());
                                break;
                            default:
                                IntentNavigator.openRelationshipProgress((Activity) itemView.getContext(), data.getRelation().getRelationState(), data.getUser());
                        }
                    }
                });
                friend_head_im.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // data is read when the tap happens, so the tap uses whatever entry the
                        // holder is bound to at that moment.
                        IntentNavigator.openUserDetail((Activity) context, data.getUser().getUserId());

                    }
                });
                play_cate_room.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChatRoomManager.enterRoom((Activity) context, data.getRid());
                    }
                });
            }
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        @Override
        protected void onBind(FriendListWrapModel model, int position) {
            User friend = model.getUser();
            FriendRelationModel relation = model.getRelation();
            friend_name_tv.setText(friend.getNickName());
            // Gender 2 shows img_sex_0221 and any other positive value shows img_sex_0220. Zero or
            // a negative value hides the icon.
            if (friend.getGender() > 0) {
                tvSex.setImageResource(friend.getGender() == 2 ? R.drawable.img_sex_0221 : R.drawable.img_sex_0220);
                ViewUtils.setViewVisible(tvSex, true);
            } else {
                ViewUtils.setViewVisible(tvSex, false);
            }
            GlideImageEngine.getInstance().loadImage(friend_head_im.getContext(), friend.getAvatarUrl(), friend_head_im);
            sign_ll.setText(friend.getNoEmptyAutoGraph());
            // In hide-tags mode the early return also skips the room-label block below, so
            // play_cate_room keeps whatever state the layout or an earlier bind left it in.
            if (hideTags) {
                friends_tag_group.setVisibility(View.INVISIBLE);
                return;
            } else if (model.isApplying()) {
                friends_tag_group.setVisibility(View.VISIBLE);
                friends_intimate_group.setVisibility(View.INVISIBLE);
                friends_tag_im.setImageResource(R.drawable.friends_tag_im_02cf);
                friends_tag_tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                friends_tag_tv.setText("请求中");
            }
            else {
                // The first switch only picks which group is visible; the second sets the tag's
                // icon and text. States 1 to 3 always show the tag. Any other state shows the
                // intimacy score below 1000 and the "申请" tag from 1000 up. For example, state 0
                // with score 999 shows "亲密度" and "999", while score 1000 shows "申请".
                switch (relation.getRelationState()) {
                    case 1:
                    case 2:
                    case 3:
                        friends_tag_group.setVisibility(View.VISIBLE);
                        friends_intimate_group.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        // 亲密度小于1000时显示亲密度
                        if (relation.getRelationScore() < 1000) {
                            // GONE rather than INVISIBLE, so the hidden tag takes no space while
                            // the score is shown.
                            friends_tag_group.setVisibility(View.GONE);
                            friends_intimate_group.setVisibility(View.VISIBLE);
                            friend_intimate_title_tv.setText("亲密度");
                            friend_intimate_value_tv.setText(String.valueOf(relation.getRelationScore()));
                        }
                        // 亲密度大于等于1000时显示申请标签
                        else {
                            friends_tag_group.setVisibility(View.VISIBLE);
                            friends_intimate_group.setVisibility(View.INVISIBLE);
                        }
                        break;
                }
                switch (relation.getRelationState()) {
                    case 1:
                        friends_tag_im.setImageResource(R.drawable.friends_tag_im_02c9);
                        friends_tag_tv.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.mine_friend_adapter_02c8), null);
                        friends_tag_tv.setText("CP");
                        break;
                    case 2:
                        friends_tag_im.setImageResource(R.drawable.friends_tag_im_02ce);
                        friends_tag_tv.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.mine_friend_adapter_02cd), null);
                        friends_tag_tv.setText("闺蜜");
                        break;
                    case 3:
                        friends_tag_im.setImageResource(R.drawable.friends_tag_im_02db);
                        friends_tag_tv.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.mine_friend_adapter_02da), null);
                        friends_tag_tv.setText("死党");
                        break;
                    // Below 1000 nothing is set here, because the first switch has already hidden
                    // the tag group. Whatever the tag held before stays, but it is not visible.
                    default:
                        if (relation.getRelationScore() >= 1000) {
                            friends_tag_im.setImageResource(R.drawable.friends_tag_im_02c7);
                            friends_tag_tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            friends_tag_tv.setText("申请");
                        }
                        break;
                }

            }
            // The label shows only for a category other than NONE together with a positive room
            // id. That room id is also what the label's click handler enters.
            if (model.getCate() != CateEnum.NONE && (model.getRid() > 0)) {
                play_cate_room.setVisibility(View.VISIBLE);
                if (model.getRid() > 0) {
                    int res;
                    // The category picks the label background. Categories not listed here fall
                    // back to the chat background.
                    switch (model.getCate()) {
                        case GAME:
                            res = R.drawable.ic_friend_play_room_game;
                            break;
                        case FM:
                            res = R.drawable.ic_friend_play_room_listing;
                            break;
                        case SING:
                            res = R.drawable.ic_friend_play_room_sing;
                            break;
                        case SELF_ROOM:
                            res = R.drawable.ic_friend_play_room_online;
                            break;
                        case NONE:
                            res = R.drawable.ic_friend_play_room_device;
                            break;
                        default:
                            res = R.drawable.ic_friend_play_room_chat;
                            break;
                    }
                    play_cate_room.setText(model.getTag());
                    play_cate_room.setBackgroundResource(res);
                }
            } else {
                // INVISIBLE keeps the label's space in the row, so the row layout does not shift.
                play_cate_room.setVisibility(View.INVISIBLE);
            }
        }
    }

}
