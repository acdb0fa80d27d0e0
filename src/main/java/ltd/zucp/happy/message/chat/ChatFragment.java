/*
 * Runs a one-to-one or family group chat screen, chosen by the arguments that create() puts in the
 * bundle and initView() reads back. Messages are kept newest-first in one list that the
 * ChatAdapter draws from, inside a reversed RecyclerView, so index 0 sits at the bottom of the
 * screen. ChatPresenter does the loading and sending and reports back through the ChatView
 * callbacks, which edit that list in place and send matching adapter notifications. EventBus
 * events from elsewhere in the app add unread counts, group setting changes, send status changes
 * and mute marks. Many exit paths call img_back.performClick(), so leaving the screen is handled
 * in one place.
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

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelFrameLayout;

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
import ltd.zucp.happy.data.FriendRelationModel;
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
import ltd.zucp.happy.gift.MineGiftDialog;
import ltd.zucp.happy.helper.AccountGuard;
import ltd.zucp.happy.message.chat.dialog.FamilyDialog;
import ltd.zucp.happy.message.chat.dialog.RelationApplyDialog;
import ltd.zucp.happy.message.chat.dialog.RelationAttentionDialog;
import ltd.zucp.happy.message.chat.holder.ChatItemHolder;
import ltd.zucp.happy.message.chat.holder.LocalCardDelegate;
import ltd.zucp.happy.service.ChatRoomManager;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.PermissionHelper;
import ltd.zucp.happy.utils.RecyclerScrollHelper;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.utils.UriPathUtils;
import ltd.zucp.happy.utils.ViewUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import ltd.zucp.happy.view.ListDividerItemDecoration;
import ltd.zucp.happy.view.MyEditText;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class ChatFragment extends LifecycleFragment implements ChatView, EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener {

    /**
     * Bound to the cat_people_count view but used as the unread badge;
     * onReceiveMessage(TargetIdEvent) parses its text back into a number, so setUnreadBadge keeps
     * a numeric text in it even while hidden.
     */
    @BindView(R.id.cat_people_count)
    TextView chat_un_read_num_tv;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.chat_list)
    RecyclerView chat_list;
    @BindView(R.id.chat_user_name_tv)
    TextView chat_user_name_tv;
    @BindView(R.id.chat_refresh_layout)
    SmartRefreshLayout chat_refresh_layout;
    @BindView(R.id.more_action_im)
    ImageView more_action_im;
    @BindView(R.id.attention_group)
    Group attention_group;
    @BindView(R.id.loveActionIm)
    ImageView loveActionIm;
    @BindView(R.id.chat_et)
    MyEditText chat_et;
    @BindView(R.id.fy_voice)
    FrameLayout fy_voice;
    @BindView(R.id.imgVoice)
    ImageView imgVoice;
    @BindView(R.id.fy_emoji)
    FrameLayout fy_emoji;
    @BindView(R.id.imgEmoji)
    ImageView imgEmoji;
    @BindView(R.id.card_content)
    FrameLayout cardContent;
    @BindView(R.id.cy_notice)
    ConstraintLayout cyNotice;
    @BindView(R.id.imgRoomCover)
    CircleImageView imgRoomCover;
    @BindView(R.id.tv_room_name)
    TextView tvRoomName;
    @BindView(R.id.tv_room_desc)
    TextView tvRoomDesc;
    @BindView(R.id.imgClose)
    ImageView imgClose;
    @BindView(R.id.fy_panel)
    KPSwitchPanelFrameLayout fy_panel;

    private ChatPresenter presenter;

    /**
     * Set only in showFamilyChat; it stays 0 in private chats and until the group model arrives,
     * and is passed as the group id to gift and user detail dialogs.
     */
    private long groupId;

    /**
     * Caches a positive result of checkReceivedMessages, so the scan of the list stops once any
     * received message has been seen.
     */
    private boolean hasReceivedMessage = false;

    private RecyclerScrollHelper listScroller;

    /**
     * Group owner id from showFamilyChat, passed to role loading and group settings; it is 0 until
     * that callback runs.
     */
    private int ownerId;

    /**
     * Starts as a placeholder built from the bundle in initView, and showUserProfile replaces it
     * with the server copy; stays null in group chats.
     */
    private User chatUser;
    /**
     * Filled by showUserDetail or showUserExtras; more_action_im does nothing in private chat
     * while it is null.
     */
    private UserRelationModel relationModel;
    private FriendRelationModel friendRelation;

    /**
     * Created lazily the first time the input panel opens, so the emoji and voice fragments are
     * added to the child manager once.
     */
    private EmojiconsFragment emojiFragment;
    private ChatBottomVoiceFragment voiceFragment;
    private FamilyGroupChatModel groupChatModel;
    /**
     * Chosen from the bundle in initView; it decides whether userId holds a user id or a group id
     * for the whole lifetime of the fragment.
     */
    private boolean isGroupChat = false;
    private long userId = 0L;
    private String userName = "";
    private String avatarUrl = "";
    /**
     * Value 1 means back finishes the hosting activity and the unread badge may show; any other
     * value means back dismisses a parent BindingDialogFragment.
     */
    private int chatFrom = 1;
    private ChatAdapter messageAdapter;
    /**
     * Runs adapter notifications that arrive while the RecyclerView is computing a layout;
     * onDestroyView clears its queue.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Newest message first; after initChatList this field points to the adapter's getData() list,
     * and every edit here is followed by a notify call instead of a new setItems call.
     */
    private List<Message> messages = new ArrayList<>();
    private LocalCardDelegate localCardDelegate;
    private Activity activity;
    private User mentionedUser;
    /**
     * Kept so the close button of an unread room notice can mark this same object read and render
     * it again.
     */
    private RoomGroupNoticeResponse roomGroupNotice;

    /**
     * RecyclerView throws an IllegalStateException if the adapter is notified while a layout is
     * being computed; callers use this check to pick between notifying at once and posting to
     * mainHandler.
     */
    private boolean isListIdle() {
        return chat_list != null && !chat_list.isComputingLayout();
    }

    /**
     * Scans from index 0 toward older messages for one whose direction value equals RECEIVE; it
     * returns false on an empty list or one made only of sent messages, and a true result is
     * cached in hasReceivedMessage.
     */
    private boolean checkReceivedMessages() {
        if (hasReceivedMessage) {
            return true;
        }
        for (int i = 0; i < messages.size(); i++) {
            Message message = messages.get(i);
            if (message.getMessageDirection() != null &&
                    message.getMessageDirection().getValue() == Message.MessageDirection.RECEIVE.getValue()) {
                hasReceivedMessage = true;
                return true;
            }
        }
        return false;
    }

    /**
     * Must run before refreshMessages, because appendMessages notifies messageAdapter, which would
     * still be null otherwise; initView keeps that order.
     */
    private void initChatList() {
        messageAdapter = new ChatAdapter(activity);
        messageAdapter.setListener(adapterListener);
        messageAdapter.setChatUser(chatUser);
        messageAdapter.setItemsAndNotify(messages);
        messageAdapter.onItemPreload(chatFrom);
        messageAdapter.setGroupChat(isGroupChat);
        // From here on, the fragment edits the same list reference that the adapter exposes;
        // replacing messages with a new list would leave the adapter's notifications describing a
        // list it does not draw from.
        messages = messageAdapter.getData();
        // reverseLayout true together with stackFromEnd puts index 0, the newest message, at the
        // bottom, and short conversations rest against the input bar.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, true);
        layoutManager.setStackFromEnd(true);
        ListDividerItemDecoration divider = new ListDividerItemDecoration(activity, RecyclerView.VERTICAL, ScreenUtils.dpToPx(15.0F), Color.parseColor("#FFDFDAFF"));
        divider.setBottomEdgeSpacing(ScreenUtils.dpToPx(15.0F));
        divider.setApplyEdgeSpacing(true);
        chat_list.addItemDecoration(divider);
        chat_list.setLayoutManager(layoutManager);
        chat_list.setAdapter(messageAdapter);
        // Item animations are off, so the frequent move, insert and change notifications redraw
        // without animation.
        chat_list.setItemAnimator(null);
        listScroller = new RecyclerScrollHelper(chat_list);
    }

    private void refreshMessages() {
        // A start id of -1 is the same value onRefresh uses when the list is empty, so this first
        // load asks for the newest page.
        presenter.loadHistory(-1);
    }

    /**
     * Both branches hide the unread badge and show the back button; only more_action_im depends on
     * chatFrom being 1.
     */
    private void updateActionButtons() {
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

    /**
     * Only pull-to-refresh is wired; load-more is disabled, so older history is fetched solely
     * through onRefresh, whose header appears above the oldest message in the reversed list.
     */
    private void initRefreshLayout() {
        chat_refresh_layout.setRefreshHeader(new MaterialHeader(activity));
        chat_refresh_layout.setEnableLoadMore(false);
        chat_refresh_layout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The oldest loaded message is the last element, so its id is the point to page
                // back from. Example: ids [90, 85, 80] give startId 80, and an empty list gives
                // -1.
                int startId = -1;
                if (messages.size() > 0) {
                    startId = messages.get(messages.size() - 1).getMessageId();
                }
                presenter.loadHistory(startId);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
    }

    @OnClick({R.id.btn_follow, R.id.btnSendMessage, R.id.chat_avatar_iv, R.id.btnFunc, R.id.img_img,
            R.id.btnDisturb, R.id.img_back, R.id.love_action_im, R.id.more_action_im})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Every programmatic exit in this class goes through this case via performClick,
                // so changing how a dialog-hosted chat closes changes all of them.
                if (chatFrom == 1) {
                    activity.finish();
                } else if (getParentFragment() != null && getParentFragment() instanceof BindingDialogFragment) {
                    ((BindingDialogFragment) getParentFragment()).dismissNow();
                }
                break;
            case R.id.btnSendMessage:
                sendTextMessage();
                // The text is sent before the panel and keyboard close, because sendTextMessage
                // reads chat_et first and then clears it.
                KPSwitchConflictUtil.hidePanelAndKeyboard(fy_panel);
                break;
            case R.id.btn_follow:
                if (presenter != null) {
                    presenter.followUser();
                }
                break;
            case R.id.btnFunc:
                if (!AccountGuard.requirePhone(this)) {
                    return;
                }

                if (!AccountGuard.requireCertification(this)) {
                    return;
                }

                KPSwitchConflictUtil.hidePanelAndKeyboard(fy_panel);
                // Request code 0x3ea comes back to onActivityResult, which sends a location
                // message only when the result code is 0x3e8.
                IntentNavigator.openChooseLocationForResult(this, 0x3ea);
                break;
            case R.id.img_img:
                if (!AccountGuard.requirePhone(this)) {
                    return;
                }

                if (!AccountGuard.requireCertification(this)) {
                    return;
                }

                KPSwitchConflictUtil.hidePanelAndKeyboard(fy_panel);
                requestMediaPermission();
                break;
            case R.id.chat_avatar_iv:
                KPSwitchConflictUtil.hidePanelAndKeyboard(fy_panel);
                if (isGroupChat) {
                    // groupChatModel is never null here in group chats, since initView creates a
                    // placeholder before any click can happen.
                    IntentNavigator.openGroupChatMembers(getActivity(), userId, groupChatModel.getOwnerId(), groupChatModel.getGroupCate(), 0, true, 8);
                } else {
                    MineGiftDialog dialog = createGiftDialog();
                    dialog.setupWithUserId(MineGiftDialog.SendType.CHAT_TYPE, userId, 0L);
                    dialog.showDialog(getChildFragmentManager());
                }
                break;
            case R.id.btnDisturb:
                attention_group.setVisibility(View.GONE);
                break;
            case R.id.love_action_im:
                if (isGroupChat) {
                    FamilyDialog.Companion.create(groupChatModel.getOwnerId()).showDialog(getChildFragmentManager());
                } else {
                    if (presenter != null) {
                        // The button stays disabled until showUserExtras or onUserExtrasLoadFailed
                        // runs, the only places that enable it again, which blocks repeated detail
                        // requests.
                        loveActionIm.setEnabled(false);
                        presenter.refreshUserDetail();
                    }
                }
                break;
            case R.id.more_action_im:
                if (getActivity() == null) {
                    return;
                }
                KPSwitchConflictUtil.hidePanelAndKeyboard(fy_panel);
                if (isGroupChat) {
                    IntentNavigator.openGroupChatSettings(getActivity(), ownerId, groupId);
                } else {
                    // In private chat the settings screen needs the relation model, so the tap is
                    // ignored until showUserDetail or showUserExtras has stored it.
                    if (relationModel == null) {
                        return;
                    }
                    IntentNavigator.openChatSettings(getActivity(), userId, chatUser, relationModel);
                }
                break;
            default:
                break;
        }
    }

    private void scrollToBottom() {
        if (listScroller != null) {
            listScroller.scrollToBottom();
        }
    }

    /**
     * Trims the input, ignores it if blank, and sends it through sendContentDirect, which has no
     * guards of its own; the phone and certification checks here are what gate text sending.
     */
    private void sendTextMessage() {
        if (!AccountGuard.requirePhone(this)) {
            return;
        }

        if (!AccountGuard.requireCertification(this)) {
            return;
        }

        if (chat_et.getText() != null) {
            String messageText = chat_et.getText().toString().trim();
            if (presenter != null && !TextUtils.isEmpty(messageText)) {
                MessageContent content = TextMessage.obtain(messageText);
                // A mention counts only while the text still begins with "@" plus the stored
                // nickname. Example: nickname Ann and text "@Ann hi" give key "@Ann" and mentioned
                // content " hi" for that one user id.
                if (mentionedUser != null) {
                    try {
                        String mentionKey = "@" + mentionedUser.getNickName();
                        if (messageText.startsWith(mentionKey)) {
                            MentionedInfo mentionedInfo = new MentionedInfo();
                            mentionedInfo.setType(MentionedInfo.MentionedType.PART);
                            mentionedInfo.setMentionedContent(messageText.substring(mentionKey.length()));
                            mentionedInfo.setMentionedUserIdList(Collections.singletonList(mentionedUser.getUserId().toString()));
                            content.setMentionedInfo(mentionedInfo);
                        }
                    } catch (Exception ignore) {
                    }
                }
                sendContentDirect(content);
                // The input is cleared only when something was sent, so blank input stays
                // untouched.
                chat_et.setText("");
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initTouchListener() {
        // Lifting a finger on the message list closes the keyboard and emoji or voice panel;
        // returning false leaves the event to the RecyclerView, so scrolling still works.
        chat_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    KPSwitchConflictUtil.hidePanelAndKeyboard(fy_panel);
                }
                return false;
            }
        });
    }

    private void requestMediaPermission() {
        String appName = getString(R.string.app_name);
        // Asks for the storage permission group with a rationale built from the app name; only a
        // grant opens the image picker, whose result arrives in onActivityResult.
        PermissionHelper.INSTANCE.requestPermissions(getFragmentManager(),
                appName + "想要访问您的手机媒体文件",
                "为了您能正常发送图片消息相关功能," + appName + "需要向您申请媒体文件访问权限",
                new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        IntentNavigator.pickImageFromFragment(ChatFragment.this);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // The toast appears only if at least one permission was denied, whether
                        // for good or for now.
                        if (!permissionsDeniedForever.isEmpty() || !permissionsDenied.isEmpty()) {
                            ToastUtils.showShort("请开启媒体存储文件访问权限!");
                        }
                    }
                }, "android.permission-group.STORAGE");
    }

    @Override
    public void onMessageDeleteFailed(int messageId) {
        ToastUtils.showShort("");
    }

    @Override
    public void onMessageDeleted(int messageId) {
        // Matches by message id and stops at the first match. After removal, every item from i to
        // the end is rebound. Example: 5 items, delete index 1, count becomes 4, so positions 1 to
        // 4 get a change notice.
        for (int i = 0; i < messages.size(); i++) {
            if (messageId == messages.get(i).getMessageId()) {
                messages.remove(i);
                if (messageAdapter != null) {
                    if (isListIdle()) {
                        messageAdapter.notifyItemRemoved(i);
                        messageAdapter.notifyItemRangeChanged(i, messageAdapter.getItemCount() - i);
                    } else {
                        final int position = i;
                        // position is copied into a final local because the lambda runs later on
                        // the main looper, after the loop has ended.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                messageAdapter.notifyItemRemoved(position);
                                messageAdapter.notifyItemRangeChanged(position, messageAdapter.getItemCount() - position);
                            }
                        });
                    }
                }
                return;
            }
        }
    }

    @Override
    protected void initView() {
        // Registration happens before the early returns, so onDestroyView still finds it
        // registered even when the activity is missing.
        EventBus.getDefault().register(this);

        activity = getActivity();
        if (activity == null) {
            return;
        }

        Bundle bundle = getArguments();
        if (bundle == null) {
            // No arguments means no chat target, so the host activity is closed instead of showing
            // an empty chat.
            activity.finish();
            return;
        }

        userId = bundle.getLong("user_id_key");
        userName = bundle.getString("user_name_key");
        avatarUrl = bundle.getString("user_avatar_url_key");
        chatFrom = bundle.getInt("user_chat_from");
        isGroupChat = bundle.getBoolean("group_message_key", false);
        // The presenter is built before any load call below and is what getLifecycleListener hands
        // back.
        presenter = new ChatPresenter(this, userId, isGroupChat);

        if (!TextUtils.isEmpty(userName)) {
            chat_user_name_tv.setText(userName);
        }
        if (isGroupChat) {
            // In group chats userId carries the group id; this placeholder lets clicks use
            // groupChatModel before showFamilyChat swaps in the server copy.
            groupChatModel = new FamilyGroupChatModel();
            groupChatModel.setGroupId(userId);
            groupChatModel.setName(userName);

            // Order matters: buttons, refresh header and list must exist before refreshMessages
            // starts a load whose callback notifies the adapter.
            updateActionButtons();
            initRefreshLayout();
            initChatList();
            refreshMessages();
            initTouchListener();

            // Group chats load the group model, the user's own room attributes and the badge
            // count; showFamilyChat and showRoomAttrs leave the chat if these come back unusable.
            presenter.loadFamilyGroupChat(userId);
            presenter.loadSelfAttrInfo();
            presenter.loadBadgeCount();
        } else {
            // Placeholder user from the bundle so the adapter and card can draw names and avatars
            // before showUserProfile delivers the real profile.
            chatUser = new User();
            chatUser.setUserId(userId);
            chatUser.setNickName(userName);
            chatUser.setAvatarUrl(avatarUrl);

            updateActionButtons();
            initRefreshLayout();
            initChatList();
            refreshMessages();
            initTouchListener();

            presenter.loadUserInfo();
            presenter.loadBadgeCount();

            // The card delegate's view type is used as a layout resource id, and the single holder
            // is bound outside the list inside cardContent; later onBind(null, 0, null, null)
            // calls redraw it from the delegate's own state.
            localCardDelegate = new LocalCardDelegate(activity);
            View itemView = LayoutInflater.from(activity)
                    .inflate(localCardDelegate.getViewType(), cardContent, false);
            localCardDelegate.attachHolder(new ChatItemHolder(messageAdapter, itemView, localCardDelegate));
            cardContent.addView(itemView);
        }


        // When the soft keyboard appears, the list scrolls to the newest message after 100 ms so
        // the scroll runs once the resize has taken effect.
        cn.dreamtobe.kpswitch.util.KeyboardUtil.attach(getActivity(), fy_panel, visible -> {
            if (visible) {
                if (chat_list != null) {
                    chat_list.postDelayed(() -> scrollToBottom(), 100);
                }
            }
        });

        // Ties the edit text, panel and two sub panels together: imgEmoji toggles fy_emoji and
        // imgVoice toggles fy_voice, while the callback handles focus and lazy fragment creation.
        KPSwitchConflictUtil.attach(fy_panel, chat_et, (focusView, show) -> {
            if (show) {
                // The null checks make each child fragment be added once, on the first panel
                // opening, not on every toggle.
                if (emojiFragment == null) {
                    emojiFragment = EmojiconsFragment.newInstance(true);
                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                    transaction.add(R.id.fy_emoji, emojiFragment);
                    transaction.commit();
                }
                if (voiceFragment == null) {
                    voiceFragment = ChatBottomVoiceFragment.newInstance();
                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                    transaction.add(R.id.fy_voice, voiceFragment);
                    transaction.commit();
                }

                // Focus leaves the edit text while a panel is open and returns when it closes, so
                // the keyboard and panel don't show together.
                chat_et.clearFocus();
                if (chat_list != null) {
                    chat_list.postDelayed(() -> scrollToBottom(), 100);
                }
            } else {
                chat_et.requestFocus();
            }
        }, new KPSwitchConflictUtil.SubPanelAndTrigger(fy_emoji, imgEmoji),
                new KPSwitchConflictUtil.SubPanelAndTrigger(fy_voice, imgVoice));
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        // Returns the presenter created in initView, so it is null if asked before initView runs.
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_chat;
    }

    @Override
    public void onMessageProgress(Message message, int progress) {

    }

    /**
     * Every gift dialog in this class is created through this method.
     */
    public MineGiftDialog createGiftDialog() {
        return new MineGiftDialog();
    }

    @Override
    public void onUserExtrasLoadFailed() {
        loveActionIm.setEnabled(true);
    }

    @Override
    public void onUserInfoLoadFailed() {

    }

    @Override
    public void onFollowSucceeded() {
        // Does nothing until the relation model has loaded; otherwise it marks the follow locally,
        // redraws the card at once, then reloads the detail from the server.
        if (relationModel != null) {
            relationModel.setFollow(true);
            ToastUtils.showShort("");
            if (localCardDelegate != null) {
                localCardDelegate.onBind(null, 0, null, null);
            }
            if (presenter != null) {
                presenter.loadUserDetail(true);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both request codes read extras from the intent, so a cancelled pick with no data is
        // ignored before the switch.
        if (data == null) {
            return;
        }

        switch (requestCode) {
            case 0x69:
                if (data.getData() != null) {
                    String path = UriPathUtils.getPathFromUri(AppInitializer.getAppContext(), data.getData());
                    if (TextUtils.isEmpty(path)) {
                        return;
                    }
                    // The selected path is turned into a file URI that serves as both the
                    // thumbnail and local URI of the image message.
                    Uri uri = Uri.fromFile(new File(path));
                    // The check is case-insensitive, so "PIC.GIF" is rejected like "pic.gif", and
                    // nothing is sent.
                    if (path.toLowerCase().endsWith(".gif")) {
                        ToastUtils.showShort("暂不支持动图");
                        return;
                    }
                    MessageContent content = ImageMessage.obtain(uri, uri, true);
                    sendRawContent(content);
                }
                break;
            case 0x3ea:
                if (resultCode == 0x3e8) {
                    // Missing coordinates fall back to 0.0, and the thumbnail URI and address are
                    // passed on even when absent.
                    double latitude = data.getDoubleExtra("Latitude", 0.0d);
                    double longitude = data.getDoubleExtra("Longitude", 0.0d);
                    Uri mThumbUri = (Uri) data.getParcelableExtra("file_path");
                    String locationName = data.getStringExtra("Address");
                    MessageContent locationMessage = LocationMessage.obtain(latitude,
                            longitude, locationName, mThumbUri);
                    // Goes through sendContent, which checks the phone and certification guards
                    // again before calling the presenter.
                    sendContent(locationMessage);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Drops adapter notifications still queued by the list handlers, so none run on a list
        // whose view is gone.
        mainHandler.removeCallbacksAndMessages(null);
        messageAdapter.resetVideoPlayer();
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(chat_et);
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(chat_et, emojicon);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupGiftUserSelect(FamilyListEvent event) {
        // Keys are the member positions 0 to n-1, so the order of the event's members is kept in
        // the selection handed to the gift dialog.
        SparseArray<User> selectUsers = new SparseArray<>();
        for (int i = 0, count = event.getMembers().size(); i < count; i++) {
            selectUsers.put(i, event.getMembers().get(i).getUserInfo());
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        MineGiftDialog dialog = createGiftDialog();
        dialog.setupWithUsers(MineGiftDialog.SendType.GROUP_TYPE, selectUsers, userId);
        // The dialog is added as a fragment tagged with getPageName() instead of through
        // showDialog.
        transaction.add(dialog, getPageName());
        transaction.commit();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupSettingEvent(DownloadEvent event) {
        switch (event.getState()) {
            case 0:
            case 1:
                // States 0 and 1 only replace the text while the one-line notice is visible, that
                // is, the bar is shown and tvRoomDesc is gone, so the room card layout is left
                // alone.
                if (cyNotice.getVisibility() == View.VISIBLE && tvRoomDesc.getVisibility() == View.GONE) {
                    tvRoomName.setText(event.getText());
                }
                break;
            case 2:
            case 3:
                // States 2 and 3 post the group id as a TargetKeyEvent and then leave the chat
                // through the back button.
                TargetKeyEvent.post(String.valueOf(groupChatModel.getGroupId()));
                img_back.performClick();
                break;
            case 4:
                // State 4 empties the adapter's list, which is the one messages points to, then
                // redraws everything.
                messageAdapter.clear();
                messageAdapter.notifyDataSetChanged();
                break;
            case 5:
                // State 5 renames the group in the model, the userName field and the title,
                // followed by the member count.
                groupChatModel.setName(event.getText());
                userName = event.getText();
                chat_user_name_tv.setText(userName + "(" + groupChatModel.getTotalP() + "");
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        messageAdapter.resetVideoPlayer();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(TargetIdEvent receiveEvent) {
        // Matches only events whose target id is this chat's id written as a string; other
        // conversations are ignored.
        if (String.valueOf(userId).equals(receiveEvent.getTargetId())) {
            int unreadNum = 0;
            try {
                // The badge text is its own counter. Example: text "3" becomes 4; text that does
                // not parse leaves 0, so the badge shows 1.
                unreadNum = Integer.parseInt(chat_un_read_num_tv.getText().toString());
                unreadNum = unreadNum < 0 ? 0 : unreadNum;
            } catch (Exception e) {
                e.printStackTrace();
            }
            setUnreadBadge(++unreadNum);
        }
    }


    @Override
    public void appendMessages(List<Message> messageList) {
        if (chat_refresh_layout != null) {
            chat_refresh_layout.finishRefresh();
        }

        if (messageList == null || messageList.size() <= 0) {
            return;
        }
        // startIndex is the size before adding, so the inserted range is the new tail. Example: 20
        // messages plus a page of 10 notifies positions 20 to 29.
        int startIndex = messages.size();
        boolean isFirstAdd = messages.size() == 0;
        messages.addAll(messageList);
        if (messageAdapter != null) {
            if (isListIdle()) {
                messageAdapter.notifyItemRangeInserted(startIndex, messageList.size());
            } else {
                mainHandler.post(() -> messageAdapter.notifyItemRangeInserted(startIndex, messageList.size()));
            }
            // Only the first page scrolls to the newest message; later pages keep the reading
            // position.
            if (isFirstAdd) {
                chat_list.post(() -> scrollToBottom());
            }
        }

        // In private chat, a full page (10 or more) with no received message so far triggers
        // another refresh, which pages further back until a received message appears or a page
        // comes back shorter.
        if (!isGroupChat && messageList.size() >= 10 && !checkReceivedMessages()) {
            if (chat_refresh_layout != null) {
                chat_refresh_layout.autoRefresh();
                // Ends the automatic refresh header 100 ms later, since no user pull will end it.
                chat_refresh_layout.finishRefresh(100);
            }
        }
    }

    @Override
    public void setUnreadBadge(int count) {
        // Outside chatFrom 1 the badge is never touched. A count of 0 or less hides it but still
        // writes "0", which keeps the text numeric for later parsing.
        if (chatFrom == 1) {
            if (count > 0) {
                chat_un_read_num_tv.setText(String.valueOf(count));
                chat_un_read_num_tv.setVisibility(View.VISIBLE);
            } else {
                chat_un_read_num_tv.setText(String.valueOf(0));
                chat_un_read_num_tv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onMessageExtraChanged(int msgId, String extra) {
        // Updates the extra on the stored message itself and redraws only that row; ids not in the
        // list are ignored.
        for (int i = 0; i < messages.size(); i++) {
            if (msgId == messages.get(i).getMessageId()) {
                Message message = messages.get(i);
                message.setExtra(extra);
                if (messageAdapter != null) {
                    if (isListIdle()) {
                        messageAdapter.notifyItemChanged(i);
                    } else {
                        int index = i;
                        mainHandler.post(() -> messageAdapter.notifyItemChanged(index));
                    }
                }
                return;
            }
        }
    }

    @Override
    public void setIsManager(boolean isManager) {
        // Called before initChatList would find messageAdapter null; the presenter is expected to
        // report the role after the list exists.
        messageAdapter.setIsManager(isManager);
    }

    @Override
    public void showFamilyChat(FamilyGroupChatModel familyGroupChatModel) {
        // A null group model, status 3 and status 4 each leave the chat; status 4 also posts the
        // group id as a TargetKeyEvent first.
        if (familyGroupChatModel == null) {
            img_back.performClick();
            return;
        }
        if (familyGroupChatModel.getStatus() == 3) {
            ToastUtils.showShort("房间已下认证，无法进入群聊!");
            img_back.performClick();
            return;
        }
        if (familyGroupChatModel.getStatus() == 4) {
            ToastUtils.showShort("");
            TargetKeyEvent.post(String.valueOf(familyGroupChatModel.getGroupId()));
            img_back.performClick();
            return;
        }
        groupChatModel = familyGroupChatModel;
        // Group category 2 hides the love button and loads the room notice; every other category
        // shows it and loads the union notice status instead.
        boolean unionCate = familyGroupChatModel.getGroupCate() == 2;
        ViewUtils.setViewVisible(loveActionIm, !unionCate);
        loveActionIm.setImageResource(R.drawable.love_action_im_0370);
        this.groupId = familyGroupChatModel.getGroupId();
        this.ownerId = familyGroupChatModel.getOwnerId();
        if (unionCate) {
            presenter.loadUserRole(ownerId, true);
            presenter.loadRoomNotice(familyGroupChatModel.getGroupId());
        } else {
            presenter.loadUserRole(ownerId, false);
            presenter.loadUnionNoticeStatus(familyGroupChatModel.getOwnerId());
        }
        // The member count is added to the name set by initView, so the title shows the group name
        // followed by the count.
        chat_user_name_tv.setText(chat_user_name_tv.getText() + "(" + familyGroupChatModel.getTotalP() + "");
    }

    @Override
    public void onMembershipChecked(InFamilyResponse familyResponse, long groupId) {
        // An existed value of 0 means this user is no longer a member; the posted id falls back to
        // the model's group id when the given one is 0 or less.
        if (familyResponse.getExisted() == 0) {
            ToastUtils.showShort("您已不在该群聊，会话失效");
            TargetKeyEvent.post(String.valueOf(groupId <= 0 ? groupChatModel.getGroupId() : groupId));
            img_back.performClick();
        }
    }

    @Override
    public void showUnionNotice(UnionNoticeResponse notices) {
        // Shows the text notice only when it is unread and has content; a read union notice leaves
        // the bar as it is.
        if (!notices.isIs_read()) {
            if (notices.getNotice_info() == null) {
                return;
            }
            ViewUtils.setViewVisible(cyNotice, true);
            // Text mode hides the cover and description, which is the layout onGroupSettingEvent
            // states 0 and 1 test for before changing the text.
            ViewUtils.setViewVisible(imgRoomCover, false);
            ViewUtils.setViewVisible(tvRoomDesc, false);
            tvRoomName.setText(notices.getNotice_info().getContent());
            imgClose.setImageResource(R.drawable.bg_notice_close);
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ViewUtils.setViewVisible(cyNotice, false);
                    // Closing hides the bar at once and reports the notice read with the flag
                    // false, the union form, unlike the true used for room notices.
                    presenter.markNoticeRead(notices.getNotice_info().getIncr_id(), false);
                }
            });
            cyNotice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentNavigator.openFamilyNoticeList(getActivity(), notices.getNotice_info().getFid(), null);
                }
            });
        }
    }

    @Override
    public void showRoomNotice(RoomGroupNoticeResponse notices) {
        // Stored so the close button below can mark this same object read and run this method
        // again.
        this.roomGroupNotice = notices;
        if (notices.isRead()) {
            // A read notice turns the bar into a room card, but only when room info exists and
            // opened equals 1; otherwise the bar is hidden.
            if (notices.getRoomInfo() == null || notices.getRoomInfo().getOpened() != 1) {
                ViewUtils.setViewVisible(cyNotice, false);
                return;
            }
            ViewUtils.setViewVisible(cyNotice, true);
            ViewUtils.setViewVisible(imgRoomCover, true);
            ViewUtils.setViewVisible(tvRoomDesc, true);
            GlideImageEngine.getInstance().loadImage(getContext(), notices.getRoomInfo().getCover(), imgRoomCover);
            tvRoomName.setText(notices.getRoomInfo().getTitle() + "" + notices.getRoomInfo().getRoomNum() + ")");
            tvRoomDesc.setText(notices.getRoomInfo().getIntro());
            GlideImageEngine.getInstance().loadGifResource(getContext(), R.drawable.bg_enter_room, imgClose);
            cyNotice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the room card enters that room and then closes this chat through the
                    // back button.
                    ChatRoomManager.enterRoom(getActivity(), notices.getRoomInfo().getIncrId(), new String[0]);
                    img_back.performClick();
                }
            });
            return;
        }

        if (notices.getNoticeInfo() == null) {
            return;
        }
        ViewUtils.setViewVisible(cyNotice, true);
        ViewUtils.setViewVisible(imgRoomCover, false);
        ViewUtils.setViewVisible(tvRoomDesc, false);
        tvRoomName.setText(notices.getNoticeInfo().getContent());
        imgClose.setImageResource(R.drawable.bg_notice_close);
        // Closing an unread notice reports it read with the flag true, marks the stored copy read
        // and renders again, which switches the bar to the room card or hides it.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.markNoticeRead(notices.getNoticeInfo().getNoticeId(), true);
                roomGroupNotice.setRead(true);
                showRoomNotice(roomGroupNotice);
            }
        });
        cyNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The notice list gets the room's id when room info exists and 0 otherwise.
                IntentNavigator.openGroupNoticeList(getActivity(), groupId, groupChatModel.getGroupCate(), roomGroupNotice.getRoomInfo() == null ? 0 : (long) roomGroupNotice.getRoomInfo().getIncrId());
            }
        });
    }

    @Override
    public void showRoomAttrs(RoomIm.AttrInfoBean attrInfo) {
        // Without room attributes for the current user the group chat is left at once.
        if (attrInfo == null) {
            ToastUtils.showShort("无法获取个人信息!");
            img_back.performClick();
        }
    }

    @Override
    public void showUserDetail(UserDetailExtResponse userDetail) {
        this.relationModel = userDetail.getDetail();
        this.friendRelation = userDetail.getRelationModel();

        // Love icons: relation types 1 to 3 each get their own icon with 10 dp side padding, and
        // any other value gets the default icon with no padding.
        if (loveActionIm != null && relationModel != null) {
            ViewUtils.setViewVisible(loveActionIm, true);

            switch (relationModel.getRelationType()) {
                case 1:
                    loveActionIm.setImageResource(R.drawable.love_action_im_078b);
                    loveActionIm.setPadding(ScreenUtils.dpToPx(10.0F), 0, ScreenUtils.dpToPx(10.0F), 0);
                    break;
                case 2:
                    loveActionIm.setImageResource(R.drawable.love_action_im_077d);
                    loveActionIm.setPadding(ScreenUtils.dpToPx(10.0F), 0, ScreenUtils.dpToPx(10.0F), 0);
                    break;
                case 3:
                    loveActionIm.setImageResource(R.drawable.love_action_im_078a);
                    loveActionIm.setPadding(ScreenUtils.dpToPx(10.0F), 0, ScreenUtils.dpToPx(10.0F), 0);
                    break;
                default:
                    loveActionIm.setImageResource(R.drawable.love_action_im_0179);
                    loveActionIm.setPadding(0, 0, 0, 0);
                    break;
            }
        }

        // The card is redrawn whether or not the relation model was present.
        if (localCardDelegate != null) {
            localCardDelegate.onBind(null, 0, null, null);
        }
    }

    @Override
    public void showUserExtras(UserDetailExtResponse userDetail) {
        this.relationModel = userDetail.getDetail();
        this.friendRelation = userDetail.getRelationModel();
        // Enables the button again that the love_action_im click disabled.
        loveActionIm.setEnabled(true);
        if (relationModel != null && friendRelation != null) {
            // Types 1 to 3 open the relationship progress screen, 0 opens the apply dialog with
            // the relation score, and any other type opens the attention dialog, whose result
            // reloads the detail with the chosen follow value.
            switch (relationModel.getRelationType()) {
                case 1:
                case 2:
                case 3:
                    IntentNavigator.openRelationshipProgress(getActivity(), relationModel.getRelationType(), chatUser);
                    break;
                case 0:
                    RelationApplyDialog.newInstance(friendRelation.getRelationScore(), userId).showDialog(getChildFragmentManager());
                    break;
                default:
                    RelationAttentionDialog.newInstance(userId, relationModel, (follow) -> {
                        if (presenter != null) {
                            presenter.loadUserDetail(follow);
                        }
                    }).showDialog(getChildFragmentManager());
                    break;
            }
        } else {
            // With either part of the relation missing, the love button is hidden instead of
            // showing a dialog.
            loveActionIm.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUserProfile(User user) {
        // Profiles for any other id are ignored, so a late reply for a different user can't change
        // this chat.
        if (user == null || user.getUserId() != userId) {
            return;
        }

        // A banned user is posted in a UserListEvent and the chat is left; the updates below run
        // in both cases.
        if (user.isForbid()) {
            ToastUtils.showShort("该用户涉嫌违规已被封禁");
            ArrayList<User> users = new ArrayList<>();
            users.add(user);
            UserListEvent.post(users);
            img_back.performClick();
        }

        this.chatUser = user;
        chat_user_name_tv.setText(user.getNickName());

        // The whole list is redrawn because every row from this user shows the new name and
        // avatar.
        if (messageAdapter != null) {
            messageAdapter.setChatUser(chatUser);
            messageAdapter.notifyDataSetChanged();
        }
        if (localCardDelegate != null) {
            localCardDelegate.setUser(chatUser);
            localCardDelegate.onBind(null, 0, null, null);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(IntValueEvent event) {
        int msgId = event.getValue();
        // The event can arrive after the screen is gone, so the lookup stops if the activity is
        // missing or destroyed or the fragment is detached.
        if (getActivity() == null || getActivity().isDestroyed() || isDetached()) {
            return;
        }
        for (int i = 0; i < messages.size(); i++) {
            if (msgId == messages.get(i).getMessageId()) {
                // 用户被系统禁言：将该消息标记为发送失败
                Message message = messages.remove(i);
                message.setExtra("forbid");
                message.setSentStatus(Message.SentStatus.FAILED);
                messages.add(i, message);
                messageAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(MessageReceivedEvent event) {
        // Events for other conversations are ignored; only matching ones reach the same handlers
        // the presenter calls.
        if (event.getTargetId() == userId) {
            if (event.getType() == 0) { // 接收到一条消息
                onMessageReceived(event.getMessage());
            } else if (event.getType() == 1) { // 发送一条消息
                onMessageSent(event.getMessage());
            } else if (event.getType() == 2) { // 发送消息失败
                onMessageSendFailed(event.getMessage(), null);
            }
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * Sends through sendMessage after the phone and certification guards; used for location
     * messages.
     */
    public void sendContent(MessageContent content) {
        if (!AccountGuard.requirePhone(this)) {
            return;
        }

        if (!AccountGuard.requireCertification(this)) {
            return;
        }

        presenter.sendMessage(content);
    }

    /**
     * Has no guards of its own and uses sendMessageAsync; sendTextMessage runs the guards before
     * calling it.
     */
    public void sendContentDirect(MessageContent content) {
        presenter.sendMessageAsync(content);
    }

    /**
     * Guarded path for picked images, which go through sendImageMessage.
     */
    public void sendRawContent(MessageContent content) {
        if (!AccountGuard.requirePhone(this)) {
            return;
        }

        if (!AccountGuard.requireCertification(this)) {
            return;
        }

        presenter.sendImageMessage(content);
    }

    /**
     * Guarded path that goes through sendMediaMessage.
     */
    public void sendMessageDirect(MessageContent content) {
        if (!AccountGuard.requirePhone(this)) {
            return;
        }

        if (!AccountGuard.requireCertification(this)) {
            return;
        }

        presenter.sendMediaMessage(content);
    }

    @Override
    public void onMessageSent(Message message) {
        // Cleared here, so a mention applies only to the message just sent.
        mentionedUser = null;

        int index = -1;
        for (int i = 0; i < messages.size(); i++) {
            if (message.getMessageId() == messages.get(i).getMessageId()) {
                messages.remove(i);
                messages.add(i, message);
                index = i;
                break;
            }
        }
        if (index == -1) {
            messages.add(0, message);
        }
        if (messageAdapter != null) {
            if (isListIdle()) {
                if (index == -1) {
                    messageAdapter.notifyItemInserted(0);
                } else {
                    messageAdapter.notifyItemChanged(index);
                }
            } else {
                final int msgIndex = index;
                mainHandler.post(() -> {
                    if (msgIndex == -1) {
                        messageAdapter.notifyItemInserted(0);
                    } else {
                        messageAdapter.notifyItemChanged(msgIndex);
                    }
                });
            }
        }
        // Called only to refresh the cache; the result is not used here.
        checkReceivedMessages();
    }

    @Override
    public void onMessageRecalled(Message message) {
        // The recalled message replaces the stored one at the same position, so its row redraws in
        // its recalled form.
        for (int i = 0; i < messages.size(); i++) {
            Message msgTemp = messages.get(i);
            if (message.getMessageId() == msgTemp.getMessageId()) {
                messages.set(i, message);
                if (messageAdapter != null) {
                    if (isListIdle()) {
                        messageAdapter.notifyItemChanged(i);
                    } else {
                        final int msgIndex = i;
                        mainHandler.post(() -> {
                            messageAdapter.notifyItemChanged(msgIndex);
                        });
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onMessageReceived(Message message) {
        // A known message moves to the newest slot, a new one is inserted there. Example: found at
        // index 3, it is removed and put at 0, and notifyItemMoved(3, 0) describes the shift.
        int index = -1;
        for (int i = 0; i < messages.size(); i++) {
            if (message.getMessageId() == messages.get(i).getMessageId()) {
                messages.remove(i);
                messages.add(0, message);
                index = i;
                break;
            }
        }
        if (index == -1) {
            messages.add(0, message);
        }
        if (messageAdapter != null) {
            if (isListIdle()) {
                // Index 0 is already in place, so it only needs a change notice, not a move.
                if (index > 0) {
                    messageAdapter.notifyItemMoved(index, 0);
                } else if (index == 0) {
                    messageAdapter.notifyItemChanged(0);
                } else {
                    messageAdapter.notifyItemInserted(0);
                }
            } else {
                final int msgIndex = index;
                mainHandler.post(() -> {
                    if (msgIndex > 0) {
                        messageAdapter.notifyItemMoved(msgIndex, 0);
                    } else if (msgIndex == 0) {
                        messageAdapter.notifyItemChanged(0);
                    } else {
                        messageAdapter.notifyItemInserted(0);
                    }
                });
            }
        }
        if (chat_list != null) {
            // Posted so the scroll runs after the notifications above have been applied.
            chat_list.post(() -> scrollToBottom());
        }
    }

    @Override
    public void onMessageSendFailed(Message message, RongIMClient.ErrorCode errorCode) {
        // A failed send takes the same path as a success, so the failed message still shows in its
        // row.
        onMessageSent(message);
    }

    /**
     * Forwards row actions from the adapter to the presenter or to navigation; most calls do
     * nothing while the presenter is null.
     */
    private ChatAdapter.OnMessageActionListener adapterListener = new ChatAdapter.OnMessageActionListener() {

        @Override
        public void onDeleteMessage(int messageId) {
            if (presenter != null) {
                presenter.deleteMessage(messageId);
            }
        }

        @Override
        public void onAcceptRelationRequest(Message message, long friendId, int position) {
            if (presenter != null) {
                presenter.acceptFriendRequest(message, friendId, position);
            }
        }

        @Override
        public void onRejectRelationRequest(Message message, long friendId, int position) {
            if (presenter != null) {
                presenter.rejectFriendRequest(message, friendId, position);
            }
        }

        @Override
        public void onRecallMessage(Message message) {
            if (presenter != null) {
                presenter.recallMessage(message);
            }
        }

        @Override
        public void onForwardMessage(Message message) {
            if (activity != null && !activity.isFinishing()) {
                IntentNavigator.openFriendsWithMessage(activity, 2, message.getContent());
            }
        }

        @Override
        public void onResendMessage(Message message) {
            if (presenter != null) {
                // A message whose received status flag equals the REJECTED_BY_BLACKLIST error
                // value is sent again as new content; every other message is resent as it is.
                if (message.getReceivedStatus().getFlag() == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST.getValue()) {
                    presenter.sendMessageAsync(message.getContent());
                } else {
                    presenter.resendMessage(message);
                }
            }
        }

        @Override
        public void onAvatarClick(User user) {
            mentionUser(user);
        }

        @Override
        public void onFollowUser(long followUserId) {
            // Only follows when the row's user is this chat's partner.
            if (presenter != null && userId == followUserId) {
                presenter.followUser();
            }
        }

        @Override
        public void onUserLongClick(User user) {
            KPSwitchConflictUtil.hidePanelAndKeyboard(fy_panel);
            // The gift dialog type follows the chat mode, and the group id is passed only in group
            // chats, 0 otherwise.
            MineGiftDialog.SendType type = isGroupChat ? MineGiftDialog.SendType.GROUP_TYPE :
                    MineGiftDialog.SendType.CHAT_TYPE;
            // A null user means the gift goes to the chat target by userId, which in group chat is
            // the group id.
            if (user == null) {
                MineGiftDialog dialog = createGiftDialog();
                dialog.setupWithUserId(type, userId, isGroupChat ? groupId : 0L);
                dialog.showDialog(getChildFragmentManager());
            } else {
                MineGiftDialog dialog = createGiftDialog();
                dialog.setupWithUser(type, user, isGroupChat ? groupId : 0L);
                dialog.showDialog(getChildFragmentManager());
            }
        }

        @Override
        public void onUserClick(User user) {
            KPSwitchConflictUtil.hidePanelAndKeyboard(fy_panel);
            HallUserDetailDialog dialog = HallUserDetailDialog.newInstance(user.getUserId(), 2, groupId);
            // Choosing to mention from the detail dialog builds a minimal User from the name and
            // id and puts "@name " in the input.
            dialog.setListener((name, id) -> {
                User userInfo = new User();
                userInfo.setNickName(name);
                userInfo.setUserId(id);
                mentionUser(userInfo);
            });
            dialog.showDialog(getChildFragmentManager());
        }

        @Override
        public void onNiceIdCardAnswered(int status, long sid, int messageId) {
            if (presenter != null) {
                presenter.sendNiceIdCard(status, sid, messageId);
            }
        }

        @Override
        public void onGroupInviteAnswered(long groupId, int status, int messageId) {
            if (presenter != null) {
                presenter.enterGroup(groupId, status, messageId);
            }
        }

        @Override
        public UserRelationModel getRelationModel() {
            return relationModel;
        }
    };

    private void mentionUser(User user) {
        mentionedUser = user;
        String mentionTxt = "@" + user.getNickName() + " ";
        chat_et.setText(mentionTxt);
        chat_et.setSelection(mentionTxt.length());
        chat_et.requestFocus();
    }

    /**
     * Puts the five values in the bundle under the keys initView reads; id is a user id for
     * private chat and a group id when isGroup is true.
     */
    public static ChatFragment create(long id, int chatFrom, String userName, String avatarUrl, boolean isGroup) {
        Bundle bundle = new Bundle();
        bundle.putLong("user_id_key", id);
        bundle.putString("user_name_key", userName);
        bundle.putInt("user_chat_from", chatFrom);
        bundle.putString("user_avatar_url_key", avatarUrl);
        bundle.putBoolean("group_message_key", isGroup);
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
