/*
 * Game screens are built without regard to gameType: every call returns a new BaseGameFragment and
 * registers GameJsBridge's handlers.
 */
package ltd.zucp.happy.chatroom.games;

import androidx.fragment.app.Fragment;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public class GameFragmentFactory {
    public static Fragment createFragment(int gameType) {
        return new BaseGameFragment();
    }

    public static void initBridge(BridgeWebView webView, int gameType) {
        GameJsBridge.registerHandlers(webView);
    }
}
