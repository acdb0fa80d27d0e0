/*
 * Wraps a list of T with a lastid; they default to an empty list and 0.
 */
package ltd.zucp.happy.data.response

data class Data<T>(
    val list: List<T> = listOf(),
    val lastid: Long = 0,
)
