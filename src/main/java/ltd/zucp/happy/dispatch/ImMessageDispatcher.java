/*
 * Routes incoming RongIM messages to whichever room, game and hall listeners are currently
 * registered, through one lazily created instance shared by the whole process. dispatchMessage
 * maps the message's object name to one of four handlers. The room and system handlers then switch
 * on a numeric category carried in the content and parse its JSON body with org.json or Gson. Each
 * case then calls a listener, queues an animation, posts an EventBus event or shows UI on the main
 * thread. The three listener fields are the only state: callers install them with the set methods
 * and drop them with the clear methods, and work aimed at a null listener is skipped while any
 * other side effects of the case still run. In the room-IM and system paths an empty or "0" target
 * id falls back to ChatRoomManager's current room.
 */
package ltd.zucp.happy.dispatch;

import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;

import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.RecallNotificationMessage;

import java.util.List;
import java.util.concurrent.Executor;

import ltd.zucp.happy.event.HallTopEvent;
import ltd.zucp.happy.event.IntValueEvent;
import ltd.zucp.happy.event.MessageReceivedEvent;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.data.GameMatchMessage;
import ltd.zucp.happy.data.Mic;
import ltd.zucp.happy.data.MiniUser;
import ltd.zucp.happy.data.RichChatRoom;
import ltd.zucp.happy.data.RoomMsg;
import ltd.zucp.happy.data.RoomPKResultModel;
import ltd.zucp.happy.data.TopLevelGiftAnimation;
import ltd.zucp.happy.data.UserMoneyInfo;
import ltd.zucp.happy.data.im.RoomImMessage;
import ltd.zucp.happy.data.im.RoomMessage;
import ltd.zucp.happy.data.im.RoomMessageFactory;
import ltd.zucp.happy.data.im.SystemMessage;
import ltd.zucp.happy.data.pk.PkModel;
import ltd.zucp.happy.data.response.GameEndMessage;
import ltd.zucp.happy.data.response.HallTopMessageResponse;
import ltd.zucp.happy.data.response.RoomGameListResponse;
import ltd.zucp.happy.data.roommessages.AnimationGiftMessage;
import ltd.zucp.happy.data.roommessages.GroupRoomEnterMessage;
import ltd.zucp.happy.data.roommessages.RoomSystemNoticeMessage;
import ltd.zucp.happy.data.socket.LuckyRankList;
import ltd.zucp.happy.data.socket.RoleChange;
import ltd.zucp.happy.data.socket.SystemInfo;
import ltd.zucp.happy.dialog.PromptDialog;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.message.chat.message.LocalMessage;
import ltd.zucp.happy.service.AnimationService;
import ltd.zucp.happy.service.RongService;
import ltd.zucp.happy.service.ChatRoomManager;
import ltd.zucp.happy.service.GameMatchService;
import ltd.zucp.happy.service.GameMessageListener;
import ltd.zucp.happy.service.HallMessageListener;
import ltd.zucp.happy.service.RoomEventListener;
import ltd.zucp.happy.utils.GsonUtils;
import ltd.zucp.happy.utils.GZipUtil;
import ltd.zucp.happy.utils.ImThreadPool;
import ltd.zucp.happy.utils.ThreadUtils;
import ltd.zucp.happy.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one listener per audience, so only one room consumer, one game consumer and one hall
 * consumer receive messages at a time; every listener call below is guarded by a null check on its
 * field.
 */
public class ImMessageDispatcher {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile ImMessageDispatcher instance;
    private RoomEventListener roomListener;
    private GameMessageListener gameListener;
    private HallMessageListener hallListener;

    public ImMessageDispatcher() {
        Executor executor = ImThreadPool.imExecutor;
    }

    /**
     * The first unsynchronized null test skips the lock once the instance exists. The second test
     * inside the lock stops two threads that both saw null from each building an instance.
     */
    public static ImMessageDispatcher getInstance() {
        if (instance == null) {
            synchronized (ImMessageDispatcher.class) {
                if (instance == null) {
                    instance = new ImMessageDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * Two-step dispatch: the object name is first mapped to a small code, and the code then picks
     * a handler. Any other name leaves the code at -1, and the default branch drops the message. A
     * null object name throws NullPointerException from the string switch.
     */
    public void dispatchMessage(Message message) throws JSONException {
        int messageType = -1;
        switch (message.getObjectName()) {
            case "ROOM_IM":
                messageType = 0;
                break;
            case "ROOM":
                messageType = 1;
                break;
            case "SYSTEM":
                messageType = 2;
                break;
            case "ROOM_NONE":
                messageType = 3;
                break;
        }
        switch (messageType) {
            case 0:
                handleRoomImMessage(message);
                break;
            case 1:
                handleRoomMessage(message);
                break;
            case 2:
                handleSystemMessage(message);
                break;
            case 3:
                handleNoneMessage(message);
                break;
            default:
                break;
        }
    }

    /**
     * The cast assumes the content is a RoomImMessage; other content classes throw
     * ClassCastException. The factory builds a chat item from category, body and sender, and a
     * null result means the category is not recognised, so the message is logged and dropped.
     */
    private void handleRoomImMessage(Message message) {
        RoomImMessage roomImMessage = (RoomImMessage) message.getContent();
        RoomMsg roomMsg = RoomMessageFactory.createRoomItemMessage(roomImMessage.getCate(), roomImMessage.getBody(), message.getSenderUserId(), message);
        if (null == roomMsg) {
            HappyLog.logErrorTag("handlerRoomImMessage", "未知消息类型:" + message.toString());
            return;
        }
        String targetId = message.getTargetId();
        // Messages targeted at "world_3" go only to the hall listener and never reach the room
        // listener.
        if ("world_3".equals(targetId)) {
            if (null != hallListener)
                hallListener.onMessageAdded(roomMsg);
        } else {
            long rid;

            // An empty or "0" target falls back to the current room id. Any other non-numeric
            // target throws NumberFormatException out of dispatchMessage, because this parse is
            // not wrapped in a try.
            if (TextUtils.isEmpty(targetId) || targetId.equals("0")) {
                rid = ChatRoomManager.getInstance().getRoomId();
            } else {
                rid = Long.parseLong(targetId);
            }
            if (null != roomListener)
                roomListener.onMessageReceived(rid, roomMsg);
        }

    }

    /**
     * Switches on the content's category. Most cases parse the body and call the room listener
     * with rid, while others feed AnimationService, the hall or game listener, or EventBus.
     * Categories with no case fall out of the switch with nothing done, and several cases return
     * early, which ends the whole method rather than just the case.
     */
    private void handleRoomMessage(Message message) {
        RoomMessage roomMessage = (RoomMessage) message.getContent();
        String targetId = message.getTargetId();
        // Starts at 0 and stays 0 when the target is not numeric; the failure is only logged and
        // handling continues. Cases that need the live room read ChatRoomManager instead of rid.
        long rid = 0;
        try {
            rid = Long.parseLong(targetId);
        } catch (Exception e) {
            HappyLog.logErrorTag("handlerRoomMessage", "handlerRoomMessage get rid = " + targetId);
        }
        switch (roomMessage.getCate()) {
            case 8:
            case 11: {
                if (null != roomListener) {
                    try {
                        JSONObject jsonObject = new JSONObject(roomMessage.getBody());
                        // optInt yields 0 when apply_mic_count is missing or not numeric, so a
                        // malformed body reports a count of 0 instead of failing.
                        int apply_mic_count = jsonObject.optInt("apply_mic_count");
                        roomListener.onApplyMicCountChanged(rid, apply_mic_count);
                    } catch (Exception e) {
                        Log.e("apply_mic_count", "apply_mic_count message failed:" + e.getMessage());
                    }
                }
                break;
            }
            case 1:
                if (null != roomListener) {
                    try {
                        JSONObject jsonObject = new JSONObject(roomMessage.getBody());
                        String micList = jsonObject.optString("mic_list");
                        // the mic list may arrive gzip-compressed
                        String micJson = jsonObject.optInt("gzip") > 0 ? GZipUtil.uncompress(micList) : micList;
                        // A gzip flag that is 0 or missing keeps mic_list as raw JSON, and
                        // optString yields an empty string when mic_list is absent. Any parse or
                        // decompress exception is logged and the mic update is skipped.
                        List<Mic> mics = GsonUtils.INSTANCE.fromJsonList(micJson, Mic.class);
                        roomListener.onMicsUpdated(rid, mics);
                    } catch (Exception e) {
                        Log.e("IMMessage", "miclist failed:" + e.getMessage());
                    }
                }
                break;
            case 2:
            case 4:
                // The body is handed over unparsed; the listener receives the raw JSON string.
                if (null != roomListener)
                    roomListener.onRoomInfoChanged(rid, roomMessage.getBody());
                break;
            case 3:
                if (null != roomListener) {
                    try {
                        JSONObject jsonObject = new JSONObject(roomMessage.getBody());
                        // third_list is read as a string and then parsed by Gson into MiniUser
                        // objects, so a missing key hands Gson an empty string.
                        List<MiniUser> miniUsers = GsonUtils.INSTANCE.fromJsonList(jsonObject.optString("third_list"), MiniUser.class);
                        roomListener.onMicUsersUpdated(rid, miniUsers);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 5:
                // Closing the room also tells the game listener that the user was kicked; each
                // call is guarded separately, so either can run without the other.
                if (null != roomListener)
                    roomListener.onRoomClosed(rid);
                if (null != gameListener)
                    gameListener.onKicked();
                break;
            case 6:
                try {
                    if (null != roomListener) {
                        JSONObject jsonObject = new JSONObject(roomMessage.getBody());
                        // A missing line_num yields 0 through optInt.
                        int onlineCount = jsonObject.optInt("line_num");
                        roomListener.onOnlineCountChanged(rid, onlineCount);
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                break;
            case 12:
                if (null != roomListener) {
                    try {
                        JSONObject jsonObject = new JSONObject(roomMessage.getBody());
                        List<MiniUser> miniUsers = GsonUtils.INSTANCE.fromJsonList(jsonObject.optString("third_list"), MiniUser.class);
                        roomListener.onUsersListed(rid, miniUsers);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 14:
                if (null != roomListener)
                    roomListener.onChatCleared(rid);
                break;
            case 8001:
                try {
                    // Category 8001 is handled only when getCanShow4 is true. The return leaves
                    // the whole method, so a hidden message produces neither the animation nor the
                    // chat item.
                    if (!UserManager.getInstance().getActionShowModel().getCanShow4())
                        return;
                    int cate = roomMessage.getCate();
                    // When shown, the same body is both queued as a top-level animation and turned
                    // into a chat item delivered under ChatRoomManager's room id, not rid.
                    TopLevelGiftAnimation topLevelGiftAnimation = GsonUtils.INSTANCE.fromJson(roomMessage.getBody(), TopLevelGiftAnimation.class);
                    topLevelGiftAnimation.setType(cate);
                    AnimationService.getInstance().addTopLevelGift(topLevelGiftAnimation);
                    RoomMsg roomMsg = RoomMessageFactory.createRoomItemMessage(roomMessage.getCate(), roomMessage.getBody(), message.getSenderUserId(), message);
                    if (null == roomMsg) {
                        HappyLog.logErrorTag("TYPE_ZOO_MESSAGE", "未知消息类型:" + message.toString());
                        return;
                    }
                    if (null != roomListener)
                        roomListener.onMessageReceived(ChatRoomManager.getInstance().getRoomId(), roomMsg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 18:
                try {
                    // The enter message is wrapped in an AnimationGiftMessage and queued. No
                    // listener is involved, so this runs even when no room listener is set.
                    GroupRoomEnterMessage enterMessage = GsonUtils.INSTANCE.fromJson(roomMessage.getBody(), GroupRoomEnterMessage.class);
                    AnimationGiftMessage giftMessage = new AnimationGiftMessage();
                    giftMessage.setRoomEnterMessage(enterMessage);
                    AnimationService.getInstance().addGiftMessage(giftMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // these categories are all shown as top-level gift animations
            case 9:
            case 10:
            case 13:
            case 1004:
            case 1005:
            case 1007:
            case 1008:
            case 1013:
            case 5001:
                try {
                    int cate = roomMessage.getCate();
                    // The body is parsed before the visibility checks, so a malformed body lands
                    // in the catch even for categories that would have been hidden.
                    TopLevelGiftAnimation topLevelGiftAnimation = GsonUtils.INSTANCE.fromJson(roomMessage.getBody(), TopLevelGiftAnimation.class);
                    // 1007 and 1008 need getCanShow3. 1004 and 1005 pick their flag by box id:
                    // below 10000 needs getCanShow5, above 10000 needs getCanShow6, and exactly
                    // 10000 meets neither test and is always queued. The other categories in this
                    // group are queued unconditionally. For example, box id 500 with getCanShow5
                    // false returns before queueing.
                    if (cate == 1007 || cate == 1008) {
                        if (!UserManager.getInstance().getActionShowModel().getCanShow3())
                            return;
                    }
                    if (cate == 1004 || cate == 1005) {
                        if (topLevelGiftAnimation.getBoxId() < 10000) {
                            if (!UserManager.getInstance().getActionShowModel().getCanShow5())
                                return;
                        }
                        if (topLevelGiftAnimation.getBoxId() > 10000) {
                            if (!UserManager.getInstance().getActionShowModel().getCanShow6())
                                return;
                        }
                    }
                    topLevelGiftAnimation.setType(cate);
                    AnimationService.getInstance().addTopLevelGift(topLevelGiftAnimation);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2001:
                try {
                    // The top message goes out twice: to the hall listener when one is set, and as
                    // a HallTopEvent on EventBus for any subscriber, even with no hall listener.
                    HallTopMessageResponse topMessageResponse = GsonUtils.INSTANCE.fromJson(roomMessage.getBody(), HallTopMessageResponse.class);
                    if (null != hallListener)
                        hallListener.onTopMessage(topMessageResponse);
                    EventBus.getDefault().post(new HallTopEvent(topMessageResponse));
                } catch (Exception e) {
                    Log.e("top_msg", "TYPE_GO_HALL_TOP_MESSAGE message failed:" + e.getMessage());
                }
                break;
            case 2002:
                if (null != hallListener)
                    hallListener.onTopMessageCleared();

                // A HallTopEvent with a null payload tells EventBus subscribers that the top
                // message was cleared; it is posted whether or not a hall listener exists.
                EventBus.getDefault().post(new HallTopEvent(null));
                break;
            case 10000:
                if (null != roomListener) {
                    try {
                        // The raw body is logged before parsing, so it is recorded even when Gson
                        // fails.
                        HappyLog.logInfoTag("game", roomMessage.getBody());
                        RoomGameListResponse gameListResponse = GsonUtils.INSTANCE.fromJson(roomMessage.getBody(), RoomGameListResponse.class);
                        roomListener.onGameListLoaded(gameListResponse);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 10001:
                if (null != roomListener) {
                    try {
                        HappyLog.logInfoTag("game", roomMessage.getBody());
                        GameEndMessage gameEndMessage = GsonUtils.INSTANCE.fromJson(roomMessage.getBody(), GameEndMessage.class);
                        roomListener.onGameEnded(gameEndMessage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 20:
                try {
                    JSONObject jsonObject = new JSONObject(roomMessage.getBody());
                    // getString throws JSONException when pk_info is missing; the catch then
                    // swallows it and the listener is not called. This case passes 1 with the
                    // parsed model, while case 26 passes 2 with null.
                    PkModel pkModel = GsonUtils.INSTANCE.fromJson(jsonObject.getString("pk_info"), PkModel.class);
                    if (null != roomListener) {
                        roomListener.onPkUpdated(1, pkModel);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 21:
                try {
                    JSONObject jsonObject = new JSONObject(roomMessage.getBody());
                    if (null != roomListener) {
                        roomListener.onPkRuleChanged(jsonObject.getString("rule"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 22:
                try {
                    RoomPKResultModel resultModel = GsonUtils.INSTANCE.fromJson(roomMessage.getBody(), RoomPKResultModel.class);
                    if (null != roomListener) {
                        roomListener.onPkResult(resultModel);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 23:
                try {
                    JSONObject jsonObject = new JSONObject(roomMessage.getBody());
                    // getInt and getLong are strict: a missing or non-numeric field throws and the
                    // score update is dropped, unlike the optInt reads elsewhere.
                    int teamCate = jsonObject.getInt("team_cate");
                    long score = jsonObject.getLong("pk_score");
                    if (null != roomListener) {
                        roomListener.onPkTeamScoreChanged(teamCate, score);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 24:
                try {
                    JSONObject jsonObject = new JSONObject(roomMessage.getBody());
                    // The ranking list comes from the "three" key, and team_cate is read strictly
                    // inside the listener call, so either key missing drops the update.
                    List<PkModel.PkGiftUser> giftUsers = GsonUtils.INSTANCE.fromJsonList(jsonObject.getString("three"), PkModel.PkGiftUser.class);
                    if (null != roomListener) {
                        roomListener.onPkGiftRanking(jsonObject.getInt("team_cate"), giftUsers);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 25:
                if (null != roomListener) {
                    roomListener.onDestroy2();
                }
                break;
            case 26:
                if (null != roomListener) {
                    roomListener.onPkUpdated(2, null);
                }
                break;
            case 27:
                if (null != roomListener)
                    roomListener.onPkFinished();
                break;
            case 28:
                // The toast is shown even with no room listener. The listener then gets a null
                // result, where case 22 passes a parsed model.
                ToastUtils.showShort("PK过程未产生收益，该回合作废");
                if (null != roomListener)
                    roomListener.onPkResult(null);
                break;
            case 29:
                try {
                    JSONObject jsonObject = new JSONObject(roomMessage.getBody());
                    // guard_count is read strictly, so a missing field drops the update instead of
                    // reporting 0.
                    int guard = jsonObject.getInt("guard_count");
                    if (null != roomListener)
                        roomListener.onGuardCountChanged(guard);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1000:
                if (null != gameListener) {
                    // The game listener receives the raw body string for both launch and, in case
                    // 1002, end.
                    gameListener.onGameLaunch(roomMessage.getBody());
                }
                break;
            case 1001:
                try {
                    // Lucky ranks go straight to AnimationService with no listener check.
                    LuckyRankList luckyRankList = GsonUtils.INSTANCE.fromJson(roomMessage.getBody(), LuckyRankList.class);
                    AnimationService.getInstance().addLuckyRanks(luckyRankList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1002:
                if (null != gameListener) {
                    gameListener.onGameEnd(roomMessage.getBody());
                }
                break;
            case 1003:
                if (null != roomListener) {
                    try {
                        JSONObject jsonObject = new JSONObject(roomMessage.getBody());
                        // Gifts come from the list key; a missing key gives Gson an empty string.
                        List<AnimationGiftMessage> giftMessages = GsonUtils.INSTANCE.fromJsonList(jsonObject.optString("list"), AnimationGiftMessage.class);
                        roomListener.onAnimationGiftsReceived(rid, giftMessages);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 15:
                // The cast assumes the factory returns a RoomSystemNoticeMessage for category 15;
                // a null result is logged and ends the method.
                RoomSystemNoticeMessage systemNoticeMessage = (RoomSystemNoticeMessage) RoomMessageFactory.createRoomItemMessage(roomMessage.getCate(), roomMessage.getBody(), message.getSenderUserId(), message);
                if (null == systemNoticeMessage) {
                    HappyLog.logErrorTag("handlerRoomImMessage", "未知消息类型:" + message.toString());
                    return;
                }
                if (null != roomListener) {
                    // Notices with type above 0 are delivered only when there is no current room
                    // or the user's role is above 0; type 0 or below is always delivered. For
                    // example, type 1 with role 0 returns without delivery.
                    if (systemNoticeMessage.getType() > 0) {
                        RichChatRoom room = ChatRoomManager.getInstance().getRoom();
                        if (null != room && !(room.getSelf_status().getRole() > 0))
                            return;
                    }
                    roomListener.onMessageReceived(ChatRoomManager.getInstance().getRoomId(), systemNoticeMessage);
                }
                break;
            case 1012:
            case 1011:
                // Here the expression always yields the incoming category (1011 stays 1011, 1012
                // stays 1012). The item goes to the hall listener, not the room listener.
                RoomMsg roomMsg = RoomMessageFactory.createRoomItemMessage(roomMessage.getCate() != 1011 ? 1012 : 1011, roomMessage.getBody(), message.getSenderUserId(), message);
                if (null == roomMsg) {
                    HappyLog.logErrorTag("handlerRoomImMessage", "未知消息类型:" + message.toString());
                    return;
                }
                if (null != hallListener)
                    hallListener.onMessageAdded(roomMsg);
                break;
            case 1010:
                // 1010 requires getCanShow3. With no break, an allowed 1010 falls through into the
                // 1009 code and shares its build-and-deliver path.
                if (!UserManager.getInstance().getActionShowModel().getCanShow3())
                    return;
            case 1009:
                // This reuses the roomMsg variable declared in the 1011/1012 branch. It is in
                // scope for the whole switch block and is assigned here before use.
                roomMsg = RoomMessageFactory.createRoomItemMessage(roomMessage.getCate(), roomMessage.getBody(), message.getSenderUserId(), message);
                if (null == roomMsg) {
                    HappyLog.logErrorTag("handlerRoomImMessage", "未知消息类型:" + message.toString());
                    return;
                }
                if (null != roomListener)
                    roomListener.onMessageReceived(ChatRoomManager.getInstance().getRoomId(), roomMsg);
                break;
            case 16:
                roomMsg = RoomMessageFactory.createRoomItemMessage(roomMessage.getCate(), roomMessage.getBody(), message.getSenderUserId(), message);
                if (null == roomMsg) {
                    HappyLog.logErrorTag("handlerRoomImMessage", "未知消息类型:" + message.toString());
                    return;
                }
                if (null != roomListener)
                    roomListener.onMessageReceived(rid, roomMsg);
                break;
        }
    }

    /**
     * Uses the same room-id rule as the room-IM path, then switches on the system category.
     * Categories with no case are ignored.
     */
    private void handleSystemMessage(Message message) {
        SystemMessage systemMessage = (SystemMessage) message.getContent();
        long rid;
        String targetId = message.getTargetId();
        if (TextUtils.isEmpty(targetId) || targetId.equals("0")) {
            rid = ChatRoomManager.getInstance().getRoomId();
        } else {
            // A non-numeric target other than empty or "0" throws NumberFormatException out of
            // dispatchMessage.
            rid = Long.parseLong(targetId);
        }
        switch (systemMessage.getCate()) {
            case 1: {
                if (null != roomListener) {
                    try {
                        // A fresh Gson is built for each of these parses. A parse error is logged
                        // with the category number and the listener is not called.
                        SystemInfo systemInfo = new Gson().fromJson(systemMessage.getBody(), SystemInfo.class);
                        roomListener.onBanMsgChanged(rid, systemInfo);
                    } catch (Exception e) {
                        Log.e("systemMessage", "json failed:1" + e.getMessage());
                    }
                }
                break;
            }
            case 2:
                if (null != roomListener) {
                    try {
                        SystemInfo systemInfo = new Gson().fromJson(systemMessage.getBody(), SystemInfo.class);
                        roomListener.onBanMicChanged(rid, systemInfo);
                    } catch (Exception e) {
                        Log.e("systemMessage", "json failed:2" + e.getMessage());
                    }
                }
                break;
            case 3:
            {
                if (null != roomListener) {
                    try {
                        SystemInfo systemInfo = new Gson().fromJson(systemMessage.getBody(), SystemInfo.class);
                        roomListener.onRemovedFromRoom(rid, systemInfo);
                    } catch (Exception e) {
                        Log.e("systemMessage", "json failed:3" + e.getMessage());
                    }
                }
                break;
            }
            case 5:
                // 身份改变
                if (null != roomListener) {
                    try {
                        RoleChange roleChange = new Gson().fromJson(systemMessage.getBody(), RoleChange.class);
                        roomListener.onRoleChanged(rid, roleChange);
                    } catch (Exception e) {
                        Log.e("systemMessage", "json failed:5" + e.getMessage());
                    }
                }
                break;
            case 6:
                if (null != roomListener) {
                    try {
                        JSONObject jsonObject = new JSONObject(systemMessage.getBody());
                        int on_off = jsonObject.optInt("on_off");
                        // A missing on_off yields 0, and this path always passes false as the
                        // third argument.
                        roomListener.onMicStateChanged(rid, on_off, false);
                    } catch (Exception e) {
                        Log.e("systemMessage", "json failed:6" + e.getMessage());
                    }
                }
                break;
            case 7:
                try {
                    // The match dialog is shown through GameMatchService, and no listener is
                    // needed for it.
                    GameMatchMessage matchMessage = GsonUtils.INSTANCE.fromJson(systemMessage.getBody(), GameMatchMessage.class);
                    GameMatchService.INSTANCE.showMatchDialog(matchMessage);
                } catch (Exception e) {
                    Log.e("systemMessage", "match game message error:" + e.getMessage());
                }
                break;
            case 8:
                try {
                    JSONObject jsonObject = new JSONObject(systemMessage.getBody());
                    String notice = jsonObject.optString("notice");
                    String title = jsonObject.optString("title");
                    // The dialog must be built on the main thread. Title and notice are read
                    // before posting, so the lambda captures plain strings.
                    ThreadUtils.postToMain(() -> {
                        // Prefers the current activity and falls back to the top one. With
                        // neither, or a finishing activity, the notice is dropped.
                        AppCompatActivity topActivity = BaseActivity.getCurrentActivity() == null ? BaseActivity.getTopActivity() : BaseActivity.getCurrentActivity();
                        if (null == topActivity || topActivity.isFinishing())
                            return;

                        PromptDialog simpleMessageDialog = new PromptDialog();
                        simpleMessageDialog.setTitleText(title);
                        simpleMessageDialog.setMessageText(notice);
                        simpleMessageDialog.setConfirmText("我知道了");
                        simpleMessageDialog.showDialog(topActivity.getSupportFragmentManager());
                    });
                } catch (Exception e) {
                    Log.e("systemMessage", "json failed:8" + e.getMessage());
                }
                break;
            case 9: {
                if (null != roomListener)
                    roomListener.showGoMicDialog(false);
                break;
            }
            case 10002: {
                try {
                    JSONObject jsonObject = new JSONObject(systemMessage.getBody());
                    // optString yields an empty string when msg_uid is missing, and that string is
                    // still passed to the lookup.
                    String msgUid = jsonObject.optString("msg_uid");
                    // Looks up the stored message by uid. On success it marks the message failed,
                    // tags its extra with "forbid", saves the status, posts the local message id,
                    // and inserts a local notice into the same private conversation. An error in
                    // either the lookup or the insert ends the chain with nothing further done.
                    RongIMClient.getInstance().getMessageByUid(msgUid, new RongIMClient.ResultCallback<Message>() {
                        @Override
                        public void onSuccess(Message message) {
                            if (null == message)
                                return;
                            // The status is set on the object before setMessageSentStatus persists
                            // it, so the saved value is FAILED.
                            message.setSentStatus(Message.SentStatus.FAILED);
                            RongService.getInstance().setMessageExtra(message.getMessageId(), "forbid", null);
                            RongIMClient.getInstance().setMessageSentStatus(message, null);
                            IntValueEvent.post(message.getMessageId());
                            // One more than the flagged message's sent time, so the inserted
                            // notice sorts directly after it; a message sent at 1000 gets a notice
                            // at 1001.
                            long time = message.getSentTime() + 1;
                            LocalMessage localMessage = LocalMessage.obtain("消息内容违规，请重新编辑", 0);
                            RongIMClient.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, message.getTargetId(), Message.SentStatus.SENT, localMessage, time, new RongIMClient.ResultCallback<Message>() {
                                @Override
                                public void onSuccess(Message outMessage) {
                                    // A non-numeric target leaves 0, and the event is still posted
                                    // with 0.
                                    long targetId = 0;
                                    try {
                                        targetId = Long.parseLong(outMessage.getTargetId());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    MessageReceivedEvent.post(targetId, 1, outMessage);
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode e) {

                                }
                            });
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode e) {

                        }
                    });
                } catch (Exception e) {
                    Log.e("systemMessage", "json failed:8" + e.getMessage());
                }
                break;
            }
            case 10001:
                try {
                    JSONObject jsonObject = new JSONObject(systemMessage.getBody());
                    // optString gives an empty string when level_up_animation is missing, and that
                    // string still reaches addSvga.
                    String svgaUrl = jsonObject.optString("level_up_animation");
                    String json = jsonObject.optString("account");
                    if (!TextUtils.isEmpty(json)) {
                        // Money info is parsed only when account is present and is applied on the
                        // main thread.
                        UserMoneyInfo userMoneyInfo = GsonUtils.INSTANCE.fromJson(json, UserMoneyInfo.class);
                        ThreadUtils.postToMain(() -> UserManager.getInstance().setMoneyInfo(userMoneyInfo));
                    }
                    // Runs on the calling thread with the current user id, whether or not account
                    // info was present.
                    AnimationService.getInstance().addSvga(UserManager.getInstance().getUserId(), svgaUrl, true);
                } catch (Exception e) {
                    Log.e("systemMessage", "json failed:10001" + e.getMessage());
                }
                break;
        }
    }

    /**
     * Hall messages ("world_3") are removed through the hall listener by UId. Any other message
     * has its content replaced by the recall notification and is dispatched again through
     * RongService.
     */
    public void onMessageRecalled(Message message, RecallNotificationMessage messageContent) {
        if ("world_3".equals(message.getTargetId())) {
            if (null != hallListener) {
                hallListener.onMessageRecalled(message.getUId());
            }
        } else {

            message.setContent(messageContent);
            // The object name is taken from the recall class's MessageTag annotation, so the name
            // matches the new content before re-dispatch.
            message.setObjectName(RecallNotificationMessage.class.getAnnotation(MessageTag.class).value());
            RongService.getInstance().dispatchMessage(message);
        }
    }

    /**
     * After clearing, room-audience work in the handlers is skipped until a new listener is set.
     */
    public void clearRoomListener() {
        this.roomListener = null;
    }

    /**
     * Asks the registered room listener to reset; nothing happens when none is set.
     */
    public void notifyRoomEnd() {
        if (null != this.roomListener)
            this.roomListener.onReset();
    }

    /**
     * Replaces any previous room listener; there is no list of listeners.
     */
    public void setRoomListener(RoomEventListener roomListener) {
        this.roomListener = roomListener;
    }

    public void setGameListener(GameMessageListener gameListener) {
        this.gameListener = gameListener;
    }

    public void setHallListener(HallMessageListener hallListener) {
        this.hallListener = hallListener;
    }

    public void clearHallListener() {
        hallListener = null;
    }

    /**
     * ROOM_NONE messages are only logged; their content is never read.
     */
    private void handleNoneMessage(Message message) {
        Log.i("RoomNone", "NoneMessage.....");
    }

    /**
     * After clearing, game launch, game end and kick notifications are skipped.
     */
    public void clearGameListener() {
        this.gameListener = null;
    }
}
