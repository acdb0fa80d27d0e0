/*
 * Drives the settings screen for one group conversation. initView reads the chat and family ids
 * from the intent and asks the presenter for the group. The showFamilyChat callback then uses
 * bindChatFlag to choose the family path (chatFlag 1) or the plain group path (chatFlag 2).
 * chatFlag, role, mineFamilyRole and the gift fields are shared state that gate the click
 * handlers, so the name, notice and quit rows do nothing until a group load has come back. The pin
 * and do-not-disturb switches call the Rong IM client directly; quitting, dissolving, inviting and
 * loading members, role and gift go through GroupChatSettingPresenter, which answers through the
 * GroupChatSettingView methods.
 */
package ltd.zucp.happy.message.chat.groupchatsetting;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.FamilyGroupChatModel;
import ltd.zucp.happy.data.GroupChatGiftDataModel;
import ltd.zucp.happy.data.GroupChatUserDataModel;
import ltd.zucp.happy.data.GroupChatUserRoleModel;
import ltd.zucp.happy.data.response.NoticeModel;
import ltd.zucp.happy.dialog.PromptDialog;
import ltd.zucp.happy.event.DownloadEvent;
import ltd.zucp.happy.event.UpdateEvent;
import ltd.zucp.happy.family.FamilyDetailViewModel;
import ltd.zucp.happy.family.UserFamilyWarpModel;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.service.ConversationService;
import ltd.zucp.happy.service.RongService;
import ltd.zucp.happy.utils.FamilyLookMoreFooter;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.view.NestedScrollableHost;
import ltd.zucp.happy.view.SmartRefreshHorizontalSelf;
import ltd.zucp.happy.view.TitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements GroupChatSettingView so the presenter can push group, role, gift and member results
 * back. The presenter is also handed to BaseActivity as the lifecycle listener.
 */
public class GroupChatSettingActivity extends BaseActivity implements GroupChatSettingView {

    @BindView(R.id.title_view_top)
    TitleView titleViewTop;
    @BindView(R.id.group_desc_tv)
    TextView groupDescTv;

    @BindView(R.id.group_name_tv)
    TextView groupNameTv;
    @BindView(R.id.group_gift_tv)
    TextView groupGiftTv;
    @BindView(R.id.chat_group_top_check)
    Switch chatGroupTopCheck;
    @BindView(R.id.chat_group_msg_check)
    Switch chatGroupMessageCheck;
    @BindView(R.id.user_recycle)
    RecyclerView userRecycle;
    @BindView(R.id.friend_rl_view)
    RelativeLayout friendRlView;
    @BindView(R.id.enter_group_chat_gift)
    RelativeLayout enterGroupChatGift;
    @BindView(R.id.group_people)
    RelativeLayout groupPeople;
    @BindView(R.id.group_person_count)
    TextView groupPersonCount;
    @BindView(R.id.user_match_refresh_v)
    NestedScrollableHost familyUserRefreshV;
    @BindView(R.id.clear_message_record)
    RelativeLayout clearMessageRecord;
    @BindView(R.id.quit_group_chat)
    RelativeLayout quitGroupChat;
    @BindView(R.id.family_user_refresh)
    SmartRefreshHorizontalSelf familyUserRefresh;

    /**
     * Created in initView before the first load, so every click handler and callback that calls it
     * relies on initView having run.
     */
    private GroupChatSettingPresenter presenter;
    /**
     * Stays null until bindChatFlag builds it for the current chatFlag. Both showUserList and the
     * family member observer write their items into it.
     */
    private GroupUserAdapter userAdapter;

    /**
     * Stays 0 until showFamilyChat is called with isFamily true. Then 1 selects the family path
     * (family members, family notices, quitFamily) and 2 the plain group path. While it is 0, the
     * name, notice and quit rows return early.
     */
    private int chatFlag;
    /**
     * family group room id
     */
    private Long groupId;
    /**
     * chat room id
     */
    private Long targetId;
    /**
     * room user role
     */
    private int role = -1;
    /**
     * chat gift count
     */
    private int giftCount;
    /**
     * chat gift icon
     */
    private String giftIcon;
    /**
     * chat gift name
     */
    private String giftName;
    /**
     * chat gift price
     */
    private int giftPrice;
    /**
     * chat gift id
     */
    private long giftId;
    /**
     * family user role
     */
    private int mineFamilyRole;

    @Override
    public LifecycleListener getLifecycleListener() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_chat_setting;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
    }

    /**
     * One handler serves every tappable row. On the family path, edit permission comes from
     * mineFamilyRole 9 or 8; on the group path it comes from role 3 or 2.
     */
    @OnClick(value = {R.id.group_name_rl, R.id.group_desc_rl, R.id.group_people, R.id.clear_message_record, R.id.quit_group_chat
            , R.id.friend_rl_view, R.id.enter_group_chat_gift})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.group_name_rl:
                if (chatFlag == 0) {
                    return;
                }

                if (chatFlag == 1) {
                    boolean isRole = mineFamilyRole == 9 || mineFamilyRole == 8;
                    onGroupNameClick(isRole, chatFlag);
                } else {
                    onGroupNameClick(role == 3 || role == 2, chatFlag);
                }

                break;
            case R.id.group_desc_rl:
                if (chatFlag == 0) {
                    return;
                }
                if (chatFlag == 1) {
                    boolean isRole = mineFamilyRole == 9 || mineFamilyRole == 8;
                    openNoticeList(isRole, chatFlag);
                } else {
                    openNoticeList(role == 3 || role == 2, chatFlag);
                }
                break;
            case R.id.group_people:
                // Maps chatFlag 1 to list type 1, and anything else, including a still-unknown 0,
                // to type 2.
                IntentNavigator.openGroupChatMembers(this, targetId, groupId, chatFlag == 1 ? 1 : 2, role, false, 0);
                break;
            case R.id.clear_message_record:
                // The local Rong history of the GROUP conversation, keyed by targetId as a string,
                // is cleared only after the user confirms.
                PromptDialog promptDialog = new PromptDialog();
                promptDialog.setMessageText("清空群聊天记录后将无法恢复，是否继续？");
                promptDialog.setTitleText("清空群聊天记录");
                promptDialog.setConfirmText("确定");
                promptDialog.setCancelText("取消");
                promptDialog.setClickAdapter(new PromptDialog.PromptClickAdapter() {
                    @Override
                    public boolean onConfirmRequested(PromptDialog dialog, View v) {
                        RongService.getInstance().cleanHistoryMessages(Conversation.ConversationType.GROUP, String.valueOf(targetId), new RongIMClient.OperationCallback() {
                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                ToastUtils.showShort("清空聊天记录失败：" + errorCode.getMessage());
                            }

                            @Override
                            public void onSuccess() {
                                ToastUtils.showShort("消息已清空");
                                // Posts state 4. This activity's own onDownloadEvent acts only on
                                // states 0 and 1, so the description shown here stays unchanged.
                                DownloadEvent.post(4, 0L, 0L, null);
                            }
                        });

                        return super.onConfirmRequested(dialog, v);
                    }

                    @Override
                    public boolean onCancelRequested(PromptDialog dialog, View v) {
                        return super.onCancelRequested(dialog, v);
                    }
                });
                promptDialog.setCancelOnTouchOutside(true);
                promptDialog.showDialog(getSupportFragmentManager());
                break;
            case R.id.quit_group_chat:
                if (chatFlag == 0) {
                    return;
                }
                PromptDialog promptDialog1 = new PromptDialog();
                // On the family path the prompt warns that leaving the chat also leaves the guild,
                // which matches the quitFamily call below.
                promptDialog1.setMessageText(chatFlag == 1 ? "退出群聊将同步退出公会，且无法再接收该群聊消息" : "退出群聊后将不会再接收该群聊消息，是否继续？");
                promptDialog1.setTitleText("退出群聊");
                promptDialog1.setConfirmText("确定");
                promptDialog1.setCancelText("取消");
                promptDialog1.setClickAdapter(new PromptDialog.PromptClickAdapter() {
                    @Override
                    public boolean onConfirmRequested(PromptDialog dialog, View v) {
                        // chatFlag can only be 1 or 2 here because 0 returned above. With 2 only
                        // the chat is left; with 1 the family is left, using both ids.
                        if (chatFlag == 2) {
                            presenter.quitGroupChat(targetId);
                        } else {
                            presenter.quitFamily(targetId, groupId);
                        }
                        // The screen closes right after the request is issued and does not wait
                        // for the presenter's result.
                        finish();
                        return super.onConfirmRequested(dialog, v);
                    }

                    @Override
                    public boolean onCancelRequested(PromptDialog dialog, View v) {
                        return super.onCancelRequested(dialog, v);
                    }
                });
                promptDialog1.setCancelOnTouchOutside(true);
                promptDialog1.showDialog(getSupportFragmentManager());
                break;
            case R.id.friend_rl_view:
                // The invitation dialog gets both the chat id and the family id.
                GroupChatInvitationDialog dialog = GroupChatInvitationDialog.newInstance(targetId, groupId);
                dialog.setListener(new GroupChatInvitationDialog.InviteListenerAdapter() {
                    @Override
                    public boolean onInvite(GroupChatInvitationDialog dialog, View v, ArrayList<Long> userIds) {
                        // The chosen user ids go to the presenter with the chat id only, and the
                        // dialog is closed before the adapter's default result is returned.
                        presenter.inviteMembers(targetId, userIds);
                        dialog.dismiss();
                        return super.onInvite(dialog, v, userIds);
                    }
                });
                dialog.showDialog(getSupportFragmentManager());
                break;
            case R.id.enter_group_chat_gift:
                // All five gift fields must be set, and only showGiftData sets them. Until it has
                // run, a tap on the gift row does nothing.
                if (giftCount > 0 && giftId > 0 && giftIcon != null && giftName != null && giftPrice > 0) {
                    IntentNavigator.openGetInToGroupChat(this, giftCount, giftPrice, giftName, giftId, giftIcon, targetId);
                }
                break;
        }
    }

    /**
     * Subscribes to EventBus first, then reads the ids, and builds the presenter before
     * loadChatGroup needs it. The family role is read once here and is not refreshed later.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        fitsBar(titleViewTop);

        // Missing extras default to 0, so a screen opened without them queries chat id 0 and
        // family id 0.
        groupId = getIntent().getLongExtra("id", 0L);
        targetId = getIntent().getLongExtra("index", 0L);
        presenter = new GroupChatSettingPresenter(this);
        // The second argument is true here and false on UpdateEvent reloads. showFamilyChat runs
        // bindChatFlag only when its isFamily flag is true.
        presenter.loadChatGroup(targetId, true);

        mineFamilyRole = UserManager.getInstance().getRelation().getMineFamilyRole();

        // The member row scrolls horizontally inside the load-more host.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        userRecycle.setLayoutManager(linearLayoutManager);

        initConversationSettings();

        titleViewTop.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dissolving is refused only on the family path. The title text that offers it is
                // set by showUserRole for role 3.
                if (chatFlag == 1) {
                    return;
                }
                PromptDialog promptDialog = new PromptDialog();
                promptDialog.setMessageText("解散后所有人将被移出群聊，操作不可恢复，是否继续？");
                promptDialog.setTitleText("解散群聊");
                promptDialog.setConfirmText("确定");
                promptDialog.setCancelText("取消");
                promptDialog.setClickAdapter(new PromptDialog.PromptClickAdapter() {
                    @Override
                    public boolean onConfirmRequested(PromptDialog dialog, View v) {
                        // Sends the dissolve request with both ids, then closes the dialog and the
                        // screen without waiting for the result.
                        presenter.dismissGroupChat(targetId, groupId);
                        dialog.dismiss();
                        finish();
                        return super.onConfirmRequested(dialog, v);
                    }

                    @Override
                    public boolean onCancelRequested(PromptDialog dialog, View v) {
                        dialog.dismiss();
                        return super.onCancelRequested(dialog, v);
                    }
                });
                promptDialog.setCancelOnTouchOutside(true);
                promptDialog.showDialog(getSupportFragmentManager());
            }
        });

        // Refresh and auto paging are off, so the footer reacts only to a manual pull past the end
        // of the member row.
        familyUserRefresh.setEnableRefresh(false);
        familyUserRefresh.setEnableAutoLoadMore(false);
        familyUserRefresh.setRefreshFooter(new FamilyLookMoreFooter(this));
        familyUserRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                HappyLog.logDebugTag("doBindData", "chatFlag2 : " + chatFlag);
                // Instead of paging, a load-more pull opens the full member screen.
                // finishLoadMore(100) then closes the footer after a 100 ms delay.
                IntentNavigator.openGroupChatMembers(GroupChatSettingActivity.this, targetId, groupId, chatFlag == 1 ? 1 : 2, role, false, 0);
                refreshlayout.finishLoadMore(100);
            }
        });
    }

    /**
     * 群聊置顶、消息免打扰设置
     */
    private void initConversationSettings() {
        //群聊置顶状态，true :置顶   false :取消置顶
        RongService.getInstance().isConversationTop(targetId, Conversation.ConversationType.GROUP, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // The result can arrive after the user has left, so view updates are skipped once
                // the activity is finishing.
                if (isFinishing()) return;
                // The stored state is applied before the listener is attached, so this setChecked
                // does not send a setConversationTop request back.
                chatGroupTopCheck.setChecked(aBoolean);
                chatGroupTopCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        RongService.getInstance().setConversationTop(targetId, isChecked, Conversation.ConversationType.GROUP, new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                ToastUtils.showShort("设置成功");
                                // After the server accepts, the local ConversationService copy is
                                // updated so the pinned state matches. A failure only shows a
                                // toast.
                                ConversationService.INSTANCE.setTop(targetId, isChecked);
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode e) {
                                ToastUtils.showShort("设置失败：" + e.getMessage());
                            }
                        });
                    }
                });
            }

            // On failure no listener is attached, so toggling the pin switch afterwards sends
            // nothing.
            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });

        //消息免打扰, true : 免打扰    false : 非免打扰
        RongService.getInstance().getNotificationStatus(targetId, Conversation.ConversationType.GROUP, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            //调用此方法查看 会话的消息免打扰是开启DO_NOT_DISTURB  还是 关闭NOTIFY 。

            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus noStatus) {
                if (isFinishing()) return;

                // Checked means DO_NOT_DISTURB. Any other status, NOTIFY included, shows the
                // switch unchecked, and as above the listener is attached only afterwards.
                chatGroupMessageCheck.setChecked(noStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
                chatGroupMessageCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        // Maps the switch back: checked requests DO_NOT_DISTURB and unchecked
                        // requests NOTIFY. The same boolean is mirrored into ConversationService
                        // on success.
                        Conversation.ConversationNotificationStatus request = isChecked ? Conversation.ConversationNotificationStatus.DO_NOT_DISTURB :
                                Conversation.ConversationNotificationStatus.NOTIFY;
                        RongService.getInstance().setNotificationStatus(targetId, request, Conversation.ConversationType.GROUP, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                            @Override
                            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                                ToastUtils.showShort("设置成功");
                                ConversationService.INSTANCE.setNotificationStatus(targetId, isChecked);
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode e) {
                                ToastUtils.showShort("设置失败：" + e.getMessage());
                            }
                        });
                    }
                });

            }

            // As with pinning, a failed query leaves the do-not-disturb switch without a listener.
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * Runs on the main thread. It disables the gift row and reloads with false, so showFamilyChat
     * takes its non-family branch and calls loadGiftData; showGiftData then enables the row again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UpdateEvent event) {
        enterGroupChatGift.setEnabled(false);
        presenter.loadChatGroup(targetId, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadEvent(DownloadEvent event) {
        HappyLog.logDebugTag("cccc", "qweqw:" + event.getState());
        // States 0 and 1 both set the description from the event text; every other state is
        // ignored.
        switch (event.getState()) {
            case 1: {
                groupDescTv.setText(event.getText());
                break;
            }
            case 0: {
                groupDescTv.setText(event.getText());
                break;
            }
        }

    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Request code 1 is the group name editor started in onGroupNameClick, which answers with
     * result 1 and groupNameNew. Request 2 with result 2 carries familyNameNew. Any other pair, or
     * a null intent, leaves the name unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        String groupName;
        if (requestCode == 1 && resultCode == 1) {
            groupName = data.getStringExtra("groupNameNew");
            groupNameTv.setText(groupName);
            ToastUtils.showShort("更改成功");
        }
        if (requestCode == 2 && resultCode == 2) {
            groupName = data.getStringExtra("familyNameNew");
            groupNameTv.setText(groupName);
            ToastUtils.showShort("更改成功");
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();

        boolean chatGroupMessageCheckChecked = chatGroupMessageCheck.getShowText();
        boolean chatGroupTopCheckLast = chatGroupTopCheck.getShowText();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checks registration first, which pairs this call with the register call at the start of
        // initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 加载家族成员及人数
     */
    private void loadFamilyDetail(Long groupId) {
        // A ViewModelProvider scoped to this activity returns the same FamilyDetailViewModel on
        // repeated calls. The observers are bound to this activity's lifecycle.
        FamilyDetailViewModel viewModel = new ViewModelProvider(this).get(FamilyDetailViewModel.class);
        viewModel.loadFamilyMembers(groupId);
        viewModel.getFamilyMembers().observe(this, new Observer<List<UserFamilyWarpModel>>() {
            @Override
            public void onChanged(List<UserFamilyWarpModel> userFamilyWarpModels) {
                // Replaces the adapter items; bindChatFlag created the adapter before calling this
                // method.
                userAdapter.setItemsAndNotify(userFamilyWarpModels);
            }
        });

        viewModel.getMemberCount().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Overwrites the total written by showFamilyChat. For example, a count of 12 shows
                // 群成员(12).
                groupPersonCount.setText("群成员(" + integer + ")");
            }
        });
    }

    /**
     * group or family name edit
     *
     * @param isRole 是否有权限
     * @param role   0 = 默认  1 = 家族 2 = 非家族
     */
    private void onGroupNameClick(boolean isRole, int role) {
        // Editing needs isRole. Role 2 opens EdGroupChatNameActivity with request code 1 and
        // groupNameOrNotice 1; any other value opens the family name editor. The new name comes
        // back through onActivityResult.
        if (isRole) {
            if (role == 2) {
                Intent intent = new Intent(this, EdGroupChatNameActivity.class);
                intent.putExtra("groupName", groupNameTv.getText());
                intent.putExtra("groupNameOrNotice", 1);
                intent.putExtra("groupId", targetId);
                startActivityForResult(intent, 1);
            } else {
                IntentNavigator.openFamilyNameEditorForResult(this, groupId, true, targetId);
            }
        } else {
            ToastUtils.showShort("暂无权限");
        }
    }

    /**
     * group or family notice list
     *
     * @param isRole 是否有权限
     * @param role   0 = 默认    1 = 家族 2 = 非家族
     */
    private void openNoticeList(boolean isRole, int role) {
        // The role argument picks the screen: 2 opens the group notice list for targetId, and any
        // other value opens the family notice list for groupId with no notice passed.
        if (role == 2) {
            IntentNavigator.openGroupNoticeList(this, targetId, role, groupId);
        } else {
            IntentNavigator.openFamilyNoticeList(this, groupId, (NoticeModel) null);
        }
    }

    /**
     * 加载群聊信息
     *
     * @param model
     */
    @Override
    public void showFamilyChat(FamilyGroupChatModel model, boolean isFamily) {
        // A null or empty name or notice keeps the current text. A present notice is drawn in
        // 0xFF6336FF, which parseColor reads as alpha, red, green, blue, so the color is opaque.
        if (model == null) {
            return;
        }
        if (model.getName() != null && !model.getName().isEmpty()) {
            groupNameTv.setText(model.getName());
        }
        if (model.getNotice() != null && !model.getNotice().isEmpty()) {
            groupDescTv.setText(model.getNotice());
            groupDescTv.setTextColor(Color.parseColor("#FF6336FF"));
        }

        // The member count is rewritten on every call, even when name and notice are absent.
        groupPersonCount.setText("群成员(" + model.getTotalP() + ")");
        if (isFamily) {
            // groupCate 1 selects the family path, and any other value, for example 0, selects the
            // group path.
            bindChatFlag(model.getGroupCate() != 1 ? 2 : 1);
        } else {
            // Without isFamily, only the gift data is refreshed; chatFlag and the adapter are left
            // as they are.
            presenter.loadGiftData(targetId);
        }
    }

    /**
     * load gift data
     *
     * @param model gift model
     */
    @Override
    public void showGiftData(GroupChatGiftDataModel model) {
        // Stores every field that the gift row's click guard checks, then shows name and count.
        // For example, name Rose with count 3 gives Rosex3. Finally it enables the row again after
        // onUpdateEvent disabled it.
        giftCount = model.getGiftCount();
        giftIcon = model.getGiftIcon();
        giftName = model.getGiftName();
        giftPrice = model.getGiftPrice();
        giftId = model.getGiftId();
        groupGiftTv.setText(giftName + "x" + giftCount);
        enterGroupChatGift.setEnabled(true);
    }

    /**
     * load group chat users
     *
     * @param model 群聊用户
     */
    @Override
    public void showUserList(GroupChatUserDataModel model) {
        // The raw list goes straight into the adapter built by bindChatFlag, which requests the
        // user list only after creating that adapter.
        List list = model.getList();
        userAdapter.setItemsAndNotify(list);
        HappyLog.logDebugTag("onCheckGroupRoomUserData", "list: " + list.size());
    }

    /**
     * load group user role
     *
     * @param model
     */
    @Override
    public void showUserRole(GroupChatUserRoleModel model) {
        // Role 3 gets the dissolve title and loses the quit row. Every other role loses the gift
        // and invite rows and gets an empty title action.
        role = model.getRole();
        HappyLog.logDebugTag("initDifferent", "data.getRole(): " + role);
        if (role == 3) {
            titleViewTop.setRightTitle("解散");
            quitGroupChat.setVisibility(View.GONE);
        } else {
            enterGroupChatGift.setVisibility(View.GONE);
            friendRlView.setVisibility(View.GONE);
            titleViewTop.setRightTitle("");
        }
    }

    /**
     * Records the path once the group type is known and builds the member adapter before any
     * member load starts, so callbacks that write into userAdapter find it set. The family path
     * loads members through the ViewModel; the group path asks the presenter for the role, the
     * gift, and the user list with argument 1.
     */
    private void bindChatFlag(int chatFlag) {
        this.chatFlag = chatFlag;
        userAdapter = new GroupUserAdapter(chatFlag);
        HappyLog.logDebugTag("doBindData", "chatFlag : " + this.chatFlag);
        if (chatFlag == 1) {
            loadFamilyDetail(groupId);
            enterGroupChatGift.setVisibility(View.GONE);
            friendRlView.setVisibility(View.GONE);

            // Family role 9 also loses the quit row.
            if (mineFamilyRole == 9) {
                quitGroupChat.setVisibility(View.GONE);
            }
        } else {
            presenter.loadUserRole(groupId);
            presenter.loadGiftData(targetId);
            presenter.loadUserList(targetId, groupId, 1);
        }


        // The adapter is attached last, after the loads for this path have been requested.
        userRecycle.setAdapter(userAdapter);

    }
}
