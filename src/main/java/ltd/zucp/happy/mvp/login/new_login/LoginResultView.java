/*
 * View callbacks for a login form: they deliver the LoginData result, signal that login finished,
 * and show an error for the phone, password or code field, or a general toast.
 */
package ltd.zucp.happy.mvp.login.new_login;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.data.response.LoginData;

public interface LoginResultView extends ActivityProvider {

    void showLoginResult(LoginData data);

    void onLoginFinished();

    void showPhoneError(String tips);

    void showPasswordError(String tips);

    void showToast(String tips);

    void showCodeError(String tips);
}
