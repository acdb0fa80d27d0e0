/*
 * Turns Retrofit's Callback into two hooks: onSuccess gets the body of a 200 response with a
 * non-null body, and onError gets every other outcome, including rejected responses, which are
 * wrapped in an IllegalStateException.
 */
package ltd.zucp.happy.http

import android.util.Log
import ltd.zucp.happy.BuildFlags
import ltd.zucp.happy.log.HappyLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class HttpCallback<DATA> : Callback<DATA> {
    override fun onFailure(call: Call<DATA>, throwable: Throwable) {
        onError(throwable)
        if (BuildFlags.LOG_ENABLED) {
            HappyLog.logDebugTag(
                "HappyRequest",
                "Request url: " + call.request().url() + "  Response error: "
            )
        }
        // Logged whether or not LOG_ENABLED is set.
        Log.e("HappyRequest", "request failed", throwable)
    }

    abstract fun onError(throwable: Throwable)

    override fun onResponse(call: Call<DATA>, response: Response<DATA>) {
        if (BuildFlags.LOG_ENABLED) {
            HappyLog.logDebugTag(
                "HappyRequest",
                "Request url: " + call.request().url() + " \n Request:" + call.request()
                    .body() + "\nResponse: " + response.body() + "ppp"
            )
        }
        // Any other status, even 201 or 204, and a 200 with a null body fall through to onFailure
        // below.
        if (response.code() == 200) {
            response.body()?.apply {
                onSuccess(this)
                return
            }
        }
        onFailure(call, IllegalStateException("Invalid response: $response"))
    }

    abstract fun onSuccess(data: DATA)
}
