/*
 * Displays a fixed notice about real-name identity verification, with a single button that closes
 * the dialog. onViewCreated lets an outside touch close the dialog and fills in the notice text.
 * Clicks reach onClick through the listener the binding class attaches to commitBtn.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ltd.zucp.happy.R;
import ltd.zucp.happy.dialog.SimpleDialogFragment;

public class UserCertificationDialog extends SimpleDialogFragment {

    @BindView(R.id.commitBtn)
    TextView commitBtn;
    @BindView(R.id.descView)
    TextView descView;

    /**
     * The arguments bundle stays empty because the dialog takes no parameters.
     */
    public static UserCertificationDialog newInstance() {
        Bundle args = new Bundle();
        UserCertificationDialog fragment = new UserCertificationDialog();
        fragment.setArguments(args);
        return fragment;
    }


    @OnClick
    public void onClick(View v) {
        // Only commitBtn is routed here; any other id falls through and does nothing.
        switch (v.getId()) {
            case R.id.commitBtn:
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_certification;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelOnTouchOutside(true);
        Bundle bundle = getArguments();
        showNotice();
    }


    @SuppressLint("SetTextI18n")
    private void showNotice() {
        // The text is a Chinese notice of four numbered points on identity verification before
        // live streaming and withdrawals. The SetTextI18n suppression covers this hard-coded
        // literal.
        descView.setText("温馨提示：\n" +
                "1. 根据相关法律规定，在使用直播、提现服务之前，您需要填写身份信息进行实名认证；\n" +
                "2. 请您填写准确、真实的身份信息。请您明确，实名信息将被作为身份识别、判定您的嗨皮账号使用权归属的依据；\n" +
                "3. 您所提交的身份信息将被严格保密，不会被用于其他用途；\n" +
                "4. 同一身份证最多仅可认证2个嗨皮ID。");
    }
}
