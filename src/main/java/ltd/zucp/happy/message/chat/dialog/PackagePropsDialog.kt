/*
 * Shows the user's stock of three prop items, and for each one lets the user either use it on the
 * target user or, when none is held, go buy more. loadPackages fetches the package list, keeps
 * only the three known item ids in a SparseArray, and refreshViews redraws each item's count label
 * and button. The click handlers then read back the button label that the redraw wrote, and use it
 * to choose between buying and using. The list reloads when the view is created, on a SyncEvent
 * while the dialog is shown, and on resume after a trip to the purchase screen. A successful use
 * shows a toast and closes the dialog at once.
 */
package ltd.zucp.happy.message.chat.dialog

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils

import ltd.zucp.happy.R
import ltd.zucp.happy.data.request.PackageRequest
import ltd.zucp.happy.data.request.UsePropsCardRequest
import ltd.zucp.happy.data.response.Data
import ltd.zucp.happy.data.response.Empty
import ltd.zucp.happy.data.response.PackageListResponse
import ltd.zucp.happy.dialog.BindingDialogFragment
import ltd.zucp.happy.event.SyncEvent
import ltd.zucp.happy.helper.UserManager
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback2
import ltd.zucp.happy.http.HttpListCallback
import ltd.zucp.happy.utils.IntentNavigator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PackagePropsDialog : BindingDialogFragment() {
    /**
     * Keyed by itemId. Entries are only ever put, never removed, so an item that is missing from a
     * later response keeps its earlier count.
     */
    private val packages = android.util.SparseArray<PackageListResponse>(3);
    /**
     * The target user for useItem, set only through create.
     */
    private var userId = 0L
    private fun setUserId(userId: Long): PackagePropsDialog {
        this.userId = userId
        return this
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun loadPackages() {
        ApiClient.getApi().getPackageList(PackageRequest(3)).enqueue(object : HttpListCallback<PackageListResponse>() {
            override fun onData(data: Data<PackageListResponse>) {
                data.list.run {
                    forEach {
                        // Item 30001 feeds the cp row, 30002 the sd row and 30003 the gm row.
                        // Every other itemId is ignored.
                        when (it.itemId) {
                            30001 -> packages.put(it.itemId, it)
                            30002 -> packages.put(it.itemId, it)
                            30003 -> packages.put(it.itemId, it)
                        }
                    }
                }
                // The cache is updated even while the dialog is hidden, so a later refresh can use
                // it. Views are redrawn only when the dialog is meant to be shown and is still
                // attached.
                if (isShowRequested && isAdded && !isDetached) {
                    refreshViews()
                }
            }

            override fun onFinish() {
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated, so the subscription lasts only as long as
        // the view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    // Set when the user is sent off to buy items, so the package list reloads on return
    private var needReload = false

    override fun onResume() {
        super.onResume()
        // needReload is never cleared, so once the user has gone to buy, every later resume
        // reloads the list.
        if (needReload) loadPackages()
    }

    companion object {
        fun create(userId: Long): PackagePropsDialog {
            val dialog = PackagePropsDialog()
            dialog.setUserId(userId)
            return dialog
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Registering here makes refreshData receive SyncEvent on the main thread until
        // onDestroyView unregisters it.
        EventBus.getDefault().register(this)
        setCancelOnTouchOutside(true)
        loadPackages()
        // The branch depends on the button's current text, which update*View sets: the buy label
        // when the count is zero or the item is missing. Any other text triggers useItem,
        // including whatever the layout shows before the first load.
        requireView().findViewById<TextView>(R.id.sdUseBtn).setOnClickListener {
            when (requireView().findViewById<TextView>(R.id.sdUseBtn).text) {
                "购买" -> {
                    // needReload is set before leaving, so onResume fetches the new stock when the
                    // user comes back.
                    activity?.let { needReload = true;IntentNavigator.openDecorationAt(it!!, 1) }
                }

                else -> useItem(30002)
            }
        }
        requireView().findViewById<TextView>(R.id.gmUseBtn).setOnClickListener {
            when (requireView().findViewById<TextView>(R.id.gmUseBtn).text) {
                "购买" -> {
                    activity?.let { needReload = true;IntentNavigator.openDecorationAt(it!!, 1) }
                }

                else -> useItem(30003)
            }
        }
        requireView().findViewById<TextView>(R.id.cpUseBtn).setOnClickListener {
            when (requireView().findViewById<TextView>(R.id.cpUseBtn).text) {
                "购买" -> {
                    activity?.let { needReload = true;IntentNavigator.openDecorationAt(it!!, 1) }
                }

                else -> {
                    // Two local checks run before item 30001 is spent: the user's gender must be
                    // known, and the relation must not already have a cp. If either check fails, a
                    // toast shows and no request is sent.
                    val user = UserManager.getInstance().user
                    if (user.genderEnum.isUnKnow) {
                        ToastUtils.showShort("请先选择自己的性别")
                        return@setOnClickListener
                    }
                    val relation = UserManager.getInstance().relation
                    if (relation.isHasCp) {
                        ToastUtils.showShort("您已有CP")
                        return@setOnClickListener
                    }

                    useItem(30001)
                }
            }
        }
    }


    private fun refreshViews() {
        // Does nothing until the base class reports that the view exists, because the update
        // methods call requireView.
        if (!viewCreated) return
        updateCpView()
        updateSdView()
        updateGmView()
    }

    private fun updateCpView() {
        // There are three cases. An entry with itemCount above 0 shows the count and the use
        // label, so 2 reads "x2". An entry with a count of 0, or no entry at all, hides the count
        // and shows the buy label.
        packages.get(30001)?.let {
            if (it.itemCount > 0) {
                requireView().findViewById<TextView>(R.id.cpNumTv).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.cpNumTv).text = "x" + it.itemCount
                requireView().findViewById<TextView>(R.id.cpUseBtn).text = "使用"
                requireView().findViewById<TextView>(R.id.cpUseBtn).setBackgroundResource(R.drawable.require_view_0250)
            } else {
                requireView().findViewById<TextView>(R.id.cpNumTv).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.cpUseBtn).text = "购买"
                requireView().findViewById<TextView>(R.id.cpUseBtn).setBackgroundResource(R.drawable.require_view_0976)
            }
        } ?: kotlin.run {
            requireView().findViewById<TextView>(R.id.cpNumTv).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.cpUseBtn).text = "购买"
            requireView().findViewById<TextView>(R.id.cpUseBtn).setBackgroundResource(R.drawable.require_view_0976)
        }
    }

    private fun updateSdView() {
        // Same three cases as updateCpView, applied to item 30002 and the sd views.
        packages.get(30002)?.let {
            if (it.itemCount > 0) {
                requireView().findViewById<TextView>(R.id.sdNumTv).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.sdNumTv).text = "x" + it.itemCount
                requireView().findViewById<TextView>(R.id.sdUseBtn).text = "使用"
                requireView().findViewById<TextView>(R.id.sdUseBtn).setBackgroundResource(R.drawable.require_view_0250)
            } else {
                requireView().findViewById<TextView>(R.id.sdNumTv).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.sdUseBtn).text = "购买"
                requireView().findViewById<TextView>(R.id.sdUseBtn).setBackgroundResource(R.drawable.require_view_0976)
            }
        } ?: kotlin.run {
            requireView().findViewById<TextView>(R.id.sdNumTv).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.sdUseBtn).text = "购买"
            requireView().findViewById<TextView>(R.id.sdUseBtn).setBackgroundResource(R.drawable.require_view_0976)
        }
    }

    private fun updateGmView() {
        // Same three cases as updateCpView, applied to item 30003 and the gm views.
        packages.get(30003)?.let {
            if (it.itemCount > 0) {
                requireView().findViewById<TextView>(R.id.gmNumTv).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.gmNumTv).text = "x" + it.itemCount
                requireView().findViewById<TextView>(R.id.gmUseBtn).text = "使用"
                requireView().findViewById<TextView>(R.id.gmUseBtn).setBackgroundResource(R.drawable.require_view_0250)
            } else {
                requireView().findViewById<TextView>(R.id.gmNumTv).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.gmUseBtn).text = "购买"
                requireView().findViewById<TextView>(R.id.gmUseBtn).setBackgroundResource(R.drawable.require_view_0976)
            }
        } ?: kotlin.run {
            requireView().findViewById<TextView>(R.id.gmNumTv).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.gmUseBtn).text = "购买"
            requireView().findViewById<TextView>(R.id.gmUseBtn).setBackgroundResource(R.drawable.require_view_0976)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: SyncEvent) {
        // Same visibility guard as in loadPackages; events that arrive while the dialog is hidden
        // trigger no reload.
        if (isShowRequested && isAdded && !isDetached) {
            loadPackages()
        }
    }

    private fun useItem(propsId: Int) {
        // The request carries propsId and userId, with fixed values for the remaining arguments.
        // On success, dismissNow removes the dialog straight away, so no reload follows. On
        // failure, nothing happens here.
        ApiClient.getApi().userPropsCard(UsePropsCardRequest(propsId, userId, 0, 1, 0, null)).enqueue(object : HttpCallback2<Empty>() {
            override fun onData(data: Empty) {
                ToastUtils.showShort("使用成功")
                dismissNow()
            }

            override fun onFinish() {
            }
        })
    }


    override fun getLayoutId(): Int {
        return R.layout.dialog_package_props
    }
}
