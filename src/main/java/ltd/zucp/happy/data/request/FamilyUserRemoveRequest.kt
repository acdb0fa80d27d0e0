/*
 * Request body for removing users; Gson writes usersId as user_ids, and status defaults to 5.
 */
package ltd.zucp.happy.data.request

import com.google.gson.annotations.SerializedName

data class FamilyUserRemoveRequest(val fid: Long, @SerializedName("user_ids")val usersId: MutableList<Long>, val status: Int = 5)
