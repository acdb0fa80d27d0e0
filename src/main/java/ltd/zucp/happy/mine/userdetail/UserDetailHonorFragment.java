/*
 * Declares the honor tab's bound views: a car section and a gift section, each with a title and a
 * list, plus an empty-state stub; its binding class sets each one.
 */
package ltd.zucp.happy.mine.userdetail;

import android.view.ViewStub;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseFragment;

public class UserDetailHonorFragment extends BaseFragment {
    /**
     * A ConstraintLayout Group applies visibility to all the views it references at once.
     */
    @BindView(R.id.carGroup)
    Group carGroup;
    @BindView(R.id.driver_title_tv)
    TextView driverTitleTv;
    @BindView(R.id.driver_list_rc)
    RecyclerView driver_list_rc;
    @BindView(R.id.empty_view)
    ViewStub empty_view;
    @BindView(R.id.gift_group)
    Group giftGroup;
    @BindView(R.id.gift_title_tv)
    TextView giftTitleTv;
    @BindView(R.id.gift_list_rc)
    RecyclerView gift_list_rc;

    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    protected void initView() {
        throw new AbstractMethodError();
    }
}
