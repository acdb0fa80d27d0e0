/*
 * View callbacks for a login-code flow: it receives loaded LoginData, or a message string to
 * display.
 */
package ltd.zucp.happy.mvp.login.new_login;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.data.response.LoginData;

public interface LoginCodeView extends ActivityProvider {
    void onDataLoaded(LoginData loginData);

    void showMessage(String msg);
}
