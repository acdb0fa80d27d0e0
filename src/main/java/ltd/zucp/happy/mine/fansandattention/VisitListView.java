/*
 * Callbacks that VisitListPresenter makes: records cleared, a page loaded, or a page failed, each
 * load carrying the request's lastId back.
 */
package ltd.zucp.happy.mine.fansandattention;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.data.response.FansAndFollowListResponse;

public interface VisitListView extends ActivityProvider{

    void onRecordsCleared();

    void onLoadSuccess(FansAndFollowListResponse visits, long lastId);

    void onLoadError(long lastId);
}
