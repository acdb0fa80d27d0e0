package ltd.zucp.happy.data.request

/**
 * 查询敲脑壳排行榜
 */
data class HammerRankRequest(
    val hammer_type: Int,
    val rank_type:Int
)
