/*
 * Carries third-party login tokens set by the caller, plus a device id and GPS coordinates
 * captured when the object is built.
 */
package ltd.zucp.happy.data.request

import com.google.gson.annotations.SerializedName
import ltd.zucp.happy.base.CCApplication
import ltd.zucp.happy.helper.UserManager
import ltd.zucp.happy.utils.AppInfoUtils

class ThirdPartyLoginRequest {

    var source: String? = null

    @SerializedName("access_token")
    var accessToken: String? = null

    @SerializedName("refresh_token")
    var refreshToken: String? = null

    var openid: String? = null

    var unionid: String? = null

    /**
     * These initializers run once at construction, so the device id and coordinates are a snapshot
     * rather than live values.
     */
    val deviceid: String = AppInfoUtils.getDeviceId(CCApplication.getInstance())

    val gpsLongtitude: Double = UserManager.getInstance().longitude

    val gpsLatitud: Double = UserManager.getInstance().latitude

    /**
     * Leaves out the device id and coordinates.
     */
    override fun toString(): String {
        return "ThirdPartyLoginRequset(source=$source, accessToken=$accessToken, refreshToken=$refreshToken, openid=$openid, unionid=$unionid)"
    }
}
