/*
 * Holds ten room-setting values as immutable fields for Gson serialization.
 */
package ltd.zucp.happy.data.request

import com.google.gson.annotations.SerializedName

/**
 * Gson writes incrId and micType under incr_id and mic_type; other keys match property names.
 */
data class OpenRoomRequest(
        val cover: String,
        @SerializedName("incr_id")
        val incrId: Long,
        val intro: String,
        @SerializedName("mic_type")
        val micType: Int,
        val notice: String,
        val tag: String,
        val title: String,
        val tone: Int,
        val welcome: String,
        val cate: Int
)
