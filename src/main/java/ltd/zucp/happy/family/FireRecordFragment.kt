/*
 * Shows a paged list of per-member records for one family, where an "action" argument of 1, 2 or 3
 * picks the empty-list text and each row's label. initData reads the arguments, closes the
 * activity on a non-positive id, then wires a FamilyFireRecordViewModel: loadState ends the
 * refresh or load-more animation, and recordList fills the adapter and toggles the empty view.
 * Pull-to-refresh and load-more both call loadRank; only refresh and the first load pass the reset
 * flag. The nested adapter hands the same action to every holder, which renders the count, role
 * badge and user.
 */
package ltd.zucp.happy.family

import android.annotation.SuppressLint
import android.os.Bundle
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
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.family_fire_record_item.*
import kotlinx.android.synthetic.main.fragment_family_fire.*
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseFragment
import ltd.zucp.happy.base.BaseRecyclerAdapter
import ltd.zucp.happy.base.BaseViewHolder
import ltd.zucp.happy.data.FamilyAuthorityEnum
import ltd.zucp.happy.data.User
import ltd.zucp.happy.utils.GlideImageEngine
import ltd.zucp.happy.utils.IntentNavigator
import ltd.zucp.happy.utils.ScreenUtils
import ltd.zucp.happy.view.ListDividerItemDecoration

@SuppressLint("SetTextI18n")
class FireRecordFragment : BaseFragment() {
    private var familyId: Long = 0

    private var action = 1

    /**
     * Lazy so it is first built only after initData has set action; touching it before then would
     * fix the adapter to the default 1.
     */
    private val adapter: FireRecordAdapter by lazy { FireRecordAdapter(action) }

    override fun getLayoutId(): Int {
        return R.layout.fragment_family_fire
    }

    override fun initData() {
        super.initData()

        // Missing arguments fall back to action 1 and id 0, and id 0 is then rejected below.
        action = arguments?.getInt("action",1) ?: 1
        familyId = arguments?.getLong("id", 0L) ?: 0L

        if (familyId <= 0) {
            ToastUtils.showShort("公会ID错误")
            activity?.finish()
            return
        }

        val viewModel = ViewModelProvider(this).get(FamilyFireRecordViewModel::class.java)
        empty_list_view_im.setImageResource(R.mipmap.ic_empty_fire_list)
        // Any action outside 1 to 3 shows the same text as 3.
        tips_tv.text = when (action) {
            1 -> {
                "本周暂无打卡记录"
            }
            2 -> {
                "今日暂未发出有效私信"
            }
            3 -> {
                "本周暂无贡献记录"
            }
            else -> {
                "本周暂无贡献记录"
            }
        }

        viewModel.loadState.observe(this, object : Observer<Int?> {
            override fun onChanged(integer: Int?) {
                // A state of 1 leaves the animation running; null or any other value finishes it,
                // as a refresh when on page 1 and as a load-more otherwise.
                if (integer == null || integer != 1) {
                    if (viewModel.page == 1) {
                        smartRefreshView.finishRefresh(
                            integer != null && integer == 3)
                    } else {
                        // Arguments are delay, success and no-more-data: state 3 reports success,
                        // and 4 marks the list as fully loaded so load-more stops.
                        smartRefreshView.finishLoadMore(
                            0,
                            integer != null && integer == 3,
                            integer != null && integer == 4
                        )
                    }
                }
            }
        })
        viewModel.recordList.observe(this, object : Observer<List<FireRecordModel>?> {
            override fun onChanged(list: List<FireRecordModel>?) {
                adapter.setItemsAndNotify(list)

                // Null and empty lists both show empty_root; visibility is written only when it
                // actually changes.
                if (list == null || list.isEmpty()) {
                    if (empty_root.visibility != View.VISIBLE) {
                        empty_root.visibility = View.VISIBLE
                    }
                } else {
                    if (empty_root.visibility != View.GONE) {
                        empty_root.visibility = View.GONE
                    }
                }
            }
        })

        smartRefreshView.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Passing true reloads from the first page; the load-more call below omits it and
                // takes loadRank's default.
                viewModel.loadRank(familyId, action, true)
            }
        })

        smartRefreshView.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.loadRank(familyId, action)
            }
        })

        // The first load is issued directly, and autoRefreshAnimationOnly only plays the header
        // animation without firing onRefresh, so the request is not sent twice.
        viewModel.loadRank(familyId, action, true)
        smartRefreshView.autoRefreshAnimationOnly()

        recycleView.adapter = adapter
        recycleView.layoutManager = LinearLayoutManager(activity)
        val divider =
            ListDividerItemDecoration(activity, LinearLayoutManager.VERTICAL, ScreenUtils.dpToPx(1f), resources.getColor(R.color.lineDark))
        // Dividers start 58dp from the left and one is also drawn under the last row.
        divider.setLeftEdgeSpacing(ScreenUtils.dpToPx( 58f))
        divider.setShowLastDivider(true)
        recycleView.addItemDecoration(divider)
    }

    override fun initView() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class FireRecordHolder(v: View, private val type: Int) :
        BaseViewHolder<FireRecordModel>(v), LayoutContainer {

        override val containerView: View?
            get() = itemView

        init {
            // Set once per holder, the listener reads whichever record is bound when tapped, so it
            // follows recycling; it assumes that record has userInfo with a userId, otherwise the
            // !! operators throw.
            userIconIm.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    IntentNavigator.openUserDetailByContext(context, data!!.userInfo?.userId!!)
                }

            })
        }

        override fun onBind(data: FireRecordModel, position: Int) {
            // A type outside 1 to 3 leaves actionTv unchanged.
            when (type) {
                1 -> {
                    actionTv.text = "本周已打卡" + data.count + "天"
                }
                2 -> {
                    actionTv.text = "今日发出有效私信" + data.count + "人次"
                }
                3 -> {
                    actionTv.text = "本周已完成贡献任务" + data.count + "天"
                }
            }

            //会长
            if (FamilyAuthorityEnum.isPresident(data.cate)) {
                //会长角标处理一下
                managerUserTagIm.setBackgroundResource(R.mipmap.ic_role_president)
                // Presidents get their own badge image with no text; every other cate gets the
                // background and label that FamilyAuthorityEnum maps it to.
                managerUserTagIm.text = ""
            } else {
                managerUserTagIm.setBackgroundResource(
                    FamilyAuthorityEnum.getTagRes(
                        data.cate
                    )
                )
                managerUserTagIm.text = FamilyAuthorityEnum.getTagName(data.cate)
            }

            // Without userInfo the avatar and name are not rewritten.
            data.userInfo?.let { user: User ->
                GlideImageEngine.getInstance().loadUrlImage(context, user.avatarUrl, userIconIm)
                userNameTv.text = user.nickName
            }
        }
    }

    class FireRecordAdapter(private val type: Int) :
        BaseRecyclerAdapter<FireRecordModel, FireRecordHolder>() {

        override fun bindItemViewHolder(
            viewHolder: FireRecordHolder,
            data: FireRecordModel,
            position: Int,
        ) {
            viewHolder.bindData(data, position)
        }

        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): FireRecordHolder {
            // attachToRoot is false because RecyclerView attaches the row itself; the fragment's
            // action is passed to each holder as its type.
            return FireRecordHolder(LayoutInflater.from(parent.context).inflate(R.layout.family_fire_record_item,parent,false), type)
        }
    }
}
