/*
 * Callbacks a like-list view receives: a like result for a row position, a page of moments with
 * the next cursor, and a deleted row's position.
 */
package ltd.zucp.happy.discover.like;

import java.util.List;

import ltd.zucp.happy.data.Moment;
import ltd.zucp.happy.data.response.AddLikeResponse;
import ltd.zucp.happy.discover.RecommendView;

public interface LikeView extends RecommendView{
    void showLikeResult(AddLikeResponse data, int position);

    void showMoments(List<? extends Moment> data, long lastID);

    void onTrendDeleted(int position);
}
