/*
 * Shows three swipeable pages for friends, follows and fans, kept in step with a three-button
 * radio group, and labels tabs with counts. initView reads an action code from the host activity's
 * intent, and when it is positive also a shared message, then passes both to every page.
 * updateTabTitle stores the latest positive counts and shows a number only on the tab for the
 * given position.
 */
package ltd.zucp.happy.message;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseFragmentStateAdapter;
import ltd.zucp.happy.base.LazyLoadFragment;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.message.friend.MineFriendFragment;
import ltd.zucp.happy.message.friend.fansandfollow.FanAndFollowFragment;
import ltd.zucp.happy.message.friend.fansandfollow.FanAndFollowTwoFragment;
import ltd.zucp.happy.utils.ViewUtils;

public class GoodFriendFragment extends LazyLoadFragment {
    @BindView(R.id.rb_friend)
    RadioButton rbFriend;
    @BindView(R.id.rb_follow)
    RadioButton rbFollow;
    @BindView(R.id.rb_fans)
    RadioButton rbFans;
    @BindView(R.id.indicator_view)
    RadioGroup indicatorView;
    @BindView(R.id.switch_btn_bg_image)
    ImageView switchBtnBgImage;
    @BindView(R.id.viewpager2)
    ViewPager2 viewPager;
    @BindView(R.id.tv_title)
    TextView tvgv;
    /**
     * Holds the intent extra "action", which is 0 when absent; sharedMessage is read only when
     * this is above 0.
     */
    private int action;
    private MessageContent sharedMessage;
    /**
     * These hold the last positive count for each tab; a later count of 0 leaves them unchanged.
     */
    private int followCount = 0;
    private int fansCount = 0;
    private int friendCount = 0;

    public static GoodFriendFragment newInstance() {
        return new GoodFriendFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_friend;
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
    protected void initView() {
        ViewUtils.disableOverScroll(viewPager);

        // Requires the fragment to be attached, because it reads the host activity's intent.
        action = getActivity().getIntent().getIntExtra("action", 0);
        if (action > 0) {
            sharedMessage = getActivity().getIntent().getParcelableExtra("data");
        }
        // The keys only give the adapter three items; newFragment chooses a page by position, not
        // by key.
        List<String> keys = new ArrayList<>();
        keys.add("0");
        keys.add("1");
        keys.add("2");
        BaseFragmentStateAdapter<String> adapter = new BaseFragmentStateAdapter<String>(this, keys) {
            @Override
            protected Fragment newFragment(int position, String data) {
                // Position 0 is MineFriendFragment, position 1 is FanAndFollowTwoFragment with
                // argument 2, and position 2 is FanAndFollowFragment with argument 1. This matches
                // the follow and fans buttons checked below.
                return position == 0 ? MineFriendFragment.newInstance(action, sharedMessage) : (position == 1 ? FanAndFollowTwoFragment.newInstance(2, action, sharedMessage) : FanAndFollowFragment.newInstance(1, action, sharedMessage));
            }
        };
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Passing 0 keeps the stored count for the new tab and resets the other two labels
                // to plain text.
                updateTabTitle(0, position);
                // Each listener drives the other once. RadioGroup.check on an already-checked
                // button and setCurrentItem on the current page do nothing further, so the two
                // listeners do not loop.
                if (position == 0) {
                    indicatorView.check(R.id.rb_friend);
                } else if (position == 1) {
                    indicatorView.check(R.id.rb_follow);
                } else {
                    indicatorView.check(R.id.rb_fans);
                }
            }
        });

        indicatorView.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_friend) {
                    viewPager.setCurrentItem(0);
                } else if (checkedId == R.id.rb_follow) {
                    viewPager.setCurrentItem(1);
                } else {
                    viewPager.setCurrentItem(2);
                }
            }
        });

        // Seeds the friends tab, which is the first page shown, with the friend count held by
        // UserManager.
        updateTabTitle(UserManager.getInstance().getRelation().getFriendCount(), 0);
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * A count of 0 or less keeps the stored count; only the tab at the given position shows a
     * number, and the other two labels are reset. For example, with friendCount 5 and fansCount 0,
     * selecting page 2 with count 0 shows 粉丝 on the fans tab and drops the friends tab to 好友.
     */
    public void updateTabTitle(int count, int position) {
        if (position == 0) {
            if (count > 0) {
                friendCount = count;
            }
            if (friendCount > 0) {
                rbFriend.setText("好友(" + friendCount + ")");
            } else {
                rbFriend.setText("好友");
            }
            rbFans.setText("粉丝");
            rbFollow.setText("关注");
        } else if (position == 2) {
            if (count > 0) {
                fansCount = count;
            }
            if (fansCount > 0) {
                rbFans.setText("粉丝" + "(" + fansCount + ")");
            } else {
                rbFans.setText("粉丝");
            }
            rbFollow.setText("关注");
            rbFriend.setText("好友");
        } else if (position == 1) {
            // Both branches end with followCount replaced by any positive count. With followCount
            // 3, a count of 7 takes this branch and shows 关注(7); a count of 2 takes the else
            // branch and shows 关注(2).
            if (count > followCount && followCount > 0) {
                followCount = count;
                rbFollow.setText("关注" + "(" + followCount + ")");
                rbFans.setText("粉丝");
                rbFriend.setText("好友");
            } else {
                if (count > 0) {
                    followCount = count;
                }
                if (followCount > 0) {
                    rbFollow.setText("关注" + "(" + followCount + ")");
                } else {
                    rbFollow.setText("关注");
                }
                rbFans.setText("粉丝");
                rbFriend.setText("好友");
            }
        }
    }
}
