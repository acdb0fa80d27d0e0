/*
 * Request body carrying one medal id.
 */
package ltd.zucp.happy.data.request

data class WearMedalRequest(
    val medal_id: Int
)
