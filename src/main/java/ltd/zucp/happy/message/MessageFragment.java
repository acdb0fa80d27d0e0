/*
 * Shows a sorted list of private conversations and, outside room mode, a horizontal strip of
 * recently visited rooms above it. initView reads the "bool" argument to pick room mode, creates
 * the presenter and sets up both lists. Lazy loading and pull-to-refresh both call refreshData,
 * which asks the presenter for data; the presenter answers through the show* callbacks. The shared
 * conversations list holds two batches: showTopConversations replaces the whole list with its
 * batch plus the current pinned batch, while showConversations swaps only the pinned batch.
 * EventBus and ConversationManager listeners are registered in onCreateView and removed in
 * onDestroyView.
 */
package ltd.zucp.happy.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.LazyLoadFragment;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.IRichConversation;
import ltd.zucp.happy.data.RoomSimpleInfo;
import ltd.zucp.happy.dialog.PromptDialog;
import ltd.zucp.happy.event.ConversationHolder;
import ltd.zucp.happy.event.TimestampHolder;
import ltd.zucp.happy.helper.ConversationManager;
import ltd.zucp.happy.helper.NotificationHelper;
import ltd.zucp.happy.room.RoomHistoryAdapter;
import ltd.zucp.happy.service.ChatRoomManager;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.view.ListDividerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 私聊
 */
public class MessageFragment extends LazyLoadFragment implements ConversationListView, ConversationManager.ConversationListener {

    @BindView(R.id.chat_rc)
    RecyclerView chat_rc;
    private MessageChatAdapter chatAdapter;
    private RoomHistoryAdapter roomAdapter;
    /**
     * The same list object is handed to chatAdapter each time and is cleared and refilled in
     * place, so the delete callback and markAllRead work on what the adapter shows.
     */
    private List<IRichConversation> conversations = new ArrayList<>();
    /**
     * Batch last delivered by showConversations, kept apart so it can be taken out of
     * conversations and re-added when either load returns.
     */
    private List<IRichConversation> pinnedConversations = new ArrayList<>();
    /**
     * Filled from page 1 of visitor rooms; the click handler indexes it by adapter position, so
     * its order must match roomAdapter.
     */
    private List<RoomSimpleInfo> roomList = new ArrayList<>();
    /**
     * Keys are Rong target ids from showRongConversations; values are stored as null.
     */
    private HashMap<String, Conversation> conversationMap = new HashMap<>();
    private PromptDialog confirmDialog;
    /**
     * When true, the room strip, title and line are hidden, visitor rooms are not loaded and
     * roomAdapter is never created; the flag is also passed to MessageChatAdapter.
     */
    private boolean isRoomMode = false;
    @BindView(R.id.room_list_rc)
    RecyclerView room_list_rc;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;
    @BindView(R.id.titleView)
    ConstraintLayout titleView;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.top_room_view)
    View top_room_view;
    @BindView(R.id.noNotificationView)
    LinearLayout noNotificationView;
    private ConversationPresenterImpl presenter;

    /**
     * Clicks arrive through MessageFragment_ViewBinding; every branch needs an Activity, so a
     * detached fragment does nothing.
     */
    @OnClick({R.id.mineGroupViewBtn, R.id.markAsReadView, R.id.noNotificationView, R.id.helper_btn})
    public void onViewClicked(View view) {
        if (getActivity() == null) return;

        switch (view.getId()) {
            case R.id.mineGroupViewBtn:
                IntentNavigator.openMineRooms(getActivity());
                break;
            case R.id.markAsReadView: {
                // Let's display a dialog confirming the action

                if (!hasUnread()) {
                    ToastUtils.showShort("暂无未读消息，无需处理");
                    return;
                }
                // One dialog instance is reused across clicks, so its texts and click adapter are
                // set again on each use.
                PromptDialog promptDialog = getConfirmDialog();
                promptDialog.setTitleText("忽略未读消息");
                promptDialog.setMessageText("未读消息的数量会被清除，但消息不会丢失，也不会发送给对方已读状态。是否确定忽略？");
                promptDialog.setCancelText("取消");
                promptDialog.setConfirmText("确定");
                promptDialog.setClickAdapter(new PromptDialog.PromptClickAdapter() {
                    @Override
                    public boolean onConfirmRequested(PromptDialog dialog, View view) {
                        // Checked again because confirmation comes later, when the fragment may
                        // have been detached.
                        if (getActivity() != null) {
                            markAllRead();
                        }
                        return super.onConfirmRequested(dialog, view);
                    }
                });
                promptDialog.showDialog(getChildFragmentManager());
            }
            break;
            case R.id.noNotificationView:
                NotificationHelper.openNotificationSettings(getActivity());
                break;
            case R.id.helper_btn:
                IntentNavigator.openFriends(getActivity());
                break;
        }
    }

    private void initChatList() {
        smart_refresh_view.setEnableLoadMore(false);
        // Pull-to-refresh reruns the same loads as lazyLoad; load-more is off because nothing here
        // pages the conversation list.
        smart_refresh_view.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            refreshData();
        });
        chatAdapter = new MessageChatAdapter(getActivity(), isRoomMode);
        chatAdapter.setOnDeleteListener(new MessageChatAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                if (conversations != null) {
                    // Position is taken as an index into conversations, which matches the adapter
                    // only because the adapter was given this list.
                    conversations.remove(position);
                }
            }
        });
        chatAdapter.setItemsAndNotify(conversations);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ux_line));
        chat_rc.addItemDecoration(mDividerItemDecoration);
        chat_rc.setLayoutManager(linearLayoutManager);
        chat_rc.setAdapter(chatAdapter);

    }

    /**
     * After asking the presenter, unread counts are zeroed locally so hasUnread and the list
     * reflect the change without waiting for a reload.
     */
    private void markAllRead() {
        presenter.markAllRead(conversations);

        // Update the number of unreads locally too
        for (int i = 0; i < conversations.size(); ++i) {
            conversations.get(i).setUnReadCount(0);
        }
        chatAdapter.notifyDataSetChanged();
    }

    /**
     * With no presenter yet, showVisitorRoomError(1) is called only to stop the refresh spinner.
     */
    private void refreshData() {
        if (presenter != null) {
            if (!isRoomMode) {
                // Page 1 is required: showVisitorRooms ignores any other page.
                presenter.loadVisitorRooms(1);   // 加载最近房间
            }
            presenter.loadRongConversations();
            presenter.loadConversations();
        } else {
            showVisitorRoomError(1);
        }
    }

    private boolean hasUnread() {
        for (int i = 0; i < conversations.size(); ++i) {
            if (conversations.get(i).getUnReadCount() > 0) {
                return true;
            }
        }

        return false;
    }

    private void initRoomList() {
        roomAdapter = new RoomHistoryAdapter();
        roomAdapter.setOnItemClickListener((adapterView, view, position, id) -> {
            if (getActivity() == null) return;
            try {
                // Any exception from the lookup or from entering the room is printed and not
                // rethrown.
                RoomSimpleInfo roomInfo = roomList.get(position);
                ChatRoomManager.enterRoom(getActivity(), roomInfo.getRid());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        roomAdapter.setItemsAndNotify(roomList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // A 2dp divider in the dark_line color separates the horizontal items.
        ListDividerItemDecoration mDividerItemDecoration = new ListDividerItemDecoration(getActivity(), LinearLayoutManager.HORIZONTAL, ScreenUtils.dpToPx(2.0F), getResources().getColor(R.color.dark_line));
        room_list_rc.addItemDecoration(mDividerItemDecoration);
        room_list_rc.setLayoutManager(linearLayoutManager);
        room_list_rc.setAdapter(roomAdapter);
    }

    @Override
    public void showTopConversations(List<IRichConversation> conversations) {
        if (smart_refresh_view != null) {
            smart_refresh_view.finishRefresh();
        }
        this.conversations.clear();
        this.conversations.addAll(conversations);
        this.conversations.addAll(pinnedConversations);
        Collections.sort(this.conversations);
        if (chatAdapter != null) {
            chatAdapter.setItemsAndNotify(this.conversations);
        }
    }

    /**
     * isRoomMode must be read before initChatList, because the chat adapter is built with it.
     */
    @Override
    protected void initView() {
        if (getArguments() != null) {
            isRoomMode = getArguments().getBoolean("bool", false);
        }
        presenter = new ConversationPresenterImpl(this);
        if (!isRoomMode) {
            top_room_view.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            initRoomList();
        } else {
            titleView.setVisibility(View.GONE);
            top_room_view.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        initChatList();
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return presenter;
    }

    @Override
    public void showConversations(List<IRichConversation> conversations) {
        for (int i = 0; i < pinnedConversations.size(); ++i) {
            this.conversations.remove(pinnedConversations.get(i));
        }
        pinnedConversations.clear();
        pinnedConversations.addAll(conversations);
        this.conversations.addAll(pinnedConversations);
        Collections.sort(this.conversations);
        if (chatAdapter != null) {
            chatAdapter.setItemsAndNotify(this.conversations);
        }
    }

    @Override
    public void lazyLoad() {
        refreshData();
    }

    /**
     * Created on first use and kept for later clicks.
     */
    public PromptDialog getConfirmDialog() {
        if (confirmDialog == null) {
            confirmDialog = new PromptDialog();
        }
        return confirmDialog;
    }

    @Override
    public void showRongConversations(List<Conversation> conversations) {
        conversationMap.clear();
        if (conversations == null) return;
        for (int i = 0; i < conversations.size(); ++i) {
            conversationMap.put(conversations.get(i).getTargetId(), null);
        }
        if (chatAdapter != null) {
            chatAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showVisitorRoomError(int page) {
        if (smart_refresh_view != null) {
            smart_refresh_view.finishRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration follows view creation and is undone in onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        EventBus.getDefault().register(this);
        ConversationManager.getInstance().addListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ConversationManager.getInstance().removeListener(this);
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void onNotify() {
        chatAdapter.notifyDataSetChanged();
        presenter.loadConversations();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(ConversationHolder conversationHolder) {
        conversationHolder.getConversation();
        // Always ends in a NullPointerException
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(TimestampHolder timestampHolder) {
        if (conversations.size() > 0) {
            conversations.get(0).getUserId();
            timestampHolder.getTimestamp();
            // Always ends in a NullPointerException
            throw null;
        }
    }

    @Override
    public void showVisitorRooms(List<RoomSimpleInfo> roomSimpleInfos, int page) {
        if (smart_refresh_view != null && page == 1) {
            smart_refresh_view.finishRefresh();
            roomList.clear();
            roomList.addAll(roomSimpleInfos);
            if (roomAdapter != null) {
                roomAdapter.setItemsAndNotify(roomList);
            }
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}
