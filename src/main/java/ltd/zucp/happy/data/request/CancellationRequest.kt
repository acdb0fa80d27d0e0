/*
 * Request body holding one integer cancel_type, serialized under that same key.
 */
package ltd.zucp.happy.data.request

import com.google.gson.annotations.SerializedName

data class CancellationRequest(
    @SerializedName("cancel_type")
    val cancel_type: Int
)
