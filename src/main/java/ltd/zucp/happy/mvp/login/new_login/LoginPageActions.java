package ltd.zucp.happy.mvp.login.new_login;

import ltd.zucp.happy.base.ActivityProvider;

/**
 * Page-level login actions layered on ActivityProvider: the loading indicator, session clearing
 * and guest login.
 */
public interface LoginPageActions extends ActivityProvider {
    void showLoading();

    void hideLoading();

    void clearSession();

    void onGuestLogin();
}
