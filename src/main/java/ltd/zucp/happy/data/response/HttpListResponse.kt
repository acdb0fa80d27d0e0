package ltd.zucp.happy.data.response

/**
 * 服务器返回的列表数据
 * @param code Int
 * @param msg String
 * @param data Data<T>
 */
data class HttpListResponse<T> (val code: Int, val msg: String, val data: Data<T>) {
    /**
     * Success means code equals zero; every other code counts as failure.
     */
    val isSuccess: Boolean get() {
        return code == 0
    }
}
