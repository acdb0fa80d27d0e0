/*
 * Shows one family's details: a horizontal member strip, a room strip and a group-chat card, and
 * lets users who are not in the family apply to join it. initData first resolves familyId, from
 * the arguments or from the host FamilyDetailActivity. It then wires views to two activity-scoped
 * view models and starts the member and room loads; the group-chat load waits until familyData
 * supplies a group_id, which is also kept for the chat-card click. Whether the user is a member is
 * decided by comparing UserManager's relation.mineFamilyId with familyId. EventBus is registered
 * in onViewCreated and unregistered in onDestroyView, so the ToggleEvent and TokenEvent handlers
 * run only while a view exists.
 */
package ltd.zucp.happy.family

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import ltd.zucp.happy.R
import ltd.zucp.happy.base.AppViewModelProvider
import ltd.zucp.happy.base.LifecycleFragment
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.dialog.PromptDialog
import ltd.zucp.happy.event.TokenEvent
import ltd.zucp.happy.event.ToggleEvent
import ltd.zucp.happy.family.editinfo.EdFamilyInfoViewModel
import ltd.zucp.happy.helper.UserManager
import ltd.zucp.happy.utils.FamilyLookMoreFooter
import ltd.zucp.happy.utils.ScreenUtils
import ltd.zucp.happy.utils.IntentNavigator.openFamilyManager
import ltd.zucp.happy.utils.IntentNavigator.openGroupChat
import de.hdodenhof.circleimageview.CircleImageView
import ltd.zucp.happy.view.NestedScrollableHost
import ltd.zucp.happy.view.SmartRefreshHorizontalSelf
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FamilyInfoFragment : LifecycleFragment() {

    /**
     * Set in initData and read through ?. everywhere else, including the EventBus handlers.
     */
    private var detailViewModel: FamilyDetailViewModel? = null

    /**
     * Stays 0 when neither the arguments nor the host activity supply an id; the loads then still
     * run with 0.
     */
    private var familyId = 0L

    /**
     * Stays 0 until familyData emits, and the chat card click ignores taps while it is not
     * positive.
     */
    private var groupId = 0L

    /**
     * Lazy, so it is built on first use in initData and then lives as long as this fragment
     * object, not just its view.
     */
    private val userAdapter: FamilyUserAdapter by lazy {
        FamilyUserAdapter()
    }

    private val roomAdapter: FamilyRoomAdapter by lazy {
        FamilyRoomAdapter()
    }

    override fun getLayoutId(): Int = R.layout.fg_family_info

    override fun getFragment(): Fragment = this

    override fun getLifecycleListener(): LifecycleListener? {
        return null
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
        // A missing arguments bundle and a missing "id" key both give 0.
        familyId = arguments?.getLong("id", 0) ?: 0
        if (familyId == 0L) {
            familyId = if (activity is FamilyDetailActivity) (activity as FamilyDetailActivity).familyId else 0
        }
        // Scoped to the activity, so this fragment shares its state with the host and with any
        // sibling fragment that asks the same provider.
        detailViewModel = ViewModelProvider(activity!!)[FamilyDetailViewModel::class.java]

        // post runs after layout, when the scroll view's height is known; copying it to minHeight
        // makes the content at least one screen tall.
        requireView().findViewById<NestedScrollView>(R.id.scrollView).post {
            view?.findViewById<ConstraintLayout>(R.id.rootView)?.minHeight =
                requireView().findViewById<NestedScrollView>(R.id.scrollView).height
        }
        // Only members of this family may open the manager screen (mode 3); others get a short
        // toast.
        requireView().findViewById<ImageView>(R.id.gotoMoreMember).setOnClickListener {
            val relation = UserManager.getInstance().relation

            if (relation.mineFamilyId == familyId) {
                openFamilyManager(activity as Context, 3, familyId)
            } else {
                ToastUtils.showShort("非公会成员不可查看")
            }
        }
        // Runs after layout so the host width is measured, then pins the refresh layout to that
        // width.
        requireView().findViewById<NestedScrollableHost>(R.id.familyUserRefreshV).post {
            view?.findViewById<ViewGroup>(R.id.familyUserRefresh)?.layoutParams?.width =
                requireView().findViewById<NestedScrollableHost>(R.id.familyUserRefreshV).width
        }
        // Pull-to-refresh and auto load-more are off, so the "look more" footer fires only when
        // the user drags the strip past its end.
        requireView().findViewById<SmartRefreshHorizontalSelf>(R.id.familyUserRefresh).setEnableRefresh(false)
        requireView().findViewById<SmartRefreshHorizontalSelf>(R.id.familyUserRefresh).setEnableAutoLoadMore(false)
        requireView().findViewById<SmartRefreshHorizontalSelf>(R.id.familyUserRefresh).setRefreshFooter(FamilyLookMoreFooter(activity!!))
        requireView().findViewById<SmartRefreshHorizontalSelf>(R.id.familyUserRefresh).setOnLoadMoreListener {
            val relation = UserManager.getInstance().relation
            if (relation.mineFamilyId == familyId) {
                openFamilyManager(activity as Context, 3, familyId)
            } else {
                ToastUtils.showShort("非公会成员不可查看")
            }
            // Closes the footer after 100 ms, so the gesture can be made again.
            it.finishLoadMore(100)
        }
        requireView().findViewById<RecyclerView>(R.id.familyUserRecycle).layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.familyUserRecycle).adapter = userAdapter
        // A null list is ignored, so the adapter keeps the last non-null list it got.
        detailViewModel?.familyMembers?.observe(this, Observer {
            if (it != null)
                userAdapter.setItemsAndNotify(it)
        })
        // One count feeds two labels, the member header and the group-chat card.
        detailViewModel?.memberCount?.observe(this, Observer {
            requireView().findViewById<TextView>(R.id.familyUserNumTv).text = "公会成员($it)"
            requireView().findViewById<TextView>(R.id.group_chat_count_tv).text = "公会互动群 (${it}人)"
        })
        detailViewModel?.loadFamilyMembers(familyId)

        requireView().findViewById<TextView>(R.id.familyChatGroupTv).text = "公会群聊(1)"

        // Keyed by EdFamilyInfoViewModel.cacheKey(familyId), so every caller using that key in
        // this activity gets the same instance.
        val viewModel = AppViewModelProvider.get(EdFamilyInfoViewModel.cacheKey(familyId), activity!!)[EdFamilyInfoViewModel::class.java]

        // Each emission updates the chat name, stores group_id and requests the group chat again,
        // so the chat follows the latest family data.
        viewModel.familyData.observe(this, Observer {
            requireView().findViewById<TextView>(R.id.group_chat_name_tv).text = it.name
            groupId = it.group_id
            detailViewModel?.loadGroupChat(groupId, 1)

        })
        // Each cover index maps to an avatar view: 0 to 2 fill the first three views, and any
        // index of 3 or more goes to the fourth. With two covers only the first two views are
        // loaded and the others keep whatever they showed before.
        detailViewModel?.groupChat?.observe(this, Observer {
            if (it.covers.size > 0) {
                for (i in 0 until it.covers.size) {
                    when (i) {
                        0 -> {
                            Glide.with(this).load(it.covers[0]).into(requireView().findViewById<CircleImageView>(R.id.group_head_img_one))
                        }
                        1 -> {
                            Glide.with(this).load(it.covers[1]).into(requireView().findViewById<CircleImageView>(R.id.group_head_img_two))
                        }
                        2 -> {
                            Glide.with(this).load(it.covers[2]).into(requireView().findViewById<CircleImageView>(R.id.group_head_img_three))

                        }
                        else -> {
                            Glide.with(this).load(it.covers[3]).into(requireView().findViewById<CircleImageView>(R.id.group_head_img_four))

                        }
                    }
                }

            }

        })
        requireView().findViewById<RecyclerView>(R.id.familyRoomRecycle).layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.familyRoomRecycle).adapter = roomAdapter
        detailViewModel?.roomInfoList?.observe(this, Observer {
            if (it != null)
                roomAdapter.setItemsAndNotify(it)
        })
        detailViewModel?.loadRoomInfo(familyId)


        // Members open the chat, titled with the name shown on the card; anyone else gets the join
        // prompt.
        requireView().findViewById<ConstraintLayout>(R.id.chat_group).setOnClickListener {
            if (groupId <= 0)
                return@setOnClickListener
            val relation = UserManager.getInstance().relation
            if (relation.mineFamilyId == familyId) {
                openGroupChat(requireActivity(), groupId, requireView().findViewById<TextView>(R.id.group_chat_name_tv).text.toString())
            } else {
                // The family name is coloured by a span. "申请加入" is 4 chars, so start is 4; for a
                // name "ABC" the appended " ABC " is 5 chars, so the span covers 4 to 9.
                val prompt = SpannableStringBuilder("申请加入")
                val color = Color.parseColor("#FE4371")
                var start = prompt.length
                prompt.append(" $familyName ")
                    .append("公会？")
                prompt.setSpan(
                    ForegroundColorSpan(color),
                    start, start + " $familyName ".length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                // The view-ready callback styles the message view once the dialog's view exists.
                PromptDialog().apply {
                    setViewReadyListener(ChatGroupJoinCallback(this))
                    setTitleText(prompt)
                    setMessageText("加入公会后，可自动进入该公会群聊。入会后，个人收益将上调至70%，24小时内对同一公会仅可申请一次")
                    setCancelText("取消")
                    setConfirmText("确定")
                    setClickAdapter(object : PromptDialog.PromptClickAdapter() {
                        override fun onConfirmRequested(
                            dialog: PromptDialog,
                            view: View
                        ): Boolean {
                            // Sends the join request, then lets the base adapter decide the return
                            // value.
                            detailViewModel?.applyJoin(familyId)
                            return super.onConfirmRequested(dialog, view)
                        }
                    })
                }.showDialog(childFragmentManager)
            }
        }

        // Membership is read once here, so a later change in relation takes effect only when
        // initData runs again.
        val relation = UserManager.getInstance().relation
        if (relation.mineFamilyId != familyId) {
            val viewModel = AppViewModelProvider.get(
                EdFamilyInfoViewModel.cacheKey(familyId),
                activity!!
            )[EdFamilyInfoViewModel::class.java]
            // Also records familyName for the prompts, and hides the apply button while a request
            // is pending.
            viewModel.attachFamily().observe(this, Observer {
                if (it != null) {
                    familyName = it.name
                    if (it.isApplying) {
                        requireView().findViewById<TextView>(R.id.applyJoinBtn).visibility = View.GONE

                    } else {
                        requireView().findViewById<TextView>(R.id.applyJoinBtn).visibility = View.VISIBLE

                    }
                }
            })
            // Sets the button from the value held right now, so it is correct before the observer
            // first delivers; a null value leaves it visible.
            if (viewModel.attachFamily().value?.isApplying == true) {
                requireView().findViewById<TextView>(R.id.applyJoinBtn).visibility = View.GONE

            } else {
                requireView().findViewById<TextView>(R.id.applyJoinBtn).visibility = View.VISIBLE

            }
            // Builds the same prompt as the chat card, but with ApplyJoinCallback for styling.
            requireView().findViewById<TextView>(R.id.applyJoinBtn).setOnClickListener {

                val prompt = SpannableStringBuilder("申请加入")
                val color = Color.parseColor("#FE4371")
                var start = prompt.length
                prompt.append(" $familyName ")
                    .append("公会？")
                prompt.setSpan(
                    ForegroundColorSpan(color),
                    start, start + " $familyName ".length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                PromptDialog().apply {
                    setViewReadyListener(ApplyJoinCallback(this))
                    setTitleText(prompt)
                    setMessageText("加入公会后，可自动进入该公会群聊。入会后，个人收益将上调至70%，24小时内对同一公会仅可申请一次")
                    setCancelText("取消")
                    setConfirmText("确定")
                    setClickAdapter(object : PromptDialog.PromptClickAdapter() {
                        override fun onConfirmRequested(
                            dialog: PromptDialog,
                            view: View
                        ): Boolean {
                            detailViewModel?.applyJoin(familyId)
                            return super.onConfirmRequested(dialog, view)
                        }
                    })
                }.showDialog(childFragmentManager)
            }

        } else {
            // Members never see the apply button.
            requireView().findViewById<TextView>(R.id.applyJoinBtn).visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The guard keeps unregister from running when registration did not happen.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    override fun initView() {
    }

    /**
     * Delivered on the main thread; only an enabled toggle reloads the members, a disabled one is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ToggleEvent) {
        if (event.enabled)
            detailViewModel?.loadFamilyMembers(familyId)
    }

    /**
     * Empty until attachFamily emits; a prompt built before then colours just the two spaces.
     */
    private var familyName = ""
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the unregister in onDestroyView, so each view registers once and the
        // handlers can use requireView.
        EventBus.getDefault().register(this)
    }

    /**
     * Makes links in the prompt message clickable, pads it by 20 dp on the sides and half that
     * above and below, and gives the dialog a rounded white background.
     */
    private class ChatGroupJoinCallback(private val promptDialog: PromptDialog) :
        PromptDialog.PromptViewReadyListener {
        override fun onViewReady() {
            promptDialog.messageView.movementMethod = LinkMovementMethod.getInstance()
            val hPadding = ScreenUtils.dpToPx(20f)
            promptDialog.messageView.setPadding(hPadding, hPadding / 2, hPadding, hPadding / 2)
            promptDialog.requireView()
                .setBackgroundResource(R.drawable.white_round_corner_5_shape)
        }
    }

    /**
     * The event's familyId is compared with familyId. A match hides the apply button, and another
     * family's id leaves it as is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TokenEvent) {
        if (familyId == event.familyId)
            requireView().findViewById<TextView>(R.id.applyJoinBtn).visibility = View.GONE
    }

    /**
     * The same styling as ChatGroupJoinCallback, used by the apply-button prompt.
     */
    private class ApplyJoinCallback(private val promptDialog: PromptDialog) :
        PromptDialog.PromptViewReadyListener {
        override fun onViewReady() {
            promptDialog.messageView.movementMethod = LinkMovementMethod.getInstance()
            val hPadding = ScreenUtils.dpToPx(20f)
            promptDialog.messageView.setPadding(hPadding, hPadding / 2, hPadding, hPadding / 2)
            promptDialog.requireView()
                .setBackgroundResource(R.drawable.white_round_corner_5_shape)
        }
    }
}
