/*
 * Pairs a list of HammerRankResponse entries with a separate my_rank entry that may be null.
 */
package ltd.zucp.happy.data.response

class HammerListResponse(
    val list: List<HammerRankResponse>,
    val my_rank: HammerRankResponse?
)
