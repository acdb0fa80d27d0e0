/*
 * Backs a group chat settings screen: it loads the chat group, its gift data, its user list and
 * the current user's role, and it carries out dismiss, quit-family, quit-group and invite actions.
 * Each method enqueues one ApiClient call whose HttpCallback2 has an empty onFinish, so every
 * effect happens in onData. Loaded models reach GroupChatSettingView only while the activity is
 * active. Dismiss and both quits instead show a toast and post a DownloadEvent on the default
 * EventBus without that check. Apart from the view, it holds no state.
 */
package ltd.zucp.happy.message.chat.groupchatsetting;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.base.BaseActivityPresenter;
import ltd.zucp.happy.data.FamilyGroupChatModel;
import ltd.zucp.happy.data.FamilyGroupChatResult;
import ltd.zucp.happy.data.GroupChatGiftDataModel;
import ltd.zucp.happy.data.GroupChatUserDataModel;
import ltd.zucp.happy.data.GroupChatUserRoleModel;
import ltd.zucp.happy.data.request.FamilyAuditRequest;
import ltd.zucp.happy.data.request.GroupChatGiftDataRequest;
import ltd.zucp.happy.data.request.GroupChatInvitationRequest;
import ltd.zucp.happy.data.request.GroupChatUserRequest;
import ltd.zucp.happy.data.request.GroupChatUserRoleRequest;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.event.DownloadEvent;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;

public class GroupChatSettingPresenter extends BaseActivityPresenter {

    private GroupChatSettingView view;

    public GroupChatSettingPresenter(GroupChatSettingView view) {
        this.view = view;
    }

    @Override
    protected void release() {

    }

    @Override
    public ActivityProvider getActivityProvider() {
        return view;
    }

    /**
     * 加载圈聊信息
     *
     * @param id
     * @param isFamily
     */
    public void loadChatGroup(long id, boolean isFamily) {
        // Only the id is sent; isFamily stays local and is handed to the view together with the
        // loaded model.
        ApiClient.getApi().getFamilyOrRoomChatGroup(new FamilyGroupChatResult(id)).enqueue(new ltd.zucp.happy.http.HttpCallback2<FamilyGroupChatModel>() {
            @Override
            protected void onFinish() {

            }

            @Override
            public void onData(FamilyGroupChatModel familyGroupChatModel) {
                if (isActivityActive())
                    view.showFamilyChat(familyGroupChatModel, isFamily);

            }
        });
    }

    /**
     * 加载拆卡数据
     *
     * @param groupId
     */
    public void loadGiftData(long groupId) {
        ApiClient.getApi().getFamilyOrRoomIntoGift(new GroupChatGiftDataRequest(groupId)).enqueue(new HttpCallback2<GroupChatGiftDataModel>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onData(GroupChatGiftDataModel familyIntoGiftInfoModel) {
                // Like every load here, the result is dropped if the activity is no longer active.
                if (isActivityActive())
                    view.showGiftData(familyIntoGiftInfoModel);
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    /**
     * 加载用户列表
     */
    public void loadUserList(long groupId, long userId, int page) {
        // userId fills the slot that FamilyMemberPresenter.loadGroupUserList fills with lastId,
        // and the last argument here is 15 instead of 20.
        ApiClient.getApi().getGroupChatRoomUserList(new GroupChatUserRequest(groupId, userId, page, 15)).enqueue(new HttpCallback2<GroupChatUserDataModel>() {
            @Override
            protected void onFinish() {

            }

            @Override
            public void onData(GroupChatUserDataModel groupChatUserDataModel) {
                if (isActivityActive())
                    view.showUserList(groupChatUserDataModel);
            }
        });
    }

    /**
     * 解散圈聊
     */
    public void dismissGroupChat(long groupId, long targetId) {
        // Only groupId reaches the server; targetId is used solely in the event posted on success.
        ApiClient.getApi().onGroupChatRoomDismiss(new GroupChatGiftDataRequest(groupId)).enqueue(new HttpCallback2<Empty>() {
            @Override
            protected void onFinish() {

            }

            @Override
            public void onData(Empty empty) {
                ToastUtils.showShort("群聊已解散");
                // Posted without an activity check, so subscribers receive 2, groupId and targetId
                // even if this screen has already gone.
                EventBus.getDefault().post(new DownloadEvent(2, groupId, targetId, null));
            }
        });
    }

    /**
     * 退出公会
     */
    public void quitFamily(long familyId, long userId) {
        // The request holds userId plus the fixed values 4 and 0; familyId is not sent and appears
        // only in the event.
        ApiClient.getApi().onFamilyAudit(new FamilyAuditRequest(userId, 4, 0)).enqueue(new HttpCallback2<Empty>() {
            @Override
            protected void onFinish() {

            }

            @Override
            public void onData(Empty empty) {
                // Family info is cleared before the toast and the event, so any subscriber that
                // reads UserManager when the event arrives already finds it gone.
                UserManager.getInstance().clearFamilyInfo();
                ToastUtils.showShort("你已退出公会");
                EventBus.getDefault().post(new DownloadEvent(3, familyId, userId, null));
            }
        });
    }

    /**
     * 退出群聊
     *
     * @param groupId
     */
    public void quitGroupChat(long groupId) {
        ApiClient.getApi().onGroupChatRoomQuit(new GroupChatGiftDataRequest(groupId)).enqueue(new HttpCallback2<Empty>() {
            @Override
            protected void onFinish() {

            }

            @Override
            public void onData(Empty empty) {
                ToastUtils.showShort("你已退出群聊");
                // Uses the same leading 3 as quitFamily, with groupId in the id slot and 0 where
                // quitFamily puts the user id.
                EventBus.getDefault().post(new DownloadEvent(3, groupId, 0, null));

            }
        });
    }

    /**
     * 加载用户群聊身份
     */
    public void loadUserRole(long groupId) {
        ApiClient.getApi().getGroupChatRoomGetUserRole(new GroupChatUserRoleRequest(groupId)).enqueue(new HttpCallback2<GroupChatUserRoleModel>() {
            @Override
            protected void onFinish() {

            }

            @Override
            public void onData(GroupChatUserRoleModel groupChatUserRoleModel) {
                if (isActivityActive())
                    view.showUserRole(groupChatUserRoleModel);
            }
        });
    }

    /**
     * 邀请用户
     */
    public void inviteMembers(long groupId, ArrayList<Long> users) {
        ApiClient.getApi().onGroupChatRoomInviteMore(new GroupChatInvitationRequest(groupId, users)).enqueue(new HttpCallback2<Empty>() {
            @Override
            protected void onFinish() {

            }

            @Override
            public void onData(Empty empty) {
                // Unlike the dismiss and quit actions, the success toast appears only while the
                // activity is active.
                if (isActivityActive())
                    ToastUtils.showShort("邀请成功");
            }
        });
    }
}
