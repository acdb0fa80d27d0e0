/*
 * Callbacks the login screen exposes to its presenter for messages, loading, errors, a sent code
 * and both kinds of login success, plus activity access.
 */
package ltd.zucp.happy.mvp.login;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.data.response.LoginData;

/**
 * 登录界面视图接口
 */
public interface LoginView extends ActivityProvider {
    void showMessage(String message);

    void hideLoading();

    void onLoginSuccess(LoginData loginData);

    void onCodeLoginSuccess(LoginData loginData);

    void onError(String errorMessage);

    void onCodeSent(String phone);
}
