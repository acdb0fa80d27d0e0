/*
 * Requests a relation ranking of the given type, either the weekly list or the regular one, and
 * forwards the result to a fragment view. Both branches build the same request from type and use
 * identical callbacks, so only the endpoint differs. Every view call is guarded by two checks: the
 * fragment must be active and the view must not yet be released. Release clears the view to null,
 * which makes the second check fail.
 */
package ltd.zucp.happy.home.presenter

import ltd.zucp.happy.base.BaseFragmentPresenter
import ltd.zucp.happy.base.FragmentProvider
import ltd.zucp.happy.data.RelationRankModel
import ltd.zucp.happy.data.request.RelationRankListRequest
import ltd.zucp.happy.data.response.Data
import ltd.zucp.happy.home.view.RelationRankView
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpListCallback

class RelationRankPresenter(
    view: RelationRankView?
) : BaseFragmentPresenter() {
    var view: RelationRankView? = view
        private set

    override fun getHost(): FragmentProvider? = view
    /**
     * After this call, pending callbacks find the view null and do nothing.
     */
    override fun release() {
        view = null
    }

    /**
     * 查询关系榜，week 为 true 时查询周榜
     */
    fun loadRelationRank(type: Int, week: Boolean) {
        if (week) {
            ApiClient.getApi().getFriendRelationRankWeekList(RelationRankListRequest(type))
                .enqueue(object : HttpListCallback<RelationRankModel>() {
                    // The list goes to the view only while the fragment is active and the view is
                    // still set.
                    override fun onData(data: Data<RelationRankModel>) {
                        if (isFragmentActive() && view != null) {
                            view?.showRelationRanks(data.list)
                        }
                    }

                    // onFinish asks the view to show its empty state under the same guard.
                    // HttpListCallback decides when this runs relative to onData.
                    override fun onFinish() {
                        if (isFragmentActive() && view != null) {
                            view?.showEmpty()
                        }
                    }
                })
        } else {
            // The non-weekly ranking, which mirrors the weekly branch above except for the
            // endpoint.
            ApiClient.getApi().getRelationRankList(RelationRankListRequest(type))
                .enqueue(object : HttpListCallback<RelationRankModel>() {
                    override fun onData(data: Data<RelationRankModel>) {
                        if (isFragmentActive() && view != null) {
                            view?.showRelationRanks(data.list)
                        }
                    }

                    override fun onFinish() {
                        if (isFragmentActive() && view != null) {
                            view?.showEmpty()
                        }
                    }
                })
        }

    }
}
