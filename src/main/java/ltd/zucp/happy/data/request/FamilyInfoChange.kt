/*
 * Request body changing a family's cover, name and intro, keyed by incr_id.
 */
package ltd.zucp.happy.data.request

data class FamilyInfoChange(val incr_id: Long, val cover: String = "", val name: String = "", val intro: String ="")
