package ltd.zucp.happy.data.request

/**
 * 获取推荐房间列表
 */
data class RoomRecListRequest(
    val limit: Int,//拉取的条数
    val rid: Long//房间号
)
