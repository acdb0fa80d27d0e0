/*
 * Immutable record of five non-null fields: count, cover, name, source, weight.
 */
package ltd.zucp.happy.data.response

data class Gold(
    val count: Int,
    val cover: String,
    val name: String,
    val source: Int,
    val weight: Int,
)
