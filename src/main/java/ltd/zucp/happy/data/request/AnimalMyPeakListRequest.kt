/*
 * Holds lastid and limit as Int values, both required with no defaults.
 */
package ltd.zucp.happy.data.request

data class AnimalMyPeakListRequest(
    val lastid: Int,
    val limit: Int
)
