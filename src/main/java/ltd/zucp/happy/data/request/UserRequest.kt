/*
 * Single user id, sent under the JSON key user_id.
 */
package ltd.zucp.happy.data.request

import com.google.gson.annotations.SerializedName

data class UserRequest(
    @SerializedName("user_id")
    val userId: Long
)
