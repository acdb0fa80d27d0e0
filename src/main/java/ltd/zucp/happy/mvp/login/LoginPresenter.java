/*
 * Declares the login presenter's two actions, asking for a code and logging in with a password, on
 * top of lifecycle callbacks.
 */
package ltd.zucp.happy.mvp.login;

import ltd.zucp.happy.base.LifecycleListener;

/**
 * 登录界面的表现层接口
 */
public interface LoginPresenter extends LifecycleListener {

    void submitPhoneForCode(String phone);

    void loginWithPassword(String phone, String password);
}
