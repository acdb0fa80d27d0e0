/*
 * Shows a paged, refreshable feed of moments in one tab, optionally headed by a pinned row of
 * topics or recommended users. The type argument picks the flow: type 1 loads recommended users
 * and type 2 loads topics, and each of those callbacks then loads trends; other types load trends
 * directly. The presenter reports back through showMoments, which uses cursor to decide whether a
 * page replaces the list or is appended. EventBus events from other screens patch comment counts,
 * likes and deletions in place.
 */
package ltd.zucp.happy.discover;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.adapter.DiscoverAdapter;
import ltd.zucp.happy.base.LazyLoadFragment;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.Moment;
import ltd.zucp.happy.data.response.AddLikeResponse;
import ltd.zucp.happy.data.response.RoomRecUserListResponse;
import ltd.zucp.happy.data.response.Topic;
import ltd.zucp.happy.dialog.NormalMoreActionDialog;
import ltd.zucp.happy.discover.trends.TrendsPresenter;
import ltd.zucp.happy.discover.like.LikeView;
import ltd.zucp.happy.event.IntLongEvent;
import ltd.zucp.happy.event.LikeResponseEvent;
import ltd.zucp.happy.event.LongValueEvent;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubItemFragment extends LazyLoadFragment implements LikeView {
  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout mRefreshLayout;
  @BindView(R.id.empty_stub)
  ViewStub empty_stub;
  /**
   * Inflated from empty_stub the first time an empty first page arrives; null until then.
   */
  View emptyView;

  private DiscoverAdapter adapter;
  /**
   * Paging position: a page number starting at 1 for type 2, and a server cursor starting at 0 for
   * other types; isFirstPage depends on these starting values.
   */
  long cursor;
  private TrendsPresenter presenter;
  /**
   * Header row built from loaded topics (data type 5) or recommended users (data type 4) and put
   * in front of the first page; null when nothing was loaded.
   */
  private Moment pinnedMoment;

  /**
   * Stays 2 when no arguments are given; newTopicInstance uses 3 together with topicId and
   * topType.
   */
  private int type = 2;
  private int topicId;
  private int topType;

  private void loadData() {
    if (type == 1) {
      presenter.loadRoomRecUsers();
    } else if (type == 2) {
      presenter.loadTopics(1);
    } else {
      presenter.loadTrends(type, cursor, topicId, topType);
    }
  }

  private boolean isFirstPage() {
    // For example, type 2 with cursor 1 or type 3 with cursor 0 counts as the first page; after
    // one page, type 2 moves to cursor 2 and is no longer first.
    return (type == 2 && cursor == 1) || (type != 2 && cursor == 0);
  }

  public static SubItemFragment newInstance(int type) {
    Bundle b = new Bundle();
    b.putInt("type", type);
    SubItemFragment recomSubFragment = new SubItemFragment();
    recomSubFragment.setArguments(b);
    return recomSubFragment;
  }

  public static SubItemFragment newTopicInstance(int topicId, int topType) {
    Bundle b = new Bundle();
    b.putInt("type", 3);
    b.putInt("topicId", topicId);
    b.putInt("topType", topType);
    SubItemFragment recomSubFragment = new SubItemFragment();
    recomSubFragment.setArguments(b);
    return recomSubFragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.recyclerview_layout;
  }

  @Override
  protected void initView() {
    if (getArguments() != null) {
      type = getArguments().getInt("type", 2);
      topicId = getArguments().getInt("topicId", 0);
      topType = getArguments().getInt("topType", 0);
    }
    // Set before any request so the first load of each type starts on its first page.
    cursor = type == 2 ? 1 : 0;
    adapter = new DiscoverAdapter();
    adapter.setListener(new DiscoverAdapter.ItemActionListener() {
      @Override
      public void onTrendsClick(long trendsId) {
        IntentNavigator.openMomentWithTitle(SubItemFragment.this, trendsId, "动态详情", false);
      }

      @Override
      public void onLikeClick(long trendsId, int position, int isLike) {
        presenter.likeTrend(trendsId, position, isLike);
      }

      @Override
      public void onCommentClick(long userId, long trendsId, int position) {
        showCommentMenu(userId, trendsId, position);
      }
    });
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    mRecyclerView.setAdapter(adapter);
    presenter = new TrendsPresenter(this);
    mRefreshLayout.setEnableLoadMore(true);
    mRefreshLayout.setEnableRefresh(true);
    // Refresh resets cursor and restarts the flow: type 2 reloads topics, type 3 reloads trends,
    // and any other type reloads recommended users, whose callback then loads trends.
    mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        if (type == 2) {
          cursor = 1;
          presenter.loadTopics(1);
        } else {
          if (type == 3) {
            cursor = 0;
            presenter.loadTrends(type, cursor, topicId, topType);
          } else {
            cursor = 0;
            presenter.loadRoomRecUsers();
          }
        }
      }
    });
    mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // Load more reuses the current cursor, which showMoments advanced after the previous page.
        presenter.loadTrends(type, cursor, topicId, topType);
      }
    });
  }

  @Override
  public LifecycleListener getLifecycleListener() {
    return presenter;
  }

  @Override
  public void lazyLoad() {
    loadData();
  }

  /**
   * Adds the event's count to the first loaded trend with a matching id; trends not in the list
   * are ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void addCommentNumEvent(IntLongEvent event) {
    if (adapter != null) {
      int i = 0, size = adapter.getItems().size();
      for (; i < size; i++) {
        if (adapter.getItems().get(i).getTrendsId() == event.getTrendId()) {
          updateCommentCount(event.getCount(), i);
          return;
        }
      }
    }
  }

  /**
   * Removes the first row whose trend id matches, for example after MomentDetailPresenter deletes
   * that trend.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void deleteTrendByEvent(LongValueEvent event) {
    if (adapter != null) {
      int i = 0, size = adapter.getItems().size();
      for (; i < size; i++) {
        if (adapter.getItems().get(i).getTrendsId() == event.getValue()) {
          onTrendDeleted(i);
          return;
        }
      }
    }
  }

  /**
   * Applies a like result posted by another screen to the first matching row.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void updateLikeByEvent(LikeResponseEvent event) {
    if (adapter != null) {
      int i = 0, size = adapter.getItems().size();
      for (; i < size; i++) {
        if (adapter.getItems().get(i).getTrendsId() == event.getTrendId()) {
          showLikeResult(event.getRes(), i);
          return;
        }
      }
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Registration happens in onViewCreated; the isRegistered check skips unregistering when the
    // fragment is not subscribed.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Registered once per created view, matching the unregister in onDestroyView.
    EventBus.getDefault().register(this);
  }

  @Override
  public Fragment getFragment() {
    return this;
  }

  @Override
  public void onTopicsLoaded(List<? extends Topic> topics) {
    if (topics != null && topics.size() > 0) {
      pinnedMoment = new Moment();
      // The cast to List<Topic> is unchecked. The pinned row is rebuilt on every topic load, and
      // trends then load at the current cursor, so on a first page the header goes in front of it.
      pinnedMoment.setTopicListResponse((List<Topic>) topics);
      pinnedMoment.setDataType(5);
    } else {
      pinnedMoment = null;
    }
    presenter.loadTrends(type, cursor, topicId, topType);
  }

  @Override
  public void onRecUsersLoaded(List<? extends RoomRecUserListResponse.ListBean> users) {
    if (users != null && users.size() > 0) {
      pinnedMoment = new Moment();
      // Same flow as onTopicsLoaded, but the row carries recommended users as data type 4.
      pinnedMoment.setRecUserListResponse((List<RoomRecUserListResponse.ListBean>) users);
      pinnedMoment.setDataType(4);
    } else {
      pinnedMoment = null;
    }
    presenter.loadTrends(type, cursor, topicId, topType);
  }

  private void updateCommentCount(int count, int position) {
    Moment trend = adapter.getItem(position);
    // count is a delta added to the stored total; payload 1 lets the adapter rebind only part of
    // the row.
    trend.setCommentCount(trend.getCommentCount() + count);
    adapter.notifyItemChanged(position, 1);
  }

  @Override
  public void showMoments(List<? extends Moment> list, long nextCursor) {
    // An empty first page shows only the pinned row if one exists and stops further loading;
    // without a pinned row the refresh layout is hidden.
    if (isFirstPage() && list.size() == 0) {
      if (pinnedMoment != null) {
        //置顶adapter
        ArrayList<Moment> moments = (ArrayList<Moment>) list;
        // The pinned row is inserted into the list the presenter passed, which the cast assumes is
        // an ArrayList.
        moments.add(0, pinnedMoment);
        adapter.setItemsAndNotify(moments);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.setNoMoreData(true);
      }
      ViewUtils.setViewVisible(mRefreshLayout, pinnedMoment != null);
      // ViewStub.inflate detaches the stub from its parent, so the null-parent check inflates the
      // empty view only once.
      if (empty_stub != null && empty_stub.getParent() != null) {
        emptyView = empty_stub.inflate();
        TextView textView = emptyView.findViewById(R.id.tv_desc);
        textView.setText(type == 1 ? "暂无关注的动态\r\n点击上方头像可结交更多嗨友～" : "空空如也，去看看推荐动态吧～");
        textView.setTextColor(Color.WHITE);
      }
    } else {
      ViewUtils.setViewVisible(mRefreshLayout, true);
      ViewUtils.setViewVisible(emptyView, false);
      if (isFirstPage()) {
        ArrayList<Moment> moments = (ArrayList<Moment>) list;
        if (pinnedMoment != null) {
          moments.add(0, pinnedMoment);
        }
        adapter.setItemsAndNotify(moments);
        mRefreshLayout.finishRefresh();
      } else {
        // Items are appended after the old count, for example 10 rows plus a page of 10 notifies
        // inserts at positions 10 to 19.
        int count = adapter.getItemCount();
        adapter.addAll((Collection<Moment>) list);
        adapter.notifyItemRangeInserted(count, list.size());
        mRefreshLayout.finishLoadMore();
      }
      // Type 2 steps the page, for example 1 to 2. Other types take the server cursor nextCursor.
      if (type == 2) {
        cursor += 1;
      } else {
        cursor = nextCursor;
      }
      // A page shorter than the limit of 10 ends paging.
      if (list.size() < 10) {
        mRefreshLayout.setNoMoreData(true);
      }
    }
  }

  @Override
  public void showLikeResult(AddLikeResponse response, int position) {
    Moment trend = adapter.getItem(position);
    // The server sends the like flag as an int, 1 meaning liked; payload 0 marks a like-only
    // change.
    trend.setIslike(response.getIslike() == 1);
    trend.setLikeCount(response.getLikeCount());
    adapter.notifyItemChanged(position, 0);
  }

  private void showCommentMenu(long userId, long trendsId, int position) {
    ArrayList<NormalMoreActionDialog.ActionItem> actionItems = new ArrayList<>();
    // The owner of the trend gets delete (action 1); anyone else gets report (action 2).
    if (userId == UserManager.getInstance().getUserId()) {
      actionItems.add(new NormalMoreActionDialog.ActionItem("删除", 1));
    } else {
      actionItems.add(new NormalMoreActionDialog.ActionItem("举报", 2));
    }
    NormalMoreActionDialog normalMoreActionDialog = new NormalMoreActionDialog();
    normalMoreActionDialog.setActions(actionItems);
    normalMoreActionDialog.setActionListener(new NormalMoreActionDialog.OnActionSelectedListener() {
      @Override
      public void onActionSelected(int id, int index, String value) {
        if (id == 2) {
          IntentNavigator
              .openRoomReport(getActivity(), trendsId, UserManager.getInstance().getUserId(), true);
        } else if (id == 1) {
          presenter.deleteTrend(trendsId, position);
        }
      }
    });
    normalMoreActionDialog.showDialog(getActivity().getSupportFragmentManager());
  }

  @Override
  public void onTrendDeleted(int position) {
    adapter.removeItemAt(position);
    adapter.notifyItemRemoved(position);
    // Rows after the removed one are rebound so they pick up their shifted positions.
    adapter.notifyItemRangeChanged(position, adapter.getItemCount() - position);
  }
}
