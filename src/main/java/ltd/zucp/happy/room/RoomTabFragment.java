/*
 * A fragment for the room tab. It declares the views it binds by id through ButterKnife: two
 * indicator labels, a MainViewPager, and search and select icons. It also declares a single
 * onViewClick entry point annotated with @OnClick, plus the layout and view setup hooks of
 * BaseFragment.
 */
package ltd.zucp.happy.room;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseFragment;
import ltd.zucp.happy.view.MainViewPager;

public class RoomTabFragment extends BaseFragment {

    @BindView(R.id.loves_indicator)
    TextView loves_indicator;
    @BindView(R.id.single_indicator)
    TextView single_indicator;
    @BindView(R.id.view_pager)
    MainViewPager mViewPager;
    @BindView(R.id.searchIconIm)
    ImageView searchIconIm;
    @BindView(R.id.selectIconIm)
    ImageView selectIconIm;

    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initView() {
        throw new AbstractMethodError();
    }

    @OnClick
    public void onViewClick(View v) {
        throw null;
    }
}
