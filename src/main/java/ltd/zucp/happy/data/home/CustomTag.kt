/*
 * Immutable tag holding a name, colour and background strings, and an integer category.
 */
package ltd.zucp.happy.data.home

data class CustomTag(
    val name: String,
    val color: String,
    val bg: String,
    val cate: Int
)
