/*
 * Drives a chat screen for either one other user or a family group. It reads its target and mode
 * from the fragment arguments, asks ChatPresenter to load history and profile or group data, and
 * renders the results through ChatView callbacks into a RecyclerView whose list `messages` holds
 * the newest message at index 0. Pages of older history are appended at the end of that list,
 * while received, sent and failed messages are moved to or inserted at index 0. EventBus events
 * feed new messages, unread counts, member picks and group setting changes into the same list and
 * header views. Adapter updates are deferred to the main handler while the RecyclerView is
 * mid-layout, and pending posts are dropped when the view is destroyed.
 */
package ltd.zucp.happy.message.chat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import ltd.zucp.happy.R;
import io.github.rockerhieu.emojicon.EmojiconGridFragment;
import io.github.rockerhieu.emojicon.emoji.Emojicon;
import io.github.rockerhieu.emojicon.EmojiconsFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ltd.zucp.happy.base.AppInitializer;
import ltd.zucp.happy.base.LifecycleFragment;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.chatroom.dialog.HallUserDetailDialog;
import ltd.zucp.happy.data.FamilyGroupChatModel;
import ltd.zucp.happy.data.RoomIm;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.UserRelationModel;
import ltd.zucp.happy.data.response.InFamilyResponse;
import ltd.zucp.happy.data.response.RoomGroupNoticeResponse;
import ltd.zucp.happy.data.response.UnionNoticeResponse;
import ltd.zucp.happy.data.response.UserDetailExtResponse;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.event.DownloadEvent;
import ltd.zucp.happy.event.FamilyListEvent;
import ltd.zucp.happy.event.IntValueEvent;
import ltd.zucp.happy.event.MessageReceivedEvent;
import ltd.zucp.happy.event.TargetIdEvent;
import ltd.zucp.happy.event.TargetKeyEvent;
import ltd.zucp.happy.event.UserListEvent;
import ltd.zucp.happy.family.UserFamilyWarpModel;
import ltd.zucp.happy.gift.MineGiftDialog;
import ltd.zucp.happy.helper.AccountGuard;
import ltd.zucp.happy.message.chat.holder.ChatItemHolder;
import ltd.zucp.happy.message.chat.holder.LocalCardDelegate;
import ltd.zucp.happy.service.ChatRoomManager;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.KeyboardHeightProvider;
import ltd.zucp.happy.utils.PermissionHelper;
import ltd.zucp.happy.utils.RecyclerScrollHelper;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.utils.UriPathUtils;
import ltd.zucp.happy.utils.ViewUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import ltd.zucp.happy.view.ListDividerItemDecoration;
import ltd.zucp.happy.view.MyEditText;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 聊天页面
 * <p>
 * 消息列表分页加载
 */
public class ChatRoomFragment extends LifecycleFragment implements
        ChatView, EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener {
    /**
     * Group data for group chats. initView seeds it with the target id and name, and
     * showFamilyChat replaces it with the loaded model. The settings handlers and the gift button
     * read it, and it stays null in a one-to-one chat.
     */
    private FamilyGroupChatModel groupModel;
    private UserRelationModel relationModel;
    /**
     * Owner id and group id are filled only by showFamilyChat. Until then, and always in a
     * one-to-one chat, both keep their default 0, which is what the user detail dialog and the
     * gift dialogs receive.
     */
    private int ownerId;
    private long groupId;
    /**
     * The last room notice shown, kept so the banner's close and click handlers can mark it read
     * and draw it again.
     */
    private RoomGroupNoticeResponse roomNotice;

    @BindView(R.id.bottom_chat_type_view)
    FrameLayout bottom_chat_type_view;
    @BindView(R.id.chat_list)
    RecyclerView chat_list;
    @BindView(R.id.more_action_im)
    ImageView more_action_im;
    @BindView(R.id.chat_et)
    MyEditText chat_et;
    @BindView(R.id.chat_refresh_layout)
    SmartRefreshLayout chat_refresh_layout;
    @BindView(R.id.bottom_rl_view)
    ConstraintLayout rootView;
    @BindView(R.id.attention_group)
    Group attention_group;
    @BindView(R.id.chat_user_name_tv)
    TextView chat_user_name_tv;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.chat_un_read_num_tv)
    TextView chat_un_read_num_tv;
    /**
     * Container for the single profile card that initView inflates for one-to-one chats.
     */
    @BindView(R.id.card_content)
    FrameLayout cardContent;
    private LocalCardDelegate cardDelegate;
    private ChatInputPanel bottomChatTypeHelper;
    @BindView(R.id.imgRoomCover)
    CircleImageView imgRoomCover;
    @BindView(R.id.tvRoomName)
    TextView tvRoomName;
    @BindView(R.id.tvRoomDesc)
    TextView tvRoomDesc;
    @BindView(R.id.cyNotice)
    ConstraintLayout cyNotice;
    @BindView(R.id.imgClose)
    ImageView imgClose;
    /**
     * Sticky cache for hasIncomingMessage: once any received message is seen it stays true and is
     * never reset.
     */
    private boolean hasReceivedMessage = false;

    /**
     * RecyclerView rejects adapter change notifications while it is computing a layout, so every
     * notify in this class first checks this and otherwise posts the same notify to mainHandler. A
     * null list also counts as not idle, which routes the notify through the handler.
     */
    private boolean isChatListIdle() {
        return chat_list != null && !chat_list.isComputingLayout();
    }

    /**
     * Reports whether the chat holds at least one message from the other side, scanning every
     * loaded message and comparing its direction value with RECEIVE; messages with no direction
     * are skipped. Only a true answer is cached, so a false result rescans on the next call.
     */
    private boolean hasIncomingMessage() {
        if (hasReceivedMessage) {
            return true;
        }
        for (int i = 0; i < messages.size(); i++) {
            Message msg = messages.get(i);
            if (msg.getMessageDirection() != null && msg.getMessageDirection().getValue() == Message.MessageDirection.RECEIVE.getValue()) {
                hasReceivedMessage = true;
                return true;
            }
        }
        return false;
    }

    /**
     * Chat setup read from the fragment arguments in initView. targetId is the other user's id in
     * a one-to-one chat and the group id in a group chat. chatFrom 1 makes the back button finish
     * the activity and lets the more button show; any other value dismisses a parent
     * BindingDialogFragment instead.
     */
    private boolean isGroupChat = false;
    private ChatPresenter chatPresenter;
    private long targetId = 0;
    private String userName = "";
    private String avatarUrl = "";
    private int chatFrom = 1;
    /**
     * Tracks the soft keyboard as last reported by the keyboard listener. Code that hides the
     * keyboard itself clears this first, so the panel and touch handlers see the new state at
     * once.
     */
    private boolean keyboardVisible = false;

    private Activity activity;
    private RecyclerScrollHelper recyclerScrollHelper;
    /**
     * Runs deferred adapter notifications on the main thread; onDestroyView removes everything
     * still queued.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private KeyboardHeightProvider keyboardHelper;

    private KeyboardHeightProvider.KeyboardHeightListener keyboardListener = new KeyboardHeightProvider.KeyboardHeightListener() {
        @Override
        public void onKeyboardVisibilityChanged(boolean visible, int height) {
            // When the keyboard opens while a non-zero panel is showing, the panel is switched
            // back to type 0 and its keyboard height restored, so the two don't stack. Every
            // keyboard open then scrolls the list to the latest message.
            keyboardVisible = visible;
            if (visible) {
                if (getBottomChatTypeHelper()
                        .getPanelType() != 0) {
                    getBottomChatTypeHelper()
                            .switchPanel(0);
                    getBottomChatTypeHelper().restoreKeyboardHeight();
                }
                scrollToBottom();
            }
        }

        @Override
        public void onKeyboardHeightMeasured(int height) {
        }
    };

    /**
     * Messages in display order with the newest at index 0, because the list's layout manager is
     * reversed; older history pages are appended at the end.
     */
    private List<Message> messages = new ArrayList<>();
    private ChatAdapter chatAdapter;
    /**
     * The other party in a one-to-one chat, first built from the arguments and then replaced by
     * the loaded profile. In a group chat it stays the empty User handed to the adapter.
     */
    private User currentUser = new User();
    /**
     * Callbacks from message rows. Most forward to chatPresenter and do nothing while it is null;
     * the rest open dialogs or fill the input with a mention.
     */
    private ChatAdapter.OnMessageActionListener adapterListener = new ChatAdapter.OnMessageActionListener() {
        @Override
        public void onNiceIdCardAnswered(int status, long sid, int messageId) {
            if (chatPresenter != null) {
                chatPresenter.sendNiceIdCard(status, sid, messageId);
            }
        }

        @Override
        public void onDeleteMessage(int messageId) {
            if (chatPresenter != null) {
                chatPresenter.deleteMessage(messageId);
            }
        }

        @Override
        public void onRejectRelationRequest(Message msg, long fromUserId,
                                          int tip) {
            if (chatPresenter != null) {
                chatPresenter.rejectFriendRequest(msg, fromUserId, tip);
            }
        }

        @Override
        public void onRecallMessage(Message msg) {
            if (chatPresenter != null) {
                chatPresenter.recallMessage(msg);
            }

        }

        @Override
        public void onForwardMessage(Message msg) {
            // Skipped once the activity is finishing; otherwise the friend picker opens with the
            // message content.
            if (activity == null || activity.isFinishing())
                return;
            IntentNavigator.openFriendsWithMessage(activity, 2,
                    msg.getContent());
        }

        @Override
        public void onResendMessage(Message msg) {
            if (chatPresenter != null) {
                // A message rejected by the blacklist is sent again as new content; any other
                // retried message is resent as it is.
                if (msg.getReceivedStatus()
                        .getFlag() == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
                        .getValue()) {
                    chatPresenter.sendMessageAsync(msg.getContent());
                } else {
                    chatPresenter.resendMessage(msg);
                }
            }
        }

        @Override
        public void onAvatarClick(User user) {
            // Tapping an avatar starts a mention of that user in the input.
            insertMention(user);
        }

        @Override
        public void onAcceptRelationRequest(Message msg, long fromUserId,
                                       int tip) {
            if (chatPresenter != null) {
                chatPresenter.acceptFriendRequest(msg, fromUserId, tip);
            }
        }

        @Override
        public void onUserLongClick(User user) {
            // Closes any open panel, then opens the gift dialog: for the chat target when the row
            // has no user, otherwise for that user. Group chats use the group send type and pass
            // groupId; one-to-one chats pass 0.
            getBottomChatTypeHelper()
                    .switchPanel(0);
            MineGiftDialog.SendType type = isGroupChat ? MineGiftDialog.SendType
                    .GROUP_TYPE : MineGiftDialog.SendType.CHAT_TYPE;
            if (user == null) {
                MineGiftDialog dialog = createGiftDialog();
                dialog.setupWithUserId(type, targetId, isGroupChat ? groupId : 0);
                dialog.showDialog(getChildFragmentManager());
            } else {
                MineGiftDialog dialog = createGiftDialog();
                dialog.setupWithUser(type, user, isGroupChat ? groupId : 0);
                dialog.showDialog(getChildFragmentManager());
            }
        }

        @Override
        public void onUserClick(User user) {
            // Closes the panel first, then shows the user's detail dialog. groupId is 0 in a
            // one-to-one chat, and also in a group chat until showFamilyChat has run.
            getBottomChatTypeHelper()
                    .switchPanel(0);
            HallUserDetailDialog hallUserDetailDialog = HallUserDetailDialog.newInstance(user.getUserId(), 2, groupId);
            hallUserDetailDialog.setListener(new HallUserDetailDialog.ChatMessageListener() {
                @Override
                public void onPrivateMessage(String name, long id) {
                    // The dialog returns only a name and an id, so a minimal User is built for the
                    // mention that sendTextMessage later checks against the input.
                    mentionUser = new User();
                    mentionUser.setNickName(name);
                    mentionUser.setUserId(id);
                    insertMention(mentionUser);
                }
            });
            hallUserDetailDialog.showDialog(getChildFragmentManager());
        }

        @Override
        public void onFollowUser(long userId) {
            // Only a follow of the chat target itself is sent; follows of other users from the
            // list are ignored.
            if (chatPresenter != null && targetId == userId) {
                chatPresenter.followUser();
            }
        }

        @Override
        public void onGroupInviteAnswered(long groupId, int status, int messageId) {
            if (chatPresenter != null) {
                chatPresenter.enterGroup(groupId, status, messageId);
            }
        }

        @Override
        public UserRelationModel getRelationModel() {
            // Gives the rows the relation stored by showUserDetail; it is null until then.
            return relationModel;
        }
    };

    private void setupChatList() {
        chatAdapter = new ChatAdapter(activity);
        chatAdapter.setListener(adapterListener);
        chatAdapter.setChatUser(currentUser);
        chatAdapter.setItemsAndNotify(messages);
        chatAdapter.onItemPreload(chatFrom);
        chatAdapter.setGroupChat(isGroupChat);
        // Later code edits messages directly and then calls the adapter's notify methods by
        // position. For that reason messages is re-read from the adapter after the items are set,
        // and from here on it refers to whatever getData returns.
        messages = chatAdapter.getData();
        // Reverse layout puts index 0, the newest message, at the bottom of the screen.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, true);
        linearLayoutManager.setStackFromEnd(true);
        ListDividerItemDecoration itemDecoration = new ListDividerItemDecoration(activity,
                1, ScreenUtils.dpToPx(15.0F), Color.parseColor("#FFDFDAFF"));
        itemDecoration.setBottomEdgeSpacing(ScreenUtils.dpToPx(15.0F));
        itemDecoration.setApplyEdgeSpacing(true);
        chat_list.addItemDecoration(itemDecoration);
        chat_list.setLayoutManager(linearLayoutManager);
        chat_list.setAdapter(chatAdapter);
        // With no item animator, moved, inserted and changed rows redraw without animation.
        chat_list.setItemAnimator(null);
        //滚动助手：所有列表滚动到底部的方法均使用此对象
        recyclerScrollHelper = new RecyclerScrollHelper(chat_list);
    }

    //加载最新聊天记录
    private void loadLatestMessages() {
        // -1 asks for the newest page; the refresh listener passes a real message id instead.
        chatPresenter.loadHistory(-1);
    }

    private void updateActionButtons() {
        // The unread badge starts hidden in both modes and only setUnreadBadge shows it later. The
        // more button appears only when chatFrom is 1.
        if (chatFrom == 1) {
            ViewUtils.setViewVisible(more_action_im, true);
            ViewUtils.setViewVisible(chat_un_read_num_tv, false);
            ViewUtils.setViewVisible(img_back, true);
        } else {
            ViewUtils.setViewVisible(more_action_im, false);
            ViewUtils.setViewVisible(chat_un_read_num_tv, false);
            ViewUtils.setViewVisible(img_back, true);
        }
    }

    private void setupRefresh() {
        chat_refresh_layout.setRefreshHeader(new MaterialHeader(activity));
        // Only pull-down refresh is used, and it loads older messages.
        chat_refresh_layout.setEnableLoadMore(false);
        chat_refresh_layout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The last list entry is the oldest loaded message, so its id marks where the next
                // older page starts. With ids 50 down to 31 loaded, the call is loadHistory(31);
                // an empty list falls back to -1, like the first load.
                int lastId = messages.size() > 0 ? messages.get(messages.size() - 1)
                        .getMessageId() : -1;
                chatPresenter.loadHistory(lastId);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
    }

    private void scrollToBottom() {
        if (recyclerScrollHelper != null) {
            recyclerScrollHelper.scrollToLatest();
        }
    }

    private void sendTextMessage() {
        // Both account checks must pass before anything is read from the input; a failing check
        // returns without sending.
        if (!AccountGuard.requirePhone(this)) {
            return;
        }
        if (!AccountGuard.requireCertification(this)) {
            return;
        }
        if (chat_et.getText() != null) {
            // Whitespace-only input trims to empty and is not sent. The input is cleared only
            // after a send.
            String txt = chat_et.getText().toString().trim();
            if (chatPresenter != null && !TextUtils.isEmpty(txt)) {
                MessageContent textMessage = TextMessage.obtain(txt);
                // A mention is attached only if the text still starts with "@" plus the chosen
                // nickname. For nickname Amy and text "@Amy hi", the mention is of PART type with
                // content " hi" and Amy's id. An edited prefix sends a plain message, and so does
                // any exception while building the mention. mentionUser is not cleared here;
                // onMessageSent does that.
                if (mentionUser != null) {
                    try {
                        String name = "@" + mentionUser.getNickName();
                        if (txt.startsWith(name)) {
                            MentionedInfo mentionedInfo = new MentionedInfo();
                            mentionedInfo.setType(MentionedInfo.MentionedType.PART);
                            mentionedInfo.setMentionedContent(txt.substring(name.length()));
                            mentionedInfo.setMentionedUserIdList(Collections.singletonList(mentionUser.getUserId().toString()));
                            textMessage.setMentionedInfo(mentionedInfo);
                        }
                    } catch (Exception ignored) {
                    }
                }
                sendMessageContent(textMessage);
                chat_et.setText("");
            }
        }
    }

    private void insertMention(User user) {
        // Replaces the whole input with "@nickname " and puts the cursor after the space.
        mentionUser = user;
        String text = "@" + user.getNickName() + " ";
        chat_et.setText(text);
        chat_et.setSelection(text.length());
        chat_et.requestFocus();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupListeners() {
        // Released in onDestroyView.
        keyboardHelper = new KeyboardHeightProvider(activity);
        keyboardHelper.addListener(keyboardListener);
        // Touching the list area first closes an open panel, or else hides the keyboard. Returning
        // false lets the touch still reach the list and the refresh layout.
        chat_refresh_layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (getBottomChatTypeHelper().getPanelType() != 0) {
                    getBottomChatTypeHelper()
                            .switchPanel(0);
                } else if (keyboardVisible) {
                    keyboardVisible = false;
                    hideSoftInput(chat_et);
                }
                return false;
            }
        });
        chat_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus always hides the keyboard and clears the flag.
                if (!hasFocus) {
                    keyboardVisible = false;
                    hideSoftInput(chat_et);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_single_chat_room;
    }

    private User mentionUser;

    @Override
    protected void initView() {
        // Nothing is set up without an activity. Without arguments the host activity is closed,
        // since every mode depends on them.
        activity = getActivity();
        if (activity == null) {
            return;
        }
        Bundle bundle = getArguments();
        if (bundle == null) {
            activity.finish();
            return;
        }
        // Keys match the ones written by newInstance; a missing group flag means a one-to-one
        // chat.
        targetId = bundle.getLong("user_id_key");
        userName = bundle.getString("user_name_key");
        avatarUrl = bundle.getString("user_avatar_url_key");
        chatFrom = bundle.getInt("user_chat_from");
        isGroupChat = bundle.getBoolean("group_message_key", false);
        chatPresenter = new ChatPresenter(this, targetId, isGroupChat);
        if (!TextUtils.isEmpty(userName)) {
            chat_user_name_tv.setText(userName);
        }
        // Both branches run the same order: buttons, refresh, list, first history load, then
        // listeners. The adapter is built before loadLatestMessages so appendMessages has an
        // adapter to notify when the page arrives.
        if (isGroupChat) {
            groupModel = new FamilyGroupChatModel();
            groupModel.setGroupId(targetId);
            groupModel.setName(userName);
            updateActionButtons();
            setupRefresh();
            setupChatList();
            loadLatestMessages();
            setupListeners();
            // Group data, the user's own room attributes and the unread count load here. The group
            // result then drives role and notice loading in showFamilyChat.
            chatPresenter.loadFamilyGroupChat(targetId);
            chatPresenter.loadSelfAttrInfo();
            chatPresenter.loadBadgeCount();
        } else {
            currentUser = new User();
            currentUser.setUserId(targetId);
            currentUser.setNickName(userName);
            currentUser.setAvatarUrl(avatarUrl);

            updateActionButtons();
            setupRefresh();
            setupChatList();
            loadLatestMessages();
            setupListeners();
            chatPresenter.loadUserInfo();
            chatPresenter.loadBadgeCount();
            // The card's layout id comes from the delegate's getViewType, and the holder is tied
            // to chatAdapter before the view is added. Later profile and relation updates redraw
            // the card through cardDelegate.onBind.
            cardDelegate = new LocalCardDelegate(activity);
            View cardItem = LayoutInflater.from(activity).inflate(
                    cardDelegate.getViewType(), cardContent, false);
            ChatItemHolder holder = new ChatItemHolder(chatAdapter, cardItem, cardDelegate);
            cardDelegate.attachHolder(holder);
            cardContent.addView(cardItem);
        }

    }

    @Override
    public LifecycleListener getLifecycleListener() {
        // Hands the presenter to the base class as its lifecycle listener; it is null before
        // initView builds it.
        return chatPresenter;
    }

    @Override
    public void setIsManager(boolean isManager) {
        // Needs setupChatList to have run, since chatAdapter is used here without a null check.
        chatAdapter.setIsManager(isManager);
    }

    public ChatInputPanel getBottomChatTypeHelper() {
        // Builds the input panel helper on first use and returns the same instance afterwards, so
        // every caller shares one panel state. A switch to a non-zero panel hides the keyboard. A
        // switch to type 0 sets cy_menu GONE through a ConstraintSet cloned from rootView at that
        // moment. Either way the list then scrolls to the latest message.
        if (bottomChatTypeHelper == null) {
            bottomChatTypeHelper = new ChatInputPanel(bottom_chat_type_view, chat_et, getChildFragmentManager());
            bottomChatTypeHelper.setListener(new ChatInputPanel.OnPanelSwitchListener() {
                androidx.constraintlayout.widget.ConstraintSet
                        constraintSet = new androidx.constraintlayout.widget.ConstraintSet();

                @Override
                public void onPanelSwitched(View panel, int toType, int lastType) {
                    if (toType != 0) {
                        // 打开面板后关闭键盘
                        if (keyboardVisible) {
                            keyboardVisible = false;
                            hideSoftInput(chat_et);
                        }
                    } else {
                        constraintSet.clone(rootView);
                        int id = R.id.cy_menu;
                        constraintSet.setVisibility(id, androidx.constraintlayout.widget.ConstraintSet.GONE);
                        constraintSet.applyTo(rootView);
                    }
                    scrollToBottom();

                }

            });
        }
        return bottomChatTypeHelper;
    }

    public MineGiftDialog createGiftDialog() {
        // Every call returns a new dialog, which callers configure before showing.
        return new MineGiftDialog();
    }

    @Override
    public void onFollowSucceeded() {
        // The follow prompt is hidden even without a relation. The rest runs only once
        // showUserDetail has stored one: it marks the relation followed, redraws the card and
        // reloads the detail.
        if (attention_group != null) {
            attention_group.setVisibility(View.GONE);
        }
        if (relationModel != null) {
            relationModel.setFollow(true);
            ToastUtils.showShort("关注成功");
            if (cardDelegate != null) {
                cardDelegate.onBind(null, 0, null, null);
            }
            if (chatPresenter != null) {
                chatPresenter.loadUserDetail(true);
            }
        }
    }

    @Override
    public void showUserExtras(UserDetailExtResponse response) {

    }

    @Override
    public void showUserDetail(UserDetailExtResponse response) {
        // Stores the relation read by the card and by the rows through getRelationModel, then
        // redraws the card with onBind(null, 0, null, null), as elsewhere in this class.
        relationModel = response.getDetail();
        response.getRelationModel();
        if (cardDelegate != null) {
            cardDelegate.onBind(null, 0, null, null);
        }
    }

    @Override
    public void showUserProfile(User user) {
        // Profiles for any id other than targetId are ignored. A banned user triggers a toast, a
        // UserListEvent carrying that user and a back click, and the profile is still applied
        // below.
        if (user == null || user.getUserId() != targetId)
            return;
        if (user.isForbid()) {
            ToastUtils.showShort("该用户涉嫌违规已被封禁");
            ArrayList<User> list = new ArrayList<>();
            list.add(user);
            UserListEvent.post(list);
            img_back.performClick();
        }
        this.currentUser = user;
        chat_user_name_tv.setText(user.getNickName());
        //刷新数据
        if (chatAdapter != null) {
            chatAdapter.setChatUser(currentUser);
            chatAdapter.notifyDataSetChanged();
        }
        if (cardDelegate != null) {
            cardDelegate.setUser(currentUser);
            cardDelegate.onBind(null, 0, null, null);
        }
    }

    @Override
    public void onMembershipChecked(InFamilyResponse response, long targetId) {
        // Only existed == 0 acts. The conversation is reported removed through TargetKeyEvent,
        // keyed by the passed id when it is positive and otherwise by the group model's id, and
        // the screen is closed.
        if (response.getExisted() == 0) {
            ToastUtils.showShort("您已不在该群聊，会话失效");
            TargetKeyEvent.post(String.valueOf(targetId > 0 ? targetId : groupModel.getGroupId()));
            img_back.performClick();
            return;
        }
    }

    @Override
    public void showFamilyChat(FamilyGroupChatModel response) {
        //校验数据
        if (response == null) {
            img_back.performClick();
            return;
        }
        if (response.getStatus() == 3) {
            ToastUtils.showShort("群已禁用!");
            img_back.performClick();
            return;
        }
        if (response.getStatus() == 4) {
            ToastUtils.showShort("群已被解散!");
            TargetKeyEvent.post(String.valueOf(response.getGroupId()));
            img_back.performClick();
            return;
        }
        this.groupModel = response;
        // groupId and ownerId are stored before any loading because later clicks and notice
        // handlers read them. Category 2 loads the user's role with true plus the room notice by
        // group id. Any other category loads the role with false plus the union notice status by
        // owner id.
        boolean isUnion = response.getGroupCate() == 2;
        groupId = response.getGroupId();
        ownerId = response.getOwnerId();
        if (isUnion) {
            chatPresenter.loadUserRole(ownerId, true);
            chatPresenter.loadRoomNotice(response.getGroupId());
        } else {
            chatPresenter.loadUserRole(ownerId, false);
            chatPresenter.loadUnionNoticeStatus(response.getOwnerId());
        }
        // Appends the member count to the current title, so title 家族 with totalP 12 becomes
        // 家族(12人). Each call appends again.
        chat_user_name_tv.setText(chat_user_name_tv.getText() + "(" + response.getTotalP() + "人)");

    }

    @Override
    public void showRoomAttrs(RoomIm.AttrInfoBean attrInfo) {
        // Only a null result matters here: without the user's own attributes the chat is closed.
        if (attrInfo == null) {
            ToastUtils.showShort("无法获取个人信息!");
            img_back.performClick();
            return;
        }

    }

    @Override
    public void showUnionNotice(UnionNoticeResponse notice) {
        // Acts only on an unread notice that has content. The banner then shows text only, with
        // cover and description hidden. Close hides the banner and marks the notice read with
        // false, and tapping the banner opens the family notice list. A read notice leaves the
        // banner as it is.
        if (!notice.isIs_read()) {
            if (notice.getNotice_info() == null)
                return;
            ViewUtils.setViewVisible(cyNotice, true);
            ViewUtils.setViewVisible(imgRoomCover, false);
            ViewUtils.setViewVisible(tvRoomDesc, false);
            tvRoomName.setText(notice.getNotice_info().getContent());
            imgClose.setImageResource(R.drawable.vector_drawable_icon_close_purple);
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ViewUtils.setViewVisible(cyNotice, false);
                    chatPresenter.markNoticeRead(notice.getNotice_info().getIncr_id(), false);
                }
            });
            cyNotice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentNavigator.openFamilyNoticeList(getActivity(), notice.getNotice_info().getFid(), null);
                }
            });
        }
    }

    @Override
    public void showRoomNotice(RoomGroupNoticeResponse notice) {
        // Two layouts share the cyNotice banner. For a read notice, an opened room (opened == 1)
        // shows as a card with cover, a title such as Party(ID:1234) and the intro; tapping it
        // enters the room and closes the chat. A read notice without an opened room hides the
        // banner. For an unread notice, the notice text shows instead.
        roomNotice = notice;
        if (notice.isRead()) {
            if (notice.getRoomInfo() != null && notice.getRoomInfo().getOpened() == 1) {
                ViewUtils.setViewVisible(cyNotice, true);
                ViewUtils.setViewVisible(imgRoomCover, true);
                ViewUtils.setViewVisible(tvRoomDesc, true);
                GlideImageEngine.getInstance().loadImage(getContext(), notice.getRoomInfo().getCover(), imgRoomCover);
                tvRoomName.setText(notice.getRoomInfo().getTitle() + "(ID:" + notice.getRoomInfo().getRoomNum() + ")");
                tvRoomDesc.setText(notice.getRoomInfo().getIntro());
                GlideImageEngine.getInstance().loadResourceImage(getContext(), R.drawable.vector_drawable_icon_close, imgClose);
                cyNotice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChatRoomManager.enterRoom(getActivity(), notice.getRoomInfo().getIncrId(), new String[0]);
                        img_back.performClick();
                    }
                });

            } else {
                ViewUtils.setViewVisible(cyNotice, false);
            }
        } else {
            if (notice.getNoticeInfo() == null)
                return;
            ViewUtils.setViewVisible(cyNotice, true);
            ViewUtils.setViewVisible(imgRoomCover, false);
            ViewUtils.setViewVisible(tvRoomDesc, false);
            tvRoomName.setText(notice.getNoticeInfo().getContent());
            imgClose.setImageResource(R.drawable.vector_drawable_icon_close_purple);
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Marks the notice read through the presenter with true, flips the stored copy
                    // to read and redraws. The banner then switches straight to the room card or
                    // hides.
                    chatPresenter.markNoticeRead(notice.getNoticeInfo().getNoticeId(), true);
                    roomNotice.setRead(true);
                    showRoomNotice(roomNotice);
                }
            });
            cyNotice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Room id 0 is sent when the notice came without room info.
                    IntentNavigator.openGroupNoticeList(getActivity(), groupId,
                            groupModel.getGroupCate(), roomNotice.getRoomInfo() == null ? 0 : roomNotice.getRoomInfo().getIncrId());
                }
            });
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both handled requests need result data, so a null intent ends here whatever the request
        // code.
        if (data == null) {
            return;
        }
        if (requestCode == 105) { //选择相册
            if (data.getData() != null) {
                // The picked content uri is resolved to a file path; an empty path stops the send.
                String imgUrl = UriPathUtils.getPathFromUri(
                        AppInitializer.getAppContext(), data.getData());
                if (TextUtils.isEmpty(imgUrl)) {
                    return;
                }
                Uri uri = Uri.fromFile(new File(imgUrl));
                // GIFs are refused by file extension, compared in lower case, so photo.GIF is
                // refused too.
                if (imgUrl.toLowerCase().endsWith(".gif")) {
                    ToastUtils.showShort("暂不支持动图");
                    return;
                }
                // The same file uri is passed for both uri arguments of ImageMessage.obtain.
                sendPreparedContent(ImageMessage.obtain(uri, uri, true));
            }
        } else if (requestCode == 1002) {
            // Location results count only with result code 1000; a missing latitude or longitude
            // reads as 0.
            if (1000 == resultCode) {
                double latitude = data.getDoubleExtra("Latitude", 0);
                double longitude = data.getDoubleExtra("Longitude", 0);
                Uri uri = data.getParcelableExtra("file_path");
                sendContentWithPermission(LocationMessage.obtain(latitude, longitude, data.getStringExtra("Address"), uri));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Registration here is undone in onDestroyView, so each created view has one EventBus
        // registration.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onMessageDeleteFailed(int messageId) {
        ToastUtils.showShort("删除消息失败");
    }

    /**
     * 移除消息
     */
    @Override
    public void onMessageDeleted(int messageId) {
        // Removes only the first message with that id. After notifyItemRemoved, the rows from pos
        // to the end are rebound too: with 5 rows and index 2 removed, an adapter count of 4 gives
        // notifyItemRangeChanged(2, 2).
        for (int i = 0; i < messages.size(); i++) {
            int messageId2 = messages.get(i).getMessageId();
            if (messageId != messageId2)
                continue;

            messages.remove(i);
            //更新消息ui
            if (chatAdapter != null) {
                // pos is copied to a final local so a posted runnable uses the index at removal
                // time.
                final int pos = i;
                if (isChatListIdle()) {
                    chatAdapter.notifyItemRemoved(pos);
                    chatAdapter.notifyItemRangeChanged(pos, chatAdapter.getItemCount() - pos);
                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            chatAdapter.notifyItemRemoved(pos);
                            chatAdapter.notifyItemRangeChanged(pos, chatAdapter.getItemCount() - pos);
                        }
                    });
                }
            }
            break;
        }
    }

    @Override
    public void onUserInfoLoadFailed() {
    }

    @Override
    public void onUserExtrasLoadFailed() {
    }


    @Override
    public void onDestroyView() {
        // Cleans up what this view started: the keyboard helper, the EventBus registration, queued
        // adapter notifications that would otherwise run against a destroyed view, and video
        // playback in the adapter.
        super.onDestroyView();
        if (keyboardHelper != null) {
            keyboardHelper.release();
        }
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this))
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        mainHandler.removeCallbacksAndMessages(null);
        chatAdapter.resetVideoPlayer();
    }

    @Override
    public void onPause() {
        // Playback is reset whenever the fragment pauses, not only when its view goes away.
        super.onPause();
        chatAdapter.resetVideoPlayer();
    }

    /**
     * The emoji panel callbacks type into, or delete from, the same chat input.
     */
    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(chat_et);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(MessageReceivedEvent event) {
        // Only events for this chat's targetId are handled. Type 0 is a received message, 1 a sent
        // one and 2 a failed send, which arrives here with no error code; other types are ignored.
        if (event.getTargetId() != targetId)
            return;
        if (event.getType() == 0) {
            onMessageReceived(event.getMessage());
        } else if (event.getType() == 1) {
            onMessageSent(event.getMessage());
        } else if (event.getType() == 2) {
            onMessageSendFailed(event.getMessage(), null);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(TargetIdEvent event) {
        // Counts one more unread message for this target by parsing the badge text, so the badge
        // text is the only store of the count. Text that fails to parse, or a negative value,
        // starts from 0 and gives 1.
        if (String.valueOf(targetId).equals(event.getTargetId())) {
            int i = 0;
            try {
                i = Integer.parseInt(chat_un_read_num_tv.getText().toString());
                if (i < 0) i = 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
            i++;
            setUnreadBadge(i);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(IntValueEvent event) {
        int messageId = event.getValue();

        // Nothing runs once the activity is gone or the fragment is detached.
        if (getActivity() == null || getActivity().isDestroyed()
                || isDetached()) {
            return;
        }

        // The message with the given id gets extra "forbid" and FAILED status and is put back at
        // the same index, so only that row redraws. An unknown id changes nothing.
        for (int i = 0; i < messages.size(); i++) {
            int messageId2 = messages.get(i).getMessageId();
            if (messageId != messageId2) {
                continue;
            }
            Message message = messages.remove(i);
            message.setExtra("forbid");
            message.setSentStatus(Message.SentStatus.FAILED);
            messages.add(i, message);
            //更新消息ui
            chatAdapter.notifyItemChanged(i);
            return;
        }
    }

    public static ChatRoomFragment newInstance(long userId, int chatFrom, String userName, String avatarUrl,
                                               boolean isGroup) {
        // Writes exactly the keys initView reads; chatFrom selects how the back button closes the
        // screen.
        Bundle bundle = new Bundle();
        bundle.putLong("user_id_key", userId);
        bundle.putString("user_name_key", userName);
        bundle.putInt("user_chat_from", chatFrom);
        bundle.putString("user_avatar_url_key", avatarUrl);
        bundle.putBoolean("group_message_key", isGroup);
        ChatRoomFragment fragment = new ChatRoomFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 发送并校验
     */
    public void sendMessageContent(MessageContent message) {
        // Has no account checks of its own; sendTextMessage performs them before calling it.
        chatPresenter.sendMessageAsync(message);
        scrollToBottom();
    }


    /**
     * This send method and the two below run both account checks, differ only in which presenter
     * send call they use, and scroll to the latest message afterwards.
     */
    public void sendContentWithPermission(MessageContent message) {
        if (!AccountGuard.requirePhone(this)) {
            return;
        }
        if (!AccountGuard.requireCertification(this)) {
            return;
        }
        chatPresenter.sendMessage(message);
        scrollToBottom();
    }

    public void sendRawContent(MessageContent message) {
        if (!AccountGuard.requirePhone(this)) {
            return;
        }
        if (!AccountGuard.requireCertification(this)) {
            return;
        }
        chatPresenter.sendMediaMessage(message);
        scrollToBottom();
    }

    public void sendPreparedContent(MessageContent message) {
        if (!AccountGuard.requirePhone(this)) {
            return;
        }
        if (!AccountGuard.requireCertification(this)) {
            return;
        }
        // Images picked from the album in onActivityResult are sent through here.
        chatPresenter.sendImageMessage(message);
        scrollToBottom();
    }

    @Override
    public void onMessageRecalled(Message message) {
        // Swaps in the recalled message at the index of the first id match, so the row redraws in
        // place.
        for (int i = 0; i < messages.size(); i++) {
            Message old = messages.get(i);
            int messageId2 = old.getMessageId();
            if (message.getMessageId() != messageId2)
                continue;
            messages.set(i, message);
            //更新消息ui
            if (chatAdapter != null) {
                if (isChatListIdle()) {
                    chatAdapter.notifyItemChanged(i);
                } else {
                    final int pos = i;
                    mainHandler.post(() -> chatAdapter.notifyItemChanged(pos));
                }
            }
            break;
        }
    }

    @Override
    public void onMessageSendFailed(Message message, RongIMClient.ErrorCode errorCode) {
        // errorCode is not read and may be null, as the event path passes it. The list is also
        // scrolled to the latest message.
        onMessageSent(message);//直接调用已发送成功方法处理消息。
        scrollToBottom();
    }


    @Override
    public void onMessageReceived(Message message) {
        //更新本地消息 try to find this message on local.
        boolean found = false;
        // A known id is moved to index 0 and an unknown one is inserted there, so the newest
        // arrival always sits at the bottom of the reversed list.
        int i = 0;
        for (; i < messages.size(); i++) {
            int messageId2 = messages.get(i).getMessageId();
            if (message.getMessageId() != messageId2)
                continue;
            messages.remove(i);
            messages.add(0, message);
            found = true;
            break;
        }

        if (!found) {
            messages.add(0, message);
            // The loop leaves i equal to the size when nothing matches, so -1 marks an insert for
            // the notify below.
            i = -1;
        }
        // 更新消息ui
        if (chatAdapter != null) {
            int pos = i;
            // Notify by case: a match at pos > 0 is a move to 0, a match at 0 is a change in
            // place, and -1 is an insert. A match at index 3, for example, becomes
            // notifyItemMoved(3, 0).
            if (isChatListIdle()) {
                if (pos > 0) {
                    chatAdapter.notifyItemMoved(pos, 0);
                } else if (pos == 0) {
                    chatAdapter.notifyItemChanged(0);
                } else {
                    chatAdapter.notifyItemInserted(0);
                }
            } else {
                mainHandler.post(() -> {
                    if (pos > 0) {
                        chatAdapter.notifyItemMoved(pos, 0);
                    } else if (pos == 0) {
                        chatAdapter.notifyItemChanged(0);
                    } else {
                        chatAdapter.notifyItemInserted(0);
                    }
                });
            }
        }
    }

    @Override
    public void onMessageProgress(Message message, int progress) {
    }

    @Override
    public void onMessageExtraChanged(int id, String extra) {
        // Updates the extra of the first matching message in place and redraws that row; unknown
        // ids are ignored.
        for (int i = 0; i < messages.size(); i++) {
            int messageId = messages.get(i).getMessageId();
            if (id != messageId)
                continue;
            messages.get(i).setExtra(extra);
            if (chatAdapter != null) {
                if (isChatListIdle()) {
                    chatAdapter.notifyItemChanged(i);
                } else {
                    final int pos = i;
                    mainHandler.post(() -> chatAdapter.notifyItemChanged(pos));
                }
            }
            break;
        }
    }

    @Override
    public void onMessageSent(Message message) {
        // Clears the pending mention because the message has left the input.
        mentionUser = null;
        //更新本地消息 try to find this message on local.
        boolean found = false;
        int i = 0;
        // A copy already in the list is replaced at the same index and its row changed; a new one
        // goes to index 0 as an insert.
        for (int i2 = 0; i2 < messages.size(); i2++) {
            int messageId2 = messages.get(i2).getMessageId();
            if (message.getMessageId() != messageId2)
                continue;
            messages.remove(i2);
            messages.add(i2, message);
            found = true;
            i = i2;
            break;
        }
        if (!found) {
            messages.add(0, message);
            i = -1;
        }
        if (chatAdapter != null) {
            int pos = i;
            final boolean wasFound = found;
            if (isChatListIdle()) {
                if (!wasFound) {
                    chatAdapter.notifyItemInserted(0);
                } else {
                    chatAdapter.notifyItemChanged(pos);
                }
            } else {
                mainHandler.post(() -> {
                    if (!wasFound) {
                        chatAdapter.notifyItemInserted(0);
                    } else {
                        chatAdapter.notifyItemChanged(pos);
                    }
                });
            }
        }
        hasIncomingMessage();
    }

    @Override
    public void appendMessages(List<Message> msgs) {
        // The refresh spinner is stopped even when the page is null or empty.
        if (chat_refresh_layout != null) {
            chat_refresh_layout.finishRefresh();
        }
        if (msgs != null && msgs.size() > 0) {
            int originCount = messages.size();
            // Only the first page scrolls to the latest message. The scroll is posted so it runs
            // after the list has laid out the new rows; later pages don't scroll.
            boolean firstLoad = originCount == 0;
            messages.addAll(msgs);
            if (chatAdapter != null) {
                if (isChatListIdle()) {
                    // The page lands after the existing rows; with 20 loaded and a page of 20, the
                    // range is (20, 20).
                    chatAdapter.notifyItemRangeInserted(originCount, msgs.size());
                } else {
                    mainHandler.post(() -> chatAdapter.notifyItemRangeInserted(originCount, msgs.size()));
                }
                if (firstLoad) {
                    chat_list.post(this::scrollToBottom);
                }
            }

            // In a one-to-one chat, a page of 10 or more with no message from the other side yet
            // starts another refresh at once, which goes through the onRefresh listener and loads
            // the next older page. With 25 sent-only messages in pages of 20, two pages load
            // straight away. The chain stops at a page under 10, or once a received message is
            // present.
            if (!isGroupChat && msgs.size() >= 10 && !hasIncomingMessage()) {
                if (chat_refresh_layout != null) {
                    chat_refresh_layout.autoRefresh();
                    chat_refresh_layout.finishRefresh(100);
                }
            }
        }
    }

    @Override
    public void setUnreadBadge(int count) {
        // Only chatFrom 1 shows the badge. A count of zero or less writes 0 before hiding it, so
        // the next TargetIdEvent counts up from 0.
        if (chatFrom == 1) {
            if (count > 0) {
                //未读消息
                chat_un_read_num_tv.setText(String.valueOf(count));
                chat_un_read_num_tv.setVisibility(View.VISIBLE);
            } else {
                //更新未读消息数
                chat_un_read_num_tv.setText(String.valueOf(0));
                chat_un_read_num_tv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(chat_et, emojicon);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @OnClick
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.attentionBtn:
                if (chatPresenter != null) {
                    chatPresenter.followUser();
                }
                break;
            case R.id.gift_action_im:
                // In a group chat the gift button opens the group member list for the target
                // group; in a one-to-one chat it opens the gift dialog for the target directly.
                getBottomChatTypeHelper().switchPanel(0);
                if (isGroupChat) {
                    IntentNavigator.openGroupChatMembers(getActivity(), targetId, groupModel.getOwnerId(), groupModel.getGroupCate(), 0, true, 8);
                } else {
                    MineGiftDialog dialog = createGiftDialog();
                    dialog.setupWithUserId(MineGiftDialog.SendType.CHAT_TYPE, targetId, 0);
                    dialog.showDialog(getChildFragmentManager());
                }
                break;
            case R.id.img_emoji:
                // The keyboard is hidden and its flag cleared before panel 1 opens; the add button
                // below does the same for panel 2.
                if (keyboardVisible) {
                    keyboardVisible = false;
                    hideSoftInput(chat_et);
                }
                getBottomChatTypeHelper().switchPanel(1);
                break;
            case R.id.img_add:
                if (keyboardVisible) {
                    keyboardVisible = false;
                    hideSoftInput(chat_et);
                }
                getBottomChatTypeHelper().switchPanel(2);
                break;
            case R.id.input_send_tv:
                sendTextMessage();
                break;
            case R.id.more_action_im:
                // Group settings open only in a group chat; in a one-to-one chat this button just
                // closes the panel.
                if (getActivity() == null)
                    break;
                getBottomChatTypeHelper().switchPanel(0);
                if (isGroupChat) {
                    IntentNavigator.openGroupChatSettings(getActivity(), ownerId, groupId);
                }
                break;
            case R.id.img_back:
                // chatFrom 1 finishes the host activity. Otherwise the parent dialog fragment is
                // dismissed when it is a BindingDialogFragment, and any other parent leaves the
                // screen open. Other methods close the chat by clicking this button.
                if (chatFrom == 1) {
                    activity.finish();
                } else {
                    if (getParentFragment() != null && getParentFragment() instanceof BindingDialogFragment) {
                        ((BindingDialogFragment) getParentFragment()).dismissNow();
                    }
                }
                break;
            case R.id.ignoreBtn:
                attention_group.setVisibility(View.GONE);
                break;
            case R.id.chat_action_view:
                // Failing account checks return from the handler entirely. The location picker's
                // result comes back as request 1002 in onActivityResult.
                if (!AccountGuard.requirePhone(this)) {
                    return;
                }
                if (!AccountGuard.requireCertification(this)) {
                    return;
                }
                IntentNavigator.openChooseLocationForResult(this, 1002);
                break;
            case R.id.img_img:
                // Same account checks, then the storage permission request before the image
                // picker.
                if (!AccountGuard.requirePhone(this)) {
                    return;
                }
                if (!AccountGuard.requireCertification(this)) {
                    return;
                }
                requestStoragePermission();
                break;

        }
    }

    private void requestStoragePermission() {
        // Asks through the shared permission helper with a title and reason that name the app.
        // Granting opens the image picker for this fragment, and any denied or forever-denied
        // permission shows a toast.
        String app_name = getString(R.string.app_name);
        PermissionHelper.INSTANCE.requestPermissions(
                getFragmentManager(),
                app_name + "想要访问您的手机存储文件",
                "为了您能正常使用聊天相关功能," + app_name + "需要向您申请文件存储权限",
                new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        IntentNavigator.pickImageFromFragment(ChatRoomFragment.this);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        if (!permissionsDeniedForever.isEmpty() || !permissionsDenied.isEmpty()) {
                            ToastUtils.showShort("请开存储权限!");
                        }
                    }
                }, "android.permission-group.STORAGE");
    }

    /**
     * 群成员添加
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupGiftUserSelect(FamilyListEvent params) {
        // Builds a SparseArray keyed by list position, 0 to n-1, from the event's members. It
        // opens a group gift dialog for them, passing targetId, which in a group chat is the group
        // id, and adds the dialog by a child transaction tagged with the page name.
        SparseArray<User> users = new SparseArray<>();
        int size = params.getMembers().size();
        for (int i = 0; i < size; i++) {
            UserFamilyWarpModel model = params.getMembers().get(i);
            users.put(i, model.getUserInfo());
        }
        FragmentTransaction fragmentTransaction = getChildFragmentManager()
                .beginTransaction();
        MineGiftDialog giftDialog = createGiftDialog();
        giftDialog.setupWithUsers(MineGiftDialog.SendType.GROUP_TYPE,
                users, targetId);
        fragmentTransaction.add(giftDialog, getPageName());
        fragmentTransaction.commit();
    }

    /**
     * 群设置修改 && 退群
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupSettingEvent(DownloadEvent event) {
        // States 0 and 1 carry new notice text, shown only while the banner is in its text-only
        // layout, which is detected by tvRoomDesc being GONE. States 2 and 3 report the group
        // removed and close the chat, and 4 clears the adapter's history. State 5 renames the
        // group and rewrites the title with the member count, for example New(12人). Other states
        // are ignored.
        switch (event.getState()) {
            case 0:
            case 1:
                if (cyNotice.getVisibility() == View.VISIBLE && tvRoomDesc.getVisibility() == View.GONE)
                    tvRoomName.setText(event.getText());
                //公告
                break;
            case 2:
            case 3:
                TargetKeyEvent.post(String.valueOf(groupModel.getGroupId()));
                img_back.performClick();
                break;
            case 4:
                //清除聊天记录
                chatAdapter.clear();
                chatAdapter.notifyDataSetChanged();
                break;
            case 5:
                groupModel.setName(event.getText());
                //设置群圈子名字
                userName = event.getText();
                chat_user_name_tv.setText(userName + "(" + groupModel.getTotalP() + "人)");
                break;
        }
    }

}
