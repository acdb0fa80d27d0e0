/*
 * Hosts the app's five bottom tabs. A RadioGroup selection calls switchToTab, which reuses a
 * cached fragment, finds one the FragmentManager restored under the same tag, or creates a new
 * one, then hides the current fragment and shows the target. Intents and IndexEvent posts choose a
 * tab through checkTabButton, which only checks a radio button and leaves the switch to the group
 * listener. The unread-message dot is refreshed on resume and on EventBus events. A HomePresenter,
 * given this activity as its view, supplies the daily sign state that may open a sign dialog.
 */
package ltd.zucp.happy.activity;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.BaseFragment;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.base.ResultCallback;
import ltd.zucp.happy.discover.DiscoverFragment;
import ltd.zucp.happy.dialog.YoungerTipsDialog;
import ltd.zucp.happy.dispatch.AppUpdateManager;
import ltd.zucp.happy.event.IndexEvent;
import ltd.zucp.happy.event.LogoutEvent;
import ltd.zucp.happy.event.ReloadEvent;
import ltd.zucp.happy.event.TargetIdEvent;
import ltd.zucp.happy.findfriend.GetAlongCPFragment;
import ltd.zucp.happy.helper.ConversationManager;
import ltd.zucp.happy.http.DeviceIdHelper;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.message.MessageNewFragment;
import ltd.zucp.happy.mine.MineFragment;
import ltd.zucp.happy.room.RoomTabFragment2;
import ltd.zucp.happy.service.AnimationService;
import ltd.zucp.happy.service.ChatRoomManager;
import ltd.zucp.happy.service.DataCacheService;
import ltd.zucp.happy.service.RongService;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.OssUploader;
import ltd.zucp.happy.utils.PreferenceStore;
import ltd.zucp.happy.utils.WebUrlActionUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements SignActivityView {

    @BindView(R.id.mGroup)
    RadioGroup mGroup;
    @BindView(R.id.btn_fourth)
    RadioButton btn_fourth;
    @BindView(R.id.hasNewMessage)
    View hasNewMessage;
    /**
     * Created in initView and returned from getLifecycleListener.
     */
    private HomePresenter mainPresenter;
    /**
     * Time of the last sign-state reply. It starts at 0, so the first badge update after resume
     * always asks for the state.
     */
    private long lastRequestTime;
    /**
     * True between onResume and onStop; updateMessageBadge does nothing while it is false.
     */
    private boolean isResumed = false;

    @Override
    public LifecycleListener getLifecycleListener() {
        return mainPresenter;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.colorWhite).init();
    }

    /**
     * Fragments keyed by tab tag, filled lazily by switchToTab, so each tab's fragment is
     * recovered or created at most once.
     */
    private HashMap<String, BaseFragment> fragmentMap = new HashMap<>();
    /**
     * Maps tab index to tag. The tag doubles as the fragment's page name and its FragmentManager
     * tag, which is how restored fragments are found again.
     */
    private List<String> tabTags = new ArrayList<>();
    private BaseFragment currentFragment;

    /**
     * Valid indexes are 0 to 4; any other index throws, so the indexes must match the bottom
     * buttons.
     */
    private BaseFragment createFragment(int position) {
        BaseFragment baseFragment = null;
        switch (position) {
            case 0:
                baseFragment = GetAlongCPFragment.newInstance();
                baseFragment.setPageName(tabTags.get(position));
                break;
            case 1:
                baseFragment = DiscoverFragment.newInstance();
                baseFragment.setPageName(tabTags.get(position));
                break;
            case 2:
                baseFragment = RoomTabFragment2.newInstance();
                baseFragment.setPageName(tabTags.get(position));
                break;
            case 3:
                baseFragment = MessageNewFragment.newInstance();
                baseFragment.setPageName(tabTags.get(position));
                break;
            case 4:
                baseFragment = MineFragment.newInstance();
                baseFragment.setPageName(tabTags.get(position));
                break;
            default:
                throw new IndexOutOfBoundsException("当前需要创建的Fragment 下标 和底部对应的 item 不一致，当前传入的下标" + position);
        }
        return baseFragment;
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void initView() {
        tabTags.add("position_0");
        tabTags.add("position_1");
        tabTags.add("position_2");
        tabTags.add("position_3");
        tabTags.add("position_4");
        // btn_fourth is kept in step with the group by hand. Checking it selects its id in the
        // group, and the group listener below unchecks it when another tab is chosen.
        btn_fourth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mGroup.check(R.id.btn_fourth);
                }
            }
        });
        mGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId != R.id.btn_fourth) {
                btn_fourth.setChecked(false);
            }
            // Radio ids map to tab indexes: tab_first 0, tab_second 1, tab_third 2, btn_fourth 3,
            // tab_fifth 4.
            switch (checkedId) {
                case R.id.tab_first:
                    switchToTab(0);
                    break;
                case R.id.tab_second:
                    switchToTab(1);
                    break;
                case R.id.tab_third:
                    switchToTab(2);
                    break;
                case R.id.btn_fourth:
                    switchToTab(3);
                    break;
                case R.id.tab_fifth:
                    switchToTab(4);
                    break;
                default:
            }
        });
        // Only when restoring is false does this step read the intent and check a tab.
        if (!restoring) {
            HappyLog.logDebugTag("MainActivity", "没有需要恢复的状态，正常初始化");
            int lastIndex = handleIntent(getIntent());
            checkTabButton(lastIndex);
        }
        mainPresenter = new HomePresenter(this);
        mainPresenter.loadHomeData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Also forwards every activity result to UMShareAPI, so share flows started here receive
        // their results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        finishAll();
        super.onCreate(savedInstanceState);
        WelcomeActivity.Companion.updateDestination(2);
        NotificationManager notificationManager = ((NotificationManager) getSystemService(NOTIFICATION_SERVICE));
        if (notificationManager != null){
            notificationManager.cancelAll();
        }
        // This registration is paired with the isRegistered check in onDestroy.
        EventBus.getDefault().register(this);
        RongService.getInstance().startTokenFetch();
        AppUpdateManager.check();
        OssUploader.getInstance();
        DeviceIdHelper.getInstance().initOaidSdk();
        if (PreferenceStore.getInstance().getBooleanOrDefault("YOUNGSTER_MODE", false)) {
            // 青少年模式
            IntentNavigator.openYoungstersMode(this);
        } else {
            // 防沉迷弹窗
            long lastTime = PreferenceStore.getInstance().getLong("YOUNGSTER_SHOW_TIME_KEY");
            // The reminder shows at most once per 24 hours (1000*60*60*24 = 86,400,000 ms). A
            // stored time of 10:00 yesterday lets it show again after 10:00 today. The new time is
            // saved before the dialog opens.
            if(lastTime < System.currentTimeMillis() - 1000*60*60*24) {
                PreferenceStore.getInstance().putLong("YOUNGSTER_SHOW_TIME_KEY", System.currentTimeMillis());
                new YoungerTipsDialog().showDialog(getSupportFragmentManager());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // RongService.disconnect runs only when no chat room is active (roomId <= 0). Inside a
        // room the connection is left alone and only the corner view is updated.
        if (ChatRoomManager.getInstance().getRoomId() <= 0) {
            RongService.getInstance().disconnect();
        } else {
            AnimationService.getInstance().updateCornerView(false, this);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public long lastBackPressTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first returns to the third tab (index 2). Only from that tab does a second press
        // within 1000 ms send the user home. Example: a press at t shows the toast, a press at
        // t+800 goes home, but a press at t+1500 shows the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mGroup.getCheckedRadioButtonId() != R.id.tab_third) {
                mGroup.check(R.id.tab_third);
                return true;
            }
            if (Math.abs(System.currentTimeMillis() - lastBackPressTime) > 1000) {
                lastBackPressTime = System.currentTimeMillis();
                ToastUtils.showShort("再按一次返回桌面");
                return true;
            }
            // This launches the home screen instead of finishing, so the activity and its tabs
            // stay alive.
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_HOME);
            i.addCategory(Intent.CATEGORY_DEFAULT);
            startActivity(i);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would keep returning the intent that first created the
        // activity.
        setIntent(intent);
        int lastIndex = handleIntent(intent);
        checkTabButton(lastIndex);
    }

    private int handleIntent(Intent intent) {
        // The tab index defaults to 2 when absent. A non-empty push URL and a positive
        // push_user_id are both acted on, and the index is still returned, so a tab is selected as
        // well.
        int index = intent.getIntExtra("index", 2);
        long userId = intent.getLongExtra("push_user_id", 0);
        String um_push_url = intent.getStringExtra("um_push_url");
        if(!TextUtils.isEmpty(um_push_url)){
            WebUrlActionUtil.openUrl(this, um_push_url);
        }
        if (userId > 0) {
            // 进入聊天界面
            IntentNavigator.openChat(this, userId, "", "");
        }
        HappyLog.logErrorTag("MainActivity", "index-->" + index + "------push_user_id---->" + userId);
        return index;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(TargetIdEvent event) {
        updateMessageBadge();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshCpCover();
        isResumed = true;
        updateMessageBadge();
    }

    @Override
    protected void onStop() {
        super.onStop();
        isResumed = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(LogoutEvent event) {
        hasNewMessage.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(ReloadEvent event) {
        updateMessageBadge();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(IndexEvent event) {
        checkTabButton(event.getIndex());
    }

    /**
     * Uses the cached "MsgComplexInfo" value as an integer count when present. Otherwise it asks
     * ConversationManager for the unread total asynchronously; an error leaves the dot unchanged.
     */
    public void updateMessageBadge() {
        if (!isResumed) {
            return;
        }
        // 12 * 3600 * 1000 = 43,200,000 ms, which fits in an int. The state is re-requested at
        // most every 12 hours after the last reply; until a reply arrives, every update requests
        // it again.
        if (Math.abs(System.currentTimeMillis() - lastRequestTime) >= 12 * 3600 * 1000) {
            mainPresenter.loadTodaySignState();
        }
        Object msgCount = DataCacheService.INSTANCE.get("MsgComplexInfo");
        if (msgCount != null) {
            HappyLog.logInfoTag("cache", "msg count = " + msgCount);
            hasNewMessage.setVisibility((int) msgCount > 0 ? View.VISIBLE : View.GONE);
        } else {
            ConversationManager.getInstance().fetchTotalUnreadCount(new ResultCallback<Integer>() {
                @Override
                public void onResult(Integer integer) {
                    hasNewMessage.setVisibility(integer > 0 ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onError(Throwable e) {
                }
            });
        }
    }

    @Override
    public void showSignStatus(int status) {
        // The time is recorded on the reply, and it is what the 12-hour check in
        // updateMessageBadge measures from.
        lastRequestTime = System.currentTimeMillis();
        // Status 1 opens the sign dialog; any other status only records the time.
        if (status == 1) {
            SignDialog.newInstance(0).showDialog(getSupportFragmentManager());
        }
    }

    /**
     * On first display the fragment is added to R.id.content under its page name; later displays
     * only show it. commitAllowingStateLoss lets this run after state has been saved, though such
     * a change can then be lost on restore.
     */
    private void showFragment(BaseFragment targetFragment) {
        // Setting this first means the next hideCurrentFragment hides this fragment.
        currentFragment = targetFragment;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        HappyLog.logDebugTag("MainActivity", "显示" + targetFragment.isAdded() + currentFragment.getPageName());
        if (targetFragment.isAdded()) {
            transaction.show(targetFragment);
            transaction.commitAllowingStateLoss();
        } else {
            transaction.add(R.id.content, targetFragment, targetFragment.getPageName());
            transaction.commitAllowingStateLoss();
        }
    }

    private void hideCurrentFragment() {
        // On the very first switch currentFragment is null, so nothing is hidden.
        if (currentFragment != null && currentFragment.isAdded()) {
            HappyLog.logDebugTag("MainActivity", "隐藏 true" + currentFragment.getPageName());
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(currentFragment);
            transaction.commitAllowingStateLoss();
        }
    }

    private void switchToTab(int index) {
        // Lookup order is the map, then the FragmentManager by tag, then createFragment. A
        // recovered fragment is given the tag again as its page name.
        if (fragmentMap.get(tabTags.get(index)) == null) {
            Fragment savedFragment = getSupportFragmentManager().findFragmentByTag(tabTags.get(index));
            BaseFragment pageFragment;
            if (savedFragment instanceof BaseFragment) {
                pageFragment = (BaseFragment) savedFragment;
                pageFragment.setPageName(tabTags.get(index));
                HappyLog.logDebugTag("MainActivity", "恢复当前" + pageFragment.getPageName() + "," + tabTags.get(index) + "," + savedFragment.toString());
            } else {
                pageFragment = createFragment(index);
            }
            fragmentMap.put(tabTags.get(index), pageFragment);
        }
        BaseFragment targetFragment = fragmentMap.get(tabTags.get(index));
        // Reselecting the tab that is already shown does nothing.
        if (targetFragment == null || currentFragment == targetFragment) {
            return;
        }
        hideCurrentFragment();
        showFragment(targetFragment);
    }

    /**
     * It only checks a button, so the switch happens through the group listener. An index outside
     * 0 to 4 leaves checkId at -1 and changes nothing.
     */
    private void checkTabButton(int lastIndex) {
        if (isFinishing()) {
            return;
        }
        if (mGroup == null) {
            return;
        }
        int checkId = -1;
        switch (lastIndex) {
            case 0:
                checkId = R.id.tab_first;
                break;
            case 1:
                checkId = R.id.tab_second;
                break;
            case 2:
                checkId = R.id.tab_third;
                break;
            case 3:
                checkId = R.id.btn_fourth;
                break;
            case 4:
                checkId = R.id.tab_fifth;
                break;
            default:
                break;
        }

        if (checkId > 0) {
            mGroup.check(checkId);
        }
    }

    private void refreshCpCover() {
        // Both a positive room id and a loaded room are required before the cover is read.
        if(ChatRoomManager.getInstance().getRoomId() > 0 && ChatRoomManager.getInstance().getRoom() != null) {
            AnimationService.getInstance().setRoom(ChatRoomManager.getInstance().getRoomId(), ChatRoomManager.getInstance().getRoom().getBasic().getCover(), true, this);
        }
    }
}
