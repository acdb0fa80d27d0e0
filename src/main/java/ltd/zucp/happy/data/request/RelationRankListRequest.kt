package ltd.zucp.happy.data.request

/**
 * 获取CP关系列表
 */
data class RelationRankListRequest(
    val relation_state : Int
)
