/*
 * Verification-code request whose body fields are filled at construction: the device id and GPS
 * coordinates are read from singletons, and the code type's scene string and the code are copied
 * into scene and verify_code.
 */
package ltd.zucp.happy.data.request

import com.google.gson.annotations.SerializedName
import ltd.zucp.happy.base.CCApplication
import ltd.zucp.happy.helper.UserManager
import ltd.zucp.happy.utils.AppInfoUtils

data class CodeLoginRequest(val code: String, var phone: String, val codeType: CodeType) {

    val deviceid = AppInfoUtils.getDeviceId(CCApplication.getInstance())
    val gpsLongtitude = UserManager.getInstance().longitude
    val gpsLatitud = UserManager.getInstance().latitude


    /**
     * Properties declared in the body are left out of the data class's equals and toString, and
     * copy reruns these initializers.
     */
    var scene = codeType.scene

    @SerializedName("verify_code")
    var verifyCode = code

    enum class CodeType(val scene: String) {
        LOGIN_OR_REGISTER("login_or_register"),
        MODIFY_PHONE("modify_phone"),
        THIRD_PARTY_BIND_PHONE("third_party_bind_phone"),
        FIND_PASSWORD("find_password")
    }
}
