/*
 * Collects a code, compares it with the one stored under YOUNGSTER_KEY, and on a match tells
 * YoungstersModeActivity to turn the mode on or off. The style argument picks the direction: 1
 * confirms a freshly set code and leads to onOpenVerified, and 2 checks the code before
 * onCloseVerified. Both style and the stored code are read once in initView, so the comparison
 * uses the value present when the view was built.
 */
package ltd.zucp.happy.mine.setting.youngstersmode;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseFragment;
import ltd.zucp.happy.utils.PreferenceStore;
import ltd.zucp.happy.view.VerificationCodeView;

public class CheckPasswordFragment extends BaseFragment {
    @BindView(R.id.code_view)
    VerificationCodeView code_view;
    @BindView(R.id.tips_tv)
    TextView tips_tv;
    @BindView(R.id.input_phone_title_tv)
    TextView input_phone_title_tv;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_check_password;
    }

    private String password = "";
    /**
     * Holds 1 or 2 as passed to newInstance, and stays 1 when no arguments are set. Any other
     * value makes onPasswordVerified do nothing.
     */
    private int style = 1;

    private void onPasswordVerified() {
        FragmentActivity activity = getActivity();
        // Only acts when hosted by YoungstersModeActivity; in any other host a correct code has no
        // effect.
        if (activity instanceof YoungstersModeActivity) {
            if (style == 1) {
                ((YoungstersModeActivity) activity).onOpenVerified();
            } else if (style == 2) {
                ((YoungstersModeActivity) activity).onCloseVerified();
            }
        }
    }

    public static CheckPasswordFragment newInstance(int style) {
        Bundle args = new Bundle();
        args.putInt("STYLE", style);
        CheckPasswordFragment fragment = new CheckPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {

        if (getArguments() != null) {
            style = getArguments().getInt("STYLE", 1);
        }
        password = PreferenceStore.getInstance().getString("YOUNGSTER_KEY");
        code_view.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onCodeChanged(View view, String content) {

            }

            @Override
            public void onCodeComplete(View view, String content) {
                // An empty stored code accepts any complete entry. Otherwise only an exact match
                // passes: stored 1234 with entry 1243 shows the error toast and stays on this
                // screen.
                if (!TextUtils.isEmpty(password) && !password.equals(content)) {
                    ToastUtils.showShort("密码错误");
                } else {
                    onPasswordVerified();
                }

            }
        });
        String tips;
        // Style 1 shows the confirm title and the set-up tips. Every other style shows the entry
        // title and the turn-off tips.
        if (style == 1) {
            input_phone_title_tv.setText("确认密码");
            tips = "启动青少年模式，需先设置密码\n此密码也将用于关闭青少年模式时的验证";
        } else {
            input_phone_title_tv.setText("输入密码");
            tips = "关闭青少年模式，需先输入密码";
        }
        tips_tv.setText(tips);
    }

}
