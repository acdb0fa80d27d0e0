/*
 * Collects a gift count typed by the user. onViewCreated wires the confirm button: it checks the
 * text, stores a positive value in giftCount, dismisses, and then calls the listener set through
 * setOnConfirmListener. onResume focuses the input field and opens the soft keyboard from a posted
 * task.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.utils.ViewUtils;

/**
 * Asks for a positive gift count. The caller reads the accepted value through getGiftCount once the
 * confirm listener fires.
 */
public class InputGiftCountDialog extends BindingDialogFragment {

    /**
     * Stays 0 until a positive count is confirmed.
     */
    private int giftCount;
    /**
     * Called with null as its view argument, so it must not use that argument.
     */
    View.OnClickListener confirmListener;
    @BindView(R.id.et_gift_count)
    EditText tvGiftCount;
    @BindView(R.id.btn_commit)
    Button btn_commit;

    public InputGiftCountDialog() {
    }

    public static InputGiftCountDialog newInstance() {
        InputGiftCountDialog businessCardDialog = new InputGiftCountDialog();

        return businessCardDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_input_gift_count;
    }


    public int getGiftCount() {
        return giftCount;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus is requested right away, but the keyboard is shown from a posted task, after the
        // view is attached. The context check skips it if the dialog was detached in between. Any
        // failure is only logged.
        tvGiftCount.requestFocus();
        tvGiftCount.post(() -> {
            if (getContext() == null) {
                return;
            }
            try {
                ViewUtils.showSoftInput(tvGiftCount);
            } catch (Exception e) {
                Log.i("showKeyboard", "showKeyboard failed!");
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setCancelOnTouchOutside(true);

        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String giftCount = tvGiftCount.getText() + "";
                // Empty input shows one toast, and a count of zero or less shows another. Neither
                // case closes the dialog or changes giftCount.
                if (!TextUtils.isEmpty(giftCount)) {
                    int count = Integer.parseInt(giftCount);
                    if (count <= 0) {
                        ToastUtils.showShort("请输入有效的礼物数量!");
                        return;
                    }
                    // Stored before dismissing and calling the listener, so the listener can read
                    // it through getGiftCount. Without a listener the count is stored but the dialog
                    // stays open.
                    InputGiftCountDialog.this.giftCount = count;
                    if (confirmListener != null) {
                        dismiss();
                        confirmListener.onClick(null);
                    }
                } else {
                    ToastUtils.showShort("请输入礼物数量!");
                }
            }
        });
    }

    public void setOnConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
