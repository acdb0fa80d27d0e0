/*
 * Edits a family notice and publishes it through NoticeViewModel. The starting text comes from the
 * "data" extra and serves as the baseline for enabling the button. A click publishes the trimmed
 * text and only then starts observing publishState, which shows the dialog on 1 and dismisses it
 * on 2. The screen counts a publishContent emission as success only when it equals the field's
 * current trimmed text; it then posts event 0, returns result 1001 and closes.
 */
package ltd.zucp.happy.family.editinfo

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import kotlinx.android.synthetic.main.activity_edit_family_intro.*
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.event.DownloadEvent
import ltd.zucp.happy.family.NoticeViewModel
import ltd.zucp.happy.view.WidthLimitFilter
import org.greenrobot.eventbus.EventBus

class EdFamilyNoticeActivity : BaseActivity() {

    private var viewModel: NoticeViewModel? = null

    private var familyId:Long = 0

    /**
     * Last known published text: the baseline for both the button state and the no-change check,
     * and empty when the extra is absent.
     */
    private var notice:String =""

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_family_intro
    }

    override fun getLifecycleListener(): LifecycleListener? {
        return null
    }

    override fun initView() {
        familyId = intent.getLongExtra("id",0)
        notice = intent.getStringExtra("data") ?: ""
        intent.getIntExtra("type",0)
        if (familyId<=0){
            ToastUtils.showShort("公会ID错误")
            finish()
            return
        }
        val noticeModel = ViewModelProvider(this).get(NoticeViewModel::class.java)
       noticeModel.publishContent.observe(this, Observer {
            if (!TextUtils.isEmpty(it)){
                val text = changeEdIntro.text.toString().trim()
                // An emission that no longer matches the field, such as after a further edit, is
                // ignored and the screen stays open.
                if (it == text){
                    //最新一次发布的公告
                    EventBus.getDefault().post(DownloadEvent(0, 0, familyId, it))
                    notice = it
                    applyChangeBtn.isEnabled = false
                    ToastUtils.showShort("发布成功")
                    setResult(1001)
                    finish()
                }
            }
        })
        viewModel = noticeModel
        applyChangeBtn.isEnabled = false

        changeEdIntro.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.toString()?.let {
                    applyChangeBtn.isEnabled = if (!TextUtils.isEmpty(it))
                        // Compares the untrimmed text, so trailing spaces alone enable the button,
                        // while the click trims them and then reports no change.
                        it != notice
                    else
                        false

                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        changeEdIntro.filters = arrayOf(WidthLimitFilter(200))
        // Filling the field fires the watcher, but the text equals notice, so the button stays
        // disabled.
        showIntro(notice)

        applyChangeBtn.setOnClickListener {
            // Disabled on every click, so after the no-change toast or a publish ends without
            // success it stays off until the next edit.
            applyChangeBtn.isEnabled = false
            val content = changeEdIntro.text.toString()
            val newContent = content.trim()
            if (newContent == notice){
                ToastUtils.showShort("无改动")
            }else{
                viewModel?.publish(familyId,newContent)
                // Values other than 1 and 2 are ignored; on 2 every publishState observer for this
                // activity is removed before the dialog is dismissed.
                noticeModel.publishState.observe(this, Observer {
                    if (it!=null && it==1){
                        val dialog = this.tipsDialog
                        dialog.setMessage("发布中")
                        dialog.showDialog(supportFragmentManager)
                    }else if (it!=null && it==2){
                        noticeModel.publishState.removeObservers(this)
                        this.tipsDialog.dismissNow()
                    }
                })
            }
        }

    }

    private fun showIntro(intro: String) {
        // An empty notice leaves the field empty, which keeps the button disabled.
        if (TextUtils.isEmpty(intro))
            return
        changeEdIntro.setText(intro)
        val len = intro.length
        changeEdIntro.setSelection(len)
    }

}
