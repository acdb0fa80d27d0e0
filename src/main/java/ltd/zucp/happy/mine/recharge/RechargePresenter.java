/*
 * Drives the recharge screen: it loads pay types and bill pages, creates a payment order on the
 * server and hands the returned parameters to WeChat Pay, Alipay or a payment web view. Every
 * callback checks isActivityActive before touching view, since release sets view to null. Alipay
 * results come back from the pay task directly and other results arrive as FlagEvent2 on EventBus;
 * both end in successRunnable or failureRunnable on the main thread. The constructor registers on
 * EventBus, so release must run to unregister the presenter.
 */
package ltd.zucp.happy.mine.recharge;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import ltd.zucp.happy.event.FlagEvent2;
import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.base.BaseActivityPresenter;
import ltd.zucp.happy.data.BillInfoModel;
import ltd.zucp.happy.data.request.BillRequest;
import ltd.zucp.happy.data.request.PayInfoRequest;
import ltd.zucp.happy.data.response.Data;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.data.response.PayInfoResponse;
import ltd.zucp.happy.data.response.PayTypeResponse;
import ltd.zucp.happy.helper.ActionCallback;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.http.HttpListCallback;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.ThreadUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargePresenter extends BaseActivityPresenter {

    /**
     * Set in the constructor and cleared by release; the implementation is also cast to Activity
     * for the payment SDKs and the web view, so it has to be an Activity.
     */
    private RechargeView view;
    /**
     * Set true just before a payment URL is opened; while true, a success result skips
     * onPaymentReturned but still verifies the recharge.
     */
    private boolean urlPaymentPending = false;

    public RechargePresenter(RechargeView rechargeView) {
        view = rechargeView;
        EventBus.getDefault().register(this);
    }

    public void loadPayTypes() {
        ApiClient.getApi().getPayType(new Empty()).enqueue(new HttpCallback<HttpResponse<PayTypeResponse>>() {
            @Override
            public void onSuccess(HttpResponse<PayTypeResponse> response) {
                // A non-success response and a network error both call showPayTypes with null, so
                // the view has a single path for having no pay types.
                if (response.isSuccess()) {
                    if (isActivityActive()) {
                        view.showPayTypes(response.getData());
                    }
                } else {
                    if (isActivityActive()) {
                        view.showPayTypes(null);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (isActivityActive()) {
                    view.showPayTypes(null);
                }
            }
        });
    }

    /**
     * Posted to the main handler for every success result. Example: after an Alipay payment with
     * no URL payment opened, it calls onPaymentReturned and then verifyRecharge; once a URL
     * payment has been opened, only verifyRecharge runs.
     */
    private Runnable successRunnable = new Runnable() {
        @Override
        public void run() {
            if (isActivityActive()) {
                if (!urlPaymentPending) {
                    view.onPaymentReturned();
                    urlPaymentPending = false;
                }
                verifyRecharge();
            }
        }
    };

    private Runnable failureRunnable = new Runnable() {
        @Override
        public void run() {
            if (isActivityActive()) {
                view.onPaymentFailed();
            }
        }
    };

    /**
     * Runs on an EventBus background thread, so each result is posted to the main handler before
     * the runnables touch the view.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onReceiveMessage(FlagEvent2 event) {
        if (event.getFlag()) {
            //支付成功
            ThreadUtils.getMainHandler().post(successRunnable);
        } else {
            //支付失败
            ThreadUtils.getMainHandler().post(failureRunnable);
        }
    }

    @Override
    protected void release() {
        view = null;
        // The isRegistered check lets release run more than once without a second unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Reloads the money info through UserManager and tells the view only on success; a failure is
     * ignored and the view gets no callback.
     */
    public void verifyRecharge() {
        UserManager.getInstance().loadMoneyInfo(new ActionCallback() {
            @Override
            public void onSuccess() {
                if (isActivityActive()) {
                    view.onRechargeVerified();
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    @Override
    public ActivityProvider getActivityProvider() {
        return view;
    }

    /**
     * page goes back unchanged in both view callbacks, so the screen can match a result to its
     * page.
     */
    public void loadDiBillList(int page) {
        long userId = UserManager.getInstance().getUserId();
        BillRequest billRequest = new BillRequest(userId, page);
        ApiClient.getApi().getDiBillList(billRequest).enqueue(new HttpListCallback<BillInfoModel>() {

            @Override
            protected void onFinish() {
                if (isActivityActive()) {
                    view.onBillLoadFailed(page);
                }
            }

            @Override
            public void onData(Data<BillInfoModel> data) {

                if (isActivityActive()) {
                    view.showBillList(data.getList(), page);
                }
            }
        });
    }

    /**
     * Same flow as loadDiBillList but against getHiBillList; page is passed back unchanged to
     * onBillLoadFailed and showBillList.
     */
    public void loadHiBillList(int page) {
        long userId = UserManager.getInstance().getUserId();
        ApiClient.getApi().getHiBillList(new BillRequest(userId, page)).enqueue(new HttpListCallback<BillInfoModel>() {

            @Override
            protected void onFinish() {
                if (isActivityActive()) {
                    view.onBillLoadFailed(page);
                }
            }

            @Override
            public void onData(Data<BillInfoModel> data) {
                if (isActivityActive()) {
                    view.showBillList(data.getList(), page);
                }
            }
        });
    }

    /**
     * payment picks the branch in handlePayInfo: 1 means WeChat Pay, and any other value uses the
     * pay URL or the Alipay parameters in the response. currencyValue is sent as the order count.
     */
    public void createOrder(int currencyValue, final int payment) {
        long userId = UserManager.getInstance().getUserId();
        PayInfoRequest payInfoRequest = new PayInfoRequest();
        payInfoRequest.setUserId(userId);
        payInfoRequest.setCount(currencyValue);
        payInfoRequest.setPayment(payment);
        ApiClient.getApi().getPayInfo(payInfoRequest).enqueue(new HttpCallback2<PayInfoResponse>() {
            @Override
            public void onData(PayInfoResponse payInfoResponse) {

                // onOrderCreated fires before payment starts; handlePayInfo runs even if the
                // screen is gone, but each of its branches checks isActivityActive again before
                // using view.
                if (isActivityActive()) {
                    view.onOrderCreated();
                }
                handlePayInfo(payment, payInfoResponse);
            }

            @Override
            public void showMessage(HttpResponse<PayInfoResponse> response) {
                super.showMessage(response);
                if (isActivityActive()) {
                    view.showError(response.getCode(), response.getMsg());
                }
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    /**
     * For payType 1 the WeChat parameters are required; for any other type a non-empty payUrl wins
     * over payParam. Example: payType 2 with both payUrl and payParam set opens the web view and
     * never starts Alipay. A missing parameter set shows error code 1.
     */
    private void handlePayInfo(int payType, PayInfoResponse payInfoResponse) {
        if (payType == 1) {
            if (payInfoResponse.getWxPayParam() == null) {
                if (isActivityActive()) {
                    view.showError(1, "订单信息错误");
                }
            } else {
                //微信支付
                startWechatPay(payInfoResponse.getWxPayParam());
            }
        } else {
            if (!TextUtils.isEmpty(payInfoResponse.getPayUrl())) {
                //url支付
                if (isActivityActive()) {
                    // Set before navigation so a success event arriving while or after the web
                    // view is shown skips onPaymentReturned.
                    urlPaymentPending = true;
                    IntentNavigator.openPayWebView((Activity) view, payInfoResponse.getPayUrl(), "充值", true, true);
                }
            } else {
                if (payInfoResponse.getPayParam() == null) {
                    if (isActivityActive()) {
                        view.showError(1, "订单信息错误");
                    }
                } else {
                    //支付宝支付
                    startAlipay(payInfoResponse.getPayParam());
                }
            }
        }
    }

    private void startAlipay(final String payParam) {
        // payV2 blocks until Alipay returns, so it runs on a worker thread and posts the outcome
        // back to the main handler.
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                /**
                 * 原生支付宝支付
                 */
                try {
                    if (isActivityActive()) {
                        PayTask alipay = new PayTask((Activity) view);
                        Map<String, String> result = alipay.payV2(payParam, true);
                        HappyLog.logInfoTag("msp", result.toString());
                        PayResult payResult = new PayResult(result);
                        String resultStatus = payResult.getResultStatus();
                        // Only status "9000" counts as success; any other status posts
                        // failureRunnable. If the screen is gone or an exception is thrown,
                        // nothing is posted at all.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            ThreadUtils.getMainHandler().post(successRunnable);
                        } else {
                            ThreadUtils.getMainHandler().post(failureRunnable);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void startWechatPay(PayInfoResponse.WxInfo wxPayParam) {
        if (isActivityActive()) {
            // Every PayReq field except extData comes from the server's WxInfo, and the app id is
            // registered with the API before sendReq; extData is the fixed string "app data".
            IWXAPI api = WXAPIFactory.createWXAPI((Activity) view, wxPayParam.getAppid());
            api.registerApp(wxPayParam.getAppid());
            PayReq payReq = new PayReq();
            payReq.appId = wxPayParam.getAppid();
            payReq.partnerId = wxPayParam.getPartnerid();
            payReq.prepayId = wxPayParam.getPrepayid();
            payReq.nonceStr = wxPayParam.getNoncestr();
            payReq.timeStamp = wxPayParam.getTimestamp();
            payReq.packageValue = wxPayParam.getPackage();
            payReq.sign = wxPayParam.getSign();
            payReq.extData = "app data";
            api.sendReq(payReq);
        }
    }
}
