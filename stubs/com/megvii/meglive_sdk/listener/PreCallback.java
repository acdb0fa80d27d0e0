// Stand-in for Megvii MegLive's PreCallback (com.megvii.meglive_sdk, not served here): the outcome of
// preparing a face-liveness check.
package com.megvii.meglive_sdk.listener;

public interface PreCallback {
    void onPreStart();

    void onPreFinish(String bizToken, int errorCode, String errorMessage);
}
