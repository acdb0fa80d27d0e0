/*
 * Keeps the state of the single voice chat room the app is in and relays that room's events to the
 * page showing it. The static enter methods ask the server for a room and open the page. joinRoom
 * then joins the IM chat room, stores room, roomId and the page listener, and registers this
 * singleton with ImMessageDispatcher. initRoom joins the voice channel, starts RoomService and the
 * timer thread, and loads the mic list. Incoming events arrive through the RoomEventListener
 * methods, which update room, micList, gameInfo and the message cache and forward to callback when
 * one is set; leaveRoom, quitRoom and quitRoomWithResult reset everything through releaseRoom.
 */
package ltd.zucp.happy.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;

import com.blankj.utilcode.util.ToastUtils;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ltd.zucp.happy.BuildFlags;
import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.CCApplication;
import ltd.zucp.happy.base.ResultCallback;
import ltd.zucp.happy.chatroom.ChatRoomActivity;
import ltd.zucp.happy.chatroom.MicDiffBundles;
import ltd.zucp.happy.chatroom.MicDiffCallback;
import ltd.zucp.happy.chatroom.dialog.EnterRoomPasswordDialog;
import ltd.zucp.happy.data.Mic;
import ltd.zucp.happy.data.MicList;
import ltd.zucp.happy.data.MiniUser;
import ltd.zucp.happy.data.RichChatRoom;
import ltd.zucp.happy.data.RoomIm;
import ltd.zucp.happy.data.RoomMsg;
import ltd.zucp.happy.data.RoomPKResultModel;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.game.JsGameStartBean;
import ltd.zucp.happy.data.game.JsUserBean;
import ltd.zucp.happy.data.im.BaseMessage;
import ltd.zucp.happy.data.im.RoomNone;
import ltd.zucp.happy.data.pk.PKLevelModel;
import ltd.zucp.happy.data.pk.PkModel;
import ltd.zucp.happy.data.request.RoomEnterRequest;
import ltd.zucp.happy.data.request.RoomRequest;
import ltd.zucp.happy.data.request.RoomToneRequest;
import ltd.zucp.happy.data.request.RoomUserToDetailRequest;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.data.response.Game;
import ltd.zucp.happy.data.response.GameEndMessage;
import ltd.zucp.happy.data.response.GameUser;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.data.response.RoomGameListResponse;
import ltd.zucp.happy.data.response.RoomToneResponse;
import ltd.zucp.happy.data.response.RoomUserToDetailResponse;
import ltd.zucp.happy.data.roommessages.AnimationGiftMessage;
import ltd.zucp.happy.data.roommessages.BaseUserMessage;
import ltd.zucp.happy.data.roommessages.CollectRoomToastMessage;
import ltd.zucp.happy.data.roommessages.ExpressionMessage;
import ltd.zucp.happy.data.roommessages.GiftBoxMessage;
import ltd.zucp.happy.data.roommessages.GiftBoxSubMessage;
import ltd.zucp.happy.data.roommessages.RoomDescMessage;
import ltd.zucp.happy.data.roommessages.RoomDescNoticeMessage;
import ltd.zucp.happy.data.roommessages.TextMessage;
import ltd.zucp.happy.data.socket.RoleChange;
import ltd.zucp.happy.data.socket.SystemInfo;
import ltd.zucp.happy.dialog.PromptDialog;
import ltd.zucp.happy.dialog.TipsDialog;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.dispatch.ImMessageDispatcher;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.PreferenceStore;
import ltd.zucp.happy.utils.ThreadUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatRoomManager implements RoomEventListener {
    /**
     * How long message 1002 waits before showing the collect-room toast: 180000 ms in release
     * mode, 30000 ms otherwise. startRoomTimers schedules it only when the room is not collected
     * and the current user is not its owner.
     */
    private static final long COLLECT_TOAST_DELAY = BuildFlags.RELEASE_MODE ? 180000L : 30000L;
    /**
     * Latest mic list handed to onMicsUpdated but not yet applied. Index 0 is the speaking seat.
     * It is read and written under micLock, and updateMicList sets it back to null once it has
     * applied it.
     */
    private List<Mic> pendingMics;
    /**
     * Page listener that receives the forwarded events. It may be null, so each forward checks it
     * first; setCallback replaces it and releaseRoom drops it through clearCallback.
     */
    private RoomEventListener callback;

    public static String TAG = "chatRoomService";
    public static String ROOM_SERVICE_NAME = "ltd.zucp.happy.room.service";

    /**
     * Set to true when an IM room-info message changes the tone. refreshToneMode clears it before
     * its request and applies the server tone only if it is still false, so a tone pushed over IM
     * during the request takes priority over the reply.
     */
    private volatile boolean toneChangedByIm = false;

    /**
     * Running id stamped on each gift box passed to onGiftBoxReceived. It starts at 1000000, rises
     * by one per box, and clearRoomData does not reset it.
     */
    private volatile long nextBoxMessageId = 1000000L;

    /**
     * Whether messages 1000 should tick the close countdown. startRoomTimers and updateMicList set
     * it when the speaking seat is empty; it is cleared when the countdown hits zero, when the
     * seat is taken, and by clearRoomData.
     */
    private volatile boolean countdownRunning = false;
    /**
     * Wall-clock time of the last countdown decrement. Messages 1000 arrive about every 500 ms,
     * but a second is subtracted only once 1000 ms have passed since this value.
     */
    private long lastCountdownTick = 0L;

    /**
     * Room data from the server. joinRoom and reconnectRoom replace it and clearRoomData sets it
     * to null; timers and listeners read and change its basic info, self status and PK info in
     * place.
     */
    private volatile RichChatRoom room;
    /**
     * Last applied mic list, with the speaking seat at index 0 and the other seats after it.
     * updateMicList replaces it as a whole; syncMicList(false) sets it to null so that the next
     * diff is computed against nothing.
     */
    private volatile List<Mic> micList;

    public List<Mic> getMicList() {
        return micList;
    }

    public RichChatRoom getRoom() {
        return room;
    }

    public RoomGameListResponse getGameInfo() {
        return gameInfo;
    }

    /**
     * Synchronized on this manager, the same monitor used by leaveRoom, quitRoomWithResult and
     * removeInvalidGameUsers.
     */
    public synchronized void setGameInfo(RoomGameListResponse gameInfo) {
        this.gameInfo = gameInfo;
    }

    /**
     * -1 marks no local game id, as an unparsable game id in enterRoom does.
     */
    public void clearLocalGid() {
        if (room != null) {
            room.setLocalGid(-1);
        }
    }

    /**
     * Asks the server for the current tone and applies it only if it differs and no IM tone change
     * arrived in the meantime. Nothing happens without a joined room or without its basic info.
     */
    public void refreshToneMode() {
        if (roomId <= 0 || room == null || room.getBasic() == null) {
            return;
        }
        HappyLog.logErrorTag("game", "获取最新房间模式");
        toneChangedByIm = false;
        // Captured before the request, so the reply is compared with the tone as it was when the
        // request was sent. For example, current 3 and server 1 gives setTone(1) followed by
        // onToneChanged(1).
        int currentTone = room.getBasic().getTone();
        ApiClient.getApi().getRoomToneMode(new RoomToneRequest(roomId)).enqueue(new HttpCallback2<RoomToneResponse>() {
            @Override
            public void onData(RoomToneResponse data) {
                toneLoading = false;
                HappyLog.logErrorTag("game", "房间模式错误：原模式为:" + currentTone + " 新模式为 ：" + data.getTone() + " 是否IM 更改过：" + toneChangedByIm);
                // onToneChanged drops gameInfo and stops matching whenever the new tone is not 3.
                if (!toneChangedByIm && currentTone != data.getTone()) {
                    room.getBasic().setTone(data.getTone());
                    onToneChanged(data.getTone());
                }
            }

            @Override
            protected void onFinish() {
                toneLoading = false;
            }
        });
    }

    /**
     * Mic at index 0 of the last applied list. updateMicList compares its user with the new
     * index-0 mic to decide between a full rebind and a change bundle.
     */
    private volatile Mic speakingMic;
    /**
     * Id of the joined IM chat room; 0 means none. It is set only after joinChatRoom succeeds, and
     * clearRoomData sets it back to 0.
     */
    private volatile long roomId;
    /**
     * Created by startRoomTimers. The handler is assigned later, inside a posted runnable, so it
     * can still be null right after the thread starts. clearRoomData nulls both, which is why
     * every use of handler checks it first.
     */
    private HandlerThread handlerThread;
    private Handler handler;
    /**
     * Game list of the room, used only while the tone is 3. It is set by onGameListLoaded or
     * setGameInfo and cleared by onToneChanged and clearRoomData.
     */
    private volatile RoomGameListResponse gameInfo;
    private volatile boolean toneLoading;

    public long getRoomId() {
        return roomId;
    }

    /**
     * Cache of shown chat messages, keyed by the id storeMessage assigns from nextMessageId. It is
     * accessed under msgLock and holds at most 499 entries after each store.
     */
    private volatile LongSparseArray roomMessages = new LongSparseArray();
    /**
     * Seat number to the next PKLevelModel waiting for delivery, accessed under pkLock and drained
     * one entry per message 1005.
     */
    private LongSparseArray pkLevelQueue = new LongSparseArray();
    /**
     * Next message id. Ids only grow within a room, so key order in roomMessages is arrival order;
     * clearRoomData restarts them at 0.
     */
    private long nextMessageId = 0;
    /**
     * True when joinRoom joined a different IM room, false when the page re-attached to the
     * current one. initRoom and requestMicList branch on it.
     */
    private volatile boolean isFirstJoin = true;
    /**
     * User id on the speaking seat, 0 when that seat is empty. The close countdown only ticks
     * while it is 0 or below, and isSelfOnMic compares it with the current user.
     */
    private volatile long speakingMicUserId;
    /**
     * While true, updateMicList posts a welcome message when the current user holds the speaking
     * seat. buildWelcomeMessage sets it to false, and an empty speaking seat sets it back to true,
     * so one welcome is posted per occupancy.
     */
    private volatile boolean welcomeSent = true;

    /**
     * Empty arrays used only as monitors: micLock for pendingMics and updateMicList, msgLock for
     * the message cache and nextMessageId, infoLock for onRoomInfoChanged, and pkLock for
     * pkLevelQueue.
     */
    private final byte[] micLock = new byte[0];
    private final byte[] msgLock = new byte[0];
    private final byte[] infoLock = new byte[0];
    private final byte[] pkLock = new byte[0];
    /**
     * Absolute time in milliseconds at which the current PK phase ends, computed as now plus a
     * duration in seconds times 1000. Timer messages 1003 and 1004 keep ticking while it lies in
     * the future.
     */
    private long pkEndTime = 0L;


    /**
     * The single instance is created when Holder is first loaded, which happens on the first
     * getInstance call.
     */
    private static class Holder {
        private static final ChatRoomManager INSTANCE = new ChatRoomManager();
    }

    private ChatRoomManager() {
    }

    public static final ChatRoomManager getInstance() {
        return ChatRoomManager.Holder.INSTANCE;
    }

    /**
     * Re-enters the current room on the server. The dialog and page reopen happen only when the
     * foreground activity is a ChatRoomActivity.
     */
    public void reconnectRoom() {
        if (roomId <= 0) {
            return;
        }
        // Falls back to the top activity when there is no current one; with neither, isChatRoom is
        // false and no dialog is shown.
        FragmentActivity currentActivity = BaseActivity.getCurrentActivity();
        if (currentActivity == null) {
            currentActivity = BaseActivity.getTopActivity();
        }
        TipsDialog tipsDialog = null;
        boolean isChatRoom = currentActivity instanceof ChatRoomActivity;
        if (isChatRoom) {
            tipsDialog = new TipsDialog();
            tipsDialog.setMessage("重连中...");
            tipsDialog.setIconState(1);
            tipsDialog.showDialog(currentActivity.getSupportFragmentManager());
        }
        RoomEnterRequest request = new RoomEnterRequest();
        request.setId(roomId);
        if (UserManager.getInstance().getUser() != null) {
            request.setDisplayId(UserManager.getInstance().getUser().getDisplayId());
        }
        final TipsDialog tips = tipsDialog;
        final FragmentActivity activity = currentActivity;
        ApiClient.getApi()
                .roomEnter(request)
                .enqueue(new HttpCallback<HttpResponse<RichChatRoom>>() {
                    @Override
                    public void onSuccess(HttpResponse<RichChatRoom> response) {
                        if (tips != null) {
                            tips.dismissNow();
                        }
                        if (response.isSuccess()) {
                            // On the room page, the room is reopened with the fresh data.
                            // Elsewhere, only the room field is swapped, leaving the mic list,
                            // timers and IM membership as they are.
                            if (isChatRoom) {
                                IntentNavigator.openChatRoom(activity, response.getData());
                            } else {
                                room = response.getData();
                            }
                        } else {
                            //房间关闭
                            if (response.getCode() == 12214) {
                                leaveRoom(roomId);
                                ToastUtils.showLong("房间已关闭!");
                            } else if (12217 == response.getCode()) {
                                leaveRoom(roomId);
                                ToastUtils.showLong("房间已上锁，请重新进入房间!");
                            } else {
                                ToastUtils.showLong(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (tips != null) {
                            tips.dismissNow();
                        }
                        HappyLog.logErrorTag(TAG, "enter room failed:" + error.getMessage());
                    }
                });
    }

    /**
     * Requires a positive id, so an event carrying 0 never matches, even when no room is joined
     * and roomId is also 0.
     */
    private boolean isCurrentRoom(long roomId) {
        return roomId == this.roomId && roomId > 0;
    }

    /**
     * Unlike isCurrentRoom, this accepts id 0 when roomId is 0, but only while a callback is set.
     */
    private boolean isCallbackRoom(long roomId) {
        return callback != null && roomId == this.roomId;
    }

    private boolean hasCallback() {
        return callback != null;
    }

    /**
     * Resets every per-room field, then cancels all pending timer messages before quitting the
     * thread, so that no queued tick runs against the cleared state. callback,
     * lastServiceStartTime and nextBoxMessageId are left untouched.
     */
    private void clearRoomData() {
        gameInfo = null;
        roomId = 0L;
        room = null;
        speakingMic = null;
        speakingMicUserId = 0L;
        if (micList != null) {
            micList.clear();
        }
        micList = null;
        if (pendingMics != null) {
            pendingMics.clear();
        }
        pendingMics = null;
        roomMessages.clear();
        pkLevelQueue.clear();
        nextMessageId = 0L;
        isFirstJoin = true;
        welcomeSent = true;
        countdownRunning = false;
        lastCountdownTick = 0L;
        pkEndTime = 0L;

        // A null token makes removeCallbacksAndMessages drop every pending message and runnable of
        // this handler.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (handlerThread != null && handlerThread.isAlive()) {
            handlerThread.quit();
            handlerThread = null;
        }
        GameMatchService.INSTANCE.stopMatch();
        Log.i(TAG, "clearRoomData.............");
    }

    /**
     * Drops all queued PK level updates; any 1005 message still pending then finds the queue empty
     * and does nothing.
     */
    public void clearPkQueue() {
        synchronized (pkLock) {
            pkLevelQueue.clear();
        }
    }

    public void clearCallback() {
        this.callback = null;
    }

    /**
     * LongSparseArray keeps keys sorted, so index 0 is the lowest seat. With seats 2 and 5 queued,
     * seat 2 is delivered now and seat 5 one second later. Without a callback, nothing is removed.
     */
    public void flushPkQueue() {
        synchronized (pkLock) {
            if (pkLevelQueue.size() > 0 && hasCallback()) {
                callback.onPkLevelUpdated((PKLevelModel) pkLevelQueue.valueAt(0));
                pkLevelQueue.removeAt(0);
                if (pkLevelQueue.size() > 0 && handler != null && !handler.hasMessages(1005)) {
                    handler.sendEmptyMessageDelayed(1005, 1000L);
                }
            }
        }
    }

    /**
     * Keyed by seat, so a newer level for the same seat replaces one not yet delivered. Message
     * 1005 is scheduled one second ahead only if none is pending, which merges a burst into one
     * flush. Entries left after a flush are delivered by further flushes one second apart. With
     * no handler, the entry stays queued.
     */
    public void enqueuePkLevel(long seat, PKLevelModel levelModel) {
        synchronized (pkLock) {
            pkLevelQueue.put(seat, levelModel);
            if (handler != null && !handler.hasMessages(1005)) {
                handler.sendEmptyMessageDelayed(1005, 1000L);
            }
        }
    }

    /**
     * With true, game status is refilled on the current list and the list is pushed straight to
     * the page. With false, the list is re-applied through onMicsUpdated as if it were new.
     */
    public void syncMicList(boolean sync) {
        if (sync) {
            if (micList != null) {
                fillGameStatus(micList);
                if (hasCallback()) {
                    callback.onMicsUpdated(roomId, micList);
                }
            }
        } else {
            // With micList null, updateMicList computes a diff against no old list and finds
            // oldPos -1, so the page rebinds every seat and, if the user is on a mic, the audio
            // role is set again.
            List<Mic> tempList = micList;
            micList = null;
            onMicsUpdated(roomId, tempList);
        }
    }

    /**
     * Starts the timer thread and, on a posted runnable, creates its handler and schedules the
     * initial messages from the current room state. Message codes: 1000 close countdown, 1001
     * room-none message, 1002 collect toast, 1003 PK end countdown, 1004 PK rule countdown, 1005
     * PK level flush.
     */
    private void startRoomTimers() {
        handlerThread = new HandlerThread("room_time_handler");
        handlerThread.start();
        ThreadUtils.postToForeground(new Runnable() {
            @Override
            public void run() {
                handler = new Handler(handlerThread.getLooper()) {
                    @Override
                    public synchronized void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (room == null) {
                            return;
                        }
                        // The loop reschedules itself every 500 ms while countdownRunning holds.
                        if (msg.what == 1000 && countdownRunning) {
                            // Returns without rescheduling, which ends the loop until
                            // updateMicList sees an empty speaking seat and sends 1000 again.
                            if (speakingMicUserId > 0) {
                                return;
                            }
                            long now = System.currentTimeMillis();
                            // Example: with a close timestamp of 180 and nobody on the speaking
                            // seat, about 180 seconds of ticks bring it to 0, and then the room is
                            // left.
                            if (now - lastCountdownTick >= 1000L) {
                                lastCountdownTick = now;
                                room.setCloseTimeStamp(room.getCloseTimeStamp() - 1);
                                if (room.getCloseTimeStamp() <= 0 && (speakingMicUserId <= 0)) {
                                    countdownRunning = false;
                                    leaveRoom(roomId);
                                    return;
                                } else {
                                    if (hasCallback()) {
                                        callback.onCloseCountdownChanged(String.valueOf(room.getCloseTimeStamp()));
                                    }
                                }
                            }
                            if (handler != null) {
                                handler.sendEmptyMessageDelayed(1000, 500L);
                            }
                        } else if (msg.what == 1001) {
                            sendRoomNoneMessage();
                            if (handler != null) {
                                handler.sendEmptyMessageDelayed(1001, 120000L);
                            }
                        } else if (msg.what == 1002) {
                            if (room != null && !room.isIs_collect()) {
                                onMessageReceived(roomId, new CollectRoomToastMessage());
                            }
                        } else if (msg.what == 1003) {
                            if (room.getPkInfo() == null || room.getPkInfo().getPkBaseInfo().getPkStatus() != 1) {
                                return;
                            }
                            long now = System.currentTimeMillis();
                            if (pkEndTime - now > 0) {
                                if (hasCallback()) {
                                    callback.onPkCountdown(0, room.getPkInfo().getEndDuration(), pkEndTime);
                                }
                                if (handler != null) {
                                    handler.sendEmptyMessageDelayed(1003, 1000L);
                                }
                            }

                        } else if (msg.what == 1004) {
                            if (room.getPkInfo() == null || room.getPkInfo().getPkBaseInfo().getPkStatus() >= 5) {
                                return;
                            }
                            long now = System.currentTimeMillis();
                            if (pkEndTime - now > 0) {
                                if (hasCallback()) {
                                    callback.onPkCountdown(1, room.getPkInfo().getRuleDuration(), pkEndTime);
                                }
                                if (handler != null) {
                                    handler.sendEmptyMessageDelayed(1004, 1000L);
                                }
                            }
                        } else if (msg.what == 1005) {
                            flushPkQueue();
                        }
                    }
                };

                // A positive close timestamp from the server resumes the countdown on entry.
                if (room != null && room.getCloseTimeStamp() > 0) {
                    countdownRunning = true;
                    handler.sendEmptyMessage(1000);
                }
                handler.sendEmptyMessageDelayed(1001, 120000L);
                if (room != null && room.getPkInfo() != null) {
                    if (room.getPkInfo().getPkBaseInfo().getPkStatus() == 1) {
                        // Example: an endDuration of 300 seconds sets pkEndTime to now plus 300000
                        // ms.
                        pkEndTime = (System.currentTimeMillis() + room.getPkInfo().getEndDuration() * 1000);
                        handler.sendEmptyMessage(1003);
                    } else if (room.getPkInfo().getPkBaseInfo().getPkStatus() < 5) {
                        pkEndTime = (System.currentTimeMillis() + room.getPkInfo().getRuleDuration() * 1000);
                        handler.sendEmptyMessage(1004);
                    }
                }

                // Not scheduled for owners or for rooms already collected.
                if (room != null && !room.isIs_collect() && room.getBasic().getOwner_id() != UserManager.getInstance().getUserId()) {
                    handler.sendEmptyMessageDelayed(1002, COLLECT_TOAST_DELAY);
                }
            }
        });
    }

    /**
     * Runs on the main thread after a delay and checks the 5 s rule again, so a service started
     * for another room in the meantime is not stopped.
     */
    private Runnable stopServiceTask = new Runnable() {
        @Override
        public void run() {
            if ((System.currentTimeMillis() - lastServiceStartTime) < 5000L) {
                return;
            }
            CCApplication.getInstance().stopService(new Intent(CCApplication.getInstance(), RoomService.class));
        }
    };

    /**
     * The service is stopped only once it has been running for at least 5 s. Example: started 2000
     * ms ago, the stop is posted 4000 ms later (3000 remaining plus 1000), by which time 6000 ms
     * have passed.
     */
    private void stopServiceDelayed() {
        long delta = System.currentTimeMillis() - lastServiceStartTime;
        if (delta >= 5000) {
            CCApplication.getInstance().stopService(new Intent(CCApplication.getInstance(), RoomService.class));
        } else {
            ThreadUtils.postToMainDelayed(stopServiceTask, (5000L - delta) + 1000L);
        }
    }

    /**
     * Position of the first mic seating the current user, or -1 when the list is null, empty or
     * has no such seat.
     */
    private int findSelfMicPos(List<Mic> list) {
        if (list == null || list.size() == 0) {
            return -1;
        }
        for (Mic mic : list) {
            if (mic.getUser_id() == UserManager.getInstance().getUserId()) {
                return mic.getPos();
            }
        }
        return -1;
    }

    /**
     * Sets the voice role and mute state for a seat position: -1 means audience, 0 the speaking
     * seat, above 0 another seat. Sound processing and in-ear monitoring are then set from the
     * stored preferences.
     */
    private void updateAudioState(int newPos) {
        if (newPos >= 0) {
            AgoraVoiceManager.getInstance().setBroadcaster();
            if (newPos == 0) {
                // The speaking seat is unmuted only when the user is not mic-banned (2) and the
                // mic switch is on (1).
                if (room != null && room.getSelf_status().getIsBanMic() == 2 && room.getSelf_status().getIsOn() == 1) {
                    AgoraVoiceManager.getInstance().muteLocalAudio(false, true);
                } else {
                    AgoraVoiceManager.getInstance().muteLocalAudio(true, true);
                }
            } else {
                // Other seats also need room-wide ban_all_mic to be 1; any other combination keeps
                // the user muted.
                if (room != null && room.getBasic().getBan_all_mic() == 1 && room.getSelf_status().getIsBanMic() == 2 && room.getSelf_status().getIsOn() == 1) {
                    AgoraVoiceManager.getInstance().muteLocalAudio(false, false);
                } else {
                    AgoraVoiceManager.getInstance().muteLocalAudio(true, false);
                }
            }
        } else {
            AgoraVoiceManager.getInstance().setAudience();
        }
        // A stored agroa_volume_type of 0 turns audio processing on; any other value turns it off.
        AgoraVoiceManager.getInstance().setAudioProcessing(PreferenceStore.getInstance().getInt("agroa_volume_type") == 0);
        AgoraVoiceManager.getInstance().setInEarMonitor(PreferenceStore.getInstance().getBoolean("accent_volume_type"));
    }

    /**
     * Audio is reconfigured only when joining or leaving the mics or when moving onto or off the
     * speaking seat. Example: 3 to 5 does nothing; 0 to 2 first resets the channel profile and
     * then applies seat 2; -1 to 4 applies seat 4.
     */
    private void updateMicState(int newPos, int oldPos) {
        if (oldPos == newPos) {
            return;
        }
        if (oldPos == 0) {
            AgoraVoiceManager.getInstance().setLiveChannelProfile();
        }
        if (oldPos < 0 || newPos < 0) {
            updateAudioState(newPos);
        } else {
            if (oldPos == 0 || newPos == 0) {
                updateAudioState(newPos);
            }
        }
    }

    private long lastServiceStartTime = 0;


    /**
     * Starts RoomService with the room title and intro. From API 26 it must be started as a
     * foreground service.
     */
    private void startRoomService(String title, String intro) {
        Intent intent = new Intent(CCApplication.getInstance(), RoomService.class);
        intent.putExtra("key_title", title);
        intent.putExtra("key_content", intro);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CCApplication.getInstance().startForegroundService(intent);
        } else {
            CCApplication.getInstance().startService(intent);
        }
        // Recorded so that stopServiceDelayed can hold off stopping for the first 5 s.
        lastServiceStartTime = System.currentTimeMillis();
    }

    /**
     * True only when the current user holds the speaking seat; other seats do not count.
     */
    public boolean isSelfOnMic() {
        return UserManager.getInstance().getUserId() == speakingMicUserId;
    }

    /**
     * Read from speakingMic rather than speakingMicUserId, and also true for the room owner
     * wherever they sit.
     */
    public boolean isSelfOnMicOrOwner() {
        return (speakingMic != null && speakingMic.getUser_id() == UserManager.getInstance().getUserId())
                || (room != null && room.getBasic().getOwner_id() == UserManager.getInstance().getUserId());
    }

    /**
     * Diffs seats 1 and up of the current list against the given list, which also excludes the
     * speaking seat. Both are copied so later changes do not affect the result, and move detection
     * is off.
     */
    private DiffUtil.DiffResult computeMicDiff(List<Mic> toUpdate) {
        List<Mic> oldList = null;
        if (micList != null && micList.size() != 0) {
            oldList = micList.subList(1, micList.size());
        }
        MicDiffCallback callback = new MicDiffCallback(oldList == null ? null : new ArrayList<>(oldList), new ArrayList<>(toUpdate));
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback, false);
        return result;
    }

    // true for every message except an expression other than 10002/10003
    private boolean isSpecialExpression(RoomMsg message) {
        return !(message instanceof ExpressionMessage) || ((((ExpressionMessage) message).getExpression() != null) && (((ExpressionMessage) message).getExpression().getIncrId() == 10002L || ((ExpressionMessage) message).getExpression().getIncrId() == 10003L));
    }

    /**
     * Applies pendingMics as the new list. onMicsUpdated posts this 200 ms after each update, so a
     * burst coalesces: the first run applies the newest list and clears it, and later runs return
     * at the null check.
     */
    private void updateMicList() {
        int newPos;
        Mic newSpeakingMic;
        synchronized (micLock) {
            if (pendingMics == null) {
                return;
            }
            // Captured inside the lock, so the page is told which room the list belonged to.
            long previousRoomId = roomId;
            fillGameStatus(pendingMics);
            newSpeakingMic = pendingMics.get(0);
            List<Mic> newMicList = pendingMics.subList(1, pendingMics.size());
            DiffUtil.DiffResult result = computeMicDiff(newMicList);
            // Both positions are taken before micList is replaced, since oldPos must come from the
            // previous list.
            newPos = findSelfMicPos(pendingMics);
            int oldPos = findSelfMicPos(micList);
            updateMicState(newPos, oldPos);
            micList = pendingMics;
            Bundle bundle;
            // A full rebind happens when there was no speaking mic, the seat is now empty, or a
            // different user took it; only the same user on the seat gets a change bundle.
            if (speakingMic == null || newSpeakingMic.getUser_id() == 0 || speakingMic.getUser_id() != newSpeakingMic.getUser_id()) {
                speakingMic = newSpeakingMic;
                speakingMicUserId = speakingMic.getUser_id();
                // An empty speaking seat starts the close countdown, provided the timer handler
                // exists.
                if (newSpeakingMic.getUser_id() == 0 && this.handler != null) {
                    // Defaults to 180 seconds unless a countdown is already in progress.
                    if (room.getCloseTimeStamp() <= 0) {
                        room.setCloseTimeStamp(180);
                    }
                    countdownRunning = true;
                    lastCountdownTick = System.currentTimeMillis();
                    if (hasCallback()) {
                        callback.onCloseCountdownChanged(String.valueOf(room.getCloseTimeStamp()));
                    }
                    handler.sendEmptyMessage(1000);
                    // Matching is stopped on the main thread when the speaking seat empties.
                    if (GameMatchService.INSTANCE.isMatching()) {
                        ThreadUtils.postToMain(() -> {
                            GameMatchService.INSTANCE.stopMatch();
                        });
                    }
                } else if (countdownRunning) {
                    room.setCloseTimeStamp(0);
                    handler.removeMessages(1000);
                    countdownRunning = false;
                    if (hasCallback()) {
                        callback.onCloseCountdownChanged(null);
                    }
                }
                // A null bundle tells the page to rebind the speaking seat fully.
                bundle = null;
            } else {
                // Same user still seated: only the fields that changed go to the page in a bundle.
                bundle = MicDiffBundles.INSTANCE.buildChangeBundle(speakingMic, newSpeakingMic);
                speakingMic = newSpeakingMic;
                speakingMicUserId = speakingMic.getUser_id();
            }
            if (hasCallback()) {
                callback.onMicListChanged(previousRoomId, newSpeakingMic, new ArrayList<>(newMicList), result, bundle, newPos, oldPos);
                // Runs after the page update, so the welcome message follows the new seat layout.
                if (speakingMicUserId == 0) {
                    welcomeSent = true;
                }
                if (welcomeSent && isSelfOnMic()) {
                    callback.onMessageReceived(previousRoomId, buildWelcomeMessage());
                }
            }
            pendingMics = null;
        }
    }

    /**
     * Reopens the page with the stored room when the id is the current room; otherwise sends an
     * enter request. One extra string is the entry source; two strings mean the second is a game
     * id and the first is not used. Any other count adds nothing.
     */
    public static void enterRoom(Activity activity, long roomId, String... strings) {
        if (roomId > 0 && roomId == ChatRoomManager.getInstance().getRoomId()) {
            RichChatRoom richChatRoom = ChatRoomManager.getInstance().getRoom();
            if (richChatRoom != null) {
                IntentNavigator.openChatRoom(activity, richChatRoom);
            } else {
                ToastUtils.showLong("房间已关闭!");
            }
        } else {
            RoomEnterRequest request = new RoomEnterRequest();
            request.setId(roomId);
            if (strings != null) {
                int length = strings.length;
                if (length == 1) {
                    String fromValue = strings[0];
                    request.setFrom(fromValue);
                } else if (length == 2) {
                    int gid = -1;
                    try {
                        // An unparsable id leaves gid at -1, which then means no game id.
                        gid = Integer.valueOf(strings[1]);
                    } catch (NumberFormatException e) {
                        HappyLog.logErrorTag(TAG, "get gid failed....");
                    }
                    request.setTempGid(gid);
                }
            }
            enterRoomWithRequest(activity, request);
        }
    }

    /**
     * Looks up which room a user is in. A rid of 0 or below opens that user's profile instead. A
     * game status of 2 blocks the switch; any other positive status first asks the server to exit
     * the game.
     */
    public static void enterRoomOfUser(Activity activity, long userId, String from) {
        int gameStatus = ChatRoomManager.getInstance().getGameStatus(UserManager.getInstance().getUserId());
        if (gameStatus > 0) {
            if (gameStatus == 2) {
                ToastUtils.showShort("您当前在游戏中，不可切换房间");
                return;
            } else {
                ChatRoomManager.getInstance().exitGame();
            }
        }
        ApiClient.getApi()
                .queryRoomUserToDetail(new RoomUserToDetailRequest(userId))
                .enqueue(new HttpCallback<HttpResponse<RoomUserToDetailResponse>>() {
                    @Override
                    public void onSuccess(HttpResponse<RoomUserToDetailResponse> response) {
                        if (response.isSuccess()) {
                            if (activity.isFinishing()) {
                                return;
                            }
                            // The source string is passed as a single vararg, so enterRoom sets it
                            // as from.
                            if (response.getData().getRid() <= 0) {
                                IntentNavigator.openUserDetail(activity, userId);
                            } else {
                                enterRoom(activity, response.getData().getRid(), new String[]{from});
                            }
                        } else {
                            ToastUtils.showLong(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        ToastUtils.showLong("进入房间失败:" + error.getMessage());
                    }
                });
    }

    /**
     * Like enterRoom but reports the outcome. resultCallback gets true on success and when the
     * password dialog opens, and onError(null) on a network error or code 12214; other failure
     * codes only show a toast.
     */
    public static void enterRoomWithResult(Activity activity, long roomId, ResultCallback<Boolean> resultCallback) {
        if (roomId > 0 && roomId == ChatRoomManager.getInstance().getRoomId()) {
            RichChatRoom richChatRoom = ChatRoomManager.getInstance().getRoom();
            if (richChatRoom != null) {
                IntentNavigator.openChatRoom(activity, richChatRoom);
            } else {
                ToastUtils.showLong("房间已关闭!");
            }
        } else {
            int gameStatus = ChatRoomManager.getInstance().getGameStatus(UserManager.getInstance().getUserId());
            if (gameStatus > 0) {
                if (gameStatus == 2) {
                    ToastUtils.showShort("您当前在游戏中，不可切换房间");
                    return;
                } else {
                    ChatRoomManager.getInstance().exitGame();
                }
            }
            RoomEnterRequest request = new RoomEnterRequest();
            request.setId(roomId);
            if (UserManager.getInstance().getUser() != null) {
                request.setDisplayId(UserManager.getInstance().getUser().getDisplayId());
            }
            ApiClient.getApi()
                    .roomEnter(request)
                    .enqueue(new HttpCallback<HttpResponse<RichChatRoom>>() {
                        @Override
                        public void onSuccess(HttpResponse<RichChatRoom> response) {
                            if (response.isSuccess()) {
                                IntentNavigator.openChatRoom(activity, response.getData());
                                if (resultCallback != null) {
                                    resultCallback.onResult(true);
                                }
                                return;
                            }
                            //房间关闭
                            if (response.getCode() == 12214) {
                                if (resultCallback != null) {
                                    resultCallback.onError(null);
                                }
                                if (response.getData() != null && response.getData().getRoominfo() != null) {
                                    IntentNavigator.openMineRoomSetup(activity, response.getData());
                                    return;
                                }
                            } else if (12217 == response.getCode()) {
                                // The password is set on the same request and it is re-sent
                                // through enterRoomWithRequest.
                                EnterRoomPasswordDialog passwordDialog = new EnterRoomPasswordDialog();
                                passwordDialog.setOnPasswordEnteredListener(pwd -> {
                                    request.setPassword(pwd);
                                    enterRoomWithRequest(activity, request);
                                    passwordDialog.dismissNow();
                                });
                                passwordDialog.showDialog(((FragmentActivity) activity).getSupportFragmentManager());
                                if (resultCallback != null) {
                                    resultCallback.onResult(true);
                                }
                                return;
                            }
                            ToastUtils.showLong(response.getMsg());
                        }

                        @Override
                        public void onError(Throwable error) {
                            if (resultCallback != null) {
                                resultCallback.onError(null);
                            }
                        }
                    });
        }
    }

    /**
     * Drawable for the guard type of the mic seating this user: 1 bronze, 2 silver, 3 gold, -1
     * otherwise. Every seat is checked, so a later matching seat overrides an earlier one.
     */
    private int getGuardIconRes(long userId) {
        int guardResourceId = -1;
        if (this.micList != null) {
            for (Mic mic : this.micList) {
                if (mic.getUser_id() != userId) {
                    continue;
                }
                switch (mic.getGuard_type()) {
                    case 1:
                        guardResourceId = R.drawable.icon_guard_bronze;
                        break;
                    case 2:
                        guardResourceId = R.drawable.icon_guard_silver;
                        break;
                    case 3:
                        guardResourceId = R.drawable.icon_guard_gold;
                        break;
                }
            }
        }
        return guardResourceId;
    }

    /**
     * Only user messages that carry user info get a guard icon; the id is taken from the current
     * mic list, so users not on a mic get -1.
     */
    private void fillGuardIcon(RoomMsg roomMsg) {
        if (roomMsg instanceof BaseUserMessage) {
            BaseUserMessage baseUserMessage = (BaseUserMessage) roomMsg;
            if (baseUserMessage.getAttrInfo() == null || baseUserMessage.getAttrInfo().getUserInfo() == null) {
                return;
            }
            baseUserMessage.setGuardResourceId(getGuardIconRes(baseUserMessage.getAttrInfo().getUserInfo().getUserId()));
        }
    }

    /**
     * Guard icons are added only in rooms of cate 1, and nothing happens without a room.
     */
    private void applyGuardIcon(RoomMsg roomMsg) {
        if (room != null) {
            if (room.getBasic().getCate() != 1) {
                return;
            }
            fillGuardIcon(roomMsg);
        }
    }

    /**
     * Builds a message shown as from the admin seat's user, addressing the current user by
     * nickname, followed by the welcome text. It is stored in the cache before being returned.
     */
    private RoomMsg buildAtMessage(Mic admin) {
        TextMessage textMessage = new TextMessage();
        textMessage.setAtNickName(UserManager.getInstance().getUser().getNickName());
        textMessage.setAtUserId(UserManager.getInstance().getUserId());
        textMessage.setMsgText(String.format("@%s", textMessage.getAtNickName()) + buildWelcomeText());
        RoomIm.AttrInfoBean atAttrInfo = new RoomIm.AttrInfoBean();
        textMessage.setAttrInfo(atAttrInfo);
        textMessage.setDefaultWelcome(true);
        textMessage.getAttrInfo().setUserInfo(admin.getUser());
        atAttrInfo.setMedalsInfo(admin.getUser().getMedals());
        textMessage.initMessage();
        storeMessage(textMessage);
        return textMessage;
    }

    /**
     * Builds the editable welcome shown as from the speaking seat's user and closes welcomeSent.
     * speakingMic must be set, which updateMicList guarantees before calling this.
     */
    private RoomMsg buildWelcomeMessage() {
        welcomeSent = false;
        TextMessage textMessage = new TextMessage();
        textMessage.setMsgText(buildWelcomeText());
        textMessage.setEditWelcome(true);
        RoomIm.AttrInfoBean atAttrInfo = new RoomIm.AttrInfoBean();
        textMessage.setAttrInfo(atAttrInfo);
        textMessage.getAttrInfo().setUserInfo(speakingMic.getUser());
        atAttrInfo.setMedalsInfo(speakingMic.getUser().getMedals());
        textMessage.initMessage();
        storeMessage(textMessage);
        return textMessage;
    }

    private String buildWelcomeText() {
        if (room == null) {
            return "";
        }
        return TextUtils.isEmpty(room.getBasic().getWelcome())
                ? " 欢迎小可爱回家，愿你在这儿玩得happy!"
                : " " + room.getBasic().getWelcome();
    }

    /**
     * Stores the room notice and pushes it to the page as a single latest message.
     */
    private void sendRoomNotice() {
        RoomDescNoticeMessage descNoticeMessage = RoomDescNoticeMessage.obtainText(room == null ? "" : room.getBasic().getNotice());
        storeMessage(descNoticeMessage);
        if (hasCallback()) {
            callback.onMessagesLoaded(new ArrayList<>(Collections.singletonList(descNoticeMessage)), true);
        }
    }

    /**
     * The first two messages of a fresh join: a fixed rules notice, then the room notice. Both are
     * stored, so their ids precede every later message.
     */
    private List<RoomMsg> buildRoomDescMessages() {
        List<RoomMsg> ret = new ArrayList<>();
        RoomDescMessage roomDescMessage = RoomDescMessage.obtainText("乐享天地倡导绿色健康的互动体验，对语音房进行24小时在线巡查，任何违法违规、色情暴力、抹黑诋毁、低俗不良行为将被封禁。");
        RoomDescNoticeMessage descNoticeMessage = RoomDescNoticeMessage.obtainText(room == null ? "" : room.getBasic().getNotice());
        ret.add(roomDescMessage);
        storeMessage(roomDescMessage);
        ret.add(descNoticeMessage);
        storeMessage(descNoticeMessage);
        return ret;
    }

    /**
     * Assigns the next id and stores the message. Keys are sorted, so removeAt(0) drops the
     * oldest. Example: storing id 499 makes 500 entries, id 0 is removed, and 499 remain.
     */
    private void storeMessage(RoomMsg message) {
        synchronized (msgLock) {
            message.setMessageId(nextMessageId);
            roomMessages.put(nextMessageId, message);
            nextMessageId++;
            if (roomMessages.size() >= 500) {
                roomMessages.removeAt(0);
            }
        }
    }

    /**
     * On a fresh join it joins the voice channel, starts the service and timers when room is set,
     * and fetches mics. On a return to the same room it replays recent messages and re-sends the
     * known mics, fetching them only when none are known.
     */
    public void initRoom(String token, String channelName, int tone, int cate) {
        if (isFirstJoin) {
            AgoraVoiceManager.getInstance().joinChannel(token, channelName, tone, cate);
            if (room != null) {
                // Remote audio starts muted unless the trumpet flag is 1.
                AgoraVoiceManager.getInstance().muteRemoteAudio(room.getIsTrumpetOn() != 1);
                startRoomService(room.getBasic().getTitle(), room.getBasic().getIntro());
                startRoomTimers();
            }
            loadMicList();
        } else {
            if (roomMessages.size() > 0) {
                // The newest id with includeBase true replays up to the last 21 cached messages.
                sendHistoryMessages(roomMessages.keyAt(roomMessages.size() - 1), true);
            }
            if (micList != null && micList.size() > 0) {
                if (hasCallback()) {
                    syncMicList(false);
                }
            } else {
                loadMicList();
            }
        }
    }

    /**
     * Every mic is first reset to 0, then, only in tone 3 with a game id above 0, each listed game
     * user's seat gets g_status plus 1. Example: g_status 0 gives 1 and g_status 2 gives 3, so 0
     * keeps meaning not in the game.
     */
    public void fillGameStatus(List<Mic> toUpdate) {
        for (Mic mic : toUpdate) {
            mic.getUser().setGameStatus(0);
        }
        if (gameInfo == null || room == null || room.getBasic().getTone() != 3 || gameInfo.getGame() == null || gameInfo.getGame().getGid() <= 0) {
            return;
        }
        List<GameUser> gameUserList = gameInfo.getGame_users();
        if (gameUserList == null || gameUserList.size() <= 0) {
            return;
        }
        for (GameUser gu : gameUserList) {
            for (Mic mm : toUpdate) {
                if (mm.getUser_id() > 0 && mm.getUser_id() == gu.getUid()) {
                    mm.getUser().setGameStatus(gu.getG_status() + 1);
                    break;
                }
            }
        }
    }

    private void loadMicList() {
        requestMicList();
    }

    /**
     * Fetches the mic list and processes it on a worker thread. A null list shows a toast, and
     * request errors are only logged.
     */
    private void requestMicList() {
        ApiClient.getApi()
                .micList(new RoomRequest(roomId))
                .enqueue(new HttpCallback<HttpResponse<MicList>>() {
                    @Override
                    public void onSuccess(HttpResponse<MicList> response) {
                        HappyLog.logInfoTag(TAG, "getMicList success ");
                        if (response != null) {
                            MicList micListData = response.getData();
                            if (micListData != null) {
                                ThreadUtils.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        List<Mic> tongBan = micListData.getMic_list();
                                        if (tongBan != null) {
                                            // On a fresh join with a page attached, the intro
                                            // messages go out before the mics. The @ message is
                                            // added only when seat 0 holds someone other than the
                                            // current user.
                                            if (isFirstJoin && hasCallback()) {
                                                Mic admin = tongBan.size() > 0 ? tongBan.get(0) : null;
                                                List<RoomMsg> descs = buildRoomDescMessages();
                                                if (admin != null && admin.getUser_id() > 0 && UserManager.getInstance().getUserId() != admin.getUser_id()) {
                                                    descs.add(buildAtMessage(admin));
                                                }
                                                callback.onMessagesLoaded(descs, false);
                                            }
                                            // Goes through the same 200 ms coalescing path as IM
                                            // mic updates.
                                            onMicsUpdated(roomId, tongBan);
                                        } else {
                                            HappyLog.logInfoTag(TAG, "获取麦位信息为空。");
                                            ToastUtils.showLong("无法获取麦位信息！");
                                        }
                                    }
                                });

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        HappyLog.logInfoTag("getMicList", "getMicList failed:" + error.getMessage());
                    }
                });
    }

    /**
     * The IM listener is detached first so that no event lands while the state is being cleared.
     * onRoomReleased reaches the page before the callback is dropped. With updateUi false, used
     * when switching rooms, onRoomReleased is skipped and the foreground service keeps running.
     */
    private void releaseRoom(boolean updateUi) {
        ImMessageDispatcher.getInstance().clearRoomListener();
        clearRoomData();
        if (callback != null && updateUi) {
            callback.onRoomReleased();
        }
        AgoraVoiceManager.getInstance().leaveChannel();
        clearCallback();
        if (ThreadUtils.isMainThread()) {
            if (updateUi) {
                stopServiceDelayed();
                AnimationService.getInstance().setRoom(0L, "", false, null);
            }
            AnimationService.getInstance().clearAll();
        } else {
            ThreadUtils.postToMain(() -> {
                if (updateUi) {
                    stopServiceDelayed();
                    AnimationService.getInstance().setRoom(0L, "", false, null);
                }
                AnimationService.getInstance().clearAll();
            });
        }
    }

    /**
     * Synchronized, and ignored for ids of 0 or below. The release runs at once, without waiting
     * for the IM quit result, which is only logged.
     */
    public synchronized void leaveRoom(long roomId) {
        if (roomId <= 0) {
            return;
        }
        RongIMClient.getInstance().quitChatRoom(String.valueOf(roomId), new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                HappyLog.logInfoTag("quitChatRoom", "quitChatRoom success.....");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                HappyLog.logInfoTag("quitChatRoom", "quitChatRoom failed errorCode = " + errorCode);
            }
        });
        releaseRoom(true);
    }

    /**
     * Releases at once, like leaveRoom, without checking the id; callback receives the IM quit
     * result later, after the state is already cleared.
     */
    public synchronized void quitRoomWithResult(long roomId, ResultCallback<String> callback) {
        String id = String.valueOf(roomId);
        RongIMClient.getInstance().quitChatRoom(id, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                HappyLog.logInfoTag("quitChatRoom", "quitChatRoom success.....");
                callback.onResult("success");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                HappyLog.logInfoTag("quitChatRoom", "quitChatRoom failed errorCode = " + errorCode);
                callback.onError(new Throwable("quitChatRoom failed:" + errorCode));
            }
        });
        releaseRoom(true);
    }

    /**
     * Used when switching rooms: it quits and releases without telling the page and keeps the
     * foreground service running.
     */
    private void quitRoom(long roomId) {
        if (roomId <= 0) {
            return;
        }
        RongIMClient.getInstance().quitChatRoom(String.valueOf(roomId), new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                HappyLog.logInfoTag("quitChatRoom", "quitChatRoom success.....");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                HappyLog.logInfoTag("quitChatRoom", "quitChatRoom failed errorCode = " + errorCode);
            }
        });
        releaseRoom(false);
    }

    /**
     * Among listed users with uid above 0 and g_status 0, those with a negative g_status_unix are
     * removed and any other such user sets needTime. The removals are collected first, so the list
     * is not changed while it is being iterated.
     */
    public synchronized void removeInvalidGameUsers() {
        if (gameInfo == null) {
            return;
        }
        List<GameUser> users = gameInfo.getGame_users();
        if (users == null) {
            return;
        }
        List<GameUser> toRemove = new ArrayList<>();
        for (GameUser user : users) {
            if (user.getUid() > 0 && user.getG_status() == 0) {
                if (user.getG_status_unix() < 0) {
                    toRemove.add(user);
                } else {
                    gameInfo.setNeedTime(true);
                }
            }
        }
        for (GameUser gu : toRemove) {
            HappyLog.logInfoTag("game", "remove user = " + gu.getUser().getNickName());
            users.remove(gu);
        }
    }

    public boolean isGameReady(long userId) {
        return getGameStatus(userId) == 1;
    }

    public boolean isGamePlaying(long userId) {
        return getGameStatus(userId) == 2;
    }

    /**
     * Raw g_status of the user in the game list, or 0 when no room is joined, the tone is not 3,
     * there is no game info or the user is not listed. 1 means ready and 2 playing, per
     * isGameReady and isGamePlaying.
     */
    public int getGameStatus(long userId) {
        if (roomId <= 0) {
            return 0;
        }
        if (room != null) {
            if (room.getBasic().getTone() != 3 || gameInfo == null) {
                return 0;
            }
        } else {
            return 0;
        }
        List<GameUser> users = gameInfo.getGame_users();
        if (users == null) {
            return 0;
        }
        for (GameUser gameUser : users) {
            if (gameUser.getUid() == userId) {
                return gameUser.getG_status();
            }
        }
        return 0;
    }

    /**
     * Handles a server report that the room is not in game mode; it refreshes the tone only while
     * the local tone still says 3.
     */
    public void onNonGameMode() {
        HappyLog.logErrorTag("game", "错误 50001  ，房间模式错误：房间非游戏模式");
        if (roomId <= 0) {
            return;
        }
        if (room != null && room.getBasic() != null) {
            if (room.getBasic().getTone() != 3) {
                return;
            }
            refreshToneMode();
        }
    }

    /**
     * Only asks the page to refresh its unread count.
     */
    public void onActivityResume() {
        if (hasCallback()) {
            callback.refreshUnreadCount();
        }
    }

    /**
     * Requests a room by uid (the room id argument is set as uid) with a game id. On success with
     * a game id above 0, a confirm prompt opens the room; otherwise it opens at once.
     */
    public static void enterRoomWithGid(Activity activity, long roomId, int gid) {
        int gameStatus = ChatRoomManager.getInstance().getGameStatus(UserManager.getInstance().getUserId());
        if (gameStatus > 0) {
            if (gameStatus == 2) {
                ToastUtils.showShort("您当前在游戏中，不可切换房间");
                return;
            } else {
                ChatRoomManager.getInstance().exitGame();
            }
        }
        RoomEnterRequest request = new RoomEnterRequest();
        request.setUid(roomId);
        request.setTempGid(gid);
        final TipsDialog loading = new TipsDialog();
        loading.setMessage("加载中...");
        loading.setIconState(1);
        loading.showDialog(((FragmentActivity) activity).getSupportFragmentManager());
        if (request.getDisplayId() <= 0 && UserManager.getInstance().getUser() != null) {
            request.setDisplayId(UserManager.getInstance().getUser().getDisplayId());
        }
        ApiClient.getApi()
                .roomEnter(request)
                .enqueue(new HttpCallback<HttpResponse<RichChatRoom>>() {
                    @Override
                    public void onSuccess(HttpResponse<RichChatRoom> response) {
                        loading.dismissNow();
                        if (response.isSuccess()) {
                            if (request.getTempGid() > 0) {
                                PromptDialog promptDialog = new PromptDialog();
                                promptDialog.setConfirmText("确认");
                                promptDialog.setCancelText("取消");
                                promptDialog.setMessageText("您的小屋已经开启，可直接进入，自行切换游戏!");
                                promptDialog.setClickListener(new PromptDialog.PromptClickListener() {
                                    @Override
                                    public boolean onConfirmRequested(PromptDialog dialog, View v) {
                                        IntentNavigator.openChatRoom(activity, response.getData());
                                        return false;
                                    }

                                    @Override
                                    public boolean onCancelRequested(PromptDialog dialog, View v) {
                                        return false;
                                    }
                                });
                                promptDialog.showDialog(((FragmentActivity) activity).getSupportFragmentManager());
                            } else {
                                IntentNavigator.openChatRoom(activity, response.getData());
                            }
                        } else {
                            //房间关闭
                            if (response.getCode() == 12214) {
                                if (response.getData() != null && response.getData().getRoominfo() != null) {
                                    response.getData().getRoominfo().setTone(gid > 0 ? 3 : 1);
                                    response.getData().setLocalGid(request.getTempGid());
                                    IntentNavigator.openMineRoomSetup(activity, response.getData());
                                } else {
                                    ToastUtils.showShort(response.getMsg());
                                }
                            } else if (12217 == response.getCode()) {
                                EnterRoomPasswordDialog passwordDialog = new EnterRoomPasswordDialog();
                                // The retry is a new request carrying only id, display id, uid and
                                // the password, so the game id is not sent again.
                                passwordDialog.setOnPasswordEnteredListener(pwd -> {
                                    passwordDialog.dismissNow();
                                    RoomEnterRequest enterRoomRequest = new RoomEnterRequest();
                                    enterRoomRequest.setId(request.getId());
                                    enterRoomRequest.setDisplayId(request.getDisplayId());
                                    enterRoomRequest.setUid(request.getUid());
                                    enterRoomRequest.setPassword(pwd);
                                    enterRoomWithRequest(activity, enterRoomRequest);
                                });
                                passwordDialog.showDialog(((FragmentActivity) activity).getSupportFragmentManager());
                            } else {
                                ToastUtils.showLong(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        loading.dismissNow();
                        HappyLog.logErrorTag(TAG, "enter room failed:" + error.getMessage());
                    }
                });
    }

    /**
     * Shared enter path: game-status gate, loading dialog, then the enter request. activity must
     * be a FragmentActivity, because of the casts.
     */
    private static void enterRoomWithRequest(Activity activity, RoomEnterRequest request) {
        int gameStatus = ChatRoomManager.getInstance().getGameStatus(UserManager.getInstance().getUserId());
        if (gameStatus > 0) {
            if (gameStatus == 2) {
                ToastUtils.showShort("您当前在游戏中，不可切换房间");
                return;
            } else {
                ChatRoomManager.getInstance().exitGame();
            }
        }
        final TipsDialog loading = new TipsDialog();
        loading.setMessage("加载中...");
        loading.setIconState(1);
        loading.showDialog(((FragmentActivity) activity).getSupportFragmentManager());
        if (request.getDisplayId() <= 0 && UserManager.getInstance().getUser() != null) {
            request.setDisplayId(UserManager.getInstance().getUser().getDisplayId());
        }
        ApiClient.getApi()
                .roomEnter(request)
                .enqueue(new HttpCallback<HttpResponse<RichChatRoom>>() {
                    @Override
                    public void onSuccess(HttpResponse<RichChatRoom> response) {
                        loading.dismissNow();
                        if (response.isSuccess()) {
                            RichChatRoom richChatRoom = response.getData();
                            // A positive game id rides along on the room data as its local gid.
                            if (request.getTempGid() > 0) {
                                richChatRoom.setLocalGid(request.getTempGid());
                            }
                            IntentNavigator.openChatRoom(activity, richChatRoom);
                        } else {
                            //房间关闭
                            if (response.getCode() == 12214) {
                                if (response.getData() != null && response.getData().getRoominfo() != null) {
                                    IntentNavigator.openMineRoomSetup(activity, response.getData());
                                } else {
                                    ToastUtils.showShort(response.getMsg());
                                }
                            } else if (12217 == response.getCode()) {
                                // A wrong or missing password leads to 12217 again, which shows
                                // the dialog again.
                                EnterRoomPasswordDialog passwordDialog = new EnterRoomPasswordDialog();
                                passwordDialog.setOnPasswordEnteredListener(pwd -> {
                                    passwordDialog.dismissNow();
                                    RoomEnterRequest enterRoomRequest = new RoomEnterRequest();
                                    enterRoomRequest.setId(request.getId());
                                    enterRoomRequest.setDisplayId(request.getDisplayId());
                                    enterRoomRequest.setUid(request.getUid());
                                    enterRoomRequest.setPassword(pwd);
                                    enterRoomWithRequest(activity, enterRoomRequest);
                                });
                                passwordDialog.showDialog(((FragmentActivity) activity).getSupportFragmentManager());
                            } else {
                                ToastUtils.showLong(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        loading.dismissNow();
                        HappyLog.logErrorTag(TAG, "enter room failed:" + error.getMessage());
                    }
                });
    }

    /**
     * Returns start data only while the game's g_status is 1, otherwise null. The last two
     * arguments are both 1 when the current user is in the game list and both 0 when not, in which
     * case the current user's id is used.
     */
    public JsGameStartBean buildGameStartBean() {
        if (gameInfo != null && gameInfo.getGame() != null && gameInfo.getGame().getG_status() == 1) {
            boolean found = false;
            Game game = gameInfo.getGame();
            GameUser gameUser = null;
            if (gameInfo.getGame_users() != null) {
                for (GameUser user : gameInfo.getGame_users()) {
                    if (user.getUid() == UserManager.getInstance().getUserId()) {
                        found = true;
                        gameUser = user;
                        break;
                    }
                }
            }
            return new JsGameStartBean(String.valueOf(game.getGid()),
                    game.getGame_server_id(), gameInfo.getGame_socket_server(),
                    String.valueOf(gameUser != null ? gameUser.getUid() : UserManager.getInstance().getUserId()),
                    found ? 1 : 0, gameUser != null ? 1 : 0);
        }
        return null;
    }

    /**
     * Sends the request and ignores its result.
     */
    public void leaveGame() {
        ApiClient.getApi()
                .leaveGame(new Empty())
                .enqueue(new HttpCallback<HttpResponse<Empty>>() {
                    @Override
                    public void onSuccess(HttpResponse<Empty> data) {

                    }

                    @Override
                    public void onError(Throwable error) {

                    }
                });
    }

    /**
     * Sends the request and ignores its result; the enter methods call it for users who are in the
     * game but not playing.
     */
    public void exitGame() {
        ApiClient.getApi()
                .exitGame(new Empty())
                .enqueue(new HttpCallback<HttpResponse<Empty>>() {
                    @Override
                    public void onSuccess(HttpResponse<Empty> data) {

                    }

                    @Override
                    public void onError(Throwable error) {

                    }
                });
    }

    /**
     * Player info for a listed game user, or null for ids of 0 or below, unlisted users or missing
     * game info.
     */
    public JsUserBean getGameUserInfo(long userId) {
        if (gameInfo != null) {
            List<GameUser> gameUsers = gameInfo.getGame_users();
            if (gameUsers != null) {
                for (GameUser user : gameUsers) {
                    if (user.getUid() > 0 && user.getUid() == userId) {
                        return new JsUserBean(user.getUser().getAvatarUrl(),
                                String.valueOf(userId), user.getUser().getNickName(), user.getUser().getGender());
                    }
                }
            }
        }
        return null;
    }

    /**
     * Loads cached messages with the 20 ids just before messageId, plus messageId itself when
     * includeBase is true. Example: messageId 100 covers ids 80 to 99 and then 100. Missing ids
     * are skipped and the list stays in id order.
     */
    public void sendHistoryMessages(long messageId, boolean includeBase) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (msgLock) {
                    List<RoomMsg> result = new ArrayList<>(20);
                    long startId = messageId - 20;
                    for (int i = 0; i < 20; i++) {
                        Object value = roomMessages.get(startId + i);
                        if (value != null) {
                            result.add((RoomMsg) value);
                        }
                    }
                    if (includeBase) {
                        Object value = roomMessages.get(messageId);
                        if (value != null) {
                            result.add((RoomMsg) value);
                        }
                    }
                    if (hasCallback()) {
                        callback.onMessagesLoaded(result, false);
                    }
                }
            }
        });
    }

    /**
     * Sends a cate 99 RoomNone message to the current chat room with fixed push content and data;
     * message 1001 calls this every 120 s, and the result is only logged.
     */
    void sendRoomNoneMessage() {
        BaseMessage roomNone = new RoomNone();
        roomNone.setCate(99);
        RongIMClient.getInstance().sendMessage(io.rong.imlib.model.Message.obtain(String.valueOf(roomId), Conversation.ConversationType.CHATROOM, roomNone), "{room_none:1}", "{room_none:1}", new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                Log.i("sendRoomNoneMessage", "sendRoomNoneMessage success");
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                Log.i("sendRoomNoneMessage", "sendRoomNoneMessage onError:" + errorCode.getMessage());
            }
        });
    }

    // RoomEventListener implementations

    @Override
    public void collectRoom(boolean isClick) {
        // Forwards to the page; this and the similar one-line forwarders below do nothing without
        // a callback.
        if (hasCallback()) {
            callback.collectRoom(isClick);
        }
    }

    /**
     * No-op: the countdown reaches the page directly from the timer and from updateMicList.
     */
    @Override
    public void onCloseCountdownChanged(String secondsLeft) {
    }

    @Override
    public void onReset() {
        if (callback != null) {
            callback.onReset();
        }
    }

    /**
     * No-op: releaseRoom calls the page's onRoomReleased directly.
     */
    @Override
    public void onRoomReleased() {
    }

    @Override
    public void refreshUnreadCount() {
    }

    /**
     * Stores and forwards a chat message of the current room under msgLock. A gift box is split
     * into one sub-message per card, which are stored and delivered as a batch; the box itself is
     * not stored.
     */
    @Override
    public void onMessageReceived(long roomId, RoomMsg message) {
        synchronized (msgLock) {
            if (isCurrentRoom(roomId)) {
                // Messages this check rejects are neither stored nor guarded; they go to
                // onExpressionReceived.
                if (isSpecialExpression(message)) {
                    applyGuardIcon(message);
                    if (message instanceof GiftBoxMessage) {
                        List<RoomMsg> splitMessages = new ArrayList<>();
                        GiftBoxMessage giftBoxMessage = (GiftBoxMessage) message;
                        for (GiftBoxMessage.CardBean card : giftBoxMessage.getList()) {
                            GiftBoxSubMessage giftBoxSubMessage = new GiftBoxSubMessage();
                            giftBoxSubMessage.setCardBean(card);
                            giftBoxSubMessage.setBoxCount(giftBoxMessage.getBoxCount());
                            giftBoxSubMessage.setAttrInfo(giftBoxMessage.getAttrInfo());
                            giftBoxSubMessage.setBoxBean(giftBoxMessage.getBoxInfo());
                            giftBoxSubMessage.setGuardResourceId(giftBoxMessage.getGuardResourceId());
                            giftBoxSubMessage.initMessage();
                            storeMessage(giftBoxSubMessage);
                            splitMessages.add(giftBoxSubMessage);
                        }
                        if (hasCallback()) {
                            callback.onMessagesLoaded(splitMessages, true);
                            // The box animation is delivered only when the stored
                            // room_svga_open_or_close setting is on, and it defaults to on.
                            if (PreferenceStore.getInstance().getBooleanOrDefault("room_svga_open_or_close", true)) {
                                ((GiftBoxMessage) message).setBoxMsgId(nextBoxMessageId);
                                nextBoxMessageId++;
                                callback.onGiftBoxReceived(giftBoxMessage);
                            }
                        }
                    } else {
                        storeMessage(message);
                        if (hasCallback()) {
                            callback.onMessageReceived(roomId, message);
                        }
                    }
                } else {
                    if (hasCallback()) {
                        callback.onExpressionReceived(message);
                    }
                }
            }
        }
    }

    @Override
    public void onMessagesLoaded(List<RoomMsg> messages, boolean isLatest) {
    }

    /**
     * Guard icons are added before forwarding, and only when a page is attached.
     */
    @Override
    public void onExpressionSent(RoomMsg message) {
        if (callback != null) {
            applyGuardIcon(message);
            callback.onExpressionSent(message);
        }
    }

    @Override
    public void onExpressionReceived(RoomMsg message) {
    }

    /**
     * Stored on room first, so a page that attaches later sees the new count.
     */
    @Override
    public void onApplyMicCountChanged(long roomId, int applyMicCount) {
        if (isCurrentRoom(roomId)) {
            if (room != null) {
                room.setApply_mic_count(applyMicCount);
            }
            if (callback != null) {
                callback.onApplyMicCountChanged(roomId, applyMicCount);
            }
        }
    }

    /**
     * Only display ids above 0 are looked up. The matched mic's position is forwarded through
     * onMicSpeaking.
     */
    public void reportSpeakingUser(int displayId) {
        if (displayId > 0) {
            int foundPos = -1;
            if (micList != null) {
                for (Mic mic : micList) {
                    if (mic.getUser().getDisplayId() == displayId) {
                        foundPos = mic.getPos();
                        break;
                    }
                }
            }
            if (foundPos >= 0) {
                onMicSpeaking(foundPos);
            }
        }
    }

    @Override
    public void openSendDialog(String userName, long userId) {
        if (callback != null) {
            callback.openSendDialog(userName, userId);
        }
    }

    @Override
    public void showGiftDialog(User user) {
        if (callback != null) {
            callback.showGiftDialog(user);
        }
    }

    @Override
    public void onPkCountdown(int phase, int duration, long endTime) {
    }

    @Override
    public void onMicListChanged(long roomId, Mic speakingMic, List<Mic> otherMics, DiffUtil.DiffResult diffResult, Bundle bundle, int newSelfPos, int oldSelfPos) {
    }

    /**
     * Saves the on/off state of the user's mic. A value of 1 unmutes the local audio; any other
     * value mutes it.
     */
    @Override
    public void onMicStateChanged(long roomId, int onOff, boolean fromSelf) {
        if (isCurrentRoom(roomId)) {
            if (room == null) {
                return;
            }
            room.getSelf_status().setIsOn(onOff);
            AgoraVoiceManager.getInstance().muteLocalAudio(onOff != 1, isSelfOnMic());
            if (hasCallback()) {
                callback.onMicStateChanged(roomId, onOff, fromSelf);
            }
        }
    }

    @Override
    public void onMicSpeaking(int micPos) {
        if (callback != null) {
            callback.onMicSpeaking(micPos);
        }
    }

    @Override
    public void onNetworkDelayChanged(int delay) {
        if (callback != null) {
            callback.onNetworkDelayChanged(delay);
        }
    }

    /**
     * Saves the ban type on the user's status and forwards it, for the current room only.
     */
    @Override
    public void onBanMsgChanged(long roomId, SystemInfo systemInfo) {
        if (isCurrentRoom(roomId)) {
            if (room != null) {
                room.getSelf_status().setBan_msg(systemInfo.getBanType());
            }
            if (hasCallback()) {
                callback.onBanMsgChanged(roomId, systemInfo);
            }
        }
    }

    /**
     * Leaves whatever room id the event carries, after a toast naming the manager who did the
     * removal.
     */
    @Override
    public void onRemovedFromRoom(long roomId, SystemInfo systemInfo) {
        ToastUtils.showShort("您已被管理员 " + systemInfo.getManagerUser().getNickName() + " 移出房间!");
        leaveRoom(roomId);
    }

    /**
     * Ban type 1 mutes the local audio. Lifting the ban unmutes only when ban_all_mic is 1 and the
     * mic switch is on; otherwise the mute state stays as it was.
     */
    @Override
    public void onBanMicChanged(long roomId, SystemInfo info) {
        if (roomId != this.roomId) {
            HappyLog.logInfoTag("onSystemBanMic", "旧房间禁麦消息，舍弃！");
            return;
        }
        if (room == null) {
            return;
        }
        room.getSelf_status().setIsBanMic(info.getBanType());
        if (info.getBanType() == 1) {
            AgoraVoiceManager.getInstance().muteLocalAudio(true, isSelfOnMic());
        } else {
            if (room.getBasic().getBan_all_mic() == 1 && room.getSelf_status().getIsOn() == 1) {
                AgoraVoiceManager.getInstance().muteLocalAudio(false, isSelfOnMic());
            }
        }
        if (callback != null) {
            callback.onBanMicChanged(roomId, info);
        }
    }

    /**
     * room must not be null. PK state 1 restarts the 1003 timer from the end duration.
     */
    @Override
    public void onPkUpdated(int pkState, PkModel pkModel) {
        room.setPkInfo(pkModel);
        if (hasCallback()) {
            callback.onPkUpdated(pkState, pkModel);
        }
        if (handler != null && pkState == 1) {
            // Example: an endDuration of 60 s puts pkEndTime 60000 ms ahead and starts a 1003 tick
            // right away.
            pkEndTime = (System.currentTimeMillis() + room.getPkInfo().getEndDuration() * 1000);
            handler.sendEmptyMessage(1003);
        }
    }

    @Override
    public void onPkLevelUpdated(PKLevelModel pkLevelModel) {
    }

    /**
     * Team 1 updates the first ranking; any other team value updates the second.
     */
    @Override
    public void onPkGiftRanking(int team, List<PkModel.PkGiftUser> pkGiftUserList) {
        if (room.getPkInfo() == null) {
            return;
        }
        if (team == 1) {
            room.getPkInfo().setTeam1User(pkGiftUserList);
        } else {
            room.getPkInfo().setTeam2User(pkGiftUserList);
        }
        if (hasCallback()) {
            callback.onPkGiftRanking(team, pkGiftUserList);
        }
    }

    /**
     * Team 1 updates the first score; any other team value updates the second.
     */
    @Override
    public void onPkTeamScoreChanged(int team, long score) {
        if (room.getPkInfo() == null) {
            return;
        }
        if (team == 1) {
            room.getPkInfo().getTeam1Progress().setTeamScore(score);
        } else {
            room.getPkInfo().getTeam2Progress().setTeamScore(score);
        }
        if (hasCallback()) {
            callback.onPkTeamScoreChanged(team, score);
        }
    }

    @Override
    public void onPkRuleChanged(String rule) {
        if (room.getPkInfo() == null) {
            return;
        }
        room.getPkInfo().getPkBaseInfo().setRule(rule);
        if (hasCallback()) {
            callback.onPkRuleChanged(rule);
        }
    }

    /**
     * A null model ends the PK (status 5) and re-sends the rule. No winner (winTeam 0 or no
     * result) also ends it. A winner moves to status 3 and restarts the 1004 rule countdown with
     * the new rule duration.
     */
    @Override
    public void onPkResult(RoomPKResultModel resultModel) {
        if (room.getPkInfo() == null) {
            return;
        }
        if (resultModel == null) {
            room.getPkInfo().getPkBaseInfo().setPkStatus(5);
            if (hasCallback()) {
                callback.onPkRuleChanged(room.getPkInfo().getPkBaseInfo().getRule());
                callback.onPkResult(null);
            }
        } else {
            if (resultModel.getPkResult() == null || resultModel.getPkResult().getWinTeam() == 0) {
                room.getPkInfo().getPkBaseInfo().setPkStatus(5);
                room.getPkInfo().setWinTeam(0);
                if (hasCallback()) {
                    callback.onPkResult(resultModel);
                }
            } else {
                room.getPkInfo().setRuleDuration(resultModel.getRuleDuration());
                room.getPkInfo().getPkBaseInfo().setPkStatus(3);
                if (handler != null) {
                    pkEndTime = (System.currentTimeMillis() + room.getPkInfo().getRuleDuration() * 1000);
                    handler.sendEmptyMessage(1004);
                }
                room.getPkInfo().setWinTeam(resultModel.getPkResult().getWinTeam());
                if (hasCallback()) {
                    callback.onPkResult(resultModel);
                }
            }
        }
    }

    /**
     * Status 4 stops the 1003 loop, since it is not 1, but the 1004 loop keeps ticking, since it
     * is below 5.
     */
    @Override
    public void onDestroy2() {
        if (room.getPkInfo() == null) {
            return;
        }
        room.getPkInfo().getPkBaseInfo().setPkStatus(4);
    }

    @Override
    public void sendWelcome(long userId, String nickName) {
        if (hasCallback()) {
            callback.sendWelcome(userId, nickName);
        }
    }

    /**
     * Status 5 stops both PK countdown loops at their next tick.
     */
    @Override
    public void onPkFinished() {
        if (room.getPkInfo() == null) {
            return;
        }
        room.getPkInfo().getPkBaseInfo().setPkStatus(5);
        if (hasCallback()) {
            callback.onPkFinished();
        }
    }

    /**
     * Clears the cache but not nextMessageId, so new ids continue after the cleared ones.
     */
    @Override
    public void onChatCleared(long roomId) {
        if (isCurrentRoom(roomId)) {
            synchronized (msgLock) {
                roomMessages.clear();
                if (hasCallback()) {
                    callback.onChatCleared(roomId);
                }
            }
        }
    }

    /**
     * Ignores empty lists and other rooms. Otherwise it stores the list as pending and applies it
     * 200 ms later on the dedicated thread, where newer lists replace older ones.
     */
    @Override
    public void onMicsUpdated(long roomId, List<Mic> mics) {
        if (mics.size() <= 0) {
            return;
        }
        if (!isCurrentRoom(roomId)) {
            return;
        }
        synchronized (micLock) {
            pendingMics = mics;
        }
        ThreadUtils.postToDedicatedDelayed(() -> updateMicList(), 200L);
    }

    /**
     * On the main thread, for the current room only: with no activity, the room is left silently.
     * On a resumed ChatRoomActivity, a notice appears after 2 s and the room is left on confirm;
     * on any other screen, the room is left at once and the notice still appears.
     */
    @Override
    public void onRoomClosed(long roomId) {
        HappyLog.logInfoTag(TAG, "room close.....");
        ThreadUtils.getMainHandler().post(() -> {
            if (isCurrentRoom(roomId)) {
                FragmentActivity current = BaseActivity.getCurrentActivity();
                if (current == null) {
                    current = BaseActivity.getTopActivity();
                }
                if (current == null) {
                    leaveRoom(roomId);
                    return;
                }
                PromptDialog promptDialog = new PromptDialog();
                promptDialog.setTitleText("");
                promptDialog.setMessageText("你所在的房间被关闭了");
                promptDialog.setConfirmText("我知道了");
                if (current instanceof ChatRoomActivity && ((ChatRoomActivity) current).resumed) {
                    promptDialog.setClickAdapter(new PromptDialog.PromptClickAdapter() {
                        @Override
                        public boolean onConfirmRequested(PromptDialog dialog, View v) {
                            leaveRoom(roomId);
                            return false;
                        }
                    });
                    promptDialog.showWithDelay(2000L, current.getSupportFragmentManager());
                } else {
                    leaveRoom(roomId);
                    promptDialog.showWithDelay(2000L, current.getSupportFragmentManager());
                }
            }
        });
    }

    /**
     * Stores the list, prunes stale users, and with a page attached refreshes the game status of
     * each seat through syncMicList(true).
     */
    @Override
    public void onGameListLoaded(RoomGameListResponse gameList) {
        gameInfo = gameList;
        removeInvalidGameUsers();
        if (hasCallback()) {
            callback.onGameListLoaded(gameList);
            syncMicList(true);
        }
    }

    /**
     * Saves the user list as third_ranking for the current room.
     */
    @Override
    public void onMicUsersUpdated(long roomId, List<MiniUser> users) {
        if (isCurrentRoom(roomId)) {
            if (room != null) {
                room.setThird_ranking(users);
            }
            if (hasCallback()) {
                callback.onMicUsersUpdated(roomId, users);
            }
        }
    }

    @Override
    public void onRoomInfoFieldChanged(String key, Object value) {
    }

    @Override
    public void onGiftBoxReceived(GiftBoxMessage message) {
    }

    @Override
    public void onGameEnded(GameEndMessage endMessage) {
        if (hasCallback()) {
            callback.onGameEnded(endMessage);
        }
    }

    /**
     * Also saves third_ranking, but only for rooms whose cate is not 1.
     */
    @Override
    public void onUsersListed(long roomId, List<MiniUser> users) {
        if (isCurrentRoom(roomId) && room != null && room.getBasic().getCate() != 1) {
            room.setThird_ranking(users);
            if (hasCallback()) {
                callback.onUsersListed(roomId, users);
            }
        }
    }

    @Override
    public void onRoleChanged(long roomId, RoleChange roleChange) {
        if (isCurrentRoom(roomId)) {
            if (room != null) {
                room.getSelf_status().setRole(roleChange.getRole());
            }
            if (hasCallback()) {
                callback.onRoleChanged(roomId, roleChange);
            }
        }
    }

    /**
     * Counts of 0 or below are ignored.
     */
    @Override
    public void onOnlineCountChanged(long roomId, int onlineCount) {
        if (isCurrentRoom(roomId) && onlineCount > 0) {
            if (room != null) {
                room.getBasic().setLine_num(onlineCount);
            }
            if (hasCallback()) {
                callback.onOnlineCountChanged(roomId, onlineCount);
            }
        }
    }

    @Override
    public void sendRoomText(String text, String atUserName, long atUserId) {
        if (callback != null) {
            callback.sendRoomText(text, atUserName, atUserId);
        }
    }

    /**
     * Keys are looked up in the parsed JSON object, in this fixed order, and only the first hit is
     * applied. A payload is therefore read as "ban_all_mic" before "title" even if it holds both.
     */
    @Override
    public void onRoomInfoChanged(long roomId, String infoJson) {
        if (isCurrentRoom(roomId) && room != null) {
            synchronized (infoLock) {
                JSONObject jsonMap = null;
                try {
                    jsonMap = new JSONObject(infoJson);
                } catch (JSONException e) {
                    HappyLog.logErrorTag(TAG, "updateRoomInfo failed:" + e.getMessage());
                    return;
                }
                String key = null;
                Object val = null;
                if (jsonMap.has("ban_all_mic")) {
                    key = "ban_all_mic";
                    int banAllMicValue = jsonMap.optInt("ban_all_mic");
                    val = banAllMicValue;
                    room.getBasic().setBan_all_mic(banAllMicValue);
                    // Value 2 mutes the local audio unless the current user holds the speaking
                    // seat. Other values mute when the user is mic-banned (1) or the mic switch is
                    // off (2), and unmute otherwise.
                    if (banAllMicValue == 2) {
                        if (speakingMicUserId != UserManager.getInstance().getUserId()) {
                            AgoraVoiceManager.getInstance().muteLocalAudio(true, false);
                        }
                    } else {
                        if (room.getSelf_status().getIsBanMic() == 1 || room.getSelf_status().getIsOn() == 2) {
                            AgoraVoiceManager.getInstance().muteLocalAudio(true, isSelfOnMic());
                        } else {
                            AgoraVoiceManager.getInstance().muteLocalAudio(false, isSelfOnMic());
                        }
                    }
                } else if (jsonMap.has("title")) {
                    key = "title";
                    String titleValue = jsonMap.optString("title");
                    val = titleValue;
                    room.getBasic().setTitle(titleValue);
                } else if (jsonMap.has("cover")) {
                    key = "cover";
                    String coverValue = jsonMap.optString("cover");
                    val = coverValue;
                    room.getBasic().setCover(coverValue);
                } else if (jsonMap.has("male_screen")) {
                    key = "male_screen";
                    int maleScreenValue = jsonMap.optInt("male_screen");
                    val = maleScreenValue;
                    room.getBasic().setMale_screen(maleScreenValue);
                } else if (jsonMap.has("password")) {
                    key = "password";
                    String passwordValue = jsonMap.optString("password");
                    // Only whether a password exists is kept: empty gives 2 and non-empty gives 1,
                    // and the page receives that status.
                    int passwordStatus = TextUtils.isEmpty(passwordValue) ? 2 : 1;
                    val = passwordStatus;
                    room.getBasic().setPassword(passwordStatus);
                } else if (jsonMap.has("mic_type")) {
                    key = "mic_type";
                    int micTypeValue = jsonMap.optInt("mic_type");
                    val = micTypeValue;
                    room.getBasic().setMic_type(micTypeValue);
                } else if (jsonMap.has("bg_img")) {
                    key = "bg_img";
                    String bgImgValue = jsonMap.optString("bg_img");
                    val = bgImgValue;
                    room.getBasic().setBg_img(bgImgValue);
                } else if (jsonMap.has("record_gift_on")) {
                    key = "record_gift_on";
                    int recordGiftValue = jsonMap.optInt("record_gift_on");
                    val = recordGiftValue;
                    room.getBasic().setRecordGiftOn(recordGiftValue);
                } else if (jsonMap.has("hot")) {
                    key = "hot";
                    Long hotValue = jsonMap.optLong("hot");
                    val = hotValue;
                    room.setHot(hotValue);
                } else if (jsonMap.has("notice")) {
                    // Returns early: the notice goes out as a chat message, so
                    // onRoomInfoFieldChanged is not called.
                    String noticeValue = jsonMap.optString("notice");
                    room.getBasic().setNotice(noticeValue);
                    sendRoomNotice();
                    return;
                } else if (jsonMap.has("welcome")) {
                    key = "welcome";
                    String welcomeValue = jsonMap.optString("welcome");
                    val = welcomeValue;
                    room.getBasic().setWelcome(welcomeValue);
                } else if (jsonMap.has("tone")) {
                    key = "tone";
                    int newTone = jsonMap.optInt("tone");
                    val = newTone;
                    // A changed tone returns through onToneChanged without a field callback. An
                    // unchanged tone falls through and is reported as the field tone.
                    if (room.getBasic().getTone() != newTone) {
                        room.getBasic().setTone(newTone);
                        toneChangedByIm = true;
                        onToneChanged(newTone);
                        return;
                    }
                } else if (jsonMap.has("intro")) {
                    key = "intro";
                    String introValue = jsonMap.optString("intro");
                    val = introValue;
                    room.getBasic().setIntro(introValue);
                }
                // When no key matches, key and val are still null and the page receives
                // onRoomInfoFieldChanged(null, null).
                if (hasCallback()) {
                    callback.onRoomInfoFieldChanged(key, val);
                }
            }
        }
    }

    @Override
    public void showUserProfile(long userId) {
        if (callback != null) {
            callback.showUserProfile(userId);
        }
    }

    /**
     * Forwards only while a page is attached and the id matches the current room.
     */
    @Override
    public void onAnimationGiftsReceived(long roomId, List<AnimationGiftMessage> gifts) {
        if (isCallbackRoom(roomId)) {
            callback.onAnimationGiftsReceived(roomId, gifts);
        }
    }

    /**
     * Saves the guard count on room, doing nothing without a room, then forwards it.
     */
    @Override
    public void onGuardCountChanged(int guardCount) {
        if (room == null) {
            return;
        }
        room.setGuard_count(guardCount);
        if (hasCallback()) {
            callback.onGuardCountChanged(guardCount);
        }
    }

    @Override
    public void showGoMicDialog(boolean show) {
        if (hasCallback()) {
            callback.showGoMicDialog(show);
        }
    }

    /**
     * Leaving tone 3 drops the game list and stops matching even without a page; the page is told
     * afterwards.
     */
    @Override
    public void onToneChanged(int tone) {
        if (tone != 3) {
            gameInfo = null;
            GameMatchService.INSTANCE.stopMatch();
        }
        if (hasCallback()) {
            callback.onToneChanged(tone);
        }
    }

    @Override
    public void onGameVolumeChanged(int volume) {
        if (hasCallback()) {
            callback.onGameVolumeChanged(volume);
        }
    }

    /**
     * 0 when no page is attached.
     */
    @Override
    public int getMicListBottom() {
        if (hasCallback()) {
            return callback.getMicListBottom();
        } else {
            return 0;
        }
    }

    /**
     * Reports the outcome of joinRoom to the caller.
     */
    public interface JoinCallback {
        void onSuccess();

        void onFailure(String message);
    }

    /**
     * Rejoining the current room only swaps in the new room data and page listener and marks it
     * not a first join. A different room first releases the old one silently, then joins the IM
     * chat room; fields are set only on success.
     */
    public void joinRoom(RichChatRoom room, JoinCallback callback, RoomEventListener pageCallback) {
        if (roomId == room.getBasic().getRid()) {
            this.room = room;
            this.isFirstJoin = false;
            setCallback(pageCallback);
            callback.onSuccess();
            Log.i(TAG, "joinChatRoom-onSuccess");
            return;
        }
        if (roomId != 0L) {
            quitRoom(roomId);
        }
        RongIMClient.getInstance().joinChatRoom(String.valueOf(room.getBasic().getRid()), -1, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                ChatRoomManager.this.room = room;
                ChatRoomManager.this.isFirstJoin = true;
                ChatRoomManager.this.roomId = room.getBasic().getRid();
                ChatRoomManager.this.setCallback(pageCallback);
                // Registered only after roomId is set, so the events it dispatches pass the
                // room-id checks.
                ImMessageDispatcher.getInstance().setRoomListener(ChatRoomManager.getInstance());
                callback.onSuccess();
                Log.i(TAG, "joinChatRoom-onSuccess");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                HappyLog.logInfoTag(TAG, "joinChatRoom-onError code = " + errorCode);
                // APP_NOT_CONNECT starts a new token fetch; the caller gets a failure message in
                // every error case.
                if (errorCode == RongIMClient.ErrorCode.APP_NOT_CONNECT) {
                    HappyLog.logErrorTag("joinChatRoom", "happy server get token failed.");
                    RongService.getInstance().startTokenFetch();
                }
                callback.onFailure("连接服务器失败!");
            }
        });
    }

    /**
     * Replaces the page listener; null detaches it, as clearCallback does.
     */
    public void setCallback(RoomEventListener callback) {
        HappyLog.logInfoTag(TAG, "setChatRoomIMCallback............rid = " + roomId);
        this.callback = callback;
    }

    /**
     * True only when game info exists and its game has g_status 1, the same test
     * buildGameStartBean uses.
     */
    public boolean isGameRunning() {
        return gameInfo != null && gameInfo.getGame() != null && gameInfo.getGame().getG_status() == 1;
    }
}
