/*
 * Singleton that keeps the app in the fixed chat room "world_2" and relays results it receives.
 * joinRoom registers the instance as the game listener of ImMessageDispatcher once the join
 * succeeds, and quitRoom clears that listener after a successful quit. Each result string passed
 * to onSuccess is parsed into a LuckRankListH5 delivered to the listener on the main thread, and
 * the raw string also goes to the delegate. onFailure and the game callbacks do nothing.
 */
package ltd.zucp.happy.service;

import com.google.gson.Gson;

import io.rong.imlib.RongIMClient;

import ltd.zucp.happy.base.ResultCallback;
import ltd.zucp.happy.data.socket.LuckRankListH5;
import ltd.zucp.happy.data.socket.LuckyRankList;
import ltd.zucp.happy.dispatch.ImMessageDispatcher;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.utils.ThreadUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 常驻聊天室服务
 *
 */

public class PermanentRoomService implements ltd.zucp.happy.service.ResultCallback, GameMessageListener {

    private static final String PERMANENT_ROOM_ID = "world_2";

    /**
     * Receives the raw onSuccess and onStart calls; callers set and clear it.
     */
    private ltd.zucp.happy.service.ResultCallback delegate;

    /**
     * The holder class creates the instance on the first getInstance call, and Java's class
     * initialization makes that creation happen once.
     */
    private static class InstanceHolder {
        private static final PermanentRoomService INSTANCE = new PermanentRoomService();
    }

    public static final PermanentRoomService getInstance() {
        return PermanentRoomService.InstanceHolder.INSTANCE;
    }

    /**
     * Uses the base package's ResultCallback type, unlike the delegate, and receives only parsed
     * rank lists.
     */
    private ResultCallback<LuckRankListH5> listener;

    public void setListener(ResultCallback<LuckRankListH5> listener) {
        this.listener = listener;
    }


    public void joinRoom() {
        RongIMClient.getInstance().joinChatRoom(PERMANENT_ROOM_ID, -1, new RongIMClient.OperationCallback() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                HappyLog.logDebug("PermanentRoomService-onError");
            }

            @Override
            public void onSuccess() {
                HappyLog.logDebug("PermanentRoomService-onSuccess");
                // The dispatcher listener is set only after a successful join; a failed join is
                // just logged.
                ImMessageDispatcher.getInstance().setGameListener(PermanentRoomService.this);
            }
        });
    }

    public void quitRoom() {
        RongIMClient.getInstance().quitChatRoom(PERMANENT_ROOM_ID, new RongIMClient.OperationCallback() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                HappyLog.logDebug("PermanentRoomService-onError");
            }

            @Override
            public void onSuccess() {
                HappyLog.logDebug("PermanentRoomService-onSuccess");
                // The dispatcher listener is cleared only after a successful quit.
                ImMessageDispatcher.getInstance().clearGameListener();
            }
        });
    }

    public void clearListener() {
        this.listener = null;
    }

    public void clearDelegate() {
        this.delegate = null;
    }

    private PermanentRoomService() {

    }

    public void setDelegate(ltd.zucp.happy.service.ResultCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onSuccess(String result) {
        // Parsing runs only when a listener is set. The result must hold a long "room_id" and a
        // "list" array; if either is missing the JSONException is printed and the listener is
        // skipped, while the delegate below still runs.
        if (listener != null) {
            try {
                LuckRankListH5 luckRankList = new LuckRankListH5();
                JSONObject jsonObject = new JSONObject(result);
                luckRankList.setRoomId(jsonObject.getLong("room_id"));
                luckRankList.setList(jsonObject.getJSONArray("list").toString());
                LuckyRankList luckyRankList = new Gson().fromJson(result, LuckyRankList.class);
                ThreadUtils.getMainHandler().post(() -> {
                    // The listener is read again inside the posted task, so a clearListener before
                    // it runs stops the delivery.
                    ResultCallback<LuckRankListH5> current = listener;
                    if (current != null) {
                        current.onResult(luckRankList);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Copying the field once keeps a clearDelegate between the check and the call from causing
        // a null call.
        ltd.zucp.happy.service.ResultCallback currentDelegate = delegate;
        if (currentDelegate != null) {
            currentDelegate.onSuccess(result);
        }
    }

    @Override
    public void onFailure(String error) {

    }

    @Override
    public void onStart() {
        ltd.zucp.happy.service.ResultCallback currentDelegate = delegate;
        if (currentDelegate != null) {
            currentDelegate.onStart();
        }
    }

    /** The permanent room runs no game: its game messages and kicks need no handling. */
    @Override
    public void onKicked() {
    }

    @Override
    public void onGameLaunch(String body) {
    }

    @Override
    public void onGameEnd(String body) {
    }
}
