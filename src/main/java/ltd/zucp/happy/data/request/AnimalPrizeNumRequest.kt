/*
 * Pairs an Int peak_id with an Int peak_index, and generated equals and hashCode use both.
 */
package ltd.zucp.happy.data.request

data class AnimalPrizeNumRequest(
    val peak_id: Int,
    val peak_index: Int
)
