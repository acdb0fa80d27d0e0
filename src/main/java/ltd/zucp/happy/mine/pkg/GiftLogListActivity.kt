/*
 * Shows the user's gift or prop backpack log in pages of 20, with pull-to-refresh, load-more and a
 * popup filter for all, consumed or obtained entries. The "from" extra (0 for gifts, anything else
 * for props) picks the title, the popup labels and the endpoint. A refresh resets pageNum to 1 and
 * calls loadLogs, which dispatches to the gift or prop request. On success, appendLogs replaces or
 * appends rows, stops the indicator and advances pageNum. A filter choice sets filterType and
 * calls autoRefresh, which runs through the same refresh path. fromType is read in setListeners
 * and used in initView, so setListeners must run first.
 */
package ltd.zucp.happy.mine.pkg

import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import ltd.zucp.happy.R
import ltd.zucp.happy.adapter.GiftLogListAdapter
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.data.GiftLogListResponse
import ltd.zucp.happy.data.request.GiftLogRequest
import ltd.zucp.happy.data.response.HttpListResponse
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback

class GiftLogListActivity : BaseActivity(), View.OnClickListener {

    /**
     * Created on the first successful response and attached to the list then.
     */
    private var adapter: GiftLogListAdapter? = null
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Next page to request; it starts at 1, is reset to 1 on refresh, and is incremented after
     * each page is handled.
     */
    private var pageNum = 1
    /**
     * Filter sent as the last request field: 0 for all, 2 for the consumed option and 1 for the
     * obtained option, as set by the popup handlers.
     */
    private var filterType = 0
    private var fromType = 0

    override fun getLayoutId(): Int = R.layout.activity_gift_log_list
    override fun getLifecycleListener(): LifecycleListener? = null

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).init()
    }

    override fun setListeners() {
        fromType = intent.getIntExtra("from", 0)
    }

    override fun initView() {
        fitsBar(getCachedView(R.id.tvTitleBg) as ImageView)
        initImmersionBar()
        // The popup content is inflated once and reused for every filter tap, so the highlight set
        // by a previous choice is still shown when it reopens.
        val contentView = LayoutInflater.from(this).inflate(R.layout.item_gift_log_list, null)
        val popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        (getCachedView(R.id.tvTitle) as TextView).text = if (fromType == 0) "礼物背包记录" else "道具背包记录"
        (getCachedView(R.id.imgBack) as ImageView).setOnClickListener(this)
        (getCachedView(R.id.smart_refresh_layout) as SmartRefreshLayout).setEnableRefresh(true)
        (getCachedView(R.id.smart_refresh_layout) as SmartRefreshLayout).setEnableLoadMore(true)
        (getCachedView(R.id.recyLog) as RecyclerView).layoutManager = LinearLayoutManager(this)
        (getCachedView(R.id.smart_refresh_layout) as SmartRefreshLayout).autoRefresh()
        (getCachedView(R.id.ic_screen_icon) as ImageView).setOnClickListener {
            bindFilterPopup(contentView, popupWindow)
        }
        (getCachedView(R.id.smart_refresh_layout) as SmartRefreshLayout).setOnRefreshListener(object : OnRefreshListener {
            // A refresh always restarts at page 1 with the current filter; load-more keeps the
            // pageNum that appendLogs advanced.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                setPageNum(1)
                loadLogs(getFilterType())
            }
        })
        (getCachedView(R.id.smart_refresh_layout) as SmartRefreshLayout).setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadLogs(getFilterType())
            }
        })
    }

    override fun onClick(v: View) {
        finish()
    }

    /**
     * Runs on every tap of the filter icon and sets the popup's click listeners again, replacing
     * the ones from the previous opening.
     */
    private fun bindFilterPopup(contentView: View, popupWindow: PopupWindow) {
        val layoutAll = contentView.findViewById<View>(R.id.layoutAll) as ConstraintLayout
        val layoutOut = contentView.findViewById<View>(R.id.layoutOut) as ConstraintLayout
        val layoutIn = contentView.findViewById<View>(R.id.layoutIn) as ConstraintLayout
        val tvAll = contentView.findViewById<View>(R.id.tvAll) as TextView
        val tvOut = contentView.findViewById<View>(R.id.tvOut) as TextView
        val tvIn = contentView.findViewById<View>(R.id.tvIn) as TextView
        val viewFlag1 = contentView.findViewById<View>(R.id.viewFlag1)
        val viewFlag2 = contentView.findViewById<View>(R.id.viewFlag2)
        val viewFlag3 = contentView.findViewById<View>(R.id.viewFlag3)
        popupWindow.isOutsideTouchable = true
        popupWindow.contentView = contentView
        popupWindow.isFocusable = true
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val popupWidth = contentView.measuredWidth
        val popupHeight = contentView.measuredHeight
        val location = IntArray(2)
        (getCachedView(R.id.ic_screen_icon) as ImageView).getLocationOnScreen(location)
        // Places the popup's top-left one icon-width left of the icon and directly below it; an
        // icon at (900, 100) sized 60×60 puts the popup at (840, 160).
        popupWindow.showAtLocation(
            getCachedView(R.id.ic_screen_icon) as ImageView,
            Gravity.NO_GRAVITY, location[0] - (getCachedView(R.id.ic_screen_icon) as ImageView).width, location[1] + (getCachedView(R.id.ic_screen_icon) as ImageView).height
        )
        tvOut.text = if (fromType == 0) "消耗礼物" else "消耗道具"
        tvIn.text = if (fromType == 0) "获得礼物" else "获得道具"
        // Each option sets the filter, dismisses the popup and triggers a refresh from page 1. It
        // then shows its own label in black with its marker visible, and the other two in grey
        // with their markers hidden.
        layoutAll.setOnClickListener {
            setFilterType(0)
            popupWindow.dismiss()
            (getCachedView(R.id.smart_refresh_layout) as SmartRefreshLayout).autoRefresh()
            tvAll.setTextColor(Color.parseColor("#000000"))
            tvOut.setTextColor(Color.parseColor("#666666"))
            tvIn.setTextColor(Color.parseColor("#666666"))
            viewFlag1.setVisibility(View.VISIBLE)
            viewFlag2.setVisibility(View.INVISIBLE)
            viewFlag3.setVisibility(View.INVISIBLE)
        }
        layoutOut.setOnClickListener {
            setFilterType(2)
            popupWindow.dismiss()
            (getCachedView(R.id.smart_refresh_layout) as SmartRefreshLayout).autoRefresh()
            tvOut.setTextColor(Color.parseColor("#000000"))
            tvAll.setTextColor(Color.parseColor("#666666"))
            tvIn.setTextColor(Color.parseColor("#666666"))
            viewFlag2.setVisibility(View.VISIBLE)
            viewFlag1.setVisibility(View.INVISIBLE)
            viewFlag3.setVisibility(View.INVISIBLE)
        }
        layoutIn.setOnClickListener {
            setFilterType(1)
            (getCachedView(R.id.smart_refresh_layout) as SmartRefreshLayout).autoRefresh()
            popupWindow.dismiss()
            tvIn.setTextColor(Color.parseColor("#000000"))
            tvOut.setTextColor(Color.parseColor("#666666"))
            tvAll.setTextColor(Color.parseColor("#666666"))
            viewFlag3.setVisibility(View.VISIBLE)
            viewFlag2.setVisibility(View.INVISIBLE)
            viewFlag1.setVisibility(View.INVISIBLE)
        }
    }

    /**
     * When the list is null, the rows are left alone, but the indicator is still stopped and
     * pageNum still advances.
     */
    private fun appendLogs(items: List<GiftLogListResponse>?) {
        items?.let {
            if (adapter == null) {
                adapter = GiftLogListAdapter()
                (getCachedView(R.id.recyLog) as RecyclerView).adapter = adapter
            }
            // Page 1 replaces every row. Later pages append and report only the inserted range:
            // with 20 rows shown and 20 more arriving, the insert starts at 20 with a count of 20.
            if (pageNum == 1) {
                adapter?.setItemsAndNotify(items)
            } else {
                val startPos = adapter?.itemCount ?: 0
                adapter?.addAll(items)
                adapter?.notifyItemRangeInserted(startPos, items.size)
            }
            (getCachedView(R.id.smart_refresh_layout) as SmartRefreshLayout).setEnableLoadMore(items.size >= 20)
        }
        // pageNum still holds the page just loaded, which decides whether the refresh or the
        // load-more indicator is stopped.
        if (pageNum == 1) {
            (getCachedView(R.id.smart_refresh_layout) as SmartRefreshLayout).finishRefresh()
        } else {
            (getCachedView(R.id.smart_refresh_layout) as SmartRefreshLayout).finishLoadMore()
        }
        pageNum++
    }

    /**
     * Requests the current page with size 20, the fixed value 1 (the prop request sends 3
     * instead), and the given filter.
     */
    private fun loadGiftLogs(type: Int) {
        ApiClient.getApi().getGiftLogListData(
            GiftLogRequest(pageNum, 20, 1, type)
        ).enqueue(object : HttpCallback<HttpListResponse<GiftLogListResponse>>() {
            override fun onSuccess(data: HttpListResponse<GiftLogListResponse>) {
                if (data.isSuccess) {
                    // When the activity is finishing, nothing is updated, including the indicator.
                    if (!this@GiftLogListActivity.isFinishing) {
                        appendLogs(data.data.list)
                    }
                } else {
                    // A server-reported failure shows its message and stops the indicator without
                    // advancing pageNum, so the next load-more asks for the same page again.
                    ToastUtils.showShort(data.msg)
                    finishLoading()
                }
            }

            // Failures are logged and end the indicator, and no message is shown to the user.
            override fun onError(error: Throwable) {
                Log.e("giftloglistactivity", "load data failed:" + error.message)
                finishLoading()
            }
        })
    }

    /**
     * Same flow as loadGiftLogs against the prop-log endpoint, with 3 in place of 1 in the
     * request.
     */
    private fun loadPropsLogs(type: Int) {
        ApiClient.getApi().getUsePropsLog(
            GiftLogRequest(pageNum, 20, 3, type)
        ).enqueue(object : HttpCallback<HttpListResponse<GiftLogListResponse>>() {
            override fun onSuccess(data: HttpListResponse<GiftLogListResponse>) {
                if (data.isSuccess) {
                    if (!this@GiftLogListActivity.isFinishing) {
                        appendLogs(data.data.list)
                    }
                } else {
                    ToastUtils.showShort(data.msg)
                    finishLoading()
                }
            }

            override fun onError(error: Throwable) {
                Log.e("giftloglistactivity", "load data failed:" + error.message)
                finishLoading()
            }
        })
    }

    /**
     * Stops the indicator that matches the current page without touching pageNum or the list.
     */
    private fun finishLoading() {
        if (pageNum == 1) {
            (getCachedView(R.id.smart_refresh_layout) as SmartRefreshLayout).finishRefresh()
        } else {
            (getCachedView(R.id.smart_refresh_layout) as SmartRefreshLayout).finishLoadMore()
        }
    }

    /**
     * fromType 0 selects the gift log and every other value selects the prop log, with the same
     * filter type in both cases.
     */
    private fun loadLogs(type: Int) {
        if (fromType == 0) {
            loadGiftLogs(type)
        } else {
            loadPropsLogs(type)
        }
    }

    fun getFilterType(): Int {
        return filterType
    }

    fun setFilterType(filterType: Int) {
        this.filterType = filterType
    }

    fun setPageNum(pageNum: Int) {
        this.pageNum = pageNum
    }

    /**
     * The activity's copy of the lazy id-to-view cache searches with findViewById on a miss; it is
     * never cleared, because the views live as long as the activity.
     */
    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View?>()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }
}
