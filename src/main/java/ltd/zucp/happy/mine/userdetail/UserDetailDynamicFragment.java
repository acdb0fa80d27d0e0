/*
 * Shows one user's posted moments in a paged list that loads lazily through a presenter, which
 * reports back through the view callbacks. initView resolves the user id, wires load-more and
 * builds the adapter; lazyLoad then asks for the first page with cursor zero. Each loaded page
 * either replaces or extends the shared moments list, depending on whether pageCursor was zero. An
 * empty result inflates a stub with placeholder text. Adapter item actions start like, delete or
 * report flows, and their results come back through onLikeResult and onTrendDeleted.
 */
package ltd.zucp.happy.mine.userdetail;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.adapter.DiscoverAdapter;
import ltd.zucp.happy.base.LazyLoadFragment;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.Moment;
import ltd.zucp.happy.data.response.AddLikeResponse;
import ltd.zucp.happy.dialog.NormalMoreActionDialog;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.ScreenUtils;

public class UserDetailDynamicFragment extends LazyLoadFragment implements UserMomentView {
    @BindView(R.id.dynamic_rc)
    RecyclerView dynamic_rc;
    @BindView(R.id.empty_view)
    ViewStub empty_view;
    View inflatedEmptyView;
    private DiscoverAdapter adapter;
    private UserMomentPresenter presenter;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Holds every loaded moment in order; a first page is handed to the adapter whole, while later
     * pages are appended to the adapter separately.
     */
    private List<Moment> moments = new ArrayList<>();
    private long userId = 0;
    /**
     * Cursor for the next page; 0 marks that the next result is a first page and must replace the
     * list.
     */
    private long pageCursor = 0;

    private void initAdapter() {
        adapter = new DiscoverAdapter();
        adapter.setListener(new DiscoverAdapter.ItemActionListener() {
            @Override
            public void onCommentClick(long userId, long trendsId, int index) {
                // The comment action opens the delete-or-report menu, and which item it offers
                // depends on whether the post's owner is the current user.
                showMoreDialog(userId, trendsId, index);
            }

            @Override
            public void onLikeClick(long trendsId, int index, int islike) {
                presenter.likeTrend(trendsId, index, islike);
            }

            @Override
            public void onTrendsClick(long trendsId) {
                IntentNavigator.openMomentWithTitle(UserDetailDynamicFragment.this,
                        trendsId,"动态详情",false);
            }
        });
        adapter.setItemsAndNotify(moments);
        dynamic_rc.setAdapter(adapter);
        dynamic_rc.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Leave room at the bottom when viewing another user's profile
        if(userId != UserManager.getInstance().getUserId()){
            // 145 dp is converted to pixels for the current screen density.
            dynamic_rc.setPadding(0,0,0,ScreenUtils.dpToPx(145.0F));
        }
    }

    /**
     * The id travels in the arguments so it survives fragment re-creation. Passing 0 makes
     * initView pick a fallback id.
     */
    public static UserDetailDynamicFragment newInstance(long uid) {
        Bundle bundle = new Bundle();
        bundle.putLong("userId", uid);
        UserDetailDynamicFragment fragment = new UserDetailDynamicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // The presenter is created first so the load-more listener and lazyLoad find it non-null.
        presenter = new UserMomentPresenter(this);
        if (getArguments() != null) {
            userId = getArguments().getLong("userId");
        }
        // Fallback order for a zero id: the hosting UserDetailActivity's detail user, otherwise
        // the logged-in user.
        if (userId == 0) {
            FragmentActivity activity = getActivity();
            if (activity instanceof UserDetailActivity) {
                userId = ((UserDetailActivity) activity).getDetailUserId();
            } else {
                userId = UserManager.getInstance().getUserId();
            }
        }
        // Pull-to-refresh stays off, and the layout is enabled for load-more only after
        // onMomentsLoaded holds at least one moment.
        smartRefreshLayout.setEnabled(false);
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (presenter != null) {
                // Asks for the page after pageCursor, which the last onMomentsLoaded or
                // onMomentsError set from its response.
                presenter.loadUserMoments(UserDetailDynamicFragment.this.userId, pageCursor);
            }
        });
        initAdapter();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        // Exposes the presenter as the lifecycle listener through the UserMomentView contract.
        return presenter;
    }

    @Override
    public void lazyLoad() {
        refreshData();
    }

    /**
     * Resets paging and fetches the first page. Clearing no-more-data lets load-more run again,
     * and zeroing pageCursor makes the next onMomentsLoaded replace the list rather than append to
     * it.
     */
    public void refreshData() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setNoMoreData(false);
            smartRefreshLayout.finishLoadMore();
        }
        if (presenter != null) {
            pageCursor = 0;
            presenter.loadUserMoments(userId, 0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_detail_dynamic;
    }

    @Override
    public void onMomentsLoaded(List<Moment> michats, long cursor) {
        if (smartRefreshLayout != null) {
            // An empty page ends paging: the footer shows no more data until refreshData resets
            // it.
            if (michats.size() == 0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        }
        // A zero cursor means the first page: replace the list instead of appending
        boolean isNewLoad = false;
        if (pageCursor == 0) {
            isNewLoad = false;
            moments.clear();
        } else {
            isNewLoad = true;
        }
        pageCursor = cursor;
        // start is read before the append, so it equals the adapter position of the first new
        // item; for example, 10 existing moments plus 5 new ones gives notifyItemRangeInserted(10,
        // 5).
        int start = moments.size();
        moments.addAll(michats);
        // Load-more stays enabled only while at least one moment is shown.
        smartRefreshLayout.setEnabled(moments.size() > 0);
        if (adapter != null) {
            if (isNewLoad) {
                adapter.addAll(michats);
                adapter.notifyItemRangeInserted(start, michats.size());
            } else {
                adapter.setItemsAndNotify(moments);
            }
        }
        if (moments.size() == 0) {
            // A ViewStub can be inflated only once, so the inflated view is cached and reused on
            // later empty results.
            if (inflatedEmptyView == null) {
                try {
                    inflatedEmptyView = empty_view.inflate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            TextView tvEmptyData = inflatedEmptyView.findViewById(R.id.empty_data_text);
            tvEmptyData.setText("~ 当前暂未发表动态 ~");
        } else {
            try {
                // Hides the empty state when moments exist; if that throws, the already inflated
                // view is hidden directly.
                empty_view.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
                inflatedEmptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onMomentsError(long cursor) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }
        // A failed first page clears the list so no stale moments remain, while a failed later
        // page keeps the moments already loaded.
        if (pageCursor == 0) {
            moments.clear();
            if (adapter != null) {
                adapter.setItemsAndNotify(moments);
            }
        }
        // The cursor from the error is still stored, so the next load-more starts from that
        // position.
        pageCursor = cursor;
    }

    private void showMoreDialog(long userId, final long trendsId, final int position) {
        ArrayList<NormalMoreActionDialog.ActionItem> actions = new ArrayList<>();
        NormalMoreActionDialog.ActionItem item;
        // Action id 1 (delete) is offered only on the current user's own posts, and id 2 (report)
        // on anyone else's; the listener below dispatches on these ids.
        if (userId == UserManager.getInstance().getUserId()) {
            item = new NormalMoreActionDialog.ActionItem("删除", 1);
        } else {
            item = new NormalMoreActionDialog.ActionItem("举报", 2);
        }
        actions.add(item);
        NormalMoreActionDialog dialog = new NormalMoreActionDialog();
        dialog.setActions(actions);
        dialog.setActionListener(new NormalMoreActionDialog.OnActionSelectedListener() {
            @Override
            public void onActionSelected(int id, int groupPosition, String actionName) {
                if (id == 2) {
                    // The report carries the post id and the current user's id.
                    IntentNavigator.openRoomReport(getActivity(), trendsId, UserManager.getInstance().getUserId(), true);
                } else if (id == 1) {
                    // The presenter confirms the deletion through onTrendDeleted with this same
                    // position.
                    presenter.deleteTrend(trendsId, position);
                }
            }
        });
        dialog.showDialog(getActivity().getSupportFragmentManager());
    }

    @Override
    public void onTrendDeleted(int index) {
        // Rows after the removed one are rebound with their new indices; for example, removing
        // index 2 of 6 leaves 5 items and refreshes positions 2 to 4.
        adapter.removeItemAt(index);
        adapter.notifyItemRemoved(index);
        adapter.notifyItemRangeChanged(index, adapter.getItemCount() - index);
    }

    @Override
    public void onLikeResult(AddLikeResponse result, int index) {
        // Updates the cached moment in place from the response, where islike 1 means liked; the
        // non-null payload lets the adapter do a partial rebind of that row.
        Moment moment = adapter.getItem(index);
        moment.setIslike(result.getIslike() == 1);
        moment.setLikeCount(result.getLikeCount());
        adapter.notifyItemChanged(index, 0);
    }
}
