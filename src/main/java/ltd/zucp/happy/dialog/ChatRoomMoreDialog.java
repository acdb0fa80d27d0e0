/*
 * Shows a bottom sheet of room actions (report, share, leave, close room) together with a banner
 * and a recommended-room list. newInstance packs the room and the main-mic flag into arguments,
 * and onViewCreated must read them before anything else because every handler uses room. Leaving
 * branches three ways: on an active game, on the main mic, or neither. Closing goes through a
 * confirmation prompt to closeRoom, which asks the server first and leaves the room only after
 * success. Each network callback returns early if the activity is gone or finishing, or
 * isShowRequested() is false, before it touches any views.
 */
package ltd.zucp.happy.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.adapter.RoomSystemSettingAdapter;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.data.RichChatRoom;
import ltd.zucp.happy.data.request.BannerRequest;
import ltd.zucp.happy.data.request.RoomCloseRequest;
import ltd.zucp.happy.data.request.RoomRecListRequest;
import ltd.zucp.happy.data.response.BannerResponse;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.data.response.RoomListModel;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.room.RoomListDataModel;
import ltd.zucp.happy.service.ChatRoomManager;
import ltd.zucp.happy.share.BaseShareFactory;
import ltd.zucp.happy.share.ShareNormalDialog;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.utils.WebUrlActionUtil;
import ltd.zucp.happy.view.banner.Banner;
import ltd.zucp.happy.view.ListDividerItemDecoration;

public class ChatRoomMoreDialog extends BindingDialogFragment {

    @BindView(R.id.ly_report)
    LinearLayout lyReport;
    @BindView(R.id.ly_share)
    LinearLayout lyShare;
    @BindView(R.id.ly_login_out)
    LinearLayout lyLoginOut;
    @BindView(R.id.ly_close_room)
    LinearLayout lyCloseRoom;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recy_rooms)
    RecyclerView recyRooms;

    /**
     * Restored from the "room" argument; its basic rid identifies the room in every request and
     * navigation call here.
     */
    private RichChatRoom room;
    /**
     * From the "isInMainMic" argument; it decides whether leaving needs a prompt and whether the
     * close row is shown.
     */
    private boolean inMainMic;

    @Override
    protected int getAnimationStyle() {
        return R.style.BottomDialog_Animation;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_chat_room_more;
    }

    @Override
    protected int getThemeResId() {
        return R.style.CustomDialogFullStyle;
    }

    /**
     * A fresh TipsDialog serves as the progress indicator for each attempt. Only a response whose
     * isSuccess() is true closes this sheet and leaves the room; otherwise the server's message
     * appears as a toast and the sheet stays open.
     */
    private void closeRoom() {
        TipsDialog tipsDialog = new TipsDialog();
        RoomCloseRequest request = new RoomCloseRequest();
        request.setId(room.getBasic().getRid());
        tipsDialog.setIconState(1);
        tipsDialog.setMessage("关闭中...");
        tipsDialog.showDialog(getChildFragmentManager());
        ApiClient.getApi().roomClose(request).enqueue(new HttpCallback<HttpResponse<RoomCloseRequest>>() {
            @Override
            public void onSuccess(HttpResponse<RoomCloseRequest> response) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if(!isShowRequested()) {
                    return;
                }
                tipsDialog.dismissNow();
                if (response.isSuccess()) {
                    dismiss();
                    ChatRoomManager.getInstance().leaveRoom(room.getBasic().getRid());
                } else {
                    ToastUtils.showShort(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                // The failure is logged even when the sheet has already gone, before the lifecycle
                // check.
                HappyLog.logInfoTag("roomClose", "roomClose failed:" + t.getMessage());
                if (getActivity() == null || getActivity().isFinishing() || !isShowRequested()) {
                    return;
                }
                tipsDialog.dismissNow();
            }
        });
    }
    /**
     * 加载房间推荐
     */
    private void loadRecommendedRooms() {
        // Asks for rooms recommended for this room's rid.
        RoomRecListRequest request = new RoomRecListRequest(20, room.getBasic().getRid());
        HttpCallback2<RoomListModel> callback = new HttpCallback2<RoomListModel>() {
            @Override
            public void onData(RoomListModel model) {
                if(getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if(!isShowRequested()) {
                    return;
                }
                // With no list, the recommendation area stays empty and no adapter is attached.
                if (model.getList() == null) {
                    return;
                }

                // The divider, layout manager and adapter are set up only once data arrives, with
                // 10 dp vertical spacing between items.
                ListDividerItemDecoration dividerItemDecoration = new ListDividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL,
                        ScreenUtils.dpToPx(10.0F), 0);
                recyRooms.addItemDecoration(dividerItemDecoration);
                recyRooms.setLayoutManager(new LinearLayoutManager(getContext()));
                BaseRecyclerAdapter<RoomListDataModel, ?> adapter = new RoomSystemSettingAdapter();
                recyRooms.setAdapter(adapter);
                // The sheet closes first, then the room at the clicked position of the captured
                // response list is entered.
                adapter.setOnItemClickListener((parent, view, position, id) -> {
                    dismiss();
                    ChatRoomManager.enterRoom(getActivity(), model.getList().get(position).getRid(), new String[0]);
                });
                adapter.setItemsAndNotify(model.getList());
            }

            @Override
            protected void onFinish() {

            }
        };

        ApiClient.getApi().getRoomAutoRecList(request).enqueue(callback);
    }

    private void loadBanner() {
        BannerRequest request = new BannerRequest();
        request.setBannerType(2);
        // The banner check also guards against a view already cleared by unbind.
        ApiClient.getApi().getBannerUrl(request).enqueue(new HttpCallback2<BannerResponse>() {

            @Override
            public void onData(BannerResponse response) {
                if(banner == null || getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if(!isShowRequested()) {
                    return;
                }
                banner.setOnBannerListener(new Banner.OnBannerListener() {
                    @Override
                    public void onBannerClick(int position) {
                        // The response list is captured by this listener, so a click position maps
                        // to that response's item and its command URL.
                        String url = response.getList().get(position).getCommandUrl();
                        WebUrlActionUtil.openUrl(url);
                    }
                });
                // Each banner image comes from the item's bannerImg through the shared Glide
                // engine; a null ImageView is skipped.
                Banner.ImageLoader<BannerResponse.ListBean> loader = (bean, imageView) -> {
                    if (imageView == null) {
                        return;
                    }
                    GlideImageEngine.getInstance().loadImage(imageView.getContext(),
                            bean.getBannerImg(),
                            imageView);
                };

                banner.setImages(response.getList(), loader, true, true);
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // newInstance always stores both keys, so room is set whenever the dialog was built
        // through it.
        if (getArguments() != null) {
            room = getArguments().getParcelable("room");
            inMainMic = getArguments().getBoolean("isInMainMic");
        }

        // Shown when the role is 3 or the user is on the main mic, which is the same condition
        // lyCloseRoom's handler checks before prompting.
        lyCloseRoom.setVisibility(room.getSelf_status().getRole() != 3
                && !inMainMic ? View.GONE : View.VISIBLE);

        // The sheet is dismissed before the report screen opens, which gets the rid, the current
        // user id and false.
        lyReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                IntentNavigator.openRoomReport(getActivity(),
                        room.getBasic().getRid(),
                        UserManager.getInstance().getUserId(),
                        false);
            }
        });
        lyShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This sheet is dismissed first, so the share dialog is attached to the activity's
                // fragment manager rather than this fragment's child manager.
                dismiss();
                BaseShareFactory factory = new BaseShareFactory();
                factory.createRoomShare()
                        .setBgImg(ChatRoomMoreDialog.this.room.getBasic().getCover())
                        .setRid(ChatRoomMoreDialog.this.room.getBasic().getRid())
                        .setTitle(ChatRoomMoreDialog.this.room.getBasic().getTitle())
                        .setIntro(ChatRoomMoreDialog.this.room.getBasic().getIntro())
                        .build();
                ShareNormalDialog shareDialog = new ShareNormalDialog();
                shareDialog.setShareContent(factory);
                shareDialog.showDialog(getActivity().getSupportFragmentManager());
            }
        });

        lyLoginOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // During an active game, the prompt warns that leaving now counts this round as
                // lost. The confirm button ("consider it") only closes the prompt, and the cancel
                // button ("exit") is the one that leaves.
                if (ChatRoomManager.getInstance().isGamePlaying(UserManager.getInstance().getUserId())) {
                    PromptDialog promptDialog = new PromptDialog();
                    promptDialog.setMessageText("若现在退出，您此轮游戏将记为失败");
                    promptDialog.setTitleText("");
                    promptDialog.setConfirmText("考虑一下");
                    promptDialog.setCancelText("退出");
                    promptDialog.setClickAdapter(new PromptDialog.PromptClickAdapter() {
                        @Override
                        public boolean onConfirmRequested(PromptDialog dialog, View v) {
                            dialog.dismiss();
                            return super.onConfirmRequested(dialog, v);
                        }

                        @Override
                        public boolean onCancelRequested(PromptDialog dialog, View v) {
                            // Leaves the game before the room, so the game exit happens while the
                            // user is still in the room.
                            ChatRoomMoreDialog.this.dismiss();
                            ChatRoomManager.getInstance().leaveGame();
                            ChatRoomManager.getInstance().leaveRoom(room.getBasic().getRid());
                            return super.onCancelRequested(dialog, v);
                        }
                    });
                    promptDialog.showDialog(getChildFragmentManager());
                } else if (inMainMic) {
                    PromptDialog promptDialog = new PromptDialog();
                    promptDialog.setMessageText("主持麦处于3分钟空闲状态,房间将自动关闭～是否确定离开？");
                    promptDialog.setTitleText("");
                    promptDialog.setConfirmText("考虑一下");
                    promptDialog.setCancelText("确定");
                    promptDialog.setClickAdapter(new PromptDialog.PromptClickAdapter() {
                        @Override
                        public boolean onConfirmRequested(PromptDialog dialog, View v) {
                            dialog.dismiss();
                            return super.onConfirmRequested(dialog, v);
                        }

                        @Override
                        public boolean onCancelRequested(PromptDialog dialog, View v) {
                            ChatRoomMoreDialog.this.dismiss();
                            // exitGame() runs only when the user is game-ready. In contrast,
                            // leaveGame() runs above for a game in progress.
                            if(ChatRoomManager.getInstance().isGameReady(UserManager.getInstance().getUserId())) {
                                ChatRoomManager.getInstance().exitGame();
                            }
                            ChatRoomManager.getInstance().leaveRoom(room.getBasic().getRid());
                            return super.onCancelRequested(dialog, v);
                        }
                    });
                    promptDialog.showDialog(getChildFragmentManager());
                } else {
                    if(ChatRoomManager.getInstance().isGameReady(UserManager.getInstance().getUserId())) {
                        ChatRoomManager.getInstance().exitGame();
                    }
                    dismiss();
                    ChatRoomManager.getInstance().leaveRoom(room.getBasic().getRid());
                }
            }
        });

        lyCloseRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Users with role 3 or on the main mic must confirm, because closing disbands the
                // room for everyone. Its cancel button ("confirm") runs closeRoom, while the
                // confirm button just closes the prompt.
                if (inMainMic
                        || room.getSelf_status().getRole() == 3) {
                    PromptDialog promptDialog = new PromptDialog();
                    promptDialog.setMessageText("关闭房间后，房间将立即解散，所有用户离开房间，是否确定？");
                    promptDialog.setTitleText("关闭房间");
                    promptDialog.setConfirmText("考虑一下");
                    promptDialog.setCancelText("确定");
                    promptDialog.setClickAdapter(new PromptDialog.PromptClickAdapter() {
                        @Override
                        public boolean onConfirmRequested(PromptDialog dialog, View v) {
                            dialog.dismiss();
                            return super.onConfirmRequested(dialog, v);
                        }

                        @Override
                        public boolean onCancelRequested(PromptDialog dialog, View v) {
                            closeRoom();
                            return super.onCancelRequested(dialog, v);
                        }
                    });
                    promptDialog.showDialog(getChildFragmentManager());
                } else {
                    dismiss();
                    ChatRoomManager.getInstance().leaveRoom(room.getBasic().getRid());
                }
            }
        });

        // Both requests start only after the click handlers are wired, and they run independently
        // of each other.
        loadBanner();
        loadRecommendedRooms();
    }

    /**
     * Passing the values as fragment arguments lets the platform restore them when it recreates
     * the dialog; onViewCreated reads the same "room" and "isInMainMic" keys.
     */
    public static ChatRoomMoreDialog newInstance(RichChatRoom room, boolean inMainMic) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isInMainMic", inMainMic);
        bundle.putParcelable("room", room);
        ChatRoomMoreDialog roomMoreDialog = new ChatRoomMoreDialog();
        roomMoreDialog.setArguments(bundle);
        return roomMoreDialog;
    }
}
