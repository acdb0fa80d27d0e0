/*
 * Applies the same success and failure routing as HttpCallback2, but to HttpListResponse, whose
 * payload is a Data<T> page handed to onData.
 */
package ltd.zucp.happy.http;

import com.blankj.utilcode.util.ToastUtils;

import ltd.zucp.happy.data.response.Data;
import ltd.zucp.happy.data.response.HttpListResponse;

public abstract class HttpListCallback<T> extends HttpCallback<HttpListResponse<T>>
{
    @Override
    public void onSuccess (HttpListResponse<T> response)
    {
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

    public abstract void onData (Data<T> listData);

    /**
     * Unlike HttpCallback2, no code is logged, and the toast decision receives the response's data
     * rather than the whole response.
     */
    public void showMessage (HttpListResponse<T> response)
    {
        if (shouldShowMessage(response.getData())) {
            ToastUtils.showShort(response.getMsg());
        }
    }

    public boolean shouldShowMessage (Data<T> listData)
    {
        return true;
    }
}
