/*
 * List of user ids, sent under the JSON key users_id.
 */
package ltd.zucp.happy.data.request

import com.google.gson.annotations.SerializedName

data class UsersRequest(
    @SerializedName("users_id")
    val usersId: List<Long>
)
