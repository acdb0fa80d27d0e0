/*
 * One action entry: icon resource, title, id, and an optional description.
 */
package ltd.zucp.happy.data

data class MineActionItem(val actionIconResId: Int, val title: String, val actionId: Int, val descIconResId: Int, val descTitle: String?)
