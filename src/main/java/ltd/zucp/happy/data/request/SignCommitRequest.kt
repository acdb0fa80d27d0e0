package ltd.zucp.happy.data.request

/**
 * 签到提交
 */
data class SignCommitRequest(
    val process: Int
)
