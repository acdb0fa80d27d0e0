/*
 * Asks the user to confirm sending a gift to the room owner in order to join a group chat. create
 * puts the gift description and price into arguments, and onViewCreated renders them with a
 * three-color span. The yes button calls the listener from setConfirmListener and then dismisses.
 * The listener lives only in a field, so the caller sets it on the instance between create and
 * show.
 */
package ltd.zucp.happy.chatroom.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import ltd.zucp.happy.R
import ltd.zucp.happy.dialog.BindingDialogFragment
import ltd.zucp.happy.utils.TextFormatUtils

/** 送礼加入群聊确认弹窗 */
class GroupJoinConfirmDialog : BindingDialogFragment(), View.OnClickListener {

    companion object {

        fun create(giftDesc: String, giftPrice: String): GroupJoinConfirmDialog {
            val dialog = GroupJoinConfirmDialog()
            val args = Bundle()
            args.putString("desc", giftDesc)
            args.putString("price", giftPrice)
            dialog.arguments = args
            return dialog
        }
    }

    private var description: String? = null
    private var price: String? = null

    /**
     * Not kept in arguments. A dialog rebuilt by the system has no listener, and tvYes then only
     * dismisses.
     */
    private var confirmListener: View.OnClickListener? = null

    override fun getLayoutId(): Int = R.layout.dialog_group_join_confirm

    fun setConfirmListener(l: View.OnClickListener?) {
        this.confirmListener = l
    }

    override fun onClick(v: View?) {
        val vid = v?.id ?: return
        when (vid) {
            R.id.tvCancel -> {
                dismissNow()
            }
            R.id.tvYes -> {
                // The caller's action runs first, then the dialog is removed at once. Cancel skips
                // the listener.
                confirmListener?.onClick(v)
                dismissNow()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCancelOnTouchOutside(true)
        description = arguments?.getString("desc")
        price = arguments?.getString("price")
        requireView().findViewById<TextView>(R.id.tvCancel).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvYes).setOnClickListener(this)
        val colorWord = Color.parseColor("#FF666666")
        val colorWordBlue = Color.parseColor("#FF6336FF")
        // The prefix and the suffix are 6 characters each, which is why 6 is passed on both sides.
        // With description "玫瑰X1", the middle colored run is 4 characters. A null description is
        // concatenated as text while the length passed is 0.
        val content = "确定送给房主" + description + "加入该群聊？"

        requireView().findViewById<TextView>(R.id.tvDesc).text = TextFormatUtils.createThreeColorSpan(
            content,
            colorWord,
            colorWordBlue,
            colorWord,
            6,
            description?.length ?: 0,
            6
        )
        // Shows the already formatted cost string built by the caller.
        requireView().findViewById<TextView>(R.id.tvPrice).text = price
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
