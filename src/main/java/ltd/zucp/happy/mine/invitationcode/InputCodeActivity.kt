/*
 * Lets a user submit an invite code after registering. initView wires the submit button and the
 * rule link, and shows a deadline built from the stored user's creation time. onClick rejects
 * empty input and hands the code to writeInviteCode. That method sends the code; on a successful
 * response it marks the relation as written, posts a ResetEvent and closes the screen.
 */
package ltd.zucp.happy.mine.invitationcode

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.data.request.UserInviteCodeRequest
import ltd.zucp.happy.data.response.Empty
import ltd.zucp.happy.data.response.HttpResponse
import ltd.zucp.happy.event.ResetEvent
import ltd.zucp.happy.helper.UserManager
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback
import ltd.zucp.happy.utils.DateUtils
import ltd.zucp.happy.utils.WebUrlActionUtil

class InputCodeActivity : BaseActivity(), View.OnClickListener {
    override fun getLayoutId(): Int {
        return R.layout.activity_input_invite_code
    }

    override fun getLifecycleListener(): LifecycleListener? {
        return null
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.pinkF2FF)
            .init()
    }

    override fun initView() {
        findViewById<View>(R.id.btn_commit).setOnClickListener(this)
        findViewById<View>(R.id.tvUrl).setOnClickListener(this)
        val tv = findViewById<TextView>(R.id.tvDateDesc)
        // user.userCreateTime is converted to millis, and 259,200,000 ms is added for the shown
        // date; 3*24*60*60*1000 still fits in an Int before toLong widens it.
        val user = UserManager.getInstance().user
        // the deadline is three days after registration
        tv.text = "注册成功3日内可填写，截止时间为" + DateUtils.formatDate(
            DateUtils.toMillis(user.userCreateTime) + (3 * 24 * 60 * 60 * 1000).toLong()
        )
    }

    private fun openRuleWeb() {
        WebUrlActionUtil.openUrl("http://web.invite.example/web/fall/meng_of_new.html")
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_commit -> {
                val editInput = findViewById<EditText>(R.id.editInput)
                val inputContent = editInput.text.toString()
                // Only empty text is rejected; input made of spaces is sent unchanged, since
                // nothing trims it.
                if (TextUtils.isEmpty(inputContent)) {
                    ToastUtils.showShort("请输入邀请码!")
                    return
                }
                writeInviteCode(inputContent)
            }
            R.id.tvUrl -> openRuleWeb()
        }
    }

    private fun writeInviteCode(code: String) {
        ApiClient.getApi().writeUserInviteCode(UserInviteCodeRequest(code)).enqueue(object : HttpCallback<HttpResponse<Empty>>() {
            override fun onSuccess(response: HttpResponse<Empty>) {
                // The callback can arrive after the user has left, so a finishing activity gets no
                // toast and no second finish().
                if (isFinishing) return
                if (response.isSuccess) {
                    ToastUtils.showShort("填写成功!")
                    // The flag is set before ResetEvent is posted, so listeners reacting to the
                    // event already see the code as written.
                    UserManager.getInstance().relation.setInvateWriteCode("hasWrite")
                    ResetEvent.Poster.post()
                    finish()
                } else {
                    ToastUtils.showShort(response.msg)
                }
            }

            override fun onError(t: Throwable) {
                // A network failure is only logged: no toast is shown and the screen stays open
                // for another try.
                Log.e("InputCodeActivity", "save code failed:" + t.message)
            }
        })
    }
}
