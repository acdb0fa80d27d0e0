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
    @BindView(2131231065)
    Group carGroup;
    @BindView(2131231321)
    TextView driverTitleTv;
    @BindView(2131231320)
    RecyclerView driver_list_rc;
    @BindView(2131231352)
    ViewStub empty_view;
    @BindView(2131231537)
    Group giftGroup;
    @BindView(2131231562)
    TextView giftTitleTv;
    @BindView(2131231541)
    RecyclerView gift_list_rc;

    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    protected void initView2() {
        throw new AbstractMethodError();
    }
}
