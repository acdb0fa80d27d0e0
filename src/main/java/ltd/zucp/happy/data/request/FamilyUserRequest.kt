/*
 * Request body pairing family fid with a single user_id.
 */
package ltd.zucp.happy.data.request

data class FamilyUserRequest(val fid: Long, val user_id: Long)
