package ltd.zucp.happy.mvp.login.new_login;

import ltd.zucp.happy.base.ActivityProvider;

/**
 * Lets a retry flow show and hide its loading dialog.
 */
public interface LoginRetryView extends ActivityProvider {
    void hideLoadingDialog();

    void showLoadingDialog();
}
