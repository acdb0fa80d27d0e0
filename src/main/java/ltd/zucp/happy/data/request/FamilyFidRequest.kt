/*
 * Request body that carries a single fid.
 */
package ltd.zucp.happy.data.request

data class FamilyFidRequest(
    val fid: Long
)
