/*
 * Shows a list of chat SDK messages as chat rows, choosing each row's layout and behaviour from a
 * registry of per-type delegates. getItemViewType asks ChatMessageHelper for a view type.
 * createItemViewHolder turns that type into a delegate and inflates its layout, and
 * bindItemViewHolder attaches sender info before handing the message and the whole list to the
 * holder. Holders call back into the adapter's public action methods, which forward to one
 * OnMessageActionListener and do nothing while none is set. The adapter also owns a single video
 * player shared by all rows and copies text messages to the clipboard.
 */
package ltd.zucp.happy.message.chat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.data.RoomIm;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.UserRelationModel;
import ltd.zucp.happy.message.chat.holder.BoxGiftDelegateFrom;
import ltd.zucp.happy.message.chat.holder.BoxGiftDelegateSelf;
import ltd.zucp.happy.message.chat.holder.ChatItemDelegate;
import ltd.zucp.happy.message.chat.holder.ChatItemHolder;
import ltd.zucp.happy.message.chat.holder.ChatMessageHelper;
import ltd.zucp.happy.message.chat.holder.DecorationDelegateForm;
import ltd.zucp.happy.message.chat.holder.DecorationDelegateSelf;
import ltd.zucp.happy.message.chat.holder.DefaultDelegate;
import ltd.zucp.happy.message.chat.holder.DelegateRegistry;
import ltd.zucp.happy.message.chat.holder.GiftDelegateFrom;
import ltd.zucp.happy.message.chat.holder.GiftDelegateSelf;
import ltd.zucp.happy.message.chat.holder.GroupEnterDelegate;
import ltd.zucp.happy.message.chat.holder.GroupInviteDelegate;
import ltd.zucp.happy.message.chat.holder.ImageDelegateFrom;
import ltd.zucp.happy.message.chat.holder.ImageDelegateSelf;
import ltd.zucp.happy.message.chat.holder.InviteHomeDelegateFrom;
import ltd.zucp.happy.message.chat.holder.InviteHomeDelegateSelf;
import ltd.zucp.happy.message.chat.holder.NiceCardDelegate;
import ltd.zucp.happy.message.chat.holder.NormalTextShareFrom;
import ltd.zucp.happy.message.chat.holder.NormalTextShareSelf;
import ltd.zucp.happy.message.chat.holder.RelationDelegateFrom;
import ltd.zucp.happy.message.chat.holder.RelationDelegateSelf;
import ltd.zucp.happy.message.chat.holder.ShareDelegateFrom;
import ltd.zucp.happy.message.chat.holder.ShareDelegateSelf;
import ltd.zucp.happy.message.chat.holder.ShareLocationDelegateFrom;
import ltd.zucp.happy.message.chat.holder.ShareLocationDelegateSelf;
import ltd.zucp.happy.message.chat.holder.TextDelegateFrom;
import ltd.zucp.happy.message.chat.holder.TextDelegateSelf;
import ltd.zucp.happy.message.chat.holder.TipsMessageDelegate;
import ltd.zucp.happy.message.chat.holder.ToolsUsedDelegate;
import ltd.zucp.happy.message.chat.holder.UserCardDelegateFrom;
import ltd.zucp.happy.message.chat.holder.UserCardDelegateSelf;
import ltd.zucp.happy.message.chat.holder.VoiceDelegateFrom;
import ltd.zucp.happy.message.chat.holder.VoiceDelegateSelf;
import ltd.zucp.happy.utils.GsonUtils;

public class ChatAdapter extends BaseRecyclerAdapter<Message, ChatItemHolder> {

    /**
     * Sender set on every private-chat row; it starts as an empty User, so rows bound before
     * setChatUser still get a non-null user.
     */
    private User chatUser = new User();
    /**
     * Read by onItemClick to choose between the recall path and the delete path; set through
     * setGroupChat.
     */
    private boolean isGroupChat = false;
    private DelegateRegistry<Message> delegateManager;
    /**
     * Only stored by setIsManager and read back by isManager in this class.
     */
    private boolean isManager = false;
    /**
     * One player for the whole list; playVideo creates it the first time, and resetVideoPlayer
     * drops it.
     */
    private StandardGSYVideoPlayer videoPlayer;
    private OnMessageActionListener listener;
    /**
     * URL given to the latest playVideo call; resetVideoPlayer clears it.
     */
    private String videoUrl;
    private Context context;

    /**
     * Group rows take their sender from JSON in the message's user-info extra, and private rows
     * all share chatUser. Any other conversation type leaves the holder's user as it was.
     */
    @Override
    protected void bindItemViewHolder(ChatItemHolder holder, Message message, int position) {

        if (message.getConversationType() == Conversation.ConversationType.GROUP) {
            // Parsing happens only when the holder has no attr info yet and the extra is
            // non-empty, so a holder that already carries attr info keeps it.
            if (!holder.hasAttrInfo() && message.getContent() != null && message.getContent().getUserInfo() != null
                    && !TextUtils.isEmpty(message.getContent().getUserInfo().getExtra())) {
                User user = new User();
                String jsonStr = message.getContent().getUserInfo().getExtra();
                try {
                    RoomIm.AttrInfoBean attrInfoBean;
                    attrInfoBean = GsonUtils.INSTANCE.fromJson(jsonStr, RoomIm.AttrInfoBean.class);
                    RoomIm.AttrInfoBean.filterAttrInfo(attrInfoBean);
                    user.setUserId(attrInfoBean.getUserInfo().getUserId());
                    user.setAvatarUrl(attrInfoBean.getUserInfo().getAvatarUrl());
                    user.setNickName(attrInfoBean.getUserInfo().getNickName());
                    holder.setUser(user);
                    holder.setAttrInfo(attrInfoBean);
                } catch (Exception e) {
                    Log.e("ChatAdapter", "group message json error:" + e.getMessage());
                }
            }
        } else if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
            holder.setUser(chatUser);
        }
        // The full item list travels with the position, so the holder can read messages other than
        // its own.
        holder.bindMessage(message, position, items);
    }

    /**
     * type is the value from getItemViewType. The registry maps it to a delegate, and the
     * delegate's getViewType is inflated as the layout resource. The holder receives the adapter
     * so its clicks can reach the action methods below.
     */
    @Override
    protected ChatItemHolder createItemViewHolder(ViewGroup viewGroup, int type) {
        ChatItemDelegate<Message> delegate = delegateManager.getDelegate(type);
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(delegate.getViewType(), viewGroup, false);
        return new ChatItemHolder(this, view, delegate);
    }

    public void onItemPreload(int position) {

    }

    /**
     * getAdapterPosition returns -1 for a holder not tied to an adapter item, so the attr
     * animation runs only for holders still bound to a message.
     */
    @Override
    public void onViewAttachedToWindow(ChatItemHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.getAdapterPosition() > -1) {
            holder.playAttrAnimation();
        }
    }

    @Override
    public void onViewDetachedFromWindow(ChatItemHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(ChatItemHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setChatUser(User chatUser) {
        this.chatUser = chatUser;
    }

    @Override
    public List<Message> getData() {
        return items;
    }

    public void setListener(OnMessageActionListener listener) {
        this.listener = listener;
    }

    /**
     * The default factory goes to the registry's constructor, separately from the type factories
     * registered after it. A new kind of row is wired in by registering its factory here with the
     * same context.
     */
    public ChatAdapter(Context context) {
        this.context = context;
        delegateManager = new DelegateRegistry<>(new DefaultDelegate.DefaultDelegateFactory(context));
        delegateManager.registerFactory(new TextDelegateFrom.Factory(context));
        delegateManager.registerFactory(new TextDelegateSelf.Factory(context));
        delegateManager.registerFactory(new ImageDelegateFrom.Factory(context));
        delegateManager.registerFactory(new ImageDelegateSelf.Factory(context));
        delegateManager.registerFactory(new GiftDelegateFrom.GiftDelegateFromFactory(context));
        delegateManager.registerFactory(new GiftDelegateSelf.GiftDelegateSelfFactory(context));
        delegateManager.registerFactory(new ShareDelegateFrom.ShareFromFactory(context));
        delegateManager.registerFactory(new ShareDelegateSelf.ShareSelfFactory(context));
        delegateManager.registerFactory(new InviteHomeDelegateFrom.Factory(context));
        delegateManager.registerFactory(new InviteHomeDelegateSelf.Factory(context));
        delegateManager.registerFactory(new ShareLocationDelegateFrom.Factory(context));
        delegateManager.registerFactory(new ShareLocationDelegateSelf.Factory(context));
        delegateManager.registerFactory(new VoiceDelegateFrom.VoiceFromFactory(context));
        delegateManager.registerFactory(new VoiceDelegateSelf.VoiceSelfFactory(context));
        delegateManager.registerFactory(new RelationDelegateFrom.RelationFromFactory(context));
        delegateManager.registerFactory(new RelationDelegateSelf.RelationSelfFactory(context));
        delegateManager.registerFactory(new UserCardDelegateSelf.UserCardSelfFactory(context));
        delegateManager.registerFactory(new UserCardDelegateFrom.UserCardFromFactory(context));
        delegateManager.registerFactory(new DecorationDelegateForm.Factory(context));
        delegateManager.registerFactory(new DecorationDelegateSelf.DecorationDelegateSelfFactory(context));
        delegateManager.registerFactory(new BoxGiftDelegateFrom.Factory(context));
        delegateManager.registerFactory(new BoxGiftDelegateSelf.Factory(context));
        delegateManager.registerFactory(new NormalTextShareSelf.Factory(context));
        delegateManager.registerFactory(new NormalTextShareFrom.Factory(context));
        delegateManager.registerFactory(new ToolsUsedDelegate.Factory(context));
        delegateManager.registerFactory(new NiceCardDelegate.Factory(context));
        delegateManager.registerFactory(new TipsMessageDelegate.Factory(context));
        delegateManager.registerFactory(new GroupEnterDelegate.GroupEnterDelegateFactory(context));
        delegateManager.registerFactory(new GroupInviteDelegate.Factory(context));
    }

    /**
     * In one-to-one chats a tap asks the listener to delete the message by its id. position
     * indexes items directly, so it must be within the list's range.
     */
    public void onItemClick(int position) {
        if (listener != null) {
            // In group chats a tap takes the long-press path and reports the whole message rather
            // than its id.
            if (isGroupChat) {
                onItemLongClick(position);
            } else {
                listener.onDeleteMessage(items.get(position).getMessageId());
            }
        }
    }

    public void onUserClick(User user) {
        if (listener != null) {
            listener.onUserClick(user);
        }
    }

    /**
     * Returns null while no listener is set, so callers must handle a null model.
     */
    public UserRelationModel getRelationModel() {
        if (listener != null) {
            return listener.getRelationModel();
        }
        return null;
    }

    /**
     * Hands the whole Message at position to the recall callback; onItemClick also arrives here in
     * group chats.
     */
    public void onItemLongClick(int position) {
        if (listener != null) {
            listener.onRecallMessage(items.get(position));
        }
    }

    public void onMessageClick(int position) {
        if (listener != null) {
            listener.onForwardMessage(items.get(position));
        }
    }

    public void onResendMessage(Message message) {
        if (listener != null) {
            listener.onResendMessage(message);
        }
    }

    public void onUserLongClick(User user) {
        if (listener != null) {
            listener.onAvatarClick(user);
        }
    }

    public void onAvatarLongClick(User user) {
        if (listener != null) {
            listener.onUserLongClick(user);
        }
    }

    /**
     * The position is resolved to its Message here, so the listener receives the message itself
     * while userId and type pass through unchanged.
     */
    public void onRejectRelationRequest(int position, long userId, int type) {
        if (listener != null) {
            listener.onRejectRelationRequest(items.get(position), userId, type);
        }
    }

    public void onNiceIdCardAnswered(int status, long sid, int messageId) {
        if (listener != null) {
            listener.onNiceIdCardAnswered(status, sid, messageId);
        }
    }

    /**
     * The view type is derived from the message alone, and createItemViewHolder uses the same
     * value to look up its delegate.
     */
    @Override
    public int getItemViewType(int position) {
        return ChatMessageHelper.getMessageViewType(getItem(position));
    }

    /**
     * Like onRejectRelationRequest, this resolves the position to its Message, and userId and type
     * pass through unchanged.
     */
    public void onAcceptRelationRequest(int position, long userId, int type) {
        if (listener != null) {
            listener.onAcceptRelationRequest(items.get(position), userId, type);
        }
    }

    public void setGroupChat(boolean isGroupChat) {
        this.isGroupChat = isGroupChat;
    }

    public boolean isGroupChat() {
        return isGroupChat;
    }

    public void setIsManager(boolean isManager) {
        this.isManager = isManager;
    }

    public boolean isManager() {
        return isManager;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * 是否存在播放视频
     *
     * @return true 存在视频播放
     */
    public boolean isVideoPlaying() {
        // Returns false when no player has been created yet or after resetVideoPlayer has dropped
        // it.
        if (videoPlayer != null && videoPlayer.isInPlayingState()) {
            return true;
        }
        return false;
    }

    /**
     * 视频播放
     */
    public void playVideo(String url, VideoAllCallBack callBack) {
        // The player is created lazily and reused. A playback that is already running is completed
        // and released first, so a new URL replaces it instead of playing alongside it.
        if (videoPlayer == null) videoPlayer = new StandardGSYVideoPlayer(context);
        if (videoPlayer.isInPlayingState()) {
            videoPlayer.onAutoCompletion();
            videoPlayer.release();
        }
        // Recording the URL lets getVideoUrl report which clip the player was last set up with.
        videoUrl = url;
        videoPlayer.setUp(url, true, null);
        videoPlayer.setLooping(false);
        // With this flag set, the player releases itself when audio focus is lost.
        videoPlayer.setReleaseWhenLossAudio(true);
        videoPlayer.setVideoAllCallBack(callBack);
        videoPlayer.startPlayLogic();
    }

    /**
     * 停止视频播放
     */
    public void resetVideoPlayer() {
        // Only a playing player is released, but the reference and URL are dropped in every case,
        // so the next playVideo builds a fresh player.
        if (videoPlayer != null && videoPlayer.isInPlayingState()) {
            videoPlayer.release();
        }
        videoUrl = null;
        videoPlayer = null;
    }

    public void releaseVideo() {
        // Unlike resetVideoPlayer, this keeps both the player object and videoUrl, so
        // isVideoPlaying and getVideoUrl still read from them afterwards.
        if (videoPlayer != null) {
            videoPlayer.release();
        }
    }

    /**
     * 复制消息
     */
    public void copyMessageText(int position) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        if (cm != null) {
            Message message = getItem(position);
            // Only TextMessage content is copied. Any other content type puts an empty string on
            // the clipboard under the label "Label".
            cm.setPrimaryClip(ClipData.newPlainText("Label", message.getContent() instanceof TextMessage ? ((TextMessage) message.getContent()).getContent() : ""));
        }
    }

    /**
     * Receives the actions forwarded by the adapter's public methods. Only the last listener
     * passed to setListener is called.
     */
    public interface OnMessageActionListener {

        void onRejectRelationRequest(Message message, long userId, int type);

        void onAcceptRelationRequest(Message message, long userId, int type);

        void onRecallMessage(Message message);

        void onResendMessage(Message message);

        void onUserLongClick(User user);

        void onUserClick(User user);

        void onFollowUser(long userId);

        void onAvatarClick(User user);

        void onDeleteMessage(int messageId);

        void onGroupInviteAnswered(long groupId, int status, int messageId);

        void onNiceIdCardAnswered(int status, long sid, int messageId);

        void onForwardMessage(Message message);

        UserRelationModel getRelationModel();
    }

    /**
     * Forwards without a position lookup; groupId, status and messageId reach the listener
     * unchanged.
     */
    public void onGroupInviteAnswered(long groupId, int status, int messageId) {
        if (listener != null) {
            listener.onGroupInviteAnswered(groupId, status, messageId);
        }
    }

    /**
     * Forwards userId as given, and does nothing while no listener is set.
     */
    public void onFollowUser(long userId) {
        if (listener != null) {
            listener.onFollowUser(userId);
        }
    }
}
