/*
 * Combines an Int peak_id with Int lastid and limit values, all three required.
 */
package ltd.zucp.happy.data.request

data class AnimalOnePeakTopRequest(
    val peak_id: Int,
    val lastid: Int,
    val limit: Int
)
