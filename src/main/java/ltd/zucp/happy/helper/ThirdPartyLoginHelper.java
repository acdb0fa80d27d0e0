/*
 * Runs third-party login through the Umeng share SDK. authorize first deletes any existing
 * authorization for the platform, then enables authorization on user-info requests, then calls
 * getPlatformInfo, forwarding each listener event to a ThirdPartyLoginCallback. On completion it
 * copies four token fields from the result map into a ThirdPartyLoginRequest, passes that to the
 * caller, and then deletes the authorization again so the next login starts fresh. Two helpers
 * report whether WeChat or QQ is installed, so callers can check before starting authorize.
 */
package ltd.zucp.happy.helper;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import ltd.zucp.happy.data.request.ThirdPartyLoginRequest;

public class ThirdPartyLoginHelper {

    /**
     * 先解除旧授权，再通过友盟授权并获取用户信息
     */
    public static void authorize(Activity activity,SHARE_MEDIA type,ThirdPartyLoginCallback callback) {
        //1、解除授权
        UMShareAPI.get(activity).deleteOauth(activity, type, null);
        //2、设置为 true 获取用户信息
        UMShareAPI api = UMShareAPI.get(activity);
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        api.setShareConfig(config);
        //3、进行授权登录
        api.getPlatformInfo(activity, type,
                new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        Log.e("UMShareAPI", "onStart") ;
                        callback.onStart(share_media);
                    }

                    /**
                     * 授权完成后的回调
                     */
                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                        Log.e("UMShareAPI", map.keySet().toString()) ;
                        // Map.get returns null for absent keys, so a platform that omits one of
                        // these yields a request with null in that field rather than an error.
                        String accessToken = map.get("access_token");
                        String refreshToken = map.get("refresh_token");
                        String openid = map.get("openid");
                        String unionid = map.get("unionid");
                        ThirdPartyLoginRequest loginRequest = new ThirdPartyLoginRequest();
                        loginRequest.setAccessToken(accessToken);
                        loginRequest.setRefreshToken(refreshToken);
                        loginRequest.setOpenid(openid);
                        loginRequest.setUnionid(unionid);
                        // The caller receives the tokens before deleteOauth runs, while the
                        // authorization still exists.
                        callback.onComplete(share_media, action, map, loginRequest);
                        // 结束当前授权
                        UMShareAPI.get(activity).deleteOauth(activity, share_media, null);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
                        Log.e("UMShareAPI", "onError", throwable);
                        callback.onError(share_media, action, throwable);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int action) {
                        Log.e("UMShareAPI", "onCancel");
                        callback.onCancel(share_media, action);
                    }
                });
    }

    /**
     * 微信是否安装
     */
    public static boolean isWeixinInstalled(Activity activity) {
        // Asks the Umeng share SDK whether the WeChat client is installed on this device.
        return UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN);
    }


    /**
     * qq是否安装
     */
    public static boolean isQqInstalled(Activity activity) {
        return UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ);
    }

}
