/*
 * Shows one family's fire ranking as a refreshable, pageable list. The family id and an action
 * code come from the fragment arguments. A fragment-scoped FireRankViewModel does the loading.
 * Pull-to-refresh asks for a reset load, and load-more asks for the next page. Two LiveData
 * observers replace the list contents and end the refresh or load-more animation. getCountdownText
 * gives text only when the action is 2, counting down to next Monday at midnight.
 */
package ltd.zucp.happy.family.rank

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.util.Calendar
import kotlinx.android.synthetic.main.fragment_family_achieverank_child.*
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseFragment
import ltd.zucp.happy.data.response.FamilyFireRankModel
import ltd.zucp.happy.utils.DateUtils
import ltd.zucp.happy.utils.ScreenUtils
import ltd.zucp.happy.view.ListDividerItemDecoration

class FamilyFireTypeFragment : BaseFragment() {
    private val adapter: FireRankAdapter by lazy { FireRankAdapter() }
    /**
     * Always the same lazily created adapter instance as adapter.
     */
    private val rankAdapter: FireRankAdapter
        get() = adapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_family_achieverank_child
    }


    /**
     * Passed unchanged to every getRankList call. It also decides whether getCountdownText returns
     * anything.
     */
    private var action: Int = 0
    private var id: Long = 0

    override fun initView() {}

    override fun initData() {
        super.initData()
        // getInt and getLong return 0 for a missing key, and null arguments also give 0.
        action = arguments?.getInt("action") ?: 0
        id = arguments?.getLong("id") ?: 0
        // Finishing here returns before any observer or listener is registered and before any load
        // starts.
        if (id <= 0) {
            ToastUtils.showShort("公会ID错误")
            activity?.finish()
            return
        }

        val viewModel = ViewModelProvider(this).get(FireRankViewModel::class.java)

        // State 1 is ignored. For other states, page 1 ends the refresh and later pages end the
        // load-more. State 3 counts as success, and state 4 marks no more data. For example, 4 on
        // page 2 gives finishLoadMore(0, false, true).
        viewModel.loadState.observe(this, Observer<Int> { t ->
            if (t == 1) return@Observer

            if (viewModel.page == 1) {
                smartRefreshView.finishRefresh(t == 3)
            } else {
                smartRefreshView.finishLoadMore(0, t == 3, t == 4)
            }
        })

        viewModel.rankList.observe(this, Observer<List<FamilyFireRankModel>> { t ->
            rankAdapter.setItemsAndNotify(t)
        })

        smartRefreshView.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.getRankList(id, action, true)
            }
        })

        smartRefreshView.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.getRankList(id, action)
            }
        })

        // The first load is requested directly. The call below only plays the header animation and
        // does not fire onRefresh, so no second request is made.
        viewModel.getRankList(id, action, true)

        smartRefreshView.autoRefreshAnimationOnly()

        recycleView.layoutManager = LinearLayoutManager(activity)
        recycleView.adapter = rankAdapter

        // Items are 10dp apart, with 15dp extra above the first item and below the last.
        val itemDecoration = ListDividerItemDecoration(activity, DividerItemDecoration.VERTICAL, ScreenUtils.dpToPx(10F), 0)
        itemDecoration.setTopEdgeSpacing(ScreenUtils.dpToPx(15F))
        itemDecoration.setBottomEdgeSpacing(ScreenUtils.dpToPx(15F))

        recycleView.addItemDecoration(itemDecoration)
    }

    fun getCountdownText(): String {

        if (action != 2) {
            return ""
        }

        //计算距离下周一剩余天数
        val instance = Calendar.getInstance()
        instance.firstDayOfWeek = Calendar.MONDAY //设置第一天为周一
        val nowDay = instance[Calendar.DAY_OF_WEEK] //获取今天是本周的第几天
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, and Monday = 2. Sunday is treated as
        // 8, so the distance is 9 minus the day for Monday to Saturday. Monday gives 7, which is
        // next week, not today; Wednesday gives 5; Sunday gives 1.
        val distance: Int = 7 - (if (nowDay == 1) 8 else nowDay) + instance.firstDayOfWeek //获取距下周一相差的天数
        instance.add(Calendar.DATE, distance) //今天加上距下周一相差的天数，得到下周一的时间

        //下周一零点
        instance[Calendar.HOUR_OF_DAY] = 0
        instance[Calendar.MINUTE] = 0
        instance[Calendar.SECOND] = 0

        // Passes the epoch milliseconds of that Monday 00:00:00 to the formatter.
        return "本周倒计时：" + DateUtils.formatCountdown(instance.time.time)
    }
}
