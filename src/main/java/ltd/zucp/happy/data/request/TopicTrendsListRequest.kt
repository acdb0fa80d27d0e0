/*
 * Topic trend list query; lastid defaults to 0 and limit to 20.
 */
package ltd.zucp.happy.data.request

data class TopicTrendsListRequest(
    val typestr: String,
    val lastid: Long = 0,
    val limit: Int = 20,
    val topic_id : Int,
    val sort_type : Int
)
