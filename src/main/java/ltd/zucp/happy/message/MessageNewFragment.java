/*
 * Builds a two-page pager of child fragments and keeps a tab indicator, a clear icon and a
 * group-chat icon in step with it. initView runs initTabsAndPager, which fills the titles and the
 * adapter, forwards every pager callback to the indicator and shows the clear icon only on page 0.
 * A tap on the clear icon goes out as a MessageClearEvent on the default EventBus, and a tap on
 * the group icon opens the group list. When this fragment is shown again, onHiddenChanged passes
 * the visibility on to the current child page.
 */
package ltd.zucp.happy.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.FragmentListPagerAdapter;
import ltd.zucp.happy.base.LifecycleFragment;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.ViewUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Two-tab message screen: tab 0 hosts MessageFragment and tab 1 GoodFriendFragment, in a
 * ViewPager with a MagicIndicator tab strip above it.
 */
public class MessageNewFragment extends LifecycleFragment implements View.OnClickListener {

    @BindView(R.id.magic_indicator_view)
    MagicIndicator magicIndicatorView;
    @BindView(R.id.view_pager)
    ViewPager     viewPager;
    @BindView(R.id.message_clear)
    ImageView     messageClear;
    @BindView(R.id.img_my_group_chat)
    ImageView     imgMyGroupChat;
    /**
     * Tab labels, indexed like the fragment list built in initTabsAndPager, so label order must
     * match page order.
     */
    private List<String> titles = new ArrayList<>();
    private FragmentListPagerAdapter pagerAdapter;

    /**
     * Must run once per view, because titles is appended to and never reset.
     */
    private void initTabsAndPager() {
        titles.add("消息");
        titles.add("好友");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MessageFragment());
        fragments.add(GoodFriendFragment.newInstance());
        pagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        ViewUtils.bindMagicIndicator(magicIndicatorView, viewPager, titles, getContext(), false);
        // Each ViewPager callback is forwarded to the indicator so the tab strip tracks swipes and
        // selection; setOnPageChangeListener keeps only this single listener and replaces any
        // listener set earlier.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicatorView.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                magicIndicatorView.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicatorView.onPageSelected(position);

                // The clear icon is shown for the message page at index 0 and set to GONE, taking
                // no layout space, on the friends page.
                if (position == 0) {
                    messageClear.setVisibility(View.VISIBLE);
                } else {
                    messageClear.setVisibility(View.GONE);
                }

            }
        });
        messageClear.setOnClickListener(this);
        imgMyGroupChat.setOnClickListener(this);
    }

    /**
     * Attaches an empty argument bundle; nothing in this class reads it.
     */
    public static MessageNewFragment newInstance() {
        Bundle args = new Bundle();
        MessageNewFragment fragment = new MessageNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_new;
    }

    @Override
    protected void initView() {
        initTabsAndPager();
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.message_clear:
                // Broadcasts the clear request on the default EventBus to any registered
                // subscriber; this fragment does not act on the event itself.
                org.greenrobot.eventbus.EventBus.getDefault().post(new MessageClearEvent(true));
                break;
            case R.id.img_my_group_chat:
                IntentNavigator.openMyGroups(getActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Skipped before initView has created the adapter or when the current index is out of
        // range. Otherwise the fragment the adapter returns for the current index is told it is
        // shown, because a hidden change on this parent is not delivered to its pager children on
        // its own.
        if (!hidden && pagerAdapter != null && pagerAdapter.getCount() > viewPager.getCurrentItem()) {
            pagerAdapter.getItem(viewPager.getCurrentItem()).onHiddenChanged(false);
        }
    }
}
