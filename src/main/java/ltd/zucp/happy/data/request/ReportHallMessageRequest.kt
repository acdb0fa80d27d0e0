package ltd.zucp.happy.data.request

/**
 * 聊天信息举报请求
 */
data class ReportHallMessageRequest(
    val message_uid: String,
    val send_time: Long,
    val tar_user_id: Long,
    val msg_text: String
)
