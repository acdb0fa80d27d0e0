/*
 * Shows a dialog with two conversation lists: a horizontal strip of users and a vertical chat
 * list. A click on a user clears that conversation's unread count and opens a ChatRoomDialog for
 * it. onViewCreated registers with EventBus, builds the views, loads local conversations first,
 * and then starts a remote load through loadConversations. Later pages come through the refresh
 * layout's load-more, and the shared loadCallback appends them to both adapters. Main-thread
 * EventBus handlers patch the chat list as targets are removed, groups or users change, or
 * messages arrive. onDismiss drops the callback, unregisters from EventBus and asks
 * ChatRoomManager to refresh unread counts.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.adapter.SendPrivateMessageAdapter;
import ltd.zucp.happy.base.ResultCallback;
import ltd.zucp.happy.data.IRichConversation;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.event.DownloadEvent;
import ltd.zucp.happy.event.TargetEvent;
import ltd.zucp.happy.event.TargetIdEvent;
import ltd.zucp.happy.event.TargetKeyEvent;
import ltd.zucp.happy.event.UserListEvent;
import ltd.zucp.happy.message.ConversationDiffCallback;
import ltd.zucp.happy.message.MessageChatAdapter;
import ltd.zucp.happy.service.ChatRoomManager;
import ltd.zucp.happy.service.ConversationService;
import ltd.zucp.happy.utils.ThreadUtils;
import ltd.zucp.happy.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SendMessageToUserDialog extends BindingDialogFragment {

    @BindView(R.id.recy_data)
    RecyclerView recyData;

    @BindView(R.id.recy_users)
    RecyclerView recyUsers;

    @BindView(R.id.view_line)
    View viewLine;

    /**
     * Used as a flag. It is 0 until a remote result leaves the chat adapter non-empty, then 1.
     * loadConversations reads it to choose between a first load and the next page, and
     * loadCallback reads it to hide the user strip when the first result is empty.
     */
    private long hasConversations = 0;
    /**
     * Conversations from local storage, filled once in initData; each onReceiveMessage puts them
     * ahead of the service's conversations when it rebuilds the list.
     */
    private List<IRichConversation> conversationList = new ArrayList<>();
    /**
     * Counts list rebuilds in onReceiveMessage, so a background diff that a newer rebuild has
     * replaced is not applied.
     */
    private int diffGeneration = 0;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sendmessage_user;
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.WindowAnimationFade;
    }


    private SendPrivateMessageAdapter userAdapter;

    private MessageChatAdapter chatAdapter;

    /**
     * Pull-to-refresh is off, so the layout only pages forward. A click in the user strip passes
     * to ChatRoomDialog whether the clicked row's view type is 1, and the dialog is shown as a
     * child fragment of this one.
     */
    private void initViews() {
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadConversations();
            }
        });

        chatAdapter = new MessageChatAdapter(getActivity(), true);
        recyData.setLayoutManager(new LinearLayoutManager(getContext()));
        recyData.setAdapter(chatAdapter);

        recyUsers.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        userAdapter = new SendPrivateMessageAdapter();
        userAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                IRichConversation conversation = userAdapter.getItem(position);
                if (conversation == null) {
                    return;
                }
                conversation.setUnReadCount(0);
                int type = userAdapter.getItemViewType(position);
                ChatRoomDialog.newInstance(conversation.getUserId(), conversation.getTitle(), conversation.getIcon(), type == 1)
                        .showDialog(getChildFragmentManager());
            }
        });
        recyUsers.setAdapter(userAdapter);
    }

    /**
     * Shared by the first remote load and every later page. Results that arrive after the activity
     * is gone, or once the dialog is no longer meant to be shown, are dropped. New rows are
     * announced from each adapter's old item count: with 3 rows present and 10 arriving, rows 3 to
     * 12 are reported as inserted.
     */
    private ResultCallback<List<IRichConversation>> loadCallback = new ResultCallback<List<IRichConversation>>() {
        @Override
        public void onResult(List<IRichConversation> data) {
            if (getActivity() == null || getActivity().isFinishing() || !isShowRequested()) {
                return;
            }
            if (data != null) {
                // An empty result before any conversation has arrived hides the user strip and its
                // divider, and returns without touching the load-more state.
                if (data.size() <= 0 && hasConversations == 0) {
                    ViewUtils.setViewVisible(recyUsers, false);
                    ViewUtils.setViewVisible(viewLine, false);
                    return;
                }

                if (userAdapter != null) {
                    int startPos = userAdapter.getItemCount();
                    userAdapter.addAll(data);
                    userAdapter.notifyItemRangeInserted(startPos, data.size());
                }

                if (chatAdapter != null) {
                    int startPos = chatAdapter.getItemCount();
                    chatAdapter.addAll(data);
                    chatAdapter.notifyItemRangeInserted(startPos, data.size());
                }

                if (chatAdapter != null && chatAdapter.getItemCount() > 0) {
                    hasConversations = 1;
                }

                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishLoadMore();
                    // Load-more stays off only while no conversation has been recorded yet.
                    if (hasConversations <= 0) {
                        smartRefreshLayout.setEnableLoadMore(false);
                    }
                }
            }
        }
        @Override
        public void onError(Throwable throwable) {
            // Any load failure shows the error text and closes the whole dialog.
            ToastUtils.showShort(throwable.getMessage());
            dismiss();
        }
    };

    /**
     * Local conversations are stored in conversationList and shown first. When the local load
     * returns a list, or when it fails, a remote load follows, so remote rows land after the local
     * ones.
     */
    private void initData() {
        ConversationService.INSTANCE.loadLocalConversations(new ResultCallback<List<IRichConversation>>() {
            @Override
            public void onResult(List<IRichConversation> data) {
                if (getActivity() == null || getActivity().isFinishing() || !isShowRequested()) {
                    return;
                }
                if (data != null) {
                    conversationList.addAll(data);
                    chatAdapter.addAll(data);
                    loadConversations();
                }

            }

            @Override
            public void onError(Throwable throwable) {
                loadConversations();
            }
        });
    }

    /**
     * Both branches report to loadCallback. The first call starts a fresh load, and once
     * conversations have arrived each call asks for the next page.
     */
    public void loadConversations() {
        if (hasConversations == 0) {
            ConversationService.INSTANCE.loadConversations(loadCallback);
            return;
        }
        ConversationService.INSTANCE.loadMoreConversations(loadCallback);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelOnTouchOutside(true);
        // Registering before the loads start lets events that arrive during the first load reach
        // the handlers below.
        EventBus.getDefault().register(this);
        initViews();
        initData();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Later load-more calls pass this now-null field. After unregistering, no further events
        // reach the dialog, and unread counts are recomputed before the base class finishes the
        // dismiss.
        loadCallback = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ChatRoomManager.getInstance().refreshUnreadCount();
        super.onDismiss(dialog);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void removeConversation(TargetKeyEvent event) {
        if (chatAdapter != null) {
            chatAdapter.removeByTargetId(event.getTargetId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateGroupHead(TargetEvent event) {
        if (chatAdapter != null) {
            chatAdapter.refreshGroupByTargetId(event.getTargetId());
        }
        if (userAdapter != null) {
            userAdapter.onGroupUpdated(event.getTargetId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserConversation(UserListEvent event) {
        if (chatAdapter != null) {
            chatAdapter.refreshUsers(event.getUsers());
        }
        if (userAdapter != null) {
            userAdapter.onUserStatusChanged(event.getUsers());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupSettingEvent(DownloadEvent event) {
        // Only state 5 is handled. The event's text and group id go to the service, and the group
        // id, as a string, picks the conversation whose title is refreshed.
        if (event.getState() == 5) {
            ConversationService.INSTANCE.setGroupName(event.getText(), event.getGroupId());
            chatAdapter.refreshTitleByTargetId(String.valueOf(event.getGroupId()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(TargetIdEvent event) {
        if (chatAdapter == null) {
            return;
        }
        final ArrayList<IRichConversation> conversations = ConversationService.INSTANCE.getConversations();
        conversations.addAll(0, conversationList);
        final int generation = ++diffGeneration;

        // Large lists are diffed off the main thread
        if (conversations.size() >= 50) {
            // The snapshot gives the worker a fixed list to diff even if the adapter's rows change
            // on the main thread meanwhile.
            final List<IRichConversation> oldData = new ArrayList<>(chatAdapter.getData());
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
                            new ConversationDiffCallback(oldData, conversations), false
                    );
                    ThreadUtils.postToMain(new Runnable() {
                        @Override
                        public void run() {
                            if (chatAdapter == null || generation != diffGeneration) {
                                return;
                            }
                            if (!oldData.equals(chatAdapter.getData())) {
                                // The adapter changed while diffing; diff again against its data.
                                chatAdapter.replaceAll(conversations, DiffUtil.calculateDiff(
                                        new ConversationDiffCallback(chatAdapter.getData(), conversations), false));
                                return;
                            }
                            // The adapter still holds the snapshot's rows, so the worker's result
                            // matches them.
                            chatAdapter.replaceAll(conversations, diffResult);
                        }
                    });
                }
            });
        } else {
            // Below 50 entries the diff runs against the adapter's live data and is applied at
            // once.
            final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
                    new ConversationDiffCallback(chatAdapter.getData(), conversations), false
            );
            chatAdapter.replaceAll(conversations, diffResult);
        }
    }

}
