/*
 * Gets a single Baidu location fix, stores it in UserManager, uploads it to the server when a user
 * is logged in, and then notifies an optional callback. requestLocation is the entry point. It
 * saves the context, checks the location permission and can ask for it through PermissionUtils,
 * then calls startLocationClient. startLocationClient calls initClient, which creates the client
 * and its listener, then configures the client and starts it. After the first non-null fix the
 * listener stops the client and drops it, so the next request builds a new client from the stored
 * context.
 */
package ltd.zucp.happy.helper

import android.content.Context
import android.text.TextUtils
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.UtilsTransActivity
import ltd.zucp.happy.data.request.UpdateLocationRequest
import ltd.zucp.happy.data.response.Empty
import ltd.zucp.happy.data.response.HttpResponse
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback2
import ltd.zucp.happy.log.HappyLog
import ltd.zucp.happy.utils.PermissionHelper

class LocationHelper {

    /**
     * Used by initClient to build the client. It is assigned only in requestLocation, before any
     * client is started.
     */
    private var context: Context? = null

    /**
     * Null whenever no locating is in progress. The listener clears it after a fix.
     */
    private var client: LocationClient? = null

    /**
     * Optional. It is called after each fix, and also when requestLocation decides not to locate.
     */
    private var callback: LocationCallback? = null

    fun setCallback(callback: LocationCallback?) {
        this.callback = callback
    }

    /**
     * Builds the client only when none exists. A second request while one is running reuses that
     * client and does not register another listener.
     */
    private fun initClient() {
        if (client == null) {
            client = LocationClient(context)
            client?.registerLocationListener(object : BDAbstractLocationListener() {
                override fun onReceiveLocation(location: BDLocation?) {
                    // A null result is ignored: the client is not stopped and the callback does
                    // not fire.
                    if (location == null) {
                        return
                    }
                    // one-shot: release the client after the first fix
                    if (client != null) {
                        client!!.stop()
                    }
                    // Clearing the field makes the next startLocationClient create a fresh client
                    // bound to the latest context.
                    client = null
                    // Only the upload depends on login. Storing the coordinates and notifying the
                    // callback happen either way.
                    if (UserManager.getInstance().isLoggedIn()) {
                        uploadLocation(location)
                    }
                    HappyLog.logErrorTag(
                        "gps",
                        "百度: longitude：" + location.longitude
                                + "  , latitude :" + location.latitude
                                + " , add:" + location.toString() + "add_country:" + location.city
                                + "local type = " + location.locType
                    )
                    UserManager.getInstance()
                        .setLocation(location.latitude, location.longitude)
                    if (callback != null) {
                        callback!!.onLocated()
                    }
                }
            })
        }
    }

    /**
     * Copies only non-empty address parts into the request, so empty strings from the SDK are
     * never sent. Fields left unset keep the request's own defaults.
     */
    private fun uploadLocation(location: BDLocation) {
        //上传到服务器
        val request = UpdateLocationRequest()
        if (!TextUtils.isEmpty(location.country)) {
            request.country = location.country
        }
        if (!TextUtils.isEmpty(location.province)) {
            request.province = location.province
        }
        if (!TextUtils.isEmpty(location.city)) {
            request.city = location.city
        }
        if (!TextUtils.isEmpty(location.district)) {
            request.district = location.district
        }
        if (!TextUtils.isEmpty(location.cityCode)) {
            request.citycode = location.cityCode
        }
        if (!TextUtils.isEmpty(location.adCode)) {
            request.adcode = location.adCode
        }
        // Only the first nearby POI's name is sent, and only when the list has an entry with a
        // non-empty name.
        if (location.poiList != null && location.poiList.size > 0) {
            if (!TextUtils.isEmpty(location.poiList[0].name)) {
                request.setPOIName(location.poiList[0].name)
            }
        }
        request.lat = location.latitude
        request.lng = location.longitude
        val api = ApiClient.getApi()
        // Runs asynchronously. UpdateLocationCallback ignores the outcome, so a failed upload does
        // not affect the local store or the callback.
        api.updateLocation(request).enqueue(UpdateLocationCallback())
    }

    /**
     * With requestPermission false and no permission, nothing happens and the callback is not
     * invoked.
     */
    fun requestLocation(forceToUpdate: Boolean, context: Context, requestPermission: Boolean) {
        // Locating is skipped when a location over an hour old is held, unless forced. In that case
        // the callback fires at once. The context is only stored when locating.
        if (forceToUpdate || !UserManager.getInstance().hasStaleLocation()) {
            this.context = context
            if (PermissionHelper.hasLocationPermission()) {
                startLocationClient()
            } else if (requestPermission) {
                // The rationale handler re-asks right away. After a grant, the permission is
                // checked again before starting.
                PermissionUtils.permission(PermissionConstants.LOCATION)
                    .rationale(AgainRationaleListener)
                    .callback(object : PermissionUtils.FullCallback {
                        override fun onGranted(permissionsGranted: List<String>) {
                            if (PermissionHelper.hasLocationPermission()) {
                                startLocationClient()
                            }
                        }

                        // On denial nothing is done, so the callback never fires for this request.
                        override fun onDenied(
                            permissionsDeniedForever: List<String>,
                            permissionsDenied: List<String>
                        ) {

                        }
                    })
                    .request()
            }
        } else if (callback != null) {
            callback!!.onLocated()
        }
    }

    private fun startLocationClient() {
        initClient()
        if (client != null) {
            // Address, location description and POI list are enabled because uploadLocation reads
            // those fields. A scan span of 0 asks for a single fix rather than periodic updates.
            val option = LocationClientOption()
            option.isOpenGps = true
            option.setCoorType("bd09ll") // 可选，设置返回的定位结果坐标系
            option.setIsNeedLocationDescribe(true) // 可选，设置是否需要地址描述
            option.setIsNeedLocationPoiList(true) // 可选，设置是否需要周边poi信息
            option.setEnableSimulateGps(false) // 可选，设置是否需要过滤GPS仿真结果
            option.setScanSpan(0) // 可选，设置发起定位请求的间隔，int类型，单位ms
            option.setIsNeedAddress(true) // 可选，设置是否需要地址信息
            client!!.setLocOption(option)
            client!!.start()
        }
    }

    /**
     * Fire-and-forget handler: it shows no message and does nothing with the data or on finish.
     */
    class UpdateLocationCallback : HttpCallback2<Empty?>() {
        override fun shouldShowMessage(response: HttpResponse<Empty?>?): Boolean {
            return false
        }

        override fun onFinish() {

        }

        override fun onData(data: Empty?) {

        }
    }

    /**
     * Skips any explanatory UI and repeats the permission request at once.
     */
    private object AgainRationaleListener : PermissionUtils.OnRationaleListener {
        override fun rationale(activity: UtilsTransActivity, shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest) {
            shouldRequest.again(true)
        }

    }

    /**
     * Takes no arguments. Receivers read the coordinates from UserManager.
     */
    interface LocationCallback {
        fun onLocated()
    }
}
