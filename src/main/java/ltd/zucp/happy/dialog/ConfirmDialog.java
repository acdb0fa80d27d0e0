/*
 * Confirmation dialog with a title, a message and confirm and cancel buttons over
 * BindingDialogFragment. The text setters store their value and bind it at once when the views
 * exist; onViewCreated looks the views up and binds whatever was stored earlier. A text that is
 * null or empty hides its view. Button clicks go to the ConfirmClickListener, and the dialog
 * dismisses itself unless the listener returns true.
 */
package ltd.zucp.happy.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import ltd.zucp.happy.R;

public class ConfirmDialog extends BindingDialogFragment implements View.OnClickListener {

    private CharSequence titleText;
    private CharSequence messageText;
    private CharSequence confirmText;
    private CharSequence cancelText;
    /**
     * Only settable through setClickListener, which takes a ConfirmClickAdapter.
     */
    private ConfirmClickListener clickListener;
    private TextView titleView;
    private TextView messageView;
    private TextView confirmView;
    private TextView cancelView;
    /**
     * Remembers a fullscreen request made before the dialog existed, so onViewCreated can apply
     * it.
     */
    private boolean fullscreenRequested = false;
    private ViewReadyListener viewReadyListener;

    public ConfirmDialog setClickListener(ConfirmClickAdapter adapter) {
        this.clickListener = adapter;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_confirm_00f9;
    }

    /**
     * Before onViewCreated confirmView is null, so bindText skips and the value is bound later
     * from the field.
     */
    public ConfirmDialog setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        bindText(confirmView, confirmText);
        return this;
    }

    public ConfirmDialog setMessageText(CharSequence messageText) {
        this.messageText = messageText;
        bindText(messageView, messageText);
        return this;
    }

    public ConfirmDialog setTitleText(CharSequence titleText) {
        this.titleText = titleText;
        bindText(titleView, titleText);
        return this;
    }

    @Override
    public void setFullscreen(boolean disableContainer) {
        // Without a dialog only the flag is recorded. onViewCreated reapplies a true request but
        // not a false one.
        if (getDialog() != null) {
            super.setFullscreen(disableContainer);
        }

        this.fullscreenRequested = disableContainer;
    }

    /**
     * A listener result of true keeps the dialog open; no listener or false dismisses it.
     */
    protected void onCancel(View v) {
        boolean canceled = false;
        if (clickListener != null) {
            canceled = clickListener.onCancelRequested(this, v);
        }

        if (!canceled) {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id simply dismiss.
        switch (v.getId()) {
            case R.id.btnConfirm:
                onConfirmClicked(v);
                break;
            case R.id.btnCancel:
                onCancel(v);
                break;
            default:
                dismiss();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Applied before the base onViewCreated, while the window from onCreateDialog already
        // exists.
        if (fullscreenRequested) {
            super.setFullscreen(true);
        }

        super.onViewCreated(view, savedInstanceState);

        titleView = view.findViewById(R.id.tvTitle);
        messageView = view.findViewById(R.id.tvMessage);
        confirmView = view.findViewById(R.id.btnConfirm);
        cancelView = view.findViewById(R.id.btnCancel);

        // 实现自定义的预绑定
        if (viewReadyListener != null) {
            viewReadyListener.onViewReady();
        }

        // Texts stored by setters called before the view existed are bound here, for example
        // setTitleText("Delete?") called before show.
        bindText(titleView, titleText);
        bindText(messageView, messageText);
        bindText(confirmView, confirmText);
        bindText(cancelView, cancelText);

        // Only the two buttons get this click listener.
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

    }

    public ConfirmDialog setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        bindText(cancelView, cancelText);
        return this;
    }

    /**
     * A null view means the layout is not created yet and the call is skipped. An empty text hides
     * the view with GONE, so setCancelText("") leaves only the confirm button.
     */
    protected void bindText(TextView textView, CharSequence text) {
        if (textView == null) {
            return;
        }

        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors onCancel: true from the listener keeps the dialog open for the caller to handle.
     */
    protected void onConfirmClicked(View v) {
        boolean confirmed = false;
        if (clickListener != null) {
            confirmed = clickListener.onConfirmRequested(this, v);
        }

        if (!confirmed) {
            dismiss();
        }
    }

    public interface ViewReadyListener {
        /**
         * 视图创建后回调
         */
        void onViewReady();
    }

    /**
     * Each method returns true to keep the dialog open, or false to let it dismiss.
     */
    public interface ConfirmClickListener {

        /**
         * 点击确认
         *
         * @return true if handled
         */
        boolean onConfirmRequested(ConfirmDialog dialog, View v);

        /**
         * 点击取消
         *
         * @return true if handled
         */
        boolean onCancelRequested(ConfirmDialog dialog, View v);
    }

    /**
     * Both defaults return false, so any button the subclass does not override dismisses the
     * dialog.
     */
    public abstract static class ConfirmClickAdapter implements ConfirmClickListener {
        @Override
        public boolean onConfirmRequested(ConfirmDialog dialog, View v) {
            return false;
        }

        @Override
        public boolean onCancelRequested(ConfirmDialog dialog, View v) {
            return false;
        }
    }
}
