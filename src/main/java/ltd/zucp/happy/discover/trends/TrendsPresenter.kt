/*
 * Presenter for the moments feed that adds delete, like and paged list requests to
 * DiscoverPresenter. It keeps its own nullable LikeView reference, returns it as the host, and
 * clears it in release, so responses arriving after release reach no view. Delete and like results
 * come back with the list position the caller passed in, so the view can update a single row.
 */
package ltd.zucp.happy.discover.trends

import com.blankj.utilcode.util.ToastUtils
import ltd.zucp.happy.base.FragmentProvider
import ltd.zucp.happy.data.Moment
import ltd.zucp.happy.data.request.GetTrendDetailRequest
import ltd.zucp.happy.data.request.LikeTrendsRequest
import ltd.zucp.happy.data.request.TrendsListRequest
import ltd.zucp.happy.data.response.AddLikeResponse
import ltd.zucp.happy.data.response.HttpListResponse
import ltd.zucp.happy.discover.DiscoverPresenter
import ltd.zucp.happy.discover.like.LikeView
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback
import ltd.zucp.happy.http.HttpCallback2

class TrendsPresenter(private var trendsView: LikeView?) : DiscoverPresenter(trendsView) {

    override fun getHost(): FragmentProvider? {
        return trendsView
    }

    override fun release() {
        trendsView = null
    }

    fun getTrendsView(): LikeView? {
        return trendsView
    }

    /**
     * The position is not sent to the server; it is only handed back to onTrendDeleted on success
     * so the view knows which row to remove.
     */
    fun deleteTrend(id: Long, position: Int) {
        val request = GetTrendDetailRequest()
        request.id = id
        ApiClient.getApi().deleteTrendsRelease(request).enqueue(object : HttpCallback2<GetTrendDetailRequest>() {

            // Nothing is reported on completion or failure, so the view only hears about deletes
            // that succeed.
            override fun onFinish() {

            }

            override fun onData(data: GetTrendDetailRequest?) {
                if (isFragmentActive()) {
                    trendsView?.onTrendDeleted(position)
                }
            }
        })
    }

    /**
     * isLike is forwarded unchanged, and showLikeResult gets the server reply together with the
     * caller's position.
     */
    fun likeTrend(trendsId: Long, position: Int, isLike: Int) {
        val request = LikeTrendsRequest()
        request.isLike = isLike
        request.trendsId = trendsId
        ApiClient.getApi().addLike(request).enqueue(object : HttpCallback2<AddLikeResponse>() {
            override fun onFinish() {

            }

            override fun onData(data: AddLikeResponse) {
                if (isFragmentActive()) {
                    trendsView?.showLikeResult(data, position)
                }
            }
        })
    }

    fun loadTrends(type: Int, lastId: Long, topicId: Int, sortType: Int) {
        val trendsListRequest = TrendsListRequest()
        // The same lastId fills both lastid and page, so the two fields always carry the same
        // value.
        trendsListRequest.lastid = lastId
        trendsListRequest.page = lastId
        trendsListRequest.limit = 10
        trendsListRequest.typestr = "0,1,2,3"
        // Topic and sort filters are sent only for a positive sortType; for example, sortType 0
        // leaves topic_id and sort_type unset even when a topicId is given.
        if (sortType > 0) {
            trendsListRequest.topic_id = topicId
            trendsListRequest.sort_type = sortType
        }
        val callback = object : HttpCallback<HttpListResponse<Moment>>() {
            override fun onSuccess(data: HttpListResponse<Moment>) {
                if (data.isSuccess) {
                    if (isFragmentActive()) {
                        // The lastid from the response is passed on so the view can supply it as
                        // lastId for the next page.
                        trendsView?.showMoments(data.data.list, data.data.lastid)
                    }
                } else {
                    // Unlike the success path, this toast appears whether or not the fragment is
                    // still active.
                    ToastUtils.showShort(data.msg)
                }
            }

            override fun onError(error: Throwable) {
                ToastUtils.showShort("获取瞬间数据失败!")
            }
        }
        // Only types 1, 2 and 3 select an endpoint; any other value sends no request, and the
        // callback never runs.
        when (type) {
            1 -> ApiClient.getApi().queryUsersTrendsList(trendsListRequest).enqueue(callback)
            2 -> ApiClient.getApi().queryRecommendTrendsList(trendsListRequest).enqueue(callback)
            3 -> ApiClient.getApi().queryTrendsList(trendsListRequest).enqueue(callback)
        }
    }
}
