/*
 * Bottom sheet for choosing which users a room setting applies to, with four options numbered as
 * in newInstance's comment. initViews reads the user id and current option from the arguments and
 * highlights that option. Tapping a different option sends it through
 * RoomSetViewModel.setRoomConfig and closes the dialog once the result is true. Tapping the
 * current option just closes it. The detail link instead opens the room ban-words screen for the
 * same id.
 */
package ltd.zucp.happy.chatroom.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import ltd.zucp.happy.R
import ltd.zucp.happy.chatroom.presenter.RoomSetViewModel
import ltd.zucp.happy.dialog.BindingDialogFragment
import ltd.zucp.happy.utils.IntentNavigator
import ltd.zucp.happy.utils.ViewUtils

class RoomUserTypeDialog : BindingDialogFragment(), View.OnClickListener {

    private var viewModel: RoomSetViewModel? = null
    private var userId: Long = 0L
    /**
     * Starts as 1, all users, which is also the fallback when the argument is absent.
     */
    private var userType = 1

    override fun getLayoutId(): Int  = R.layout.dialog_room_user_type

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCancelOnTouchOutside(true)
        initViews()
    }

    private fun initViews() {
        viewModel = ViewModelProvider(this).get(RoomSetViewModel::class.java)
        val arguments = arguments
        userId = arguments?.getLong("id") ?: 0L
        userType = arguments?.getInt("value", 1) ?: 1
        // Only the all-users option also highlights its description line; a value outside 1 to 4
        // leaves nothing marked.
        when (userType) {
            1 -> {
                val tvAllUser = requireView().findViewById<TextView>(R.id.tvAllUser)
                setHighlightColor(tvAllUser)
                val tvAllUserDesc = requireView().findViewById<TextView>(R.id.tvAllUserDesc)
                setHighlightColor(tvAllUserDesc)
                ViewUtils.setViewVisible(requireView().findViewById<ImageView>(R.id.imgAllUser), true)
            }
            2 -> {
                val tvNoUser = requireView().findViewById<TextView>(R.id.tvNoUser)
                setHighlightColor(tvNoUser)
                ViewUtils.setViewVisible(requireView().findViewById<ImageView>(R.id.imgNoUser), true)
            }
            3 -> {
                val tvAdmin = requireView().findViewById<TextView>(R.id.tvAdmin)
                setHighlightColor(tvAdmin)
                ViewUtils.setViewVisible(requireView().findViewById<ImageView>(R.id.imgAdmin), true)
            }
            4 -> {
                val tvMicUser = requireView().findViewById<TextView>(R.id.tvMicUser)
                setHighlightColor(tvMicUser)
                ViewUtils.setViewVisible(requireView().findViewById<ImageView>(R.id.imgMicUser), true)
            }
        }
        // The all-users option listens on the lyAllUser layout rather than on tvAllUser.
        requireView().findViewById<TextView>(R.id.tvNoUser).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvAdmin).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvMicUser).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.lyAllUser).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvGoDetail).setOnClickListener(this)
    }

    /**
     * Applies the highlight colour that marks the current option; the other options keep their
     * layout colour.
     */
    private fun setHighlightColor(view: TextView) {
        view.setTextColor(Color.parseColor("#FF6236FF"))
    }

    override fun getAnimationStyle(): Int {
        return R.style.DialogBottomAnimation
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.lyAllUser -> {
                if (userType == 1) {
                    dismissNow()
                    return
                }
                // userType is updated before the request, so the value sent below is the newly
                // tapped option, e.g. tapping tvAdmin while on 1 sends 3.
                userType = 1
            }
            R.id.tvNoUser -> {
                if (userType == 2) {
                    dismissNow()
                    return
                }
                userType = 2
            }
            R.id.tvAdmin -> {
                if (userType == 3) {
                    dismissNow()
                    return
                }
                userType = 3
            }
            R.id.tvMicUser -> {
                if (userType == 4) {
                    dismissNow()
                    return
                }
                userType = 4
            }
            R.id.tvGoDetail -> {
                // Returns before the config request, so this link never changes the setting.
                IntentNavigator.openRoomBanWords(activity!!, userId)
                dismissNow()
                return
            }

        }
        // Observed with the dialog as lifecycle owner; a false result leaves the dialog open with
        // no message.
        viewModel?.setRoomConfig(userType, userId)?.observe(this, Observer {
            if (it) {
                ToastUtils.showShort("设置成功")
                dismissNow()
            }
        })
    }

    companion object {

        /**
         * @param value 1：所有人，2：未开通用户，3：管理员，4：麦上用户
         */
        @JvmStatic
        fun newInstance(userId: Long, value: Int): RoomUserTypeDialog {
            val dialog = RoomUserTypeDialog()
            val args = Bundle()
            args.putLong("id", userId)
            args.putInt("value", value)
            dialog.arguments = args
            return dialog
        }
    }
}
