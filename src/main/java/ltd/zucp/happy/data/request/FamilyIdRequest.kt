/*
 * Request body carrying only a single family id.
 */
package ltd.zucp.happy.data.request

data class FamilyIdRequest(val id: Long)
