// Stand-in for Megvii MegLive's DetectCallback (com.megvii.meglive_sdk, not served here): the outcome
// of a face-liveness check.
package com.megvii.meglive_sdk.listener;

public interface DetectCallback {
    void onDetectFinish(String bizToken, int errorCode, String errorMessage, String data);
}
