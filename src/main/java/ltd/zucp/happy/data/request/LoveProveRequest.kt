/*
 * Wraps a single user_id Long as an immutable data class field.
 */
package ltd.zucp.happy.data.request

data class LoveProveRequest(
        val user_id: Long
)
