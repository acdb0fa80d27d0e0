package ltd.zucp.happy.data.request

import com.google.gson.annotations.SerializedName

/** Request body of updateLocation: the position and the address parts of a location fix. */
class UpdateLocationRequest {
    var lat: Double = 0.0
    var lng: Double = 0.0
    var country: String? = null
    var province: String? = null
    var city: String? = null
    var district: String? = null
    var citycode: String? = null
    var adcode: String? = null
    @SerializedName("poi_name")
    private var poiName: String? = null

    fun setPOIName(name: String?) {
        poiName = name
    }
}
