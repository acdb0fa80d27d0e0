/*
 * Screen with three mutually exclusive options, each marked by its own check image. initView fits
 * the title bar and marks option one. A tap on any option passes its id to selectOption, which
 * shows that option's image and hides the other two.
 */
package ltd.zucp.happy.mine.setting;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.view.TitleView;

public class SystemSettingActivity extends BaseActivity {

    @BindView(R.id.system_setting_select_one)
    ImageView systemSettingSelectOne;
    @BindView(R.id.system_setting_select_three)
    ImageView systemSettingSelectThree;
    @BindView(R.id.system_setting_select_two)
    ImageView systemSettingSelectTwo;
    @BindView(R.id.titleview)
    TitleView titleview;

    /**
     * INVISIBLE rather than GONE keeps each hidden image's space, so the rows do not shift when
     * the selection moves. An id other than the three options changes nothing.
     */
    private void selectOption(int viewId) {
        switch (viewId) {
            case R.id.option_one: {
                systemSettingSelectOne.setVisibility(View.VISIBLE);
                systemSettingSelectTwo.setVisibility(View.INVISIBLE);
                systemSettingSelectThree.setVisibility(View.INVISIBLE);
                break;
            }
            case R.id.option_two: {
                systemSettingSelectOne.setVisibility(View.INVISIBLE);
                systemSettingSelectTwo.setVisibility(View.VISIBLE);
                systemSettingSelectThree.setVisibility(View.INVISIBLE);
                break;
            }
            case R.id.option_three:
                systemSettingSelectOne.setVisibility(View.INVISIBLE);
                systemSettingSelectTwo.setVisibility(View.INVISIBLE);
                systemSettingSelectThree.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void selectDefaultOption() {
        selectOption(R.id.option_one);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_54BEFF)
                .init();
    }

    @Override
    protected void initView() {
        fitsBar(titleview);
        // Each time the view is set up, option one starts selected; the choice lives only in the
        // images' visibility.
        selectDefaultOption();
    }

    @OnClick({
            R.id.option_one,
            R.id.option_three,
            R.id.option_two
    })
    public void onItemClick(View view) {
        // The bound ids match the switch cases in selectOption, so each tap selects its own row.
        selectOption(view.getId());
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_setting;
    }
}
