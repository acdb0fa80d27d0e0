/*
 * Lists online users as rows with an avatar, name, signature and a sex and birth-date badge, plus
 * nearby details supplied by a listener. For each row the adapter binds the user to the holder,
 * then asks the listener for that user's nearby record and hands it to setNearByInfo. That method
 * sets the distance, the follow state, and either a current-room badge or a greeting line. Follow
 * state lives in the follow icon's tag: setNearByInfo or setFollowState writes it, and the click
 * handler reads it, reports it to the listener and flips it. Tapping the avatar opens the user's
 * detail page, and tapping the room badge enters that room.
 */
package ltd.zucp.happy.findfriend;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Locale;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.service.ChatRoomManager;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.SpanUtils;
import ltd.zucp.happy.utils.DateUtils;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.ViewUtils;

public class OnlineFriendAdapter extends BaseRecyclerAdapter<User, OnlineFriendAdapter.UserViewHolder> {

    /**
     * Optional; while it is null, every row gets no nearby record and follow taps do nothing.
     */
    private FriendActionListener listener;

    @Override
    protected UserViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        UserViewHolder holder = new UserViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_online_user, parent, false));
        // One listener per holder reads the holder's current data at tap time, so it stays correct
        // when the row is reused for another user.
        holder.followIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is a Boolean here because every bind runs setNearByInfo, which sets it
                // in both branches.
                boolean isFollow = (Boolean) view.getTag();
                if (listener != null) {
                    // The listener receives the state from before the tap, and then the icon
                    // flips; for example, a followed user reports true and turns unfollowed.
                    listener.onFollowChanged(isFollow, holder.getData().getUserId());
                    holder.setFollowState(!isFollow);
                }
            }
        });
        return holder;
    }

    public void setListener(FriendActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bindItemViewHolder(UserViewHolder holder, User user, int position) {
        holder.bindData(user, position);

        // A null listener passes null, which resets the row's distance, follow and room views.
        holder.setNearByInfo(listener != null ? listener.findNearByUser(user.getUserId()) : null);
    }

    public static class UserViewHolder extends BaseViewHolder<User> implements View.OnClickListener {
        @BindView(R.id.black_user_head_im)
        CircleImageView black_user_head_im;
        @BindView(R.id.follow_icon)
        ImageView followIcon;
        @BindView(R.id.black_user_name_tv)
        TextView black_user_name_tv;
        @BindView(R.id.tv_sex)
        TextView tvSex;
        @BindView(R.id.black_user_notice_tv)
        TextView black_user_notice_tv;
        @BindView(R.id.location_tv)
        TextView location_tv;
        @BindView(R.id.tv_user_status_desc)
        TextView tvUserStatusDesc;
        @BindView(R.id.img_user_room_type)
        ImageView imgUserRoomType;
        @BindView(R.id.tv_room_type_name)
        TextView tvRoomTypeName;
        private int blueColor = Color.parseColor("#0091FF");
        private int pinkColor = Color.parseColor("#FE4371");

        public UserViewHolder(View view) {
            super(view);
            black_user_head_im.setOnClickListener(this);
            imgUserRoomType.setOnClickListener(this);
            tvRoomTypeName.setOnClickListener(this);
        }

        @Override
        protected void onBind(User data, int position) {
            black_user_name_tv.setText(data.getNickName());
            // An empty signature shows a fixed placeholder text instead.
            black_user_notice_tv.setText(TextUtils.isEmpty(data.getNoEmptyAutoGraph()) ? "这个人很神秘，还没有签名" : data.getNoEmptyAutoGraph());

            // Gender 2 gives the female icon in pink, and any other positive value gives the male
            // icon in blue; zero or below hides the badge.
            if (data.getGender() > 0) {
                tvSex.setCompoundDrawablesWithIntrinsicBounds(data.getGender() == 2 ? R.drawable.ic_female : R.drawable.ic_male, 0, 0, 0);
                ViewUtils.setVisible(tvSex, true);
                tvSex.setTextColor(data.getGender() == 2 ? pinkColor : blueColor);
                // The birthday is in seconds, and casting to long before multiplying keeps a value
                // such as 1,000,000,000 × 1000 from overflowing an int.
                tvSex.setText(DateUtils.formatDate((long) data.getBirthdayUnix() * 1000));
            } else {
                tvSex.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                ViewUtils.setVisible(tvSex, false);
            }

            GlideImageEngine.getInstance().loadImage(black_user_head_im.getContext(), data.getAvatarUrl(), black_user_head_im);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.black_user_head_im:
                    IntentNavigator.openUserDetailByContext(v.getContext(), data.getUserId());
                    break;
                case R.id.tv_room_type_name:
                case R.id.img_user_room_type:
                    // A null tag means the user was not in a room at the last bind, so the tap is
                    // ignored.
                    if (v.getTag() != null) {
                        // The tag must be a Long, set from getRid(), or this cast throws.
                        // ChatRoomManager is handed an Activity, so the holder's context must be one.
                        long roomId = (long) v.getTag();

                        ChatRoomManager.enterRoom((Activity) context, roomId);
                    }
                    break;
            }
        }

        public void setNearByInfo(NearByUserModel model) {
            // With no record, the row falls back to not followed, no room and no status text.
            if (model == null) {
                location_tv.setVisibility(View.GONE);
                followIcon.setTag(Boolean.FALSE);
                followIcon.setImageResource(R.drawable.icc_focus);
                ViewUtils.setVisible(imgUserRoomType, false);
                ViewUtils.setVisible(tvRoomTypeName, false);
                imgUserRoomType.setTag(null);
                tvRoomTypeName.setTag(null);
                tvUserStatusDesc.setText("");
            } else {
                ViewUtils.setVisible(location_tv, true);
                float distance = model.getDistance();
                // The distance is blanked when it is zero or less, or when the row is the current
                // user from UserManager. Otherwise 3.456 shows as 3.46km, using the decimal mark
                // of the device locale.
                if (distance <= 0 || data.getUserId() == UserManager.getInstance().getUserId()) {
                    location_tv.setText("");
                } else {
                    location_tv.setText(String.format(Locale.getDefault(), "%.2fkm", distance));
                }
                setFollowState(model.isIs_follow());
                // A positive room id shows the room category badge and stores the id on both badge
                // views for the click handler.
                if (model.getRid() > 0) {
                    // 如果用户在房间里
                    ViewUtils.setVisible(imgUserRoomType, true);
                    ViewUtils.setVisible(tvRoomTypeName, true);
                    tvUserStatusDesc.setText("正在玩");
                    imgUserRoomType.setImageResource(model.getCate().getDrawable());
                    tvRoomTypeName.setText(model.getCate().getName());
                    tvRoomTypeName.setTextColor(model.getCate().getTextColor());
                    imgUserRoomType.setTag(model.getRid());
                    tvRoomTypeName.setTag(model.getRid());
                } else {
                    ViewUtils.setVisible(imgUserRoomType, false);
                    ViewUtils.setVisible(tvRoomTypeName, false);
                    int textColor = context.getResources().getColor(R.color.text_dark);
                    // Any gender value other than 0, 1 or 2 leaves the status text as it was.
                    switch (data.getGender()) {
                        case 0:
                            tvUserStatusDesc.setText("Ta的声音很特别 来听一下嘛");
                            break;
                        case 1:
                            String content = "和安静的 " + "小哥哥" + " 打声招呼吧";
                            // The 5 and 6 equal the index where the highlighted three-character
                            // word starts in each string: index 5 here, and index 6 in the next
                            // case because of the doubled space. Changing either text means
                            // changing these numbers.
                            tvUserStatusDesc.setText(SpanUtils.highlight(content, textColor, Color.parseColor("#0091FF"),
                                    textColor, 5, 3, 6));
                            break;
                        case 2:
                            content = "和可爱的  " + "小姐姐" + " 打声招呼吧";
                            tvUserStatusDesc.setText(SpanUtils.highlight(content, textColor, Color.parseColor("#FE4371"),
                                    textColor, 6, 3, 6));
                            break;
                    }
                }
            }
        }

        public void setFollowState(boolean isFollow) {
            // The tag holds the state the click handler reads back, so the icon and the tag must
            // change together.
            followIcon.setTag(isFollow);
            followIcon.setImageResource(isFollow ? R.drawable.icc_focus_true : R.drawable.icc_focus);
        }
    }

    public interface FriendActionListener {
        /**
         * Returns the nearby record for a user, or null, which the holder treats as having none.
         */
        NearByUserModel findNearByUser(long userId);

        void onFollowChanged(boolean isFollow, long userId);
    }
}
