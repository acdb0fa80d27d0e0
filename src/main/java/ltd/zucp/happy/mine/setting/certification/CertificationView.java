/*
 * Callbacks the certification presenter uses to report the biz token, verification results,
 * certification-info results and a generic error message back to the screen.
 */
package ltd.zucp.happy.mine.setting.certification;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.data.response.CertificationResponse;

public interface CertificationView extends ActivityProvider {

    void onBizTokenReceived(String bizToken);

    void onVerifySuccess();

    void onCertInfoLoadFailed();

    void showError(String message);

    void onFaceVerifyFailed();

    void onCertInfoLoaded(CertificationResponse response);
}
