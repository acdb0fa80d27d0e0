/*
 * Describes one ring item with its item id, type, name and cover.
 */
package ltd.zucp.happy.data.response

data class Ring(
    val count: Int,
    val cover: String,
    val day: Int,
    val item_id: Int,
    val item_type: Int,
    val name: String,
    val weight: Int,
)
