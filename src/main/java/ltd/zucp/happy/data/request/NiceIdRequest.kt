/*
 * Pairs an sid Long with an Int status, both immutable and required.
 */
package ltd.zucp.happy.data.request

data class NiceIdRequest(
        val sid: Long,
        val status: Int
)
