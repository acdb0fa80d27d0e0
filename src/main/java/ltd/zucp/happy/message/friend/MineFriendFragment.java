/*
 * Shows the user's friends in a paged, pull-to-refresh list. When the fragment is opened with an
 * action and message content, tapping a friend sends that content to them instead of opening their
 * profile. FriendListPresenter loads pages and the friend count and reports back through
 * showFriendList, onFriendListFailed and showFriendCount. Loaded rows build up in friends,
 * deduplicated by user id, and the adapter is refreshed from that list. The action and content
 * come from newInstance arguments read in onCreate, and initAdapter relies on them.
 */
package ltd.zucp.happy.message.friend;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.LazyLoadFragment;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.base.ResultCallback;
import ltd.zucp.happy.data.FriendListWrapModel;
import ltd.zucp.happy.event.MessageReceivedEvent;
import ltd.zucp.happy.message.GoodFriendFragment;
import ltd.zucp.happy.message.chat.dialog.RelationApplyDialog;
import ltd.zucp.happy.service.RongService;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.RefreshUtils;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.utils.ViewUtils;
import ltd.zucp.happy.view.ListDividerItemDecoration;

public class MineFriendFragment extends LazyLoadFragment implements FriendListView {
    @BindView(R.id.friends_rc)
    RecyclerView friends_rc;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.empty_stub)
    ViewStub empty_stub;
    @BindView(R.id.friend_message_lin_close)
    ImageView friendMessageLinClose;
    @BindView(R.id.line_friend)
    ImageView line_friend;
    @BindView(R.id.friends_message_lin_group)
    Group friendsMessageLinGroup;

    View emptyView;
    /**
     * The last page requested. It is 1 after a refresh, goes up with each load-more, and moves
     * back when a page fails or comes back empty.
     */
    private int page;
    private FriendListPresenter presenter;
    private MineFriendAdapter adapter;
    /**
     * Holds the latest friend count, not a tab index. It is kept so the title can be updated once
     * the fragment is visible again.
     */
    private int tabPosition;

    private void requestFirstPage() {
        page = 1;
        presenter.loadFriends(1);
    }

    private void initAdapter() {
        adapter = new MineFriendAdapter();
        // Any share or forward action hides the relation tags and their click handlers in every
        // row.
        adapter.setHideTags(action > 0);
        adapter.setRelationListener(new MineFriendAdapter.RelationActionListener() {
            @Override
            public void onRelationAction(long relationScore, int position, long userId) {
                RelationApplyDialog
                        .newInstance(relationScore, userId)
                        .showDialog(getChildFragmentManager());
            }
        });
        // action 1 shares the content and action 2 forwards and records it; any other value opens
        // the friend's profile. Both 1 and 2 also need shareContent, otherwise the tap falls
        // through to the profile.
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (action == 1 && shareContent != null) {//分享
                    long targetId = friends.get(position).getUser().getUserId();
                    // On success a toast is shown and the hosting activity is finished. On failure
                    // only a toast is shown and the screen stays open.
                    RongService.getInstance().sendMessageWithResult(targetId, shareContent, Conversation.ConversationType.PRIVATE, null, new ResultCallback<io.rong.imlib.model.Message>() {
                        @Override
                        public void onResult(io.rong.imlib.model.Message result) {
                            ToastUtils.showShort("分享成功");
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showShort("分享失败");
                        }
                    });
                } else if (action == 2 && shareContent != null) {
                    long targetId = friends.get(position).getUser().getUserId();
                    RongService.getInstance().sendMessageAndRecord(targetId, shareContent, Conversation.ConversationType.PRIVATE, null, new IRongCallback.ISendMessageCallback() {
                        @Override
                        public void onAttached(io.rong.imlib.model.Message message) {
                            // Posts status 0 when the message is attached, 1 when it is sent and 2
                            // on failure, all for the same target id.
                            MessageReceivedEvent.post(targetId, 0, message);
                        }

                        @Override
                        public void onSuccess(io.rong.imlib.model.Message message) {
                            ToastUtils.showShort("转发成功");
                            MessageReceivedEvent.post(targetId, 1, message);
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }

                        @Override
                        public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                            ToastUtils.showShort("转发失败");
                            // The error path posts status 2 straight away. handleSendError may
                            // later post status 1 for the same message through its success
                            // callback.
                            RongService.getInstance().handleSendError(message, errorCode, new RongIMClient.ResultCallback<io.rong.imlib.model.Message>() {
                                @Override
                                public void onSuccess(io.rong.imlib.model.Message message) {
                                    MessageReceivedEvent.post(targetId, 1, message);
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {

                                }
                            });
                            MessageReceivedEvent.post(targetId, 2, message);
                        }
                    });
                } else {
                    IntentNavigator.openUserDetail(getActivity2(), adapter.getItem(position).getUser().getUserId());
                }

            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        ListDividerItemDecoration listDividerItemDecoration = new ListDividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, ScreenUtils.dpToPx(1), getResources().getColor(R.color.line_color));

        friends_rc.setLayoutManager(linearLayoutManager);
        friends_rc.setAdapter(adapter);
    }

    /**
     * The count goes to MineFriendsActivity when that is the host. Otherwise the parent fragment
     * must be a GoodFriendFragment, because it is cast to one.
     */
    private void selectTab(int count) {
        FragmentActivity activity = getActivity();
        if (activity instanceof MineFriendsActivity) {
            ((MineFriendsActivity) activity).updateTitle(count, 0);
        } else {
            ((GoodFriendFragment) getParentFragment()).updateTabTitle(count, 0);
        }
    }

    @Override
    public void showFriendCount(int count) {
        tabPosition = count;
        // While the fragment is hidden the count is only stored; onHiddenChanged applies it once
        // the fragment is shown.
        if (isHidden()) {
            return;
        }
        selectTab(count);
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return presenter;
    }

    @Override
    protected void initView() {
        // The presenter must exist before initRefresh, because that method's listeners and its
        // autoRefresh call into it.
        presenter = new FriendListPresenter(this);
        initRefresh();
        initAdapter();

        friendMessageLinClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                friendsMessageLinGroup.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void lazyLoad() {
        presenter.loadFriendCount();
        requestFirstPage();
    }

    public void initRefresh() {
        // Without an activity, the refresh listener is never attached and no automatic refresh
        // starts.
        if (getActivity() == null) return;
        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // 加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request. showFriendList or
                // onFriendListFailed moves it back if that page yields nothing.
                page++;
                presenter.loadFriends(page);
            }

            // 下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestFirstPage();
                presenter.loadFriendCount();
            }
        });
        // Starts a refresh right away, which runs onRefresh and so loads page 1 and the count.
        refresh_layout.autoRefresh();


    }

    private List<FriendListWrapModel> friends = new ArrayList<>();
    private int action;
    private MessageContent shareContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // action defaults to 0 when the argument is absent. The content is read only for a
            // positive action, so for 0 shareContent stays null.
            action = getArguments().getInt("action", 0);
            if (action > 0) {
                shareContent = getArguments().getParcelable("data");
            }
        }
    }

    public static MineFriendFragment newInstance(int action, MessageContent shareContent) {
        Bundle args = new Bundle();
        MineFriendFragment fragment = new MineFriendFragment();
        args.putInt("action", action);
        args.putParcelable("data", shareContent);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showFriendList(List<FriendListWrapModel> friendList, int pageNum) {
        // pageNum 1 closes the pull-down refresh and any other page closes load-more; the received
        // list is passed along too.
        RefreshUtils.finishRefresh(refresh_layout, pageNum == 1, friendList);
        if (pageNum == 1) {
            friends.clear();
        }
        if (friendList != null && friendList.size() != 0) {
            // 去重
            if (friends.size() > 0) {
                for (int i = friendList.size() - 1; i >= 0; i--) {
                    for (int j = 0; j < friends.size(); j++) {
                        if (friendList.get(i).getUser().getUserId().longValue() == friends.get(j).getUser().getUserId().longValue()) {
                            friendList.remove(i);
                            break;
                        }
                    }
                }
            }
            friends.addAll(friendList);
        } else {
            // An empty or null page moves page back, so the next load-more asks for the same
            // number again. After an empty page 3, page becomes 2 and load-more requests 3 again.
            // page never drops below 1.
            page = Math.max(pageNum - 1, 1);
        }
        adapter.setItemsAndNotify(friends);

        if (pageNum == 1 && (friendList == null || friendList.size() == 0)) {
            // A ViewStub leaves its parent once inflated, so the empty view is inflated only for
            // the first empty first page. Later empty results reuse it.
            if (empty_stub != null && empty_stub.getParent() != null) {
                emptyView = empty_stub.inflate();
                TextView emptyMsg = emptyView.findViewById(R.id.empty_text_tv);
                emptyMsg.setText("您当前暂无好友～");
            }
            ViewUtils.setViewVisible(line_friend, false);
        } else {
            ViewUtils.setViewVisible(emptyView, false);
            ViewUtils.setViewVisible(line_friend, true);
        }
    }

    @Override
    public void showLoadError() {

    }

    @Override
    public void onFriendListFailed(int pageNum) {
        // Same rollback as for an empty page. After a failed page 4, page returns to 3 and the
        // next load-more retries 4.
        RefreshUtils.finishLoadMore(refresh_layout, pageNum == 1);
        page = Math.max(pageNum - 1, 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friend_list;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            selectTab(tabPosition);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
