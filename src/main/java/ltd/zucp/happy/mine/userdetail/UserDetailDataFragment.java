/*
 * Shows one user's profile data: a horizontal strip of that user's chat rooms with a
 * scroll-progress bar, and six achievement tiles (gifts plus five medal kinds). initView resolves
 * the user id and sets up the list, then lazyLoad calls loadUserInfo, which starts two independent
 * requests; their callbacks refill roomList and call bindUserInfo, each only while the fragment is
 * still attached to a live activity. Tapping a medal tile fetches the medal lists once, caches
 * them in medalDialogModel and opens a dialog for that kind, while the gift tile uses the gifts
 * saved by bindUserInfo. The id is kept across recreation through the saved state.
 */
package ltd.zucp.happy.mine.userdetail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.LazyLoadFragment;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.chatroom.dialog.UserGifeWallDialog;
import ltd.zucp.happy.chatroom.dialog.UserMedalListDialog;
import ltd.zucp.happy.data.MedalDialogModel;
import ltd.zucp.happy.data.RoomSimpleInfo;
import ltd.zucp.happy.data.UserAchievementModel;
import ltd.zucp.happy.data.UserDetailInfoDataModel;
import ltd.zucp.happy.data.request.UserDetailInfoRequest;
import ltd.zucp.happy.data.request.UserIDRequest;
import ltd.zucp.happy.data.response.UserRoomListResponse;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.service.ChatRoomManager;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.utils.ViewUtils;
import ltd.zucp.happy.view.ListDividerItemDecoration;

public class UserDetailDataFragment extends LazyLoadFragment {

    /**
     * Shared by the adapter and the item click handler: the click maps the tapped position back
     * into this list, so the list is cleared and refilled in place rather than replaced.
     */
    private List<RoomSimpleInfo> roomList = new ArrayList<>();
    private UserDetailChatRoomListAdapter chatRoomAdapter;
    @BindView(R.id.chat_room_rc)
    RecyclerView chat_room_rc;
    @BindView(R.id.v_progress)
    View vProgress;
    @BindView(R.id.layout_progress)
    RelativeLayout layoutProgress;

    @BindView(R.id.seize_seat)
    View seizeSeat;

    @BindView(R.id.gift_medal_image)
    ImageView giftMedalImage;
    @BindView(R.id.gift_medal_title_tv)
    TextView giftMedalTitleTv;

    @BindView(R.id.authentication_medal_image)
    ImageView authenticationMedalImage;
    @BindView(R.id.authentication_medal_title_tv)
    TextView authenticationMedalTitleTv;

    @BindView(R.id.wealth_medal_image)
    ImageView wealthMedalImage;
    @BindView(R.id.wealth_medal_title_tv)
    TextView wealthMedalTitleTv;

    @BindView(R.id.charm_medal_image)
    ImageView charmMedalImage;
    @BindView(R.id.charm_medal_title_tv)
    TextView charmMedalTitleTv;

    @BindView(R.id.celebrate_medal_image)
    ImageView celebrateMedalImage;
    @BindView(R.id.celebrate_medal_title_tv)
    TextView celebrateMedalTitleTv;

    @BindView(R.id.skill_medal_image)
    ImageView skillMedalImage;
    @BindView(R.id.skill_medal_title_tv)
    TextView skillMedalTitleTv;


    /**
     * Null until the first medal tile tap loads it; after that, every tap reuses the cached lists
     * without a new request.
     */
    private MedalDialogModel medalDialogModel;
    /**
     * Set by bindUserInfo; the gift tile does nothing while this is null or empty.
     */
    private List<GiftInfoModel> gifts;

    /**
     * Zero means no user is known, and loadUserInfo and onClick both do nothing while it is zero.
     */
    private long uid;

    private void refreshData() {
        loadUserInfo();
    }

    /**
     * type picks the medal list: 1 wealth (getCaifu), 2 charm (getMeili), 3 authentication
     * (getDav), 4 celebrate (getActive), 5 skill (getCaiyi), matching the numbers onClick passes.
     * With no cached model it only starts the request, and the callback calls this method again
     * with the same type, which then takes the cached branch. The guard at the top runs on both
     * passes, so a reply that arrives after the activity has gone opens no dialog.
     */
    private void showMedalDialog(int type) {
        FragmentActivity mActivity = getActivity();
        if (mActivity == null || mActivity.isFinishing() || this.isDetached()) {
            return;
        }
        if (medalDialogModel == null) {
            // UserIDRequest carries the profile's uid, so the medal lists belong to the user being
            // viewed, not to the signed-in one.
            ApiClient.getApi().getMedalDialogList(new UserIDRequest(uid))
                    .enqueue(new HttpCallback2<MedalDialogModel>() {
                        @Override
                        protected void onFinish() {

                        }

                        @Override
                        public void onData(MedalDialogModel data) {
                            medalDialogModel = data;
                            showMedalDialog(type);
                        }
                    });
        } else {
            switch (type) {
                case 1:
                    if (medalDialogModel.getCaifu() != null && medalDialogModel.getCaifu().size() > 0) {
                        // A non-empty list opens the dialog and re-enables the tile that onClick
                        // disabled before calling this method.
                        UserMedalListDialog.newInstanceWithMedals((ArrayList) medalDialogModel.getCaifu(), 1).showDialog(getChildFragmentManager());
                        wealthMedalImage.setEnabled(true);
                    }
                    break;
                case 2:
                    if (medalDialogModel.getMeili() != null && medalDialogModel.getMeili().size() > 0) {
                        UserMedalListDialog.newInstanceWithMedals((ArrayList) medalDialogModel.getMeili(), 2).showDialog(getChildFragmentManager());
                        charmMedalImage.setEnabled(true);
                    }
                    break;
                case 3:
                    if (medalDialogModel.getDav() != null && medalDialogModel.getDav().size() > 0) {
                        UserMedalListDialog.newInstanceWithMedals((ArrayList) medalDialogModel.getDav(), 3).showDialog(getChildFragmentManager());
                        authenticationMedalImage.setEnabled(true);
                    }
                    break;
                case 4:
                    if (medalDialogModel.getActive() != null && medalDialogModel.getActive().size() > 0) {
                        UserMedalListDialog.newInstanceWithMedals((ArrayList) medalDialogModel.getActive(), 4).showDialog(getChildFragmentManager());
                        celebrateMedalImage.setEnabled(true);
                    }
                    break;
                case 5:
                    if (medalDialogModel.getCaiyi() != null && medalDialogModel.getCaiyi().size() > 0) {
                        UserMedalListDialog.newInstanceWithMedals((ArrayList) medalDialogModel.getCaiyi(), 5).showDialog(getChildFragmentManager());
                        skillMedalImage.setEnabled(true);
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * The id goes into the arguments so it survives fragment recreation, and initView reads it
     * back under the key "uid".
     */
    public static UserDetailDataFragment newInstance(long uid) {
        Bundle args = new Bundle();
        args.putLong("uid", uid);
        UserDetailDataFragment fragment = new UserDetailDataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_detail_data;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        // An id in the arguments replaces the one onCreate restored from saved state. When the
        // arguments are absent or hold 0, the id comes from the host activity if that host is a
        // UserDetailActivity.
        if (getArguments() != null) {
            uid = getArguments().getLong("uid", 0);
        }
        if (uid == 0) {
            FragmentActivity mActivity = getActivity();
            if (mActivity instanceof UserDetailActivity) {
                uid = ((UserDetailActivity) mActivity).getDetailUserId();
            }
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        // Puts 8 dp of black spacing between rooms, in the same horizontal direction as the layout
        // manager.
        final ListDividerItemDecoration decoration = new ListDividerItemDecoration(getActivity(), RecyclerView.HORIZONTAL, ScreenUtils.dpToPx(8.0F), getResources().getColor(R.color.black));
        chat_room_rc.addItemDecoration(decoration);
        chat_room_rc.setLayoutManager(manager);

        chatRoomAdapter = new UserDetailChatRoomListAdapter();
        chatRoomAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes roomList directly; this works because the adapter is given this
                // same list in both places it is filled.
                ChatRoomManager.enterRoom(getActivity(), roomList.get(position).getRid(), new String[0]);
            }
        });
        chatRoomAdapter.setItemsAndNotify(roomList);
        chat_room_rc.setAdapter(chatRoomAdapter);

        chat_room_rc.setNestedScrollingEnabled(false);
        // The seize-seat view is shown only when the profile belongs to someone other than the
        // signed-in user.
        ViewUtils.setViewVisible(seizeSeat, uid != UserManager.getInstance().getUserId());
    }

    @Override
    public void lazyLoad() {
        refreshData();
    }

    /**
     * Starts the room-list and detail requests together. They can finish in either order and
     * update separate views, so neither waits for the other.
     */
    public void loadUserInfo() {
        if (uid == 0) {
            return;
        }

        ApiClient.getApi().getUserRoomList(new UserIDRequest(uid))
                .enqueue(new HttpCallback2<UserRoomListResponse>() {
                    @Override
                    public void onData(UserRoomListResponse response) {
                        FragmentActivity mActivity = getActivity();
                        // Callbacks can arrive after the user has left, so views are touched only
                        // while the activity is alive and the fragment is attached.
                        if (mActivity != null && !mActivity.isFinishing() && !UserDetailDataFragment.this.isDetached()) {
                            roomList.clear();
                            roomList.addAll(response.getRoom());
                            if (chatRoomAdapter != null) {
                                chatRoomAdapter.setItemsAndNotify(roomList);
                            }
                            if (response.getRoom().size() > 2) {
                                chat_room_rc.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                    @Override
                                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                        super.onScrollStateChanged(recyclerView, newState);
                                    }

                                    @Override
                                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                        super.onScrolled(recyclerView, dx, dy);
                                        int rangeLength = recyclerView.computeHorizontalScrollRange();//水平滚动范围（全部长度）
                                        int length = recyclerView.computeHorizontalScrollExtent();//水平滚动条长度（当前显示给用户的长度）
                                        int hScrollLength = recyclerView.computeHorizontalScrollOffset();//水平滚动条已滑动的偏移量
                                        HappyLog.logDebug("全长度:" + rangeLength + "\n当前显示的长度：" + length + "\n已滑动的偏移量：" + hScrollLength);
                                        // Example: a range of 1000 px, an extent of 400 and an
                                        // offset of 300 leave 600 px off screen, for a rate of
                                        // 0.5. With a 100 px track and a 40 px thumb the thumb can
                                        // move 60 px, so it is shifted 30 px, and at the far right
                                        // it sits at the track's end.
                                        float offScreenDistance = rangeLength - length;//屏幕外的长度
                                        float scrollRate = (float) (hScrollLength * 1.0) / offScreenDistance;//滑动了的比例
                                        int progressLength = layoutProgress.getWidth() - vProgress.getWidth();//滑动范围
                                        float viewTranslateLen = scrollRate * progressLength;
                                        vProgress.setTranslationX(viewTranslateLen);
                                        HappyLog.logDebug("\n屏幕外的长度：" + offScreenDistance + "\n滑动比例:" + scrollRate + "\n可滑动范围：" + progressLength + "\nview偏移：" + viewTranslateLen);
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    protected void onFinish() {

                    }
                });

        ApiClient.getApi().getUserDetailInfo(new UserDetailInfoRequest(uid))
                .enqueue(new HttpCallback2<UserDetailInfoDataModel>() {
                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    public void onData(UserDetailInfoDataModel value) {
                        FragmentActivity mActivity = getActivity();
                        if (mActivity != null && !mActivity.isFinishing() && !UserDetailDataFragment.this.isDetached()) {
                            // A null body leaves the tiles as they were.
                            if (value == null) return;
                            bindUserInfo(value);
                        }
                    }
                });
    }

    @OnClick({R.id.gift_medal_image, R.id.authentication_medal_image, R.id.wealth_medal_image, R.id.charm_medal_image, R.id.celebrate_medal_image, R.id.skill_medal_image})
    public void onClick(View view) {
        if (uid == 0) return;
        switch (view.getId()) {
            case R.id.gift_medal_image:
                if (gifts == null || gifts.size() == 0) {
                    return;
                }
                // The second argument tells the gift wall whether the viewer is looking at their
                // own profile.
                UserGifeWallDialog.newInstanceWithGifts((ArrayList<GiftInfoModel>) gifts, uid == UserManager.getInstance().getUserId()).showDialog(getChildFragmentManager());
                break;
            case R.id.authentication_medal_image:
                // Each medal tile is disabled before showMedalDialog is called, so further taps
                // are not delivered while its request is pending; showMedalDialog enables the tile
                // again when it opens the dialog.
                authenticationMedalImage.setEnabled(false);
                showMedalDialog(3);
                break;
            case R.id.wealth_medal_image:
                wealthMedalImage.setEnabled(false);
                showMedalDialog(1);
                break;
            case R.id.charm_medal_image:
                charmMedalImage.setEnabled(false);
                showMedalDialog(2);
                break;
            case R.id.celebrate_medal_image:
                celebrateMedalImage.setEnabled(false);
                showMedalDialog(4);
                break;
            case R.id.skill_medal_image:
                skillMedalImage.setEnabled(false);
                showMedalDialog(5);
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the id saved in onSaveInstanceState. initView may still replace it from the
        // arguments.
        if (savedInstanceState != null) {
            uid = savedInstanceState.getLong("uid", 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved so that onCreate can restore an id that came from the activity rather than from
        // the arguments.
        outState.putLong("uid", uid);
        super.onSaveInstanceState(outState);
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    @Override
    public Fragment getFragment() {
        return null;
    }

    /**
     * Runs from the detail callback. Each medal tile gets its icon and caption when its info
     * object is present, and otherwise falls back to the default medal image; the skill and
     * celebrate tiles also need a positive count. gifts is stored first because the gift tile's
     * click handler reads it later.
     */
    private void bindUserInfo(UserDetailInfoDataModel result) {
        gifts = result.getGifts();
        // 成就
        UserAchievementModel achievementModel = result.getChengjiu();
        // 财富等级
        if (achievementModel.getCaifu_info() != null) {
            GlideImageEngine.getInstance().loadImage(getActivity(), achievementModel.getCaifu_info().getMedal_img(), wealthMedalImage);
            wealthMedalTitleTv.setText("财富等级达到" + achievementModel.getCaifu_info().getMedal_level() + "级");
        } else {
            wealthMedalImage.setImageResource(R.drawable.img_default_medal);
        }

        // 魅力等级
        if (achievementModel.getMeili_info() != null) {
            GlideImageEngine.getInstance().loadImage(getActivity(), achievementModel.getMeili_info().getMedal_img(), charmMedalImage);
            charmMedalTitleTv.setText("魅力等级达到" + achievementModel.getMeili_info().getMedal_level() + "级");
        } else {
            charmMedalImage.setImageResource(R.drawable.img_default_medal);
        }

        // 认证数量
        if (achievementModel.getRenzheng_info() != null) {
            GlideImageEngine.getInstance().loadImage(getActivity(), achievementModel.getRenzheng_info().getMedal_img(), authenticationMedalImage);
            // This caption uses the count from getRenzheng_count rather than a medal level.
            authenticationMedalTitleTv.setText("共获得" + achievementModel.getRenzheng_count() + "项认证");
        } else {
            authenticationMedalImage.setImageResource(R.drawable.img_default_medal);
        }

        // 才艺勋章
        if (achievementModel.getCaiyi_info() != null && achievementModel.getCaiyi_count() > 0) {
            GlideImageEngine.getInstance().loadImage(getActivity(), achievementModel.getCaiyi_info().getMedal_img(), skillMedalImage);
            skillMedalTitleTv.setText("获得" + achievementModel.getCaiyi_count() + "个才艺勋章");
        } else {
            skillMedalImage.setImageResource(R.drawable.img_default_medal);
        }

        // 活动勋章
        if (achievementModel.getHuodong_info() != null && achievementModel.getHuodong_count() > 0) {
            GlideImageEngine.getInstance().loadImage(getActivity(), achievementModel.getHuodong_info().getMedal_img(), celebrateMedalImage);
            celebrateMedalTitleTv.setText("获得" + achievementModel.getHuodong_count() + "个活动勋章");
        } else {
            celebrateMedalImage.setImageResource(R.drawable.img_default_medal);
        }

        // 点亮的礼物
        if (gifts != null && gifts.size() > 0) {
            // The first gift's icon stands for the whole set, and the caption shows how many gifts
            // there are.
            GlideImageEngine.getInstance().loadImage(getActivity(), result.getGifts().get(0).getGiftIcon(), giftMedalImage);
            giftMedalTitleTv.setText("共点亮" + result.getGifts().size() + "款礼物");
        } else {
            giftMedalImage.setImageResource(R.drawable.img_default_medal);
        }
    }
}
