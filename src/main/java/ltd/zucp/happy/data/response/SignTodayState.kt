/*
 * Carries a single non-null Int, status, as a data class.
 */
package ltd.zucp.happy.data.response

data class SignTodayState(
        val status: Int
)
