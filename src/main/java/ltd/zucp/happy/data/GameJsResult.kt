/*
 * Generic result holding a numeric code, an optional message and a typed data payload.
 */
package ltd.zucp.happy.data

data class GameJsResult<T>(
    val code: Int,
    val message: String?,
    val data: T
)
