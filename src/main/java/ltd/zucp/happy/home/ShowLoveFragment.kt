/*
 * Shows a paged love-wall list in a pull-to-refresh layout, fetching pages of 10 through
 * LoveWallPresenter and rendering the results in showLoveWall. The page field is shared by both
 * sides: a pull-down resets it to 1, load-more reuses its current value, and showLoveWall advances
 * it after each page it applies. An empty first page inflates a placeholder from a ViewStub
 * instead of showing the list.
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
import kotlinx.android.synthetic.main.fragment_love_wall.*
import ltd.zucp.happy.R
import ltd.zucp.happy.adapter.LoveWallNewAdapter
import ltd.zucp.happy.base.LifecycleFragment
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.data.home.LoveWallRequest
import ltd.zucp.happy.data.home.LoveWallResponse
import ltd.zucp.happy.home.presenter.LoveWallPresenter
import ltd.zucp.happy.home.view.LoveWallView
import ltd.zucp.happy.utils.ViewUtils

class ShowLoveFragment : LifecycleFragment(), LoveWallView {

    private val presenter by lazy {
        LoveWallPresenter(this)
    }
    protected override fun initView() {
    }

    private fun setupBottomButton() {
        // Consumes clicks without further action
        love_bottom_buttom.setOnClickListener { }
    }

    companion object {
        @JvmStatic
        fun newInstance(): ShowLoveFragment? {
           return ShowLoveFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_love_wall
    }

    override fun getLifecycleListener(): LifecycleListener? {
        return null
    }

    override fun getFragment(): Fragment {
        return this
    }


    private var data: MutableList<LoveWallResponse> = mutableListOf()
    private var adapter: LoveWallNewAdapter? = null
    private var emptyView: View? = null

    override fun initData() {
        super.initData();

        smart_refresh_layout.setEnableRefresh(true);
        smart_refresh_layout.setEnableLoadMore(true);
        smart_refresh_layout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1;
                requestLoveWall();
            }
        });
        smart_refresh_layout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestLoveWall();
            }
        });
        recyLove.setLayoutManager(LinearLayoutManager(activity));
        // autoRefresh fires the refresh listener, so the first request goes out through the same
        // path as a pull-down, with page set to 1.
        smart_refresh_layout.autoRefresh();
        setupBottomButton()
    }

    private fun requestLoveWall() {
        // The 10 here matches the list.size >= 10 check that decides whether another page may
        // exist.
        presenter.loadLoveWall(LoveWallRequest(page, 10, 0, 1))
    }

    private var page = 1
    override fun showLoveWall(list: MutableList<LoveWallResponse>?) {
        if (list == null) {
            return
        }
        // Only an empty first page shows the placeholder; an empty later page goes to the else
        // branch, which just turns load-more off.
        if (page == 1 && list.isEmpty()) {
            // A ViewStub loses its parent once inflated, so a non-null parent means first use;
            // after that the lookup yields null and the else branch shows the saved emptyView
            // again.
            if (view!!.findViewById<ViewStub>(R.id.viewEmpty)?.parent != null) {
                emptyView = view!!.findViewById<ViewStub>(R.id.viewEmpty).inflate();
                emptyView?.findViewById<ImageView>(R.id.image_view_empty)?.setImageResource(R.drawable.icon_empty)
                emptyView?.findViewById<TextView>(R.id.text_view_empty_title)?.setText("当前暂无表白，快去送ta礼物吧～")
            } else {
                ViewUtils.setViewVisible(emptyView, true)
            }
            smart_refresh_layout.finishRefresh();
            smart_refresh_layout.finishLoadMore();
        } else {
            ViewUtils.setViewVisible(emptyView,false)
            if (adapter == null) {
               adapter = LoveWallNewAdapter()
                recyLove.setAdapter(adapter)
            }
            if (page == 1) {
                adapter?.setItemsAndNotify(list)
               smart_refresh_layout.finishRefresh()
            } else {
                // Example: with 10 items shown and a next page of 4, start is 10 and
                // notifyItemRangeInserted(10, 4) animates just the new rows.
                val start = adapter?.getItemCount() ?: 0
                adapter?.addAll(list)
                adapter?.notifyItemRangeInserted(start, list.size)
                smart_refresh_layout.finishLoadMore()
            }
            // A short page means the end was reached, so load-more turns off; a full page of 10
            // keeps it on, and page moves to the next number.
            smart_refresh_layout.setEnableLoadMore(list.size >= 10);
            page++;
        }
    }
}
