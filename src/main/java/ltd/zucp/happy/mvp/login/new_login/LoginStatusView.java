package ltd.zucp.happy.mvp.login.new_login;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.data.response.LoginData;

/**
 * Reports a login result or an error message, and whether the login code was sent.
 */
public interface LoginStatusView extends ActivityProvider {
    void onLoginSuccess(LoginData loginData);

    void onCodeSent();

    void showError(String msg);

    void onCodeSendFailed();
}
