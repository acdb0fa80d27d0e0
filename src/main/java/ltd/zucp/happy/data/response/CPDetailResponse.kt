/*
 * Pairs a User with two CPItemBean values, a Long agree_at_uninx and a url string.
 */
package ltd.zucp.happy.data.response

import ltd.zucp.happy.data.User

data class CPDetailResponse(val cp_user: User, val cp_level: CPItemBean, val cp_item: CPItemBean, val agree_at_uninx: Long, val url:String)
