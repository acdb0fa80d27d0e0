/*
 * Shows one family ranking as a pull-to-refresh list. initData reads the "action" type and the
 * family id and uses the type to choose which FamilyRankViewModel load to run. It then observes
 * two LiveData streams: loadState ends the refresh or load-more animation, and rankList feeds
 * FamilyRankAdapter. The adapter passes the same type flag to each view holder it creates, and the
 * holder uses it to decide whether diff values are divided by 100 before they are formatted. Rows
 * are styled by position: the first three get their own backgrounds and rank images.
 */
package ltd.zucp.happy.family.rank

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.fragment_family_rank.*
import kotlinx.android.synthetic.main.item_family_rank.*
import kotlinx.android.synthetic.main.item_family_rank.view.*
import java.text.NumberFormat
import java.util.Locale
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseFragment
import ltd.zucp.happy.base.BaseRecyclerAdapter
import ltd.zucp.happy.base.BaseViewHolder
import ltd.zucp.happy.utils.GlideImageEngine
import ltd.zucp.happy.utils.IntentNavigator
import ltd.zucp.happy.utils.ScreenUtils
import ltd.zucp.happy.view.ListDividerItemDecoration

class FamilyRankFragment : BaseFragment() {

    private var familyId : Long = 0


    private val adapter = FamilyRankAdapter()
    /**
     * 1 selects the bill ranking with rows divided by 100; any other value selects the fire
     * ranking.
     */
    private var rankType: Int = 1

    override fun initData() {
        super.initData()
        // This defaults to 1 only when arguments is null. A bundle without "action" gives getInt's
        // 0, which takes the non-1 path.
        rankType = arguments?.getInt("action")?: 1
        familyId = arguments?.getLong("id") ?: 0
        // A missing or non-positive id shows an error toast and ends the host activity. The early
        // return leaves the list, observers and refresh listeners unset.
        if (familyId <= 0) {
            ToastUtils.showShort("公会ID错误")
            activity?.finish()
            return
        }
        // Must run before the adapter is attached at recycleView.adapter, because the flag is
        // copied into each view holder only when the holder is created.
        adapter.setTodayOnly(rankType == 1)
        val model = ViewModelProvider(this).get(FamilyRankViewModel::class.java)
        // State 1 returns without closing anything; every other state, null included, ends the
        // current animation.
        model.loadState.observe(this, Observer<Int?> { loadState ->
            if (loadState != null && 1 == loadState) {
                return@Observer
            }

            // Page 1 closes the pull-down header and later pages close the footer. finishRefresh
            // reports success only for state 3. finishLoadMore has no delay, reports success for
            // state 3 and reports no more data for state 4.
            if (model.page == 1) {
                smartRefreshView.finishRefresh(loadState != null && loadState == 3)
            } else {
                smartRefreshView.finishLoadMore(0, loadState != null && loadState == 3, loadState != null && loadState == 4)
            }
        })

        model.rankList.observe(this, Observer<List<FamilyRankModel>?> { list -> adapter.setItemsAndNotify(list) })

        // A refresh repeats the same type-based choice as the first load below and also passes
        // true.
        smartRefreshView.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                if (rankType == 1) {
                    model.loadFamilyBillRankList(true)
                } else {
                    model.loadFireRankList(true)
                }
            }
        })
        // Load-more stays off; FinishRefreshListener only closes the footer if it is triggered
        // anyway.
        smartRefreshView.setEnableLoadMore(false)
        smartRefreshView.setOnLoadMoreListener(FinishRefreshListener)

        if (rankType == 1) {
            model.loadFamilyBillRankList(true)
        } else {
            model.loadFireRankList(true)
        }

        // Shows the refresh header without firing onRefresh, since the load above is already
        // running; the loadState observer closes the header.
        smartRefreshView.autoRefreshAnimationOnly()

        recycleView.layoutManager = LinearLayoutManager(activity)
        recycleView.adapter = adapter
        // 10dp between rows, with 15dp above the first row and below the last.
        val itemDecoration = ListDividerItemDecoration(activity, RecyclerView.VERTICAL, ScreenUtils.dpToPx(10f), 0)
        itemDecoration.setTopEdgeSpacing(ScreenUtils.dpToPx(15f))
        itemDecoration.setBottomEdgeSpacing(ScreenUtils.dpToPx(15f))
        recycleView.addItemDecoration(itemDecoration)

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_family_rank
    }

    override fun initView() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class FamilyRankAdapter : BaseRecyclerAdapter<FamilyRankModel, FamilyRankViewHolder>() {
        /**
         * Read only in createItemViewHolder, so a change after holders exist affects only holders
         * created later.
         */
        private var todayOnly: Boolean = false

        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): FamilyRankViewHolder {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_family_rank, parent, false)
            return FamilyRankViewHolder(view, todayOnly)
        }

        override fun bindItemViewHolder(viewHolder: FamilyRankViewHolder, data: FamilyRankModel, position: Int) {
            viewHolder.bindData(data, position)
        }

        fun setTodayOnly(todayOnly: Boolean) {
            this.todayOnly = todayOnly
        }
    }

    class FamilyRankViewHolder : BaseViewHolder<FamilyRankModel>, LayoutContainer {
        /**
         * When true, getDiff is divided by 100 before formatting; the value comes from the
         * adapter's todayOnly.
         */
        private var centsScale = true
        override val containerView: View?
            get() {
                return super.itemView
            }

        constructor(v: View, scale: Boolean) : super(v) {
            centsScale = scale
            // The click reads data when it happens, so a recycled holder opens whichever family is
            // bound to it now. Nothing happens before the first bind.
            itemView.userIconIm.setOnClickListener {
                data?.let {
                    IntentNavigator.openFamilyDetailWithData(context, it.getFamilyInfo().incrId, it.getFamilyInfo())
                }
            }
        }

        /**
         * Values under 10000 show as whole numbers, so 9999.9 becomes "9999". Larger values are
         * divided by 10000 and shown with at most two decimals, no grouping and a "w" suffix:
         * 12345 becomes 1.2345, which prints as "1.23w". The decimal mark in that branch follows
         * the default locale.
         */
        private fun formatCount(num: Double): String {
            return if (num < 10000) {
                num.toInt().toString()
            } else {
                val numberFormat: NumberFormat = NumberFormat.getNumberInstance()
                numberFormat.maximumFractionDigits = 2
                numberFormat.isGroupingUsed = false
                val maxText = numberFormat.format(num / 10000)
                String.format(Locale.getDefault(), "%sw", maxText)
            }
        }

        override fun onBind(data: FamilyRankModel, position: Int) {
            val familyModel = data.getFamilyInfo()

            // Both branches set text size, background, colour and padding, so a recycled row never
            // keeps the other branch's style.
            if (data.getFamilyInfo().isLiang) {
                specialFamilyIcon.visibility = View.VISIBLE
                familyId.textSize = 13f
                familyId.text = data.getFamilyInfo().family_num.toString()
                familyId.setBackgroundResource(R.drawable.family_id_bg)
                familyId.setTextColor(Color.parseColor("#FFE972"))
                familyId.setPadding(ScreenUtils.dpToPx(15f), 0, ScreenUtils.dpToPx(8f), 0)
            } else {
                specialFamilyIcon.visibility = View.GONE
                familyId.setBackgroundResource(0)
                familyId.text = "ID:" + data.getFamilyInfo().family_num
                familyId.textSize = 14f
                familyId.setTextColor(Color.parseColor("#666666"))
                familyId.setPadding(0, 0, ScreenUtils.dpToPx(8f), 0)
            }

            GlideImageEngine.getInstance().loadUrlImage(context, familyModel.cover, userIconIm)
            userNameTv.text = familyModel.name


            // The first row shows "Top 1" with an empty label. Every other row shows its formatted
            // getDiff value next to the 距上名 label. With centsScale, a diff of 1500000 becomes
            // 15000 and prints as "1.5w".
            if (position == 0) {
                rankValueTV.text = "Top 1"
                marginPreTv.text = ""
            } else {
                rankValueTV.text = formatCount((if (centsScale) data.getDiff() / 100 else data.getDiff()).toDouble())
                marginPreTv.text = "距上名"
            }
            // Backgrounds by position: three separate top styles, then one shared style from the
            // fourth row on.
            root_view.setBackgroundResource(when(position){
                0->{
                    R.drawable.top_1_bg
                }
                1->{
                    R.drawable.top_2_bg
                }
                2->{
                    R.drawable.top_3_bg
                }
                else->{
                    R.drawable.top_other_bg
                }

            })

            // From the fourth row on, the rank is printed as position + 1, so position 3 shows
            // "4"; the top three show rank images instead. Visibility is changed only when it
            // differs from the wanted value.
            if (position >= 3) {
                if (otherRankNumTv.visibility != View.VISIBLE) {
                    otherRankNumTv.visibility = View.VISIBLE
                }
                if (topRankNumIm.visibility != View.GONE) {
                    topRankNumIm.visibility = View.GONE
                }
                otherRankNumTv.text = (position + 1).toString()
            } else {
                if (otherRankNumTv.visibility != View.GONE) {
                    otherRankNumTv.visibility = View.GONE
                }
                if (topRankNumIm.visibility != View.VISIBLE) {
                    topRankNumIm.visibility = View.VISIBLE
                }
                topRankNumIm.setImageResource(when(position) {
                    0 -> R.drawable.rank_num_1
                    1 -> R.drawable.rank_num_2
                    else -> R.drawable.rank_num_3
                })
            }
        }
    }
}
