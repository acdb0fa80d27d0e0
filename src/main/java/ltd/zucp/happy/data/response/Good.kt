/*
 * Immutable record of seven non-null fields, including day, type and sub_type.
 */
package ltd.zucp.happy.data.response

data class Good(
    val cover: String,
    val day: Int,
    val item_id: Int,
    val name: String,
    val sub_type: Int,
    val type: Int,
    val weight: Int,
)
