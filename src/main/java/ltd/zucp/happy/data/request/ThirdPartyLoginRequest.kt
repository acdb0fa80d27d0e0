package ltd.zucp.happy.data.request

import com.google.gson.annotations.SerializedName
import ltd.zucp.happy.base.CCApplication
import ltd.zucp.happy.helper.CurrentUserHelper
import ltd.zucp.happy.utils.SystemUtils

class ThirdPartyLoginRequest {

    var source: String? = null

    @SerializedName("access_token")
    var accessToken: String? = null

    @SerializedName("refresh_token")
    var refreshToken: String? = null

    var openid: String? = null

    var unionid: String? = null

    /**
     * Device id and both coordinates are read once, when the object is built, not when it is sent.
     */
    val deviceid: String = SystemUtils.getDeviceId(CCApplication.getInstance())

    val gpsLongtitude: Double = CurrentUserHelper.getInstance().longitude

    val gpsLatitud: Double = CurrentUserHelper.getInstance().latitude

    /**
     * Device id and coordinates are left out of this text.
     */
    override fun toString(): String {
        return "ThirdPartyLoginRequset(source=$source, accessToken=$accessToken, refreshToken=$refreshToken, openid=$openid, unionid=$unionid)"
    }
}
