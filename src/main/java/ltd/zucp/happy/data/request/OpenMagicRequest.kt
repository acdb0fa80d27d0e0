/*
 * Holds rid and box_status with mutable paging defaulting to page 1, limit 10.
 */
package ltd.zucp.happy.data.request

data class OpenMagicRequest(
        val rid: Long,
        val box_status: Int,
        var page: Int = 1,
        var limit: Int = 10
)
