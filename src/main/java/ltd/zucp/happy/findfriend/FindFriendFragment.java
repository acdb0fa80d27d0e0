/*
 * Fragment holding a home icon, a select icon, a ViewPager2 and a MagicIndicator, all filled in by
 * FindFriendFragment_ViewBinding; that binding sends clicks on both icons to onViewClick.
 */
package ltd.zucp.happy.findfriend;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FindFriendFragment extends BaseFragment{
    @BindView(R.id.home_icon_im)
    ImageView home_icon_im;
    @BindView(R.id.select_icon_im)
    ImageView select_icon_im;
    @BindView(R.id.view_pager)
    ViewPager2 view_pager;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;

    @OnClick
    public void onViewClick(View v){
        throw null;
    }
    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initView() {
        throw new AbstractMethodError();
    }
}
