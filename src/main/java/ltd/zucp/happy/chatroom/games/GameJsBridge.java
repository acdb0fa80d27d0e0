/*
 * Lets game pages in a web view read host data in two styles. The static registerHandlers puts
 * named handlers on a BridgeWebView that answer through the bridge callback with the bean
 * serialised as bare JSON. The @JavascriptInterface instance methods return JSON wrapped in a
 * GameJsResult envelope, with code 0 for success and code 1 for an error. Both styles read from
 * the ChatRoomManager singleton, the screen utilities and the system AudioManager. Display and
 * volume are computed the same way in both, so a change to one must be mirrored in the other.
 */
package ltd.zucp.happy.chatroom.games;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import ltd.zucp.happy.base.AppInitializer;
import ltd.zucp.happy.data.GameJsResult;
import ltd.zucp.happy.data.game.JsDisplayBean;
import ltd.zucp.happy.data.game.JsGameStartBean;
import ltd.zucp.happy.data.game.JsUserBean;
import ltd.zucp.happy.data.game.JsVolumeBean;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.service.ChatRoomManager;
import ltd.zucp.happy.utils.GsonUtils;
import ltd.zucp.happy.utils.ScreenUtil;
import ltd.zucp.happy.utils.ScreenUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GameJsBridge {

    /**
     * Only sendGiftByUid logs under this tag; every other log call uses "game".
     */
    private static String TAG = "GameBaseJsInterface";

    public static void registerHandlers(BridgeWebView bridgeWebView) {
        bridgeWebView.registerHandler("getUserInfoById", (data, function) -> {
            HappyLog.logInfoTag("game", "user id ============== " + data);
            // userId stays 0 when data is not a number. That case and an id of 0 both return
            // without invoking function, so the page's callback never fires.
            long userId = 0;
            try {
                userId = Long.parseLong(data);
            } catch (Exception e) {
                Log.e("getUserInfoById", "id is not long");
            }
            if (userId == 0) {
                return;
            }
            JsUserBean jsUserBean = ChatRoomManager.getInstance().getGameUserInfo(userId);
            function.onCallBack(toJson(jsUserBean));
        });
        bridgeWebView.registerHandler("getDisplayInfo", (data, function) -> {
            // gameHeight is the screen height minus the top margin minus 154 dp. For example, if
            // dpToPx(170) is 510 and dpToPx(154) is 462, a 2340-pixel screen with the default
            // margin gives 2340 - 510 - 462 = 1368.
            int screenHeight = ScreenUtil.getNavBarHeightOrScreenHeight();
            int screenWidth = ScreenUtil.getScreenWidth();

            int gameViewTopMargin = ChatRoomManager.getInstance().getMicListBottom();
            // A mic-list bottom of 0 falls back to a fixed 170 dp margin.
            if (gameViewTopMargin == 0) {
                HappyLog.logInfoTag("game", "margin top is 0 return default");
                gameViewTopMargin = ScreenUtils.dpToPx(170);
            }
            int gameHeight = screenHeight - gameViewTopMargin - ScreenUtils.dpToPx(154);
            HappyLog.logInfoTag("game", "gameHeight = " + gameHeight + " topMargin = " + gameViewTopMargin);
            // screenWidth is passed twice, in the third and fifth positions. The argument order
            // must follow JsDisplayBean's constructor.
            JsDisplayBean jsDisplayBean = new JsDisplayBean(gameHeight, gameViewTopMargin, screenWidth, screenHeight, screenWidth);
            function.onCallBack(toJson(jsDisplayBean));
        });
        // A non-empty uid is parsed and passed to showUserProfile. A non-numeric value throws
        // NumberFormatException.
        bridgeWebView.registerHandler("showUserMessage", (data, punction) -> {
            HappyLog.logInfoTag("game", "showUserMessage:" + data);
            if (!TextUtils.isEmpty(data)) {
                long uid = Long.parseLong(data);
                ChatRoomManager.getInstance().showUserProfile(uid);
            }
        });
        // The bean is sent without a null check, unlike the instance getGamePara, which returns an
        // error envelope.
        bridgeWebView.registerHandler("getGamePara", (data, punction) -> {
            JsGameStartBean jsGameStartBean = ChatRoomManager.getInstance().buildGameStartBean();
            String json = toJson(jsGameStartBean);
            HappyLog.logInfoTag("game", "game para = " + json);
            punction.onCallBack(json);
        });
        bridgeWebView.registerHandler("getVolume", (data, punction) -> {
            AudioManager audioManager =
                (AudioManager) AppInitializer.getAppContext().getSystemService(Context.AUDIO_SERVICE);
            // With no AudioManager the handler returns without calling back.
            if (audioManager == null) {
                return;
            }
            int curVol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            int maxVol = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // The percentage uses integer division and truncates. For example, volume 7 of 15
            // gives 700 / 15 = 46.
            int volPercentage = curVol * 100 / maxVol;
            HappyLog.logInfoTag("game", "getVolume = " + volPercentage);
            JsVolumeBean jsUserBean = new JsVolumeBean(volPercentage);
            punction.onCallBack(toJson(jsUserBean));
        });
    }

    /**
     * This repeats the getDisplayInfo handler's layout maths but returns the result inside a
     * success envelope.
     */
    @JavascriptInterface public String getDisplayInfo() throws JSONException {
        int screenHeight = ScreenUtil.getNavBarHeightOrScreenHeight();
        int screenWidth = ScreenUtil.getScreenWidth();

        int gameViewTopMargin = ChatRoomManager.getInstance().getMicListBottom();
        if (gameViewTopMargin == 0) {
            HappyLog.logInfoTag("game", "margin top is 0 return default");
            gameViewTopMargin = ScreenUtils.dpToPx(170);
        }
        int gameHeight = screenHeight - gameViewTopMargin - ScreenUtils.dpToPx(154);
        HappyLog.logInfoTag("game", "gameHeight = " + gameHeight + " topMargin = " + gameViewTopMargin);
        JsDisplayBean jsDisplayBean = new JsDisplayBean(gameHeight, gameViewTopMargin, screenWidth, screenHeight, screenWidth);
        return successJson(jsDisplayBean);
    }

    @JavascriptInterface public String getGamePara() throws JSONException {
        JsGameStartBean jsGameStartBean = ChatRoomManager.getInstance().buildGameStartBean();
        String result;
        // A null start bean becomes an error envelope with code 1 and a message instead of a
        // success with null data.
        if (jsGameStartBean == null) {
            result = errorJson("未获取到游戏参数");
        } else {
            result = successJson(jsGameStartBean);
        }
        HappyLog.logInfoTag("game", "game para = " + result);
        return result;
    }

    @JavascriptInterface public String getUserInfoById(String id) throws JSONException {
        HappyLog.logInfoTag("game", "user id ============== " + id);
        // Unlike the bridge handler, a non-numeric id throws NumberFormatException out to the
        // caller. An unknown user returns an error envelope.
        long userId = Long.parseLong(id);
        JsUserBean jsUserBean = ChatRoomManager.getInstance().getGameUserInfo(userId);
        if (jsUserBean == null) {
            return errorJson("未找到该用户信息");
        }
        return successJson(jsUserBean);
    }

    @JavascriptInterface public String getVolume() throws JSONException {
        AudioManager audioManager =
            (AudioManager) AppInitializer.getAppContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            // This returns the bare string "0", not a GameJsResult envelope, so the page must
            // accept both shapes.
            return "0";
        }
        int curVol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVol = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int volPercentage = curVol * 100 / maxVol;
        HappyLog.logInfoTag("game", "getVolume = " + volPercentage);
        JsVolumeBean jsUserBean = new JsVolumeBean(volPercentage);
        return successJson(jsUserBean);
    }

    @JavascriptInterface public void sendGiftByUid(String uids) {
        HappyLog.logInfoTag(TAG, "sendGiftByUid");
    }

    /**
     * Same behaviour as the showUserMessage bridge handler.
     */
    @JavascriptInterface public void showUserMessage(String uid) {
        HappyLog.logInfoTag("game", "showUserMessage:" + uid);
        if (!TextUtils.isEmpty(uid)) {
            long roomUid = Long.parseLong(uid);
            ChatRoomManager.getInstance().showUserProfile(roomUid);
        }
    }

    @JavascriptInterface public void endGame() {
    }

    /**
     * Serialises the object as-is, with no envelope; only the bridge handlers use it.
     */
    public static <T> String toJson(T object) {
        return GsonUtils.INSTANCE.toJson(object);
    }

    public <T> String successJson(T data) throws JSONException {
        // A success envelope carries code 0, an empty message and the data. It is turned into a
        // JSON object before being stringified.
        GameJsResult<T> jsResult = new GameJsResult<>(0, "", data);
        return GsonUtils.INSTANCE.toJsonObject(jsResult).toString();
    }

    public String errorJson(String msg) throws JSONException {
        // An error envelope carries code 1, the message and null data. The JSONObject type
        // argument only serves to type that null.
        GameJsResult<JSONObject> jsResult = new GameJsResult<>(1, msg, null);
        return GsonUtils.INSTANCE.toJsonObject(jsResult).toString();
    }
}
