/*
 * Confirmation dialog shown before a phone change. It shows a notice with the current number
 * masked and coloured, and either closes or opens the change screen for a result with request code
 * 1000. The number arrives through the "phoneNum" argument that newInstance sets.
 */
package ltd.zucp.happy.mine.setting.changephone;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ltd.zucp.happy.R;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.TextFormatUtils;

public class ChangePhoneDialog extends BindingDialogFragment {

    @BindView(R.id.phone_tips_tv)
    TextView phone_tips_tv;

    /**
     * Stays empty when the dialog is created without arguments.
     */
    private String phone = "";

    public static ChangePhoneDialog newInstance(String phone) {
        Bundle bundle = new Bundle();
        bundle.putString("phoneNum", phone);
        ChangePhoneDialog fragment = new ChangePhoneDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_change_phone;
    }

    @OnClick
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                dismissNow();
                break;
            case R.id.change_btn:
                // Launches the change screen from the host activity, so the result goes to that
                // activity rather than to this dialog. The dialog is dismissed right after the
                // launch.
                IntentNavigator.openChangePhoneForResult(getActivity(), 1000, phone);
                dismissNow();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            phone = getArguments().getString("phoneNum");
        }
        // The brackets are part of phoneTips, so the coloured span covers them as well as the
        // masked digits.
        String phoneTips = "(" + TextFormatUtils.maskPhoneNumber(phone) + ")";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("云朵旗下产品为统一账号，若你使用当前手机号 ");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FA3600"));
        // The span ends at 22 plus the length of phoneTips. With an 11-character masked number it
        // covers indices 22 to 35, so any edit to the prefix text must also change 22.
        spannableStringBuilder.append(phoneTips).append(" 注册过以下产品，更换手机绑定后，需要使用新手机号才能登录。");
        // the masked number starts right after the 22-character prefix
        spannableStringBuilder.setSpan(colorSpan, 22, 22 + phoneTips.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        phone_tips_tv.setText(spannableStringBuilder);
    }
}
