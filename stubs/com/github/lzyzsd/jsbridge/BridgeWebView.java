// Stand-in for JsBridge's BridgeWebView (com.github.lzyzsd.jsbridge, not served here): a WebView with a
// two-way message bridge. The page gets window.WebViewJavascriptBridge with registerHandler(name, fn)
// and callHandler(name, data, callback); its messages reach the handlers registered here (or the
// default handler), whose replies go back to the page's callback; callHandler here calls the page's
// registered handler and hands its reply to the CallBackFunction. Messages travel through a
// JavascriptInterface and evaluateJavascript.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    private static final String NATIVE_NAME = "__nativeBridge";
    private static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},seq=0;"
            + "function str(d){return d==null?'':(typeof d==='string'?d:JSON.stringify(d));}"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(n,f){handlers[n]=f;},"
            + "callHandler:function(n,d,cb){var id='';if(cb){id='js_'+(++seq);callbacks[id]=cb;}"
            + NATIVE_NAME + ".send(n,str(d),id);},"
            + "_reply:function(id,d){var cb=callbacks[id];if(cb){delete callbacks[id];cb(d);}},"
            + "_call:function(n,d,id){var h=handlers[n];if(!h){if(id){" + NATIVE_NAME + ".reply(id,'');}return;}"
            + "h(d,function(r){if(id){" + NATIVE_NAME + ".reply(id,str(r));}});}"
            + "};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');document.dispatchEvent(e);"
            + "})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> pendingReplies = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler = new DefaultHandler();
    private int nextCallId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeSide(), NATIVE_NAME);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        String callId = "";
        if (callBack != null) {
            callId = "java_" + (++nextCallId);
            pendingReplies.put(callId, callBack);
        }
        // If the page has not run the bridge script yet, the guard makes this call do nothing, and
        // any callback stays in pendingReplies and is never called. JsBridge instead queues
        // messages sent before the page has finished loading and delivers them once it has.
        evaluateJavascript("window.WebViewJavascriptBridge&&WebViewJavascriptBridge._call("
                + JSONObject.quote(handlerName) + "," + JSONObject.quote(data == null ? "" : data) + ","
                + JSONObject.quote(callId) + ");", null);
    }

    void injectBridge() {
        evaluateJavascript(BRIDGE_JS, null);
    }

    private void onPageMessage(String handlerName, String data, final String replyId) {
        BridgeHandler handler = handlers.get(handlerName);
        if (handler == null) {
            handler = defaultHandler;
        }
        if (handler == null) {
            return;
        }
        handler.handler(data, new CallBackFunction() {
            @Override
            public void onCallBack(final String reply) {
                if (replyId == null || replyId.isEmpty()) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        evaluateJavascript("WebViewJavascriptBridge._reply(" + JSONObject.quote(replyId) + ","
                                + JSONObject.quote(reply == null ? "" : reply) + ");", null);
                    }
                });
            }
        });
    }

    private void onPageReply(String callId, String data) {
        CallBackFunction callBack = pendingReplies.remove(callId);
        if (callBack != null) {
            callBack.onCallBack(data);
        }
    }

    /** What the page's script calls; it runs on a WebView thread, so the work goes to the main thread. */
    private class NativeSide {
        @JavascriptInterface
        public void send(final String handlerName, final String data, final String replyId) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onPageMessage(handlerName, data, replyId);
                }
            });
        }

        @JavascriptInterface
        public void reply(final String callId, final String data) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onPageReply(callId, data);
                }
            });
        }
    }
}
