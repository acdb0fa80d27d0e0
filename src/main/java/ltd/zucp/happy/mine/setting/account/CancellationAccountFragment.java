/*
 * Runs the account-cancellation form, which shows one of two panels. The rules panel has a
 * checkbox that must be ticked before the confirm button is enabled. The pending panel shows the
 * masked phone number and a remaining-time notice. initView loads the current user and the
 * isCancellation argument, then updateViews draws the panel that the flag selects. Confirming
 * opens a dialog that offers delayed or immediate cancellation; either choice disables the button,
 * switches to the pending panel and sends the request. When the request finishes, the fragment
 * drops back to the rules panel, and a successful request also shows a toast and logs the user
 * out.
 */
package ltd.zucp.happy.mine.setting.account;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseFragment;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.request.CancellationRequest;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.dialog.ConfirmDialog;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.TextFormatUtils;

public class CancellationAccountFragment extends BaseFragment {

    /**
     * Set from UserManager in initView; updateViews dereferences it, so it must be non-null before
     * any render.
     */
    private User user;
    @BindView(R.id.accountInfoTv)
    TextView accountInfoTv;
    @BindView(R.id.accountTimeTv)
    TextView accountTimeTv;
    @BindView(R.id.cancellationAccountLl)
    LinearLayout cancellationAccountLl;
    @BindView(R.id.cancellationAccountRuleView)
    NestedScrollView cancellationAccountRuleView;
    /**
     * true shows the pending panel, false the rules panel; it is set from the arguments, set to
     * true by the dialog handlers and reset to false when a request finishes.
     */
    private boolean isCancellation;
    @BindView(R.id.rule_check_btn)
    AppCompatCheckBox ruleCheckBtn;
    @BindView(R.id.sureToCancellationBtn)
    Button sureToCancellationBtn;

    /**
     * Shows exactly one of the two panels. It reads user, so user must already be set by
     * initView.
     */
    private void updateViews() {
        if (isCancellation) {
            cancellationAccountLl.setVisibility(View.VISIBLE);
            cancellationAccountRuleView.setVisibility(View.GONE);
        } else {
            cancellationAccountLl.setVisibility(View.GONE);
            cancellationAccountRuleView.setVisibility(View.VISIBLE);
        }

        // The account line is filled in for both panels, so it comes before the early return
        // below.
        setAccountInfo(user.getPhone());

        if (!isCancellation) {
            this.accountTimeTv.setText("注意，注销账户所有信息将被清空且无法找回");
            return;
        }

        // The prefix is three characters, two plus a space, so the first span covers index 3 to 4,
        // the digit 6 alone; the builder is then 5 long, so the second span covers 5 to 7, the
        // digits 23, and the remaining text stays uncoloured.
        SpannableStringBuilder info = new SpannableStringBuilder();
        String prefix = "预计 ";
        info.append(prefix).append("6").append("天");
        info.setSpan(new ForegroundColorSpan(Color.parseColor("#FA3600"))
                , prefix.length(), prefix.length() + 1
                , Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // The length is taken before appending so that the span starts at the first appended
        // digit.
        int length = info.length();
        info.append("23").append("小时").append(" 后注销完成");
        info.setSpan(new ForegroundColorSpan(Color.parseColor("#FA3600"))
                , length, length + 2
                , Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        this.accountTimeTv.setText(info);
    }

    private void cancelAccount(int type) {
        ApiClient.getApi().cancelAccount(new CancellationRequest(type))
                .enqueue(new HttpCallback2<Empty>() {
                    @Override
                    protected void onFinish() {
                        // The callback can arrive after the fragment has lost its context or its
                        // views were unbound, which leaves the button null; the guard skips all UI
                        // work in that case.
                        if (getContext() == null || sureToCancellationBtn == null)
                            return;

                        // Re-enables the button that the dialog handlers disabled and returns to
                        // the rules panel.
                        sureToCancellationBtn.setEnabled(true);
                        isCancellation = false;

                        updateViews();
                    }

                    @Override
                    public void onData(Empty data) {
                        ToastUtils.showShort("注销成功");

                        // Logout runs only while an activity is attached; the toast is shown
                        // either way.
                        if(getActivity() !=null){

                            UserManager.getInstance().logout();
                        }
                    }
                });
    }

    /**
     * initView reads the "isCancellation" argument back. true opens the pending panel directly.
     */
    public static CancellationAccountFragment newInstance(boolean isCancellation) {
        Bundle args = new Bundle();
        args.putBoolean("isCancellation",isCancellation);

        CancellationAccountFragment fragment = new CancellationAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setAccountInfo(String text) {
        // The text parameter is used only for masking; the variable is then reused for the leading
        // words.
        String maskedPhone = TextFormatUtils.maskPhoneNumber(text);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        text = "将 ";
        spannableStringBuilder.append(text).append(maskedPhone).append(" 所绑定的账号注销");
        // The coloured span starts right after the 2-character lead and runs over the masked
        // number; an 11-character masked number, for example, is coloured from index 2 to 13.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FA3600"))
                , text.length(), text.length() + maskedPhone.length()
                , Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        this.accountInfoTv.setText(spannableStringBuilder);
    }

    @Override
    protected void initView() {
        // The form always sets the non-risk title, whichever panel it opens with.
        FragmentActivity activity=getActivity();
        if(activity instanceof CancellationAccountActivity){
            ((CancellationAccountActivity) activity).updateTitle(false);
        }

        user=UserManager.getInstance().getUser();
        // With no logged-in user and an attached activity, the screen closes and setup stops
        // before updateViews would dereference user.
        if(user ==null && getActivity()!=null){
            getActivity().finish();
            ToastUtils.showShort("账号信息错误");
            return;
        }

        // Without arguments, isCancellation stays false, which shows the rules panel.
        if(getArguments() !=null){
            isCancellation=getArguments().getBoolean("isCancellation");
        }

        // Ticking the rule checkbox enables the confirm button, and unticking it disables the
        // button again.
        ruleCheckBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                sureToCancellationBtn.setEnabled(checked);
            }
        });

        updateViews();
    }

    @OnClick
    public void onViewClicked(View view) {
        // One handler serves all three clickable views that the binding class routes here.
        switch (view.getId()) {
            case R.id.rule_tv:
                if(getActivity() !=null){
                    IntentNavigator.openWebUrl(getActivity(), "https://web.app.example/web/cancellation_agreenment.html");
                }
                break;
            case R.id.cancellation_back_btn:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                return;
            case R.id.sureToCancellationBtn:
                // A new dialog is built on each click and shown through the child fragment
                // manager, so it belongs to this fragment.
                ConfirmDialog confirmDialog = new ConfirmDialog();
                confirmDialog.setMessageText("立即注销为实时永久注销，操作不可恢复。建议您选择30天后注销，平台为您保留账号30天，期间您可撤销注销申请");
                confirmDialog.setTitleText("选择注销方式");
                confirmDialog.setConfirmText("30天后注销");
                confirmDialog.setCancelText("立即注销");
                // The cancel button cancels immediately (type 1), the confirm button after 30 days (type 0).
                confirmDialog.setClickListener(new ConfirmDialog.ConfirmClickAdapter() {
                    @Override
                    public boolean onCancelRequested(ConfirmDialog dialog, View clickedView) {
                        dialog.dismiss();
                        // The button is disabled before the request goes out, so it cannot be
                        // pressed again until onFinish re-enables it.
                        CancellationAccountFragment.this.sureToCancellationBtn.setEnabled(false);
                        CancellationAccountFragment.this.isCancellation = true;
                        CancellationAccountFragment.this.updateViews();
                        CancellationAccountFragment.this.cancelAccount(1);
                        return super.onCancelRequested(dialog, clickedView);
                    }

                    @Override
                    public boolean onConfirmRequested(ConfirmDialog dialog, View clickedView) {
                        dialog.dismiss();
                        // The same steps as the immediate path; only the type sent differs.
                        CancellationAccountFragment.this.sureToCancellationBtn.setEnabled(false);
                        CancellationAccountFragment.this.isCancellation = true;
                        CancellationAccountFragment.this.updateViews();
                        CancellationAccountFragment.this.cancelAccount(0);
                        return super.onConfirmRequested(dialog, clickedView);
                    }
                });
                confirmDialog.setCancelOnTouchOutside(true);
                confirmDialog.showDialog(getChildFragmentManager());
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cancellation_account;
    }
}
