/*
 * Pairs a required User with a Long count in an immutable record.
 */
package ltd.zucp.happy.data.response

import ltd.zucp.happy.data.User

data class GiftHistoryResponse(
    val user_info: User,
    val count: Long,
)
