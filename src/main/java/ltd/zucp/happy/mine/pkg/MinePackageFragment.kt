/*
 * Shows one kind of package item in a three-column grid, loaded by a presenter and reloaded by
 * pull-to-refresh, by an EventBus SyncEvent or after a card is used. onViewCreated registers for
 * events and calls initViews, which wires the refresh layout and starts the first load. The
 * presenter answers through showPackages or onLoadFailed, which end the refresh and set the empty
 * view. For type 1, tapping a grid cell builds a PropsDialog whose actions depend on the item's
 * itemId.
 */
package ltd.zucp.happy.mine.pkg

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import ltd.zucp.happy.R
import ltd.zucp.happy.base.LifecycleFragment
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.data.request.UsePropsCardRequest
import ltd.zucp.happy.data.response.PackageListResponse
import ltd.zucp.happy.event.SyncEvent
import ltd.zucp.happy.helper.UserManager
import ltd.zucp.happy.utils.IntentNavigator
import ltd.zucp.happy.utils.ScreenUtils
import ltd.zucp.happy.view.GridSpacingItemDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MinePackageFragment : LifecycleFragment(), MinePackageView {

    companion object {
        /**
         * Stores type in the arguments under "type"; the type property reads it back lazily and
         * falls back to 0 when there are no arguments.
         */
        fun newInstance(type: Int): MinePackageFragment {
            val fragment = MinePackageFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Lazy, so the presenter is created on first use; getLifecycleListener hands the same instance
     * back to the base class.
     */
    private val mPresenter by lazy { PackagePresenter(this) }
    /**
     * The single backing list for the grid; showPackages clears and refills this instance instead
     * of replacing it, and the click handler indexes it by adapter position.
     */
    private val packages: MutableList<PackageListResponse> = ArrayList()
    private var adapter = MinePackageAdapter()
    // 0 lists gifts, any other value lists props
    private val type: Int by lazy { arguments?.getInt("type", 0) ?: 0 }

    override fun getLayoutId(): Int = R.layout.fragment_mine_package

    /**
     * Left empty; setup runs in initViews from onViewCreated, once requireView() has a view to
     * return.
     */
    override fun initView() {

    }

    private fun initViews() {
        // Relies on the view existing, which holds because initViews is only called from
        // onViewCreated.
        requireView().findViewById<TextView>(R.id.empty_tv).text =
            if (type == 0) "暂无任何礼物，快去获取吧～" else "暂无任何道具，快去获取吧～"
        val refreshLayout = view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        refreshLayout?.run {
            setEnableLoadMore(false)
            // Type 0 asks the presenter for the list with argument 1; every other type asks with
            // 3.
            setOnRefreshListener { mPresenter.loadPackageList(if (type == 0) 1 else 3) }
            // autoRefresh fires the refresh listener, so the first load takes the same path as a
            // manual pull.
            autoRefresh()
        }
        // Only type 1 gets a click handler; the position is used directly as an index into
        // packages.
        if (type == 1) {
            adapter.setOnItemClickListener(AdapterView.OnItemClickListener { _, _, position, _ ->
                val item = packages[position]
                showPropsDialog(item)
            })
        }
        // Hands over the still-empty list so the adapter starts in step with packages.
        adapter.setItemsAndNotify(packages)
        requireView().findViewById<RecyclerView>(R.id.recycle_view).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.recycle_view).layoutManager = GridLayoutManager(activity, 3)
        // One 12dp value serves as the gap between cells and as the first-row top, other-row top
        // and bottom spacing.
        val spacing = ScreenUtils.dpToPx(12f)
        requireView().findViewById<RecyclerView>(R.id.recycle_view).addItemDecoration(GridSpacingItemDecoration(spacing).apply {
            setFirstRowTop(spacing)
            setOtherRowTop(spacing)
            setBottomSpacing(spacing)
        })
    }

    /**
     * Null data keeps the previous items while an empty list clears them; the empty view follows
     * packages afterwards, so a null reply on the first load leaves the list empty and shows it.
     */
    override fun showPackages(data: List<PackageListResponse>?) {
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
        data?.let {
            packages.clear()
            packages.addAll(it)
            adapter.setItemsAndNotify(packages)
        }
        requireView().findViewById<Group>(R.id.empty_view).visibility =
            if (packages.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun getFragment(): Fragment = this

    /**
     * Items already shown stay on failure; the empty view appears only if nothing has loaded yet,
     * and the view? calls do nothing once the view is gone.
     */
    override fun onLoadFailed() {
        view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.finishRefresh()
        if (packages.isEmpty())
            view?.findViewById<Group>(R.id.empty_view)?.visibility = View.VISIBLE
    }

    override fun getLifecycleListener(): LifecycleListener = mPresenter

    /**
     * Reloads the list through autoRefresh after a card is used, only while a context is attached.
     */
    override fun onCardUsed() {
        context?.let {
            view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.autoRefresh()
        }
    }

    /**
     * Pairs with the registration in onViewCreated, so each created view registers once and
     * unregisters once.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        initViews()
    }

    /**
     * Delivered on the main thread so it can touch views; any SyncEvent reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: SyncEvent) {
        context?.let {
            view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.autoRefresh()
        }
    }

    /**
     * Builds one PropsDialog whose action depends on itemId; 40001 and 40002 get a two-button
     * layout through bindNum, the other listed ids get a single commit button, and any other id
     * only shows a toast and returns without a dialog.
     */
    private fun showPropsDialog(item: PackageListResponse) {
        var title: String? = null
        var click2Title = ""
        var click1: View.OnClickListener? = null
        var click: View.OnClickListener? = null
        var bindNum = false
        when (item.itemId) {
            30001 -> {
                click = View.OnClickListener {
                    // Applying is stopped with a toast while the user already has a cp relation.
                    if (UserManager.getInstance().relation.isHasCp) {
                        ToastUtils.showShort("你已有cp，需解除后才可继续申请")
                        return@OnClickListener
                    }
                    IntentNavigator.openApplyRelationFromProp(
                        activity!!, 1, item.giftIcon, item.itemId
                    )
                }
            }
            30002 -> {
                click = View.OnClickListener {
                    IntentNavigator.openApplyRelationFromProp(
                        activity!!, 3, item.giftIcon, item.itemId
                    )
                }
            }
            30003 -> {
                click = View.OnClickListener {
                    IntentNavigator.openApplyRelationFromProp(
                        activity!!, 2, item.giftIcon, item.itemId
                    )
                }
            }
            30004 -> {
                click = View.OnClickListener {
                    // A gender of 0 stops the change with a toast, as does an existing cp
                    // relation.
                    if (UserManager.getInstance().user.gender == 0) {
                        ToastUtils.showShort("您尚未选择性别，请先进行确认")
                        return@OnClickListener
                    } else if (UserManager.getInstance().relation.isHasCp) {
                        ToastUtils.showShort("您当前已有cp，暂不支持修改性别")
                        return@OnClickListener
                    }
                    // A second confirmation dialog; only its commit button calls the presenter.
                    PropsDialog.newInstance(
                        true,
                        false
                    ).apply {
                        setCommitListener(
                            View.OnClickListener {
                                // ext_data flips the stored gender: a current value of 1 sends 2,
                                // and any other value sends 1.
                                mPresenter.changeGenderWithCard(
                                    UsePropsCardRequest(
                                        item_id = item.itemId,
                                        to_user_id = UserManager.getInstance().userId,
                                        ext_data = if (UserManager.getInstance().user.gender == 1) 2 else 1
                                    )
                                )
                            }
                        )
                        setBasicData(
                            item.giftName,
                            "您当前的性别为:${if (UserManager.getInstance().user.gender == 1) "男" else "女"} " +
                                    "\n是否要将其更改为:${if (UserManager.getInstance().user.gender == 1) "女" else "男"} " +
                                    "\n(确认修改后将消耗一张性别卡)",
                            item.giftIcon
                        )
                        showDialog(this@MinePackageFragment.childFragmentManager)
                    }
                }
            }
            30005 -> {
                click = View.OnClickListener {
                    // Forwards the item's count and duration with it.
                    IntentNavigator.openNewRoomList(
                        activity!!,
                        1,
                        item.itemId,
                        item.giftIcon,
                        item.itemCount,
                        item.itemDuration
                    )
                }
            }
            40001, 40002 -> {
                bindNum = true
                // 40002 titles the dialog with itemTextExt and opens the flow with mode 5; 40001
                // uses giftName and mode 4.
                val userIdChange = item.itemId == 40002
                title = if (userIdChange) "ID:${item.itemTextExt}" else item.giftName
                click = View.OnClickListener {
                    IntentNavigator.openApplyRelationWithNice(
                        activity!!,
                        if (userIdChange) 5 else 4,
                        item.giftIcon,
                        item.itemId,
                        item.sid,
                        item.itemTextExt
                    )
                }
                // click1 is the self-use action: after confirmation it calls useItemCard for the
                // current user with the item's sid, while click opens the friend flow.
                click1 = View.OnClickListener {
                    PropsDialog.newInstance(
                        true,
                        false
                    ).apply {
                        setCommitListener(
                            View.OnClickListener {
                                mPresenter.useItemCard(
                                    UsePropsCardRequest(
                                        item.itemId,
                                        UserManager.getInstance().userId,
                                        0,
                                        1,
                                        0,
                                        null,
                                        item.sid
                                    )
                                )
                            }
                        )
                        setBasicData(
                            title,
                            if (userIdChange) "您将对自己使用靓号覆盖特权，确认后当前ID即被替换，该操作不可撤回～"
                            else "您将对自己使用金V认证特权，确认后可前往'我的成就-荣誉奖章'页面进行查看～",
                            item.giftIcon
                        )
                        showDialog(this@MinePackageFragment.childFragmentManager)
                    }
                }
                click2Title = "好友使用"
            }
            else -> {
                ToastUtils.showShort("该道具暂未开放使用，敬请期待")
                return
            }
        }
        // bindNum picks the custom two-button layout; title is only set for 40001 and 40002, so
        // the basic branch uses giftName.
        val dialog = PropsDialog.newInstance(false, bindNum)
        if (bindNum) {
            // click1 goes with the self-use label and click with click2Title.
            dialog.setCustomData(
                title,
                item.itemCondition,
                item.giftIcon,
                "自己使用",
                click2Title,
                click1,
                click
            )
        } else {
            // Every branch that reaches here without bindNum has assigned click.
            dialog.setCommitListener(click)
            dialog.setBasicData(
                item.giftName,
                item.itemCondition,
                item.giftIcon
            )
        }
        dialog.showDialog(childFragmentManager)
    }
}
