/*
 * Holds three non-null Int fields: active_id, cate and process.
 */
package ltd.zucp.happy.data.response

data class SignUserResponse(
        val active_id: Int,
        val cate: Int,
        val process: Int
)
