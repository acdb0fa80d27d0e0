/*
 * Immutable data class holding an rid and a second value, both Long.
 */
package ltd.zucp.happy.data.pk

data class CreatePKRequest(
    val rid: Long,
    val second: Long
)
