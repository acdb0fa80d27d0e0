/*
 * Links Weibo, WeChat and QQ accounts to the signed-in account, and lists or removes existing
 * links. Each bind method asks ThirdPartyLoginHelper to authorize with the platform. On
 * completion, the returned request is tagged with a source string and sent to the bind endpoint,
 * and the server's answer goes to the view. The view reference is shared by all async callbacks
 * and cleared in release(), so each network callback checks isActivityActive() before it touches
 * the view.
 */
package ltd.zucp.happy.mine.setting.thirdpartybind;

import android.app.Activity;

import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.base.BaseActivityPresenter;
import ltd.zucp.happy.data.request.ThirdPartyLoginRequest;
import ltd.zucp.happy.data.request.ThirdPartyUnbindRequest;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.data.response.HttpListResponse;
import ltd.zucp.happy.data.response.ThirdBindInfoResponse;
import ltd.zucp.happy.helper.ThirdPartyLoginCallback;
import ltd.zucp.happy.helper.ThirdPartyLoginHelper;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback;
import ltd.zucp.happy.http.HttpCallback2;

public class ThirdPartyBindPresenter
      extends BaseActivityPresenter
      implements ThirdAccountPresenterContract {

  /**
   * Set in the constructor and nulled by release(). Async callbacks read it only after
   * isActivityActive() returns true.
   */
  private ThirdAccountBindView view;

  public ThirdPartyBindPresenter(ThirdAccountBindView view) {
    this.view = view;
  }

  @Override
  protected void release() {
    // After this the presenter no longer holds the screen. Responses that arrive later are
    // filtered out by the isActivityActive() checks in each callback.
    this.view = null;
  }

  @Override
  public ActivityProvider getActivityProvider() {
    // The view itself serves as the ActivityProvider, so any ThirdAccountBindView must also be
    // one.
    return view;
  }

  /**
   * Starts Weibo authorization. Only onComplete leads to a server call; error and cancel just show
   * a toast and send nothing.
   */
  public void bindSina(Activity activity) {
    ThirdPartyLoginHelper.authorize(activity, SHARE_MEDIA.SINA, new ThirdPartyLoginCallback() {
      @Override
      public void onStart(SHARE_MEDIA platform) {

      }

      @Override
      public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> info,
            ThirdPartyLoginRequest profile) {
        // The source string tells the bind endpoint which platform the profile came from. Each
        // bind method sets its own value ("weibo", "wechat", "qq") before calling bindThirdParty.
        profile.setSource("weibo");
        bindThirdParty(profile);
      }

      @Override
      public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        ToastUtils.showShort("授权失败");
      }

      @Override
      public void onCancel(SHARE_MEDIA platform, int action) {
        ToastUtils.showShort("授权取消");
      }
    });
  }

  public void bindWechat(Activity activity) {

    if(!ThirdPartyLoginHelper.isWeixinInstalled(activity)){
      ToastUtils.showShort("请先安装微信");

    }
    ThirdPartyLoginHelper.authorize(activity, SHARE_MEDIA.WEIXIN, new ThirdPartyLoginCallback() {
      @Override
      public void onStart(SHARE_MEDIA platform) {

      }

      @Override
      public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> info,
            ThirdPartyLoginRequest profile) {
        profile.setSource("wechat");
        bindThirdParty(profile);
      }

      @Override
      public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        ToastUtils.showShort("授权失败");
      }

      @Override
      public void onCancel(SHARE_MEDIA platform, int action) {
        ToastUtils.showShort("授权取消");
      }
    });
  }

  public void bindQq(Activity activity) {
    if(!ThirdPartyLoginHelper.isQqInstalled(activity)){
      ToastUtils.showShort("请先安装QQ");

    }
    ThirdPartyLoginHelper.authorize(activity, SHARE_MEDIA.QQ, new ThirdPartyLoginCallback() {
      @Override
      public void onStart(SHARE_MEDIA platform) {

      }

      @Override
      public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> info,
            ThirdPartyLoginRequest profile) {
        profile.setSource("qq");
        bindThirdParty(profile);
      }

      @Override
      public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        ToastUtils.showShort("授权失败");
      }

      @Override
      public void onCancel(SHARE_MEDIA platform, int action) {
        ToastUtils.showShort("授权取消");
      }
    });
  }

  /**
   * Fetches the existing links. A successful response hands its list to the view, while a failed
   * call or an unsuccessful response only hides the loading indicator.
   */
  public void loadBindInfo() {
    ApiClient.getApi().getMineThirdBindInfo(new Empty()).enqueue(new HttpCallback<HttpListResponse<ThirdBindInfoResponse>>() {
      @Override
      public void onError(Throwable t) {
        if (isActivityActive()) {
          view.hideLoading();
        }
      }

      @Override
      public void onSuccess(HttpListResponse<ThirdBindInfoResponse> data) {
        // Returns early once the screen is gone, since view may already be null after release().
        if (!isActivityActive()) {
          return;
        }
        if (data.isSuccess()) {
          view.onThirdInfoLoaded(data.getData().getList());
        } else {
          view.hideLoading();
        }
      }
    });
  }

  /**
   * Sends an authorized, source-tagged profile to the server. onFinish hides the loading
   * indicator, and onData passes the server's record of the new link to the view.
   */
  private void bindThirdParty(ThirdPartyLoginRequest profile) {
    ApiClient.getApi().bindThirdBindInfo(profile).enqueue(new HttpCallback2<ThirdBindInfoResponse>() {
      @Override
      protected void onFinish() {
        if (isActivityActive()) {
          view.hideLoading();
        }
      }

      @Override
      public void onData(ThirdBindInfoResponse profile) {
        if (isActivityActive()) {
          view.onBindSuccess(profile);
        }
      }
    });
  }

  /**
   * Removes the link with the given id and, on data, reports that same id back to the view through
   * onUnbindSuccess.
   */
  public void unbindThirdParty(String id) {
    ApiClient.getApi().unbindThirdBindInfo(new ThirdPartyUnbindRequest(id)).enqueue(new HttpCallback2<Empty>() {
      @Override
      protected void onFinish() {
        if (isActivityActive()) {
          view.onUnbindFailed();
        }
      }

      @Override
      public void onData(Empty data) {
        if (isActivityActive()) {
          view.onUnbindSuccess(id);
        }
      }
    });
  }
}
