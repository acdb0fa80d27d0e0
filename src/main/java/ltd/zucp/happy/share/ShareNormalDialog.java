/*
 * Shows a share sheet that sends one piece of content to WeChat, QQ, Sina, recent in-app chats,
 * the world hall or the moment flow, depending on which entries are enabled. Callers chain
 * setShareContent, the optional setShow* flags and a listener, then call showDialog. Creating the
 * view starts an asynchronous conversation load and sets up a horizontal chat row; tapping a row
 * sends the content as an IM message, and scrolling loads missing user profiles for nearby rows.
 * Successful third-party and chat shares report the current chat room to the server and close the
 * sheet, while failures only show a toast.
 */
package ltd.zucp.happy.share;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.ResultCallback;
import ltd.zucp.happy.data.IRichConversation;
import ltd.zucp.happy.data.NormalChatConversation;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.request.HallSendMessageRequest;
import ltd.zucp.happy.data.request.RoomHotRequest;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.data.response.MyAttrInfo;
import ltd.zucp.happy.data.response.SendHallMessageResponse;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.helper.ThirdPartyLoginHelper;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.message.chat.message.HPShareMessage;
import ltd.zucp.happy.service.ChatRoomManager;
import ltd.zucp.happy.service.ConversationService;
import ltd.zucp.happy.service.RongService;
import ltd.zucp.happy.service.UserService;
import ltd.zucp.happy.utils.GsonUtils;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.ViewUtils;

/**
 * Share sheet covering third-party apps, in-app chats, the world hall and moments.
 * setShareContent must be called before any share button is tapped.
 */
public class ShareNormalDialog extends BindingDialogFragment {

    @BindView(R.id.friendChatList)
    RecyclerView friendChatList;
    @BindView(R.id.leftLine)
    View lineView1;
    /**
     * Created only when showMessages is true, so it stays null when chats are hidden;
     * refreshFriendList, the scroll listener and loadUserInfo check for that.
     */
    private ShareUserAdapter friendAdapter;
    private LinearLayoutManager friendLayoutManager;
    @BindView(R.id.shareFriendIconIm)
    LinearLayout shareFriendIconIm;
    @BindView(R.id.shareMomentIconIm)
    TextView shareMomentIconIm;
    @BindView(R.id.shareMessageList)
    LinearLayout shareMessageList;
    @BindView(R.id.shareChatRoom)
    TextView shareChatRoom;
    @BindView(R.id.send_im_message_chat)
    TextView sendMessageTitle;
    /**
     * Supplies both the third-party ShareAction and the in-app MessageContent that every share
     * path uses.
     */
    private ShareActionProvider shareContent;
    private ShareListener shareListener;

    /**
     * Set once a load returns, whether it succeeded or failed; showDialog reads it to decide
     * whether to reload.
     */
    private boolean conversationsLoaded = false;
    /**
     * Row positions from the click listener index into this list, which each load clears and
     * refills in place.
     */
    private List<IRichConversation> conversations = new ArrayList<>();

    /**
     * Flags read in onViewCreated, so set them before the view is created; the moment entry
     * appears only when showMessages is also true.
     */
    private boolean showMessages = true;
    private boolean showChatRoom = true;
    private boolean showMoment = false;

    /**
     * Skipped entirely when chat sharing is hidden. The result is dropped if the activity is
     * finishing, the dialog is no longer meant to be shown, or its views are unbound, so a late
     * callback never touches stale views.
     */
    private void loadConversations() {
        if (!showMessages) {
            return;
        }
        ConversationService.INSTANCE.loadConversations(new ResultCallback<List<IRichConversation>>() {

            @Override
            public void onResult(List<IRichConversation> result) {
                if (getActivity() == null || getActivity().isFinishing() || !isShowRequested() || shareMessageList == null) {
                    return;
                }
                conversationsLoaded = true;
                conversations.clear();
                conversations.addAll(result);
                refreshFriendList();

                if (shareMessageList == null){
                    return;
                }
                shareMessageList.setVisibility(View.VISIBLE);
                sendMessageTitle.setVisibility(View.VISIBLE);
                lineView1.setVisibility(View.VISIBLE);

            }

            @Override
            public void onError(Throwable error) {
                // Marking the list as loaded even on failure lets the next showDialog retry the
                // load.
                conversationsLoaded = true;
            }
        });
    }

    /**
     * Must run after the views are bound; it wires the click handler and the scroll-driven profile
     * loading, then attaches a horizontal layout.
     */
    private void initFriendList() {
        if (!showMessages) {
            return;
        }


        friendAdapter = new ShareUserAdapter();
        friendAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Group chats need the sender's own attribute info, serialized to JSON, before
                // sending, so that send waits for getSelfAttrInfo; other chat types send at once
                // with null attributes.
                final IRichConversation conversation = conversations.get(position);
                MessageContent szMsg = shareContent.getMessageContent();
                Conversation.ConversationType type = conversation.getBaseConversation().getConversationType();
                if (type == Conversation.ConversationType.GROUP){
                    ApiClient.getApi().getSelfAttrInfo(new Empty()).enqueue(new HttpCallback2<MyAttrInfo>() {
                        @Override
                        protected void onFinish() {

                        }

                        @Override
                        public void onData(MyAttrInfo data) {
                            sendShare(conversation.getUserId(), szMsg, type, GsonUtils.INSTANCE.toJson(data.getAttr_info()), new ResultCallback<Message>() {
                                @Override
                                public void onResult(Message result) {
                                    ToastUtils.showShort("分享成功");
                                    // On success the current room is reported and the sheet is
                                    // closed.
                                    reportRoomShare();
                                    dismissNow();
                                }

                                @Override
                                public void onError(Throwable error) {
                                    ToastUtils.showShort("分享失败");
                                }
                            });
                        }
                    });

                }else {
                    sendShare(conversation.getUserId(), szMsg, type, null, new ResultCallback<Message>() {
                        @Override
                        public void onResult(Message result) {
                            ToastUtils.showShort("分享成功");
                            reportRoomShare();
                            dismissNow();
                        }

                        @Override
                        public void onError(Throwable error) {
                            ToastUtils.showShort("分享失败");
                        }
                    });
                }



            }
        });
        friendAdapter.setItemsAndNotify(conversations);
        // When scrolling stops, load missing user info for chats around the visible range
        friendChatList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager instanceof LinearLayoutManager) {
                            int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                            if (friendAdapter == null) {
                                break;
                            }
                            int itemCount = friendAdapter.getItemCount();
                            // The scan window ends 20 rows past the last visible one and spans at
                            // most 40 rows. With 100 items and last visible row 5, end is 25 and
                            // begin 0; with 80 items and last visible row 70, end is 80 and begin
                            // 40. An empty list reports row -1, which gives end 0 and no
                            // iterations.
                            int endPosition = Math.min(itemCount, lastVisibleItemPosition + 20);
                            List<IRichConversation> items = friendAdapter.getData();
                            int beginPosition = Math.max(0, endPosition - 40);
                            List<Long> needLoad = new ArrayList<>();
                            for (int i = beginPosition; i < endPosition; i++) {
                                IRichConversation item = items.get(i);
                                // Only plain chats without a loaded User are requested; other
                                // conversation types are skipped.
                                if ((item instanceof NormalChatConversation) && ((NormalChatConversation) item).getUser() == null) {
                                    needLoad.add(item.getUserId());
                                }
                            }
                            if (needLoad.size() > 0) {
                                // Copied into a primitive array because UserService.getUsers takes
                                // long[].
                                long[] userIds = new long[needLoad.size()];
                                for (int i = 0; i < needLoad.size(); i++) {
                                    userIds[i] = needLoad.get(i);
                                }
                                loadUserInfo(userIds);
                            }
                        }
                        break;
                }
            }
        });
        friendChatList.setAdapter(friendAdapter);
        friendLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        friendChatList.setLayoutManager(friendLayoutManager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share_normal;
    }

    /**
     * Pushes the current list to the adapter; does nothing when the chat row was never set up.
     */
    private void refreshFriendList() {
        if (friendAdapter != null) {
            friendAdapter.setItemsAndNotify(conversations);
        }
    }

    /**
     * Posts to the world hall only when the content is an HPShareMessage, sending its raw
     * shareData and share type; any other content type does nothing.
     */
    private void shareToWorld() {
        MessageContent szMsg = shareContent.getMessageContent();
        if (szMsg instanceof HPShareMessage) {
            HPShareMessage szHpMsg = (HPShareMessage) szMsg;
            String szMsgContent = szHpMsg.getShareData();
            int type = szHpMsg.getShareType();
            ApiClient.getApi().sendWorldMessage(new HallSendMessageRequest(szMsgContent, 0, type, "", 1)).enqueue(new HttpCallback2<SendHallMessageResponse>() {

                @Override
                public void onData(SendHallMessageResponse data) {
                    // Closes the sheet only if it is still meant to be shown.
                    if (isShowRequested()) {
                        ToastUtils.showShort("分享成功");
                        dismissNow();
                    }
                }

                @Override
                protected void onFinish() {
                    ToastUtils.showShort("分享失败");
                }

                @Override
                public void showMessage(HttpResponse<SendHallMessageResponse> response) {

                }
            });
        }
    }

    /**
     * Reports the current chat room id from ChatRoomManager, narrowed to int for the request. A
     * server-side rejection shows the server's message as a toast, and a network error is only
     * logged.
     */
    private void reportRoomShare(){
        ApiClient.getApi().shareRoomNoticeServer(new RoomHotRequest((int) ChatRoomManager.getInstance().getRoomId())).enqueue(new HttpCallback<HttpResponse<Empty>>() {
            @Override
            public void onSuccess(HttpResponse<Empty> response) {
                if (!response.isSuccess()) {
                    ToastUtils.showShort(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable error) {
                Log.e("shareRoom","shareRoom failed:"+error.getMessage());
            }
        });
    }

    /**
     * Gates the conversation load, the chat row setup and the visibility of the chat section.
     */
    public ShareNormalDialog setShowMessages(boolean flag) {
        showMessages = flag;
        return this;
    }

    /**
     * Controls the world-hall entry, which onViewCreated applies.
     */
    public ShareNormalDialog setShowChatRoom(boolean flag) {
        showChatRoom = flag;
        return this;
    }

    /**
     * Also updates the entry at once if the view is already bound. It stays hidden unless
     * showMessages is true, so call setShowMessages first in that case.
     */
    public ShareNormalDialog setShowMoment(boolean flag) {
        showMoment = flag;
        if (shareMomentIconIm != null) {
            boolean isVisible = showMessages && showMoment;
            shareMomentIconIm.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * Releases the UMShareAPI instance for the activity when the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getActivity() != null) {
            UMShareAPI.get(getActivity()).release();
        }
    }

    /**
     * Does nothing once the fragment is detached from its activity. The WeChat and QQ entries
     * check that the app is installed and show a toast otherwise; Sina is shared without such a
     * check.
     */
    @OnClick
    public void onViewClicked(View view) {
        if (getActivity() == null){
            return;
        }
        switch(view.getId()){
            case R.id.share_wechat_im:
                if (ThirdPartyLoginHelper.isWeixinInstalled(getActivity())){
                    shareTo(SHARE_MEDIA.WEIXIN);
                }else {
                    ToastUtils.showShort("请先安装微信");
                }
                break;
            case R.id.share_wechat_circle_im:
                if (ThirdPartyLoginHelper.isWeixinInstalled(getActivity())){
                    shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
                }else {
                    ToastUtils.showShort("请先安装微信");
                }
                break;
            case R.id.share_qq_im:
                if (ThirdPartyLoginHelper.isQqInstalled(getActivity())){
                    shareTo(SHARE_MEDIA.QQ);
                }else {
                    ToastUtils.showShort("请先安装QQ");
                }
                break;
            case R.id.share_qq_zone_im:
                if (ThirdPartyLoginHelper.isQqInstalled(getActivity())){
                    shareTo(SHARE_MEDIA.QZONE);
                }else {
                    ToastUtils.showShort("请先安装QQ");
                }
                break;
            case R.id.share_sina_im:
                shareTo(SHARE_MEDIA.SINA);
                break;
            case R.id.shareFriendIconIm:
                // Hands the message to the friends picker and closes at once; this path sends no
                // room report.
                MessageContent szMsg = shareContent.getMessageContent();

                HappyLog.logErrorTag("ShareNormalDialog", szMsg.toString());
                IntentNavigator.openFriendsWithMessage(getActivity(), 1, szMsg);
                dismissNow();
                break;
            case R.id.shareChatRoom:
                // The world-hall path keeps the sheet open until the server accepts the message.
                shareToWorld();
                break;
            case R.id.shareMomentIconIm:
                // The moment entry is delegated entirely to the listener with action code 2. The
                // return value of onAction is ignored.
                if (shareListener != null) {
                    shareListener.onAction(new Object(), 2);
                    shareListener.onActionDone(new Object(), 2);
                }
                dismissNow();
                break;
            default:
                break;
        }
    }

    /**
     * Loading starts before the chat row is built, and refreshFriendList in the load callback
     * updates the adapter only if it exists by then. Each section's visibility then follows the
     * flags set before showing.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setCancelOnTouchOutside(true);
        loadConversations();
        initFriendList();
        shareMessageList.setVisibility(showMessages ? View.VISIBLE : View.GONE);

        sendMessageTitle.setVisibility(showMessages ? View.VISIBLE : View.GONE);
        lineView1.setVisibility(showMessages ? View.VISIBLE : View.GONE);

        shareMomentIconIm.setVisibility(showMessages && showMoment ? View.VISIBLE : View.GONE);
        ViewUtils.setViewVisible(shareChatRoom, showChatRoom);
    }

    public ShareNormalDialog setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
        return this;
    }

    public ShareNormalDialog setShareContent(ShareActionProvider provider) {
        this.shareContent = provider;
        return this;
    }

    /**
     * Thin wrapper over RongService. type selects the conversation kind, and attr_info is supplied
     * only for group chats.
     */
    private void sendShare(long userId, MessageContent msg, Conversation.ConversationType type, String attr_info, ResultCallback<Message> callback) {
        RongService.getInstance().sendMessageWithResult(userId, msg, type, attr_info, callback);
    }

    /**
     * Fills in User objects for rows that lack them, matching by user id. Each matched user is
     * removed from the returned list, so it is assigned once, and the outer loop stops early when
     * none remain. For example, users 7 and 9 against rows with ids 3, 7 and 9 fill rows 7 and 9
     * and leave the list empty.
     */
    private void loadUserInfo(long[] userIds) {
        UserService.INSTANCE.getUsers(userIds, false, new ResultCallback<ArrayList<User>>() {
            @Override
            public void onResult(ArrayList<User> users) {
                // Drops the result if the dialog is closing or the chat row is missing or empty.
                if (getActivity() == null || getActivity().isFinishing() || !isShowRequested() || friendAdapter == null || friendAdapter.getItemCount() <= 0) {
                    return;
                }
                List<IRichConversation> items = friendAdapter.getData();
                boolean flag = false;
                for (int i = 0; i < items.size() && !users.isEmpty(); i++) {
                    IRichConversation item = items.get(i);
                    if (item instanceof NormalChatConversation) {
                        long userId = items.get(i).getUserId();
                        int j = 0;
                        while (j < users.size()) {
                            if (users.get(j).getUserId().longValue() == userId) {
                                ((NormalChatConversation) item).setUser(users.remove(j));
                                flag = true;
                                break;
                            } else {
                                j++;
                            }
                        }
                    }
                }
                // The adapter is refreshed only when at least one row received a user.
                if (flag && friendAdapter != null) {
                    friendAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable error) {

            }
        });
    }

    /**
     * Reloads only if an earlier load has produced rows or finished; before that, onViewCreated
     * starts the load.
     */
    @Override
    public void showDialog(androidx.fragment.app.FragmentManager manager) {
        if (conversations.size() > 0 || conversationsLoaded) {
            loadConversations();
        }
        super.showDialog(manager);
    }

    /**
     * Builds the platform action from the provider and attaches a listener. Success shows a toast,
     * reports the room and closes the sheet; error and cancel only show a toast and keep the sheet
     * open.
     */
    private void shareTo(SHARE_MEDIA platform) {
        shareContent.createShareAction(getActivity(), platform)
                .setCallback(new UMShareListener() {

                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ToastUtils.showShort("分享成功");
                        reportRoomShare();
                        dismissNow();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ToastUtils.showShort("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastUtils.showShort("分享取消");
                    }
                }).share();
    }

    /**
     * action is an action code, and the moment entry passes 2.
     */
    public interface ShareListener {
        boolean onAction(Object shareObject, int action);

        void onActionDone(Object shareObject, int action);
    }
}
