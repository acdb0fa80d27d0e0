/*
 * Logs the outcome of the add-oaid request under the owning DeviceIdHelper's TAG; nothing is
 * retried or changed afterwards.
 */
package ltd.zucp.happy.http;

import android.util.Log;

import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.log.HappyLog;

class OaidCallback extends HttpCallback<HttpResponse<Empty>> {
    final DeviceIdHelper owner;

    OaidCallback(DeviceIdHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(HttpResponse<Empty> response) {
        // onSuccess covers any delivered reply; isSuccess tells the server's own success apart
        // from a failure, whose message is logged.
        if (response.isSuccess()) {
            HappyLog.logInfoTag(owner.TAG, "add oaid success");
        } else {
            HappyLog.logInfoTag(owner.TAG, "add oaid failed:" + response.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e(owner.TAG, "add oaid failed:" + e.getMessage());
    }
}
