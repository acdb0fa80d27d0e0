/*
 * Describes a level by id, icon string and name, plus an Int item_type.
 */
package ltd.zucp.happy.data.response

data class CPItemBean(
    val level_id: Long,
    val level_icon: String,
    val level_name: String,
    val item_type: Int
)
