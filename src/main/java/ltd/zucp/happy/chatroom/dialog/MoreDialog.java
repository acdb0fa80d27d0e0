/*
 * Builds the chat room's "more" menu as two five-column grids of DualStateValue items, using the
 * room and permission level passed in its arguments. onViewCreated decides which items appear from
 * permission, the user's role and room fields, then setupGrids hands both lists to adapters and
 * attaches the click handlers. Each handler switches on the item's type code: some send a
 * room-setting request, some open another dialog or screen, and one toggles a stored preference.
 * The click handlers look items up by grid position in settingItems and playActionItems, so those
 * lists must be filled before setupGrids runs. Network callbacks check that the activity and
 * dialog are still live before they touch the UI.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.data.Mic;
import ltd.zucp.happy.data.RichChatRoom;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.UserRelationModel;
import ltd.zucp.happy.data.pk.CreatePKRequest;
import ltd.zucp.happy.data.request.ClearRoomImMessageRequest;
import ltd.zucp.happy.data.request.RoomSetRequest;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.data.response.RoomSetResponse;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.dialog.PromptDialog;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.service.AgoraVoiceManager;
import ltd.zucp.happy.service.AnimationService;
import ltd.zucp.happy.service.ChatRoomManager;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.PreferenceStore;

public class MoreDialog extends BindingDialogFragment {

    @BindView(R.id.recy_play_action)
    RecyclerView recyPlayAction;
    @BindView(R.id.recy_setting)
    RecyclerView recySetting;
    private RichChatRoom room;
    private ArrayList<DualStateValue> settingItems;
    private ArrayList<DualStateValue> playActionItems;
    /**
     * Kept at 4 only when no arguments arrive; onViewCreated shows the settings block only for
     * values up to 2, and only 0 also gets the mic, lock, public-screen and mic-mode items.
     */
    private int permission = 4;

    private void setupGrids() {
        AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes settingItems directly, because adapter1 was given this same
                // list in the same order.
                DualStateValue value = settingItems.get(position);
                switch (value.getType()) {
                    case 0:
                        //全部禁麦
                        RoomSetRequest request = new RoomSetRequest();
                        request.setIncrId(room.getBasic().getRid());
                        // The item is active when ban_all_mic was 2, so a tap while active sends 1
                        // and reports all mics opened, and otherwise sends 2; each tap flips the
                        // server value.
                        request.setBanAllMic(value.isActive() ? 1 : 2);
                        sendRoomSet(request, value.isActive() ? "已全部开麦" : "已全部闭麦");
                        break;
                    case 1:
                        RoomUserTypeDialog.newInstance(room.getBasic().getRid()
                                , room.getBasic().getMale_screen())
                                .showDialog(getFragmentManager());
                        // dismissNow removes this dialog at once, not through a queued
                        // transaction, after the next dialog has been shown.
                        dismissNow();
                        break;
                    case 2:
                        // Active means the room's password field was below 2 (set in
                        // onViewCreated). An inactive item opens the lock screen; an active one
                        // asks for confirmation first.
                        if (!value.isActive()) {
                            IntentNavigator.openRoomLock(getActivity(), room.getBasic().getRid());
                            dismiss();
                        } else {
                            PromptDialog dialog = new PromptDialog();
                            dialog.setCancelText("取消");
                            dialog.setConfirmText("确定");
                            dialog.setTitleText("");
                            dialog.setMessageText("确定要解锁房间？");
                            dialog.setClickAdapter(new PromptDialog.PromptClickAdapter() {
                                @Override
                                public boolean onConfirmRequested(PromptDialog dialog, View view) {
                                    RoomSetRequest request = new RoomSetRequest();
                                    request.setPassword("1");
                                    request.setIncrId(room.getBasic().getRid());
                                    sendRoomSet(request, "房间已解锁");
                                    // Returning the adapter's default result leaves the prompt's
                                    // own confirm handling unchanged; the request above is already
                                    // queued.
                                    return super.onConfirmRequested(dialog, view);
                                }
                            });
                            dialog.showDialog(getChildFragmentManager());
                        }
                        break;
                    case 3:
                        // Passes the current permission level and the user's role with the room's
                        // basic fields, so the settings screen gets the same access level as this
                        // menu.
                        IntentNavigator.openRoomSettings(getActivity(),
                                room.getBasic().getRid(),
                                room.getBasic().getCover(),
                                room.getBasic().getTitle(),
                                room.getBasic().getWelcome(),
                                room.getBasic().getTag(),
                                permission,
                                room.getSelf_status().getRole()
                        );
                        dismiss();
                        break;
                    case 4:
                        // The third argument is true only for type 1 rooms whose cate is not 1.
                        GiftRecordDialog.newInstance(
                                room.getBasic().getRid(),
                                room.getBasic().getOpenedUnixTime(),
                                room.getBasic().getType() == 1 && room.getBasic().getCate() != 1)
                                .showDialog(getFragmentManager());
                        dismiss();
                        break;
                    case 5:
                        RoomSetRequest request2 = new RoomSetRequest();
                        request2.setIncrId(room.getBasic().getRid());
                        // Same flip pattern as case 0: the item is active when mic_type was 2, so
                        // an active tap sends 1 and anything else sends 2.
                        request2.setMicType(value.isActive() ? 1 : 2);
                        sendRoomSet(request2, value.isActive() ? "已切换为自由上麦" : "已切换为麦序模式");
                        break;
                    case 6:
                        PromptDialog dialog = new PromptDialog();
                        dialog.setCancelText("取消");
                        dialog.setConfirmText("确定");
                        dialog.setTitleText("提示");
                        dialog.setMessageText("是否确定清空当前公屏所有内容？");
                        dialog.setClickAdapter(new PromptDialog.PromptClickAdapter() {
                            @Override
                            public boolean onConfirmRequested(PromptDialog dialog, View view) {
                                clearRoomMessages(room.getBasic().getRid());
                                return super.onConfirmRequested(dialog, view);
                            }
                        });
                        dialog.showDialog(getChildFragmentManager());
                        break;
                    case 7:
                        // The clear is allowed only when at least one mic seat has a user id above
                        // zero; for example ids [0, 0, 5] stop at the third seat. A null or
                        // all-empty list shows a toast and keeps this dialog open.
                        List<Mic> mics = ChatRoomManager.getInstance().getMicList();
                        boolean isFull = false;
                        if (mics != null) {
                            for (Mic mic : mics) {
                                if (mic.getUser_id() > 0L) {
                                    isFull = true;
                                    break;
                                }
                            }
                        }
                        if (!isFull) {
                            ToastUtils.showLong("麦上无人，暂时无法清除");
                            break;
                        }
                        dismissNow();
                        ClearGiftCountDialog.newInstance().showDialog(getFragmentManager());
                        break;
                    case 8:
                        IntentNavigator.openTurnover(getActivity(), room.getBasic().getRid());
                        dismiss();
                        break;
                    case 9:
                        // Stores the opposite of the current state: when effects are on (active,
                        // default true) it writes false and releases the SVGA animation in
                        // progress; otherwise it writes true.
                        PreferenceStore.getInstance().putBoolean("room_svga_open_or_close", !value.isActive());
                        if (value.isActive()) {
                            AnimationService.getInstance().releaseSvga();
                            ToastUtils.showShort("礼物特效已关闭");
                        } else {
                            ToastUtils.showShort("礼物特效已开启");
                        }
                        dismiss();
                        break;
                    case 10:
                        IntentNavigator.openOwnDecoration(getActivity(), false);
                        dismiss();
                        break;
                    case 11:
                        IntentNavigator.openGroupSetting(getActivity(), room.getBasic().getRid());
                        dismiss();
                        break;
                    default:
                        break;
                }
            }
        };
        // No item animator and a fixed size, since the item list is set once and not changed while
        // the dialog is open.
        recySetting.setItemAnimator(null);
        recySetting.setHasFixedSize(true);
        recySetting.setLayoutManager(new GridLayoutManager(getContext(), 5));
        // Mode 1 selects the settings cell layout in MoreDialogAdapter.
        BaseRecyclerAdapter<DualStateValue, MoreDialogAdapter.ViewHolder> adapter1 = new MoreDialogAdapter(1);
        recySetting.setAdapter(adapter1);
        adapter1.setOnItemClickListener(onItemClickListener);
        adapter1.setItemsAndNotify(settingItems);

        recyPlayAction.setItemAnimator(null);
        recyPlayAction.setHasFixedSize(true);
        recyPlayAction.setLayoutManager(new GridLayoutManager(getContext(), 5));
        // Mode 2 selects the play-action cell layout; the items are set before the listener here,
        // which does not matter because no click can come in between.
        BaseRecyclerAdapter<DualStateValue, MoreDialogAdapter.ViewHolder> adapter2 = new MoreDialogAdapter(2);
        recyPlayAction.setAdapter(adapter2);
        adapter2.setItemsAndNotify(playActionItems);
        adapter2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Indexes playActionItems, the list given to adapter2, just as the settings
                // handler uses settingItems.
                DualStateValue value = playActionItems.get(position);
                switch (value.getType()) {
                    case 20:
                        // Active means the room had no PK info when the menu was built. Starting a
                        // PK is refused in tone 3 or when PK info now exists; these early returns
                        // keep the menu open.
                        if (value.isActive()) {
                            // 开启pk
                            if (room.getBasic().getTone() == 3) {
                                ToastUtils.showShort("当前游戏模式中，暂时无法切换模式!");
                                return;
                            }
                            if (room.getPkInfo() != null) {
                                ToastUtils.showShort("房间已开启PK!");
                                return;
                            }
                            RoomPKOpenDialog.newInstance(room.getBasic().getRid())
                                            .showDialog(getFragmentManager());
                        } else {
                            // 关闭pk
                            closeRoomPk(room.getBasic().getRid());
                        }
                        // Runs on both the open and close paths, right after the PK dialog is
                        // shown or the close request is queued.
                        dismissNow();
                        break;
                    case 21:
                        // Switching tone is blocked while a PK runs. Tone 3 switches to 1 and
                        // stops audio mixing; any other tone switches to 3 unless a game is
                        // running. The menu stays open until changeTone's callback dismisses it.
                        if (room.getPkInfo() != null) {
                            ToastUtils.showShort("当前PK模式中，暂时无法切换模式!");
                            return;
                        }
                        if (room.getBasic().getTone() == 3) {
                            // 游戏模式，切换为娱乐模式
                            changeTone(1);
                            AgoraVoiceManager.getInstance().stopMixing();
                        } else {
                            // 娱乐模式，切换为游戏模式
                            if (ChatRoomManager.getInstance().isGameRunning()) {
                                ToastUtils.showShort("当前游戏中，暂时无法切换模式");
                                return;
                            }
                            changeTone(3);
                        }
                        break;
                    case 22:
                        // Cases 22, 25 and 26 dismiss the menu and then finish the hosting
                        // activity after starting the new screen; cases 23 and 24 only dismiss.
                        IntentNavigator.openChatHall(getContext());
                        dismissNow();
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                        break;
                    case 23:
                        IntentNavigator.openConfessionWall(getContext());
                        dismissNow();
                        break;
                    case 24:
                        IntentNavigator.openAchievements(getActivity(), 0);
                        dismissNow();
                        break;
                    case 25:
                        IntentNavigator.openDecoration(getActivity());
                        dismissNow();
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                        break;
                    case 26:
                        // A family id above zero opens that family's detail page; zero or below
                        // opens the family search.
                        long fid = UserManager.getInstance().getRelation().getMineFamilyId();
                        if (fid > 0) {
                            IntentNavigator.openFamilyDetail(getActivity(), fid);
                        } else {
                            IntentNavigator.openFindFamily(getActivity());
                        }
                        dismissNow();
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                        break;
                    case 27:
                        // The friend ranking opens only when both the user and the relation model
                        // are present; neither this case nor case 28 dismisses the menu.
                        User user = UserManager.getInstance().getUser();
                        UserRelationModel model = UserManager.getInstance().getRelation();
                        if (user != null && model != null) {
                            IntentNavigator.openFriendRank(getActivity(), user, model);
                        }
                        break;
                    case 28:
                        IntentNavigator.openGoldCenter(getActivity());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void changeTone(int type) {
        // Compares against the room held by ChatRoomManager, not this dialog's copy, and returns
        // without a request when the tone already matches.
        if (ChatRoomManager.getInstance().getRoom().getBasic().getTone() == type){
            return;
        }
        RoomSetRequest request = new RoomSetRequest();
        request.setTone(type);
        request.setIncrId(room.getBasic().getRid());
        ApiClient.getApi().roomSet(request).enqueue(new HttpCallback<HttpResponse<RoomSetResponse>>() {
            @Override
            public void onSuccess(HttpResponse<RoomSetResponse> response) {
                // Skips all UI work when the activity is gone or finishing, or this dialog is no
                // longer meant to be shown, because the reply can arrive after the menu has
                // closed.
                if (getActivity() == null || getActivity().isFinishing() || !isShowRequested()) {
                    return;
                }
                if (response.isSuccess()) {
                    ToastUtils.showShort("切换成功!");
                    // Only a successful switch dismisses the menu; a server refusal shows its
                    // message and keeps the menu open.
                    dismissNow();
                } else {
                    ToastUtils.showShort(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network failure is only logged; the user sees no toast.
                HappyLog.logInfoTag("roomSet", "roomSet failed:" + e.getMessage());
            }
        });
    }

    private void closeRoomPk(long rid) {
        // The request carries the room id and 0 as the second id.
        ApiClient.getApi().closeRoomPK(new CreatePKRequest(rid, 0L))
                 .enqueue(new HttpCallback<HttpResponse<Empty>>() {
                     @Override
                     public void onSuccess(HttpResponse<Empty> response) {
                         if (response.isSuccess()) {
                             // The success toast and dismiss happen only while the dialog is still
                             // alive and showing; a server refusal toasts its message either way.
                             if (isAliveAndShowing()) {
                                 ToastUtils.showShort("关闭成功!");
                                 dismissNow();
                             }
                         } else {
                             ToastUtils.showShort(response.getMsg());
                         }
                     }

                     @Override
                     public void onError(Throwable e) {
                         ToastUtils.showShort("关闭失败!");
                     }
                 });
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.MoreDialogAnim;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // A tap outside the grids closes the menu.
        setCancelOnTouchOutside(true);
        if (getArguments() != null) {
            // The room must be present in the arguments; everything below reads it without a null
            // check.
            room = getArguments().getParcelable("roomInfo");
            permission = getArguments().getInt("permission");
        }

        settingItems = new ArrayList<>();
        playActionItems = new ArrayList<>();
        // The role is read once and used for the data-query item (2 or above), group management
        // (exactly 3) and the PK and game items (3).
        int role = room.getSelf_status().getRole();
        // Example: permission 1 gets room settings, count reset, and data query when the role is
        // at least 2, but not the mic, public-screen, clear, lock or mic-mode items, which need 0.
        if (permission <= 2) {
            if (permission == 0) {
                DualStateValue micAll = new DualStateValue(0);
                micAll.setIntValues(R.drawable.room_more_icon_librofon_full, R.drawable.room_more_icon_librofon_close);
                micAll.setActive(room.getBasic().getBan_all_mic() == 2);
                micAll.setStringValues("全部开麦", "全部闭麦");
                settingItems.add(micAll);

                DualStateValue room_public = new DualStateValue(1);
                room_public.setIntValue(R.drawable.room_more_icon_public);
                room_public.setStringValue("公屏设置");
                settingItems.add(room_public);

                DualStateValue clearScreen = new DualStateValue(6);
                clearScreen.setIntValue(R.drawable.ic_brush);
                clearScreen.setStringValue("清除公屏");
                settingItems.add(clearScreen);

                DualStateValue room_lock = new DualStateValue(2);
                room_lock.setIntValues(R.drawable.room_more_icon_unlocked, R.drawable.room_more_icon_lock);
                // The lock item counts as active when the password field is below 2; case 2 of the
                // click handler reads this flag.
                room_lock.setActive(room.getBasic().getPassword() < 2);
                room_lock.setStringValues("房间解锁", "房间上锁");
                settingItems.add(room_lock);
            }
            DualStateValue roomSetting = new DualStateValue(3);
            roomSetting.setIntValue(R.drawable.room_more_icon_general);
            roomSetting.setStringValue("房间设置");
            settingItems.add(roomSetting);

            // The mic-mode toggle needs permission 0 and a room whose cate is not 1.
            if (permission == 0 && room.getBasic().getCate() != 1) {
                DualStateValue changeMode = new DualStateValue(5);
                changeMode.setIntValues(R.drawable.room_more_icon_favorite, R.drawable.room_more_icon_free);
                changeMode.setActive(room.getBasic().getMic_type() == 2);
                changeMode.setStringValues("自由上麦", "排麦");
                settingItems.add(changeMode);
            }

            if (role >= 2) {
                DualStateValue workReport = new DualStateValue(8);
                workReport.setIntValue(R.drawable.room_more_icon_report);
                workReport.setStringValue("数据查询");
                settingItems.add(workReport);
            }

            DualStateValue countReset = new DualStateValue(7);
            countReset.setIntValue(R.drawable.room_more_icon_reset);
            countReset.setStringValue("清除计数");
            settingItems.add(countReset);
        }
        // The effects toggle, gift record and decoration items are added for every permission
        // level; the toggle reads the stored flag, which defaults to true.
        DualStateValue animTogger = new DualStateValue(9);
        animTogger.setIntValues(R.drawable.room_more_icon_animation_close, R.drawable.room_more_icon_animation);
        animTogger.setActive(PreferenceStore.getInstance().getBooleanOrDefault("room_svga_open_or_close", true));
        animTogger.setStringValues("关闭特效", "开启特效");
        settingItems.add(animTogger);
        DualStateValue giftHistory = new DualStateValue(4);
        giftHistory.setIntValue(R.drawable.room_more_icon_giftrecord);
        giftHistory.setStringValue("礼物记录");
        settingItems.add(giftHistory);

        DualStateValue myDecoration = new DualStateValue(10);
        myDecoration.setIntValue(R.drawable.ic_my_decoration);
        myDecoration.setStringValue("我的装扮");
        settingItems.add(myDecoration);

        // Group management appears only for role 3 in type 1 rooms.
        if (role == 3 && room.getBasic().getType() == 1) {
            DualStateValue groupManager = new DualStateValue(11);
            groupManager.setIntValue(R.drawable.room_more_icon_manager);
            groupManager.setStringValue("群聊管理");
            settingItems.add(groupManager);
        }
        // PK and game-mode items need permission 0 or role 3 in a room whose cate is not 1; the PK
        // item is added only for type 1 rooms.
        if ((permission == 0 || role == 3) && room.getBasic().getCate() != 1) {
            if (room.getBasic().getType() == 1) {
                DualStateValue pkGame = new DualStateValue(20);
                pkGame.setIntValues(R.drawable.original_more_icon_pkclose, R.drawable.original_more_icon_pkopen);
                pkGame.setActive(room.getPkInfo() == null);
                pkGame.setStringValues("开启PK", "关闭PK");
                playActionItems.add(pkGame);
            }

            DualStateValue gameMode = new DualStateValue(21);
            gameMode.setIntValues(R.drawable.original_more_icon_gamemode_open, R.drawable.original_more_icon_gamemode_close);
            // Active when the tone is 1; the click handler itself rereads the tone, so a stale
            // flag does not change which way it switches.
            gameMode.setActive(room.getBasic().getTone() == 1);
            gameMode.setStringValues("游戏模式", "娱乐模式");
            playActionItems.add(gameMode);
        }

        // The remaining play actions are added for every user, after any PK and game items.
        DualStateValue chatRoom = new DualStateValue(22);
        chatRoom.setIntValue(R.drawable.room_more_icon_ruffian);
        chatRoom.setStringValue("畅聊大厅");
        playActionItems.add(chatRoom);

        DualStateValue wall = new DualStateValue(23);
        wall.setIntValue(R.drawable.room_more_icon_wall);
        wall.setStringValue("表白墙");
        playActionItems.add(wall);

        DualStateValue achieve = new DualStateValue(24);
        achieve.setIntValue(R.drawable.room_more_icon_acievements);
        achieve.setStringValue("成就特效");
        playActionItems.add(achieve);

        DualStateValue decoration = new DualStateValue(25);
        decoration.setIntValue(R.drawable.room_more_icon_decoration);
        decoration.setStringValue("装扮商城");
        playActionItems.add(decoration);

        DualStateValue family = new DualStateValue(26);
        family.setIntValue(R.drawable.room_more_icon_family);
        family.setStringValue("我的公会");
        playActionItems.add(family);

        DualStateValue intimacy = new DualStateValue(27);
        intimacy.setIntValue(R.drawable.room_more_icon_phantom);
        intimacy.setStringValue("亲密关系");
        playActionItems.add(intimacy);

        DualStateValue codeCenter = new DualStateValue(28);
        codeCenter.setIntValue(R.drawable.ic_gold_center);
        codeCenter.setStringValue("金币中心");
        playActionItems.add(codeCenter);


        // Must run last, because it hands the now-filled lists to the adapters and the click
        // handlers index into them.
        setupGrids();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_more;
    }


    /**
     * The keys stored here are the ones onViewCreated reads; the room travels as a Parcelable.
     */
    public static MoreDialog newInstance(RichChatRoom room, int permission) {
        Bundle bundle = new Bundle();
        bundle.putInt("permission", permission);
        bundle.putParcelable("roomInfo", room);
        MoreDialog dialog = new MoreDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Sends a room setting change. On success it shows successMessage and dismisses; on a server error it
     * shows the server message and stays open.
     */
    private void sendRoomSet(RoomSetRequest request, String successMessage) {
        ApiClient.getApi().roomSet(request).enqueue(new HttpCallback<HttpResponse<RoomSetResponse>>() {
            @Override
            public void onSuccess(HttpResponse<RoomSetResponse> response) {
                // Same liveness guard as in changeTone: a late reply after the menu closed does
                // nothing.
                if (getActivity() == null || getActivity().isFinishing() || !isShowRequested()) {
                    return;
                }
                if (response.isSuccess()) {
                    ToastUtils.showShort(successMessage);
                    dismiss();
                } else {
                    ToastUtils.showShort(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // As in changeTone, a network failure is only logged and the menu stays open.
                HappyLog.logInfoTag("roomSet", "roomSet failed:" + e.getMessage());
            }
        });
    }

    /**
     * Clears the room's public-screen messages after the user confirms in case 6.
     */
    private void clearRoomMessages(long rid) {
        ClearRoomImMessageRequest request = new ClearRoomImMessageRequest(rid);
        ApiClient.getApi()
                .clearRoomImMessage(request)
                .enqueue(new HttpCallback<HttpResponse<Empty>>() {

                    @Override
                    public void onSuccess(HttpResponse<Empty> response) {
                        if (getActivity() == null || getActivity().isFinishing() || !isShowRequested()) {
                            return;
                        }
                        // Success closes the menu with no toast; a server refusal shows the
                        // prefixed message and keeps it open.
                        if (response.isSuccess()) {
                            dismiss();
                        } else {
                            ToastUtils.showLong("清空失败:" + response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure always shows a toast, with no check that the dialog is
                        // still showing.
                        ToastUtils.showLong("清空失败:" + e.getMessage());
                    }
                });
    }
}
