/*
 * Shows the user's package as two swipeable tabs, each a MinePackageFragment for one item type,
 * with a MagicIndicator tab strip kept in step with the ViewPager2. initView builds the tab models
 * and titles, installs the adapter, forwards page events to the indicator and then jumps to the
 * tab named by the "action" extra. The log button opens the gift log for whichever tab is showing.
 */
package ltd.zucp.happy.mine.pkg;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.BaseFragmentStateAdapter;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.NormalTagModel;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.ViewUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MinePackageActivity extends BaseActivity {
    @BindView(R.id.indicator_view)
    MagicIndicator indicatorView;
    @BindView(R.id.view_pager)
    ViewPager2 mViewPager;
    @BindView(R.id.img_log)
    ImageView imgLog;

    /**
     * One entry per page. Its type (0 or 1) becomes the fragment's argument, and its order must
     * match the tab titles bound to the indicator.
     */
    private List<NormalTagModel> tagList = new ArrayList<>();

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.button_1)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_package_layout;
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    @OnClick({R.id.img_close, R.id.img_log})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.img_log:
                // The current page index (0 or 1) is passed on, so the log that opens matches the
                // visible tab.
                IntentNavigator.openGiftLog(this, mViewPager.getCurrentItem());
                break;
        }
    }

    @Override
    protected void initView() {
        fitsBar(indicatorView);
        // Index of the starting tab. A missing extra gives 0, the first tab.
        final int action = getIntent().getIntExtra("action", 0);
        tagList.add(new NormalTagModel(0, "礼物背包"));
        tagList.add(new NormalTagModel(1, "道具背包"));
        ArrayList<String> tabName = new ArrayList<>();
        tabName.add("礼物");
        tabName.add("道具");
        // Titles are matched to pages by index, so tabName and tagList must keep the same order
        // and length.
        ViewUtils.bindMagicIndicator(indicatorView, mViewPager, tabName, this, true);

        BaseFragmentStateAdapter adapter = new BaseFragmentStateAdapter<NormalTagModel>(
                this, tagList) {

            @Override
            protected Fragment newFragment(int position, NormalTagModel normalTagModel) {
                //礼物0 道具1
                return MinePackageFragment.Companion.newInstance(normalTagModel.getType());
            }
        };
        mViewPager.setAdapter(adapter);
        // With two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate them.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                indicatorView.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                indicatorView.onPageSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                indicatorView.onPageScrollStateChanged(i);
            }

        });
        // This runs after the adapter is set, so ViewPager2 clamps the index to 0..1 (for example,
        // action 5 opens the second tab). It also runs after the callback is registered, so the
        // indicator follows the jump.
        mViewPager.setCurrentItem(action);
    }
}
