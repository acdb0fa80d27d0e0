/*
 * Shows a bottom-sheet profile card for one chat-room user and the room actions the viewer may
 * take on them. Opening the view reads the launch arguments and then makes two chained requests.
 * The first returns the profile, which bindUserInfo draws. Only after that does a second request
 * fetch the target's room permissions, which bindRoomPermission uses to choose the action buttons.
 * Click listeners are attached only after this data is bound. onClick sends each tap to a helper
 * that calls the API and then updates the cached miniUser or detail flags, so a toggle button
 * shows the opposite action on the next tap.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.R2;
import ltd.zucp.happy.adapter.OnLineUserAdapter;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.data.Mic;
import ltd.zucp.happy.data.MicChange;
import ltd.zucp.happy.data.MiniUser;
import ltd.zucp.happy.data.RichChatRoom;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.UserDetailCpModel;
import ltd.zucp.happy.data.UserMedalMedal;
import ltd.zucp.happy.data.request.GetUserPermissionRequest;
import ltd.zucp.happy.data.request.RoomBanMicRequest;
import ltd.zucp.happy.data.request.RoomGetUserInfoRequest;
import ltd.zucp.happy.data.request.RoomSetAdminRequest;
import ltd.zucp.happy.data.request.SetBlackStatusRequest;
import ltd.zucp.happy.data.request.UserSetBanWordRequest;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.data.response.RoomUserResponse;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.dialog.PromptDialog;
import ltd.zucp.happy.helper.ActionCallback;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.mine.userdetail.GiftInfoModel;
import ltd.zucp.happy.service.AgoraVoiceManager;
import ltd.zucp.happy.service.ChatRoomManager;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.utils.ViewUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import ltd.zucp.happy.view.MenuPopupWindow;
import ltd.zucp.happy.view.card_recyclerview.RecyclerCoverFlow;

/**
 * Bottom dialog fragment that acts as the single click listener for every clickable view it binds;
 * onClick tells them apart by view id.
 */
public class UserProfileDialog extends BindingDialogFragment implements View.OnClickListener {

    /**
     * Opens the full user detail page on tap, but only for users who are not banned; the banned
     * branch never attaches the listener.
     */
    @BindView(R2.id.img_user_head)
    CircleImageView imgUserHead;
    /**
     * Horizontal strip of medal icons; it is hidden when no unexpired medal passes the filter in
     * bindUserInfo.
     */
    @BindView(R2.id.ly_icon)
    RecyclerView lyIcon;
    @BindView(R2.id.img_user_v)
    ImageView imgUserV;
    @BindView(R2.id.tv_card_id)
    TextView tvCardId;
    @BindView(R2.id.ly_v_info)
    LinearLayout lyVInfo;
    @BindView(R2.id.line_1)
    View line1;
    /**
     * Carousel of relationship cards built in bindUserInfo; it is hidden when the response has no
     * partner with a positive user id.
     */
    @BindView(R2.id.cp_view_pager)
    RecyclerCoverFlow cpViewPager;
    @BindView(R2.id.tv_user_desc)
    TextView tvUserDesc;
    @BindView(R2.id.ly_info)
    LinearLayout lyInfo;
    @BindView(R2.id.img_gift_1)
    CircleImageView imgGift1;
    @BindView(R2.id.tv_gift_num_1)
    TextView tvGiftNum1;
    @BindView(R2.id.img_gift_2)
    CircleImageView imgGift2;
    @BindView(R2.id.tv_gift_num_2)
    TextView tvGiftNum2;
    @BindView(R2.id.img_gift_3)
    CircleImageView imgGift3;
    @BindView(R2.id.tv_gift_num_3)
    TextView tvGiftNum3;
    /**
     * Row of up to three gift previews; tapping it opens the full gift wall with giftList.
     */
    @BindView(R2.id.ly_user_gift)
    LinearLayout lyUserGift;
    @BindView(R2.id.line_2)
    View line2;
    @BindView(R2.id.line_3)
    View line3;
    @BindView(R2.id.line_4)
    View line4;
    @BindView(R2.id.line_5)
    View line5;
    /**
     * Row of moderation actions (kick, ban mic, seat, ban message, admin) whose children are shown
     * or hidden per viewer role in bindRoomPermission; for the viewer's own card it holds the
     * leave-seat button instead.
     */
    @BindView(R2.id.ly_room_action)
    LinearLayout lyRoomAction;
    @BindView(R2.id.tv_out_room)
    TextView tvOutRoom;
    @BindView(R2.id.tv_ban_mic)
    TextView tvBanMic;
    @BindView(R2.id.tv_up_mic)
    TextView tvUpMic;
    @BindView(R2.id.tv_ban_msg)
    TextView tvBanMsg;
    @BindView(R2.id.tv_set_admin)
    TextView tvSetAdmin;
    @BindView(R2.id.tv_down_mic)
    TextView tvDownMic;
    /**
     * Row of follow, message and gift actions, shown only for another user who is not banned.
     */
    @BindView(R2.id.ly_target_action)
    LinearLayout lyTargetAction;
    /**
     * Despite the name this is an ImageView; on the viewer's own card its icon is swapped and a
     * tap opens the decoration page instead of the report page.
     */
    @BindView(R2.id.tv_report)
    ImageView tvReport;
    @BindView(R2.id.tv_login_out)
    TextView tvLoginOut;
    @BindView(R2.id.img_sex)
    ImageView imgSex;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_hot_id)
    TextView tvHotId;
    @BindView(R2.id.tv_fan_count)
    TextView tvFanCount;
    @BindView(R2.id.tv_location)
    TextView tvLocation;
    @BindView(R2.id.tv_msg_tag)
    TextView tvMsgTag;
    @BindView(R2.id.tv_private_msg)
    TextView tvPrivateMsg;
    @BindView(R2.id.tv_attention)
    TextView tvAttention;
    @BindView(R2.id.tv_send_gift)
    TextView tvSendGift;
    @BindView(R2.id.tv_user_gift_count)
    TextView tvUserGiftCount;

    /**
     * Target user id from the arguments; every request in this class is keyed by it.
     */
    private long userId;
    /**
     * Seat of the target when they are on the mic, or null when they are not; this decides which
     * seat actions appear. downMic dereferences it, and every path that reaches downMic first
     * checks that it is non-null.
     */
    private Mic mic;
    /**
     * Room snapshot from the arguments; it supplies the room id for each request and the viewer's
     * own role through getSelf_status.
     */
    private RichChatRoom room;
    /**
     * Profile user, set by bindUserInfo and read by the message, gift and private-message handlers
     * in onClick.
     */
    private User user;
    /**
     * Target's permission data. It is set only by bindRoomPermission, and only when the target is
     * not the viewer. Ban and admin calls then change it in place, so that the labels and the next
     * toggle follow the server state.
     */
    private MiniUser miniUser;
    /**
     * Profile response cached by bindRoomPermission; onClick reads its user for the admin menu and
     * its detail for the follow toggle.
     */
    private RoomUserResponse roomUserResponse;
    /**
     * Whether the viewer holds the main mic; it widens a role-1 or role-2 viewer's actions and
     * changes the leave-seat prompt text.
     */
    private boolean currentUserIsMainMic = false;
    /**
     * Full gift list from the profile response, while only the first three entries are drawn; it
     * is passed whole to the gift wall.
     */
    private ArrayList<GiftInfoModel> giftList;

    /**
     * Packs every argument into a Bundle so the fragment can be recreated with the same state; the
     * keys must match those read in readArguments.
     */
    public static UserProfileDialog newInstance(long userId, Mic mic, RichChatRoom room, boolean currentUserIsMainMic) {
        Bundle bundle = new Bundle();
        bundle.putLong("userId", userId);
        bundle.putParcelable("mic", mic);
        bundle.putParcelable("room", room);
        bundle.putBoolean("currentUserIsMainMic", currentUserIsMainMic);
        UserProfileDialog userProfileDialog = new UserProfileDialog();
        userProfileDialog.setArguments(bundle);
        return userProfileDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_info;
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.BottomDialogAnimation;
    }

    /**
     * The arguments must be read before loadUserInfo, because the request uses userId and the
     * callbacks use room and mic.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        readArguments();
        loadUserInfo();
    }

    /**
     * Without arguments the fields keep their defaults: userId 0, mic and room null, and the
     * viewer not on the main mic.
     */
    private void readArguments() {
        if (getArguments() != null) {
            userId = getArguments().getLong("userId");
            mic = getArguments().getParcelable("mic");
            room = getArguments().getParcelable("room");
            currentUserIsMainMic = getArguments().getBoolean("currentUserIsMainMic");
        }
        // Lets a tap outside the card dismiss it.
        setCancelOnTouchOutside(true);
    }

    /**
     * Makes two requests in sequence: the profile first, then the permissions. Each response is
     * drawn only when the host activity is alive and the dialog is still shown. A failed request
     * only logs the error and leaves the card as inflated.
     */
    private void loadUserInfo() {

        RoomGetUserInfoRequest request = new RoomGetUserInfoRequest();
        request.setUserId(userId);
        ApiClient.getApi().getRoomUserInfo(request).enqueue(new HttpCallback<HttpResponse<RoomUserResponse>>() {
            @Override
            public void onSuccess(HttpResponse<RoomUserResponse> response) {
                if (response.isSuccess()) {
                    // The guard drops a late response after the card or its activity has gone, so
                    // views are not touched once the fragment is detached.
                    if (getActivity() == null || getActivity().isFinishing() || !isShowRequested()) return;

                    bindUserInfo(response.getData());

                    // Sent whatever bindUserInfo returned, so a banned user still reaches
                    // bindRoomPermission, which then skips the target action row but still decides
                    // the moderation buttons.
                    GetUserPermissionRequest getUserPermissionRequest = new GetUserPermissionRequest();
                    getUserPermissionRequest.setId(room.getBasic().getRid());
                    getUserPermissionRequest.setUserId(userId);
                    ApiClient.getApi().getRoomUserPermission(getUserPermissionRequest).enqueue(new HttpCallback<HttpResponse<MiniUser>>() {
                        @Override
                        public void onSuccess(HttpResponse<MiniUser> response2) {
                            if (response2.isSuccess()) {
                                if (getActivity() == null || getActivity().isFinishing() || !isShowRequested())
                                    return;
                                // Uses the outer response captured by this closure, so
                                // bindRoomPermission gets the profile and the permissions
                                // together.
                                bindRoomPermission(response.getData(), response2.getData());
                            } else {
                                // A rejected permission request shows the server message, and the
                                // card keeps only the profile part.
                                ToastUtils.showShort(response2.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            HappyLog.logInfoTag("getRoomUserPermission", "getRoomUserPermission failed:" + e.getMessage());
                        }
                    });

                } else {
                    ToastUtils.showShort(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                HappyLog.logInfoTag("getRoomUserInfo", "getRoomUserInfo failed:" + e.getMessage());
            }
        });
    }

    /**
     * Returns true once the full profile is bound. It returns false with no context, with a null
     * user, or for a banned user, who gets the reduced card. Every branch here only sets views, so
     * calling it twice redraws the same data.
     */
    @SuppressLint("DefaultLocale")
    private boolean bindUserInfo(RoomUserResponse response) {
        if (getContext() == null)
            return false;

        User user = response.getUser();
        if (null != user) {
            this.user = user;
            // Banned branch: a fixed mipmap replaces the avatar and no avatar click is wired.
            // Medals, relationships and details are hidden and a padded notice fills the card.
            if (user.isForbid()) {
                Glide.with(getContext())
                        .load(R.mipmap.ic_certification)
                        .into(imgUserHead);
                tvName.setText(user.getNickName());
                if (user.getGenderEnum().isUnKnow()) {
                    imgSex.setVisibility(View.GONE);
                } else {
                    imgSex.setVisibility(View.VISIBLE);
                    imgSex.setImageResource(user.getGenderEnum().isMen() ? R.drawable.icon_boy : R.drawable.icon_girl);
                }

                tvUserDesc.setVisibility(View.VISIBLE);
                tvUserDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                // The 55dp top and 74dp bottom padding make the notice fill the space the hidden
                // sections would have taken.
                tvUserDesc.setPadding(0, ScreenUtils.dpToPx(55), 0, ScreenUtils.dpToPx(74));
                tvUserDesc.setText("该用户涉嫌违规已被封禁");
                lyInfo.setVisibility(View.GONE);
                cpViewPager.setVisibility(View.GONE);
                lyVInfo.setVisibility(View.GONE);
                lyIcon.setVisibility(View.GONE);
                tvReport.setVisibility(View.INVISIBLE);
                // Returning here skips medals, gifts and the own-card setup, so a banned user's
                // card never shows the own-card controls.
                return false;
            }
            GlideImageEngine.getInstance()
                    .loadUrlImage(getContext(), user.getAvatarUrl(), imgUserHead);
            imgUserHead.setOnClickListener(this);
            tvName.setText(user.getNickName());
            if (user.getGenderEnum().isUnKnow()) {
                imgSex.setVisibility(View.GONE);
            } else {
                imgSex.setVisibility(View.VISIBLE);
                imgSex.setImageResource(user.getGenderEnum().isMen() ? R.drawable.icon_boy : R.drawable.icon_girl);
            }

            if (null != response.getMedals_info() && response.getMedals_info().size() > 0) {
                UserMedalMedal card = null;
                List<UserMedalMedal> medalList = new ArrayList<>();
                // One pass over the medals does two things. The last medal of type 5 becomes the
                // single card badge. Medals with a positive id that are neither type 5 nor type 10
                // go into the icon strip.
                for (UserMedalMedal medal : response.getMedals_info()) {
                    if (medal.getMedalType() == 5) {
                        card = medal;
                    }

                    if (medal.getMedalID() > 0 && medal.getMedalType() != 10 && medal.getMedalType() != 5) {
                        // An expiry of 0 or less means the medal never expires. Otherwise it is
                        // compared in seconds against currentTimeMillis / 1000. For example, an
                        // expiry of 1000 with the clock at 1500 s skips the medal.
                        if (medal.getExprieTimeUnix() > 0) {
                            if (medal.getExprieTimeUnix() < System.currentTimeMillis() / 1000) {
                                continue;
                            }
                        }
                        medalList.add(medal);
                    }
                }
                if (null == card) {
                    lyVInfo.setVisibility(View.GONE);
                } else {
                    // The badge row shows the type-5 medal's middle image and its medal source
                    // after a fixed prefix.
                    lyVInfo.setVisibility(View.VISIBLE);
                    GlideImageEngine.getInstance().loadImage(getContext(), card.getMiddleImg(), imgUserV);
                    tvCardId.setText(String.format("嗨皮认证：%s", card.getMedalSource()));
                }
                if (medalList.size() > 0) {
                    lyIcon.setVisibility(View.VISIBLE);
                    lyIcon.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    // Inline adapter over the local medalList. It reuses OnLineUserAdapter's medal
                    // holder and layout, so the strip matches the online-user list.
                    lyIcon.setAdapter(new RecyclerView.Adapter<OnLineUserAdapter.MedalViewHolder>() {
                        @NonNull
                        @Override
                        public OnLineUserAdapter.MedalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                            return new OnLineUserAdapter.MedalViewHolder(LayoutInflater.from(getContext())
                                    .inflate(R.layout.item_online_user_medal, parent, false));
                        }

                        @Override
                        public void onBindViewHolder(@NonNull OnLineUserAdapter.MedalViewHolder holder, int position) {
                            GlideImageEngine.getInstance().loadUrlImage(getContext(), medalList.get(position).getMiddleImg(), holder.icon);
                        }

                        @Override
                        public int getItemCount() {
                            return medalList.size();
                        }
                    });
                } else {
                    lyIcon.setVisibility(View.GONE);
                }
            } else {
                lyVInfo.setVisibility(View.GONE);
                lyIcon.setVisibility(View.GONE);
            }

            // A value of 1 puts an extra icon at the start of the ID text; other values leave it
            // without an icon.
            if(user.getIsLiang() == 1){
                Drawable icon = getResources().getDrawable(R.mipmap.ic_charm_topn);
                tvHotId.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
            }
            tvHotId.setText(String.format("ID：%d", user.getDisplayId()));
            tvFanCount.setText(String.format("粉丝：%d", response.getDetail().getFans_count()));
            float distance = response.getDetail().getDistance();
            // A distance of 0 or below shows the hidden-location text; otherwise two decimals are
            // shown, so 3.456 becomes "3.46km". The format uses the default locale, which the
            // SuppressLint allows, so the decimal separator follows the device.
            tvLocation.setText(distance <= 0f ? "隐藏位置" : String.format("%.2fkm", distance));

            if (TextUtils.isEmpty(user.getAutograph())) {
                tvUserDesc.setVisibility(View.GONE);
            } else {
                tvUserDesc.setVisibility(View.VISIBLE);
                tvUserDesc.setText(user.getAutograph());
            }
            // Builds up to three relationship cards in a fixed order, with type codes 1, 2 and 3.
            // Each card is added only when its partner exists and has a positive user id.
            ArrayList<UserDetailCpModel> cpModels = new ArrayList<>();
            if (response.getDetail().getCp_user() != null && response.getDetail().getCp_user().getUserId() > 0) {
                cpModels.add(new UserDetailCpModel(1, user, response.getDetail().getCp_user(), response.getDetail().getCp_item()));
            }
            if (response.getDetail().getSidang_user() != null && response.getDetail().getSidang_user().getUserId() > 0) {
                cpModels.add(new UserDetailCpModel(2, user, response.getDetail().getSidang_user(), response.getDetail().getSidang_level()));
            }

            if (response.getDetail().getGuimi_user() != null && response.getDetail().getGuimi_user().getUserId() > 0) {
                cpModels.add(new UserDetailCpModel(3, user, response.getDetail().getGuimi_user(), response.getDetail().getGuimi_level()));
            }

            if (cpModels.size() > 0) {
                ViewUtils.setViewVisible(cpViewPager, true);
                BaseRecyclerAdapter<UserDetailCpModel, ?> adapter = new UserDetailCardAdapter(userId, getChildFragmentManager());
                cpViewPager.setIntervalRatio(0.74f);
                // Loop mode is switched on only with two or three cards; a single card stays
                // static.
                if (cpModels.size() > 1) {
                    cpViewPager.setLoop();
                }
                cpViewPager.setMaxScaleY(0.8f);
                cpViewPager.setAdapter(adapter);
                adapter.setItemsAndNotify(cpModels);
            } else {
                ViewUtils.setViewVisible(cpViewPager, false);
            }

            tvUserGiftCount.setText(String.format("共点亮%d款礼物", response.getDetail().getReceive_gift_count()));
            if (response.getGifts() != null) {
                CircleImageView[] imgArray = new CircleImageView[]{imgGift1, imgGift2, imgGift3};
                TextView[] tvArray = new TextView[]{tvGiftNum1, tvGiftNum2, tvGiftNum3};
                // Draws at most three gifts: a response with 5 gifts fills all three slots, and
                // one with 1 gift fills only the first slot and leaves the others as inflated.
                int min = Math.min(response.getGifts().size(), 3);
                giftList = new ArrayList<>();
                giftList.addAll(response.getGifts());
                for (int i = 0; i < min; i++) {
                    GiftInfoModel model = response.getGifts().get(i);
                    // Count labels are made visible only on the viewer's own card; for other users
                    // the text is set but the visibility stays as the layout defines it.
                    if(user.getUserId() == UserManager.getInstance().getUserId()){
                        tvArray[i].setVisibility(View.VISIBLE);
                    }
                    String giftCount;
                    // Counts above 999 are capped, so 1500 shows "x999+" and 42 shows "x42".
                    if (model.getGiftCount() > 999L) {
                        giftCount = "x999+";
                    } else {
                        giftCount = String.format("x%d", model.getGiftCount());
                    }
                    tvArray[i].setText(giftCount);

                    GlideImageEngine.getInstance().loadImage(getContext(), model.getGiftIcon(), imgArray[i]);
                }
                // The gift wall opens only when the response carried a gift list, even an empty
                // one.
                lyUserGift.setOnClickListener(this);
            }

            // Own card: the moderation row shows only the leave-seat button and its divider, the
            // target row is hidden, and the report icon becomes the decoration entry.
            if (user.getUserId() == UserManager.getInstance().getUserId()) {
                lyRoomAction.setVisibility(View.VISIBLE);
                lyTargetAction.setVisibility(View.GONE);
                tvReport.setImageResource(R.mipmap.ic_own_decoration);
                tvReport.setOnClickListener(this);
                tvOutRoom.setVisibility(View.GONE);
                tvBanMic.setVisibility(View.GONE);
                tvUpMic.setVisibility(View.GONE);
                tvBanMsg.setVisibility(View.GONE);
                tvSetAdmin.setVisibility(View.GONE);
                ViewUtils.setViewVisible(line1, false);
                ViewUtils.setViewVisible(line2, false);
                ViewUtils.setViewVisible(line3, false);
                ViewUtils.setViewVisible(line4, false);
                tvDownMic.setVisibility(View.VISIBLE);
                ViewUtils.setViewVisible(line5, true);
                tvLoginOut.setVisibility(View.VISIBLE);

                // The leave-seat button shows on the own card but is clickable only while the
                // viewer is seated, because downMic needs mic.
                if (mic != null) {
                    tvDownMic.setOnClickListener(this);
                }
                tvLoginOut.setOnClickListener(this);
            }

            return true;
        }

        return false;
    }

    /**
     * Chooses the moderation buttons from the viewer's room role (room), the target's role
     * (miniUser.getRole), and whether the target is seated (mic). It then wires listeners only for
     * the visible buttons. Role values outside 0–3 match no case and leave the row as the layout
     * defines it.
     */
    private void bindRoomPermission(RoomUserResponse roomUserResponse, MiniUser miniUser) {
        if (getContext() == null)
            return;

        User user = roomUserResponse.getUser();
        if (null != user) {
            // For the viewer's own card it returns at once, so the own-card layout from
            // bindUserInfo is kept and miniUser stays null.
            if (user.getUserId() == UserManager.getInstance().getUserId()) {
                return;
            }

            this.miniUser = miniUser;
            this.roomUserResponse = roomUserResponse;
            // Hides the own-card controls, since this card shows another user.
            tvDownMic.setVisibility(View.GONE);
            ViewUtils.setViewVisible(line5, false);
            tvLoginOut.setVisibility(View.GONE);
            tvReport.setOnClickListener(this);
            if (!user.isForbid()) {
                lyTargetAction.setVisibility(View.VISIBLE);
                // An already-followed user gets a grey label and no listener, so tapping it does
                // nothing.
                if (roomUserResponse.getDetail().isIs_follow()) {
                    tvAttention.setText("已关注");
                    tvAttention.setTextColor(getResources().getColor(R.color.password_gray));
                } else {
                    tvAttention.setText("关注");
                    tvAttention.setOnClickListener(this);
                }
                tvPrivateMsg.setOnClickListener(this);
                tvMsgTag.setOnClickListener(this);
                tvSendGift.setOnClickListener(this);
            }
            // Viewer role 0 gets no actions. Role 1 gets actions only while holding the main mic.
            // Role 2 gets the full set for targets below role 2. Role 3 gets the full set for any
            // target.
            switch (room.getSelf_status().getRole()) {
                case 0:
                    lyRoomAction.setVisibility(View.GONE);
                    break;
                case 1:
                    if (currentUserIsMainMic) {
                        // A role-0 target off the mic gets only kick and ban-message. A seated
                        // role-0 target gets every action except set-admin.
                        if (miniUser.getRole() == 0) {
                            lyRoomAction.setVisibility(View.VISIBLE);
                            if (mic == null) {
                                tvOutRoom.setVisibility(View.VISIBLE);
                                tvBanMsg.setVisibility(View.VISIBLE);
                                ViewUtils.setViewVisible(line2, false);
                                ViewUtils.setViewVisible(line3, false);
                                ViewUtils.setViewVisible(line4, false);
                                tvBanMic.setVisibility(View.GONE);
                                tvUpMic.setVisibility(View.GONE);
                                tvSetAdmin.setVisibility(View.GONE);
                            } else {
                                tvOutRoom.setVisibility(View.VISIBLE);
                                tvBanMic.setVisibility(View.VISIBLE);
                                tvUpMic.setVisibility(View.VISIBLE);
                                tvBanMsg.setVisibility(View.VISIBLE);
                                ViewUtils.setViewVisible(line4, false);
                                tvSetAdmin.setVisibility(View.GONE);
                            }
                        } else if (mic != null) {
                            lyRoomAction.setVisibility(View.VISIBLE);
                            tvOutRoom.setVisibility(View.GONE);
                            tvBanMic.setVisibility(View.GONE);
                            tvUpMic.setVisibility(View.VISIBLE);
                            tvBanMsg.setVisibility(View.GONE);
                            tvSetAdmin.setVisibility(View.GONE);
                            ViewUtils.setViewVisible(line1, false);
                            ViewUtils.setViewVisible(line2, false);
                            ViewUtils.setViewVisible(line3, false);
                            ViewUtils.setViewVisible(line4, false);
                        } else {
                            lyRoomAction.setVisibility(View.GONE);
                        }
                    } else {
                        lyRoomAction.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    // Targets of role 0 or 1 get set-admin as well. Off the mic the seat and
                    // mic-ban buttons are dropped.
                    if (miniUser.getRole() < 2) {
                        lyRoomAction.setVisibility(View.VISIBLE);
                        if (mic == null) {
                            tvOutRoom.setVisibility(View.VISIBLE);
                            tvBanMsg.setVisibility(View.VISIBLE);
                            tvSetAdmin.setVisibility(View.VISIBLE);
                            ViewUtils.setViewVisible(line2, false);
                            ViewUtils.setViewVisible(line3, false);
                            tvBanMic.setVisibility(View.GONE);
                            tvUpMic.setVisibility(View.GONE);
                        } else {
                            tvOutRoom.setVisibility(View.VISIBLE);
                            tvBanMic.setVisibility(View.VISIBLE);
                            tvUpMic.setVisibility(View.VISIBLE);
                            tvBanMsg.setVisibility(View.VISIBLE);
                            tvSetAdmin.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (currentUserIsMainMic) {
                            if (mic != null) {
                                lyRoomAction.setVisibility(View.VISIBLE);
                                tvOutRoom.setVisibility(View.GONE);
                                tvBanMic.setVisibility(View.GONE);
                                tvUpMic.setVisibility(View.VISIBLE);
                                tvBanMsg.setVisibility(View.GONE);
                                tvSetAdmin.setVisibility(View.GONE);
                                ViewUtils.setViewVisible(line1, false);
                                ViewUtils.setViewVisible(line2, false);
                                ViewUtils.setViewVisible(line3, false);
                                ViewUtils.setViewVisible(line4, false);
                            } else {
                                lyRoomAction.setVisibility(View.GONE);
                            }
                        } else {
                            lyRoomAction.setVisibility(View.GONE);
                        }
                    }
                    break;
                // Role 3 gets every action whatever the target's role; off the mic the seat and
                // mic-ban buttons are dropped.
                case 3:
                    lyRoomAction.setVisibility(View.VISIBLE);
                    if (mic == null) {
                        tvOutRoom.setVisibility(View.VISIBLE);
                        tvBanMsg.setVisibility(View.VISIBLE);
                        tvSetAdmin.setVisibility(View.VISIBLE);
                        ViewUtils.setViewVisible(line2, false);
                        ViewUtils.setViewVisible(line3, false);
                        tvBanMic.setVisibility(View.GONE);
                        tvUpMic.setVisibility(View.GONE);
                    } else {
                        tvOutRoom.setVisibility(View.VISIBLE);
                        tvBanMic.setVisibility(View.VISIBLE);
                        tvUpMic.setVisibility(View.VISIBLE);
                        tvBanMsg.setVisibility(View.VISIBLE);
                        tvSetAdmin.setVisibility(View.VISIBLE);
                    }
                    break;
            }

            // Listeners are attached only to visible buttons, so a hidden action can't fire
            // through a stale listener.
            if (tvOutRoom.getVisibility() == View.VISIBLE) {
                // A target already marked black (1) closes the card with a toast, before the
                // remaining buttons are wired.
                if (miniUser.getIsBlack() == 1) {
                    ToastUtils.showShort("用户已被移出房间！");
                    dismiss();
                    return;
                }
                tvOutRoom.setOnClickListener(this);
            }
            if (tvBanMic.getVisibility() == View.VISIBLE) {
                // A ban flag of 1 shows the lift-ban label, and any other value shows the ban
                // label.
                tvBanMic.setText(miniUser.getIsBanMic() == 1 ? "解禁麦" : "禁麦");
                tvBanMic.setOnClickListener(this);
            }
            if (tvUpMic.getVisibility() == View.VISIBLE) {
                tvUpMic.setOnClickListener(this);
            }
            if (tvBanMsg.getVisibility() == View.VISIBLE) {
                tvBanMsg.setText(miniUser.getBanMsg() == 1 ? "解禁言" : "禁言");
                tvBanMsg.setOnClickListener(this);
            }
            if (tvSetAdmin.getVisibility() == View.VISIBLE) {
                tvSetAdmin.setOnClickListener(this);
            }
        }
    }

    /**
     * Sends flag 1 to ban messages and 2 to lift the ban, as chosen in onClick. On success it
     * stores the flag in miniUser and relabels the button, so the next tap sends the opposite. For
     * example, a state of 2 with a confirmed prompt sends 1, and the button then offers to lift
     * the ban.
     */
    private void setBanMsg(int flag) {
        UserSetBanWordRequest request = new UserSetBanWordRequest();
        request.setBanWordType(flag);
        request.setUid(userId);
        request.setRid(room.getBasic().getRid());
        ApiClient.getApi().userSetBanWord(request).enqueue(new HttpCallback<HttpResponse<Empty>>() {
            @Override
            public void onSuccess(HttpResponse<Empty> response) {
                if (getActivity() == null || getActivity().isFinishing()) return;
                if (response.isSuccess()) {
                    ToastUtils.showShort("操作成功！");
                    miniUser.setBanMsg(flag);
                    tvBanMsg.setText(flag == 1 ? "解禁言" : "禁言");
                } else {
                    ToastUtils.showShort(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                HappyLog.logInfoTag("userSetBanWord", "userSetBanWord failed:" + e.getMessage());
            }
        });
    }

    /**
     * Sends 1 to ban the mic unless the current flag is already 1, in which case it sends 2. On
     * success the flag is mirrored into miniUser so the label and the next tap flip. For example,
     * a state of 0 sends 1.
     */
    private void setBanMic(int flag){
        RoomBanMicRequest request = new RoomBanMicRequest();
        request.setBanMicType(flag);
        request.setRid(room.getBasic().getRid());
        request.setUid(userId);
        ApiClient.getApi().roomBanMic(request).enqueue(new HttpCallback<HttpResponse<Empty>>() {
            @Override
            public void onSuccess(HttpResponse<Empty> response) {
                if (getActivity() == null || getActivity().isFinishing()) return;
                if (response.isSuccess()) {
                    ToastUtils.showShort("操作成功！");
                    miniUser.setIsBanMic(flag);
                    tvBanMic.setText(flag == 1 ? "解禁麦" : "禁麦");
                } else {
                    ToastUtils.showShort(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                HappyLog.logInfoTag("roomBanMic", "roomBanMic failed:" + e.getMessage());
            }
        });
    }

    /**
     * Asks the server to take the seat's user off the mic; the user id and room id come from mic,
     * not from userId. The pos is -1 for the viewer leaving their own seat, and the seat position
     * when removing someone else.
     */
    private void downMic(int pos){
        MicChange request = new MicChange();
        request.setPos(pos);
        request.setUid(mic.getUser_id());
        request.setRid(mic.getRid());

        ApiClient.getApi().downRoomMic(request).enqueue(new HttpCallback<HttpResponse<Empty>>() {
            @Override
            public void onSuccess(HttpResponse<Empty> response) {
                // Stops audio mixing for seat 0 on any delivered response, successful or not. It
                // runs before the activity check, so it still happens after the card's host has
                // gone.
                if(mic.getPos() == 0){
                    AgoraVoiceManager.getInstance().stopMixing();
                }

                if (getActivity() == null || getActivity().isFinishing()) return;
                if (response.isSuccess()) {
                    dismiss();
                } else {
                    ToastUtils.showShort(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                HappyLog.logInfoTag("downRoomMic", "downRoomMic failed:" + e.getMessage());
            }
        });
    }


    /**
     * Blocked with a toast while the target is in a game. The type comes from the kick prompt: 0
     * from the one-hour button and 1 from the permanent button, with blackType fixed at 1.
     */
    private void kickFromRoom(int type) {
        if (ChatRoomManager.getInstance().isGamePlaying(userId)) {
            ToastUtils.showShort("当前游戏中，暂时无法踢人");
            return;
        }
        SetBlackStatusRequest request = new SetBlackStatusRequest();
        request.setBlackType(1);
        request.setType(type);
        request.setRid(room.getBasic().getRid());
        request.setUserId(userId);

        ApiClient.getApi().setBlackStatus(request).enqueue(new HttpCallback<HttpResponse<Empty>>() {
            @Override
            public void onSuccess(HttpResponse<Empty> response) {
                if (getActivity() == null || getActivity().isFinishing()) return;

                if (response.isSuccess()) {
                    ToastUtils.showShort("操作成功！");
                    dismiss();
                } else {
                    ToastUtils.showShort(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                HappyLog.logInfoTag("roomBlackSet", "roomBlackSet failed:" + e.getMessage());
            }
        });
    }

    /**
     * Routes each tap by view id. The handlers that use user, miniUser or roomUserResponse are
     * reachable only after the bind methods have set those fields, because that is where their
     * listeners are attached.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_user_head) {
            IntentNavigator.openUserDetail(getActivity(), userId);
            // dismissNow removes the card at once, so it is not left over the detail page that was
            // just opened.
            dismissNow();
        } else if (id == R.id.tv_set_admin) {
            showAdminMenu(roomUserResponse.getUser(), v);
        } else if (id == R.id.tv_out_room) {
            PromptDialog dialog = new PromptDialog();
            dialog.setCancelOnTouchOutside(true);
            dialog.setMessageText("踢出房间后，该用户将不能再次加入!");
            dialog.setConfirmText("踢出1小时");
            dialog.setCancelText("永久踢出");
            dialog.setTitleText("踢出该用户");
            dialog.setClickAdapter(new PromptDialog.PromptClickAdapter() {
                @Override
                public boolean onConfirmRequested(PromptDialog dialog, View source) {
                    // The confirm button is labelled for a one-hour kick, so it sends type 0.
                    kickFromRoom(0);
                    return super.onConfirmRequested(dialog, source);
                }

                @Override
                public boolean onCancelRequested(PromptDialog dialog, View source) {
                    kickFromRoom(1);
                    return super.onCancelRequested(dialog, source);
                }
            });
            dialog.showDialog(getChildFragmentManager());
        } else if (id == R.id.tv_login_out) {
            // Passes a copy holding only avatar, id and nickname to the gift dialog, then closes
            // the card.
            User user2 = new User();
            user2.setAvatarUrl(user.getAvatarUrl());
            user2.setUserId(user.getUserId());
            user2.setNickName(user.getNickName());
            ChatRoomManager.getInstance().showGiftDialog(user2);
            dismiss();
        } else if (id == R.id.tv_report) {
            // The same icon serves two purposes: the viewer's own card opens decoration, and any
            // other card opens the report page.
            if (userId == UserManager.getInstance().getUserId()) {
                IntentNavigator.openOwnDecoration(getActivity(), false);
            } else {
                IntentNavigator.openRoomReport(getActivity(), 0, userId, true);
            }
        } else if (id == R.id.tv_up_mic) {
            // The seat button removes the target by sending their seat position to downMic; the
            // button is visible only when mic is non-null.
            downMic(mic.getPos());
        } else if (id == R.id.tv_attention) {
            // The follow request goes the opposite way from the cached follow flag in detail,
            // which changeFollow updates on success.
            changeFollow(userId, !roomUserResponse.getDetail().isIs_follow(), roomUserResponse.getDetail());
        } else if (id == R.id.tv_msg_tag) {
            //留言
            dismiss();
            ChatRoomManager.getInstance().openSendDialog(user.getNickName(), userId);
        } else if (id == R.id.tv_private_msg) {
            //私信
            dismiss();
            ChatRoomDialog dialog = ChatRoomDialog.newInstance(user.getUserId(), user.getNickName(), user.getAvatarUrl(), false);
            // The card is already being dismissed, so the private chat is shown on the activity's
            // fragment manager rather than on this fragment's child manager.
            dialog.showDialog(getActivity().getSupportFragmentManager());
        } else if (id == R.id.tv_send_gift) {
            //送礼物
            User user1 = new User();
            user1.setAvatarUrl(user.getAvatarUrl());
            user1.setUserId(user.getUserId());
            user1.setNickName(user.getNickName());
            ChatRoomManager.getInstance().showGiftDialog(user1);
            dismiss();
        } else if (id == R.id.tv_ban_mic) {
            //禁麦
            setBanMic(miniUser.getIsBanMic() != 1 ? 1 : 2);
        } else if (id == R.id.tv_ban_msg) {
            //禁言
            if (miniUser.getBanMsg() == 2) {
                PromptDialog dialog = new PromptDialog();
                dialog.setMessageText("在解除禁言前，该用户在房间内将不能发送任何评论消息!");
                dialog.setConfirmText("确定");
                dialog.setCancelText("取消");
                dialog.setTitleText("禁言该用户");
                dialog.setClickAdapter(new PromptDialog.PromptClickAdapter() {
                    @Override
                    public boolean onConfirmRequested(PromptDialog dialog, View source) {
                        dialog.dismiss();
                        setBanMsg(1);
                        return super.onConfirmRequested(dialog, source);
                    }
                });
                dialog.showDialog(getChildFragmentManager());
            } else {
                setBanMsg(2);
            }
        } else if (id == R.id.tv_down_mic) {
            // Own leave-seat prompt. The confirm button is the "think it over" choice and only
            // closes the prompt. The cancel button actually leaves, calling downMic(-1). On the
            // main mic the message warns that the room closes after three idle minutes.
            String message = currentUserIsMainMic
                    ? "主持麦处于3分钟空闲状态,房间将自动关闭～是否确定离开？"
                    : "确定要下麦吗？";
            PromptDialog dialog = new PromptDialog();
            dialog.setMessageText(message);
            dialog.setTitleText("");
            dialog.setConfirmText("考虑一下");
            dialog.setCancelText("确定");
            dialog.setClickAdapter(new PromptDialog.PromptClickAdapter() {
                @Override
                public boolean onConfirmRequested(PromptDialog dialog, View source) {
                    dialog.dismiss();
                    return super.onConfirmRequested(dialog, source);
                }

                @Override
                public boolean onCancelRequested(PromptDialog dialog, View source) {
                    downMic(-1);
                    return super.onCancelRequested(dialog, source);
                }
            });
            dialog.showDialog(getChildFragmentManager());
        } else if (id == R.id.ly_user_gift) {
            ChatRoomGiftWallDialog dialog = ChatRoomGiftWallDialog.newInstance(giftList, userId == UserManager.getInstance().getUserId());
            dialog.showDialog(getChildFragmentManager());
        }
    }

    /**
     * Builds the admin menu from the viewer's role and the target's role, with keys 1–8. Viewer
     * role 3 gets two options for a target of role 0, 1 or 2. Viewer role 2 gets one option for a
     * target of role 0 or 1. Every other pair returns without showing a menu.
     */
    private void showAdminMenu(User user, View view) {
        List<MenuPopupWindow.MenuItem> items = new ArrayList<>();
        if (room.getSelf_status().getRole() == 3) {
            switch (miniUser.getRole()) {
                case 0:
                    items.add(new MenuPopupWindow.MenuItem("设为管理员", 1));
                    items.add(new MenuPopupWindow.MenuItem("设为超级管理员", 2));
                    break;
                case 1:
                    items.add(new MenuPopupWindow.MenuItem("取消管理员", 3));
                    items.add(new MenuPopupWindow.MenuItem("设为超级管理员", 4));
                    break;
                case 2:
                    items.add(new MenuPopupWindow.MenuItem("取消超级管理员", 5));
                    items.add(new MenuPopupWindow.MenuItem("设为管理员", 6));
                    break;
                default:
                    return;
            }
        } else if (room.getSelf_status().getRole() == 2) {
            switch (miniUser.getRole()) {
                case 0:
                    items.add(new MenuPopupWindow.MenuItem("设为管理员", 7));
                    break;
                case 1:
                    items.add(new MenuPopupWindow.MenuItem("取消管理员", 8));
                    break;
                default:
                    return;
            }
        } else {
            return;
        }

        MenuPopupWindow menu = new MenuPopupWindow(getActivity());
        menu.setItems(items);
        menu.setOnMenuItemSelectedListener(new MenuPopupWindow.OnMenuItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id, int menuKey) {
                // The menu is dismissed before any prompt opens, so the two are never on screen
                // together.
                menu.dismiss();
                switch (menuKey) {
                    // Keys 1 and 7 both grant role 1 with request type 1.
                    case 1:
                    case 7:
                        PromptDialog dialog1 = new PromptDialog();
                        dialog1.setMessageText("确定要将 " + user.getNickName() + " 设为管理员码？");
                        dialog1.setTitleText("设置管理");
                        dialog1.setConfirmText("确定");
                        dialog1.setCancelText("取消");
                        dialog1.setClickAdapter(new PromptDialog.PromptClickAdapter() {
                            @Override
                            public boolean onConfirmRequested(PromptDialog dialog, View source) {
                                RoomSetAdminRequest request = new RoomSetAdminRequest();
                                request.setRid(room.getBasic().getRid());
                                request.setType(1);
                                request.setUserId(userId);
                                request.setRole(1);
                                setAdmin(request, false);
                                return super.onConfirmRequested(dialog, source);
                            }
                        });
                        dialog1.showDialog(getChildFragmentManager());
                        break;
                    // Key 2 grants role 2 with request type 1.
                    case 2:
                        PromptDialog dialog2 = new PromptDialog();
                        dialog2.setMessageText("确定要将 " + user.getNickName() + " 设为超级管理员码？");
                        dialog2.setTitleText("设置管理");
                        dialog2.setConfirmText("确定");
                        dialog2.setCancelText("取消");
                        dialog2.setClickAdapter(new PromptDialog.PromptClickAdapter() {
                            @Override
                            public boolean onConfirmRequested(PromptDialog dialog, View source) {
                                RoomSetAdminRequest request = new RoomSetAdminRequest();
                                request.setRid(room.getBasic().getRid());
                                request.setType(1);
                                request.setUserId(userId);
                                request.setRole(2);
                                setAdmin(request, false);
                                return super.onConfirmRequested(dialog, source);
                            }
                        });
                        dialog2.showDialog(getChildFragmentManager());
                        break;
                    // Keys 3 and 8 revoke role 1 with type 2. The true flag lets setAdmin also
                    // take a seat-0 target off the mic.
                    case 3:
                    case 8:
                        PromptDialog dialog3 = new PromptDialog();
                        dialog3.setMessageText("确定要将 " + user.getNickName() + " 管理员身份取消吗？");
                        dialog3.setTitleText("设置管理");
                        dialog3.setConfirmText("确定");
                        dialog3.setCancelText("取消");
                        dialog3.setClickAdapter(new PromptDialog.PromptClickAdapter() {
                            @Override
                            public boolean onConfirmRequested(PromptDialog dialog, View source) {
                                RoomSetAdminRequest request = new RoomSetAdminRequest();
                                request.setRid(room.getBasic().getRid());
                                request.setType(2);
                                request.setUserId(userId);
                                request.setRole(1);
                                setAdmin(request, true);
                                return super.onConfirmRequested(dialog, source);
                            }
                        });
                        dialog3.showDialog(getChildFragmentManager());
                        break;
                    // Key 4 changes an existing role-1 target to role 2 with type 3, as the prompt
                    // text says.
                    case 4:
                        PromptDialog dialog4 = new PromptDialog();
                        dialog4.setMessageText("该用户已是房间管理，若继续设为超管，将自动升级权限。");
                        dialog4.setTitleText("设置管理");
                        dialog4.setConfirmText("确定");
                        dialog4.setCancelText("取消");
                        dialog4.setClickAdapter(new PromptDialog.PromptClickAdapter() {
                            @Override
                            public boolean onConfirmRequested(PromptDialog dialog, View source) {
                                RoomSetAdminRequest request = new RoomSetAdminRequest();
                                request.setRid(room.getBasic().getRid());
                                request.setType(3);
                                request.setUserId(userId);
                                request.setRole(2);
                                setAdmin(request, false);
                                return super.onConfirmRequested(dialog, source);
                            }
                        });
                        dialog4.showDialog(getChildFragmentManager());
                        break;
                    // Key 5 revokes role 2 with type 2, and also passes the seat-0 removal flag.
                    case 5:
                        PromptDialog dialog5 = new PromptDialog();
                        dialog5.setMessageText("确定要将 " + user.getNickName() + " 超级管理员身份取消吗？");
                        dialog5.setTitleText("设置管理");
                        dialog5.setConfirmText("确定");
                        dialog5.setCancelText("取消");
                        dialog5.setClickAdapter(new PromptDialog.PromptClickAdapter() {
                            @Override
                            public boolean onConfirmRequested(PromptDialog dialog, View source) {
                                RoomSetAdminRequest request = new RoomSetAdminRequest();
                                request.setRid(room.getBasic().getRid());
                                request.setType(2);
                                request.setUserId(userId);
                                request.setRole(2);
                                setAdmin(request, true);
                                return super.onConfirmRequested(dialog, source);
                            }
                        });
                        dialog5.showDialog(getChildFragmentManager());
                        break;
                    // Key 6 changes a role-2 target down to role 1 with type 3.
                    case 6:
                        PromptDialog dialog6 = new PromptDialog();
                        dialog6.setMessageText("该成员已是房间超管，若继续设为管理，将自动降级权限。");
                        dialog6.setTitleText("设置管理");
                        dialog6.setConfirmText("确定");
                        dialog6.setCancelText("取消");
                        dialog6.setClickAdapter(new PromptDialog.PromptClickAdapter() {
                            @Override
                            public boolean onConfirmRequested(PromptDialog dialog, View source) {
                                RoomSetAdminRequest request = new RoomSetAdminRequest();
                                request.setRid(room.getBasic().getRid());
                                request.setType(3);
                                request.setUserId(userId);
                                request.setRole(1);
                                setAdmin(request, false);
                                return super.onConfirmRequested(dialog, source);
                            }
                        });
                        dialog6.showDialog(getChildFragmentManager());
                        break;
                }
            }
        });

        menu.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Sends the admin change and, on success, mirrors the new role into miniUser so a later menu
     * offers the right options.
     */
    private void setAdmin(RoomSetAdminRequest request, boolean isDownMic) {
        ApiClient.getApi().roomSetAdmin(request).enqueue(new HttpCallback<HttpResponse<Empty>>() {
            @Override
            public void onSuccess(HttpResponse<Empty> response) {
                if (getActivity() == null || getActivity().isFinishing()) return;

                if (response.isSuccess()) {
                    ToastUtils.showShort("设置成功!");
                    // A revocation (type 2) resets the cached role to 0; the other types store the
                    // requested role. For example, key 4 sends type 3 with role 2, so the cached
                    // role becomes 2.
                    miniUser.setRole(request.getType() == 2 ? 0 : request.getRole());
                } else {
                    ToastUtils.showShort(response.getMsg());
                }

                // For revocations (isDownMic) with the target on seat 0, it then calls downMic for
                // that seat whatever the response said; the check on mic keeps downMic from
                // dereferencing null.
                if (isDownMic && mic != null && mic.getPos() == 0) {
                    downMic(mic.getPos());
                }
            }

            @Override
            public void onError(Throwable e) {
                HappyLog.logInfoTag("roomSetAdmin", e.getMessage());
            }
        });
    }

    /**
     * Follows or unfollows through UserManager. On success it updates the button and the shared
     * detail flag so the next tap reverses it. Failures are ignored and leave both unchanged.
     */
    private void changeFollow(long userId, boolean follow, RoomUserResponse.DetailBean detail) {
        if (follow) {
            UserManager.getInstance().addFollow(userId, new ActionCallback() {
                @Override
                public void onSuccess() {
                    // The activity and show guard stops a late callback from touching the views of
                    // a closed card.
                    if (getActivity() == null || getActivity().isFinishing() || !isShowRequested())
                        return;

                    ToastUtils.showShort("关注成功!");
                    if (getContext() != null) {
                        tvAttention.setText("已关注");
                        tvAttention.setTextColor(getResources().getColor(R.color.password_gray));
                        // Removing the listener after a successful follow makes the button inert,
                        // as when it is bound already followed.
                        tvAttention.setOnClickListener(null);
                    }

                    detail.setIs_follow(true);
                }

                @Override
                public void onFailure() {

                }
            });
        } else {
            UserManager.getInstance().removeFollow(userId, 0, new ActionCallback() {
                @Override
                public void onSuccess() {
                    if (getActivity() == null || getActivity().isFinishing() || !isShowRequested())
                        return;

                    ToastUtils.showShort("已取消!");
                    // Unfollowing resets only the text; the grey colour set by a follow stays.
                    if (getContext() != null) {
                        tvAttention.setText("关注");
                    }

                    detail.setIs_follow(false);
                }

                @Override
                public void onFailure() {

                }
            });
        }
    }
}
