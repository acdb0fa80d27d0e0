/*
 * Request holding a single cate value, which defaults to 2.
 */
package ltd.zucp.happy.data

data class RankShowRequest(val cate: Int = 2)
