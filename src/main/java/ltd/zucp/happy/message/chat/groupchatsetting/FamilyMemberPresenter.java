/*
 * Sends three asynchronous requests through ApiClient (paging a family's members, removing a list
 * of members, paging a group chat's users) and relays each response to the GroupChatUserView given
 * at construction. Results arrive in HttpCallback2.onData. The two paging calls also hand their
 * page number back from onFinish, while removal reports only that it succeeded. The view is the
 * presenter's only state and also serves as its ActivityProvider.
 */
package ltd.zucp.happy.message.chat.groupchatsetting;

import java.util.ArrayList;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.base.BaseActivityPresenter;
import ltd.zucp.happy.data.GroupChatUserDataModel;
import ltd.zucp.happy.data.request.FamilyIdPageRequest;
import ltd.zucp.happy.data.request.FamilyUserRemoveRequest;
import ltd.zucp.happy.data.request.GroupChatUserRequest;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.data.response.FamilyUserResponse;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;

public class FamilyMemberPresenter extends BaseActivityPresenter {
    private GroupChatUserView view;

    public FamilyMemberPresenter(GroupChatUserView view) {
        this.view = view;
    }

    @Override
    protected void release() {

    }

    @Override
    public ActivityProvider getActivityProvider() {
        return this.view;
    }


    /**
     * 获取公会成员列表
     *
     * @param familyId
     * @param page
     */
    public void loadFamilyMembers(long familyId, int page) {
        // familyId and page go into FamilyIdPageRequest with the fixed values 20 and null, and
        // both callbacks below capture page.
        ApiClient.getApi().getFamilyMemberInfo(new FamilyIdPageRequest(familyId, page, 20, null)).enqueue(new HttpCallback2<FamilyUserResponse>() {
            @Override
            protected void onFinish() {
                // Reports the requested page back, so the view can tell which page's load ended.
                view.onFamilyListFinished(page);
            }

            @Override
            public void onData(FamilyUserResponse familyUserResponse) {
                view.showFamilyPage(familyUserResponse, page);
            }
        });
    }

    /**
     * 移除成员
     *
     * @param familyId
     * @param list
     */
    public void removeMembers(long familyId, ArrayList<Long> list) {
        ApiClient.getApi().removeFamilyMember(new FamilyUserRemoveRequest(familyId, list, 5)).enqueue(new HttpCallback2<Empty>() {
            @Override
            protected void onFinish() {

            }

            @Override
            public void onData(Empty empty) {
                // The view hears of the removal only while the activity is active, and the Empty
                // body carries nothing further to pass on.
                if (isActivityActive())
                    view.onMembersRemoved();
            }
        });
    }

    /**
     * 获取圈聊成员列表
     *
     * @param familyId
     * @param page
     */
    public void loadGroupUserList(long familyId, long lastId, int page) {
        // lastId and page are both sent as given, with a fixed last argument of 20.
        ApiClient.getApi().getGroupChatRoomUserList(new GroupChatUserRequest(familyId, lastId, page, 20)).enqueue(new HttpCallback2<GroupChatUserDataModel>() {
            @Override
            protected void onFinish() {
                view.onUserListFinished(page);
            }

            @Override
            public void onData(GroupChatUserDataModel groupChatUserDataModel) {
                if (isActivityActive())
                    view.showUserPage(groupChatUserDataModel, page);
            }
        });
    }
}
