/*
 * Wraps a single box_id Long as an immutable data class field.
 */
package ltd.zucp.happy.data.request

data class OpenBoxRequest(
        val box_id: Long
)
