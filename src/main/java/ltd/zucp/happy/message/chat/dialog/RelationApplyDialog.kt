/*
 * Dialog where the user picks a relation type to request with a target user, and which shows a
 * score and a prompt with the target's name. Callers may call setTargetName and setData before or
 * after the view exists. Before it exists, the values are only stored and onViewCreated applies
 * them; after, viewReady lets each setter write straight to the views. A confirm click maps the
 * checked radio button to a type code, sends it through ApiClient and closes the dialog on
 * success.
 */
package ltd.zucp.happy.message.chat.dialog

import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.ToastUtils

import kotlinx.android.synthetic.main.dialog_relation_apply.*

import ltd.zucp.happy.R
import ltd.zucp.happy.data.request.ApplyRelationRequest
import ltd.zucp.happy.data.response.Empty
import ltd.zucp.happy.dialog.BindingDialogFragment
import ltd.zucp.happy.helper.UserManager
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback2

class RelationApplyDialog: BindingDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(score: Long, targetUserId: Long): RelationApplyDialog {
            val relationApplyDialog = RelationApplyDialog()
            relationApplyDialog.setData(score, targetUserId)
            return relationApplyDialog
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_relation_apply
    }

    private var targetUserId: Long = 0

    private var score: Long = 0

    private var viewReady = false

    private var targetName: String = ""

    fun setTargetName(name: String): RelationApplyDialog {
        // Names longer than 7 characters keep their first 5 characters plus "..": the 8-character
        // "abcdefgh" becomes "abcde..", while a 7-character name is kept whole.
        this.targetName = if (name.length > 7) {
            "${name.subSequence(0, 5)}.."
        } else {
            name
        }
        // The check is on the raw name, so an empty name leaves the previous prompt text in place.
        if (viewReady && name.isNotEmpty()) {
            tipsTv.text = "您将向 $targetName 申请以下关系"
        }
        return this
    }

    fun setData(score: Long, targetUserId: Long): RelationApplyDialog {
        this.targetUserId = targetUserId
        this.score = score
        if (viewReady) {
            updateScoreView()
        }
        return this
    }

    private fun updateScoreView() {
        currentScoreTv.text = score.toString()
        // 1000 is the cut-off: a score of 999 shows notFullScoreView, and 1000 or more shows
        // fullScoreView, so exactly one of the two is visible.
        if (score >= 1000) {
            notFullScoreView.visibility = View.GONE
            fullScoreView.visibility = View.VISIBLE
        } else {
            notFullScoreView.visibility = View.VISIBLE
            fullScoreView.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCancelOnTouchOutside(true)
        // Set before the stored values are applied, so that later setter calls update the views
        // directly.
        viewReady = true
        if (targetName.isNotEmpty()) {
            tipsTv.text = "您将向 $targetName 申请以下关系"
        }
        updateScoreView()
        toBelongRelationTv.setOnClickListener { PackagePropsDialog.create(targetUserId).showDialog(fragmentManager); dismissNow() }

        tryBelongRelationTv.setOnClickListener {
            // If no radio button is checked, no branch matches and the click does nothing. The
            // first option needs the user's own gender to be known; otherwise it shows a toast and
            // stops.
            when(chooseRadioGroup.checkedRadioButtonId) {
                R.id.brotherView -> {
                    val user = UserManager.getInstance().user
                    if (user.genderEnum.isUnKnow) {
                        ToastUtils.showShort("请先选择自己的性别")
                        return@setOnClickListener
                    }
                    applyRelation(1)
                }
                R.id.motherView -> applyRelation(2)
                R.id.teacherView -> applyRelation(3)
            }
        }
    }

    private fun applyRelation(type: Int) {
        // The dialog is dismissed only in onData, so on failure it stays open and nothing else
        // happens here.
        ApiClient.getApi().applyRelation(ApplyRelationRequest(targetUserId, type))
            .enqueue(object : HttpCallback2<Empty>() {
                override fun onData(data: Empty) {
                    ToastUtils.showShort("请求成功")
                    dismissNow()
                }

                override fun onFinish() {
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
