/*
 * Shows one user's friend relations of a single state as a pull-to-refresh list, with an empty
 * view when there are none. initView reads the state and user id from the arguments and sets the
 * empty-view text. It then creates a FriendListPresenter that reports to this fragment, requests a
 * refresh, and builds the adapter. The presenter answers through onFriendListLoaded or
 * onFriendListError with the page it loaded. Those callbacks keep the friends list, the page
 * counter and the empty view consistent. The same presenter is returned as the lifecycle listener.
 */
package ltd.zucp.happy.mine.userdetail.gratuityandrelation;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.LifecycleFragment;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.FriendListWrapModel;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.RefreshUtils;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.view.ListDividerItemDecoration;

public class BestFriendAndConfidanteFragment extends LifecycleFragment implements FriendListView {
    private BestFriendAndConfidanteAdapter adapter;
    @BindView(R.id.rank_rc)
    RecyclerView rank_rc;
    @BindView(R.id.smartRefreshView)
    SmartRefreshLayout smartRefreshView;
    @BindView(R.id.empty_root)
    LinearLayout empty_root;
    @BindView(R.id.empty_list_view_im)
    ImageView empty_list_view_im;
    @BindView(R.id.tips_tv)
    TextView tips_tv;
    /**
     * Pages are one-based. The default state 3 matches the argument default read in initView.
     */
    private int page = 1;
    private int relationState = 3;
    private long userId = 0L;
    /**
     * The click handler indexes into this list by adapter position, so it has to hold the same
     * entries in the same order as the adapter.
     */
    private List<FriendListWrapModel> friends = new ArrayList<>();
    private FriendListPresenter presenter;

    private void initAdapter() {
        adapter = new BestFriendAndConfidanteAdapter();
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (getActivity() == null) {
                    return;
                }
                // Only the user who owns this list can open the relationship progress screen. On
                // another user's list, taps do nothing.
                if (userId == UserManager.getInstance().getUserId()) {
                    IntentNavigator.openRelationshipProgress(getActivity(), relationState, friends.get(position).getUser());
                }
            }
        });
        adapter.setItemsAndNotify(friends);
        rank_rc.setLayoutManager(new LinearLayoutManager(getActivity()));
        final ListDividerItemDecoration listDividerItemDecoration = new ListDividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, ScreenUtils.dpToPx(16f), 0);
        listDividerItemDecoration.setTopEdgeSpacing(ScreenUtils.dpToPx(15f));
        listDividerItemDecoration.setBottomEdgeSpacing(ScreenUtils.dpToPx(15f));
        rank_rc.addItemDecoration(listDividerItemDecoration);
        rank_rc.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_best_friend_and_confidante;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            relationState = getArguments().getInt("relation_state", 3);
            userId = getArguments().getLong("user_id", 0L);
        }
        // Without a positive user id the method returns before the presenter, the listener and the
        // adapter are created. In that case nothing loads, and getLifecycleListener returns null.
        if (userId <= 0L) {
            return;
        }
        empty_root.setVisibility(View.GONE);
        empty_list_view_im.setImageResource(R.mipmap.place_holder_ranking);
        if (userId == UserManager.getInstance().getUserId()) {
            tips_tv.setText(relationState == 3 ? "还没有死党，快去向好友申请吧～" : "还没有闺蜜，快去向好友申请吧～");
        } else {
            tips_tv.setText(relationState == 3 ? "TA还没有死党，快去向TA申请成为第一个死党吧～" : "TA还没有闺蜜，快去向TA申请成为第一个闺蜜吧～");
        }
        presenter = new FriendListPresenter(this);
        // Load-more is turned off here, so onLoadMore only runs if something turns it back on
        // later.
        smartRefreshView.setEnableLoadMore(false);
        smartRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                presenter.loadFriendList(relationState, page, userId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                presenter.loadFriendList(relationState, page, userId);
            }
        });
        // The refresh is requested before initAdapter runs. If results arrive while adapter is
        // still null, friends is still filled, and initAdapter then passes that list to the
        // adapter.
        smartRefreshView.autoRefresh();
        initAdapter();
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return presenter;
    }

    @Override
    public void onFriendListLoaded(List<FriendListWrapModel> models, int pageIndex) {
        // The refresh layout is finished using the received models, before friends is changed.
        RefreshUtils.finishRefresh(smartRefreshView, pageIndex == 1, models);
        // A first-page result replaces the list, and later pages are appended to it.
        if (pageIndex == 1) {
            page = 1;
            friends.clear();
        }
        if (models != null && models.size() > 0) {
            friends.addAll(models);
        } else {
            // An empty or null page moves the counter back to the last page that had data, and
            // never below 1. For example, an empty page 3 sets page to 2, so the next load-more
            // asks for page 3 again.
            page = Math.max(pageIndex - 1, 1);
        }
        if (adapter != null) {
            adapter.setItemsAndNotify(friends);
        }
        if (friends.isEmpty()) {
            empty_root.setVisibility(View.VISIBLE);
        } else {
            empty_root.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFriendListError(int pageIndex) {
        RefreshUtils.finishLoadMore(smartRefreshView, pageIndex == 1);
        // A failed page 4 sets page to 3 so a retry requests page 4 again, and a failed first page
        // keeps page at 1. The list itself is left unchanged.
        page = Math.max(pageIndex - 1, 1);
        if (friends.isEmpty()) {
            empty_root.setVisibility(View.VISIBLE);
        } else {
            empty_root.setVisibility(View.GONE);
        }
    }

    /**
     * The bundle keys must match those read in initView. A user id of 0 or less leaves the screen
     * unloaded.
     */
    public static BestFriendAndConfidanteFragment newInstance(int relationState, long userId) {
        Bundle bundle = new Bundle();
        bundle.putInt("relation_state", relationState);
        bundle.putLong("user_id", userId);
        BestFriendAndConfidanteFragment fragment = new BestFriendAndConfidanteFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}
