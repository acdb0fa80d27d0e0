/*
 * Pairs an add index with a remove index as one immutable value.
 */
package ltd.zucp.happy.data

data class ConversationAction(val addIndex: Int, val removeIndex: Int)
