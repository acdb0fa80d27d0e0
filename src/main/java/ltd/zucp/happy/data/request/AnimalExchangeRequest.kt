/*
 * Wraps a single Int peak_number, so data class equality compares only that value.
 */
package ltd.zucp.happy.data.request

data class AnimalExchangeRequest(
    val peak_number: Int
)
