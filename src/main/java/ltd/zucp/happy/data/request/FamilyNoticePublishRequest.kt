/*
 * Request body publishing the content text as a notice of family fid.
 */
package ltd.zucp.happy.data.request

data class FamilyNoticePublishRequest(val fid: Long, val content: String)
