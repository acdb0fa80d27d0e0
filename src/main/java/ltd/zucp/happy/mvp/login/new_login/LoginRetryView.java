package ltd.zucp.happy.mvp.login.new_login;

import ltd.zucp.happy.base.ActivityProvider;

/**
 * Tells a retry flow whether its request succeeded (onCodeSent) or failed (onCodeSendFailed).
 */
public interface LoginRetryView extends ActivityProvider {
    void onCodeSendFailed();

    void onCodeSent();
}
