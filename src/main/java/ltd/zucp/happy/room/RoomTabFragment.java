package ltd.zucp.happy.room;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ltd.zucp.happy.base.BaseFragment;
import ltd.zucp.happy.view.MainViewPager;

/**
 * Room tab screen. ButterKnife injects its two indicators, the pager and the two icons.
 */
public class RoomTabFragment extends BaseFragment {

    @BindView
    TextView loves_indicator;
    @BindView
    TextView single_indicator;
    @BindView
    MainViewPager mViewPager;
    @BindView
    ImageView searchIconIm;
    @BindView
    ImageView selectIconIm;

    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initView2() {
        throw new AbstractMethodError();
    }

    @OnClick
    public void onViewClick(View v) {
        throw null;
    }
}
