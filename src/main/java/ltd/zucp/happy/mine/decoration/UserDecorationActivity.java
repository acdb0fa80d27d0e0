/*
 * Tabbed decoration screen. Intent extras choose between a single own-decorations tab (isLookSelf)
 * and two tabs of types 1 and 2, and they also set the page that opens first. initView fills the
 * titles and tags, then builds one fragment per tag in a ViewPager. Page changes in the ViewPager
 * drive the tab indicator and the label of the top-right button, and that button's click handler
 * branches on its current label.
 */
package ltd.zucp.happy.mine.decoration;

import android.os.Bundle;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.FragmentListPagerAdapter;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.NormalTagModel;
import ltd.zucp.happy.utils.ViewUtils;
import ltd.zucp.happy.utils.IntentNavigator;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class UserDecorationActivity extends BaseActivity {

    @BindView(R.id.indicator_view)
    MagicIndicator indicatorView;
    @BindView(R.id.right_go_tv)
    TextView rightGoTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * isLookSelf, position and isFromDecoration come from intent extras, and they default to
     * false, 0 and false.
     */
    private boolean isLookSelf;
    private int position;

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_decoration;
    }

    private boolean isFromDecoration;

    private void updateRightButton(int position) {
        // Type 2 sets '我的背包', type 3 leaves the label that initTitleBar set, and any other type
        // sets '我的装扮'. For example, on the two-tab screen, selecting page 1 (type 2) shows '我的背包'.
        switch (tags.get(position).getType()) {
            case 2:
                rightGoTv.setText("我的背包");
                rightGoTv.setBackgroundResource(R.drawable.bg_normal_button_cycle);
                break;
            case 3:
                break;
            default:
                rightGoTv.setText("我的装扮");
                rightGoTv.setBackgroundResource(R.drawable.bg_normal_button_cycle2);
                break;
        }
    }

    /**
     * Tab types in page order: index i matches page i and titles.get(i).
     */
    private List<NormalTagModel> tags = new ArrayList(4);

    private void initTitleBar() {
        titleView.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        if (isLookSelf) {
            // In own-view mode the list holds a single type-3 tag, so updateRightButton never
            // changes the button and it keeps '装扮商城'.
            tags.clear();
            tags.add(new NormalTagModel(3, "我的装扮"));
            titles.add("我的装扮");
            rightGoTv.setText("装扮商城");
            rightGoTv.setBackgroundResource(R.drawable.bg_decoration_go);
        } else {
            titles.add("装扮");
            titles.add("道具");
            tags.add(new NormalTagModel(1, "装扮"));
            tags.add(new NormalTagModel(2, "道具"));
        }
        rightGoTv.setOnClickListener(view -> {
            // Branches on the visible label, so the labels set here and in updateRightButton must
            // stay in step with these cases.
            switch (rightGoTv.getText().toString().trim()) {
                case "装扮商城":
                    // When isFromDecoration is set, the activity closes instead of opening the
                    // decoration screen again.
                    if (isFromDecoration) {
                        finish();
                    } else {
                        IntentNavigator.openDecoration(this);
                    }
                    break;
                case "我的背包":
                    IntentNavigator.openPackageWithAction(this, 1);
                    break;
                default:
                    IntentNavigator.openOwnDecoration(this, true);
            }
        });
    }

    private void initViewPager() {
        updateTabIndicator();
        List<Fragment> fragments = new ArrayList<>();
        for (NormalTagModel tag : tags) {
            // Type-2 tags get a DecorationFragment; every other tag gets a DecorationTabFragment
            // that is told whether this is the user's own view.
            fragments.add(tag.getType() == 2 ? DecorationFragment.Companion.newInstance() : DecorationTabFragment.Companion.newInstance(isLookSelf));
        }
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                indicatorView.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                updateRightButton(i);
                indicatorView.onPageSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                indicatorView.onPageScrollStateChanged(i);
            }
        });
        mViewPager.setCurrentItem(position);
    }

    private void updateTabIndicator() {
        ViewUtils.setupIndicator(indicatorView, mViewPager, titles, this, false);
    }

    private ArrayList<String> titles;

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.user_bg)
                .init();
    }

    @Override
    protected void initView() {
        // titles must exist before initTitleBar adds to it. initTitleBar must also run before
        // initViewPager, which builds the indicator and the fragments from titles and tags.
        titles = new ArrayList<>();
        initTitleBar();
        initViewPager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so they are already set for any view setup
        // the base class runs there.
        isLookSelf = getIntent().getBooleanExtra("isLookSelf", false);
        position = getIntent().getIntExtra("position", 0);
        isFromDecoration = getIntent().getBooleanExtra("isFromDecoration", false);
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.back_tv)
    public void onViewClicked() {
        finish();
    }
}
