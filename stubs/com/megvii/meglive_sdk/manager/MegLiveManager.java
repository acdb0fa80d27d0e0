// Stand-in for Megvii MegLive's MegLiveManager (com.megvii.meglive_sdk, not served here): face
// liveness. There is no camera or liveness service here: preparing reports onPreStart and then a
// failure code (never the success code 1000), and a detection reports a failure too.
package com.megvii.meglive_sdk.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;

public class MegLiveManager {
    private static final int NOT_AVAILABLE = -1;
    private static final MegLiveManager INSTANCE = new MegLiveManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String bizToken;
    private int verticalDetectionType;

    public static MegLiveManager getInstance() {
        return INSTANCE;
    }

    public void preDetect(Context context, final String bizToken, String language, String host, final PreCallback callback) {
        this.bizToken = bizToken;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onPreStart();
                callback.onPreFinish(bizToken, NOT_AVAILABLE, "face liveness is not available");
            }
        });
    }

    public void setVerticalDetectionType(int type) {
        verticalDetectionType = type;
    }

    public void startDetect(final DetectCallback callback) {
        final String token = bizToken;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onDetectFinish(token, NOT_AVAILABLE, "face liveness is not available", null);
            }
        });
    }
}
