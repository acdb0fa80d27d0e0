/*
 * Lists a family's members in a paged, searchable RecyclerView and lets the user pick members
 * either to remove them or to make them vice presidents, depending on the mode read from the
 * fragment arguments. initData reads the arguments, builds the title bar and wires
 * FamilyMemberViewModel LiveData to the list, the pull-to-refresh layout and a progress dialog.
 * The adapter asks the fragment, through SelectionListener, whether checkboxes are shown, checked
 * or enabled, and reports taps back. That shared state lives in selectedIds, checkable, mode,
 * maxSelect and myRole. A check-state change is pushed to the rows as a "check_status" payload, so
 * only their checkboxes are redrawn.
 */
package ltd.zucp.happy.family

import android.app.Activity
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import io.github.rockerhieu.emojicon.EmojiconEditText
import kotlinx.android.extensions.LayoutContainer
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseFragment
import ltd.zucp.happy.base.BaseRecyclerAdapter
import ltd.zucp.happy.base.BaseViewHolder
import ltd.zucp.happy.data.FamilyAuthorityEnum
import ltd.zucp.happy.dialog.PromptDialog
import ltd.zucp.happy.dialog.PromptDialog.PromptClickAdapter
import ltd.zucp.happy.event.ToggleEvent
import ltd.zucp.happy.helper.UserManager
import ltd.zucp.happy.utils.GlideImageEngine
import ltd.zucp.happy.utils.IntentNavigator
import ltd.zucp.happy.utils.ScreenUtils
import de.hdodenhof.circleimageview.CircleImageView
import ltd.zucp.happy.view.ListDividerItemDecoration
import ltd.zucp.happy.view.TitleView
import ltd.zucp.happy.view.UserWearView
import ltd.zucp.happy.view.WidthLimitFilter

class FamilyMemberList : BaseFragment() {
    private var familyId = 0L
    /**
     * 1 is the removal flow, 2 is the vice-president appointment flow and 3 is a read-only list,
     * as handled in setupTitleBar and updateUserList.
     */
    private var mode = 0
    private var groupType = 0
    /**
     * Read by isSelectable; when false, every row hides its checkbox.
     */
    private var checkable = false
    /**
     * Only the mode 2 selection code in userAdapter compares against this limit.
     */
    private var maxSelect = Int.MAX_VALUE
    /**
     * User ids, not adapter positions, so a selection still matches its rows after items are
     * inserted or removed.
     */
    private val selectedIds: MutableList<Long> = mutableListOf()
    private var viewModel: FamilyMemberViewModel? = null
    /**
     * Compared numerically with each member's cate: a row can be checked only when myRole is
     * greater.
     */
    private var myRole = 0
    override fun getLayoutId(): Int {
        return R.layout.fragment_family_member
    }

    override fun initView() {

    }

    /**
     * Applies a page of members from the view model, either replacing the list or appending to it.
     */
    private fun updateUserList(members: List<UserFamilyWarpModel>?) {
        //普通操作需要过滤
        var finalList = members
        // Mode 3 shows everyone; the other modes drop each member for which
        // FamilyAuthorityEnum.removeUserWithRole returns true, with mode 2 passed as its flag.
        if (mode != 3) {
            finalList = members?.toMutableList()
            var i = finalList?.lastIndex ?: -1
            // The loop walks backwards so removeAt never shifts an index that is still to be
            // visited; it reads from members, whose indices match the copy only for positions not
            // yet removed. With a null list i is -1 and the loop is skipped.
            while (i >= 0) {
                val m = members!![i]
                if (FamilyAuthorityEnum.removeUserWithRole(m.cate, myRole, mode == 2)) {
                    finalList?.removeAt(i)
                }
                i--
            }
        }
        val page = viewModel?.page?.value
        when {
            // A page value of 2 replaces the whole list and drops the old selection; any other
            // value appends the rows and notifies only the inserted range. For example, 20
            // existing rows plus 10 new ones gives notifyItemRangeInserted(20, 10).
            page != null && page == 2 -> {
                selectedIds.clear()
                userAdapter.setItemsAndNotify(finalList)
            }
            else -> {
                if (finalList != null) {
                    val pos = userAdapter.itemCount
                    userAdapter.addAll(finalList)
                    userAdapter.notifyItemRangeInserted(pos, finalList.size)
                }
            }
        }
    }

    /**
     * Arguments map as "id" to familyId, "data" to mode, "bool" to groupType and "action" to
     * maxSelect.
     */
    override fun initData() {
        super.initData()
        familyId = arguments?.getLong("id") ?: 0L
        mode = arguments?.getInt("data") ?: 0
        groupType = arguments?.getInt("bool") ?: 0
        maxSelect = arguments?.getInt("action") ?: Int.MAX_VALUE
        // A non-positive id shows a toast and returns early, so no observers, listeners or adapter
        // are set up.
        if (familyId <= 0) {
            ToastUtils.showShort("房间ID 错误")
            return
        }
        myRole = UserManager.getInstance().relation.mineFamilyRole
        setupTitleBar()
        // Scoped to this fragment, so the view model, and any members it already holds, lasts only
        // as long as the fragment.
        val familyViewModel = ViewModelProvider(this).get(FamilyMemberViewModel::class.java)
        // Removes each returned user id that is present in the adapter, then redraws everything
        // once; ids not in the list are ignored.
        familyViewModel.removedUserIds.observe(this, { list ->
            for (userId in list) {
                val user = userAdapter.data.firstOrNull { it.userId == userId }
                if (user != null) {
                    userAdapter.removeItem(user)
                }
            }
            userAdapter.notifyDataSetChanged()
        })
        familyViewModel.members.observe(this, { members: List<UserFamilyWarpModel>? ->
            updateUserList(members)
        })
        // On the false edge of loading, the same page-2 test as in updateUserList decides whether
        // the refresh or the load-more animation is stopped.
        familyViewModel.loading.observe(this, { value: Boolean? ->
            if (value != null && !value) {
                val page = familyViewModel.page.value
                if (page != null && page == 2) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshView)?.finishRefresh()
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshView)?.finishLoadMore()
                }
            }
        })
        // True shows a blocking progress dialog; false closes it and ends the flow: mode 1 goes
        // back to the gray "移除" state, and mode 2 posts ToggleEvent and finishes the activity.
        familyViewModel.operating.observe(this, Observer { value: Boolean? ->
            if (value != null) {
                if (!value) {
                    if (mode == 1) {
                        requireView().findViewById<TitleView>(R.id.titleView).tvRightTitle.text = "移除"
                        requireView().findViewById<TitleView>(R.id.titleView).tvRightTitle.setTextColor(resources.getColor(R.color.gray))
                        setCheckable(false)
                    } else if (mode == 2) {
                        ToggleEvent.post()
                        activity?.finish()
                    }
                    selectedIds.clear()
                    getTipsDialog().dismissNow()
                } else {
                    getTipsDialog().setMessage("操作中")
                    getTipsDialog().setIconState(1)
                    getTipsDialog().showDialog(childFragmentManager)
                }
            }
        })
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshView).setRefreshHeader(ClassicsHeader(context))
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshView).setRefreshFooter(ClassicsFooter(context))
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshView).setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            @Override
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel?.getMemberByPage(familyId, 1, requireView().findViewById<AppCompatEditText>(R.id.searchEdTv).text?.toString()?.trim())
            }

            @Override
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load more leaves out the page argument, so the view model decides which page
                // comes next.
                viewModel?.getMemberByPage(familyId, search = requireView().findViewById<AppCompatEditText>(R.id.searchEdTv).text?.toString()?.trim())
            }
        })
        requireView().findViewById<EmojiconEditText>(R.id.searchEdTv).clearFocus()
        hideSoftInput(requireView().findViewById(R.id.searchEdTv))
        requireView().findViewById<EditText>(R.id.searchEdTv)?.apply {
            filters = arrayOf(WidthLimitFilter(16))
        }
        // On the keyboard search action, non-blank trimmed text searches by name; blank or null
        // text reloads page 1 without a filter. Both paths consume the event.
        requireView().findViewById<EmojiconEditText>(R.id.searchEdTv).setOnEditorActionListener { v: TextView, actionId: Int, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (requireView().findViewById<AppCompatEditText>(R.id.searchEdTv).text != null) {
                    val inputName = requireView().findViewById<AppCompatEditText>(R.id.searchEdTv).text?.toString()
                    if (!TextUtils.isEmpty(inputName?.trim())) {
                        viewModel?.getMemberByPage(familyId, 1, requireView().findViewById<AppCompatEditText>(R.id.searchEdTv).text?.toString()?.trim())
                        return@setOnEditorActionListener true
                    }
                }
                viewModel?.getMemberByPage(familyId, 1)
                return@setOnEditorActionListener true
            }
            false
        }
        // If the view model already holds members, they are shown directly instead of being
        // fetched again.
        val allLoaded = familyViewModel.members.value
        if (allLoaded == null || allLoaded.isEmpty()) {
            familyViewModel.getMemberByPage(familyId)
        } else {
            familyViewModel.members.value?.let {
                updateUserList(it)
            }
        }
        // Assigned only here, so refresh and search calls made before this point go through a null
        // viewModel and do nothing.
        viewModel = familyViewModel
        requireView().findViewById<RecyclerView>(R.id.userRecycle).adapter = userAdapter
        requireView().findViewById<RecyclerView>(R.id.userRecycle)
            .layoutManager = LinearLayoutManager(activity)
        // A 1dp divider in color9, indented 74dp from the left edge.
        val itemDecoration = ListDividerItemDecoration(activity, RecyclerView.VERTICAL, ScreenUtils.dpToPx(1f), resources.getColor(R.color.color9))
        itemDecoration.setLeftEdgeSpacing(ScreenUtils.dpToPx(74f))
        requireView().findViewById<RecyclerView>(R.id.userRecycle).addItemDecoration(itemDecoration)
    }

    /**
     * Sets the title and the right-hand action for the current mode; mode 2 also turns on
     * checkboxes right away.
     */
    private fun setupTitleBar() {
        when (mode) {
            1 -> {
                requireView().findViewById<TitleView>(R.id.titleView).setTitle("选择成员")
                requireView().findViewById<TitleView>(R.id.titleView).tvRightTitle.text = "移除"
                requireView().findViewById<TitleView>(R.id.titleView).setRightTextOnClickListener {
                    // The right text doubles as state: "移除" (gray) means not selecting, and "确定"
                    // (red) means selecting is on.
                    if (requireView().findViewById<TitleView>(R.id.titleView).tvRightTitle.text == "移除") {
                        requireView().findViewById<TitleView>(R.id.titleView).tvRightTitle.text = "确定"
                        requireView().findViewById<TitleView>(R.id.titleView).tvRightTitle.setTextColor(resources.getColor(R.color.red))
                        setCheckable(true)
                    } else {
                        // Confirming with nothing selected just leaves selection mode again.
                        if (selectedIds.isEmpty()) {
                            requireView().findViewById<TitleView>(R.id.titleView).tvRightTitle.text = "移除"
                            requireView().findViewById<TitleView>(R.id.titleView).tvRightTitle.setTextColor(resources.getColor(R.color.gray))
                            setCheckable(false)
                            return@setRightTextOnClickListener
                        }
                        val selectedCount = selectedIds.size.toString()
                        val text = SpannableString("您已选中${selectedCount}名成员，移出公会将同时从公会群聊移除，是否继续？")
                        // The prefix "您已选中" is 4 characters, so the count begins at index 4. With
                        // 12 members selected, the count is "12" and the span covers 4 to 6.
                        text.setSpan(ForegroundColorSpan(Color.parseColor("#FE4371")), 4, selectedCount.length + 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                        val removeDialog = PromptDialog()
                        removeDialog.setViewReadyListener { removeDialog.requireView().setBackgroundResource(R.drawable.frame_black) }
                        removeDialog.setMessageText(text)
                        removeDialog.setCancelText("确定")
                        removeDialog.setConfirmText("取消")
                        removeDialog.setClickAdapter(object : PromptClickAdapter() {
                            // 此弹窗的“确定”位于取消侧按钮，移除操作绑定在该按钮上
                            override fun onCancelRequested(dialog: PromptDialog, view: View): Boolean {
                                // toList passes a copy, so clearing selectedIds later, when
                                // operating goes false, does not change the list already sent.
                                viewModel?.removeMember(selectedIds.toList(), familyId)
                                return super.onConfirmRequested(dialog, view)
                            }
                        })
                        removeDialog.showDialog(childFragmentManager)
                    }
                }
            }
            2 -> {
                requireView().findViewById<TitleView>(R.id.titleView).setTitle("选择成员")
                setCheckable(true)
                requireView().findViewById<TitleView>(R.id.titleView).tvRightTitle.text = "确定"
                requireView().findViewById<TitleView>(R.id.titleView).tvRightTitle.setTextColor(resources.getColor(R.color.red))
                requireView().findViewById<TitleView>(R.id.titleView).setRightTextOnClickListener {
                    // In mode 2 a tap with an empty selection does nothing, because there is no
                    // way out of selection mode here.
                    if (selectedIds.isEmpty()) {
                        return@setRightTextOnClickListener
                    }
                    val selectedCount = selectedIds.size.toString()
                    val excelDialog = PromptDialog()
                    val text = SpannableString("您已选中${selectedCount}名成员，确定将他们任命为副会长吗？")
                    text.setSpan(ForegroundColorSpan(Color.parseColor("#FE4371")), 4, selectedCount.length + 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    excelDialog.setViewReadyListener { excelDialog.requireView().setBackgroundResource(R.drawable.frame_black) }
                    excelDialog.setMessageText(text)
                    excelDialog.setConfirmText("确定")
                    excelDialog.setCancelText("取消")
                    excelDialog.setClickAdapter(object : PromptClickAdapter() {
                        override fun onConfirmRequested(dialog: PromptDialog, view: View): Boolean {
                            // The selected ids are sent as a copy, as in the removal flow; on
                            // success the operating observer finishes the activity.
                            viewModel?.applyVicePresident(selectedIds.toList(), familyId)
                            return super.onConfirmRequested(dialog, view)
                        }
                    })
                    excelDialog.showDialog(childFragmentManager)
                }
            }
            3 -> {
                // groupType 2 shows the group-member title; any other value shows the
                // family-member title. The right action is blanked because mode 3 has no
                // selection.
                if (groupType == 2) {
                    requireView().findViewById<TitleView>(R.id.titleView).setTitle("群成员")
                } else {
                    requireView().findViewById<TitleView>(R.id.titleView).setTitle("公会成员")
                }
                requireView().findViewById<TitleView>(R.id.titleView).tvRightTitle.text = ""
            }
        }
    }

    /**
     * Toggling selection always starts with an empty selection. The "check_status" payload makes
     * onBindViewHolder redraw only the checkboxes of all rows.
     */
    private fun setCheckable(check: Boolean) {
        selectedIds.clear()
        checkable = check
        userAdapter.notifyItemRangeChanged(0, userAdapter.itemCount, "check_status")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Implemented by the fragment's userAdapter so rows can read and change the fragment's
     * selection state.
     */
    interface SelectionListener {
        fun onItemChecked(checked: Boolean, position: Int, data: UserFamilyWarpModel)
        fun isSelectable(): Boolean
        fun isChecked(position: Int, data: UserFamilyWarpModel): Boolean
        fun isCheckEnabled(position: Int, data: UserFamilyWarpModel): Boolean
    }

    /**
     * The listener is fixed when the holder is created, so the adapter must receive its listener
     * before any holder exists.
     */
    class ViewHolder(v: View, val listener: SelectionListener?) : BaseViewHolder<UserFamilyWarpModel>(v), LayoutContainer {
        override val containerView: View?
            get() = itemView
        override fun onBind(data: UserFamilyWarpModel, position: Int) {
            GlideImageEngine.getInstance().loadUrlImage(context, data.userInfo.avatarUrl, itemView.findViewById<CircleImageView>(R.id.userIconIm))
            itemView.findViewById<TextView>(R.id.userNameTv).text = data.userInfo.nickName
            // Unknown gender hides the icon; otherwise it shows the women's or men's icon.
            if (data.userInfo.genderEnum.isUnKnow) {
                itemView.findViewById<ImageView>(R.id.userSexIm).visibility = View.GONE
            } else {
                itemView.findViewById<ImageView>(R.id.userSexIm).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.userSexIm).setImageResource(if (data.userInfo.genderEnum.isWomen) R.mipmap.icon_chat_sex_women else R.mipmap.icon_chat_sex_men)
            }
            userWearView.setData(data.userInfo.medalList)
            itemView.findViewById<TextView>(R.id.userManagerTagTv).text = FamilyAuthorityEnum.getTagName(data.cate)
            itemView.findViewById<TextView>(R.id.userManagerTagTv).setBackgroundResource(FamilyAuthorityEnum.getTagRes(data.cate))
            refreshCheckState(data, position)
        }

        /**
         * Shows the checkbox only while selection is on, then sets its enabled and checked state
         * from the listener.
         */
        fun refreshCheckState(item: UserFamilyWarpModel, position: Int) {
            if (listener != null && listener.isSelectable()) {
                itemView.findViewById<CheckBox>(R.id.checkBox).visibility = View.VISIBLE
                itemView.findViewById<CheckBox>(R.id.checkBox).isEnabled = listener.isCheckEnabled(position, item)
                // Setting isChecked here can fire the change listener set in init; onItemChecked
                // treats a repeated check or an uncheck of an unselected id as a no-op.
                itemView.findViewById<CheckBox>(R.id.checkBox).isChecked = listener.isChecked(position, item)
            } else {
                itemView.findViewById<CheckBox>(R.id.checkBox).visibility = View.GONE
            }
        }

        private val userWearView by lazy { itemView.findViewById<UserWearView>(R.id.userWearView) }

        init {
            // Reports taps with adapterPosition and the holder's data, so the callback acts on the
            // item this holder is showing at that moment.
            itemView.findViewById<CheckBox>(R.id.checkBox).setOnCheckedChangeListener { _, isChecked ->
                listener?.onItemChecked(isChecked, adapterPosition, data)
            }
            itemView.findViewById<CircleImageView>(R.id.userIconIm).setOnClickListener { IntentNavigator.openUserDetail((context as Activity), data.userId) }
        }
    }

    class UserAdapter : BaseRecyclerAdapter<UserFamilyWarpModel, ViewHolder>() {
        private var listener: SelectionListener? = null

        fun setSelectionListener(selectionListener: SelectionListener?) {
            this.listener = selectionListener
        }

        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.fragment_family_member_user_item, parent, false)
            return ViewHolder(view, listener)
        }

        /**
         * A non-empty payload, as sent by the "check_status" updates, refreshes only the checkbox;
         * an empty one binds the whole row.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads)
            } else {
                val item = getItem(position)
                holder.refreshCheckState(item, position)
            }
        }

        override fun bindItemViewHolder(viewHolder: ViewHolder, data: UserFamilyWarpModel, position: Int) {
            viewHolder.bindData(data, position)
        }

    }

    /**
     * Lazy, so the listener is attached in apply before the first holder is created and captures
     * this fragment's fields.
     */
    private val userAdapter by lazy {
        UserAdapter().apply {
            setSelectionListener(object : SelectionListener {
                override fun onItemChecked(checked: Boolean, position: Int, data: UserFamilyWarpModel) {
                    // In mode 2 the limit is enforced after adding. For example, with maxSelect 3,
                    // the third check fills the selection and redraws every checkbox so unchecked
                    // rows become disabled. A fourth check is undone, and its row is fully rebound
                    // so the box clears.
                    if (checked) {
                        if (selectedIds.contains(data.userId)) {
                            return
                        }
                        selectedIds.add(data.userId)
                        if (mode == 2) {
                            if (selectedIds.size > maxSelect) {
                                selectedIds.remove(data.userId)
                                notifyItemChanged(position)
                            } else if (selectedIds.size == maxSelect) {
                                notifyItemRangeChanged(0, itemCount, "check_status")
                            }
                        }
                    } else {
                        // fullness is read before removal: going from 3 of 3 to 2 redraws all rows
                        // so the disabled ones are enabled again. Other unchecks need no redraw.
                        val full = selectedIds.size == maxSelect
                        val removed = selectedIds.remove(data.userId)
                        if (full && removed && mode == 2) {
                            notifyItemRangeChanged(0, itemCount, "check_status")
                        }
                    }
                }

                override fun isSelectable(): Boolean {
                    return checkable
                }

                override fun isChecked(position: Int, data: UserFamilyWarpModel): Boolean {
                    return selectedIds.contains(data.userId)
                }

                // An already-selected row stays enabled so it can be unchecked. Otherwise a row is
                // enabled only for a member whose cate is below myRole, and, in mode 2, only while
                // fewer than maxSelect ids are selected.
                override fun isCheckEnabled(position: Int, data: UserFamilyWarpModel): Boolean {
                    if (mode == 2) {
                        return if (selectedIds.contains(data.userId)) true else myRole > data.cate && selectedIds.size < maxSelect
                    }
                    return myRole > data.cate
                }
            })
        }
    }
}
