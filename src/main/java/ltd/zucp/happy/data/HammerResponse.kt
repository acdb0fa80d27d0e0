/*
 * Response carrying one HammerConfig in its config field.
 */
package ltd.zucp.happy.data

data class HammerResponse(val config: HammerConfig)
