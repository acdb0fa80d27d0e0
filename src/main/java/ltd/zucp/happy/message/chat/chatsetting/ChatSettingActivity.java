/*
 * Shows the settings screen for a one-to-one chat: the other user's profile, pin-to-top and
 * do-not-disturb switches, and a block/unblock entry. initView reads the user id and an optional
 * cached user and relation from the intent, then asks ChatSettingPresenter for anything missing;
 * the presenter reports back through the ChatSettingView methods. Switch changes are not sent as
 * they happen: on save or back, each switch is compared with the last state loaded from the
 * server, and only the differences are written. Blocking goes through AddBlackDialog, whose
 * callback forwards to the presenter.
 */
package ltd.zucp.happy.message.chat.chatsetting;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.UserRelationModel;
import ltd.zucp.happy.data.response.UserDetailExtResponse;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import de.hdodenhof.circleimageview.CircleImageView;

//二人私聊设置
public class ChatSettingActivity extends BaseActivity implements ChatSettingView {
    @BindView(R.id.user_head_im)
    CircleImageView userHeadIm;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.user_intro_tv)
    TextView userIntroTv;
    @BindView(R.id.add_black_chat_tv)
    TextView addBlackChatTv;
    @BindView(R.id.top_chat_switch_check)
    Switch topChatSwitchCheck;
    @BindView(R.id.no_message_switch_check)
    Switch noMessageSwitchCheck;
    private ChatSettingPresenter presenter;
    private boolean noMessage;//是否免打扰
    private boolean isBlack;//是否拉黑
    /**
     * Last pin state reported by the presenter; compared with the switch on save and back to
     * detect a change.
     */
    private boolean topChat;
    private long userId;
    private User user;
    /**
     * Created lazily by getBlackDialog and reused for every block/unblock prompt.
     */
    private AddBlackDialog blackDialog;

    @Override
    public LifecycleListener getLifecycleListener() {
        return presenter;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.c_f7f7f7)
                .init();
    }

    /**
     * Builds the dialog once and wires its callback to the presenter's matching blacklist call;
     * later calls return the same instance.
     */
    public AddBlackDialog getBlackDialog() {
        if (blackDialog == null) {
            blackDialog = new AddBlackDialog();
            blackDialog.setCallback(new AddBlackDialog.BlackListCallback() {
                @Override
                public void removeFromBlacklist(long userId) {
                    if (presenter != null) {
                        presenter.removeFromBlacklist(userId);
                    }
                }

                @Override
                public void addToBlacklist(long userId) {
                    if (presenter != null) {
                        presenter.addToBlacklist(userId);
                    }
                }
            });
        }
        return blackDialog;
    }

    @Override
    public void showUser(User user) {
        this.user = user;
        if (user != null) {
            GlideImageEngine.getInstance().loadUrlImage(this, user.getAvatarUrl(), userHeadIm);
            userNameTv.setText(user.getNickName());
            userIntroTv.setText(user.getNoEmptyAutoGraph());
        } else {
            GlideImageEngine.getInstance().loadUrlImage(this, "", userHeadIm);
            userNameTv.setText("");
            userIntroTv.setText("");
        }
    }

    @Override
    public void showTopChat(boolean isTop) {
        // Storing the value here makes it the baseline for the change check in onBackPressed and
        // save.
        this.topChat = isTop;
        topChatSwitchCheck.setChecked(isTop);
    }

    @Override
    public void showNoMessage(boolean isNoMessage) {
        this.noMessage = isNoMessage;
        noMessageSwitchCheck.setChecked(isNoMessage);
    }

    @Override
    public void showBlackState(boolean isBlack) {
        // Re-enables the entry that initView disables while the block state is unknown.
        addBlackChatTv.setEnabled(true);
        this.isBlack = isBlack;
        addBlackChatTv.setText(isBlack ? "移除黑名单" : "拉黑");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_setting;
    }

    @Override
    protected void initView() {
        presenter = new ChatSettingPresenter(this);
        // 0 is the default when no id extra is passed, which the check below treats as invalid.
        userId = getIntent().getLongExtra("id", 0);
        user = getIntent().getParcelableExtra("data");
        UserRelationModel userRelationModel = getIntent().getParcelableExtra("dataSet");

        if (userId <= 0)
            finish();

        presenter.loadNoMessageState(userId);
        presenter.loadTopChatState(userId);

        // The cached user is shown only if it matches the requested id; otherwise it is loaded
        // from the server.
        if (user != null && user.getUserId() == userId) {
            showUser(user);
        } else {
            presenter.loadUser(userId);
        }
        if (userRelationModel != null) {
            isBlack = userRelationModel.isBlack();
            addBlackChatTv.setText(isBlack ? "移除黑名单" : "拉黑");
        } else {
            // Without relation data the block state is unknown, so the entry stays disabled until
            // showUserDetail sets it.
            addBlackChatTv.setEnabled(false);
            presenter.loadUserDetail(userId);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // XOR is true only when the loaded state and the switch differ: loaded false with the
        // switch on gives true and a write of true, while both false makes no call.
        if (noMessage ^ noMessageSwitchCheck.isChecked()) {
            presenter.setNoMessage(userId, noMessageSwitchCheck.isChecked());
        }
        if (topChat ^ topChatSwitchCheck.isChecked()) {
            presenter.setTopChat(userId, topChatSwitchCheck.isChecked());
        }
    }

    @OnClick({R.id.profile, R.id.first_menu_btn, R.id.second_menu_btn, R.id.add_black_chat_tv, R.id.room_report, R.id.save_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.profile:
                IntentNavigator.openUserDetail(this, userId);
                break;
            case R.id.add_black_chat_tv:
                // The dialog needs the nickname, so it is not shown until the user has been
                // loaded.
                if (presenter != null && user != null) {
                    AddBlackDialog blackDialog = getBlackDialog();
                    blackDialog.configure(user.getNickName(), userId, isBlack);
                    blackDialog.showDialog(getSupportFragmentManager());
                }
                break;
            //投诉
            case R.id.room_report:
                IntentNavigator.openRoomReport(this, 0, userId, true);
                break;
            case R.id.save_btn:
                // Same change check as onBackPressed, after which the screen closes.
                if (noMessage ^ noMessageSwitchCheck.isChecked()) {
                    presenter.setNoMessage(userId, noMessageSwitchCheck.isChecked());
                }
                if (topChat ^ topChatSwitchCheck.isChecked()) {
                    presenter.setTopChat(userId, topChatSwitchCheck.isChecked());
                }
                finish();
                break;
        }
    }

    @Override
    public void showLoadError() {

    }

    @Override
    public void showUserDetail(UserDetailExtResponse response) {
        addBlackChatTv.setEnabled(true);
        isBlack = response.getDetail().isBlack();
        addBlackChatTv.setText(isBlack ? "移除黑名单" : "拉黑");
    }
}
