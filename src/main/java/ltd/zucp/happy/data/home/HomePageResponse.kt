/*
 * Gathers the home page's sections and head-line message; every field is nullable, so any section
 * may be absent.
 */
package ltd.zucp.happy.data.home

import ltd.zucp.happy.data.roommessages.HallRoomTopMessage

data class HomePageResponse(
    var hometops: List<HomeActionItem>?,
    var express_list: List<HomeLoveItem>?,
    var room_list: String?,
    var world_list: List<HomeDmItem>?,
    var head_line: HallRoomTopMessage?
)
