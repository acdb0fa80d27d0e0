/*
 * Callbacks UserMomentPresenter uses to deliver moment pages, load errors, deletions and like
 * results, keyed by lastId or list position.
 */
package ltd.zucp.happy.mine.userdetail;

import java.util.List;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.data.Moment;
import ltd.zucp.happy.data.response.AddLikeResponse;

public interface UserMomentView extends ActivityProvider {
    /**
     * lastId is the cursor to pass to the next loadUserMoments call.
     */
    void onMomentsLoaded(List<Moment> list, long lastId);

    void onMomentsError(long lastId);

    void onTrendDeleted(int position);

    void onLikeResult(AddLikeResponse response, int position);
}
