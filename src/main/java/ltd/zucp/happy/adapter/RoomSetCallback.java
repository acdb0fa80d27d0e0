/*
 * Handles the reply to a room-setting HTTP request: a successful response shows a confirmation
 * toast and closes the hosting activity, a failed response toasts the server's message, and a
 * transport error is only logged.
 */
package ltd.zucp.happy.adapter;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;

import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.data.response.RoomSetResponse;
import ltd.zucp.happy.http.HttpCallback;
import ltd.zucp.happy.log.HappyLog;

class RoomSetCallback extends HttpCallback<HttpResponse<RoomSetResponse>> {

    final Context context;

    /**
     * The context must be an Activity, because onSuccess casts it to one.
     */
    RoomSetCallback(RoomBgImageAdapter.ImageHolder holder, Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(HttpResponse<RoomSetResponse> data) {
        // Skips all UI work once the activity is closing, so no toast or second finish follows a
        // screen the user has already left.
        if (((Activity) context).isFinishing()) {
            return;
        }
        if (data.isSuccess()) {
            ToastUtils.showShort("设置成功!");
            ((Activity) context).finish();
        } else {
            ToastUtils.showShort(data.getMsg());
        }
    }

    @Override
    public void onError(Throwable throwable) {
        HappyLog.logInfoTag("roomSet", "roomSet failed:" + throwable.getMessage());
    }
}
