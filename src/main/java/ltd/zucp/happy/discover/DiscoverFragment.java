package ltd.zucp.happy.discover;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseFragment;
import ltd.zucp.happy.base.PageStateAdapter;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.ViewUtils;

/**
 * Main tab 1 (moments), also hosted by DynamicActivity: a "follow" page (SubItemFragment type 1)
 * and a "recommend" page (type 2, shown first), with buttons to publish a moment and to open the
 * moment messages.
 */
public class DiscoverFragment extends BaseFragment {

    public static DiscoverFragment newInstance() {
        return new DiscoverFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover;
    }

    @Override
    protected void initView() {
    }

    /**
     * Runs once the view exists (initView runs while it is still being created).
     */
    @Override
    protected void initData() {
        View view = getView();
        MagicIndicator indicator = view.findViewById(R.id.indicator_view);
        ViewPager2 viewPager = view.findViewById(R.id.view_pager);
        List<BaseFragment> pages = new ArrayList<>();
        pages.add(SubItemFragment.newInstance(1));
        pages.add(SubItemFragment.newInstance(2));
        viewPager.setAdapter(new PageStateAdapter(this, pages));
        ViewUtils.bindMagicIndicator(indicator, viewPager, Arrays.asList("关注", "推荐"), getContext(), true);
        viewPager.setCurrentItem(1, false);
        view.findViewById(R.id.imgSend).setOnClickListener(v -> IntentNavigator.openSendMoment(getContext()));
        view.findViewById(R.id.imgMessage).setOnClickListener(v -> {
            if (getActivity() != null) {
                IntentNavigator.openDiscoverMessages(getActivity());
            }
        });
    }
}
