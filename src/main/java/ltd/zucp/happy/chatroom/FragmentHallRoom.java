/*
 * Shows the hall chat room: a top "headline" slot with a countdown, a scrolling message list, and
 * an input bar with an emoji panel. HallMessagePresenter pushes data in through the view callbacks
 * (showMessages, addMessage, showTopMessage, onMessageSent). Clicks and the send button call back
 * into the presenter. The presenter must exist before anything else in initView, because the
 * loading dialog already asks it to refresh. Scroll state and userScrolledUp decide whether new
 * messages auto-scroll the list or raise the "new messages" hint. The reply target set by
 * mentionUser survives only while the input still starts with that mention.
 */
package ltd.zucp.happy.chatroom;

import android.text.InputFilter;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelFrameLayout;

import com.blankj.utilcode.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.github.rockerhieu.emojicon.EmojiconGridFragment;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.util.ArrayList;

import ltd.zucp.happy.R;
import ltd.zucp.happy.adapter.HallMessageAdapter;
import ltd.zucp.happy.base.LifecycleFragment;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.chatroom.contract.HallMessageView;
import ltd.zucp.happy.chatroom.dialog.HallUserDetailDialog;
import ltd.zucp.happy.chatroom.presenter.HallMessagePresenter;
import ltd.zucp.happy.data.RoomMsg;
import ltd.zucp.happy.data.response.HallTopMessageResponse;
import ltd.zucp.happy.data.response.SendHallMessageResponse;
import ltd.zucp.happy.dialog.PromptDialog;
import ltd.zucp.happy.dialog.TipsDialog;
import ltd.zucp.happy.service.HallRoomService;
import ltd.zucp.happy.utils.DateUtils;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.ViewUtils;
import ltd.zucp.happy.view.CountDown;
import ltd.zucp.happy.view.WidthLimitFilter;

public class FragmentHallRoom extends LifecycleFragment implements
        HallMessageView, View.OnClickListener, EmojiconGridFragment.OnEmojiconClickedListener, io.github.rockerhieu.emojicon.EmojiconsFragment.OnEmojiconBackspaceClickedListener {
    @BindView(R.id.imgUserHead)
    CircleImageView imgUserHead;
    @BindView(R.id.tvUserDesc)
    TextView tvUserDesc;
    @BindView(R.id.tvTime)
    CountDown tvTime;
    @BindView(R.id.recyMessage)
    RecyclerView recyMessage;
    @BindView(R.id.rdAddWorldMessage)
    CheckBox rdAddWorldMessage;
    @BindView(R.id.editInput)
    EditText editInput;
    @BindView(R.id.img_emoji)
    ImageView img_emoji;
    @BindView(R.id.tvSendMessage)
    TextView tvSendMessage;
    @BindView(R.id.fy_emoji)
    KPSwitchPanelFrameLayout fyEmoji;
    @BindView(R.id.tv_has_new_message)
    TextView tvHasNewMessage;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.top_user_bg)
    ImageView topUserBg;
    private HallMessagePresenter presenter;
    private HallMessageAdapter messageAdapter;
    /**
     * Set by clearMessages. Once it is true, each onResume reloads the top message. The code here
     * only ever sets it to true.
     */
    private boolean pendingRefresh;
    /**
     * Reply target set by mentionUser. It is kept only while the input still starts with "@"
     * + replyUserName.
     */
    private long replyUserId;
    private String replyUserName;
    private io.github.rockerhieu.emojicon.EmojiconsFragment emojiconFragment;
    // 用户是否向上滑动过
    private boolean userScrolledUp = false;

    public static FragmentHallRoom newInstance() {
        FragmentHallRoom fragment = new FragmentHallRoom();
        return fragment;
    }

    /**
     * Shows a loading dialog and at once starts the presenter's message refresh. showMessages
     * dismisses the dialog when data arrives.
     */
    private void showLoadingDialog() {
        TipsDialog dialog = new TipsDialog();
        dialog.setMessage("加载中...");
        dialog.setIconState(1);
        dialog.showDialog(getChildFragmentManager());
        presenter.refreshMessages();
    }

    private void dismissLoadingDialog() {
        // Finds the dialog by the tag built from TipsDialog's class name. If no such dialog is
        // attached, this does nothing.
        Fragment fragment = getChildFragmentManager()
                .findFragmentByTag(TipsDialog.class.toString());
        if (fragment != null) {
            ((TipsDialog) fragment).dismissNow();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hall_room;
    }

    @Override
    protected void initView() {
        // Must run before showLoadingDialog, which calls presenter.refreshMessages, and before
        // getLifecycleListener is used.
        presenter = new HallMessagePresenter(this);
        showLoadingDialog();
        initViews();

        KeyboardUtil.attach(getActivity(), fyEmoji);
        // When switching to the panel, this creates the emoji grid fragment and adds it into
        // fy_emoji the first time only. Input focus is cleared while the panel is up and requested
        // again when switching back to the keyboard.
        KPSwitchConflictUtil.attach(fyEmoji, img_emoji, editInput, (v, hasFocus) -> {
            if (hasFocus) {
                if (emojiconFragment == null) {
                    emojiconFragment = io.github.rockerhieu.emojicon.EmojiconsFragment.newInstance(true);
                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                    transaction.add(R.id.fy_emoji, emojiconFragment);
                    transaction.commit();
                }
                editInput.clearFocus();
            } else {
                editInput.requestFocus();
            }
        });
    }

    private void initViews() {
        rdAddWorldMessage.setOnCheckedChangeListener((buttonView, isChecked) ->
                editInput.setSelected(isChecked));
        editInput.setFilters(new InputFilter[]{new WidthLimitFilter(200)});
        recyMessage.setLayoutManager(new LinearLayoutManager(getActivity()));
        messageAdapter = new HallMessageAdapter();
        recyMessage.setAdapter(messageAdapter);
        recyMessage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) { // 滚动停止
                    // Idle scroll events can still arrive after the fragment or its bound views
                    // are gone. Both checks return early in that case.
                    if (getContext() == null) {
                        return; // fragment has been detached
                    }

                    if (tvHasNewMessage == null) {
                        return;
                    }

                    // user has scrolled the list
                    userScrolledUp = true;

                    if (tvHasNewMessage.getVisibility() == View.VISIBLE) {
                        // has new message notice showing
                        // if user scrolled to the last item, hide notice
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyMessage.getLayoutManager();
                        int itemCount = linearLayoutManager.getItemCount();
                        int lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                        // Example: with 20 items, the hint hides only when item 19 is fully
                        // visible. The user is then treated as back at the bottom.
                        if (lastVisibleItemPosition == itemCount - 1) {
                            tvHasNewMessage.setVisibility(View.GONE);
                            userScrolledUp = false;
                        }
                    }
                }
            }
        });

        // When the headline countdown ends, the top slot goes back to its empty state.
        tvTime.setOnTimeCompleteListener(this::resetTopMessage);
        tvUserDesc.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        // Null until initView has created the presenter.
        return presenter;
    }

    @Override
    public void showMessages(ArrayList<RoomMsg> messages) {
        // The loading dialog is dismissed even when messages is null, so a failed or empty load
        // does not leave it on screen.
        dismissLoadingDialog();
        if (messageAdapter != null && messages != null) {
            messageAdapter.addMessages(messages);
            updateNewMessageHint();
        }
    }

    /**
     * Decides whether to follow new messages or show the hint. Example: 20 items with item 15 the
     * last visible gives 15 >= 16, which is false, so the list is not near the bottom; if the user
     * had scrolled, the hint appears. With item 17 visible, the list scrolls to item 19 and the
     * hint is hidden.
     */
    private void updateNewMessageHint() {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyMessage.getLayoutManager();
        int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();

        int itemCount = messageAdapter.getItemCount();

        // 接近底部
        boolean adjacentBottom = lastVisibleItemPosition < 0 || itemCount < 4
                || lastVisibleItemPosition >= itemCount - 4;

        if (adjacentBottom || !userScrolledUp) {
            recyMessage.scrollToPosition(messageAdapter.getItemCount() - 1);
            if (tvHasNewMessage.getVisibility() == View.VISIBLE) {
                // has new message notice showing
                // but user state is adjacentBottom
                // hide notice
                tvHasNewMessage.setVisibility(View.GONE);
            }
        } else {
            // show notice
            // user has scroll up before
            // but not adjacentBottom
            if (tvHasNewMessage.getVisibility() == View.GONE) {
                tvHasNewMessage.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void addMessage(RoomMsg message) {
        if (messageAdapter == null) {
            return;
        }
        messageAdapter.addMessage(message);
        updateNewMessageHint();
    }

    @Override
    public void clearMessages() {
        // The flag makes later resumes reload the top message as well as this immediate reload of
        // history and top message.
        pendingRefresh = true;
        presenter.loadHistory();
        presenter.loadTopMessage();
    }

    @OnClick({R.id.img_user_head, R.id.btn_send, R.id.tv_has_new_message})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_user_head: // 点击头条用户头像
                // Only a running headline has its user id stored in tvTime's tag. resetTopMessage
                // clears that tag, so clicks on an empty slot are ignored.
                if (tvTime.getVisibility() != View.VISIBLE || tvTime.getTag() == null) {
                    // 有头条消息才做处理
                    break;
                }
                long userId = (Long) tvTime.getTag();
                HallUserDetailDialog.newInstance(userId, 1, 0).showDialog(getChildFragmentManager());
                break;
            case R.id.btn_send:
                if (this.editInput.getText() == null || this.editInput.getText().length() <= 0) {
                    ToastUtils.showShort("请输入消息内容!");
                    return;
                }

                String sendMsg = this.editInput.getText().toString();
                // The reply target is kept only if the text still begins with "@" plus the
                // mentioned name. Example: after mentionUser sets "@x ", editing the text to "hi"
                // clears the target to "" and 0. With replyUserName null, the prefix checked is
                // "@null".
                if (!sendMsg.startsWith("@" + this.replyUserName)) {
                    replyUserName = "";
                    replyUserId = 0;
                }
                // The second argument is 1 when the world-message box is checked, otherwise 0.
                // onMessageSent receives this same type back.
                this.presenter.sendTextMessage(sendMsg,
                        rdAddWorldMessage.isChecked() ? 1 : 0,
                        this.replyUserId, this.replyUserName);
                KPSwitchConflictUtil.hidePanelAndKeyboard(fyEmoji);
                break;

            case R.id.tv_has_new_message: // 有新消息
                // Jumping to the last item and hiding the hint leaves the list in the same state
                // as scrolling there by hand. userScrolledUp is not reset here.
                recyMessage.scrollToPosition(messageAdapter.getItemCount() - 1);
                ViewUtils.setViewVisible(tvHasNewMessage, false);
                KPSwitchConflictUtil.hidePanelAndKeyboard(fyEmoji);
                break;

            default:
                break;
        }
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        io.github.rockerhieu.emojicon.EmojiconsFragment.backspace(editInput);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only after clearMessages has run does a resume refetch the headline.
        if (pendingRefresh) {
            presenter.loadTopMessage();
        }
    }

    @Override
    public void scrollToBottom() {
        if (messageAdapter != null) {
            recyMessage.scrollToPosition(messageAdapter.getItemCount() - 1);
        }
    }

    @Override
    public void removeMessage(String messageId) {
        messageAdapter.removeMessage(messageId);
    }

    @Override
    public void mentionUser(String userName, long userId) {
        // The trailing space puts the cursor after the mention. The text must keep starting with
        // "@" + userName for the reply target to be sent.
        String message = "@" + userName + " ";
        replyUserId = userId;
        replyUserName = userName;
        editInput.setText(message);
        editInput.setSelection(message.length());

        // The keyboard opens after a 100 ms delay. The callback first checks that the fragment is
        // still attached, and a failure to show the keyboard is only logged.
        editInput.postDelayed(() -> {
            if (getContext() == null) {
                return;
            }
            try {
                KPSwitchConflictUtil.showKeyboard(fyEmoji, editInput);
            } catch (Exception e) {
                Log.i("showKeyboard", "showKeyboard failed!");
            }
        }, 100);
    }

    @Override
    public void showUserProfile(long userId) {
        HallUserDetailDialog.newInstance(userId, 1, 0).showDialog(getChildFragmentManager());
    }

    @Override
    public void onEmojiconClicked(Emojicon emoji) {
        io.github.rockerhieu.emojicon.EmojiconsFragment.input(editInput, emoji);
    }

    /**
     * Called from outside this class with raw touch events. A touch inside the message list closes
     * the emoji panel and the keyboard.
     */
    public void handleTouchEvent(MotionEvent event) {
        // 如果消息列表有触摸，隐藏表情输入框
        if (ViewUtils.isTouchInView(recyMessage, event)) {
            KPSwitchConflictUtil.hidePanelAndKeyboard(fyEmoji);
        }
    }

    @Override
    public void showTopMessage(HallTopMessageResponse headInfo) {
        // No response, no headline, or a detached fragment all clear the slot, but only if a
        // countdown is currently shown.
        if (headInfo == null || headInfo.getHeadInfo() == null || getContext() == null) {
            if (tvTime.getVisibility() == View.VISIBLE) {
                resetTopMessage();
            }
            return;
        }

        topUserBg.setImageResource(R.drawable.top_user_bg_0426);
        GlideImageEngine.getInstance().loadImage(getContext(), headInfo.getHeadInfo().getAvatar_url(), imgUserHead);
        tvUserDesc.setText(headInfo.getHeadInfo().getContent());
        ViewUtils.setViewVisible(tvTime, true);
        ViewUtils.setViewVisible(tvEmpty, false);
        // The countdown runs for the response's duration. When it completes, the listener set in
        // initViews calls resetTopMessage.
        tvTime.setTime(headInfo.getDuration());
        // Stores the headline user's id, which the head-image click reads back.
        tvTime.setTag(headInfo.getHeadInfo().getUser_id());
        tvTime.start();
    }

    /**
     * Puts the top slot back in its empty state. Clearing the tag first turns off the head-image
     * click.
     */
    private void resetTopMessage() {
        tvTime.setTag(null);
        ViewUtils.setViewInvisible(tvTime, false);

        topUserBg.setImageResource(R.drawable.top_user_bg_092f);
        imgUserHead.setImageDrawable(null);
        tvUserDesc.setText("抢占头条位置，享受曝光UP！");
        ViewUtils.setViewVisible(tvEmpty, true);
    }

    @Override
    public void onMessageSent(SendHallMessageResponse response, int type) {
        // A queue prompt appears only for world messages (type 1) with a wait of at least one
        // second. wait_second is multiplied by 1000 before formatting.
        if (type == 1 && response.getWait_second() >= 1) {
            PromptDialog promptDialog = new PromptDialog();
            String msg = "消息已发出,您的头条广播目前队列第" + response.getWait_num() + ", 预计" +
                    DateUtils.formatDuration(response.getWait_second() * 1000) + " 展示";
            promptDialog.setMessageText(msg);
            promptDialog.setCancelText("");
            promptDialog.setConfirmText("我知道了");
            promptDialog.showDialog(getChildFragmentManager());
        }

        // Every sent message clears the world flag, the input and the reply target. The reply name
        // becomes null, which the next send compares as "@null".
        rdAddWorldMessage.setChecked(false);
        editInput.setText(null);
        replyUserId = 0;
        replyUserName = null;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

}
