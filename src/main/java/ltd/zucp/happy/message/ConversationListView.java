/*
 * Callbacks the conversation presenter uses to hand loaded data back to the screen: app
 * conversations, Rong conversations, top conversations, and paged visitor rooms with their page
 * number, or an error for that page.
 */
package ltd.zucp.happy.message;

import io.rong.imlib.model.Conversation;

import java.util.List;

import ltd.zucp.happy.base.FragmentProvider;
import ltd.zucp.happy.data.IRichConversation;
import ltd.zucp.happy.data.RoomSimpleInfo;

public interface ConversationListView extends FragmentProvider {

    void showConversations(List<IRichConversation> conversations);

    void showRongConversations(List<Conversation> conversations);

    void showVisitorRooms(List<RoomSimpleInfo> roomSimpleInfoList, int page);

    void showVisitorRoomError(int page);

    void showTopConversations(List<IRichConversation> conversations);
}
