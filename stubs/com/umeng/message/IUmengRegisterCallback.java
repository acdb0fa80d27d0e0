// Stands in for the Umeng push SDK (com.umeng.message), which can't run here: the callback
// the app passes to PushAgent.register.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
