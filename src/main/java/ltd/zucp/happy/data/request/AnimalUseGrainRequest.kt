/*
 * Holds peak_id, peak_index and peak_number as required Int values.
 */
package ltd.zucp.happy.data.request

data class AnimalUseGrainRequest(
    val peak_id: Int,
    val peak_index: Int,
    val peak_number: Int
)
