/*
 * Medal record with name, cover, count, day, weight and item id.
 */
package ltd.zucp.happy.data.response

data class Medal(
    val count: Int,
    val cover: String,
    val day: Int,
    val item_id: Int,
    val name: String,
    val weight: Int
)
