/*
 * Runs a two-mode wishing-bottle draw screen where the user buys hammers with diamonds and spends
 * them on draws of 1, 10 or 100. The activity is the view side of LuckyHammerPresenter: clicks and
 * dialog callbacks call presenter methods, and the presenter answers through the LuckyHammerView
 * overrides with balances, draw results, prize pools, rank lines and history pages. A draw result
 * either goes straight to a prize dialog or is queued and played one prize at a time through
 * chained SVGA animations posted as giftRunnable on handler. The animating flag and the prize
 * lists are shared by that chain, resetGift and onStop, which all reset them. bottleType, 1 or 4,
 * picks the pool for every request and the theme.
 */
package ltd.zucp.happy.chatroom

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.opensource.svgaplayer.SVGACallback
import java.text.MessageFormat
import kotlinx.android.synthetic.main.activity_wishing_bottle.*
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.data.LuckyPrizeHistoryModel
import ltd.zucp.happy.data.LuckyPrizeModel
import ltd.zucp.happy.data.LuckyRankInfoModel
import ltd.zucp.happy.data.response.LuckyBalanceResponse
import ltd.zucp.happy.dialog.BindingDialogFragment
import ltd.zucp.happy.dialog.PromptDialog
import ltd.zucp.happy.chatroom.dialog.BuyHammerChatDialog
import ltd.zucp.happy.chatroom.dialog.DescriptionDialog
import ltd.zucp.happy.chatroom.dialog.LuckyPrizeDialog
import ltd.zucp.happy.mine.luckyhammer.BuyHammerDialog
import ltd.zucp.happy.mine.luckyhammer.HammerRankDialog
import ltd.zucp.happy.mine.luckyhammer.HammerSettingDialog
import ltd.zucp.happy.mine.luckyhammer.LuckyHammerPresenter
import ltd.zucp.happy.mine.luckyhammer.LuckyHammerView
import ltd.zucp.happy.mine.luckyhammer.LuckyPrizeHistoryDialog
import ltd.zucp.happy.mine.luckyhammer.NoMoneyTipsDialog
import ltd.zucp.happy.utils.SvgaUtils
import ltd.zucp.happy.utils.TextFormatUtils
import ltd.zucp.happy.utils.ViewUtils
import ltd.zucp.happy.utils.WebUrlActionUtil

class WishingBottleActivity : BaseActivity(), View.OnClickListener, LuckyHammerView {
    private var presenter: LuckyHammerPresenter? = null
    /**
     * Kept locally after showBalance and lowered by unit price times count on each purchase,
     * without a reload.
     */
    private var diamondBalance: Long = 0
    /**
     * Local hammer count shown in tvMoneyCount; draws lower it and clamp it at zero, purchases
     * raise it, and zero sends the draw buttons to the buy dialog.
     */
    private var hammerNumber: Int = 0
    /**
     * Stays 0 until a balance arrives; showBuyHammerDialog passes -1 in that case.
     */
    private var diamondUnitPrice: Int = 0
    /**
     * Starts from the intent extra "data"; after that the radio group sets it, and the radio group
     * only ever yields 1 or 4.
     */
    private var bottleType: Int = 1
    private var notice: String? = null
    /**
     * True while the gift animation chain runs; resetGift and onStop clear it, and the chain
     * checks it before each step, so clearing it stops the chain.
     */
    private var animating: Boolean = false
    /**
     * Queue of awardValues still to animate; the head is removed only after its end animation
     * finishes.
     */
    private var pendingPrizes: MutableList<LuckyPrizeModel> = mutableListOf()
    /**
     * Collects hammerAwardValues across animated draws until the prize dialog is dismissed;
     * resetGift shows it when the queue ends.
     */
    private var wonPrizes: MutableList<LuckyPrizeModel> = mutableListOf()
    /**
     * Head of pendingPrizes being animated; its image goes into the end animation and it is what
     * gets removed afterwards.
     */
    private var currentPrize: LuckyPrizeModel? = null

    override fun getLayoutId(): Int = R.layout.activity_wishing_bottle

    override fun setListeners() {
        // Falls back to 1 when the extra is missing, and to 4 only when there is no intent.
        // setupListeners reads this value to choose the radio button to check, so it must be set
        // before initView.
        bottleType = intent?.getIntExtra("data", 1) ?: 4
        // getLifecycleListener returns this field, so it gives null if asked before this
        // assignment.
        presenter = LuckyHammerPresenter(this)
    }

    override fun initView() {
        fitsBar(imgTitle)
        setupListeners()
    }

    override fun getLifecycleListener(): LifecycleListener? = presenter

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgBack -> finish()
            R.id.imgBg -> showBuyHammerDialog()
            R.id.fyPool -> presenter?.loadAwardPoll(bottleType)
            R.id.fySetting -> showPoolDialog()
            R.id.fyRank -> showRankDialog()
            R.id.fyHistory -> showHistoryDialog()
            R.id.fyRule -> showRuleDialog()
            R.id.tvBuy -> showBuyHammerDialog()
            R.id.tvBottle1, R.id.tvBottle10, R.id.tvBottle100 -> {
                // tvBottle1 maps to 1 and tvBottle10 to 10; anything else in this branch is
                // tvBottle100, so 100.
                val count = when (v?.id) {
                    R.id.tvBottle1 -> 1
                    R.id.tvBottle10 -> 10
                    else -> 100
                }
                // Only a count of zero opens the buy dialog; asking for 100 with 5 hammers still
                // goes to the presenter.
                if (hammerNumber <= 0) {
                    showBuyHammerDialog()
                } else {
                    presenter?.useHammer(count, bottleType)
                }
            }
        }
    }

    /**
     * Ends any running gift animation and drops queued prizes without showing a dialog; wonPrizes
     * is kept, so those prizes appear with the next prize dialog.
     */
    override fun onStop() {
        super.onStop()
        animating = false
        setBottleControlsEnabled(true)
        pendingPrizes.clear()
        currentPrize = null
        if (imgGiftSvga.isAnimating()) {
            imgGiftSvga.stopAnimation(true)
        }
        handler.removeCallbacks(giftRunnable)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).init()
    }

    override fun showBalance(data: LuckyBalanceResponse) {
        // The description icon shows only when the response has a showUrl, and its click handler
        // is replaced on every balance response.
        if (!TextUtils.isEmpty(data.showUrl)) {
            ViewUtils.setViewVisible(imgDesc, true)
            imgDesc.setOnClickListener(ShowUrlClickListener(data))
        } else {
            ViewUtils.setViewVisible(imgDesc, false)
        }
        // Setting and rank entries share one flag, so both show only when isShowRank is 1.
        ViewUtils.setViewVisible(fySetting, data.isShowRank == 1)
        ViewUtils.setViewVisible(fyRank, data.isShowRank == 1)
        diamondBalance = data.diamondBalance
        hammerNumber = data.hammerNumber
        setMoneyCount(hammerNumber)
        diamondUnitPrice = data.diamondUnitPrice
        notice = data.notice
        // The ticker is updated only for a non-empty list, and its style, timing and start are
        // applied only when it is not already running, so later balances just swap the text.
        data.list?.takeIf { it.isNotEmpty() }?.let {
            tvHotAndUsers.setTextList(buildRankMessages(it))
            if (!tvHotAndUsers.isRunning) {
                tvHotAndUsers.setTextStyle(12f, 0, Color.WHITE)
                tvHotAndUsers.setAnimTime(300)
                tvHotAndUsers.setTextStillTime(3000)
                tvHotAndUsers.start()
            }
        }
    }

    override fun showBalanceError() = Unit

    /**
     * With 5 hammers and a draw of 10 the count becomes -5 and is clamped to 0. In no-animation
     * mode only this draw's hammerAwardValues are shown; otherwise awardValues feed the animation
     * queue and hammerAwardValues wait in wonPrizes for the dialog at the end of the chain.
     */
    override fun showUsedHammerResult(count: Int, hammerAwardValues: List<LuckyPrizeModel>, awardValues: List<LuckyPrizeModel>) {
        hammerNumber -= count
        if (hammerNumber < 0) {
            hammerNumber = 0
        }
        setMoneyCount(hammerNumber)
        if (checkNoAnim.isChecked) {
            showPrizeDialog(hammerAwardValues)
        } else {
            pendingPrizes.addAll(awardValues)
            wonPrizes.addAll(hammerAwardValues)
            startGiftAnimation()
        }
    }

    override fun showUseHammerError() = Unit

    override fun showBuyHammerSuccess(count: Int) {
        // Example: unit price 20 and count 3 take 60 diamonds off the local balance, and the open
        // buy dialog, found by its class-name tag, is refreshed with it.
        diamondBalance -= (diamondUnitPrice * count).toLong()
        hammerNumber += count
        setMoneyCount(hammerNumber)
        supportFragmentManager.findFragmentByTag(BuyHammerChatDialog::class.java.toString())?.let {
            (it as BuyHammerDialog).showBalance(diamondBalance)
        }
        ToastUtils.showShort("购买成功!")
    }

    override fun showAwardPoll(awardPoolItems: List<LuckyPrizeModel>?) {
        awardPoolItems?.let { showPrizePool(it) }
    }

    override fun showAwardPollError() = Unit

    override fun showRankList(resultValues: List<LuckyRankInfoModel>?) {
        resultValues?.let {
            tvHotAndUsers.addTexts(buildRankMessages(it))
        }
    }

    /**
     * The confirm button and the dismiss listener both call finish, so closing the prompt either
     * way leaves the screen.
     */
    override fun showRankError() {
        PromptDialog().apply {
            setTitleText("提示")
            setMessageText("你所在的房间关闭了")
            setConfirmText("确认")
            setClickAdapter(object : PromptDialog.PromptClickAdapter() {
                override fun onConfirmRequested(promptDialog: PromptDialog, v: View): Boolean {
                    finish()
                    return super.onConfirmRequested(promptDialog, v)
                }
            })
            showDialog(supportFragmentManager)
            setOnDismissListener(object : BindingDialogFragment.OnDismissListener {
                override fun onDismissed(bindingDialogFragment: BindingDialogFragment) {
                    finish()
                }
            })
        }
    }

    override fun showHistoryError(currentPageIndex: Int) {
        // The history dialog is looked up by its class-name tag; if it is not open, the error is
        // dropped.
        supportFragmentManager.findFragmentByTag(LuckyPrizeHistoryDialog::class.java.toString())?.let {
            (it as LuckyPrizeHistoryDialog).finishLoad(currentPageIndex)
        }
    }

    override fun showPrizeHistory(currentPageIndex: Int, resultValues: List<LuckyPrizeHistoryModel>?) {
        // Hands the page back to the open history dialog, which asked for it through
        // onPageRequested in showHistoryDialog.
        supportFragmentManager.findFragmentByTag(LuckyPrizeHistoryDialog::class.java.toString())?.let {
            (it as LuckyPrizeHistoryDialog).onPageLoaded(currentPageIndex, resultValues)
        }
    }

    private fun setupListeners() {
        // Switching tabs applies the matching theme and reloads the balance for the new bottle
        // type.
        rgBottleType.setOnCheckedChangeListener { _, checkedId ->
            bottleType = if (checkedId == R.id.rbLuckPage) 1 else 4
            applyBottleTheme()
            presenter?.loadBalance(bottleType)
        }
        // The listener is attached first, so this check applies the theme and loads the balance,
        // provided the check state actually changes.
        if (bottleType == 1) {
            rbLuckPage.isChecked = true
        } else {
            rbMiraclePage.isChecked = true
        }
        imgBack.setOnClickListener(this)
        tvBottle1.setOnClickListener(this)
        tvBottle10.setOnClickListener(this)
        tvBottle100.setOnClickListener(this)
        tvBuy.setOnClickListener(this)
        fyRule.setOnClickListener(this)
        fyPool.setOnClickListener(this)
        fySetting.setOnClickListener(this)
        fyRank.setOnClickListener(this)
        fyHistory.setOnClickListener(this)
        // Turning on no-animation mode stops any running chain and at once shows the prizes
        // gathered so far.
        checkNoAnim.setOnCheckedChangeListener { _, b -> if (b) resetGift() }
        imgBg.setOnClickListener(this)
    }

    private fun showPrizeDialog(data: List<LuckyPrizeModel>) {
        // An empty list shows nothing. Dismissal clears wonPrizes even when the dialog came from
        // the no-animation path with only one draw's prizes.
        if (data.size > 0) {
            LuckyPrizeDialog.newInstance().apply {
                setPrizeData(data, "恭喜获得")
                setOnDismissListener(object : BindingDialogFragment.OnDismissListener {
                    override fun onDismissed(bindingDialogFragment: BindingDialogFragment) {
                        wonPrizes.clear()
                    }
                })
                showDialog(supportFragmentManager)
            }
        }
    }

    private fun showPrizePool(data: List<LuckyPrizeModel>) {
        LuckyPrizeDialog.newInstance().apply {
            // The pool reuses the prize dialog with a different title and false as its third
            // argument.
            setPrizeData(data, "星愿奖池", false)
            showDialog(supportFragmentManager)
        }
    }

    /**
     * Builds one ticker line per rank entry of type 1 or 4 and skips other types. Nicknames longer
     * than 3 characters are cut to 3 plus "...", so "Alexander" becomes "Ale...". The four span
     * lengths are 2 for the fixed prefix, then nick, text3 and text5, which colours the segments
     * white, gold, white, gold in order.
     */
    private fun buildRankMessages(resultValues: List<LuckyRankInfoModel>): ArrayList<CharSequence> {
        val messages = ArrayList<CharSequence>()
        val highlightColor = Color.parseColor("#FFFBB806")
        for (item in resultValues) {
            if (item.hammerType != 1 && item.hammerType != 4) {
                continue
            }
            val nick = if (item.nickName.length > 3) {
                item.nickName.substring(0, 3) + "..."
            } else {
                item.nickName
            }
            val text3 = "在${if (item.hammerType == 1) "梦幻星愿" else "奇迹星愿"}获得"
            val text5 = MessageFormat.format(" {0}x{1}", item.name, item.itemCount)
            messages.add(TextFormatUtils.createFourColorSpan("恭喜$nick$text3$text5",
                Color.WHITE, highlightColor, Color.WHITE, highlightColor, 2, nick.length, text3.length, text5.length))
        }
        return messages
    }

    /**
     * Each call handles one prize: it takes the queue head without removing it and posts
     * giftRunnable. When the queue is empty, resetGift ends the chain and shows wonPrizes. The
     * draw and tab controls stay disabled for the whole chain.
     */
    private fun startGiftAnimation() {
        animating = true
        setBottleControlsEnabled(false)
        currentPrize = peekPendingPrize()
        if (currentPrize == null) {
            resetGift()
        } else {
            handler.post(giftRunnable)
        }
    }

    /**
     * Only types 1 and 4 are themed; any other value leaves every view as it was.
     */
    private fun applyBottleTheme() {
        when (bottleType) {
            1 -> {
                SvgaUtils.playWithCallback(this, "bottle_anim1.svga", imgBoxBg, null)
                imgBg.setImageResource(R.drawable.bg_bottle_type_1)
                imgTitle.setImageResource(R.drawable.img_title_1)
                rbLuckPage.typeface = Typeface.DEFAULT_BOLD
                rbMiraclePage.typeface = Typeface.DEFAULT
                tvMoneyCount.setBackgroundResource(R.drawable.bg_bottle_1)
                tvMoneyCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_button_add_1, 0, 0, 0)
                tvBuy.setBackgroundResource(R.drawable.bg_bottle_start_1)
                tvHotAndUsers.setBackgroundResource(R.drawable.bg_bottle_rank_1)
                fyRule.setBackgroundResource(R.drawable.shape_gradient_1)
                fySetting.setBackgroundResource(R.drawable.shape_gradient_2)
                fyPool.setBackgroundResource(R.drawable.shape_gradient_1)
                fyRank.setBackgroundResource(R.drawable.shape_gradient_2)
                fyHistory.setBackgroundResource(R.drawable.shape_gradient_2)
                tvBottle1.setBackgroundResource(R.drawable.bg_bottle_type_1_item_1)
                tvBottle10.setBackgroundResource(R.drawable.bg_bottle_type_1_item_2)
                tvBottle100.setBackgroundResource(R.drawable.bg_bottle_type_1_item_3)
            }
            4 -> {
                SvgaUtils.playWithCallback(this, "bottle_anim2.svga", imgBoxBg, null)
                imgBg.setImageResource(R.drawable.bg_bottle_type_2)
                imgTitle.setImageResource(R.drawable.img_title_2)
                rbLuckPage.typeface = Typeface.DEFAULT
                rbMiraclePage.typeface = Typeface.DEFAULT_BOLD
                tvMoneyCount.setBackgroundResource(R.drawable.bg_bottle_2)
                tvMoneyCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_button_add_2, 0, 0, 0)
                tvBuy.setBackgroundResource(R.drawable.bg_bottle_start_2)
                tvHotAndUsers.setBackgroundResource(R.drawable.bg_bottle_rank_2)
                fyRule.setBackgroundResource(R.drawable.shape_gradient_3)
                fySetting.setBackgroundResource(R.drawable.shape_gradient_4)
                fyPool.setBackgroundResource(R.drawable.shape_gradient_3)
                fyRank.setBackgroundResource(R.drawable.shape_gradient_4)
                fyHistory.setBackgroundResource(R.drawable.shape_gradient_4)
                tvBottle1.setBackgroundResource(R.drawable.bg_bottle_type_2_item_1)
                tvBottle10.setBackgroundResource(R.drawable.bg_bottle_type_2_item_2)
                tvBottle100.setBackgroundResource(R.drawable.bg_bottle_type_2_item_3)
            }
        }
    }

    /**
     * Leaves tvBuy and the side buttons enabled, so buying and dialogs still work during
     * animation.
     */
    private fun setBottleControlsEnabled(enabled: Boolean) {
        rbLuckPage.isEnabled = enabled
        rbMiraclePage.isEnabled = enabled
        tvBottle1.isEnabled = enabled
        tvBottle10.isEnabled = enabled
        tvBottle100.isEnabled = enabled
    }

    /**
     * Ends the chain from any point. It clears animating first so a pending finish callback will
     * not start another step, then shows the collected prizes.
     */
    private fun resetGift() {
        animating = false
        setBottleControlsEnabled(true)
        if (imgGiftSvga.isAnimating()) {
            imgGiftSvga.stopAnimation(true)
        }
        handler.removeCallbacks(giftRunnable)
        pendingPrizes.clear()
        currentPrize = null
        showPrizeDialog(wonPrizes)
    }

    /**
     * Only reads the head; removal waits until its animation finishes, so the queue still holds it
     * if the chain is cut short.
     */
    private fun peekPendingPrize(): LuckyPrizeModel? =
        if (pendingPrizes.size > 0) pendingPrizes[0] else null

    private val giftRunnable = Runnable {
        // Checked again when the posted runnable runs, so a reset between the post and the run
        // skips the animation.
        if (animating) {
            val animName = if (bottleType == 1) "bottle_gift_start1.svga" else "bottle_gift_start2.svga"
            SvgaUtils.playWithCallback(this, animName, imgGiftSvga, object : SVGACallback {
                override fun onFinished() {
                    val endAnim = if (bottleType == 1) "bottle_gift_end1.svga" else "bottle_gift_end2.svga"
                    // The end animation puts the current prize image into the "1ge" slot; on
                    // finish that prize leaves the queue, and the chain moves to the next prize
                    // only if it was not reset meanwhile.
                    SvgaUtils.playWithHeadImage(this@WishingBottleActivity, endAnim, imgGiftSvga, "1ge", currentPrize?.image, object : SVGACallback {
                        override fun onFinished() {
                            currentPrize?.let { pendingPrizes.remove(it) }
                            if (animating) {
                                startGiftAnimation()
                            }
                        }
                        override fun onStep(i: Int, v: Double) = Unit
                        override fun onPause() = Unit
                    })
                }
                override fun onStep(i: Int, v: Double) = Unit
                override fun onPause() = Unit
            })
        }
    }

    private fun showRuleDialog() {
        // Shows the notice text from the last balance response, which is null before any balance
        // arrives.
        DescriptionDialog.newInstance(notice, "活动说明").showDialog(supportFragmentManager)
    }

    private fun showPoolDialog() {
        HammerSettingDialog().apply {
            // Both the setting and rank dialogs receive the current bottleType, so they follow the
            // selected tab.
            setGameType(bottleType)
            setBottleMode(true)
            showDialog(supportFragmentManager)
        }
    }

    private fun showRankDialog() {
        HammerRankDialog().apply {
            rankType = bottleType
            isBottle = true
            showDialog(supportFragmentManager)
        }
    }

    private fun showHistoryDialog() {
        LuckyPrizeHistoryDialog().apply {
            setHammerType(bottleType)
            setCompactMode(true)
            // Each page the dialog asks for goes to the presenter, and the reply comes back
            // through showPrizeHistory or showHistoryError.
            setListener(object : LuckyPrizeHistoryDialog.HistoryPageListener {
                override fun onPageRequested(page: Int) {
                    presenter?.loadPrizeHistory(page, bottleType)
                }
            })
            showDialog(supportFragmentManager)
        }
    }

    private fun showBuyHammerDialog() {
        BuyHammerChatDialog().apply {
            setBalance(diamondBalance)
            // A unit price of 0 means no balance has arrived yet, so -1 is passed instead.
            setUnitPrice(if (diamondUnitPrice == 0) -1 else diamondUnitPrice)
            setCount(1)
            setHammerType(bottleType)
            setBoldTitle(true)
            setBuyListener(object : BuyHammerDialog.BuyListener {
                override fun onBuy(count: Int, price: Int, balance: Long) {
                    // Example: price 20, count 5 and balance 90 give 90 < 100, so the no-money
                    // tips dialog opens and no purchase request is sent.
                    if (balance < price * count) {
                        NoMoneyTipsDialog().showDialog(supportFragmentManager)
                    } else {
                        presenter?.buyHammer(count, bottleType)
                    }
                }
            })
            showDialog(supportFragmentManager)
        }
    }

    private fun setMoneyCount(money: Int) {
        tvMoneyCount.text = money.toString()
    }

    /**
     * Holds the response from one showBalance call, so a click opens that response's showUrl.
     */
    private class ShowUrlClickListener(private val response: LuckyBalanceResponse) : View.OnClickListener {
        override fun onClick(v: View?) {
            WebUrlActionUtil.openUrl(response.showUrl)
        }
    }

    companion object
}
