/*
 * Shows one page of the ranking. The page reads its mode from the arguments set by newInstance and
 * requests the ranking whenever the pull-to-refresh view refreshes. It then fills both a list of
 * entries and a header row for the signed-in user. The header finds the user's place by matching
 * their id against the returned list, so the user only gets a place when they appear in that list.
 * bottleMode picks the layouts for this page and, through RankAdapter, for its rows.
 */
package ltd.zucp.happy.mine.luckyhammer

import android.os.Bundle
import android.util.TypedValue
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.fragment_hammer_rank.*
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseFragment
import ltd.zucp.happy.data.request.HammerRankRequest
import ltd.zucp.happy.data.response.HammerListResponse
import ltd.zucp.happy.helper.UserManager
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback2
import ltd.zucp.happy.utils.GlideImageEngine
import ltd.zucp.happy.utils.ViewUtils

class HammerRankFragment : BaseFragment() {
    override fun getLayoutId(): Int {
        // Also fills actionType and bottleMode, so both hold their argument values once the layout
        // id has been requested. Missing arguments fall back to action 1 and normal mode.
        actionType = arguments?.getInt("action", 1) ?: 1
        bottleMode = arguments?.getBoolean("isBottle") ?: false;
        return if (!bottleMode) R.layout.fragment_hammer_rank else R.layout.fragment_hammer_rank_bottle
    }

    override fun initView() {
        // The data type, 1 or 2, comes from the tab that created this page.
        dataType = arguments?.getInt("data", 1) ?: 1
    }

    companion object {

        /**
         * These bundle keys must match the keys read in getLayoutId and initView.
         */
        fun newInstance(dataType: Int, actionType: Int, isBottle: Boolean) =
            HammerRankFragment().apply {
                val bundle = Bundle()
                bundle.putInt("data", dataType)
                bundle.putInt("action", actionType)
                bundle.putBoolean("isBottle", isBottle)
                this.arguments = bundle
            }
    }

    /**
     * Sent first in each request; these defaults match the fallbacks used when reading the
     * arguments.
     */
    private var actionType = 1
    private var dataType = 1
    private var bottleMode = false

    /**
     * Built on first access with whatever bottleMode holds at that moment, and not rebuilt if
     * bottleMode changes later.
     */
    private val adapter: RankAdapter by lazy {
        return@lazy RankAdapter(bottleMode)
    }

    override fun initData() {
        super.initData()
        // Each refresh loads the whole list in one request, so load-more is switched off.
        smartRefreshView.setEnableLoadMore(false)
        smartRefreshView.setOnRefreshListener {
            fetchRankList()
        }
        // Starts the first load at once, which reaches fetchRankList through the listener above.
        smartRefreshView.autoRefresh()
        GlideImageEngine.getInstance().loadUrlImage(
            userHead.context,
            UserManager.getInstance().user.avatarUrl,
            userHead
        )
        nameTv.text = UserManager.getInstance().user.nickName
        recycleView.layoutManager = LinearLayoutManager(activity)
        recycleView.adapter = adapter
    }

    private fun fetchRankList() {
        // Each call sends the current actionType and dataType, and its response overwrites
        // whatever the header and list showed before.
        ApiClient.getApi().getHammerRank(
            HammerRankRequest(actionType, dataType)
        ).enqueue(object : HttpCallback2<HammerListResponse>() {
            override fun onFinish() {
                // Synthetic view lookups give null once the view is gone, so the refresh is only
                // stopped while the view still exists.
                if (!isDetached && smartRefreshView != null) {
                    smartRefreshView.finishRefresh()
                }
            }

            override fun onData(data: HammerListResponse) {
                // Skips every view update under the same condition that onFinish checks.
                if (isDetached || smartRefreshView == null) return
                smartRefreshView.finishRefresh()
                if (bottleMode) {
                    rankNumTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                }
                // A missing my_rank shows 0 instead of a blank value.
                rankValueTv.text = (data.my_rank?.all_price?.toString() ?: "0")
                // Resetting to the not-ranked label before the scan stops an old place text from
                // surviving a refresh in which the user no longer appears.
                rankNumTv.text = "未上榜"
                rankNumTv.setEms(1)
                // Show the current user's own place if they appear in the list
                run loop@{
                    // A list index is the place minus one. For example, index 4 shows "5." in
                    // normal mode and "5" in bottle mode.
                    data.list.forEachIndexed { index, hammerRankResponse ->
                        if (hammerRankResponse.user_id == UserManager.getInstance().userId) {
                            if (!bottleMode) {
                                // The top three places show a medal image in place of the number
                                // text.
                                if (index <= 2) {
                                    ViewUtils.setViewVisible(rankNumTv, false)
                                    ViewUtils.setViewVisible(imgNum, true)
                                    when (index) {
                                        0 -> {
                                            imgNum.setImageResource(R.drawable.hammer_rank_1)
                                        }
                                        1 -> {
                                            imgNum.setImageResource(R.drawable.hammer_rank_2)
                                        }
                                        2 -> {
                                            imgNum.setImageResource(R.drawable.hammer_rank_3)
                                        }
                                    }
                                } else {
                                    ViewUtils.setViewVisible(rankNumTv, true)
                                    ViewUtils.setViewVisible(imgNum, false)
                                    rankNumTv.text = "${index + 1}."
                                    rankNumTv.setEms(10)
                                }
                            } else {
                                // In bottle mode the number stays visible for every place, and the
                                // top three also get an image.
                                if (index <= 2) {
                                    ViewUtils.setViewVisible(imgNum, true)
                                    when (index) {
                                        0 -> {
                                            imgNum.setImageResource(R.drawable.bottle_top_1)
                                        }
                                        1 -> {
                                            imgNum.setImageResource(R.drawable.bottle_top_2)
                                        }
                                        2 -> {
                                            imgNum.setImageResource(R.drawable.bottle_top_3)
                                        }
                                    }
                                } else {
                                    ViewUtils.setViewVisible(imgNum, false)
                                }
                                rankNumTv.text = "${index + 1}"
                                rankNumTv.setEms(10)
                            }
                            // Leaves run at the first match, so only the first entry with the
                            // user's id counts, and the list is still handed to the adapter below.
                            return@loop
                        }
                    }
                }
                // The rows are replaced with the new list whether or not the user was found.
                adapter.setItemsAndNotify(data.list)
            }
        })
    }
}
