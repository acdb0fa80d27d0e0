/*
 * Shows a room's bill split into two month tabs, with the selected tab's total in a header.
 * initView reads the room id and title from the intent and builds one RoomBillFragment per tag in
 * tagList. It then drives the MagicIndicator title strip from the ViewPager2's page callbacks.
 * Each fragment loads its own month and sends its total back through showTotal, which shows it
 * only when that fragment's page is the current one.
 */
package ltd.zucp.happy.mine.happymoney;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.BaseFragmentStateAdapter;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.NormalTagModel;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.view.TitleView;
import ltd.zucp.happy.view.WrapGradientIndicator;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class RoomBillActivity extends BaseActivity {

    @BindView(R.id.numTv)
    TextView numTv;

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.mViewPager)
    ViewPager2 mViewPager;

    @BindView(R.id.titleView)
    TitleView titleView;

    /**
     * Tag order sets page order: index 0 is the current month and index 1 the previous one,
     * matching the position test in RoomBillFragment.initView.
     */
    private List<NormalTagModel> tagList = new ArrayList<>();
    private long roomId;

    @Override
    protected void initView() {
        // A missing id extra reads as -1, so it fails the check below, as does any zero or
        // negative id, and the screen closes before any view is set up.
        roomId = getIntent().getLongExtra("id", -1);
        if (roomId <= 0) {
            ToastUtils.showShort("房间ID错误");
            finish();
            return;
        }
        String data = getIntent().getStringExtra("data");
        titleView.setTitle(data);
        TitleView view = findViewById(R.id.titleView);
        view.setRightIconOnClickListener(v -> IntentNavigator.openTurnover(RoomBillActivity.this, roomId));
        tagList.add(new NormalTagModel(0, "本月"));
        tagList.add(new NormalTagModel(1, "上月"));
        // Each fragment gets only its position and roomId; the tag itself is used only for the
        // indicator title.
        BaseFragmentStateAdapter adapter = new BaseFragmentStateAdapter<NormalTagModel>(this, tagList) {
            @Override
            protected Fragment newFragment(int position, NormalTagModel item) {
                return RoomBillFragment.newInstance(position, roomId);
            }
        };
        mViewPager.setAdapter(adapter);
        initIndicator();
        // Nothing else links the indicator to the pager, so each scroll, selection and state
        // change is forwarded here to keep the highlight in step with swipes.
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                magicIndicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        });
    }

    /**
     * Fragments call this whenever they have a total. A total from a page that is not selected is
     * dropped, so after a page switch the header changes only when the new page reports again, as
     * RoomBillFragment does in onResume.
     */
    public void showTotal(long total, int position) {
        if (position == mViewPager.getCurrentItem()) {
            numTv.setText(String.valueOf(total));
        }
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full width instead of scrolling them.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return tagList == null ? 0 : tagList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int position) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                simplePagerTitleView.setText(tagList.get(position).getName());
                // Tapping a title moves the pager, and the pager's callback then moves the
                // indicator.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapGradientIndicator wrapGradientIndicator = new WrapGradientIndicator(context);
                wrapGradientIndicator.setRoundRadius(ScreenUtils.dpToPx(20.0F));
                wrapGradientIndicator.setMode(0);
                // There are three colour stops, with the first colour at the start, the second at
                // 80% along the gradient and the third at the end.
                wrapGradientIndicator.setColors(new int[]{Color.parseColor("#FD2893"), Color.parseColor("#FF6051"), Color.parseColor("#FFCA67")});
                wrapGradientIndicator.setPositions(new float[]{0f, 0.8f, 1.0f});
                return wrapGradientIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_room_bill;
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }
}
