/*
 * Describes a room's base info: its family, owner, managers, cover, title and notice.
 */
package ltd.zucp.happy.data.response

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the JSON key fid into family_id. manager_list, room_notice and cate_bg_colors are the
 * only nullable fields.
 */
data class RoomBaseInfoResponse(
    val family_cover: String,
    val family_name: String,
    val family_num: Int,
    @SerializedName("fid")
    val family_id: Long,
    val manager_list: List<Manager>?,
    val owner_cover: String,
    val owner_display_id: Int,
    val owner_name: String,
    val owner_uid: Long,
    val rid: Int,
    val room_cate: Int,
    val room_cover: String,
    val room_notice: String?,
    val room_title: String,
    val room_num: Int,
    val cate_bg_colors: String?,
)
