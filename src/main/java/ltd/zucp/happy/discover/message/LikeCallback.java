/*
 * Holds the notice and adapter for one comment-like request. When the request finishes, it sets
 * the notice's like flag to 0 and redraws the whole list; the response body is not read.
 */
package ltd.zucp.happy.discover.message;

import ltd.zucp.happy.data.TrendNoticeModel;
import ltd.zucp.happy.data.response.AddLikeResponse;
import ltd.zucp.happy.http.HttpCallback2;

class LikeCallback extends HttpCallback2<AddLikeResponse> {
    final DiscoverMessageAdapter adapter;
    final TrendNoticeModel model;

    LikeCallback(DiscoverMessageAdapter adapter, TrendNoticeModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    protected void onFinish() {
        model.setIs_like(0);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onData(AddLikeResponse data) {

    }
}
