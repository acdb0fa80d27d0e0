/*
 * Request body naming a family, with page 1, limit 10 and no search by default.
 */
package ltd.zucp.happy.data.request

data class FamilyIdPageRequest(val fid: Long, val page: Int = 1, val limit: Int = 10, val search: String? = null)
