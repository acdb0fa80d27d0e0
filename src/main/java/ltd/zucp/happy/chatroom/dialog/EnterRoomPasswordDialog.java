/*
 * Asks for a room password and passes any non-empty entry to the registered listener; cancel
 * closes the dialog.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.dialog.BindingDialogFragment;

/**
 * @Description 进入房间密码输入弹窗
 */
public class EnterRoomPasswordDialog extends BindingDialogFragment {

    /**
     * May stay null, in which case an entered password goes nowhere.
     */
    private OnPasswordEnteredListener listener;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_psd)
    EditText editTextPsd;

    public interface OnPasswordEnteredListener {
        void onPasswordEntered(String Password);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_enter_room_psd;
    }

    /**
     * Closing on outside taps is enabled at construction, before any view exists.
     */
    public EnterRoomPasswordDialog() {
        setCancelOnTouchOutside(true);
    }

    /**
     * 添加回调
     */
    public void setOnPasswordEnteredListener(OnPasswordEnteredListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvCancel.setOnClickListener(e -> dismissNow());

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input shows a toast and keeps the dialog open. Non-empty input goes to the
                // listener. The dialog stays open in both cases, so closing it after a password is
                // entered is up to the listener.
                String password = "";
                if (editTextPsd.getText() != null) {
                    password = editTextPsd.getText().toString();
                }

                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showShort("请输入密码！");
                    return;
                }
                if (listener != null) {
                    listener.onPasswordEntered(password);
                }
            }
        });
    }
}
