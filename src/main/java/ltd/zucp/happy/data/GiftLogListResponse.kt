/*
 * Holds one gift log record. Gson fills the icon and name from either the gift_ keys or the item_
 * keys, so both key styles land in the same two fields.
 */
package ltd.zucp.happy.data

import com.google.gson.annotations.SerializedName

class GiftLogListResponse(
    val created_at: String?,//时间
    val ext_id: Int,
    @SerializedName(value = "gift_icon", alternate = ["item_icon"])
    val gift_icon: String?,//礼物图标
    @SerializedName(value = "gift_name", alternate = ["item_name"])
    val gift_name: String?,//礼物名
    val item_count: Int,//数量
    val item_id: Int,
    val item_type: Int,
    val sid: Int,
    val source_type: Int,
    val user: MiniUser?,
    val user_id: Long,
    val is_express: Int,//是否为盲盒
    val content_id: Int,//盲盒id
    val content: String//盲盒名
)
