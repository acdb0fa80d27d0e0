/*
 * Holds cate and type; limit defaults to 3 unless the caller passes another.
 */
package ltd.zucp.happy.data.request

data class LastRankRequest(
        val cate: Int,
        val type: Int,
        val limit:Int = 3
)
