/*
 * Wraps a Resources holder of mall, launch-item and gift-animation lists; resources is
 * reassignable.
 */
package ltd.zucp.happy.data.response

data class AppConfigResponse(
    var resources: Resources
) {
    data class Resources(
        val mall: List<String> = listOf(),
        val app_launch: List<LaunchItem> = listOf(),
        val gift_animation: List<String> = listOf()
    )

    data class LaunchItem(
        val command_url: String,
        val launch_images: String,
        val sid: Long = 0
    )
}
