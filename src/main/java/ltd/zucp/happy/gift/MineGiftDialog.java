/*
 * Shows a bottom-sheet gift picker whose tabs each host a gift fragment, tracks which recipients
 * and what count are chosen, and hands the send to the fragment of the visible tab. A caller
 * configures it with one of the setupWith methods, which set the send type, the recipients and the
 * room, and rebuild the chosen ids through resetSelection. onViewCreated then builds the
 * presenter, the tabs and the recipient strip, and applies the send type to the bottom bar. The
 * send button runs sendGift, which turns the chosen ids into a list and calls sendGift on the
 * visible tab's fragment when it implements GiftSendListener; balances reported to the dialog are
 * pushed to every tab fragment.
 */
package ltd.zucp.happy.gift;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseFragment;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.base.PageStateAdapter;
import ltd.zucp.happy.chatroom.dialog.GiftConfirmDialog;
import ltd.zucp.happy.data.NormalTagModel;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.request.GiveGiftRequest;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.PreferenceStore;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.utils.ViewUtils;
import ltd.zucp.happy.view.ListDividerItemDecoration;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class MineGiftDialog extends BindingDialogFragment implements GiftTabView {

    /**
     * Send context. Its value goes to the tab fragment on every send and to the type-3 tab's
     * factory. ROOM_TYPE, ROOM_SELECT_TYPE and GROUP_TYPE rebuild the chosen ids from the strip in
     * resetSelection, while CHAT_TYPE and ROOM_HALL keep only the first user.
     */
    public enum SendType {
        CHAT_TYPE(4),
        ROOM_SELECT_TYPE(5),
        ROOM_TYPE(3),
        ROOM_HALL(18),
        GROUP_TYPE(52);

        int value;

        SendType(int value) {
            this.value = value;
        }
    }

    @BindView(R.id.indicator_view)
    MagicIndicator indicatorView;
    @BindView(R.id.view_pager_gift)
    ViewPager2 viewPager2;
    @BindView(R.id.send_gift_tv)
    TextView sendGiftTv;
    @BindView(R.id.select_all_user)
    RadioButton selectAllUser;
    @BindView(R.id.gift_selected_gift_number)
    TextView selectGiftNum;
    @BindView(R.id.select_room_user_layout)
    ConstraintLayout roomUserChooseView;
    @BindView(R.id.gift_title_view)
    ConstraintLayout giftTitle;
    @BindView(R.id.gift_title_url)
    ImageView giftTitleUrl;
    @BindView(R.id.gift_title_icon)
    ImageView giftTitleIcon;
    @BindView(R.id.gift_title_name)
    TextView giftTitleName;
    @BindView(R.id.gift_title_intro)
    TextView giftTitleIntro;

    /**
     * Built lazily by getGiftNumPopWindow on first use and then reused for the life of the dialog.
     */
    private GiftNumPopWindow giftNumPopWindow;
    private GiftListPresenter presenter;

    /**
     * tagModels holds one entry per visible page, in page order. fragmentMap holds the same
     * fragments keyed by tag type (1 to 4), not by position: when the type-3 tab is absent,
     * position 2 holds type 4, so lookups always go through tagModels first.
     */
    private List<NormalTagModel> tagModels = new ArrayList<>(4);
    private SparseArray<BaseFragment> fragmentMap = new SparseArray<>(4);
    private PageStateAdapter pagerAdapter;

    private SendType sendType = SendType.CHAT_TYPE;
    private long roomId;

    /**
     * selectedUsers is the set of possible recipients shown in the strip. selectedUserIds is the
     * subset chosen for the next send, kept free of duplicates by a contains check before each
     * add.
     */
    private SparseArray<User> selectedUsers = new SparseArray<>();
    private List<Long> selectedUserIds = new ArrayList<>();

    private SelectRoomUserAdapter roomUserAdapter;

    /**
     * giftNum is the count sent with a gift; -1 stands for the "all" pick from the pop-up.
     * titleAmount is the money of the last header shown for the visible tab, and only sendGift
     * reads it.
     */
    private long userMoney = 0;
    private int giftNum = 1;
    private long titleAmount = 0;

    private GiftNumPopWindow getGiftNumPopWindow() {
        if (giftNumPopWindow == null) {
            giftNumPopWindow = new GiftNumPopWindow(getActivity());
            // A pick of 0 is the "all" option, stored as -1 and shown as "all". Any other pick is
            // stored and shown as it is.
            giftNumPopWindow.setListener(num -> {
                if (num == 0) {
                    giftNum = -1;
                    setGiftNumText("all");
                } else {
                    giftNum = num;
                    setGiftNumText(String.valueOf(num));
                }
            });
        }
        return giftNumPopWindow;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_gift;
    }

    private void initIndicator() {
        final CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // With adjust mode off, the titles keep their own widths and scroll instead of sharing the
        // bar evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tagModels == null ? 0 : tagModels.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FE4371"));
                simplePagerTitleView.setText(tagModels.get(index).getName());
                // Tab clicks are the only way to change page, since setUserInputEnabled(false) in
                // initViewPager turns off swiping.
                simplePagerTitleView.setOnClickListener(v -> viewPager2.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // With zero line width and height the indicator draws no visible line, so the
                // selected tab shows only through its title color.
                indicator.setLineWidth(ScreenUtils.dpToPx(0));
                indicator.setLineHeight(ScreenUtils.dpToPx(0));
                return indicator;
            }
        });
        indicatorView.setNavigator(commonNavigator);
    }

    private void refreshSendView() {
        // Returns early until the views are bound, so setupWith calls made before the view exists
        // change only state; onViewCreated runs this again once the views are there.
        if (selectGiftNum == null) {
            return;
        }
        selectGiftNum.setText(String.valueOf(giftNum));
        userMoneyTv.setText(String.valueOf(userMoney));
        // GROUP_TYPE also starts with select-all checked, matching setupWithUsers, which chooses
        // every user for that type.
        if (sendType == SendType.ROOM_TYPE || sendType == SendType.GROUP_TYPE) {
            //聊天房送礼
            roomUserChooseView.setVisibility(View.VISIBLE);
            selectAllUser.setText("全选");
            selectAllUser.setVisibility(View.VISIBLE);
            // 默认全选
            if (sendType == SendType.GROUP_TYPE) {
                selectAllUser.setChecked(true);
            }
        } else if (sendType == SendType.ROOM_SELECT_TYPE || sendType == SendType.ROOM_HALL) {
            roomUserChooseView.setVisibility(View.VISIBLE);
            selectAllUser.setVisibility(View.GONE);
        } else {
            //个人私聊
            roomUserChooseView.setVisibility(View.GONE);
        }
        final GiftListPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.loadGiftDi();
        }
    }

    /**
     * Rebuilds the tabs from scratch for each new view. Tags 1, 2 and 4 are always added, and tag
     * 3 only when the signed-in user's action model allows either of its two flags. Tags and
     * fragments are added in the same order, so page position i matches tagModels.get(i).
     */
    private void initViewPager() {
        tagModels.clear();
        fragmentMap.clear();
        final ArrayList<BaseFragment> fragments = new ArrayList<>();
        tagModels.add(new NormalTagModel(1, "经典"));
        tagModels.add(new NormalTagModel(2, "表白"));
        final GiftListFragment giftListFragment = GiftListFragment.newInstance();
        fragments.add(giftListFragment);
        fragmentMap.put(1, giftListFragment);

        final ExpressGiftFragment expressGiftFragment = ExpressGiftFragment.Factory.create();
        fragments.add(expressGiftFragment);
        fragmentMap.put(2, expressGiftFragment);

        if (UserManager.getInstance().getActionShowModel().getCanShow5() || UserManager.getInstance().getActionShowModel().getCanShow6()) {
            tagModels.add(new NormalTagModel(3, "幸运"));
            final BoxGiftFragment boxGiftFragment = BoxGiftFragment.newInstance(sendType.value);
            fragments.add(boxGiftFragment);
            fragmentMap.put(3, boxGiftFragment);
        }

        tagModels.add(new NormalTagModel(4, "背包"));
        final PkgGiftFragment pkgGiftFragment = PkgGiftFragment.newInstance();
        fragments.add(pkgGiftFragment);
        fragmentMap.put(4, pkgGiftFragment);

        pagerAdapter = new PageStateAdapter(this, fragments);
        viewPager2.setAdapter(pagerAdapter);
        viewPager2.setUserInputEnabled(false);
        initIndicator();
        // The MagicIndicator is not attached to the ViewPager2, so each page event is forwarded to
        // it by hand.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                indicatorView.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The header background and link icon follow the new tab's type; any type other
                // than 2, 3 and 4 gets the type-1 look.
                switch (tagModels.get(position).getType()) {
                    case 2:
                        giftTitle.setBackgroundResource(R.drawable.ic_gift_bottom_biaobai_bg);
                        giftTitleUrl.setImageResource(R.drawable.ic_gift_bottom_title_go);
                        break;
                    case 3:
                        giftTitle.setBackgroundResource(R.drawable.ic_gift_bottom_xingyun_bg);
                        giftTitleUrl.setImageResource(R.drawable.ic_gift_bottom_title_hover);
                        break;
                    case 4:
                        giftTitle.setBackgroundResource(R.drawable.ic_gift_bottom_bag_bg);
                        giftTitleUrl.setImageResource(R.drawable.ic_gift_bottom_title_bag);
                        break;
                    default:
                        giftTitle.setBackgroundResource(R.drawable.ic_gift_bottom_jingdian_bg);
                        giftTitleUrl.setImageResource(R.drawable.ic_gift_bottom_title_left_go);
                        break;
                }
                // The count goes back to 1 on every tab change, so a count chosen on one tab,
                // "all" included, never carries over to another.
                giftNum = 1;
                setGiftNumText("1");
                indicatorView.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                indicatorView.onPageScrollStateChanged(state);
            }
        });

        // Private chat has no recipient strip. The adapter is built once; each new view's strip
        // gets it, and later calls only refresh its users.
        if (sendType != SendType.CHAT_TYPE) {
            //有房间能力
            if (roomUserAdapter == null) {
                // Each edit callback changes selectedUserIds, then sets select-all to whether the
                // chosen count equals the strip's user count. isUserChecked reports membership so
                // the adapter can draw each item's state.
                roomUserAdapter = new SelectRoomUserAdapter(new SelectRoomUserAdapter.OnUserCheckListener() {
                    @Override
                    public void onUserChecked(long userId) {
                        // A long argument cannot match remove(int), so it is boxed and removed by
                        // value, not by index.
                        selectedUserIds.remove(userId);
                        selectAllUser.setChecked(selectedUserIds.size() == selectedUsers.size());
                    }

                    @Override
                    public boolean isUserChecked(long userId) {
                        return selectedUserIds.contains(userId);
                    }

                    @Override
                    public void onUserUnchecked(long userId) {
                        if (!selectedUserIds.contains(userId)) {
                            selectedUserIds.add(userId);
                        }
                        selectAllUser.setChecked(selectedUserIds.size() == selectedUsers.size());
                    }
                });
                roomUserAdapter.setShowNickName(sendType == SendType.GROUP_TYPE);
            }
            userSelectRc.setAdapter(roomUserAdapter);
            // The layout manager and divider belong to the newly bound RecyclerView, so they are
            // set again for each view even when the adapter is reused.
            userSelectRc.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            userSelectRc.addItemDecoration(new ListDividerItemDecoration(getActivity(), LinearLayoutManager.HORIZONTAL, ScreenUtils.dpToPx(14), 0));
            roomUserAdapter.setUsers(selectedUsers);
        }
    }

    /**
     * Zeroes the balance, resets the count to 1 and rebuilds selectedUserIds for the send type.
     * ROOM_TYPE and GROUP_TYPE start with none (setupWithUsers fills GROUP_TYPE afterwards),
     * ROOM_SELECT_TYPE starts with every strip user, and any other type starts with the first
     * user, if there is one. For example, three strip users give three ids in ROOM_SELECT_TYPE but
     * one in ROOM_HALL.
     */
    private void resetSelection() {
        userMoney = 0L;
        giftNum = 1;
        if (sendType == SendType.ROOM_TYPE || sendType == SendType.ROOM_SELECT_TYPE || sendType == SendType.GROUP_TYPE) {
            selectedUserIds.clear();
            // The adapter exists only after a view was created for a non-chat type, so before that
            // only the ids change.
            if (roomUserAdapter != null) {
                roomUserAdapter.setUsers(selectedUsers);
            }

            if (sendType == SendType.ROOM_SELECT_TYPE) {
                if (selectedUsers.size() > 0) {
                    for (int i = 0; i < selectedUsers.size(); i++) {
                        selectedUserIds.add(selectedUsers.valueAt(i).getUserId());
                    }
                }
            }
        } else {
            selectedUserIds.clear();
            if (selectedUsers.size() > 0) {
                selectedUserIds.add(selectedUsers.valueAt(0).getUserId());
            }
        }
        refreshSendView();
    }

    private void sendGift() {
        if (selectedUserIds.size() <= 0) {
            ToastUtils.showShort("请选择赠送玩家");
            return;
        }

        // With several chosen, ids is rebuilt in the order of selectedUsers, and any chosen id not
        // in selectedUsers is left out. With one chosen, the chosen list itself is passed, which
        // is how setupWithUserId's lone id still goes out even though selectedUsers is empty.
        // hasSelf records whether the signed-in user is among the recipients.
        List<Long> ids;
        boolean hasSelf;
        if (selectedUserIds.size() > 1) {
            // 但转换成单独发送列表
            ids = new ArrayList<>();
            hasSelf = false;
            for (int i = 0; i < selectedUsers.size(); i++) {
                final Long userId = selectedUsers.valueAt(i).getUserId();
                if (selectedUserIds.contains(userId)) {
                    if (userId == UserManager.getInstance().getUserId()) {
                        hasSelf = true;
                    }
                    ids.add(userId);
                }
            }
        } else {
            ids = selectedUserIds;
            hasSelf = selectedUserIds.contains(UserManager.getInstance().getUserId());
        }
        final int currentItem = viewPager2.getCurrentItem();
        final NormalTagModel tagModel = tagModels.get(currentItem);
        int tagType = tagModel.getType();
        // The fragment is found by the visible tab's type, since fragmentMap is keyed by type, not
        // by position.
        final Fragment fragment = fragmentMap.get(tagType);
        if (fragment instanceof GiftSendListener) {
            // The last argument is 1 only in ROOM_TYPE with every strip user sent to: 3 strip
            // users and 3 ids give 1, while 3 and 2 give 0. On the type-3 tab, once a header
            // amount of at least 10000 was shown, the send goes out directly with no self-gift
            // check.
            if (tagType == 3 && titleAmount >= 10000) {
                ((GiftSendListener) fragment).sendGift(ids, sendType.value,
                        giftNum,
                        sendType == SendType.ROOM_TYPE, roomId,
                        sendType == SendType.ROOM_TYPE && selectedUsers.size() == ids.size() ?
                                1 : 0);
            } else {
                // A gift that includes the signed-in user waits for confirmation, unless the
                // stored "send_gift_show_toast" flag is false; the flag reads as true when unset.
                if (hasSelf) {
                    if (PreferenceStore.getInstance()
                            .getBooleanOrDefault("send_gift_show_toast", true)) {
                        final GiftConfirmDialog dialog = new GiftConfirmDialog();
                        dialog.setConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((GiftSendListener) fragment).sendGift(ids, sendType.value,
                                        giftNum,
                                        sendType == SendType.ROOM_TYPE, roomId,
                                        sendType == SendType.ROOM_TYPE && selectedUsers.size() == ids.size() ?
                                                1 : 0);
                            }
                        });
                        dialog.showDialog(getChildFragmentManager());
                    } else {
                        ((GiftSendListener) fragment).sendGift(ids, sendType.value,
                                giftNum,
                                sendType == SendType.ROOM_TYPE, roomId,
                                sendType == SendType.ROOM_TYPE && selectedUsers.size() == ids.size() ? 1 : 0);
                    }
                } else {
                    ((GiftSendListener) fragment).sendGift(ids, sendType.value,
                            giftNum,
                            sendType == SendType.ROOM_TYPE, roomId,
                            sendType == SendType.ROOM_TYPE && selectedUsers.size() == ids.size() ? 1 : 0);

                }
            }
        }
    }

    /**
     * Changes only the label; callers set the giftNum field themselves.
     */
    private void setGiftNumText(String giftNum) {
        selectGiftNum.setText(giftNum);
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.BottomSheetDialogRRStyle;
    }

    /**
     * Starts true, so by default back dismisses the dialog at once.
     */
    private boolean backPressEnabled = true;

    @Override
    public LifecycleListener getPresenter() {
        return presenter;
    }

    @Override
    public Activity getActivity2() {
        return getActivity();
    }

    /**
     * Returns true after dismissing when back is enabled. Otherwise it returns false, and asks the
     * presenter to reload first when handled is true.
     */
    public boolean onBackPressed(boolean handled) {
        if (backPressEnabled) {
            dismissNow();
            return true;
        }
        if (handled) {
            final GiftListPresenter presenter = this.presenter;
            if (presenter != null) {
                presenter.loadGiftDi();
            }
        }
        return false;
    }

    public void setBackPressEnabled(boolean backPressEnabled) {
        this.backPressEnabled = backPressEnabled;
    }

    /**
     * These view callbacks do nothing in this dialog; of the view callbacks shown, only
     * onBalanceLoaded updates it.
     */
    @Override
    public void onGiftListLoaded(List<GiftItemModel> gifts) {

    }

    @Override
    public void onGiftSent(GiveGiftRequest request) {

    }

    @Override
    public void markNeedRefresh() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A touch outside the sheet cancels it.
        setCancelOnTouchOutside(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HappyLog.logDebug("NormalFragmentAdapter-FragmentLifecycle-onDestroy," + this.toString() + "，" + isAdded());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HappyLog.logDebug("NormalFragmentAdapter-FragmentLifecycle-onDestroyView," + this.toString() + "，" + isAdded());
        // The presenter ends with the view, and onViewCreated builds a fresh one for the next
        // view.
        final LifecycleListener presenter = getPresenter();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Lifecycle calls go through getPresenter and are skipped while it is null, as before the
        // first view is created.
        final LifecycleListener presenter = getPresenter();
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        final LifecycleListener presenter = getPresenter();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gift_bag_icon:
                if (getActivity() == null) {
                    return;
                }
                IntentNavigator.openRecharge(getActivity());
                break;
            case R.id.gift_num:
                final int currentItem = viewPager2.getCurrentItem();
                int tagType = tagModels.get(currentItem).getType();
                // The pop-up is told whether the visible tab is type 4.
                getGiftNumPopWindow().showWithAllIn(view, tagType == 4);
                break;
            case R.id.gift_title_url:
                // Opens a page only when showGiftTitle stored a String link; an unset or null tag
                // does nothing.
                final Object tag = giftTitleUrl.getTag();
                if (tag instanceof String) {
                    IntentNavigator.openWebUrl(getActivity(), (String) tag);
                }
                break;
            case R.id.select_all_user:
                // With no users in the strip there is nothing to choose, so the box is unchecked
                // again. Otherwise a click clears the choice when every user is chosen and adds
                // the missing ones when not: 2 of 3 chosen becomes 3 of 3, and 3 of 3 becomes 0.
                if (selectedUsers.size() == 0) {
                    selectAllUser.setChecked(false);
                } else {
                    if (selectedUserIds.size() == selectedUsers.size()) {
                        selectedUserIds.clear();
                    } else {
                        for (int i = 0; i < selectedUsers.size(); i++) {
                            final User user = selectedUsers.valueAt(i);
                            if (!selectedUserIds.contains(user.getUserId())) {
                                selectedUserIds.add(user.getUserId());
                            }
                        }
                    }
                    selectAllUser.setChecked(selectedUserIds.size() == selectedUsers.size());
                    // Setting the users again makes the strip redraw each item's checked state.
                    roomUserAdapter.setUsers(selectedUsers);
                }
                break;
            case R.id.send_gift_tv:
                sendGift();
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        super.setFullscreen(false);
        // Built before initViewPager and refreshSendView, since refreshSendView asks it to load.
        presenter = new GiftListPresenter(this);
        initViewPager();

        refreshSendView();
    }

    @Override
    public void onBalanceLoaded(long money) {
        // Stored as well, so that refreshSendView can show it again later. Each tab fragment that
        // implements GiftSendListener also gets it.
        userMoney = money;
        if (userMoneyTv != null) {
            userMoneyTv.setText(String.valueOf(money));
        }
        for (int i = 0; i < fragmentMap.size(); i++) {
            final Fragment fragment = fragmentMap.valueAt(i);
            if (fragment instanceof GiftSendListener) {
                ((GiftSendListener) fragment).onBalanceLoaded(userMoney);
            }
        }
    }

    /**
     * Keeps the caller's SparseArray itself as selectedUsers, so later changes to that array, and
     * clear() from setupWithUser or setupWithUserId, act on it. For GROUP_TYPE every user is then
     * chosen. It returns this so calls can be chained.
     */
    public MineGiftDialog setupWithUsers(SendType sendType, SparseArray<User> users, long roomId) {
        this.roomId = roomId;
        this.sendType = sendType;
        this.selectedUsers = users;
        resetSelection();
        if (sendType == SendType.GROUP_TYPE) {
            final int size = users.size();
            for (int i = 0; i < size; i++) {
                final User user = users.valueAt(i);
                if (!selectedUserIds.contains(user.getUserId())) {
                    selectedUserIds.add(user.getUserId());
                }
            }
        }
        return this;
    }

    /**
     * Holds the one user under key -1. In CHAT_TYPE resetSelection has already chosen them, and
     * the contains check keeps the id from being added twice.
     */
    public MineGiftDialog setupWithUser(SendType sendType, User user, long roomId) {
        this.roomId = roomId;
        this.sendType = sendType;
        selectedUsers.clear();
        selectedUsers.put(-1, user);
        resetSelection();
        if (!selectedUserIds.contains(user.getUserId())) {
            selectedUserIds.add(user.getUserId());
        }
        return this;
    }

    public MineGiftDialog setupWithUserId(SendType sendType, long userId, long roomId) {
        this.roomId = roomId;
        this.sendType = sendType;
        // selectedUsers is emptied, so the strip shows no one and the id is chosen by value alone.
        selectedUsers.clear();
        resetSelection();
        if (!selectedUserIds.contains(userId)) {
            selectedUserIds.add(userId);
        }
        return this;
    }

    /**
     * A negative type hides the header. Otherwise the header is shown, but its text, link, icon
     * and titleAmount change only when type matches the visible tab's type, so a mismatch keeps
     * the previous contents. An empty or null url hides the link icon.
     */
    public void showGiftTitle(String cpUrl, String name, String title, String url, int type, long money) {
        if (type < 0) {
            ViewUtils.setViewVisible(giftTitle, false);
            return;
        }
        // Does nothing else while the views are not bound.
        if (viewPager2 == null) {
            return;
        }
        ViewUtils.setViewVisible(giftTitle, true);
        final int currentItem = viewPager2.getCurrentItem();
        final NormalTagModel tagModel = tagModels.get(currentItem);
        if (type == tagModel.getType()) {
            titleAmount = money;
            giftTitleName.setText(name);
            giftTitleIntro.setText(title);
            giftTitleUrl.setTag(url);
            giftTitleUrl.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
            GlideImageEngine.getInstance().loadImage(giftTitleIcon.getContext(), cpUrl, giftTitleIcon);
        }
    }

    /**
     * Bound like the fields at the top; refreshSendView and onBalanceLoaded use them, and so does
     * the recipient strip set up in initViewPager.
     */
    @BindView(R.id.gift_dollar_tv)
    TextView userMoneyTv;
    @BindView(R.id.gift_select_user_rv)
    RecyclerView userSelectRc;
}
