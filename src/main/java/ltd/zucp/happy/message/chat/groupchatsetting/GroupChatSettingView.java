/*
 * Receives each model that GroupChatSettingPresenter loads; as an ActivityProvider, the same
 * object is what the presenter returns from getActivityProvider.
 */
package ltd.zucp.happy.message.chat.groupchatsetting;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.data.FamilyGroupChatModel;
import ltd.zucp.happy.data.GroupChatGiftDataModel;
import ltd.zucp.happy.data.GroupChatUserDataModel;
import ltd.zucp.happy.data.GroupChatUserRoleModel;

public interface GroupChatSettingView extends ActivityProvider {
    /**
     * isFamily is the caller's flag from loadChatGroup, returned unchanged.
     */
    void showFamilyChat(FamilyGroupChatModel familyGroupChatModel, boolean isFamily);

    void showUserList(GroupChatUserDataModel groupChatUserDataModel);

    void showGiftData(GroupChatGiftDataModel familyIntoGiftInfoModel);

    void showUserRole(GroupChatUserRoleModel groupChatUserRoleModel);
}
