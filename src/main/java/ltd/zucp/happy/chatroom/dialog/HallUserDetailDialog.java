/*
 * Shows a dialog with one user's profile, fetched by user id. newInstance packs the user id,
 * formType and groupId into arguments, and onViewCreated reads them back and calls loadUserInfo.
 * Its network callback hands the response to bindUserInfo, which fills the views and stores the
 * user and response in fields. Click listeners are attached only inside bindUserInfo, after those
 * fields are set, and onClick relies on them. formType decides how the mention and send-gift
 * actions behave. A ChatMessageListener set through setListener receives the mention request when
 * formType is 2.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.adapter.OnLineUserAdapter;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.UserDetailCpModel;
import ltd.zucp.happy.data.UserMedalMedal;
import ltd.zucp.happy.data.request.RoomGetUserInfoRequest;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.data.response.RoomUserResponse;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.gift.MineGiftDialog;
import ltd.zucp.happy.helper.ActionCallback;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.mine.userdetail.GiftInfoModel;
import ltd.zucp.happy.service.HallRoomService;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.utils.ViewUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import ltd.zucp.happy.view.card_recyclerview.RecyclerCoverFlow;

public class HallUserDetailDialog
        extends BindingDialogFragment
        implements View.OnClickListener {
    @BindView(R.id.imgUserV)
    ImageView imgUserV;
    @BindView(R.id.img_sex)
    ImageView imgSex;
    @BindView(R.id.imgGift1)
    CircleImageView imgGift1;
    @BindView(R.id.imgGift2)
    CircleImageView imgGift2;
    @BindView(R.id.imgGift3)
    CircleImageView imgGift3;
    @BindView(R.id.img_user_head)
    CircleImageView imgUserHead;
    @BindView(R.id.tvGiftNum1)
    TextView tvGiftNum1;
    @BindView(R.id.tvGiftNum2)
    TextView tvGiftNum2;
    @BindView(R.id.tvGiftNum3)
    TextView tvGiftNum3;
    @BindView(R.id.tvCardId)
    TextView tvCardId;
    @BindView(R.id.tvFanCount)
    TextView tvFanCount;
    @BindView(R.id.tvAttention)
    TextView tvAttention;
    @BindView(R.id.lyVInfo)
    LinearLayout lyVInfo;
    @BindView(R.id.lyIcon)
    RecyclerView lyIcon;
    @BindView(R.id.tvReport)
    ImageView tvReport;
    @BindView(R.id.tvHotId)
    TextView tvHotId;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tvSendGift)
    TextView tvSendGift;
    @BindView(R.id.tvMsgTag)
    TextView tvMsgTag;
    @BindView(R.id.tvPrivateMsg)
    TextView tvPrivateMsg;
    @BindView(R.id.tv_user_desc)
    TextView tvUserDesc;
    @BindView(R.id.lyUserGift)
    LinearLayout lyUserGift;
    @BindView(R.id.tvUserGiftCount)
    TextView tvUserGiftCount;
    @BindView(R.id.lyInfo)
    LinearLayout lyInfo;
    @BindView(R.id.lyTargetAction)
    LinearLayout lyTargetAction;
    @BindView(R.id.cpViewPager)
    RecyclerCoverFlow cpViewPager;
    /**
     * Id of the profile being shown, read from the arguments. It is 0 when missing, and
     * loadUserInfo treats any value of 0 or less as not found.
     */
    private long userId;
    /**
     * Defaults to 1 when the argument is absent. onClick treats 1 and 2 as the supported contexts
     * and shows a toast for any other value.
     */
    private int formType = 1;
    /**
     * Passed unchanged to MineGiftDialog when a gift is sent.
     */
    private long groupId;
    /**
     * Holds the full gift list from the response, even when it has more than three entries. The
     * gift wall gets all of it, while the card shows only the first three.
     */
    private ArrayList<GiftInfoModel> gifts;
    /**
     * Set only by bindUserInfo, together with roomUserResponse, once a non-null user arrives.
     * onClick reads both.
     */
    private User user;
    private RoomUserResponse roomUserResponse;
    /**
     * May stay null. Then the formType 2 mention action does nothing but still dismisses the
     * dialog.
     */
    private ChatMessageListener listener;

    /**
     * Puts the values in a Bundle so they survive fragment re-creation. The keys must match the
     * ones read in onViewCreated.
     */
    public static HallUserDetailDialog newInstance(long userId, int formType, long groupId) {
        HallUserDetailDialog hallUserDetailDialog = new HallUserDetailDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("userId", userId);
        bundle.putInt("formType", formType);
        bundle.putLong("groupId", groupId);
        hallUserDetailDialog.setArguments(bundle);
        return hallUserDetailDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_hall_user_detail;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.setCancelOnTouchOutside(true);
        // Without arguments the fields keep their defaults, so userId stays 0 and loadUserInfo
        // shows a toast and dismisses.
        if (this.getArguments() != null) {
            this.userId = this.getArguments().getLong("userId", 0L);
            this.formType = this.getArguments().getInt("formType", 1);
            this.groupId = this.getArguments().getLong("groupId", 0L);
        }
        this.loadUserInfo();
    }

    @SuppressLint(value={"DefaultLocale"})
    private boolean bindUserInfo(RoomUserResponse roomUserResponse) {
        // Context is null once the fragment is detached, and nothing is bound then.
        if (this.getContext() == null) {
            return false;
        }
        // A null user leaves all views at their layout defaults and stores nothing in the fields.
        User user = roomUserResponse.getUser();
        if (user != null) {
            this.user = user;
            this.roomUserResponse = roomUserResponse;
            // A forbidden user gets only a placeholder avatar, the name, the gender icon and a
            // fixed notice. All detail sections are hidden and the report icon is made INVISIBLE,
            // so it keeps its space. No click listeners are attached, so the action views
            // stay inert.
            if (user.isForbid()) {
                Glide.with(this.getContext()).load(R.drawable.img_user_head_02c5).into(this.imgUserHead);
                this.tvName.setText(user.getNickName());
                if (user.getGenderEnum().isUnKnow()) {
                    this.imgSex.setVisibility(View.GONE);
                } else {
                    this.imgSex.setVisibility(View.VISIBLE);
                    this.imgSex.setImageResource(user.getGenderEnum().isMen() ? R.drawable.img_sex_0220 : R.drawable.img_sex_0221);
                }
                this.tvUserDesc.setVisibility(View.VISIBLE);
                this.tvUserDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                this.tvUserDesc.setPadding(0, ScreenUtils.dpToPx(55.0f), 0, ScreenUtils.dpToPx(74.0f));
                this.tvUserDesc.setText("\u8be5\u7528\u6237\u6d89\u5acc\u8fdd\u89c4\u5df2\u88ab\u5c01\u7981");
                this.lyInfo.setVisibility(View.GONE);
                this.cpViewPager.setVisibility(View.GONE);
                this.lyVInfo.setVisibility(View.GONE);
                this.lyIcon.setVisibility(View.GONE);
                this.tvReport.setVisibility(View.INVISIBLE);
                return false;
            }
            // From here on only non-forbidden users are handled. The avatar becomes clickable so
            // onClick can open the full profile.
            GlideImageEngine.getInstance().loadUrlImage(this.getContext(), user.getAvatarUrl(), this.imgUserHead);
            this.imgUserHead.setOnClickListener(this);
            this.tvName.setText(user.getNickName());
            if (user.getGenderEnum().isUnKnow()) {
                this.imgSex.setVisibility(View.GONE);
            } else {
                this.imgSex.setVisibility(View.VISIBLE);
                this.imgSex.setImageResource(user.getGenderEnum().isMen() ? R.drawable.img_sex_0220 : R.drawable.img_sex_0221);
            }
            // With no medal info, the else branch below hides both the certification row and the
            // medal strip.
            if (roomUserResponse.getMedals_info() != null && roomUserResponse.getMedals_info().size() > 0) {
                final List<UserMedalMedal> medals = new ArrayList<>();
                UserMedalMedal certifiedMedal = null;
                // type 5 is shown in the certification row, type 10 and expired medals are not listed
                for (UserMedalMedal medal : roomUserResponse.getMedals_info()) {
                    // If several type 5 medals exist, the last one in the list wins.
                    if (medal.getMedalType() == 5) {
                        certifiedMedal = medal;
                    }
                    // A medal needs a positive id. An expiry of 0 or less counts as never
                    // expiring, and the millisecond clock is divided by 1000 to compare in
                    // seconds. Example: with now at 1000 s, an expiry of 900 is dropped, while
                    // 1000 or 0 is kept.
                    if (medal.getMedalID() > 0 && medal.getMedalType() != 10 && medal.getMedalType() != 5
                            && (medal.getExprieTimeUnix() <= 0L
                            || medal.getExprieTimeUnix() >= System.currentTimeMillis() / 1000L)) {
                        medals.add(medal);
                    }
                }
                if (certifiedMedal == null) {
                    this.lyVInfo.setVisibility(View.GONE);
                } else {
                    this.lyVInfo.setVisibility(View.VISIBLE);
                    GlideImageEngine.getInstance().loadImage(this.getContext(), certifiedMedal.getMiddleImg(), this.imgUserV);
                    this.tvCardId.setText(String.format("\u55e8\u76ae\u8ba4\u8bc1\uff1a%s", certifiedMedal.getMedalSource()));
                }
                if (medals.size() > 0) {
                    this.lyIcon.setVisibility(View.VISIBLE);
                    // Sets up a horizontal strip. The anonymous adapter reads the local medals
                    // list built above, one icon per entry.
                    this.lyIcon.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false));
                    this.lyIcon.setAdapter(new RecyclerView.Adapter<OnLineUserAdapter.MedalViewHolder>(){

                        @Override
                        public OnLineUserAdapter.MedalViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                            return new OnLineUserAdapter.MedalViewHolder(LayoutInflater.from(HallUserDetailDialog.this.getContext()).inflate(R.layout.item_hall_user_detail, viewGroup, false));
                        }

                        @Override
                        public void onBindViewHolder(OnLineUserAdapter.MedalViewHolder medalViewHolder, int position) {
                            GlideImageEngine.getInstance().loadUrlImage(HallUserDetailDialog.this.getContext(), medals.get(position).getMiddleImg(), medalViewHolder.icon);
                        }

                        @Override
                        public int getItemCount() {
                            return medals.size();
                        }
                    });
                } else {
                    this.lyIcon.setVisibility(View.GONE);
                }
            } else {
                this.lyVInfo.setVisibility(View.GONE);
                this.lyIcon.setVisibility(View.GONE);
            }
            if (user.getIsLiang() == 1) {
                // Only the value 1 adds the start drawable. Otherwise tvHotId keeps whatever
                // drawable the layout gives it.
                this.tvHotId.setCompoundDrawablesRelativeWithIntrinsicBounds(this.getResources().getDrawable(R.drawable.set_compound_drawables_relative_with_int_09db), null, null, null);
            }
            this.tvHotId.setText(String.format("ID\uff1a%d", user.getDisplayId()));
            this.tvFanCount.setText(String.format("\u7c89\u4e1d\uff1a%d", roomUserResponse.getDetail().getFans_count()));
            float distance = roomUserResponse.getDetail().getDistance();
            // A distance of 0 or less shows fixed hidden-location text. Otherwise it shows two
            // decimals, so 3.456 becomes "3.46km".
            this.tvLocation.setText(distance <= 0.0f ? "\u9690\u85cf\u4f4d\u7f6e" : String.format("%.2fkm", distance));
            // A null or empty signature hides the description line entirely.
            if (TextUtils.isEmpty(user.getAutograph())) {
                this.tvUserDesc.setVisibility(View.GONE);
            } else {
                this.tvUserDesc.setVisibility(View.VISIBLE);
                this.tvUserDesc.setText(user.getAutograph());
            }
            // Builds up to three relationship cards in the fixed order type 1, 2, 3. Each is added
            // only when that partner exists and has a positive user id.
            ArrayList<UserDetailCpModel> cpModels = new ArrayList<>();
            if (roomUserResponse.getDetail().getCp_user() != null && roomUserResponse.getDetail().getCp_user().getUserId() > 0) {
                cpModels.add(new UserDetailCpModel(1, user, roomUserResponse.getDetail().getCp_user(), roomUserResponse.getDetail().getCp_item()));
            }
            if (roomUserResponse.getDetail().getSidang_user() != null && roomUserResponse.getDetail().getSidang_user().getUserId() > 0) {
                cpModels.add(new UserDetailCpModel(2, user, roomUserResponse.getDetail().getSidang_user(), roomUserResponse.getDetail().getSidang_level()));
            }
            if (roomUserResponse.getDetail().getGuimi_user() != null && roomUserResponse.getDetail().getGuimi_user().getUserId() > 0) {
                cpModels.add(new UserDetailCpModel(3, user, roomUserResponse.getDetail().getGuimi_user(), roomUserResponse.getDetail().getGuimi_level()));
            }
            if (cpModels.size() > 0) {
                ViewUtils.setViewVisible(this.cpViewPager, true);
                // The card adapter receives the viewed user's id and this dialog's child fragment
                // manager.
                BaseRecyclerAdapter cardAdapter = new UserDetailCardAdapter(this.userId, this.getChildFragmentManager());
                this.cpViewPager.setIntervalRatio(0.74f);
                // setLoop is called only with two or more cards. A single card is shown without
                // it.
                if (cpModels.size() > 1) {
                    this.cpViewPager.setLoop();
                }
                this.cpViewPager.setMaxScaleY(0.8f);
                this.cpViewPager.setAdapter(cardAdapter);
                cardAdapter.setItemsAndNotify(cpModels);
            } else {
                ViewUtils.setViewVisible(this.cpViewPager, false);
            }
            // Shows the total received-gift count from the detail, independent of how many gift
            // icons are filled below.
            this.tvUserGiftCount.setText(String.format("\u5171\u70b9\u4eae%d\u6b3e\u793c\u7269", roomUserResponse.getDetail().getReceive_gift_count()));
            if (roomUserResponse.getGifts() != null) {
                CircleImageView[] giftIcons = new CircleImageView[]{this.imgGift1, this.imgGift2, this.imgGift3};
                TextView[] giftNums = new TextView[]{this.tvGiftNum1, this.tvGiftNum2, this.tvGiftNum3};
                // At most three slots are filled. With five gifts n is 3. With two gifts the third
                // icon and count keep their layout state.
                int n = Math.min(roomUserResponse.getGifts().size(), 3);
                this.gifts = new ArrayList<>();
                this.gifts.addAll(roomUserResponse.getGifts());
                for (int i = 0; i < n; ++i) {
                    GiftInfoModel gift = roomUserResponse.getGifts().get(i);
                    // Count views are made visible only on one's own profile. For other users
                    // their text is still set, but their visibility stays as the layout defines
                    // it.
                    if (user.getUserId() == UserManager.getInstance().getUserId()) {
                        giftNums[i].setVisibility(View.VISIBLE);
                    }
                    // Counts above 999 are capped in the text: 1500 shows "x999+" and 42 shows
                    // "x42".
                    String countText = gift.getGiftCount() > 999L ? "x999+" : String.format("x%d", gift.getGiftCount());
                    giftNums[i].setText(countText);
                    GlideImageEngine.getInstance().loadImage(this.getContext(), gift.getGiftIcon(), giftIcons[i]);
                }
                // The gift wall becomes tappable only when a gift list arrived, so gifts is
                // non-null whenever onClick opens it.
                this.lyUserGift.setOnClickListener(this);
            }
            if (!user.isForbid()) {
                this.lyTargetAction.setVisibility(View.VISIBLE);
                // When the viewer already follows this user, the label shows the done state and
                // gets no click listener, so no follow request can start from it.
                if (roomUserResponse.getDetail().isIs_follow()) {
                    this.tvAttention.setText("\u5df2\u5173\u6ce8");
                    this.tvAttention.setTextColor(this.getResources().getColor(R.color.attention_done_text));
                } else {
                    this.tvAttention.setText("\u5173\u6ce8");
                    this.tvAttention.setOnClickListener(this);
                }
                this.tvPrivateMsg.setOnClickListener(this);
                this.tvMsgTag.setOnClickListener(this);
                this.tvSendGift.setOnClickListener(this);
            }
            // Runs after the action row was made visible above. On one's own profile the row
            // therefore ends up hidden, and the report icon switches to another image.
            if (user.getUserId() == UserManager.getInstance().getUserId()) {
                this.lyTargetAction.setVisibility(View.GONE);
                this.tvReport.setImageResource(R.drawable.tv_report_09d8);
            }
            this.tvReport.setOnClickListener(this);
            return true;
        }
        return false;
    }

    /**
     * Requests the profile asynchronously. Until a response is bound, the dialog shows its layout
     * defaults.
     */
    private void loadUserInfo() {
        // Ids of 0 or less are never requested. A toast is shown and the dialog closes
        // immediately.
        if (this.userId <= 0L) {
            ToastUtils.showShort("\u672a\u627e\u5230\u7528\u6237\u4fe1\u606f!");
            this.dismissNow();
            return;
        }
        RoomGetUserInfoRequest roomGetUserInfoRequest = new RoomGetUserInfoRequest();
        roomGetUserInfoRequest.setUserId(this.userId);
        ApiClient.getApi().getRoomUserInfo(roomGetUserInfoRequest).enqueue(new HttpCallback<HttpResponse<RoomUserResponse>>(){

            @Override
            public void onSuccess(HttpResponse<RoomUserResponse> response) {
                // A failed response shows the server message and leaves the dialog open and
                // unbound.
                if (!response.isSuccess()) {
                    ToastUtils.showShort(response.getMsg());
                    return;
                }
                // The response may arrive after the dialog was closed or the activity finished.
                // Binding happens only while both are still alive and showing.
                if (HallUserDetailDialog.this.getActivity() != null && !HallUserDetailDialog.this.getActivity().isFinishing() && HallUserDetailDialog.this.isShowRequested()) {
                    HallUserDetailDialog.this.bindUserInfo(response.getData());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Network errors are only logged. The dialog stays open with nothing bound.
                HappyLog.logInfoTag("getRoomUserInfo", "getRoomUserInfo failed:" + throwable.getMessage());
            }
        });
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.DialogBottomAnimation;
    }

    /**
     * Must be called before the mention action is tapped if the formType 2 request is to reach a
     * receiver.
     */
    public void setListener(ChatMessageListener chatMessageListener) {
        this.listener = chatMessageListener;
    }

    /**
     * targetUserId is the target user id and follow true means follow, false unfollow. On success both the
     * label and detailBean.is_follow are updated, so the next tap toggles the other way. Failures
     * change nothing.
     */
    private void setFollow(final long targetUserId, boolean follow, final RoomUserResponse.DetailBean detailBean) {
        if (follow) {
            UserManager.getInstance().addFollow(targetUserId, new ActionCallback(){

                @Override
                public void onSuccess() {
                    // The callback may arrive after the dialog closed. UI and state change only
                    // while the dialog is still showing.
                    if (HallUserDetailDialog.this.getActivity() != null && !HallUserDetailDialog.this.getActivity().isFinishing() && HallUserDetailDialog.this.isShowRequested()) {
                        ToastUtils.showShort("\u5173\u6ce8\u6210\u529f!");
                        if (HallUserDetailDialog.this.getContext() != null) {
                            HallUserDetailDialog.this.tvAttention.setText("\u5df2\u5173\u6ce8");
                            HallUserDetailDialog.this.tvAttention.setTextColor(HallUserDetailDialog.this.getResources().getColor(R.color.attention_done_text));
                            // Clearing the listener leaves the followed label inert, the same
                            // state bindUserInfo sets for a user who is already followed.
                            HallUserDetailDialog.this.tvAttention.setOnClickListener(null);
                        }
                        detailBean.setIs_follow(true);
                    }
                }

                @Override
                public void onFailure() {
                }
            });
        } else {
            UserManager.getInstance().removeFollow(targetUserId, 0, new ActionCallback(){

                @Override
                public void onSuccess() {
                    if (HallUserDetailDialog.this.getActivity() != null && !HallUserDetailDialog.this.getActivity().isFinishing() && HallUserDetailDialog.this.isShowRequested()) {
                        ToastUtils.showShort("\u5df2\u53d6\u6d88!");
                        if (HallUserDetailDialog.this.getContext() != null) {
                            HallUserDetailDialog.this.tvAttention.setText("\u5173\u6ce8");
                        }
                        detailBean.setIs_follow(false);
                    }
                }

                @Override
                public void onFailure() {
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id. Mention, send gift, private message and avatar taps close this
        // dialog. Follow, report and gift wall keep it open.
        switch (view.getId()) {
            case R.id.tvMsgTag: {
                // formType 1 mentions the user through the hall room service. 2 hands the nickname
                // and id to the listener. Any other value only shows a toast. The dialog closes in
                // all three cases.
                if (this.formType == 1) {
                    HallRoomService.INSTANCE.mentionUser(this.user.getNickName(), this.userId);
                } else if (this.formType == 2) {
                    if (this.listener != null && this.user != null) {
                        this.listener.onPrivateMessage(this.user.getNickName(), this.user.getUserId());
                    }
                } else {
                    ToastUtils.showShort("\u8bf7\u5347\u7ea7App\u7248\u672c\uff01");
                }
                this.dismissNow();
                break;
            }
            case R.id.send_gift_action_tv: 
            case R.id.tvSendGift: {
                // An unsupported formType returns before dismissing, so the dialog stays open
                // after the toast.
                MineGiftDialog.SendType sendType;
                if (this.formType == 1) {
                    sendType = MineGiftDialog.SendType.ROOM_HALL;
                } else if (this.formType == 2) {
                    sendType = MineGiftDialog.SendType.GROUP_TYPE;
                } else {
                    ToastUtils.showShort("\u4e0d\u652f\u6301\u7684\u9001\u793c\u7c7b\u578b\uff0c\u8bf7\u5347\u7ea7App\u7248\u672c\uff01");
                    return;
                }
                // A fresh User carrying only the avatar, id and nickname is handed to the gift
                // dialog.
                User user = new User();
                user.setAvatarUrl(this.user.getAvatarUrl());
                user.setUserId(this.user.getUserId());
                user.setNickName(this.user.getNickName());
                MineGiftDialog mineGiftDialog = new MineGiftDialog();
                mineGiftDialog.setupWithUser(sendType, user, this.groupId);
                // The gift dialog is shown on the activity's fragment manager, so the dismiss that
                // follows does not remove it.
                mineGiftDialog.showDialog(this.getActivity().getSupportFragmentManager());
                this.dismissNow();
                break;
            }
            case R.id.tvPrivateMsg: {
                // This dialog is dismissed first. The chat dialog then opens on the activity's
                // fragment manager.
                this.dismissNow();
                ChatRoomDialog.newInstance(this.user.getUserId(), this.user.getNickName(), this.user.getAvatarUrl(), false).showDialog(this.getActivity().getSupportFragmentManager());
                break;
            }
            case R.id.tvAttention: {
                // Requests the opposite of the stored is_follow flag. setFollow updates that flag
                // on success.
                this.setFollow(this.userId, !this.roomUserResponse.getDetail().isIs_follow(), this.roomUserResponse.getDetail());
                break;
            }
            case R.id.tvReport: {
                // On one's own profile the icon opens the own decoration screen instead of the
                // report screen.
                if (this.userId == UserManager.getInstance().getUserId()) {
                    IntentNavigator.openOwnDecoration(this.getActivity(), false);
                    break;
                }
                IntentNavigator.openRoomReport(this.getActivity(), 0L, this.userId, true);
                break;
            }
            case R.id.lyUserGift: {
                // The gift wall is told whether the viewer owns the profile. It is hosted by this
                // dialog's child fragment manager.
                boolean isOwnProfile = this.userId == UserManager.getInstance().getUserId();
                ChatRoomGiftWallDialog.newInstance(this.gifts, isOwnProfile).showDialog(this.getChildFragmentManager());
                break;
            }
            case R.id.img_user_head: {
                // Opens the full profile page and closes this dialog. As the last case, it needs
                // no break.
                IntentNavigator.openUserDetail(this.getActivity(), this.userId);
                this.dismissNow();
            }
        }
    }

    /**
     * Receives the mention request made from this dialog when formType is 2.
     */
    public static interface ChatMessageListener {
        public void onPrivateMessage(String nickName, long userId);
    }

}
