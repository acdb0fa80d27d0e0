/*
 * Loads the interaction-notice list for the screen and passes the results back through
 * DiscoverMessageView. Callbacks reach the view only while isActivityActive holds. Each request
 * sends the caller's cursor with a page size of 40. onData delivers the list and the server's next
 * cursor, and onFinish ends the refresh indicator.
 */
package ltd.zucp.happy.discover.message;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.base.BaseActivityPresenter;
import ltd.zucp.happy.data.TrendNoticeModel;
import ltd.zucp.happy.data.request.NormalLastIdRequest;
import ltd.zucp.happy.data.response.Data;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpListCallback;
import ltd.zucp.happy.log.HappyLog;

public class DiscoverMessagePresenter extends BaseActivityPresenter {
    private DiscoverMessageView view;

    public DiscoverMessagePresenter(DiscoverMessageView view) {
        this.view = view;
    }


    @Override
    protected void release() {
        // Drops the view reference so the presenter no longer holds the activity after release.
        this.view = null;
    }

    @Override
    public ActivityProvider getActivityProvider() {
        return view;
    }

    public void loadNotices(long lastId) {
        ApiClient.getApi().getTrendNoticeList(new NormalLastIdRequest(lastId, 40)).enqueue(new HttpListCallback<TrendNoticeModel>() {
            @Override
            protected void onFinish() {
                if (isActivityActive()) {
                    view.stopRefresh();
                }
            }

            @Override
            public void onData(Data<TrendNoticeModel> data) {
                // Logs the cursor the server returned, which the view stores for the next
                // load-more.
                HappyLog.logDebugTag("DiscoverMessagePresenter", "lastID:" + data.getLastid());
                if (isActivityActive()) {
                    view.showTrends(data.getList(), data.getLastid());
                }
            }
        });
    }
}
