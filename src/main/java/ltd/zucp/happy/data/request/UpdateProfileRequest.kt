package ltd.zucp.happy.data.request

import com.google.gson.annotations.SerializedName

/** Request body of updateProfile: the profile fields being changed. */
class UpdateProfileRequest {
    var birthday: String? = null
    var gender: Int = 0
    var nickname: String? = null
    @SerializedName("avatar_url")
    var avatarUrl: String? = null
}
