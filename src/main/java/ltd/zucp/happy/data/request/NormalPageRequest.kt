package ltd.zucp.happy.data.request

import com.google.gson.annotations.SerializedName

/** Request body of the paged lists: page number and size, or the last id already shown. */
open class NormalPageRequest @JvmOverloads constructor(
    @SerializedName("page") var pageNum: Int = 1,
    @SerializedName("limit") var pageSize: Int = 20
) {
    @SerializedName("last_id")
    var lastId: Long = 0

    constructor(lastId: Long) : this() {
        this.lastId = lastId
    }
}
