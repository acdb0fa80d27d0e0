/*
 * Receives FamilyMemberPresenter's paged family and group user lists, the page number of each load
 * that ends, and notice that a removal succeeded.
 */
package ltd.zucp.happy.message.chat.groupchatsetting;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.data.GroupChatUserDataModel;
import ltd.zucp.happy.data.response.FamilyUserResponse;

public interface GroupChatUserView extends ActivityProvider {
    void showUserPage(GroupChatUserDataModel model, int page);

    void showFamilyPage(FamilyUserResponse response, int page);

    void onUserListFinished(int page);

    void onMembersRemoved();

    void onFamilyListFinished(int page);
}
