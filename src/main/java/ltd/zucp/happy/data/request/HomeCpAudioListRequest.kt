/*
 * Holds a single mutable gender value in a data class.
 */
package ltd.zucp.happy.data.request

data class HomeCpAudioListRequest(
    var gender: Int
)
