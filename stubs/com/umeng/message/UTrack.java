// Stands in for the Umeng push SDK (com.umeng.message), which can't run here: holds the
// callback type the app passes to the alias calls.
package com.umeng.message;

public class UTrack {
    public interface ICallBack {
        void onMessage(boolean success, String message);
    }
}
