/*
 * Adapts HttpCallback for bodies wrapped in HttpResponse. A success flag in the body sends the
 * payload to onData, while a failure flag or a transport error ends in onFinish.
 */
package ltd.zucp.happy.http;

import com.blankj.utilcode.util.ToastUtils;

import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.log.HappyLog;

public abstract class HttpCallback2<T> extends HttpCallback<HttpResponse<T>>
{

    @Override
    public void onSuccess (HttpResponse<T> response)
    {
        // onFinish is not called on this path, so onData implementations must handle completion
        // themselves.
        if (response.isSuccess()) {
            onData(response.getData());
        } else {
            showMessage(response);
            onFinish();
        }
    }

    @Override
    public void onError (Throwable e)
    {
        onFinish();
    }

    protected abstract void onFinish ();

    public abstract void onData (T data);

    /**
     * Logs the response code, then shows the server message as a toast unless a subclass overrides
     * shouldShowMessage to return false.
     */
    public void showMessage (HttpResponse<T> response)
    {
        HappyLog.logError("code : " + response.getCode());
        if (shouldShowMessage(response)) {
            ToastUtils.showShort(response.getMsg());
        }
    }

    public boolean shouldShowMessage (HttpResponse<T> response)
    {
        return true;
    }
}
