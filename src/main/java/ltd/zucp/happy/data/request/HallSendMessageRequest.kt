package ltd.zucp.happy.data.request

import com.google.gson.annotations.SerializedName

//消息-发送消息
data class HallSendMessageRequest(
    val msg_text: String,
    val use_diamond: Int = 0,
    @SerializedName("at_user_id") var atUserId: Long = 0,
    @SerializedName("at_nick_name") var atNickName: String? = null,
    var msg_type: Int = 0
)
