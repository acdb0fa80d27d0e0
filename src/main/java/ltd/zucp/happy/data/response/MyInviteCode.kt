/*
 * Holds the invite code together with rule info and url rate strings.
 */
package ltd.zucp.happy.data.response

data class MyInviteCode(val invite_code: String, val rule_info: String, val url_rate: String)
