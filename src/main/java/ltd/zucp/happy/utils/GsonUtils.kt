/*
 * Wraps one shared Gson instance to turn JSON text into objects or lists, and to turn objects back
 * into JSON strings or org.json objects.
 */
package ltd.zucp.happy.utils

import com.google.gson.Gson
import com.google.gson.JsonParser
import org.json.JSONException
import org.json.JSONObject

object GsonUtils {

    private val mGson: Gson = Gson()

    fun <T> fromJson(json: String, classOfT: Class<T>): T {
        return mGson.fromJson(json, classOfT)
    }

    fun <T> fromJsonList(json: String, classOfT: Class<T>): List<T> {
        // The top-level value must be an array, or asJsonArray throws. Each element is then
        // decoded to classOfT on its own, so no generic type token is needed.
        val array = JsonParser().parse(json).asJsonArray
        val list = arrayListOf<T>()
        for (elem in array) {
            list.add(mGson.fromJson(elem, classOfT))
        }
        return list
    }

    fun <T> toJson(model: T): String {
        return mGson.toJson(model)
    }

    fun <T> toJsonList(models: List<T>): String {
        return mGson.toJson(models)
    }

    @Throws(JSONException::class)
    fun <T> toJsonObject(t: T): JSONObject {
        // The model goes through a Gson string first, so a model that serializes to something
        // other than an object (for example a list) makes JSONObject throw.
        return JSONObject(mGson.toJson(t))
    }

}
