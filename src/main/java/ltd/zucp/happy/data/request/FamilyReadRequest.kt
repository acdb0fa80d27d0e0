/*
 * Request body pairing family fid and user_id with a last_audit_ts timestamp.
 */
package ltd.zucp.happy.data.request

data class FamilyReadRequest(val fid : Long, val user_id: Long, val last_audit_ts : Long)
