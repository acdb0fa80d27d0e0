/*
 * Shows a three-column grid of sale props that the presenter loads on pull-to-refresh, plus a
 * bottom panel for the prop the user taps. A tap reads the adapter's selection, switches the
 * panel's two groups, and sets the jump image and the price. It stores the prop as selectedModel
 * only when the parent is a DecorationFragment. selectedModel and buyNum are the shared state: the
 * quantity popups write buyNum, and the buy dialog and send button read both. The price label and
 * every popup row use one format: total price, then quantity, then 张, with the quantity left out
 * when it is 1.
 */
package ltd.zucp.happy.mine.decoration

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import ltd.zucp.happy.R
import ltd.zucp.happy.base.LifecycleFragment
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.data.PropModel
import ltd.zucp.happy.dialog.PromptDialog
import ltd.zucp.happy.utils.IntentNavigator
import ltd.zucp.happy.utils.ScreenUtil
import ltd.zucp.happy.utils.ScreenUtils
import ltd.zucp.happy.view.GridSpacingItemDecoration

@SuppressLint("SetTextI18n")
class PropSaleItemFragment : LifecycleFragment(), PropView {
    /**
     * Built on first use with this fragment as its view, and handed to the base class through
     * getLifecycleListener.
     */
    private val mPresenter by lazy {
        DecorationPresenter(this)
    }


    // 当前选中的贴纸数据
    private var selectedModel: PropModel? = null
    // 当前选择的 数量
    private var buyNum = 1
    private val mAdapter by lazy {
        DecorationAdapter()
    }
    /**
     * Created once and reused; the buy click puts in a fresh message before each show. Confirm
     * sends the selected prop's itemId and the current buyNum to the presenter, then returns
     * whatever the base adapter returns.
     */
    private val buyDialog by lazy {
        val p = PromptDialog().apply {
            setTitleText("购买提示")
            setClickAdapter(object : PromptDialog.PromptClickAdapter() {
                override fun onConfirmRequested(view: PromptDialog?, v: View?): Boolean {
                    selectedModel?.let {
                        mPresenter.buyOrSendProp(0, it.itemId, buyNum, 0)
                    }
                    return super.onConfirmRequested(view, v)
                }

            })
            setCancelText("取消")
            setConfirmText("确定")
        }
        p
    }
    /**
     * For price 20 and num 5, this listener sets buyNum to 5 and the label to "100/5张". With no
     * selection, nothing changes, not even buyNum.
     */
    private val numPop by lazy {
        val p = SelectNumPopWindow(activity ?: requireActivity())
        p.listener = object : SelectNumPopWindow.OnNumSelectedListener {
            override fun onNumSelected(num: Int) {
                selectedModel?.let {
                    buyNum = num
                    val priceTv = requireView().findViewById<TextView>(R.id.propSalePriceTv)
                    val price = it.itemPrice * buyNum
                    priceTv.text = "$price/${if (buyNum > 1) buyNum.toString() else ""}张"
                }
            }

        }
        p
    }

    /**
     * Order matters: popup row i maps to numList[i], so the labels and buyNum must both be built
     * from this same list.
     */
    private val numList = listOf(10, 5, 1)

    override fun getLayoutId(): Int = R.layout.fragment_prop_sale_item

    override fun initView() {

    }

    override fun getFragment(): Fragment = this

    override fun getLifecycleListener(): LifecycleListener = mPresenter
    override fun initData() {
        super.initData()

        // Builds one label per numList entry in list order; itemPrice 20 gives "200/10张", "100/5张"
        // and "20/张".
        requireView().findViewById<ImageView>(R.id.decorationBuyNumPriceMore).setOnClickListener {
            selectedModel?.apply {
                val arrayList = ArrayList<String>()
                val index = numList.indices
                for (i in index) {
                    arrayList.add("${numList[i] * itemPrice}/${if (numList[i] > 1) numList[i].toString() else ""}张")
                }
                showNumPopup(arrayList)
            }
        }
        requireView().findViewById<TextView>(R.id.sendFriendBtn).setOnClickListener {
            selectedModel?.let {
                // Passes the current buyNum along, so a quantity picked in a popup carries over to
                // sending.
                IntentNavigator.openSendProp(activity ?: requireActivity(), it, buyNum)
            }
        }
        requireView().findViewById<TextView>(R.id.buyBtn).setOnClickListener {
            selectedModel?.let {
                val info = "${it.itemName}（${buyNum}张）"
                val ss = SpannableString("您将购买 $info，是否继续？")
                // Index 5 is the length of the prefix 您将购买 plus its space, so the colour covers
                // exactly info. For itemName A and buyNum 2, info is A（2张）, 5 characters long, and
                // the span runs from 5 to 10.
                ss.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_fd5f6b)), 5, 5 + info.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                buyDialog.apply {
                    setMessageText(ss)
                }.showDialog(childFragmentManager)
            }
        }
        // Only pull-to-refresh is enabled. The listener is set before autoRefresh, so the first
        // automatic refresh already calls loadPropList.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshView).setEnableLoadMore(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshView).setOnRefreshListener {
            mPresenter.loadPropList()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshView).autoRefresh()
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycleView)
        recyclerView.adapter = mAdapter
        // Three columns with 15dp spacing and 10dp top and bottom insets, each converted through
        // dpToPx.
        recyclerView.layoutManager = GridLayoutManager(activity, 3)
        val itemDecoration = GridSpacingItemDecoration(ScreenUtils.dpToPx(15f))
        itemDecoration.setFirstRowTop(ScreenUtils.dpToPx(10f))
        itemDecoration.setBottomSpacing(ScreenUtils.dpToPx(10f))
        itemDecoration.setOtherRowTop(ScreenUtils.dpToPx(10f))
        requireView().findViewById<RecyclerView>(R.id.recycleView).addItemDecoration(itemDecoration)

        // The callback's arguments are ignored; the selection is read back from the adapter, and
        // nothing happens if it returns null.
        mAdapter.setOnItemClickListener { _, _, _, _ ->
            mAdapter.getSelected()?.let {
                requireView().findViewById<ConstraintLayout>(R.id.selectBottomView).visibility = View.VISIBLE
                // Without item_text, group 1 shows and group 2 hides; any non-empty text swaps the
                // two.
                if (it.item_text == null || TextUtils.isEmpty(it.item_text)) {
                    requireView().findViewById<Group>(R.id.selectBottomView1).visibility = View.VISIBLE
                    requireView().findViewById<Group>(R.id.selectBottomView2).visibility = View.GONE
                } else {
                    requireView().findViewById<Group>(R.id.selectBottomView1).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.selectBottomView2).visibility = View.VISIBLE
                }
                updateJumpView(it)
                updatePrice(it)
                notifyParentSelected(it)
            }
        }

    }

    /**
     * Ends the refresh animation before replacing the adapter items; showEmpty also ends it, but
     * shows a toast instead.
     */
    override fun showProps(modelList: List<PropModel>) {
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshView).finishRefresh()
        mAdapter.setItemsAndNotify(modelList)
    }

    override fun showEmpty() {
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshView).finishRefresh()
        ToastUtils.showShort("刷新失败")
    }

    override fun onResume() {
        super.onResume()
        // Reloads on return when the grid is still empty, for example after a failed first load.
        if (mAdapter.itemCount == 0) {
            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshView).autoRefresh()
        }
    }

    override fun onLoadFailed() {
        ToastUtils.showShort("购买成功")
    }

    @SuppressLint("SetTextI18n")
    private fun updatePrice(prop: PropModel) {
        // Each new selection starts again at quantity 1, so the label shows the unit price, such
        // as "20/张".
        buyNum = 1
        val priceTv = requireView().findViewById<TextView>(R.id.propSalePriceTv)
        priceTv.text = "${prop.itemPrice}/张"
    }

    /**
     * Builds a new PopupWindow on each call from the given labels. Picking a row writes that label
     * to the price text, sets buyNum, and dismisses the window.
     */
    private fun showNumPopup(arrayList: ArrayList<String>) {
        val priceAdapter = PricePopAdapter()
        val contentView = LayoutInflater.from(requireActivity()).inflate(R.layout.item_price_dropdown, null)
        val popWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popWindow.isOutsideTouchable = true
        popWindow.contentView = contentView
        popWindow.isFocusable = true
        // Zero specs mean UNSPECIFIED, so the content takes its natural size, which the placement
        // below uses.
        contentView.measure(0, 0)
        val offsetX = contentView.measuredWidth //获取测量后的宽度
        val offsetY = contentView.measuredHeight //获取测量后的高度

        val location = IntArray(2)
        requireView().findViewById<ImageView>(R.id.decoration_buy_num_price_bg).getLocationOnScreen(location)
        if (!popWindow.isShowing) {
            val ivWindow = requireView().findViewById<ImageView>(R.id.decoration_buy_num_price_bg)
            // Centers the popup horizontally on the price background image. Vertically, it starts
            // at the image's center minus the measured width, offsetX.
            popWindow.showAtLocation(ivWindow, Gravity.NO_GRAVITY,
                location[0] + ivWindow.width / 2 - offsetX / 2,
                location[1] - offsetX + ivWindow.height / 2)

        }
        // On dismiss the arrow shows the selected icon; the arrow click below sets the unselected
        // one.
        popWindow.setOnDismissListener {
            requireView().findViewById<ImageView>(R.id.decorationBuyNumPriceMore).setBackgroundResource(R.mipmap.icon_xl_selected)
        }
        val rcPrice = contentView.findViewById<View>(R.id.rcPrice) as RecyclerView
        rcPrice.layoutManager = LinearLayoutManager(requireActivity())
        priceAdapter.replaceItems(arrayList)
        rcPrice.adapter = priceAdapter
        // From here on the arrow reopens with labels rebuilt from selectedModel and also swaps the
        // arrow icon.
        requireView().findViewById<ImageView>(R.id.decorationBuyNumPriceMore).setOnClickListener {
            selectedModel?.let { m ->
                showNumPopup(ArrayList(numList.map { n -> "${n * m.itemPrice}/${if (n > 1) n.toString() else ""}张" }))
            }
            requireView().findViewById<ImageView>(R.id.decorationBuyNumPriceMore).setBackgroundResource(R.mipmap.icon_xl_unselected)
        }
        priceAdapter.setPriceSelectListener(object : PricePopAdapter.PriceSelectListener {
            override fun onPriceSelected(price: String, position: Int) {
                val priceTv = requireView().findViewById<TextView>(R.id.propSalePriceTv)
                priceTv.text = price
                // position indexes numList and relies on the labels being in numList order: row 1
                // gives buyNum 5.
                buyNum = numList[position]
                popWindow.dismiss()
            }

        })

    }

    /**
     * The title changes only when item_text is non-null, so a null keeps the earlier text. The
     * jump image shows only when item_jump is longer than 5 characters, and its click opens that
     * link through JumpClickListener.
     */
    private fun updateJumpView(prop: PropModel) {
        if (prop.item_text != null) {
            val textView = requireView().findViewById<TextView>(R.id.goodsTitle)
            textView.text = prop.item_text
        }
        if (prop.item_jump != null && prop.item_jump!!.length > 5) {
            requireView().findViewById<ImageView>(R.id.decorationFindJumpBg).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.decorationFindJumpBg).setOnClickListener(JumpClickListener(prop))
        } else {
            requireView().findViewById<ImageView>(R.id.decorationFindJumpBg).visibility = View.GONE
        }
    }

    /**
     * Only a DecorationFragment parent gets the prop stored and passed to bindProp; under any
     * other parent, selectedModel keeps its earlier value.
     */
    private fun notifyParentSelected(e: PropModel) {
        val parentFragment = parentFragment
        if (parentFragment is DecorationFragment) {
            this.selectedModel = e
            parentFragment.bindProp(e)
        }
    }

    /**
     * Quantity popup of fixed size: 110dp wide and 40dp per row, so 120dp tall for the three
     * entries. Row totals use price, which stays 0 until assigned.
     */
    class SelectNumPopWindow(private val mContext: Context) : PopupWindow(mContext) {
        interface OnNumSelectedListener {
            fun onNumSelected(num: Int)
        }

        var listener: OnNumSelectedListener? = null

        private val numList = listOf(10, 5, 1)
        var price = 0
        private var popupHeight = 0
        private var popupWidth = 0
        @BindView(R.id.rc)
        lateinit var rc: RecyclerView

        lateinit var adapter: RecyclerView.Adapter<NumViewHolder>

        init {
            // initView runs in init so that rc is bound and the adapter is attached before the
            // window is used.
            initView(mContext)

        }

        private fun initRecycler() {
            rc.layoutManager = LinearLayoutManager(mContext)
            adapter = SelectNumAdapter()
            rc.adapter = adapter
        }

        @SuppressLint("InflateParams")
        private fun initView(context: Context) {
            val view = LayoutInflater.from(context).inflate(R.layout.pop_selector_num_window, null, false)
            contentView = view
            popupHeight = ScreenUtils.dpToPx(40f) * numList.size
            popupWidth = ScreenUtils.dpToPx(110f)
            width = popupWidth
            height = popupHeight
            // Binding has to come before initRecycler, because rc is lateinit and is only set by
            // ButterKnife.
            ButterKnife.bind(this, view)
            initRecycler()
            isOutsideTouchable = true
            isFocusable = true
            // Color 0 gives a fully transparent background.
            setBackgroundDrawable(ColorDrawable(0))
            isTouchable = true
            // AT_MOST specs bounded by the screen width and height give the content view a
            // measured size before it is shown.
            view.measure(View.MeasureSpec.makeMeasureSpec(ScreenUtil.screenWidth, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(ScreenUtil.getNavBarHeightOrScreenHeight(), View.MeasureSpec.AT_MOST))
        }

        inner class SelectNumAdapter : RecyclerView.Adapter<NumViewHolder>() {
            override fun onBindViewHolder(holder: NumViewHolder, position: Int) {
                // Uses the same label format as the fragment: price 20 gives "200/10张" at row 0
                // and "20/张" at row 2.
                holder.tv.text = "${numList[position] * price}/${if (numList[position] > 1) numList[position].toString() else ""}张"
            }

            override fun getItemCount(): Int = numList.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumViewHolder {
                val textView = TextView(parent.context)
                textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(40f))
                // Placeholder text, replaced in onBindViewHolder.
                textView.text = "选择数量"
                textView.gravity = Gravity.CENTER
                textView.setTextColor(parent.context.resources.getColor(R.color.color_696C80))
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                textView.setTextAppearance(parent.context, R.style.mediumTextFont)
                val holder = NumViewHolder(textView)
                // The click reports the row's quantity rather than its label, then closes the
                // popup.
                holder.itemView.setOnClickListener {
                    val position = holder.adapterPosition
                    listener?.onNumSelected(numList[position])
                    dismiss()
                }
                return holder
            }

        }

        class NumViewHolder(val tv: TextView) : RecyclerView.ViewHolder(tv)
    }

    companion object

}
