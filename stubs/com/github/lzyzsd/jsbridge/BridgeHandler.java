// Stand-in for JsBridge's BridgeHandler (com.github.lzyzsd.jsbridge, not served here): handles a
// message the page sends to a named handler, and may reply through the function.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
