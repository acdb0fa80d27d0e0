/*
 * A confirmation dialog that puts a user's name into a prompt and tells a registered listener only
 * when the confirm button is tapped. The name can be set before or after the view exists: it is
 * stored, shown at once if the TextView is already bound, and otherwise applied in onViewCreated.
 * Cancel and confirm both close the dialog with dismissNow.
 */
package ltd.zucp.happy.mine.userdetail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ltd.zucp.happy.R;
import ltd.zucp.happy.dialog.BindingDialogFragment;

public class AddBlackTipsDialog extends BindingDialogFragment {

    private OnConfirmListener listener;

    @BindView(R.id.user_name_tips_tv)
    TextView userNameTipsTv;

    private String userName;

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.cancel_view, R.id.confirm_view})
    public void onViewClicked(View view) {
        // Cancel only dismisses, and confirm calls the listener (if one is set) before dismissing.
        // Any other id returns early and leaves the dialog open.
        switch (view.getId()) {
            case R.id.cancel_view:
                break;
            case R.id.confirm_view:
                if (listener != null) {
                    listener.onConfirmed();
                }
                break;
            default:
                return;
        }
        dismissNow();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_add_black_group;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The prompt is set here because setUserName may have run before the TextView was bound.
        // If no name was ever set, string concatenation shows the word "null".
        userNameTipsTv.setText("确定将“" + userName + "”加入 到黑名单吗？");
    }

    public AddBlackTipsDialog setUserName(String userName) {
        this.userName = userName;
        // The null check covers calls made before the layout is inflated. Returning this lets
        // callers chain the call after construction.
        if (userNameTipsTv != null) {
            userNameTipsTv.setText("确定将“" + userName + "”加入 到黑名单吗？");
        }
        return this;
    }

    public interface OnConfirmListener {
        /**
         * 确认按钮
         */
        void onConfirmed();
    }
}
