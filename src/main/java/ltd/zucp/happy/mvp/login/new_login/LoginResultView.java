package ltd.zucp.happy.mvp.login.new_login;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.data.response.LoginData;

/**
 * Receives login outcomes, with separate error channels for phone, password and code fields.
 */
public interface LoginResultView extends ActivityProvider {

    void showLoginResult(LoginData data);

    void onLoginFinished();

    void showPhoneError(String str);

    void showPasswordError(String str);

    void showToast(String str);

    void showCodeError(String str);
}
