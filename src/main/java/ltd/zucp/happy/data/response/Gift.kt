/*
 * Immutable gift record whose six fields, per_price included, are all non-null.
 */
package ltd.zucp.happy.data.response

data class Gift(
    val count: Int,
    val cover: String,
    val item_id: Int,
    val name: String,
    val per_price: Int,
    val weight: Int,
)
