/*
 * Holds an Int level plus name and head strings that may be null.
 */
package ltd.zucp.happy.data.pk

data class PKLevelModel(
    val level: Int,
    val name: String?,
    val head: String?,
)
