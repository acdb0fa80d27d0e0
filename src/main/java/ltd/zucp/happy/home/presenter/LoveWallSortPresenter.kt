/*
 * Fetches love-wall data for a fragment view and passes the returned list to it, holding the view
 * only until release clears it.
 */
package ltd.zucp.happy.home.presenter

import android.util.Log
import ltd.zucp.happy.base.BaseFragmentPresenter
import ltd.zucp.happy.base.FragmentProvider
import ltd.zucp.happy.data.home.LoveWallRequest
import ltd.zucp.happy.data.home.LoveWallResponse
import ltd.zucp.happy.data.response.Data
import ltd.zucp.happy.home.view.LoveWallView
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpListCallback

class LoveWallSortPresenter(
    view: LoveWallView?
) : BaseFragmentPresenter() {
    var view: LoveWallView? = view
        private set

    /**
     * The view also serves as the FragmentProvider host that the base presenter uses.
     */
    override fun getHost(): FragmentProvider? = view
    override fun release() {
        view = null
    }

    /**
     * The request is asynchronous. The list, which is null when data is null, reaches the view
     * only if the fragment is still active and the view has not been released.
     */
    fun loadLoveWall(request: LoveWallRequest) {
        ApiClient.getApi().getLoveWallData(request).enqueue(object : HttpListCallback<LoveWallResponse>() {
            override fun onData(data: Data<LoveWallResponse>?) {
                if (isFragmentActive()) {
                    view?.showLoveWall(data?.list)
                }
            }

            override fun onFinish() {
                Log.e("LoveWallPresenter", "getLoveWallList failed.....")
            }
        })
    }

}
