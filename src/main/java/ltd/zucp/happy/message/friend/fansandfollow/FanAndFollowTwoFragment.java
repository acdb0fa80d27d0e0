/*
 * Shows the user's fans or followed users as a paged list, and can also act as a picker that
 * shares or forwards a chat message to the tapped user. The presenter sends list and count
 * requests and calls back through FansAndFollowView. onListLoaded pages with a lastId cursor and
 * rebuilds users from scratch when the request cursor was 0. Counts arrive through setTabCount and
 * are pushed to the host's title by loadFriends. Arguments are read in onCreate, initView builds
 * the presenter, refresh listener and adapter, and lazyLoad starts the first load.
 */
package ltd.zucp.happy.message.friend.fansandfollow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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
import ltd.zucp.happy.message.ConversationPageConfig;
import ltd.zucp.happy.message.GoodFriendFragment;
import ltd.zucp.happy.message.friend.MineFriendsActivity;
import ltd.zucp.happy.service.RongService;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.utils.ViewUtils;
import ltd.zucp.happy.view.ListDividerItemDecoration;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 粉丝和关注列表
 */
public class FanAndFollowTwoFragment
        extends LazyLoadFragment
        implements FansAndFollowView {
    /**
     * After a load, refresh_layout.finishLoadMore() and finishRefresh() run first, even when the
     * response is null or the request failed.
     */
    @BindView(R.id.friends_rc) RecyclerView friends_rc;
    @BindView(R.id.refresh_layout) SmartRefreshLayout refresh_layout;
    /**
     * Inflated only on an empty first page; once inflated the stub has no parent, so the
     * getParent() check keeps it from being inflated twice.
     */
    @BindView(R.id.empty_stub) ViewStub empty_stub;
    View emptyView;
    @BindView(R.id.friend_line) ImageView friend_line; //分割线
    private FansAndFollowAdapter adapter;
    private FansAndFollowPresenter presenter;
    /**
     * 1 lists fans and 0 lists followed users; the same value is sent to the server and chooses
     * the count request and the empty-list text.
     */
    private int friendsType = 1;

    /**
     * Restarts paging from cursor 0, so onListLoaded clears users before adding the new page, and
     * reloads the count for the same type.
     */
    private void refreshList() {
        lastId = 0;
        presenter.loadFansList(lastId, friendsType);
        presenter.loadCounts(friendsType);
    }

    /**
     * 0 opens user detail on tap; 1 shares and 2 forwards shareContent to the tapped user, both
     * only when shareContent is set.
     */
    private int actionType;
    private MessageContent shareContent;

    private void initRecyclerView() {
        adapter = new FansAndFollowAdapter();
        // Any share or forward mode puts the holders in self mode: avatar and room tag take no
        // clicks and the room tag is hidden.
        adapter.setSelfMode(actionType > 0);
        adapter.setFriendsType(friendsType);
        adapter.setFollowListener(presenter);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Sends shareContent as a private message; the host activity is closed only after
                // the send succeeds, and a failure only shows a toast.
                if (actionType == 1 && shareContent != null) { //跳过用户详情，直接转发
                    final long userId = users.get(position).getUserId();
                    RongService.getInstance().sendMessageWithResult(userId, shareContent, Conversation.ConversationType.PRIVATE, null,
                            new ResultCallback<Message>() {
                                @Override
                                public void onResult(Message message) {
                                    ToastUtils.showShort("分享成功");
                                    if (getActivity() != null) {
                                        getActivity().finish();
                                    }
                                }

                                @Override
                                public void onError(Throwable t) {
                                    ToastUtils.showShort("分享失败");
                                }
                            });
                } else if (actionType == 2 && shareContent != null) { //跳过用户详情，直接转发
                    // Forwarding reports progress as MessageReceivedEvent statuses for the same
                    // userId: 0 when the message is attached, 1 on success, 2 on failure.
                    final long userId = users.get(position).getUserId();
                    RongService.getInstance().sendMessageAndRecord(userId, shareContent, Conversation.ConversationType.PRIVATE, null,
                            new IRongCallback.ISendMessageCallback() {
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
                                public void onError(final Message message, RongIMClient.ErrorCode e) {
                                    ToastUtils.showShort("转发失败");
                                    // handleSendError gets a chance to recover; if it yields a
                                    // message, status 1 is posted for it, and status 2 is posted
                                    // for the failed message right after this call.
                                    RongService.getInstance().handleSendError(message, e, new RongIMClient.ResultCallback<Message>() {
                                        @Override
                                        public void onSuccess(Message message1) {
                                            MessageReceivedEvent.post(userId, 1, message1);
                                        }

                                        @Override
                                        public void onError(RongIMClient.ErrorCode errorCode) {
                                        }
                                    });
                                    MessageReceivedEvent.post(userId, 2, message);
                                }
                            });
                } else {
                    // Plain mode: position indexes users, the same list handed to the adapter.
                    long userId = users.get(position).getUserId();
                    IntentNavigator.openUserDetail(getActivity2(), userId);
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        ListDividerItemDecoration itemDecoration = new ListDividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, ScreenUtils.dpToPx(1.0F), getResources().getColor(R.color.list_divider));
        friends_rc.setLayoutManager(manager);
        friends_rc.setAdapter(adapter);
    }

    /**
     * Paging cursor taken from the last response's getLastID; 0 means the first page.
     */
    private long lastId;

    private void initRefreshLayout() {
        // Without an attached activity no listener is set, so pull-to-refresh and load-more do
        // nothing.
        if (getActivity() == null) {
            return;
        }
        refresh_layout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Reuses the cursor stored by the previous onListLoaded; a failed page leaves it
                // unchanged, so the next pull asks for the same page again.
                presenter.loadFansList(lastId, friendsType);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshList();
            }
        });
    }

    /**
     * Rows of all loaded pages; cleared only when a response for cursor 0 arrives.
     */
    private List<UserWrapInfo> users = new ArrayList<>();

    @Override
    protected void initView() {
        // Pushes tabType to the title; it stays 0 until setTabCount stores a count.
        loadFriends(tabType, friendsType);
        presenter = new FansAndFollowPresenter(this);
        initRefreshLayout();
        initRecyclerView();
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return presenter;
    }

    @Override
    public void lazyLoad() {
        // The first visible load goes through the same reset as pull-to-refresh.
        refreshList();
    }

    /**
     * Any ConversationPageConfig posted on the default EventBus reloads the list from the first
     * page, on the main thread.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowAdded(ConversationPageConfig config) {
        refreshList();
    }

    @Override
    public void onFollowSuccess(int position) {
        // Marks the row followed in place instead of reloading the list.
        if (adapter != null) {
            adapter.setFollowed(position);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            // friends_type 2 maps to 0 (follows) and any other nonzero value to 1 (fans); 0 or a
            // missing key keeps the default 1. Example: newInstance(2, 0, null) lists follows.
            int friendType = getArguments().getInt("friends_type", 0);
            if (friendType != 0) {
                friendsType = friendType == 2 ? 0 : 1;
            }
            actionType = getArguments().getInt("action", 0);
            if (actionType > 0) {
                // The parcelable is read only in share or forward modes.
                shareContent = getArguments().getParcelable("data");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Registered here and dropped in onDestroyView, so events are handled only while the view
        // exists; the isRegistered check guards the unregister call.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A count that arrived while hidden was only stored by setTabCount; it reaches the title
        // when the fragment is shown again.
        if (!hidden) {
            loadFriends(tabType, friendsType);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * type uses the argument convention read in onCreate (2 for follows), not the internal 0/1.
     */
    public static FanAndFollowTwoFragment newInstance(int type, int action, MessageContent content) {
        Bundle bundle = new Bundle();
        bundle.putInt("friends_type", type);
        bundle.putInt("action", action);
        bundle.putParcelable("data", content);
        FanAndFollowTwoFragment fragment = new FanAndFollowTwoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fan_and_follow_two;
    }


    /**
     * Converts back to the argument convention for the activity title: internal 0 becomes 2 and 1
     * stays 1. In any other host the parent fragment's tab title is updated with type 1.
     */
    private void loadFriends(int count, int type) {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity instanceof MineFriendsActivity) {
            ((MineFriendsActivity) activity).updateTitle(count, type == 0 ? 2 : 1);
        } else {
            ((GoodFriendFragment) this.getParentFragment()).updateTabTitle(count, 1);
        }
    }

    @Override
    public void onListLoaded(FansAndFollowListResponse listResponse, long lastid) {
        if (refresh_layout != null) {
            refresh_layout.finishLoadMore();
            refresh_layout.finishRefresh();
        }
        if (listResponse == null) {
            return;
        }
        // lastid is the cursor the request was sent with, so 0 marks a first-page response that
        // replaces the list.
        if (lastid == 0) {
            users.clear();
        }
        if (listResponse.getList() != null) {
            // The cursor advances only when the response carries a list.
            lastId = listResponse.getLastID();
            users.addAll(listResponse.getList());
            // Empty first page: show the empty tip for the current type and hide the divider line.
            if (lastid == 0 && listResponse.getList().size() == 0) {
                if (empty_stub != null && empty_stub.getParent() != null) {
                    emptyView = empty_stub.inflate();
                    TextView textView = emptyView.findViewById(R.id.empty_tip_tv);
                    textView.setText(friendsType == 1 ? "您当前暂无粉丝～" : "您尚未关注其他人～");
                }
                ViewUtils.setViewVisible(friend_line, false);
            } else {
                ViewUtils.setViewVisible(emptyView, false);
                ViewUtils.setViewVisible(friend_line, true);
            }

        }
        // Runs even when getList() is null, redrawing the rows already held.
        adapter.setItemsAndNotify(users);
    }

    @Override
    public void onListError(int type, long lastid) {
        if (refresh_layout != null) {
            refresh_layout.finishLoadMore();
            refresh_layout.finishRefresh();
        }
    }

    @Override
    public void onCountError(int type) {
    }

    /**
     * Latest count from setTabCount, reused whenever the title is refreshed.
     */
    private int tabType;

    @Override
    public void setTabCount(int friendsType, int count) {
        this.tabType = count;
        // The friendsType parameter shadows the field; the count is stored even while hidden, but
        // the title waits for onHiddenChanged.
        if (isHidden()) {
            return;
        }
        loadFriends(tabType, friendsType);

    }

    @Override
    public Fragment getFragment() {
        return this;
    }

}
