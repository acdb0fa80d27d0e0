/*
 * Shows a bottom dialog for choosing an expression to send into a chat room. When the view is
 * created, it reads the room id from its arguments and asks the server for the expression list; a
 * successful reply builds the paging adapter and indicator once. A tap then sends the expression
 * in one of two ways: ids 10002 and 10003 go through a server request, and any other id is wrapped
 * in a room message and sent to the chat-room conversation through the Rong IM client. Each path
 * dismisses the dialog only on success.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.data.RoomIm;
import ltd.zucp.happy.data.im.BaseMessage;
import ltd.zucp.happy.data.im.RoomImMessage;
import ltd.zucp.happy.data.request.ExpressionRequest;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.data.response.RoomExpressionResponse;
import ltd.zucp.happy.data.roommessages.ExpressionMessage;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback;
import ltd.zucp.happy.utils.GsonUtils;
import ltd.zucp.happy.view.AutoViewPagerIndicator;
import ltd.zucp.happy.service.ChatRoomManager;

public class ChatRoomExpressionDialog extends BindingDialogFragment {

    @BindView(R.id.expression_viewpager)
    ViewPager viewpager;
    @BindView(R.id.expression_viewpager_indicator)
    AutoViewPagerIndicator indicator;

    /**
     * The last list loaded from the server; the adapter is given this same list object.
     */
    private List<RoomExpressionResponse.ListBean> expressions;
    private long roomId;
    /**
     * Stays null until the first successful load; setupAdapter builds the pager only while it is
     * null.
     */
    private ChatRoomExpressionAdapter adapter;

    /**
     * The room id is stored in the arguments bundle under "id", so it is kept with the fragment;
     * onViewCreated reads it back.
     */
    public static ChatRoomExpressionDialog newInstance(long id) {

        Bundle args = new Bundle();
        args.putLong("id", id);
        ChatRoomExpressionDialog fragment = new ChatRoomExpressionDialog();
        fragment.setArguments(args);
        return fragment;
    }


    public void setupAdapter(List<RoomExpressionResponse.ListBean> exs) {
        // Once an adapter exists, later calls do nothing, so a second load cannot replace the list
        // or the listener.
        if (adapter == null) {
            adapter = new ChatRoomExpressionAdapter(getContext(), exs);
            viewpager.setAdapter(adapter);
            indicator.setImageResource(R.drawable.indicator_016f);
            // The indicator takes the page count computed from the list passed in here.
            indicator.setViewPager(viewpager, adapter.getCount());

            adapter.setExpressionClickListener((id, animation, icon, name) -> {
                // Expressions 10002 and 10003 are sent through the server, all others directly as chat room messages
                if (id != 10002 && id != 10003) {
                    // The outer message gets category 10003, and its body is the expression
                    // message serialized to JSON.
                    BaseMessage tag = new RoomImMessage();
                    tag.setCate(10003);
                    ExpressionMessage msg = new ExpressionMessage();
                    RoomIm.Expression rpmsg = new RoomIm.Expression();
                    rpmsg.setAnimation(animation);
                    rpmsg.setIcon(icon);
                    rpmsg.setIncrId(id);
                    // The current user's id is put into the payload as the sender.
                    rpmsg.setUserId(UserManager.getInstance().getUserId());
                    rpmsg.setName(name);
                    msg.setExpression(rpmsg);
                    tag.setBody(GsonUtils.INSTANCE.toJson(msg));
                    // The room id, as a string, names the chat-room conversation that receives the
                    // message.
                    RongIMClient.getInstance().sendMessage(Message
                                    .obtain(String.valueOf(roomId), Conversation.ConversationType.CHATROOM, tag),
                            "{happy:nothing}", "{happy:nothing}", new IRongCallback.ISendMessageCallback() {

                                @Override
                                public void onAttached(Message message) {

                                }

                                @Override
                                public void onSuccess(Message message) {
                                    // Dismisses at once, then passes the sent ExpressionMessage to
                                    // ChatRoomManager. The attach and error callbacks are empty,
                                    // so a failed send leaves the dialog open with no feedback.
                                    dismissNow();
                                    ChatRoomManager.getInstance().onExpressionSent(msg);
                                }

                                @Override
                                public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                                }
                            });
                } else {

                    ExpressionRequest expressionRequest = new ExpressionRequest();
                    expressionRequest.setExpressionId(id);
                    expressionRequest.setRoomId(roomId);
                    // On the server path, the request carries only the expression id and the room
                    // id.
                    ApiClient.getApi().roomSendExpressionMessage(expressionRequest).enqueue(new HttpCallback<HttpResponse<Empty>>() {

                        @Override
                        public void onSuccess(HttpResponse<Empty> httpResponse) {
                            // The reply may arrive after the host activity has gone or is
                            // finishing; in that case it is ignored.
                            if (getActivity() == null || getActivity().isFinishing()) return;
                            if (httpResponse.isSuccess()) {
                                dismissNow();
                            } else {
                                // A failed reply shows the server's message and keeps the dialog
                                // open.
                                ToastUtils.showShort(httpResponse.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network failure is only logged; the dialog stays open and the user
                            // sees nothing.
                            HappyLog.logInfoTag("roomSendExpressionMessage","roomSendExpressionMessage failed:" + e.getMessage());
                        }
                    });
                }

            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_chat_room_expression;
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.DialogBottomAnimation;
    }

    protected void loadExpressions() {
        // The request body is an Empty object; the list in the reply is passed to setupAdapter.
        ApiClient.getApi().getRoomExpression(new Empty()).enqueue(new HttpCallback<HttpResponse<RoomExpressionResponse>>() {

            @Override
            public void onSuccess(HttpResponse<RoomExpressionResponse> httpResponse) {
                if (getActivity() == null || getActivity().isFinishing()) return;
                // Besides the activity check, the reply is also dropped when isShowRequested
                // returns false.
                if (!isShowRequested()) return;
                if (httpResponse.isSuccess()) {
                    if (getActivity() == null || getActivity().isFinishing()) return;
                    expressions = httpResponse.getData().getList();
                    setupAdapter(expressions);
                } else {
                    ToastUtils.showShort(httpResponse.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                HappyLog.logInfoTag("getRoomExpression","getRoomExpression failed:" + e.getMessage());
            }
        });

    }

    /**
     * Bound only to root_rl; a click there dismisses the dialog and allows state loss.
     */
    @OnClick
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.root_rl:
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, roomId stays 0, and loading goes ahead anyway.
            roomId = getArguments().getLong("id");
        }

        // Loading runs each time the view is created; a reply builds the adapter only if none
        // exists yet.
        loadExpressions();
    }

}
