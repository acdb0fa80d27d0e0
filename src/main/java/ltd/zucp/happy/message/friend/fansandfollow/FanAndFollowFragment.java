/*
 * Shows one tab listing either the user's fans (type 1) or the users they follow (type 0), loaded
 * page by page through FansAndFollowPresenter with a lastId cursor. refreshData resets the cursor
 * and reloads the first page and the count, and pull-to-refresh and load-more on the
 * SmartRefreshLayout call back into the presenter, whose results arrive in onListLoaded and
 * setTabCount. Tapping a row either sends the message passed in the arguments to that user (action
 * 1 shares it, action 2 forwards it) or opens the user's profile. Counts go to the
 * MineFriendsActivity header or, under any other host, to the parent GoodFriendFragment.
 */
package ltd.zucp.happy.message.friend.fansandfollow;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.LazyLoadFragment;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.base.ResultCallback;
import ltd.zucp.happy.data.UserWrapInfo;
import ltd.zucp.happy.data.response.FansAndFollowListResponse;
import ltd.zucp.happy.event.MessageReceivedEvent;
import ltd.zucp.happy.message.GoodFriendFragment;
import ltd.zucp.happy.message.friend.MineFriendsActivity;
import ltd.zucp.happy.service.RongService;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.utils.ViewUtils;
import ltd.zucp.happy.view.ListDividerItemDecoration;

public class FanAndFollowFragment extends LazyLoadFragment implements FansAndFollowView {
    /**
     * Set once the empty-state stub is inflated; it stays null until a first page comes back
     * empty.
     */
    View emptyView;
    @BindView(R.id.empty_stub)
    ViewStub empty_stub;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.friends_rc)
    RecyclerView friends_rc;
    @BindView(R.id.friend_line)
    ImageView friend_line;
    /**
     * 1 lists fans and 0 lists followed users; onCreate maps the friends_type argument onto this
     * field.
     */
    private int type = 1;
    /**
     * Every row loaded so far across pages; the adapter's items and the click handler both index
     * into this list.
     */
    private List<UserWrapInfo> users = new ArrayList<>();
    private FansAndFollowAdapter adapter;
    /**
     * Cursor for the next page; a value of 0 requests the first page and makes onListLoaded clear
     * users.
     */
    private long lastId;
    private FansAndFollowPresenter presenter;
    private int action;
    private MessageContent messageContent;
    /**
     * Last count received by setTabCount, replayed into the header when the tab becomes visible
     * again.
     */
    private int friendCount;

    private void refreshData() {
        // Resetting the cursor makes the next result replace the list rather than append to it.
        lastId = 0;
        presenter.loadFansList(lastId, type);
        presenter.loadCounts(type);
    }

    private void initList() {
        adapter = new FansAndFollowAdapter();
        // Tells the adapter whether this screen is choosing a recipient, which is the case when
        // action is above 0.
        adapter.setSelfMode(action > 0);
        adapter.setFriendsType(type);
        // Follow taps from the rows go to the presenter.
        adapter.setFollowListener(presenter);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Action 1 sends the message with a result callback and closes the screen on
                // success.
                if (action == 1 && messageContent != null) {
                    final long userId = users.get(position).getUserId();
                    RongService.getInstance()
                            .sendMessageWithResult(userId, messageContent, Conversation.ConversationType.PRIVATE, null, new ResultCallback<Message>() {
                                @Override
                                public void onResult(Message data) {
                                    ToastUtils.showShort("分享成功");
                                    if (getActivity() != null) {
                                        getActivity().finish();
                                    }
                                }

                                @Override
                                public void onError(Throwable error) {
                                    ToastUtils.showShort("分享失败");
                                }
                            });
                } else if (action == 2 && messageContent != null) {
                    final long userId = users.get(position).getUserId();
                    RongService.getInstance()
                            .sendMessageAndRecord(userId, messageContent, Conversation.ConversationType.PRIVATE, null, new IRongCallback.ISendMessageCallback() {
                                @Override
                                public void onAttached(Message message) {
                                    MessageReceivedEvent.post(userId, 0, message);
                                }

                                @Override
                                public void onSuccess(Message message) {
                                    ToastUtils.showShort("转发成功");
                                    MessageReceivedEvent.post(userId, 1, message);
                                    if (getActivity() != null) {
                                        getActivity().finish();
                                    }
                                }

                                @Override
                                public void onError(final Message message, final RongIMClient.ErrorCode errorCode) {
                                    ToastUtils.showShort("转发失败");
                                    // If handleSendError succeeds, the message it returns is
                                    // posted with 1; its own errors are ignored.
                                    RongService.getInstance().handleSendError(message, errorCode, new RongIMClient.ResultCallback<Message>() {
                                        @Override
                                        public void onSuccess(Message data) {
                                            MessageReceivedEvent.post(userId, 1, data);
                                        }

                                        @Override
                                        public void onError(RongIMClient.ErrorCode errorCode) {

                                        }
                                    });
                                    MessageReceivedEvent.post(userId, 2, message);
                                }
                            });
                } else {
                    // With no message to send, a tap opens the tapped user's profile.
                    long userId = users.get(position).getUserId();
                    IntentNavigator.openUserDetail(getActivity2(), userId);
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        new ListDividerItemDecoration(getActivity(),
                RecyclerView.VERTICAL, ScreenUtils.dpToPx(1.0F),
                getResources().getColor(R.color.list_divider));
        friends_rc.setLayoutManager(linearLayoutManager);
        friends_rc.setAdapter(adapter);
    }

    private void initRefresh() {
        if (getActivity() == null) return;
        // onLoadMore(): load the next page, onRefresh(): reload from the start
        this.refresh_layout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more continues from the cursor set by the last loaded page.
                presenter.loadFansList(lastId, type);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
    }

    @Override
    protected void initView() {
        // Puts the current count in the header at once; it is 0 until setTabCount first runs.
        updateTabTitle(friendCount, type);
        // The presenter must exist before initList, which passes it to the adapter.
        presenter = new FansAndFollowPresenter(this);
        initRefresh();
        initList();
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fan_and_follow;
    }

    @Override
    public void lazyLoad() {
        refreshData();
    }

    @Override
    public void onCountError(int error) {

    }

    @Override
    public void onFollowSuccess(int position) {
        if (adapter != null) {
            adapter.setFollowed(position);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            // friends_type 2 becomes type 0 (following) and any other non-zero value becomes type
            // 1 (fans); 0 or a missing argument keeps the default 1. For example, tab position 1
            // passes 2 and ends with type 0.
            int type = getArguments().getInt("friends_type", 0);
            if (type != 0) {
                this.type = type == 2 ? 0 : 1;
            }
            action = getArguments().getInt("action", 0);
            // Only a positive action reads the message from the data argument.
            if (action > 0) {
                messageContent = getArguments().getParcelable("data");
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The host hides and shows tab fragments instead of replacing them, so this runs on each
        // tab switch and rewrites the shared header with this tab's last count.
        if (!hidden) updateTabTitle(friendCount, type);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Bundles the arguments that onCreate reads; content may be null when there is nothing to
     * send.
     */
    public static FanAndFollowFragment newInstance(int type, int action, MessageContent content) {
        Bundle bundle = new Bundle();
        bundle.putInt("friends_type", type);
        bundle.putInt("action", action);
        bundle.putParcelable("data", content);
        FanAndFollowFragment fragment = new FanAndFollowFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Converts type to the activity's updateTitle index: type 1 (fans) becomes 1 and type 0
     * (following) becomes 2. Under any other host, the parent GoodFriendFragment always receives
     * tab 2.
     */
    private void updateTabTitle(int count, int type) {
        FragmentActivity activity = getActivity();
        if (activity instanceof MineFriendsActivity) {
            ((MineFriendsActivity) activity).updateTitle(count,
                    type != 0 ? 1 : 2);
        } else {
            ((GoodFriendFragment) getParentFragment()).updateTabTitle(count, 2);
        }
    }

    @Override
    public void setTabCount(int type, int count) {
        this.friendCount = count;
        // The count is stored even while the tab is hidden, but only a visible tab writes the
        // header, because all tabs share one title view.
        if (isHidden()) return;
        updateTabTitle(count, type);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void onListLoaded(FansAndFollowListResponse response, long lastId) {
        // The spinners stop before any data check, so refresh and load-more end even on a null
        // response.
        if (refresh_layout != null) {
            refresh_layout.finishLoadMore();
            refresh_layout.finishRefresh();
        }
        if (response == null) return;
        // lastId here is the cursor the request was made with; 0 marks a first page, so the
        // earlier rows are dropped.
        if (lastId == 0) {
            users.clear();
        }
        if (response.getList() != null) {
            // The next load-more continues from the lastID that the server returned.
            this.lastId = response.getLastID();
            users.addAll(response.getList());
            // The empty state appears only for an empty first page; an empty later page leaves the
            // list as it is.
            if (lastId == 0 && response.getList().size() == 0) {
                //没有数据
                if (empty_stub != null && empty_stub.getParent() != null) {
                    emptyView = empty_stub.inflate();
                    ((TextView) emptyView.findViewById(R.id.empty_tv)).setText(
                            type == 1 ? "您当前暂无粉丝～" : "您尚未关注其他人～");
                }
                ViewUtils.setViewVisible(friend_line, false);
            } else {
                ViewUtils.setViewVisible(emptyView, false);
                ViewUtils.setViewVisible(friend_line, true);
            }
        }
        // The adapter receives the whole accumulated list each time.
        adapter.setItemsAndNotify(users);
    }

    @Override
    public void onListError(int error, long lastId) {
        // Only the spinners stop; the list and the cursor stay as they are, so the next load-more
        // requests the same page again.
        if (refresh_layout != null) {
            refresh_layout.finishLoadMore();
            refresh_layout.finishRefresh();
        }
    }
}
