/*
 * Wraps a single Int peak_id in an immutable data class.
 */
package ltd.zucp.happy.data.request

data class AnimalOnePeakRequest(
    val peak_id: Int
)
