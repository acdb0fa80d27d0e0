package ltd.zucp.happy.mvp.login.new_login;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.data.response.LoginData;

/**
 * Reports a login result, an error message or cancellation, and hides loading.
 */
public interface LoginStatusView extends ActivityProvider {
    void onLoginSuccess(LoginData loginData);

    void hideLoadingDialog();

    void showError(String msg);

    void onCancel();
}
