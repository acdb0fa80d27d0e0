/*
 * Turns a row's reject or agree tap into handlerApplyMessage for a fixed family, sending 3 for
 * reject and 2 for agree.
 */
package ltd.zucp.happy.message.familymessage

class NoticeActionListener(private val viewModel: FamilyNoticeViewModel, private val familyId: Long) :
    FamilyNoticeActivity.ActionCallback {
    override fun reject(auditId: Long, userId: Long) {
        viewModel.handlerApplyMessage(familyId, auditId, 3, userId)
    }

    override fun agree(auditId: Long, userId: Long) {
        viewModel.handlerApplyMessage(familyId, auditId, 2, userId)
    }

}
