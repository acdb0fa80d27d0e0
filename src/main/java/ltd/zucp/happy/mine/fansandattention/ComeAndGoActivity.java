/*
 * Shows two swipeable pages under a tab indicator: page 0 holds RecentVisitFragment and page 1
 * holds VisitMarkFragment, labelled from the titles list in that same order. initView builds the
 * tabs, and the pager adapter and the indicator share that one list. A page-change callback
 * forwards every scroll event so the indicator tracks swipes. The intent extra "come_and_go" picks
 * the opening page. The clear icon shows only away from the first page; clicking it posts a
 * ClearEvent on the default EventBus, and the back icon finishes the activity.
 */
package ltd.zucp.happy.mine.fansandattention;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.BaseFragmentStateAdapter;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.utils.ViewUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;

public class ComeAndGoActivity extends BaseActivity {

    @BindView(R.id.ic_back_im_come)
    ImageView icBackImCome;
    @BindView(R.id.ic_message_clear)
    ImageView icMessageClear;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager2 mViewPager;

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_primary)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comeandgo;
    }

    @Override
    protected void initView() {
        initTabs();
        ViewUtils.disableOverScroll(mViewPager);
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onClick to the back and clear icons, as
        // ComeAndGoActivity_ViewBinding does.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Tab labels: index i labels page i, and the list size sets the page count for both the
     * adapter and the indicator.
     */
    private List<String> titles = new ArrayList<>();

    private void initTabs() {
        titles.add("来访");
        titles.add("足迹");
        mViewPager.setAdapter(new BaseFragmentStateAdapter<String>(this, titles) {
            @Override
            protected Fragment newFragment(int position, String item) {
                // Only position 0 maps to RecentVisitFragment; every other position, here only 1,
                // gets VisitMarkFragment.
                return position == 0 ? RecentVisitFragment.newInstance() : VisitMarkFragment.newInstance();
            }
        });
        bindIndicator();
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
                // Example: selecting page 1 shows the clear icon, and swiping back to page 0 hides
                // it again.
                if (position == 0){
                    icMessageClear.setVisibility(View.GONE);
                }else {
                    icMessageClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // Without the extra the pager opens on page 0; passing false jumps there without a
        // smooth-scroll animation.
        int select = getIntent().getIntExtra("come_and_go", 0);
        mViewPager.setCurrentItem(select, false);

    }

    private void bindIndicator() {
        ViewUtils.bindMagicIndicator(magicIndicator, mViewPager, titles, this, true);
    }

    @OnClick({R.id.ic_back_im_come, R.id.ic_message_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ic_back_im_come:
                finish();
                break;
            case R.id.ic_message_clear:
                // Only broadcasts ClearEvent(true); this activity keeps no state of its own about
                // the clear.
                EventBus.getDefault().post(new ClearEvent(true));
                break;
        }
    }
}
