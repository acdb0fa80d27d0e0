/*
 * Holds profile fields for one user; all are non-null, with user_id as a Long.
 */
package ltd.zucp.happy.data.home

data class OwnerInfo(
    val avatar_url: String,
    val display_id: Int,
    val gender: Int,
    val is_liang: Int,
    val is_new: Int,
    val mall_head: String,
    val medals: String,
    val nick_name: String,
    val official_auth: String,
    val phone: String,
    val user_id: Long
)
