/*
 * Pages a like list from LikeListPresenter into a SmartRefreshLayout and RecyclerView, and plays
 * one row's voice clip at a time. lazyLoad starts an auto refresh, whose onRefresh resets page to
 * 1 and asks the presenter for rows. onLikeList then replaces or appends those rows and advances
 * page. A tap on a row toggles its clip through AudioPlayManager, tracked by playingIndex. A like
 * tap goes through presenter.addLike and comes back in onLikeUser. The views are looked up in
 * initData, so onLikeList returns early while refreshLayout is still null.
 */
package ltd.zucp.happy.findfriend;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.adapter.LikeVolumeAdapter;
import ltd.zucp.happy.base.LazyLoadFragment;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.MiniUser;
import ltd.zucp.happy.data.request.LikeListVolumeRequest;
import ltd.zucp.happy.data.request.LikeVolumeRequest;
import ltd.zucp.happy.data.response.LikeListVolumeResponse;
import ltd.zucp.happy.findfriend.listener.LikeListView;
import ltd.zucp.happy.findfriend.presenter.LikeListPresenter;
import ltd.zucp.happy.message.chat.audio.AudioPlayManager;
import ltd.zucp.happy.message.chat.audio.UriListener;

/**
 * One page of LikeListActivity: type 1 lists who liked my voice, type 2 the voices I liked. Rows
 * play their clip on a tap and can like it back; a like that returns a match shows MatchLikeDialog.
 */
public class LikeVolumeFragment extends LazyLoadFragment implements LikeListView {

    /**
     * Both the page size sent to the server and the threshold below which a result counts as the
     * last page.
     */
    private static final int PAGE_SIZE = 20;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LikeVolumeAdapter adapter;
    private LikeListPresenter presenter;
    private int type;
    /**
     * Next page to request: reset to 1 on refresh and incremented after every result, whether or
     * not it held rows.
     */
    private int page = 1;
    /**
     * Adapter position of the row whose clip is playing, or -1 when none is.
     */
    private int playingIndex = -1;
    private View emptyView;

    public static LikeVolumeFragment newInstance(int type, long audioId) {
        LikeVolumeFragment fragment = new LikeVolumeFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putLong("id", audioId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recyclerview_layout;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // Falls back to type 1 when the argument is missing; with no arguments at all, type
            // stays 0.
            type = getArguments().getInt("type", 1);
        }
        presenter = new LikeListPresenter(this);
    }

    /**
     * Runs once the view exists (initView runs while it is still being created).
     */
    @Override
    protected void initData() {
        refreshLayout = getView().findViewById(R.id.refreshLayout);
        recyclerView = getView().findViewById(R.id.recyclerView);
        adapter = new LikeVolumeAdapter(type, new LikeVolumeAdapter.VolumeActionListener() {
            @Override
            public void onVolumeClick(int position, LikeListVolumeResponse.ListBean bean) {
                togglePlay(position, bean);
            }

            @Override
            public void onLikeClick(int position, LikeListVolumeResponse.ListBean bean) {
                // The row position and user id travel with the request so onLikeUser can update
                // that row and open the match dialog.
                presenter.addLike(new LikeVolumeRequest(bean.getAudio_id(), 1), position, bean.getUser_id());
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                page = 1;
                presenter.loadLikeList(new LikeListVolumeRequest(type, page, PAGE_SIZE));
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Reuses the current page, which onLikeList already advanced past the last page
                // received.
                presenter.loadLikeList(new LikeListVolumeRequest(type, page, PAGE_SIZE));
            }
        });
    }

    @Override
    public void lazyLoad() {
        refreshLayout.autoRefresh();
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return presenter;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void onLikeList(List<LikeListVolumeResponse.ListBean> list) {
        if (refreshLayout == null) {
            return;
        }
        // A first page stops any clip first, since playingIndex would otherwise point into the
        // replaced rows.
        if (page == 1) {
            stopPlay();
            adapter.setItemsAndNotify(list);
            refreshLayout.finishRefresh();
            showEmpty(list == null || list.isEmpty());
        } else if (list != null && !list.isEmpty()) {
            int start = adapter.getItemCount();
            adapter.addAll(list);
            adapter.notifyItemRangeInserted(start, list.size());
            refreshLayout.finishLoadMore();
        }
        // Example: a first page of 20 rows leaves load-more open with page at 2; a second page of
        // 7 is inserted at position 20, and since 7 is below PAGE_SIZE the footer switches to no
        // more data and page becomes 3.
        if (list == null || list.size() < PAGE_SIZE) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        page++;
    }

    /**
     * The presenter passes the like flag first and the row second.
     */
    @Override
    public void onLikeUser(int likeFlag, int position, MiniUser user) {
        // The row update is skipped when position no longer falls inside the current items; the
        // match dialog can still be shown.
        if (position >= 0 && position < adapter.getItemCount()) {
            adapter.getItem(position).setAudio_like(1);
            adapter.notifyLikeChanged(true, position);
        }
        // The dialog opens only for a returned user with a positive id and while a fragment
        // manager is available.
        if (user != null && user.getUserId() > 0 && getFragmentManager() != null) {
            MatchLikeDialog.newInstance(user.getUserId(), user.getAvatarUrl(), user.getNickName())
                    .showDialog(getFragmentManager());
        }
    }

    private void showEmpty(boolean empty) {
        ViewStub stub = getView() == null ? null : getView().findViewById(R.id.empty_stub);
        // A ViewStub leaves its parent once inflated, so it is inflated at most once and later
        // calls only toggle the kept emptyView; a non-empty result before any inflation does
        // nothing.
        if (empty && stub != null && stub.getParent() != null) {
            emptyView = stub.inflate();
        }
        if (emptyView != null) {
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }

    private void togglePlay(int position, LikeListVolumeResponse.ListBean bean) {
        // Tapping the playing row again only stops it; a tap on any other row stops the current
        // clip and starts this one.
        boolean wasPlaying = position == playingIndex;
        stopPlay();
        if (wasPlaying || TextUtils.isEmpty(bean.getAudio_url()) || getContext() == null) {
            return;
        }
        playingIndex = position;
        bean.setPlay(true);
        adapter.notifyPlayChanged(true, position);
        // The ready and failed callbacks both end the row's playing state through onPlayEnded; a
        // cleared Uri is ignored.
        AudioPlayManager.getInstance().play(getContext(), Uri.parse(bean.getAudio_url()), new UriListener() {
            @Override
            public void onUriReady(Uri uri) {
                onPlayEnded(position);
            }

            @Override
            public void onUriFailed(Uri uri) {
                onPlayEnded(position);
            }

            @Override
            public void onUriCleared(Uri uri) {
            }
        });
    }

    private void onPlayEnded(int position) {
        // A callback for a row that is no longer playingIndex is dropped, so a late end of an
        // earlier clip does not reset the row now playing.
        if (playingIndex != position) {
            return;
        }
        playingIndex = -1;
        // The range check covers a list that shrank after a refresh while the clip was playing.
        if (adapter != null && position < adapter.getItemCount()) {
            adapter.getItem(position).setPlay(false);
            adapter.notifyPlayChanged(false, position);
        }
    }

    private void stopPlay() {
        // Calls the player only when a row is marked playing; playingIndex is left as it is here.
        if (playingIndex >= 0) {
            AudioPlayManager.getInstance().stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback whenever the page leaves the foreground.
        stopPlay();
    }
}
