/*
 * Carries the certification screen's three network steps: loading the stored certification,
 * requesting a biz token for a name and ID, and submitting the face-detection result through
 * UserManager. Each callback checks isActivityActive() before touching the view. release() drops
 * the view reference, so results that arrive after that are not delivered to the screen.
 */
package ltd.zucp.happy.mine.setting.certification;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.base.BaseActivityPresenter;
import ltd.zucp.happy.data.request.GetCertBizTokenRequest;
import ltd.zucp.happy.data.request.UserVerifyCertRequest;
import ltd.zucp.happy.data.response.CertificationResponse;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.data.response.GetCertBizTokenResponse;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.helper.ActionCallback;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;

public class UserCertificationPresenter extends BaseActivityPresenter implements CertificationPresenter {

    /**
     * Nulled by release(), and each use of it sits behind an isActivityActive() check.
     */
    private CertificationView view;

    public UserCertificationPresenter(CertificationView view) {
        this.view = view;
    }

    @Override
    public ActivityProvider getActivityProvider() {
        return view;
    }

    @Override
    protected void release() {
        view = null;
    }

    public void requestBizToken(String name, String idNo) {
        // On success only the token string reaches the view. On error the base showMessage
        // handling runs first, then showError displays the server's message and unlocks the
        // inputs.
        ApiClient.getApi().getCertBizToken(new GetCertBizTokenRequest(name, idNo)).enqueue(new HttpCallback2<GetCertBizTokenResponse>() {
            @Override
            public void onData(GetCertBizTokenResponse data) {
                if (isActivityActive()) {
                    view.onBizTokenReceived(data.getBizToken());
                }
            }

            @Override
            public void showMessage(HttpResponse<GetCertBizTokenResponse> response) {
                super.showMessage(response);
                if (isActivityActive()){
                    view.showError(response.getMsg());
                }
            }

            // Nothing extra runs when this call completes.
            @Override
            protected void onFinish() {

            }
        });
    }

    public void verifyCert(String idNo, String deskew, String deskewToken) {
        // The constructor order is token, detection data, ID, which is the reverse of this
        // method's parameter order.
        UserVerifyCertRequest request = new UserVerifyCertRequest(deskewToken, deskew, idNo);
        // Success maps to onVerifySuccess and failure maps to onFaceVerifyFailed.
        UserManager.getInstance().verifyCert(request, new ActionCallback() {
            @Override
            public void onSuccess() {
                if (isActivityActive()) {
                    view.onVerifySuccess();
                }
            }

            @Override
            public void onFailure() {
                if (isActivityActive()) {
                    view.onFaceVerifyFailed();
                }
            }
        });
    }

    public void loadCertInfo() {
        // onFinish is wired to onCertInfoLoadFailed and onData to onCertInfoLoaded.
        ApiClient.getApi().getUserCertification(new Empty()).enqueue(new HttpCallback2<CertificationResponse>() {
            @Override
            protected void onFinish() {
                if (isActivityActive()) {
                    view.onCertInfoLoadFailed();
                }
            }

            @Override
            public void onData(CertificationResponse data) {
                if (isActivityActive()) {
                    view.onCertInfoLoaded(data);
                }
            }
        });
    }


}
