/*
 * Request body for a paged room search: page, limit and search text.
 */
package ltd.zucp.happy.data.request

data class FamilyRoomSearchRequest(val page: Int, val limit:Int, val search:String)
