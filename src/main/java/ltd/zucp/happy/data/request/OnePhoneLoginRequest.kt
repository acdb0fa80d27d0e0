package ltd.zucp.happy.data.request

import ltd.zucp.happy.base.CCApplication
import ltd.zucp.happy.helper.CurrentUserHelper
import ltd.zucp.happy.utils.SystemUtils

/**
 * Defaults are read at each construction, so device and location values reflect that moment.
 */
data class OnePhoneLoginRequest(
        val token: String,
        val verify_id: String,
        val deviceid: String = SystemUtils.getDeviceId(CCApplication.getInstance()),
        val gpsLongtitude: Double = CurrentUserHelper.getInstance().latitude,
        val gpsLatitud: Double = CurrentUserHelper.getInstance().longitude
)
