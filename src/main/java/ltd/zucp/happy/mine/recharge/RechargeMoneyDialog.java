/*
 * Dialog for converting the user's getHi() balance into a whole amount. The balance is stored in
 * hundredths and shown divided by 100. A TextWatcher cleans up the typed text, caps the amount at
 * the balance, shows ten times the amount as the result, and enables the confirm button for
 * amounts of 1 or more. Confirming sends a RechargeHiMoneyRequest and locks the input until the
 * call finishes. On success it fires the optional callback and closes the dialog.
 */
package ltd.zucp.happy.mine.recharge;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;

import java.util.Locale;

import ltd.zucp.happy.R;
import ltd.zucp.happy.data.request.RechargeHiMoneyRequest;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;

public class RechargeMoneyDialog extends BindingDialogFragment {
    @BindView(R.id.hai_money_num_tv)
    TextView haveMoneyNumTv;
    @BindView(R.id.input_num)
    EditText inputNum;
    @BindView(R.id.get_num)
    TextView getNum;
    @BindView(R.id.btn_sure)
    Button btnSure;

    private SuccessCallback successCallback;
    /**
     * The whole amount typed by the user, updated on every edit; 0 whenever the text is empty or
     * does not parse.
     */
    private long amount;
    /**
     * Raw value from getHi(), in hundredths of the displayed number.
     */
    private double balance;
    /**
     * Written only when the amount is capped; its length becomes the new input length limit.
     */
    private String amountText;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_recharge_money;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs every time the dialog resumes, so earlier input is cleared and the balance is read
        // again. For example, a balance of 1234 shows as 12.34.
        inputNum.setText("");
        getNum.setText("");
        balance = UserManager.getInstance().getMoneyInfo().getHi();
        haveMoneyNumTv.setText(String.format(Locale.getDefault(), "当前嗨皮币:%.2f", balance / 100D));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelOnTouchOutside(true);

        inputNum.addTextChangedListener(new TextWatcher() {

            private boolean updating = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The edits below change s, which fires this watcher again; the flag stops that
                // nested call.
                if (updating)
                    return;
                updating = true;
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    amount = 0;
                } else {
                    String text = s.toString();
                    int index  =text.indexOf(".");
                    // A leading dot gets a zero in front, so ".5" becomes "0.5".
                    if(index == 0){
                        s.insert(0,"0");
                    }else if(text.equals("00")){
                        s.delete(1,2);
                    }else if(text.startsWith("0") && text.length() > 1 && (index == -1 || index > 1)){
                        s.delete(0,1);
                    }else if((text.length() - index -1) > 1){
                        if(index != -1){
                            s.delete(index + 2,index +3);
                        }

                    }

                    String str = s.toString().trim();
                    // Only whole numbers parse. Text with a decimal point, such as "1.2", ends up
                    // in the catch, which sets amount to 0.
                    try {
                        amount = Long.parseLong(str);
                    } catch (Exception e) {
                        amount = 0;
                        e.printStackTrace();
                    }

                    // Once the amount is back under the cap, the length limit returns to 13
                    // characters.
                    if(amount < balance / 100){
                        inputNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                    }

                    // Caps the amount at the balance. With a balance of 1234, typing 20 exceeds
                    // 12.34, so the amount becomes (long) 12.34 = 12, the text is replaced with
                    // "12", and input is limited to 2 characters.
                    if (amount > balance / 100) {
                        amount = (long) ((long) balance / 100.00);
                        s.clear();
                        s.append(String.format(Locale.getDefault(), "%d", amount));
                        amountText = String.valueOf(amount);
                        inputNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(amountText.length())});
                    }
                }
                // amount is a long, so this test means at least 1. An amount of 12 shows "120".
                if (amount >= 0.1) {
                    getNum.setText(String.valueOf(amount * 10));
                } else {
                    getNum.setText("");
                }

                btnSure.setEnabled(amount >= 0.1);
                updating = false;
            }
        });
    }

    @OnClick(R.id.btn_sure)
    public void onViewClicked() {
        // An amount of 0 sends no request.
        if (amount <= 0)
            return;
        inputNum.setEnabled(false);
        btnSure.setEnabled(false);
        long userId = UserManager.getInstance().getUserId();
        // The current user's id is passed as both ids in the request.
        ApiClient.getApi().rechargeHiMoney(new RechargeHiMoneyRequest(userId, userId, amount))
                .enqueue(new HttpCallback2<Empty>() {

                    @Override
                    protected void onFinish() {
                        // unbind sets inputNum to null, so this check skips UI updates once the
                        // dialog's views are gone.
                        if (inputNum != null) {
                            inputNum.setEnabled(true);
                            btnSure.setEnabled(true);
                        }
                    }

                    @Override
                    public void onData(Empty data) {
                        // Same null check as onFinish. On success it confirms with a toast, runs
                        // the callback if one is set, and dismisses the dialog.
                        if (inputNum != null) {
                            inputNum.setEnabled(true);
                            btnSure.setEnabled(true);
                            ToastUtils.showShort("兑换成功");
                            if (successCallback != null) {
                                successCallback.onSuccess();
                            }
                            dismiss();
                        }
                    }
                });
    }

    /**
     * Returns this, so the callback can be set in a chain when the dialog is built.
     */
    public RechargeMoneyDialog setOnSuccessCallback(SuccessCallback callback) {
        this.successCallback = callback;
        return this;
    }

    public interface SuccessCallback {
        void onSuccess();
    }
}
