package ltd.zucp.happy.mine.userdetail;

import android.view.ViewStub;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import ltd.zucp.happy.base.BaseFragment;

/**
 * Holds the car and gift sections, each with a title, list and group, plus an empty-state stub.
 */
public class UserDetailHonorFragment extends BaseFragment {
    @BindView
    Group carGroup;
    @BindView
    TextView driverTitleTv;
    @BindView
    RecyclerView driver_list_rc;
    @BindView
    ViewStub empty_view;
    @BindView
    Group giftGroup;
    @BindView
    TextView giftTitleTv;
    @BindView
    RecyclerView gift_list_rc;

    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    protected void initView2() {
        throw new AbstractMethodError();
    }
}
