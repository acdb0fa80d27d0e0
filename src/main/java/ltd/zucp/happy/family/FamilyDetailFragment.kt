/*
 * Drives a family's daily-activity panel: three radio tabs (sign-in, private messages,
 * contribution) show today's counts, a marquee shows the latest notice, and a shared action area
 * changes its texts and icon with the checked tab. Data comes from the activity-scoped
 * FamilyDetailViewModel through its activeData LiveData, and bindDayActive caches it in
 * dayActiveModel for the click handlers. NoticeEvent posts for the same family update the marquee
 * and the cached notice. onStop stamps a time, and a later tab switch reloads when more than ten
 * seconds have passed; a bind of fresh data clears the stamp. Each show*State method returns early
 * unless its own tab is checked, so callers may invoke any of them safely.
 */
package ltd.zucp.happy.family

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseFragment
import ltd.zucp.happy.data.response.FamilyDayActiveModel
import ltd.zucp.happy.event.NoticeEvent
import ltd.zucp.happy.helper.UserManager
import ltd.zucp.happy.utils.IntentNavigator
import ltd.zucp.happy.utils.ScreenUtils
import ltd.zucp.happy.view.MarqueeTextView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 公会详情页
 */
class FamilyDetailFragment : BaseFragment() {

    /**
     * Taken from the activity's ViewModelProvider, so loaded data outlives this fragment's view
     * and is shared with the host activity.
     */
    private var viewModel: FamilyDetailViewModel? = null
    /**
     * Last model passed to bindDayActive; null until data arrives, and then click handlers fall
     * back to zero or false.
     */
    private var dayActiveModel: FamilyDayActiveModel? = null
    /**
     * 0 means neither the "id" argument nor the host activity supplied a family.
     */
    private var familyId: Long = 0
    /**
     * 0 means no stale check is pending; otherwise this is the time of the last onStop.
     */
    private var lastStopTime: Long = 0
    override fun getLayoutId(): Int = R.layout.family_detail_fragment

    override fun initView() {

    }

    override fun initData() {
        super.initData()

        EventBus.getDefault().register(this)

        // Bundle.getLong returns 0 for a missing key, so 0 is the "not passed" marker checked
        // next.
        familyId = arguments?.getLong("id") ?: 0L

        if (familyId == 0L) {
            if (activity is FamilyDetailActivity) {
                val act = activity as FamilyDetailActivity
                familyId = act.familyId ?: 0
            }
        }

        // activity!! throws if the fragment is not attached.
        viewModel = ViewModelProvider(activity!!).get(FamilyDetailViewModel::class.java)
        viewModel?.apply {
            activeData.observe(viewLifecycleOwner) {
                bindDayActive(it)
            }

            signState.observe(viewLifecycleOwner) {
                // The value is reset to 0 before the dialog opens, so a re-attached observer that
                // receives the latest LiveData value does not show the tip again.
                if (it == 2) {
                    signState.value = 0
                    FamilyTipDialog().showDialog(childFragmentManager)
                }
            }


            // Binds whatever is already cached right away, and requests data only when nothing is
            // cached yet, so recreating the view does not refetch.
            bindDayActive(activeData.value)
            if (activeData.value == null) {
                loadActiveData(familyId)
            }
        }

        requireView().findViewById<TextView>(R.id.gotoAction)?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
        bindClickListeners()
        // The listeners are installed just above, so this check fires the change listener, which
        // fills the action area for the sign-in tab.
        requireView().findViewById<RadioGroup>(R.id.chooseFamilyActiveView)?.apply {
            check(R.id.clockBtn)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }


    /**
     * Runs on the main thread because it writes to views; events for other families are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NoticeEvent) {
        if (event.fid == familyId) {
            requireView().findViewById<MarqueeTextView>(R.id.noticeTv)?.apply {
                text = event.text
            }
            // A full notice from the event replaces the cached one. Otherwise the existing cached
            // notice is patched with the text, the current user and a "yyyy-MM-dd HH:mm"
            // timestamp. If nothing is cached, only the marquee changes.
            if (event.notice != null) {
                dayActiveModel?.apply {
                    lastNotice = event.notice
                }
            } else {
                dayActiveModel?.apply {
                    lastNotice?.apply {
                        content = event.text
                        userInfo = UserManager.getInstance().user
                        publishTimeStr = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(System.currentTimeMillis()))
                    }
                    lastNotice = lastNotice
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        lastStopTime = System.currentTimeMillis()
    }

    /**
     * Example: a stop at t=100000 ms followed by a switch at 105000 gives 5000 ≤ 10000, so nothing
     * happens. A switch at 115000 gives 15000 and reloads. The stamp stays until new data is
     * bound, so every switch in between reloads again.
     */
    private fun reloadIfStale() {
        val current = System.currentTimeMillis()

        if (lastStopTime == 0L || current - lastStopTime <= 10 * 1000) {
            return
        }

        viewModel?.loadActiveData(familyId)
    }

    /**
     * A null model resets all three counts to 0 and shows the not-done state for the checked tab.
     */
    private fun bindDayActive(data: FamilyDayActiveModel?) {
        if (this.dayActiveModel != data) {
            this.dayActiveModel = data
        }
        // Fresh data cancels the pending stale reload set by onStop.
        lastStopTime = 0
        dayActiveModel?.apply {
            // The marquee is updated only when a notice exists, so earlier text stays otherwise.
            lastNotice?.also {
                requireView().findViewById<MarqueeTextView>(R.id.noticeTv)?.apply {
                    text = it.content
                }
            }
            // The chat tab label uses privateMsgTotalCount, while the chat hint uses
            // privateMsgCount.
            showCounts(signCount, privateMsgTotalCount, contributeCount)
            refreshActionState(this)
        } ?: apply {
            showCounts(0, 0, 0)
            showSignState(false)
            showContributeState(false)
            showPrivateMsgHint(0)
        }
    }

    /**
     * Updates only the checked tab's action area, because each show method ignores the other tabs.
     */
    private fun refreshActionState(data: FamilyDayActiveModel) {
        requireView().findViewById<RadioGroup>(R.id.chooseFamilyActiveView)?.apply {
            when (checkedRadioButtonId) {
                R.id.clockBtn -> showSignState(data.isSign)
                R.id.contributionBtn -> showContributeState(data.isContribute)
                R.id.chatBtn -> showPrivateMsgHint(data.privateMsgCount)
            }
        }
    }

    /**
     * For each tab, the number is drawn bold at 24dp, followed by a label on a new line. For
     * signCount 12, both spans cover characters 0 to 2. One builder and one pair of span objects
     * are reused, and the builder is cleared between buttons.
     */
    private fun showCounts(signCount: Int, privateMsgCount: Int, contributeCount: Int) {
        val sb = SpannableStringBuilder()

        val sizeSpan = AbsoluteSizeSpan(ScreenUtils.dpToPx(24f))
        val styleSpan = StyleSpan(Typeface.BOLD)
        sb.append("$signCount")
        sb.setSpan(sizeSpan, 0, "$signCount".length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        sb.setSpan(styleSpan, 0, "$signCount".length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        sb.append("\n今日打卡人数")
        requireView().findViewById<RadioButton>(R.id.clockBtn)?.apply {
            text = sb
        }
        sb.clear()

        sb.append("$privateMsgCount")
        sb.setSpan(sizeSpan, 0, "$privateMsgCount".length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        sb.setSpan(styleSpan, 0, "$privateMsgCount".length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        sb.append("\n今日私信人次")
        requireView().findViewById<RadioButton>(R.id.chatBtn)?.apply {
            text = sb
        }
        sb.clear()

        sb.append("$contributeCount")
        sb.setSpan(sizeSpan, 0, "$contributeCount".length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        sb.setSpan(styleSpan, 0, "$contributeCount".length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        sb.append("\n今日贡献人数")
        requireView().findViewById<RadioButton>(R.id.contributionBtn)?.apply {
            text = sb
        }
    }

    private fun bindClickListeners() {
        requireView().findViewById<LinearLayout>(R.id.noticeView)?.setOnClickListener {
            // Passes the cached last notice, which may be null before data loads.
            IntentNavigator.openFamilyNoticeList(activity as Context, familyId, dayActiveModel?.lastNotice)
        }

        requireView().findViewById<View>(R.id.memberFireView)?.setOnClickListener {
            IntentNavigator.openFamilyActiveRank(activity as Context, familyId)
        }
        requireView().findViewById<View>(R.id.familyRankView)?.setOnClickListener {
            IntentNavigator.openFamilyTotalRank(activity as Context, familyId)
        }
        // On a tab switch, the data may first be reloaded if stale, then the action area is drawn
        // from the cached model.
        requireView().findViewById<RadioGroup>(R.id.chooseFamilyActiveView)?.setOnCheckedChangeListener { _, id ->

            reloadIfStale()

            val dayActive = dayActiveModel

            when (id) {
                R.id.chatBtn -> showPrivateMsgHint(dayActive?.privateMsgCount ?: 0)
                R.id.clockBtn -> showSignState(dayActive?.isSign ?: false)
                R.id.contributionBtn -> showContributeState(dayActive?.isContribute ?: false)
            }

        }

        requireView().findViewById<TextView>(R.id.gotoAction)?.setOnClickListener {
            onGotoActionClicked()
        }
        requireView().findViewById<ImageView>(R.id.gotoActionIm)?.setOnClickListener {
            onGotoActionClicked()
        }
        requireView().findViewById<ImageView>(R.id.actionIm)?.setOnClickListener {
            onActionClicked()
        }
    }

    /**
     * Only the sign-in and contribution tabs act here; the image is hidden on the chat tab.
     */
    private fun onActionClicked() {
        requireView().findViewById<RadioGroup>(R.id.chooseFamilyActiveView)?.apply {
            when (checkedRadioButtonId) {
                R.id.clockBtn -> {
                    viewModel?.signIn(familyId)
                }
                R.id.contributionBtn -> {
                    IntentNavigator.openFamilyRooms(activity as Activity, familyId)
                }
            }
        }
    }

    /**
     * Maps the checked tab to the record type: chat 1, sign-in 0, contribution 2. It stays 0 when
     * no tab is checked.
     */
    private fun onGotoActionClicked() {
        var type = 0
        requireView().findViewById<RadioGroup>(R.id.chooseFamilyActiveView)?.apply {
            when (checkedRadioButtonId) {
                R.id.chatBtn -> {
                    type = 1
                }
                R.id.clockBtn -> {
                    type = 0
                }
                R.id.contributionBtn -> {
                    type = 2
                }
            }
        }
        IntentNavigator.openFireRecords(activity as Context, familyId, type)
    }

    /**
     * Shows today's valid private-message count as text and hides the action image.
     */
    private fun showPrivateMsgHint(msgCount: Int) {
        val id = requireView().findViewById<RadioGroup>(R.id.chooseFamilyActiveView)?.checkedRadioButtonId
        if (id != R.id.chatBtn) return

        requireView().findViewById<TextView>(R.id.actionTv)?.apply {
            text = "你今日有效私信+$msgCount"
            visibility = View.VISIBLE
        }
        requireView().findViewById<ImageView>(R.id.actionIm)?.apply {
            visibility = View.GONE
        }

        requireView().findViewById<TextView>(R.id.actionTitle)?.text = "每向1名用户发出20字以上私信\n可+1火力值，每天最多可+30火力值"
        requireView().findViewById<TextView>(R.id.actionSubTitle)?.text = "（当日向同一用户发n条私信，最多+1火力值）"
        requireView().findViewById<TextView>(R.id.gotoAction)?.text = "查看公会成员私信记录"
    }

    /**
     * When not signed in, the sign-in icon replaces the text and acts as the button handled by
     * onActionClicked.
     */
    private fun showSignState(isSign: Boolean) {
        val id = requireView().findViewById<RadioGroup>(R.id.chooseFamilyActiveView)?.checkedRadioButtonId
        if (id != R.id.clockBtn) return
        val actionTv = requireView().findViewById<TextView>(R.id.actionTv)
        val actionIm = requireView().findViewById<ImageView>(R.id.actionIm)

        if (isSign) {
            actionTv?.apply {
                text = "你今日已打卡"
                visibility = View.VISIBLE
            }
            actionIm?.visibility = View.GONE
        } else {
            actionIm?.apply {
                visibility = View.VISIBLE
                actionTv?.visibility = View.GONE
                setImageResource(R.drawable.group_sign_icon)
            }
        }

        requireView().findViewById<TextView>(R.id.actionTitle)?.text = "公会成员在本公会打卡 每次+10火力值"
        // 每自然周，若连续打卡7天，还可额外获得20火力值
        requireView().findViewById<TextView>(R.id.actionSubTitle)?.text = "每自然周，若连续打卡7天，还可额外获得20火力值"
        requireView().findViewById<TextView>(R.id.gotoAction)?.text = "查看公会成员打卡记录"
    }

    /**
     * Same layout rules as showSignState, using the contribution icon and texts.
     */
    private fun showContributeState(isContributed: Boolean) {
        val id = requireView().findViewById<RadioGroup>(R.id.chooseFamilyActiveView)?.checkedRadioButtonId
        if (id != R.id.contributionBtn) return

        val actionTv = requireView().findViewById<TextView>(R.id.actionTv)
        val actionIm = requireView().findViewById<ImageView>(R.id.actionIm)

        if (isContributed) {
            actionTv?.apply {
                text = "你今日贡献已完成"
                visibility = View.VISIBLE
            }
            actionIm?.visibility = View.GONE
        } else {
            actionIm?.apply {
                visibility = View.VISIBLE
                actionTv?.visibility = View.GONE
                setImageResource(R.drawable.group_contribution_icon)
            }

        }
        requireView().findViewById<TextView>(R.id.actionTitle)?.text = "公会成员在本公会旗下\n任一房间贡献值达5200，可+20火力值"
        requireView().findViewById<TextView>(R.id.actionSubTitle)?.text = "（仅算某一房间，而非多个房间贡献之和）"
        requireView().findViewById<TextView>(R.id.gotoAction)?.text = "查看公会成员贡献记录"
    }
}
