/*
 * An HTTP callback for a response with an empty body. It takes a CpIconDetailDialog but keeps
 * nothing from it, and both its success and error handlers do nothing.
 */
package ltd.zucp.happy.chatroom.dialog;

import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.http.HttpCallback;

 class CpIconDetailCallback extends HttpCallback<HttpResponse<Empty>> {

     CpIconDetailCallback(CpIconDetailDialog tntDialog) {
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onSuccess(HttpResponse<Empty> httpResponse) {

    }


}
