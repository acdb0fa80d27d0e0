package ltd.zucp.happy.mvp.login.new_login;

import ltd.zucp.happy.base.ActivityProvider;

/**
 * Find-password results layered on ActivityProvider: the code was sent or not, and the password
 * was reset or not.
 */
public interface LoginPageActions extends ActivityProvider {
    void onResetPasswordFailed();

    void onCodeSent();

    void onCodeSendFailed();

    void onPasswordReset();
}
