/*
 * Shows the user's gold balance and a paged three-column grid of decorations that can be exchanged
 * for gold. GoldPresenter does the network work and calls back through DecorationView.
 * refreshUserInfo updates the balance, loadGoods delivers pages to showDecorations and
 * onGoodsLoadFinished, and buyGood performs an exchange. Tapping an item builds a confirmation
 * message in a shared PromptDialog, and confirming it asks the presenter to buy that item.
 */
package ltd.zucp.happy.gold

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import kotlinx.android.synthetic.main.activity_gold_center.*

import ltd.zucp.happy.R
import ltd.zucp.happy.activity.SignDialog
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.dialog.BindingDialogFragment
import ltd.zucp.happy.dialog.PromptDialog
import ltd.zucp.happy.helper.UserManager
import ltd.zucp.happy.mine.decoration.DecorationModel
import ltd.zucp.happy.utils.IntentNavigator
import ltd.zucp.happy.utils.RefreshUtils
import ltd.zucp.happy.utils.ScreenUtils
import ltd.zucp.happy.view.GridSpacingItemDecoration

class GoldCenterActivity : BaseActivity(), DecorationView {

    override fun getLayoutId(): Int {
        return R.layout.activity_gold_center
    }

    override fun getLifecycleListener(): LifecycleListener? {
        // The lazily created presenter also acts as the lifecycle listener, so asking for it here
        // creates it if needed.
        return presenter
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.titleColor)
                .init()
    }

    override fun showExchangeSuccess() {
        ToastUtils.showShort("兑换成功")
    }

    override fun initView() {
        fitsBar(titleView)
        toGoldBillTv.setOnClickListener { IntentNavigator.openGoldBill(this@GoldCenterActivity) }
        titleView.setRightIconOnClickListener {
            val dialogFragment = SignDialog.newInstance(3)
            dialogFragment.setOnDismissListener(object : BindingDialogFragment.OnDismissListener{
                override fun onDismissed(fragment: BindingDialogFragment) {
                    // Asks for fresh user info each time the SignDialog is dismissed, so the shown
                    // balance can pick up any change.
                    presenter.refreshUserInfo()
                }
            })
            dialogFragment.showDialog(supportFragmentManager)
        }

        // Fills in the cached balance immediately. refreshUserInfo below then asks the presenter
        // for current data.
        showGoldCount()

        presenter.refreshUserInfo()

        decorationAdapter.setItemsAndNotify(decorationList)
        // Three columns, with 15dp item spacing, 15dp top spacing for the other rows and 20dp
        // bottom spacing, all converted to pixels.
        recycleView.layoutManager = GridLayoutManager(this, 3)
        val decoration = GridSpacingItemDecoration(ScreenUtils.dpToPx(15f), Color.WHITE)
        decoration.setOtherRowTop(ScreenUtils.dpToPx(15f))
        decoration.setBottomSpacing(ScreenUtils.dpToPx(20f))
        recycleView.addItemDecoration(decoration)
        recycleView.adapter = decorationAdapter

        smartRefreshView.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                presenter.loadGoods(page)
            }

        })

        smartRefreshView.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advances before the result is known. showDecorations steps page back if the
                // requested page comes back empty.
                page += 1
                presenter.loadGoods(page)
            }

        })

        // Triggers the refresh listener above, so page 1 loads the same way as a manual pull.
        smartRefreshView.autoRefresh()
    }

    override fun onBuyFinished() {
    }

    /**
     * Shows the gold count cached in UserManager. initView calls this directly to fill in
     * the number before any refresh.
     */
    override fun showGoldCount() {
        goldNumTv.text = UserManager.getInstance().moneyInfo.gold.toString()
    }

    private var page = 1
    override fun showDecorations(list: List<DecorationModel>?, pageNo: Int) {
        RefreshUtils.finishRefresh(smartRefreshView, pageNo == 1, list)
        if (pageNo == 1) {
            decorationList.clear()
        }
        if (list != null && list.isNotEmpty()) {
            this.page = Math.max(pageNo, 1)
            decorationList.addAll(list)
        } else {
            // An empty page rolls page back. If page 3 returns nothing, page becomes 2, so the
            // next load-more requests page 3 again. Math.max keeps page from dropping below 1 on
            // an empty first page.
            this.page = Math.max(pageNo - 1, 1)
        }
        decorationAdapter.setItemsAndNotify(decorationList)
    }

    override fun onGoodsLoadFinished(pageNo: Int) {
        RefreshUtils.finishLoadMore(smartRefreshView, pageNo == 1)
        // Ends the load-more indicator and records pageNo as the current page, never below 1.
        this.page = Math.max(pageNo, 1)
    }

    private val presenter by lazy { GoldPresenter(this) }

    private val decorationList = mutableListOf<DecorationModel>()

    private val decorationAdapter by lazy {
        GoldDecorationAdapter().apply {
            setListener(object : GoldDecorationAdapter.RechargeListener {
                override fun onRechargeClick(data: DecorationModel) {
                    val span = SpannableStringBuilder()
                    span.append("您将兑换 ")
                    span.append(data.goodsName)
                    // index1 is taken before the following space is appended, so the first
                    // coloured span ends at the end of the goods name.
                    val index1 = span.length
                    span.append(" ")
                    // goodsType 2 and 3 each get their own label, and every other value falls back
                    // to the third label.
                    span.append("" + when (data.goodsType) {
                        2 -> {
                            "座驾"
                        }
                        3 -> {
                            "气泡"
                        }
                        else -> {
                            "头饰"
                        }
                    })
                    span.append(" , 有效期 ")
                    // index2 and index3 bracket only the digits of goldLimit. For example, 30
                    // gives a two-character span, so only the number is coloured.
                    val index2 = span.length
                    span.append(data.goldLimit.toString())
                    val index3 = span.length
                    span.append(" 天")

                    // The spans are added after the text is complete because they need the
                    // recorded offsets. The first span runs from fixed offset 4 to index1.
                    span.setSpan(ForegroundColorSpan(Color.parseColor("#FA3600")), 4, index1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    span.setSpan(ForegroundColorSpan(Color.parseColor("#FA3600")), index2, index3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

                    commitDialog.setMessageText(span)
                    // The dialog is shared, so its message and click adapter are replaced on every
                    // tap. Confirming buys the item that was tapped last.
                    commitDialog.setClickAdapter(object : PromptDialog.PromptClickAdapter() {
                        override fun onConfirmRequested(promptDialog: PromptDialog, view: View): Boolean {
                            presenter.buyGood(data)
                            return super.onConfirmRequested(promptDialog, view)
                        }

                    })
                    commitDialog.showDialog(supportFragmentManager)

                }

            })
        }
    }

    /**
     * Created on the first tap with fixed title and button texts, then reused for every exchange.
     */
    private val commitDialog: PromptDialog by lazy {
        val dialog = PromptDialog()
        dialog.setConfirmText("确定")
        dialog.setCancelText("取消")
        dialog.setTitleText("兑换提示")
        dialog
    }

}
