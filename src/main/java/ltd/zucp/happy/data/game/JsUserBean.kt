/*
 * Holds one user's id, name, avatar and sex code, all non-null.
 */
package ltd.zucp.happy.data.game

data class JsUserBean(
    val user_avatar: String,
    val user_id: String,
    val user_name: String,
    val user_sex: Int
)
