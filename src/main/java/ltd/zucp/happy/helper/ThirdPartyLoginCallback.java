/*
 * Declares the callbacks a third-party login flow reports through for a given platform: when it
 * starts, and when it completes with returned key-value data and a built request, fails or is
 * cancelled.
 */
package ltd.zucp.happy.helper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import ltd.zucp.happy.data.request.ThirdPartyLoginRequest;

public interface ThirdPartyLoginCallback {

    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data, ThirdPartyLoginRequest req);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
