/*
 * Requests one page of system notices for a given sid cursor. It forwards the list to onSuccess
 * and, once the request finishes, the same sid to updatePageState.
 */
package ltd.zucp.happy.message.systemmessage;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.base.BaseActivityPresenter;
import ltd.zucp.happy.data.SystemNoticeModel;
import ltd.zucp.happy.data.request.NormalPageRequest;
import ltd.zucp.happy.data.response.Data;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpListCallback;

public class SystemMessagePresenter extends BaseActivityPresenter {

    private SystemMessageView view;

    public SystemMessagePresenter(SystemMessageView view) {
        this.view = view;
    }

    @Override
    protected void release() {
        // Each callback below checks isActivityActive before it calls view.
        view = null;
    }

    @Override
    public ActivityProvider getActivityProvider() {
        return view;
    }

    public void loadPage(long sid) {
        // Both callbacks capture sid, so the screen can tell a refresh reply (sid 0) from a
        // load-more reply.
        ApiClient.getApi().getSystemNoticeList(new NormalPageRequest(sid)).enqueue(new HttpListCallback<SystemNoticeModel>() {
            @Override
            protected void onFinish() {

                if (!isActivityActive()) return;
                view.updatePageState(sid);

            }

            @Override
            public void onData(Data<SystemNoticeModel> data) {
                if (!isActivityActive()) return;
                view.onSuccess(data.getList(), sid);
            }
        });


    }

}
