/*
 * Carries one Int, existed, with no helper to read it as a Boolean.
 */
package ltd.zucp.happy.data.response

data class InFamilyResponse(
    val existed: Int
) {
}
