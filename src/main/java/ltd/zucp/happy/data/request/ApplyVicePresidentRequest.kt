/*
 * Request body pairing a fid with a list of user ids, sent under the JSON key user_ids.
 */
package ltd.zucp.happy.data.request

import com.google.gson.annotations.SerializedName

data class ApplyVicePresidentRequest(
    val fid: Long,
    @SerializedName("user_ids")
    val usersId: List<Long>
)
