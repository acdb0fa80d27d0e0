/*
 * Callbacks that FansListPresenter makes on a fans or follow list screen: page results and errors
 * with their lastId echoed back, follow confirmations, and count updates.
 */
package ltd.zucp.happy.mine.fansandattention;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.data.response.FansAndFollowListResponse;

public interface FansAndFollowView extends ActivityProvider {

    void onLoadSuccess(FansAndFollowListResponse response, long lastId);
    void onLoadError(long lastId);
    void onFollowChanged(int position);
    void onCountLoaded(int number);
    void onCountFailed(int count);
}
