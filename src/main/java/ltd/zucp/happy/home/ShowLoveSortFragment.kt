/*
 * Shows a paged love-wall list fed by LoveWallSortPresenter inside a pull-to-refresh layout. A
 * refresh sets page to 1, and load-more requests the current page. showLoveWall fills or extends
 * the adapter, toggles an empty placeholder inflated from a ViewStub, ends the refresh or load
 * animation and advances page. showLoveWall reads page when the response arrives, not when the
 * request was sent.
 */
package ltd.zucp.happy.home

import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.fragment_love_sort.*
import ltd.zucp.happy.R
import ltd.zucp.happy.adapter.LoveWallNewAdapter
import ltd.zucp.happy.base.LifecycleFragment
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.data.home.LoveWallRequest
import ltd.zucp.happy.data.home.LoveWallResponse
import ltd.zucp.happy.home.presenter.LoveWallSortPresenter
import ltd.zucp.happy.home.view.LoveWallView
import ltd.zucp.happy.log.HappyLog
import ltd.zucp.happy.utils.ViewUtils

class ShowLoveSortFragment : LifecycleFragment(), LoveWallView {

    private val presenter by lazy {
        LoveWallSortPresenter(this)
    }
    protected override fun initView() {
    }

    private fun setupBottomButton() {
        // Consumes clicks without further action
        love_bottom_buttom2.setOnClickListener { }
    }

    companion object {
        @JvmStatic
        fun newInstance(): ShowLoveSortFragment? {
           return ShowLoveSortFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_love_sort
    }

    override fun getLifecycleListener(): LifecycleListener? {
        return null
    }

    override fun getFragment(): Fragment {
        return this
    }


    private var adapter: LoveWallNewAdapter? = null
    private var emptyView: View? = null

    override fun initData() {
        super.initData();

        smart_refresh_layout_sort.setEnableRefresh(true);
        smart_refresh_layout_sort.setEnableLoadMore(true);
        smart_refresh_layout_sort.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1;
                requestLoveWall();
            }
        });
        smart_refresh_layout_sort.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestLoveWall();
            }
        });
        rv_Love.setLayoutManager(LinearLayoutManager(activity));
        // Triggers onRefresh, which sends the first request for page 1.
        smart_refresh_layout_sort.autoRefresh();
        setupBottomButton()
    }

    private fun requestLoveWall() {
        // Pages hold 10 entries; showLoveWall uses the same 10 as the threshold for keeping
        // load-more on.
        presenter.loadLoveWall(LoveWallRequest(page, 10, 0, 0))
    }


    private var page = 1
    override fun showLoveWall(list: MutableList<LoveWallResponse>?) {
        if (list == null) {
            return
        }
        // Logs the size of each received page under the devlog tag.
        HappyLog.logErrorTag("devlog", list.size.toString())

        if (page == 1 && list.isEmpty()) {
            // The first empty result inflates the stub and sets its icon and text. The stub leaves
            // the hierarchy on inflate, so later empty results find null here and just make
            // emptyView visible again.
            if (view!!.findViewById<ViewStub>(R.id.viewEmptySort)?.parent != null) {
                emptyView = view!!.findViewById<ViewStub>(R.id.viewEmptySort).inflate();
                emptyView?.findViewById<ImageView>(R.id.image_view_empty)?.setImageResource(R.drawable.icon_empty)
                emptyView?.findViewById<TextView>(R.id.text_view_empty_title)?.setText("当前暂无表白，快去送ta礼物吧～")
            } else {
                ViewUtils.setViewVisible(emptyView, true)
            }
            smart_refresh_layout_sort.finishRefresh();
            smart_refresh_layout_sort.finishLoadMore();
        } else {
            ViewUtils.setViewVisible(emptyView,false)
            if (adapter == null) {
               adapter = LoveWallNewAdapter()
                rv_Love.setAdapter(adapter)
            }
            // Page 1 replaces the adapter's contents, as after a pull-down; later pages append.
            if (page == 1) {
                adapter?.setItemsAndNotify(list)
               smart_refresh_layout_sort.finishRefresh()
            } else {
                // Appended rows start at the old count: with 20 rows and a page of 10, positions
                // 20 to 29 are announced.
                val start = adapter?.getItemCount() ?: 0
                adapter?.addAll(list)
                adapter?.notifyItemRangeInserted(start, list.size)
                smart_refresh_layout_sort.finishLoadMore()
            }
            // Example: a page of 7 turns load-more off, yet page still advances, so only a later
            // refresh sets it back to 1.
            smart_refresh_layout_sort.setEnableLoadMore(list.size >= 10);
            page++;
        }
    }
}
