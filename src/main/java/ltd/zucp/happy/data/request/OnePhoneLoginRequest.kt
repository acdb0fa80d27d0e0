/*
 * Bundles token and verify_id with device id and GPS defaults.
 */
package ltd.zucp.happy.data.request

import ltd.zucp.happy.base.CCApplication
import ltd.zucp.happy.helper.UserManager
import ltd.zucp.happy.utils.AppInfoUtils

data class OnePhoneLoginRequest(
        val token: String,
        val verify_id: String,
        val deviceid: String = AppInfoUtils.getDeviceId(CCApplication.getInstance()),
        val gpsLongtitude: Double = UserManager.getInstance().longitude,
        val gpsLatitud: Double = UserManager.getInstance().latitude
)
