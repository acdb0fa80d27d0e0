/*
 * Request body for a fid, with integer page, limit and cate fields.
 */
package ltd.zucp.happy.data.request

data class FamilyFireRankRequest(
    val fid: Long,
    val page: Int,
    val limit: Int,
    val cate: Int
)
