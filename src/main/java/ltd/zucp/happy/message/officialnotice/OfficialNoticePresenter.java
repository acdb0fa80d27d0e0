/*
 * Requests one page of official notices by page number and forwards the results to the view. The
 * list goes to showNotices, and when the request finishes, the page number goes to onLoadError.
 */
package ltd.zucp.happy.message.officialnotice;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.base.BaseActivityPresenter;
import ltd.zucp.happy.data.OfficeNoticeModel;
import ltd.zucp.happy.data.request.NormalPageRequest;
import ltd.zucp.happy.data.response.Data;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpListCallback;

public class OfficialNoticePresenter extends BaseActivityPresenter {

    private OfficialNoticeView view;

    public OfficialNoticePresenter(OfficialNoticeView view) {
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

    public void loadPage(int pageNo) {
        // The request is enqueued asynchronously; both callbacks capture pageNo, so each reply is
        // tagged with the page it asked for.
        ApiClient.getApi()
                .getOfficeList(new NormalPageRequest(pageNo)).enqueue(new HttpListCallback<OfficeNoticeModel>() {
            @Override
            protected void onFinish() {
                if (!isActivityActive()) return;
                view.onLoadError(pageNo);
            }

            @Override
            public void onData(Data<OfficeNoticeModel> data) {
                if (!isActivityActive()) return;
                view.showNotices(data.getList(), pageNo);
            }
        });
    }

}
