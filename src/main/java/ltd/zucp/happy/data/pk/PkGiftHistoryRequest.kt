/*
 * Pairs an Int pk_id with an Int team_cate, both required with no defaults.
 */
package ltd.zucp.happy.data.pk

data class PkGiftHistoryRequest(
    val pk_id: Int,
    val team_cate: Int,
)
