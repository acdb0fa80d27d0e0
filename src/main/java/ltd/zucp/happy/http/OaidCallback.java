package ltd.zucp.happy.http;

import android.util.Log;

import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.log.HappyLog;

/**
 * Only logs the outcome of adding the oaid. Nothing is retried or passed back to the caller.
 */
class OaidCallback extends HttpCallback<HttpResponse<Empty>> {
    final DeviceIdHelper.OaidCaller caller;

    OaidCallback(DeviceIdHelper.OaidCaller caller) {
        this.caller = caller;
    }

    @Override
    public void onSuccess(HttpResponse<Empty> response) {
        if (response.isSuccess()) {
            HappyLog.logInfoTag(caller.owner.TAG, "add oaid success");
        } else {
            HappyLog.logInfoTag(caller.owner.TAG, "add oaid failed:" + response.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e(caller.owner.TAG, "add oaid failed:" + e.getMessage());
    }
}
