/*
 * Callbacks RechargePresenter uses to push results to the recharge screen. RechargePresenter also
 * casts the implementation to Activity before opening payment screens, so the implementation must
 * be an Activity.
 */
package ltd.zucp.happy.mine.recharge;

import java.util.List;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.data.BillInfoModel;
import ltd.zucp.happy.data.response.PayTypeResponse;

public interface RechargeView extends ActivityProvider {

    void onBillLoadFailed(int page);

    void onPaymentFailed();

    void onRechargeVerified();

    void onPaymentReturned();

    void showPayTypes(PayTypeResponse payTypeResponse);

    void showError(int code, String msg);

    void onOrderCreated();

    /**
     * page tells which page was requested.
     */
    void showBillList(List<BillInfoModel> dataList, int page);
}
