package ltd.zucp.happy.data.response

/**
 * 服务器返回的数据
 * @param code Int
 * @param msg String
 * @param data T?
 * @param unix_time Long
 */
data class HttpResponse<T> (val code: Int, val msg: String, val data: T, val unix_time: Long = 0) {
    val isSuccess: Boolean get() {
        return code == 0
    }
    /**
     * toString leaves out unix_time, which the constructor defaults to 0.
     */
    override fun toString() = "HttpResponse(code=$code, msg='$msg', data=$data)"
}
