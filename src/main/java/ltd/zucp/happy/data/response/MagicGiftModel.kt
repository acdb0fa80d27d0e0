/*
 * Gift entry that Gson fills from snake_case keys; isSelect is a transient var, so Gson skips it
 * by default.
 */
package ltd.zucp.happy.data.response

import com.google.gson.annotations.SerializedName

data class MagicGiftModel(
    @SerializedName("gift_id")
    val giftId: Long,
    @Transient
    var isSelect: Boolean,
    @SerializedName("gift_icon")
    val giftIcon: String,
    @SerializedName("gift_name")
    val giftName: String,
    @SerializedName("gift_price")
    val giftPrice: Int
)
