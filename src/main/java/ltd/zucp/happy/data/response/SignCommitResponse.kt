/*
 * Carries a single non-null remark string as a data class.
 */
package ltd.zucp.happy.data.response

data class SignCommitResponse(
        val remark: String
)
