/*
 * Lets the user rename a family, or set a group name when the "bool" extra is true, through an
 * EdFamilyInfoViewModel looked up under cacheKey(familyId). initView reads the extras and observes
 * two things: the family data, which fills the text field, and nameLoading, which drives the
 * progress dialog and decides whether the screen closes. It also enables the apply button only
 * while the text is non-empty and differs from the current name. A click sends the trimmed name
 * through changeName and sets renaming, which the two observers use to tell an accepted rename
 * from a failed one.
 */
package ltd.zucp.happy.family.editinfo

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import kotlinx.android.synthetic.main.activity_edit_family_name.*
import ltd.zucp.happy.R
import ltd.zucp.happy.base.AppViewModelProvider
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.data.FamilyDataModel
import ltd.zucp.happy.event.DownloadEvent
import ltd.zucp.happy.view.WidthLimitFilter
import org.greenrobot.eventbus.EventBus

class EdFamilyNameActivity : BaseActivity() {

    private var familyId:Long = 0
    /**
     * Starts from the "index" extra, is replaced by group_id whenever family data arrives, and is
     * sent as the second value of event 5.
     */
    private var index:Long =0

    private var groupNameMode: Boolean = false

    // Set when a rename is sent, and when the family data is set again while it is out, which
    // the view model does only when the server accepts the name.
    private var renaming = false
    private var renamed = false

    private var viewModel: EdFamilyInfoViewModel?= null
    override fun getLayoutId(): Int {
        return R.layout.activity_edit_family_name
    }
    override fun getLifecycleListener(): LifecycleListener? {
        return null
    }

    override fun initView() {
        familyId = intent.getLongExtra("id",0)
        index = intent.getLongExtra("index",0)
        groupNameMode = intent.getBooleanExtra("bool", false)
        if (familyId<=0){
            ToastUtils.showShort("公会错误")
            finish()
        }
        if (groupNameMode) {
            title_view_family.setTitle("群名称")
        }
        // The key comes from familyId, so the view model is shared by whatever else uses the same
        // key through AppViewModelProvider.
        viewModel = AppViewModelProvider.get(EdFamilyInfoViewModel.cacheKey(familyId), this).get(EdFamilyInfoViewModel::class.java)
        viewModel?.attachFamily()?.observe(this, Observer {
            // Copies renaming on every emission, so data that arrives before a click leaves
            // renamed false, while data that arrives during a rename marks it accepted for the
            // nameLoading observer.
            renamed = renaming
            if (it != null) {
                index = it.group_id
                showFamilyName(it)
            }
        })

        viewModel?.let {
            // True shows the progress dialog. False after an accepted rename posts event 5 with the
            // trimmed text, returns result 2 with the new name in group-name mode, and closes the
            // screen; false after a failed one only closes the dialog.
            viewModel?.nameLoading?.observe(this, Observer {
                if (it){
                    val dialog = this@EdFamilyNameActivity.tipsDialog
                    dialog.setMessage("修改中")
                    dialog.showDialog(this@EdFamilyNameActivity.supportFragmentManager)
                }else if (renamed){
                    EventBus.getDefault().post(DownloadEvent(5,index,familyId,changeEdName.text.toString().trim()))
                    if (groupNameMode) {
                        val intent = Intent()
                        intent.putExtra("familyNameNew", changeEdName.text.toString().trim())
                        setResult(2, intent)
                    }
                    finish()
                }else if (renaming){
                    renaming = false
                    this@EdFamilyNameActivity.tipsDialog.dismissNow()
                }
            })
        }
        // Stays disabled after showFamilyName fills the field, because the watcher then sees text
        // equal to the current name.
        applyChangeBtn.isEnabled = false
        changeEdName.filters = arrayOf(WidthLimitFilter(16))
        changeEdName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.toString()?.let { txt ->
                    applyChangeBtn.isEnabled = if (!TextUtils.isEmpty(txt)) {
                        // Compares the untrimmed text, so "abc " against the name "abc" enables
                        // the button, yet the click trims it and only shows the no-change toast.
                        txt != viewModel?.familyData?.value?.name ?: ""
                    } else false
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        applyChangeBtn.setOnClickListener {
            val name = changeEdName.text.toString().trim()
            // A missing family or name is compared as "", so any non-empty trimmed text counts as
            // a change.
            if (name == (viewModel?.familyData?.value?.name ?: "")){
                ToastUtils.showShort("无改动")
            }else{
                renaming = true
                viewModel?.changeName(name,familyId)
            }
        }

    }

    private fun showFamilyName(family: FamilyDataModel) {
        // An empty name leaves the field as it is, and the cursor is then placed at the end of the
        // text that was set.
        if (TextUtils.isEmpty(family.name))
            return
        changeEdName.setText(family.name)
        val len = changeEdName.text.length
        changeEdName.setSelection(len)
    }

}
