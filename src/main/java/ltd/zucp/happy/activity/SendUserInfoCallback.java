/*
 * Receives the result string of a JavaScript call and logs it under the JS tag. The bridge
 * argument is not stored.
 */
package ltd.zucp.happy.activity;

import android.webkit.ValueCallback;

import ltd.zucp.happy.log.HappyLog;

class SendUserInfoCallback implements ValueCallback<String> {

    SendUserInfoCallback(JSWebViewActivity.JsBridge bridge) {
    }

    @Override
    public void onReceiveValue(String value) {
        HappyLog.logErrorTag("JS", "返回：sendUserInfo:" + value);
    }
}
