/*
 * Pairs an Int pk_id with a rule string that may be null.
 */
package ltd.zucp.happy.data.pk

data class SetRuleRequest(
    val pk_id: Int,
    val rule: String?
)
