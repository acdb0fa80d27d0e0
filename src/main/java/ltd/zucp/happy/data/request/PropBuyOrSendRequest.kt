package ltd.zucp.happy.data.request

import com.google.gson.annotations.SerializedName

/**
 * 购买或赠送道具
 */
data class PropBuyOrSendRequest(
    @SerializedName("source_type") val sourceType: Int = 1,
    @SerializedName("item_id") val itemId: Long = 0,
    @SerializedName("item_count") val itemCount: Int = 1,
    @SerializedName("to_user_id") val toUserId: Long = 0
)
