/*
 * Pushes host events (pause, resume and volume) to the game page by calling named JavaScript
 * handlers through the bridge. callJs logs and drops the call when the view is null. Otherwise it
 * casts the view to BridgeWebView, so passing a plain WebView throws ClassCastException.
 */
package ltd.zucp.happy.chatroom.games;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import ltd.zucp.happy.log.HappyLog;

public class GameJsCaller {
    public static void notifyPause(WebView webView) {
        callJs(webView, "onGamePause", null, null);
    }

    public static void notifyResume(WebView webView) {
        callJs(webView, "onGameResume", null, null);
    }

    public static void notifyVolume(WebView webView, int volume) {
        // The volume is sent as its decimal string, for example 46 becomes "46".
        callJs(webView, "onVolume", String.valueOf(volume), null);
    }

    private static void callJs(WebView webView, String method, String data,
                               ValueCallback<String> callback) {
        if (webView == null) {
            HappyLog.logErrorTag("game", "webView is null name = " + method);
            return;
        }
        HappyLog.logInfoTag("game", "call js method " + method);
        ((BridgeWebView) webView).callHandler(method, data, null);
    }
}
