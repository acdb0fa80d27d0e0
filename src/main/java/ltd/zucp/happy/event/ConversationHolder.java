/*
 * Exposes one accessor typed to NormalChatConversation and holds no state of its own.
 */
package ltd.zucp.happy.event;

import ltd.zucp.happy.data.NormalChatConversation;

public class ConversationHolder {
	public NormalChatConversation getConversation() {
		throw null;
	}
}
