/*
 * Lets the user edit a family's introduction. It reads the family id from the "id" extra, gets the
 * EdFamilyInfoViewModel under that id's cache key, and fills the text box whenever the model
 * changes. The submit button is enabled only for non-empty text that differs from the stored
 * intro. Pressing it calls changeIntro and watches introLoading, showing a progress dialog while
 * the flag is true and closing the screen once it is false.
 */
package ltd.zucp.happy.family.editinfo

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import ltd.zucp.happy.R
import ltd.zucp.happy.base.AppViewModelProvider
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.data.FamilyDataModel
import ltd.zucp.happy.dialog.TipsDialog
import ltd.zucp.happy.view.WidthLimitFilter

class EdFamilyIntroActivity : BaseActivity() {
    private var familyId: Long = 0
    private var viewModel: EdFamilyInfoViewModel? = null

    override fun getLayoutId(): Int = R.layout.ed_family_intro_layout

    override fun getLifecycleListener(): LifecycleListener? = null

    override fun initView() {
        // A missing extra gives 0, which the check below treats as invalid.
        familyId = intent.getLongExtra("id", 0)
        if (familyId <= 0) {
            ToastUtils.showShort("公会错误")
            finish()
        }
        viewModel = AppViewModelProvider.get(EdFamilyInfoViewModel.FamilyInfoKeys.cacheKey(familyId), this).get(
            EdFamilyInfoViewModel::class.java
        )
        // Called without a model, so this only observes. The text box stays empty until the shared
        // model has a value.
        viewModel?.attachFamily()?.observe(this) { data ->
            if (data != null) {
                renderIntro(data)
            }
        }

        findViewById<TextView>(R.id.applyChangeBtn).isEnabled = false
        findViewById<EditText>(R.id.changeEdIntro).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s == null) return
                val content = s.toString()
                // Compares untrimmed text, while the click handler compares trimmed text. For
                // example, with intro "abc", typing "abc " enables the button, but pressing it
                // reports no change.
                findViewById<TextView>(R.id.applyChangeBtn).isEnabled = !TextUtils.isEmpty(content) && content != (viewModel?.familyData?.value?.intro ?: "")
            }
        })
        findViewById<EditText>(R.id.changeEdIntro).filters = arrayOf(WidthLimitFilter(100))

        findViewById<TextView>(R.id.applyChangeBtn).setOnClickListener(View.OnClickListener {
            val text = findViewById<EditText>(R.id.changeEdIntro).text.toString().trim()
            if (text == (viewModel?.familyData?.value?.intro ?: "")) {
                ToastUtils.showShort("无改动")
                return@OnClickListener
            }
            viewModel?.changeIntro(text, familyId)
            // changeIntro has already set the flag to true, and LiveData delivers the latest value
            // on observe, so the dialog appears at once.
            viewModel?.introLoading?.observe(this, { aBoolean ->
                if (aBoolean) {
                    val dialog: TipsDialog = tipsDialog
                    dialog.setMessage("修改中")
                    dialog.showDialog(supportFragmentManager)
                } else {
                    finish()
                }
            })
        })
    }

    private fun renderIntro(data: FamilyDataModel) {
        // A null or empty intro leaves the box as it is. Because isEmpty is true for null, the !!
        // below only ever sees a non-null intro, and the cursor moves to its end.
        if (TextUtils.isEmpty(data.intro)) {
            return
        }
        findViewById<EditText>(R.id.changeEdIntro).setText(data.intro)
        findViewById<EditText>(R.id.changeEdIntro).setSelection(data.intro!!.length)
    }
}
