/*
 * Shows a paged grid of express gifts, lets the user pick one and sends it through GiftPresenter,
 * opening LoveExpressDialog first for gifts flagged as express gifts. initData builds the
 * presenter, the pager adapter and then the dot navigator, in that order, because the navigator
 * reads the adapter's page count. lazyLoad asks the presenter for the list, and showGiftList
 * refills the shared gifts list in place, refreshes the pager and dots and pushes the current
 * selection up to a parent MineGiftDialog. sendGift builds a GiveGiftRequest from the selected
 * gift, and onGiftSent closes the parent dialog.
 */
package ltd.zucp.happy.gift

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import kotlinx.android.synthetic.main.fragment_gift_page.*
import ltd.zucp.happy.R
import ltd.zucp.happy.base.LazyLoadFragment
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.data.request.GiveGiftRequest
import ltd.zucp.happy.event.UpdateEvent
import ltd.zucp.happy.log.HappyLog
import ltd.zucp.happy.utils.ScreenUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.greenrobot.eventbus.EventBus
import kotlin.math.ceil

class ExpressGiftFragment : LazyLoadFragment(), GiftSendListener,
    GiftSendView {
    private lateinit var mPresenter: GiftPresenter
    /**
     * Stored by onBalanceLoaded; in this class it is only read by the send log line.
     */
    private var expressBalance: Long = 0
    /**
     * Stays false until the first showGiftList, so onResume does not report a selection before any
     * gifts have arrived.
     */
    private var hasGifts = false
    /**
     * The same list instance is handed to every page adapter and refilled in place by
     * showGiftList, so it must never be swapped for a new list.
     */
    private val gifts: MutableList<GiftItemModel> = ArrayList()
    private lateinit var commonNavigator: CommonNavigator

    private lateinit var  giftPagerAdapter : GiftPagerAdapter<GiftItemModel>
    /**
     * Built once and reused for every express gift; on send it hands the finished request to the
     * presenter and closes itself at once with dismissNow.
     */
    private val loveDialog: LoveExpressDialog by lazy {
        LoveExpressDialog().apply {
            listener = object : LoveExpressDialog.OnSendListener{
                override fun onSend(request: GiveGiftRequest) {
                    mPresenter.giveGift(request)
                    dismissNow()
                }
            }
        }
    }

    /**
     * Returns the adapter's selection, else the first loaded gift, so a gift counts as chosen even
     * before the user taps one; with no selection and an empty list the adapter is asked again,
     * which gives null.
     */
    private fun getSelectedGift(): GiftItemModel? {
        if (giftPagerAdapter.getSelectedItem() != null){
            return giftPagerAdapter.getSelectedItem()
        }else if (gifts.isNotEmpty()){
            return gifts[0]
        }
        return giftPagerAdapter.getSelectedItem()
    }

    /**
     * Needs giftPagerAdapter to exist already, because getCount reads its page count.
     */
    private fun setupNavigator(){
        commonNavigator = CommonNavigator(activity).apply {
                adjustMode = false
            adapter = object : net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter(){

                override fun getCount(): Int = giftPagerAdapter.count

                // Each page title is a small dot 6dp high with 4dp margins, switched between the
                // two circle backgrounds as its page gains or loses selection.
                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return CommonPagerTitleView(context).apply {
                        val indicator: View = View(context)
                        val lp = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                        val margin = ScreenUtils.dpToPx(4f)
                        lp.leftMargin = margin
                        lp.rightMargin = margin
                        lp.topMargin = margin
                        lp.height = ScreenUtils.dpToPx(6f)
                        setContentView(
                            indicator,
                            lp
                        )
                        onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                            override fun onSelected(index: Int, totalCount: Int) {
                                indicator.setBackgroundResource(R.drawable.shape_circle_white)
                            }

                            override fun onDeselected(index: Int, totalCount: Int) {
                                indicator.setBackgroundResource(R.drawable.shape_circle_white_40)
                            }

                            override fun onEnter(
                                index: Int,
                                totalCount: Int,
                                enterPercent: Float,
                                leftToRight: Boolean
                            ) {

                            }

                            override fun onLeave(
                                index: Int,
                                totalCount: Int,
                                leavePercent: Float,
                                leftToRight: Boolean
                            ) {

                            }


                        }
                    }
                }

                // The line indicator is 0 by 0 dp, so only the dots show which page is current.
                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        mode = LinePagerIndicator.MODE_EXACTLY
                        lineWidth = ScreenUtils.dpToPx(0f).toFloat()
                        lineHeight = ScreenUtils.dpToPx(0f).toFloat()
                    }
                }
            }
        }

        indicator_view.navigator = commonNavigator
        // A single page needs no dots, and INVISIBLE rather than GONE keeps the space the dots
        // take.
        indicator_view.visibility = if (giftPagerAdapter.count <= 1) View.INVISIBLE else View.VISIBLE
    }

    override fun initData() {
        super.initData()

        mPresenter = GiftPresenter(this)
        // createPageAdapter ignores the datas it receives and passes the fragment's own gifts
        // list, so every page reads the list that showGiftList refills.
        giftPagerAdapter = object : GiftPagerAdapter<GiftItemModel>(activity){
            override fun createPageAdapter(
                onStateChangeListener: GiftItemBinder<GiftItemModel>,
                datas: List<GiftItemModel>,
                spanCount: Int,
                fl: FrameLayout
            ): GiftItemAdapter {
                return GiftItemAdapter(this, gifts, spanCount, fl)
            }

            // Gifts are matched by giftId alone; a null on either side never counts as the same
            // item.
            override fun isSameItem(oldItem: GiftItemModel?, newItem: GiftItemModel?): Boolean {
                return oldItem != null && newItem != null && oldItem.giftId == newItem.giftId
            }

            // Each adapter refresh pushes the current selection up to the parent dialog again.
            override fun onRefresh() {
                showSelectedGift()
            }
        }
        giftPagerAdapter.setData(gifts)
        recycle_view.adapter = giftPagerAdapter

        setupNavigator()
        // Ties the pager's scrolling to the dots so the selected dot follows the current page.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(indicator_view, recycle_view)
    }

    override fun getLifecycleListener(): LifecycleListener {
        // mPresenter is lateinit, so calling this before initData has run throws.
        return mPresenter
    }

    override fun getLayoutId(): Int = R.layout.fragment_gift_page

    override fun initView() {}
    override fun lazyLoad() {
        loadGifts()
    }

    fun loadGifts() {
        mPresenter.loadGiftList()
    }

    /**
     * Only a MineGiftDialog parent is updated; with any other parent, or no selected gift, nothing
     * happens.
     */
    fun showSelectedGift() {
        val selectedGift = getSelectedGift()
        selectedGift?.let {
            if (parentFragment is MineGiftDialog) {
                // giftTitle falls back to name, and an empty giftIntro becomes a fixed prompt
                // followed by a day count. The count treats expressDuration as seconds and rounds
                // up: 90000 gives 90000000 / 86400000 = 1.04, so 2 days.
                val title = if (TextUtils.isEmpty(it.giftTitle)) it.name else it.giftTitle
                val content = if (TextUtils.isEmpty(
                        it.giftIntro
                    )
                ) "赠送时可输入表白语，将在表白墙展示" + ceil(it.expressDuration * 1000.0 / (60 * 1000 * 60 * 24))
                    .toInt() + "天～" else it.giftIntro
                (parentFragment as MineGiftDialog).showGiftTitle(
                    it.icon,
                    title,
                    content,
                    it.giftUrl,
                    2,
                    it.giftId
                )
            }
        }
    }

    override fun onBalanceLoaded(balance: Long) {
        expressBalance = balance
    }

    /**
     * Posts the chosen gift and count on the default EventBus for any subscriber to show; without
     * a selectable gift it only shows a toast.
     */
    override fun onGiftCountConfirmed(count: Int) {
        val item =  getSelectedGift()
        if (item == null) {
            ToastUtils.showShort("请选择赠送礼物")
            return
        }
        EventBus.getDefault()
            .post(
                UpdateEvent(
                    item.icon,
                    item.name, count, item.price, item.giftId
                )
            )
        HappyLog.logErrorTag(
            "onGetSelectGiftData",
            "data: title:" + item.giftTitle + " id: " + item.giftId + " url: " + item.giftUrl
                    + " name " + item.name + " icon " + item.icon
        )
    }

    override fun onResume() {
        super.onResume()
        if (hasGifts) {
            showSelectedGift()
        }
    }

    /**
     * Fills the request from the selected gift. rid and isAllMic are set only when withRid is
     * true, and then rid reuses groupId.
     */
    override fun sendGift(
        selectUser: List<Long>,
        source: Int,
        giftCount: Int,
        withRid: Boolean,
        groupId: Long, isAllMic: Int
    ) {
        val itemModel = getSelectedGift()
            if (itemModel == null) {
                ToastUtils.showShort("请选择赠送礼物")
                return
            }
        HappyLog.logErrorTag(
            "gift_send",
            "送表白礼物 ：" + giftCount + " , " + selectUser.size + " , " + itemModel.price + " , " + selectUser.size * giftCount * itemModel.price
                + " == " + expressBalance
        )
            val giveGiftRequest = GiveGiftRequest()
            giveGiftRequest.toUids = selectUser
            giveGiftRequest.giftId = itemModel.giftId
            giveGiftRequest.type = itemModel.giftType
            giveGiftRequest.source = source
            giveGiftRequest.giftCount = giftCount
            giveGiftRequest.groupId = groupId
            if (withRid) {
                giveGiftRequest.rid = groupId
                giveGiftRequest.isAllMic = isAllMic
            }
        // Express gifts go through the dialog so the user can add text, and the dialog then sends
        // the request. Other gifts are sent at once.
        if (itemModel.isExpressGift) {
            loveDialog.bindGift(itemModel, giveGiftRequest)
            loveDialog.showDialog(childFragmentManager)
        } else {
            mPresenter.giveGift(giveGiftRequest)
        }
    }

    /**
     * Fills the existing list, then refreshes the adapter and navigator. Selection is shown last,
     * so it can fall back to the first of the new gifts.
     */
    override fun showGiftList(list: List<GiftItemModel>) {
        hasGifts = true
        gifts.clear()
        gifts.addAll(list)
        giftPagerAdapter.setData(gifts)
        commonNavigator.notifyDataSetChanged()
        indicator_view.visibility = if(giftPagerAdapter.count > 1) View.VISIBLE else View.INVISIBLE
        showSelectedGift();
    }

    /**
     * After a successful send, the parent MineGiftDialog is closed by calling onBackPressed(true).
     */
    override fun onGiftSent(request: GiveGiftRequest?) {
        val fragment = parentFragment
        if (fragment is MineGiftDialog) {
            fragment.onBackPressed(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getFragment(): Fragment {
        return this
    }

    companion object Factory {
        fun create(): ExpressGiftFragment {
            val gift = ExpressGiftFragment()
            return gift
        }
    }
}
