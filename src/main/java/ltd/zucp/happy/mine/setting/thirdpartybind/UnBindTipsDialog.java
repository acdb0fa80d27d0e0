/*
 * Confirmation dialog shown before unlinking a third-party account: it names the platform in its
 * message and reports the user's choice to an UnbindListener. The message is written both in
 * setModel and in onViewCreated, so it is correct whether the model arrives before the view exists
 * or while the dialog is showing. Each button notifies the listener first and then dismisses the
 * dialog at once.
 */
package ltd.zucp.happy.mine.setting.thirdpartybind;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import ltd.zucp.happy.R;
import ltd.zucp.happy.dialog.BindingDialogFragment;

public class UnBindTipsDialog extends BindingDialogFragment {
    @BindView(R.id.dialog_tips_content_tv)
    TextView tipsContent;
    private UnbindListener listener;
    /**
     * Kept across shows, so confirm passes back whichever row was set last; it may be null, and
     * the listener receives it as is.
     */
    private ThirdAccountItemModel model;

    public void setListener(UnbindListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_dialog_unbind;
    }

    @OnClick({R.id.dialog_cancel_tv, R.id.dialog_confirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_cancel_tv:
                if (listener != null) {
                    listener.onCancel();
                }
                dismissNow();
                break;

            case R.id.dialog_confirm_tv:
                if (listener != null) {
                    listener.onConfirm(model);
                }
                dismissNow();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelOnTouchOutside(true);
        if (model != null) {
            String s = "解除" + model.getBindType().getTitle() + "账号后将无法继续使用它登录\n该嗨皮星球账号";
            tipsContent.setText(s);
        }
    }


    public interface UnbindListener {
        void onConfirm(ThirdAccountItemModel model);

        void onCancel();
    }

    public UnBindTipsDialog setModel(ThirdAccountItemModel model) {
        this.model = model;
        // A null model leaves the current message unchanged, and confirm then reports null.
        if (model == null) {
            return this;
        }
        if (tipsContent != null) {
            String s = "解除" + model.getBindType().getTitle() + "账号后将无法继续使用它登录\n该嗨皮星球账号";
            tipsContent.setText(s);
        }
        return this;
    }
}
