/*
 * Lets the user pick or type a PK rule and submit it for the room whose id newInstance puts in the
 * arguments. Opening the view checks that id and fetches the rule list into a three-column grid.
 * The open button sends either the typed text or the selected grid item. On success, openListener
 * receives the open button, whose tag holds the submitted rule. Every network callback checks that
 * the dialog is still alive and showing before touching its view.
 */
package ltd.zucp.happy.chatroom.dialog

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import ltd.zucp.happy.R
import ltd.zucp.happy.adapter.PkRuleAdapter
import ltd.zucp.happy.data.pk.SetRuleRequest
import ltd.zucp.happy.data.response.Data
import ltd.zucp.happy.data.response.Empty
import ltd.zucp.happy.dialog.BindingDialogFragment
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback2
import ltd.zucp.happy.http.HttpListCallback

class PkRuleDialog : BindingDialogFragment() {

    /**
     * Created only once the rule list arrives, so before that the open button falls back to a null
     * rule.
     */
    var adapter: PkRuleAdapter? = null
    var openListener: View.OnClickListener? = null

    private var roomId = 0

    override fun getLayoutId(): Int = R.layout.dialog_pk_rule

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCancelOnTouchOutside(true)
        // A missing or non-positive id closes the dialog at once and skips loading.
        roomId = arguments?.getInt("id") ?: 0
        if (roomId <= 0) {
            ToastUtils.showShort("无效ID")
            dismissNow()
            return
        }
        requireView().findViewById<Button>(R.id.open_btn).setOnClickListener {
            // 未输入内容时使用选中的规则
            val s = if (requireView().findViewById<EditText>(R.id.ed_desc).text.isNullOrEmpty()) {
                adapter?.selectedItem
            } else {
                requireView().findViewById<EditText>(R.id.ed_desc).text?.toString()
            }
            // The tag carries the chosen rule to openListener, which is handed this button after
            // the server accepts it.
            it.tag = s
            setPkRule(s)
        }
        loadPkRules()
    }

    /**
     * 获取pk规则列表
     */
    private fun loadPkRules() {
        // Without the alive check in each callback, a response arriving after the dialog closed
        // would reach requireView on a detached fragment and throw.
        ApiClient.getApi().getRoomPkRuleList(Empty()).enqueue(object: HttpListCallback<String>() {
            override fun onFinish() {
                if (this@PkRuleDialog.isAliveAndShowing()) {
                    dismissNow()
                }
            }

            override fun onData(datas: Data<String>?) {
                if (!this@PkRuleDialog.isAliveAndShowing()) {
                    return
                }
                requireView().findViewById<RecyclerView>(R.id.room_pk_time_rc).also { rc ->
                    rc.itemAnimator = null
                    rc.layoutManager = GridLayoutManager(context, 3)
                    // Tapping a grid item only moves the selection; nothing is sent until the open
                    // button is pressed.
                    adapter = PkRuleAdapter().also { it ->
                        it.setOnItemClickListener { _, _, position, _ ->
                            it.setSelectedPosition(position)
                        }
                    }
                    rc.adapter = adapter
                    adapter?.setItemsAndNotify(datas?.list)
                }
            }
        })
    }

    private fun setPkRule(rule: String?) {
        ApiClient.getApi().setPkRuleString(SetRuleRequest(roomId, rule)).enqueue(object: HttpCallback2<Empty>() {
            override fun onFinish() {
                if (this@PkRuleDialog.isAliveAndShowing()) {
                    dismissNow()
                }
            }

            override fun onData(data: Empty?) {
                if (!this@PkRuleDialog.isAliveAndShowing()) {
                    return
                }
                openListener?.onClick(requireView().findViewById<Button>(R.id.open_btn))
                dismissNow()
            }
        })
    }

    companion object {

        fun newInstance(roomId: Int): PkRuleDialog {
            val args = Bundle()
            args.putInt("id", roomId)
            val fragment = PkRuleDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
