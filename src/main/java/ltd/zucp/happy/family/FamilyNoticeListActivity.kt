/*
 * Shows a family's published notices in a pull-to-refresh list, using the family id and an
 * optional notice passed in the launching Intent. Refresh and load-more gestures both call
 * NoticeViewModel.getList. Its loadState LiveData decides how the SmartRefreshLayout finishes,
 * with lastIncrId telling a first page from later ones. A publish action appears in the title bar
 * only for a member whose own family is this one and whose role FamilyAuthorityEnum allows to edit
 * family info. That action opens the notice editor, and a matching activity result triggers a new
 * refresh.
 */
package ltd.zucp.happy.family

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.activity_family_notice_list.*
import kotlinx.android.synthetic.main.item_family_notice_list.*

import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.BaseRecyclerAdapter
import ltd.zucp.happy.base.BaseViewHolder
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.data.FamilyAuthorityEnum
import ltd.zucp.happy.data.response.NoticeModel
import ltd.zucp.happy.helper.UserManager
import ltd.zucp.happy.utils.GlideImageEngine
import ltd.zucp.happy.utils.IntentNavigator
import ltd.zucp.happy.utils.ScreenUtils
import ltd.zucp.happy.view.ListDividerItemDecoration

class FamilyNoticeListActivity : BaseActivity() {

    /**
     * Read from the id extra; a zero or negative value ends the screen in initView.
     */
    private var familyId: Long = 0
    /**
     * Shown as the first list item before any load finishes, and handed to the editor when
     * publishing.
     */
    private var notice: NoticeModel? = null

    override fun initView() {
        familyId = intent.getLongExtra("id", 0)
        notice = intent.getParcelableExtra("data")
        smartRefreshLayout.setRefreshHeader(ClassicsHeader(this))
        smartRefreshLayout.setRefreshFooter(ClassicsFooter(this))
        // Runs after the header and footer are set but before any observer or request, so an
        // invalid id never reaches the ViewModel.
        if (familyId <= 0) {
            ToastUtils.showShort("公会ID错误")
            finish()
            return
        }

        val viewModel = ViewModelProvider(this).get(NoticeViewModel::class.java)
        viewModel.notices.observe(this, Observer {
            it?.let { adapter.setItemsAndNotify(it) }
        })
        viewModel.loadState.observe(this, Observer {
            it?.let {
                // State 1 leaves the layout untouched; any other state ends the running animation,
                // with 3 passed as the success flag and, for load-more, 4 as the no-more-data
                // flag.
                if (it != 1) {
                    // A lastIncrId of 0 is treated as a first-page load and finished as a refresh;
                    // otherwise it is finished as load-more with no delay.
                    if (viewModel.lastIncrId == 0) {
                        smartRefreshLayout.finishRefresh(it == 3)
                    } else {
                        smartRefreshLayout.finishLoadMore(0, it == 3, it == 4)
                    }
                }
            }
        })
        if (UserManager.getInstance().relation.mineFamilyId == familyId && FamilyAuthorityEnum.canEdFamilyInfo(
                UserManager.getInstance().relation.mineFamilyRole
            )
        ) {
            titleView.setRightTitle("发布")
            titleView.setRightTextOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    IntentNavigator.openFamilyNoticeEditorForResult(
                        this@FamilyNoticeListActivity,
                        familyId,
                        notice,
                        1
                    )
                }
            })
        } else {
            titleView.setRightTitle("")
        }
        notice?.let {
            adapter.addItem(it)
            adapter.notifyDataSetChanged()
        }
        smartRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.getList(familyId, true)
            }
        })

        smartRefreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.getList(familyId)
            }
        })

        // The first page is requested directly because autoRefreshAnimationOnly only plays the
        // header animation without calling the refresh listener.
        viewModel.getList(familyId, true)
        smartRefreshLayout.autoRefreshAnimationOnly()
        recycleView.layoutManager = LinearLayoutManager(this)
        recycleView.adapter = adapter

        val dividerItemDecoration = ListDividerItemDecoration(
            this, 1,
            ScreenUtils.dpToPx(15f),
            Color.TRANSPARENT
        )
        dividerItemDecoration.setTopEdgeSpacing(ScreenUtils.dpToPx(15.0f))
        recycleView.addItemDecoration(dividerItemDecoration)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request and result code pair restarts the list; autoRefresh plays the header
        // and calls the refresh listener, which reloads the first page.
        if (requestCode == 1000 && resultCode == 1001) {
            smartRefreshLayout.autoRefresh()
        }
    }

    override fun getLifecycleListener(): LifecycleListener? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_family_notice_list
    }

    /**
     * Lazy, so initView can use it even though it is declared below.
     */
    private val adapter by lazy {
        NoticeAdapter()
    }

    class NoticeAdapter : BaseRecyclerAdapter<NoticeModel, NoticeViewHolder>() {
        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): NoticeViewHolder {
            return NoticeViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_family_notice_list, parent, false)
            )
        }

        override fun bindItemViewHolder(viewHolder: NoticeViewHolder, data: NoticeModel, position: Int) {
            viewHolder.bindData(data, position)
        }

    }

    /**
     * LayoutContainer lets the synthetic view ids in onBind resolve against this item's view
     * rather than the activity.
     */
    class NoticeViewHolder(v: View) : BaseViewHolder<NoticeModel>(v), LayoutContainer {
        override val containerView: View?
            get() = itemView

        override fun onBind(data: NoticeModel, position: Int) {
            noticeTv.text = data.content
            // Avatar and nickname are set only when the notice carries user info.
            data.userInfo?.let {
                GlideImageEngine.getInstance().loadUrlImage(context, it.avatarUrl, userHead)
                userNameTv.text = it.nickName
            }
            noticeDateTv.text = data.publishTimeStr
        }

    }
}
