/*
 * Immutable room entry combining ids, display strings and owner details; only the custom tag is
 * declared nullable.
 */
package ltd.zucp.happy.data.home

data class HomeRoomItem(
    val cate: Int,
    val colors: String,
    val cover: String,
    val is_liang: Int,
    val line_num: Int,
    val owner_id: Long,
    val owner_info: OwnerInfo,
    val rid: Int,
    val tag: String,
    val title: String,
    val custom_tag: CustomTag?
)
