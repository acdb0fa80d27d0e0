/*
 * Shows a family's management roster grouped by role under sticky headers, and lets a president
 * dismiss vice-presidents. initData reads the family id, registers for ToggleEvent, sets up the
 * RecyclerView and observes ManagerMemberViewModel. setManagerMember turns each response the view
 * model publishes into one item list plus a matching list of header labels for
 * StickyHeaderDecoration, then installs a fresh ManagerAdapter. A ToggleEvent or a confirmed
 * dismissal makes the view model fetch again, and the same observer redraws the list.
 */
package ltd.zucp.happy.family

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import kotlinx.android.extensions.LayoutContainer
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseFragment
import ltd.zucp.happy.base.BaseRecyclerAdapter
import ltd.zucp.happy.base.BaseViewHolder
import ltd.zucp.happy.data.FamilyAuthorityEnum
import ltd.zucp.happy.data.response.FamilyManagerListResponse
import ltd.zucp.happy.dialog.PromptDialog
import ltd.zucp.happy.event.ToggleEvent
import ltd.zucp.happy.utils.GlideImageEngine
import ltd.zucp.happy.utils.IntentNavigator
import de.hdodenhof.circleimageview.CircleImageView
import ltd.zucp.happy.view.StickyHeaderDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ManagerListFragment : BaseFragment() {

    /**
     * Cap on vice-presidents. It sets the header count, the number of free seats and whether the
     * add button shows.
     */
    private val maxVicePresidents = 3

    private var viewModel: ManagerMemberViewModel? = null
    private var familyId: Long = 0
    private lateinit var stickyHeaderDecorator: StickyHeaderDecoration
    /**
     * Free vice-president seats, passed to the add-manager screen and recomputed on every
     * response: 2 vice-presidents give 3 - 2 = 1.
     */
    private var vacantVicePresidentSlots: Int = maxVicePresidents

    override fun initView() {}

    override fun getLayoutId(): Int {
        return R.layout.fragment_manager_list
    }

    override fun initData() {
        super.initData()
        familyId = arguments?.getLong("id") ?: 0
        // A missing or non-positive id stops setup before EventBus registration and before the
        // decoration is created. No data is requested, so setManagerMember never runs against the
        // uninitialised stickyHeaderDecorator.
        if (familyId <= 0) {
            ToastUtils.showShort("公会ID错误")
            return
        }
        EventBus.getDefault().register(this)

        val context = activity as Context
        stickyHeaderDecorator = StickyHeaderDecoration(context)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.userRecycle)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(stickyHeaderDecorator)

        // The view model is scoped to this fragment, so it and its cached response live as long as
        // the fragment.
        val vm = ViewModelProvider(this)[ManagerMemberViewModel::class.java]
        vm.getMembersLiveData().observe(this, object : Observer<FamilyManagerListResponse?> {
            override fun onChanged(response: FamilyManagerListResponse?) {
                if (response != null) {
                    setManagerMember(response)
                }
            }
        })
        vm.getAllMember(familyId)
        viewModel = vm

        // Opens the add screen with the seat count last computed by setManagerMember.
        requireView().findViewById<View>(R.id.applyMember).setOnClickListener {
            IntentNavigator.openFamilyManager(activity as Context, 2, familyId, vacantVicePresidentSlots)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Registration is skipped when the id is invalid, so unregister only if registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Any ToggleEvent reloads the roster for the same family on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ToggleEvent) {
        viewModel?.getAllMember(familyId)
    }

    /**
     * list and headerTags grow together and stay index-aligned, one label per row. One president
     * and two vice-presidents give the tags [会长(1), 副会长(2/3), 副会长(2/3)].
     */
    private fun setManagerMember(data: FamilyManagerListResponse) {
        val list = ArrayList<UserFamilyWarpModel>()
        val headerTags = ArrayList<String>()

        // 把一组成员加到列表里并把对应的组标题重复添加到与组成员相同的个数，用于佩戴到每个 item 上
        fun add(members: List<UserFamilyWarpModel>, tag: String) {
            for (member in members) {
                list.add(member)
                headerTags.add(tag)
            }
        }

        // 被按顺序添加加入列表，添加顺序为会长，副会长，房主，超管，主持
        val hzManagerList = data.hz
        if (!hzManagerList.isNullOrEmpty()) {
            add(hzManagerList, "会长(1)")
        }

        // 副会长列表
        val fhzManagerList = data.fhz
        val applyMember = requireView().findViewById<TextView>(R.id.applyMember)
        if (!fhzManagerList.isNullOrEmpty()) {
            // 如果自己是会长且副会长列表没有到达上限，显示添加副会长按钮
            applyMember.visibility = if (fhzManagerList.size >= maxVicePresidents || !FamilyAuthorityEnum.selfIsPresident(familyId)) {
                View.GONE
            } else {
                View.VISIBLE
            }
            vacantVicePresidentSlots = maxVicePresidents - fhzManagerList.size
            add(fhzManagerList, "副会长(" + fhzManagerList.size + "/" + maxVicePresidents + ")")
        } else {
            // 副会长数量为0
            vacantVicePresidentSlots = maxVicePresidents
            // 如果自己是会长，显示添加副会长按钮
            applyMember.visibility = if (FamilyAuthorityEnum.selfIsPresident(familyId)) View.VISIBLE else View.GONE
        }
        var group = data.tz
        if (!group.isNullOrEmpty()) {
            add(group, "房主(" + group.size + ")")
        }
        group = data.tg
        if (!group.isNullOrEmpty()) {
            add(group, "超管(" + group.size + ")")
        }
        group = data.zc
        if (!group.isNullOrEmpty()) {
            add(group, "主持(" + group.size + ")")
        }

        //显示或隐藏解任
        val adapter = ManagerAdapter(FamilyAuthorityEnum.selfIsPresident(familyId))
        adapter.setCancelListener(object : OnCancelListener {
            override fun onCancel(userId: Long) {
                val promptDialog = PromptDialog()
                promptDialog.setViewReadyListener(object : PromptDialog.PromptViewReadyListener {
                    override fun onViewReady() {
                        promptDialog.requireView().setBackgroundResource(R.drawable.get_dialog_tag_013f)
                    }
                })
                promptDialog.setMessageText("取消身份后，该用户将失去对应权限，是否继续")
                promptDialog.setCancelText("确定")
                promptDialog.setConfirmText("取消")
                // The dismissal runs in onCancelRequested, the button whose text comes from
                // setCancelText. It asks the view model to remove the user, and the view model
                // then fetches the roster again.
                promptDialog.setClickAdapter(object : PromptDialog.PromptClickAdapter() {
                    override fun onCancelRequested(dlg: PromptDialog?, view: View?): Boolean {
                        viewModel?.cancelVicePresident(userId, familyId)
                        return super.onConfirmRequested(dlg, view)
                    }
                })
                promptDialog.showDialog(childFragmentManager)
            }
        })
        adapter.setItemsAndNotify(list)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.userRecycle)
        recyclerView.adapter = adapter
        // Labels are passed in the same order as list so each row matches its label.
        stickyHeaderDecorator.setData(headerTags)
    }

    interface OnCancelListener {
        fun onCancel(userId: Long)
    }

    /**
     * Row for one manager. The dismiss click is wired only when showCancel is true. data is read
     * when the click happens, so a recycled holder acts on the item bound to it at that moment.
     */
    class ManagerViewHolder(v: View, cancelListener: OnCancelListener?, private val showCancel: Boolean) : BaseViewHolder<UserFamilyWarpModel>(v), LayoutContainer {

        init {
            if (showCancel) {
                itemView.findViewById<View>(R.id.managerCancelIm).setOnClickListener { cancelListener?.onCancel(data.userId) }
            }
            itemView.findViewById<View>(R.id.userIconIm).setOnClickListener {
                val activity = context as Activity
                IntentNavigator.openUserDetail(activity, data.userId)
            }
        }

        override val containerView: View? get() {
            return itemView
        }

        override fun onBind(data: UserFamilyWarpModel, position: Int) {
            val imageLoader = GlideImageEngine.getInstance()
            val userInfo = data.userInfo
            imageLoader.loadUrlImage(context, userInfo.avatarUrl, itemView.findViewById<CircleImageView>(R.id.userIconIm))
            itemView.findViewById<TextView>(R.id.userNameTv).setText(userInfo.nickName)
            // The dismiss icon appears only on vice-president rows, and only for a president.
            // INVISIBLE, unlike GONE, keeps the icon's space in the row.
            itemView.findViewById<View>(R.id.managerCancelIm).visibility = if (showCancel && FamilyAuthorityEnum.isVicePresident(data.cate)) View.VISIBLE else View.INVISIBLE
            itemView.findViewById<TextView>(R.id.userManagerTagTv).setText(FamilyAuthorityEnum.getTagName(data.cate))
            itemView.findViewById<TextView>(R.id.userManagerTagTv).setBackgroundResource(FamilyAuthorityEnum.getTagRes(data.cate))
        }
    }

    /**
     * showCancel is fixed for each adapter and passed to every holder it creates.
     */
    class ManagerAdapter(private val showCancel: Boolean) : BaseRecyclerAdapter<UserFamilyWarpModel, ManagerViewHolder>() {

        private var cancelListener: OnCancelListener? = null

        /**
         * Each holder gets the listener set at creation time. A listener set later does not reach
         * holders that already exist.
         */
        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ManagerViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_manager_list, parent, false)
            return ManagerViewHolder(itemView, cancelListener, showCancel)
        }

        fun setCancelListener(cancelListener: OnCancelListener?) {
            this.cancelListener = cancelListener
        }


        override fun bindItemViewHolder(viewHolder: ManagerViewHolder, data: UserFamilyWarpModel, position: Int) {
            viewHolder.bindData(data, position)
        }
    }
}
