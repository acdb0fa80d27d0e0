/*
 * Holds a prepared GiveGiftRequest while the user types or picks express text, then passes it to
 * OnSendListener on send. bindGift must be called before the dialog is shown. It resets the choice
 * and, only if the views exist, the text box and icon. A lazily built popup fills the text box
 * from preset texts. The send button copies the trimmed text into the request unless the toggle is
 * on.
 */
package ltd.zucp.happy.gift

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import kotlinx.android.synthetic.main.layout_love_express_dialog.*
import ltd.zucp.happy.R
import ltd.zucp.happy.data.request.GiveGiftRequest
import ltd.zucp.happy.dialog.BindingDialogFragment
import ltd.zucp.happy.utils.ScreenUtils
import ltd.zucp.happy.view.WidthLimitFilter

class LoveExpressDialog : BindingDialogFragment() {
    /**
     * While true, the send button leaves the request's expressContent untouched.
     */
    private var isUpSelected = false

    interface OnSendListener{
        fun onSend(request: GiveGiftRequest)
    }

    var listener: OnSendListener? = null

    private var giveGiftRequest: GiveGiftRequest? = null
    private var expressContent: String = ""
    /**
     * Width is read from contentViewGroup once, when the popup is first used, and is not updated
     * afterwards.
     */
    private val popWindow: GiftUpTextPopWindow by lazy {
        GiftUpTextPopWindow(activity).apply {
            width =  contentViewGroup.width
            height = ScreenUtils.dpToPx(135f)
            setListener(object : GiftUpTextPopWindow.GiftTextSelectListener{
                override fun onTextSelected(content: String) {
                    expressContent = content
                    // The cursor is moved to the end of the chosen text so further typing appends
                    // to it.
                    upTextTv.setText(expressContent)
                    upTextTv.setSelection(expressContent.length)
                }
            })
        }
    }

    override fun getLayoutId(): Int = R.layout.layout_love_express_dialog


    private fun setupListeners() {
        upTextTv.filters = arrayOf(WidthLimitFilter(30))

        isUpSelectIm.setOnClickListener {
            toggleUpSelect();
        }

        toSelectContentIm.setOnClickListener {
            popWindow.showBelow(contentViewGroup)
        }

        btnSend.setOnClickListener {
            // Nothing is sent until bindGift has supplied a request.
            if (giveGiftRequest == null) {
                return@setOnClickListener
            }
            giveGiftRequest?.let {
                expressContent = upTextTv.text.trim().toString()
                // Without a typed text, fall back to the first preset express content
                if (!isUpSelected && TextUtils.isEmpty(expressContent) && GiftListPresenter.expressList.isNotEmpty()) {
                    expressContent = GiftListPresenter.expressList[0].expressContent?:""
                }
                if (!isUpSelected) {
                    it.expressContent = expressContent
                }
                listener?.onSend(it)
            }
        }
    }

    private fun toggleUpSelect(){
        if (isUpSelected) {
            isUpSelected = false
            isUpSelectIm.setImageResource(R.drawable.ic_unselected)
        } else {
            isUpSelected = true
            isUpSelectIm.setImageResource(R.drawable.ic_selected)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here so bindGift does not touch views that no longer exist.
        viewCreated = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
        setCancelOnTouchOutside(true)
        setFullscreen(true)
        setupListeners()

    }

    /**
     * Returns this so calls can be chained. Text and icon are reset only when views exist;
     * otherwise onViewCreated builds them fresh.
     */
    fun bindGift(item: GiftItemModel, request: GiveGiftRequest): LoveExpressDialog {
        isUpSelected = false
        giveGiftRequest = request
        expressContent = ""
        if (viewCreated) {
            isUpSelectIm.setImageResource(R.drawable.ic_unselected)
            upTextTv.setText(expressContent)
        }
        return this
    }

}
