/*
 * Hosts three tabs (friends, following and fans) switched by a MagicIndicator bar with no pager;
 * each tab is a fragment added to R.id.content and shown or hidden by hand. initView reads an
 * optional action and message from the intent, builds the titles, wires the indicator and shows
 * the saved or the first tab. showTab keys fragments by title, both in fragmentCache and as the
 * FragmentManager tag, so after recreation a fragment the system restored is reused rather than
 * duplicated. The child fragments call updateTitle to put their count in the header.
 */
package ltd.zucp.happy.message.friend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;

import ltd.zucp.happy.R;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.BaseFragment;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.message.friend.fansandfollow.FanAndFollowFragment;
import ltd.zucp.happy.view.tab.RoomTabIndicator;
import ltd.zucp.happy.view.tab.RoomTabTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class MineFriendsActivity extends BaseActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.rela_ll)
    RelativeLayout rela_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.ic_back_btn)
    ImageView icBack_btn;
    /**
     * The fragment now visible; showFragment sets it and hideCurrentFragment hides it.
     */
    private BaseFragment currentFragment;
    /**
     * Tab titles in order friends, following, fans; each is also the cache key, the fragment tag
     * and the page name, so the titles must stay distinct.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Selected tab position, saved across recreation under current_Index.
     */
    private int currentIndex = 0;
    /**
     * Taken from the intent; a value above 0 means messageContent is read and handed to every
     * tab's fragment.
     */
    private int action;
    private MessageContent messageContent;
    private HashMap<String, BaseFragment> fragmentCache = new HashMap<>();

    /**
     * Position 0 is the friend list; position 1 passes friends_type 2 (following) and position 2
     * passes 1 (fans), which FanAndFollowFragment maps to its own type 0 and 1.
     */
    private BaseFragment createFragment(int position) {
        BaseFragment fragment;
        if (position == 0) {
            fragment = MineFriendFragment.newInstance(action, messageContent);
            fragment.setPageName(titles.get(position));
        } else if (position == 1) {
            fragment = FanAndFollowFragment.newInstance(2, action, messageContent);
            fragment.setPageName(titles.get(position));
        } else {
            fragment = FanAndFollowFragment.newInstance(1, action, messageContent);
            fragment.setPageName(titles.get(position));
        }
        return fragment;
    }

    private void restoreTab() {
        showTab(currentIndex);
    }

    private void hideCurrentFragment() {
        // There is nothing to hide before the first tab is shown, or if the fragment was never
        // added.
        if (currentFragment == null || !currentFragment.isAdded()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(this.currentFragment);
        transaction.commit();
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(
                new CommonNavigatorAdapter() {
                    @Override
                    public int getCount() {
                        return titles == null ? 0 : titles.size();
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, final int i) {
                        RoomTabTitleView roomTabTitleView = new RoomTabTitleView(context);
                        roomTabTitleView.setText(titles.get(i));
                        roomTabTitleView.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Clicking the selected tab does nothing; currentIndex is
                                        // updated before showTab so that onSaveInstanceState
                                        // stores the new tab.
                                        if (currentIndex == i) return;
                                        currentIndex = i;
                                        showTab(i);
                                    }
                                });
                        return roomTabTitleView;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        return new RoomTabIndicator(context, true);
                    }
                });
        this.magicIndicator.setNavigator(commonNavigator);
    }

    private void showTab(int position) {
        // No ViewPager drives the indicator, so these two calls move its highlight to the chosen
        // tab directly.
        this.magicIndicator.onPageScrolled(position, 0.0f, 0);
        this.magicIndicator.onPageSelected(position);
        // A title missing from the cache means this tab has not been shown since the activity was
        // created.
        if (fragmentCache.get(titles.get(position)) == null) {
            // Reuse a fragment the FragmentManager restored under this tag, if any
            Fragment fragmentByTag =
                    getSupportFragmentManager().findFragmentByTag(this.titles.get(position));
            BaseFragment createFragment;
            // The tag matches because showFragment adds each fragment under its page name, which
            // is its title.
            if (fragmentByTag instanceof BaseFragment) {
                createFragment = (BaseFragment) fragmentByTag;
                // The page name is set again on the restored fragment, so later adds and lookups
                // keep using the title.
                createFragment.setPageName(titles.get(position));
                HappyLog.logDebugTag(
                        "MainActivity",
                        "恢复当前"
                                + createFragment.getPageName()
                                + ","
                                + titles.get(position)
                                + ","
                                + fragmentByTag.toString());
            } else {
                createFragment = createFragment(position);
            }
            fragmentCache.put(
                    titles.get(position),
                    createFragment);
        }
        BaseFragment baseFragment = fragmentCache.get(titles.get(position));
        // The old tab is hidden before the new one is shown, so only one fragment is visible in
        // the container.
        hideCurrentFragment();
        showFragment(baseFragment);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.transparent)
                .init();
    }

    /**
     * Writes "title(count)" to the header. tabIndex follows the fragments' own numbering rather
     * than tab position: 1 picks the fans title (index 2), 2 picks the following title (index 1)
     * and anything else picks the friends title. For example, updateTitle(5, 1) shows 粉丝(5).
     */
    public void updateTitle(int count, int tabIndex) {
        String title;
        if (titles.size() == 0) return;
        // An index past the list size falls back to the first title; an index of 3 also lands
        // there through the final else.
        if (tabIndex > this.titles.size()) tabIndex = 0;
        if (tabIndex == 1) title = this.titles.get(2);
        else if (tabIndex == 2) title = this.titles.get(1);
        else title = this.titles.get(0);
        if (title != null) title_tv.setText(title + "(" + count + ")");
    }

    @Override
    protected void initView() {
        fitsBar(this.rela_ll);
        Intent intent = getIntent();
        action = intent.getIntExtra("action", 0);
        // Only a positive action carries a message, in the data extra, for the tabs to send.
        if (action > 0) {
            messageContent = intent.getParcelableExtra("data");
        }
        updateTitle(UserManager.getInstance().getRelation().getFriendCount(), 0);
        this.titles.add("好友");
        this.titles.add("关注");
        this.titles.add("粉丝");
        initIndicator();
        // Shows currentIndex, which is 0 on a fresh start or the saved tab after recreation.
        restoreTab();
        icBack_btn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        if (bundle != null) {
            // Restores the tab chosen before recreation, before super.onCreate runs, so the value
            // is already in place for any setup that the base class starts.
            this.currentIndex = bundle.getInt("current_Index", -1);
        }
        super.onCreate(bundle);
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putInt("current_Index", this.currentIndex);
    }

    private void showFragment(BaseFragment fragment) {
        // Showing the fragment that is already current does nothing.
        if (this.currentFragment == fragment) {
            return;
        }
        this.currentFragment = fragment;
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // A fragment already in the manager is only unhidden; a new one is added with its page
        // name as tag, which showTab uses to find it after recreation.
        if (fragment.isAdded()) {
            beginTransaction.show(fragment);
            beginTransaction.commit();
        } else {
            beginTransaction.add(R.id.content, fragment, fragment.getPageName());
            beginTransaction.commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_friends;
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }
}
