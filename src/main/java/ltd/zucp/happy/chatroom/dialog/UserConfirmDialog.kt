/*
 * Asks the user to confirm an action involving another user, showing that user's name and avatar
 * from the fragment arguments set by newInstance. The confirm button passes the click to the
 * listener given through setClickListener and then closes the dialog. Cancel only closes it.
 */
package ltd.zucp.happy.chatroom.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import de.hdodenhof.circleimageview.CircleImageView
import ltd.zucp.happy.R
import ltd.zucp.happy.dialog.BindingDialogFragment
import ltd.zucp.happy.utils.GlideImageEngine

class UserConfirmDialog : BindingDialogFragment(), View.OnClickListener {

    private var clickListener: View.OnClickListener? = null

    fun setClickListener(clickListener: View.OnClickListener?) {
        this.clickListener = clickListener
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // dismissNow removes the fragment at once instead of scheduling the transaction.
            R.id.tvCancel -> dismissNow()
            R.id.tvYse -> {
                // The listener runs before the dialog is removed. With no listener set, confirming
                // just closes the dialog.
                clickListener?.onClick(v)
                dismissNow()
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.dialog_user_confirm
    }

    private var name: String? = null
    private var headUrl: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 初始化 View & 数据

        if (arguments != null) {
            // Name and avatar URL come from the keys that newInstance writes, and a null URL is
            // loaded as an empty string. Without arguments both keep the layout's defaults, but
            // the buttons are still wired.
            name = arguments!!.getString("name")
            headUrl = arguments!!.getString("head")
            GlideImageEngine.getInstance().loadImage(
                context!!, headUrl ?: "",
                requireView().findViewById<CircleImageView>(R.id.imgOutUser)
            )
            requireView().findViewById<TextView>(R.id.tvLeftName).text = name
        }
        requireView().findViewById<TextView>(R.id.tvCancel).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvYse).setOnClickListener(this)
    }

    companion object {
        @JvmStatic
        fun newInstance(name: String?, headUrl: String?): UserConfirmDialog {
            val dialog = UserConfirmDialog()
            val bundle = Bundle()
            bundle.putString("name", name)
            bundle.putString("head", headUrl)
            dialog.arguments = bundle
            return dialog
        }
    }
}
