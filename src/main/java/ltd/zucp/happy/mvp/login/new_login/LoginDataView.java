/*
 * View callbacks that either open the registration page or receive the loaded user's LoginData.
 */
package ltd.zucp.happy.mvp.login.new_login;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.data.response.LoginData;

public interface LoginDataView extends ActivityProvider {
    void showRegisterPage();

    void onUserLoaded(LoginData loginData);
}
