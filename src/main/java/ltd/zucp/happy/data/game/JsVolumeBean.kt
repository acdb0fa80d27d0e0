/*
 * Wraps a single integer volume value in an immutable holder.
 */
package ltd.zucp.happy.data.game

data class JsVolumeBean(
    val volumeValue : Int
)
