// Stand-in for JsBridge's DefaultHandler (com.github.lzyzsd.jsbridge, not served here): takes the
// page's messages that name no registered handler; it answers with an empty reply.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("");
        }
    }
}
