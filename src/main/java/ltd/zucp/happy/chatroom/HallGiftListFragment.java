/*
 * Sets up a gift list screen: a pull-to-refresh layout around a vertical RecyclerView, plus a
 * RoomPresenter that is reported as the lifecycle listener. The first show, a pull to refresh and
 * a load more each call loadGifts, passing true for a full reload and false for the next page.
 * initView is where the presenter and the list are set up, so the other members rely on it having
 * run.
 */
package ltd.zucp.happy.chatroom;

import android.view.ViewStub;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.LifecycleFragment;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.chatroom.contract.BoxGiftView;
import ltd.zucp.happy.chatroom.presenter.RoomPresenter;

public class HallGiftListFragment extends LifecycleFragment implements BoxGiftView {


    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.stub)
    ViewStub stub;
    /**
     * Created in initView with this fragment as its view, and handed out by getLifecycleListener.
     */
    private RoomPresenter presenter;

    public static HallGiftListFragment newInstance() {
        return new HallGiftListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_hall_gift_list;
    }

    @Override
    protected void initView() {
        // The presenter is created here, so getLifecycleListener returns null until initView has
        // run.
        presenter = new RoomPresenter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setItemAnimator(null);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> loadGifts(true));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadGifts(false));
        // The first load is made as a refresh as soon as the views are ready.
        loadGifts(true);
    }

    private void loadGifts(boolean isRefresh) {
    }

    @Override
    public Fragment getFragment() {
        // Returns this instance to callers that hold the fragment through its BoxGiftView
        // contract.
        return HallGiftListFragment.this;
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return presenter;
    }
}
