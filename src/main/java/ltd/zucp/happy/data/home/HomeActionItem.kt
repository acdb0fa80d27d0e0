/*
 * Mutable home-page action entry whose JSON keys such as "sub_title" and "command_url" fill
 * renamed properties through Gson.
 */
package ltd.zucp.happy.data.home

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys missing from the JSON keep -1 or null.
 */
data class HomeActionItem(
    var actionId: Int = -1,
    @SerializedName("title")
    var textTitle: String? = null,
    @SerializedName("sub_title")
    var desc: String? = null,
    @SerializedName("bg_icon")
    var actionBg: String? = null,
    var gifBg: Int = -1,
    @SerializedName("command_url")
    var commandUrl: String? = null
    )
