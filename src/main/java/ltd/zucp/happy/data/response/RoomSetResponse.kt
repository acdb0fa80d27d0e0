/*
 * Carries one nullable toast string, so readers must handle null.
 */
package ltd.zucp.happy.data.response

data class RoomSetResponse(
        val toast: String?
)
