/*
 * Base dialog fragment that wraps a subclass layout in a transparent, title-less, full-size Dialog
 * and tracks a show request (showRequested) and a live state (showing). showDialog adds the
 * fragment through a FragmentManager and dismissNow removes it, and both skip the transaction
 * while the host BaseActivity reports a saved state. Every show, dismiss and teardown cancels any
 * MSG_DISMISS queued on DismissHandler. Start, stop and view teardown are forwarded to an optional
 * presenter from getPresenter, and onDismiss ends by notifying the OnDismissListener.
 */
package ltd.zucp.happy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.lang.ref.WeakReference;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;

public abstract class SimpleDialogFragment extends DialogFragment {
    /**
     * When true, back key-down events are consumed and routed to onBackKeyPressed instead of the
     * Dialog's own cancel.
     */
    protected boolean cancelOnBack;
    /**
     * Set true just before show() and in onCreateView, and cleared on dismissNow, onDestroyView
     * and onDismiss; it stops repeated shows and dismisses.
     */
    protected boolean showing;
    protected Dialog dialog;
    /**
     * Chooses whether the layout is inflated in onCreateDialog (true) or returned from
     * onCreateView behind an empty placeholder (false).
     */
    private boolean inflateContent;
    private Unbinder unbinder;
    private DismissHandler dismissHandler;
    /**
     * When true, the root view swallows touches that no child consumes, without closing the
     * dialog.
     */
    private boolean cancelOnTouchOutside;
    private View contentView;
    /**
     * Set by showDialog even if the show was skipped, and cleared by dismissNow and onDismiss.
     */
    private boolean showRequested;
    private OnDismissListener dismissListener;
    /**
     * Captured in onCreateDialog and null before it.
     */
    protected Window window;

    /**
     * dialog tag
     *
     * @return tag for id lookups
     */
    private String dialogTag() {
        // Class.toString yields "class " plus the full name, so all instances of one subclass use
        // the same tag.
        return getClass().toString();
    }

    /**
     * get dismiss handler
     *
     * @return DismissHandler
     */
    public DismissHandler getDismissHandler() {
        // Created once and reused, so cancelDismissMessage always targets the same message queue.
        if (dismissHandler == null) {
            dismissHandler = new DismissHandler(this);
        }
        return dismissHandler;
    }

    /**
     * check this if in blocked state
     *
     * @return if the host activity is in block status
     */
    protected boolean isBlocked() {
        // A BaseActivity host with saved state blocks show and dismiss transactions; any other
        // context, including null before attach, is treated as not blocked.
        Context ctx = this.getContext();

        if (ctx instanceof BaseActivity) {
            return ((BaseActivity) ctx).isStateSaved();
        } else {
            return false;
        }
    }

    /**
     * check this if the dialog has been requested to show
     *
     * @return if the dialog has been requested to show
     */
    public boolean isShowRequested() {
        return showRequested;
    }

    /**
     * dismiss the dialog. this may also be called manually to close the dialog.
     */
    public void dismissNow() {
        // The request flag drops first, even when blocked. showing is cleared before super.dismiss
        // so the resulting onDismiss sees a closed state, and transaction exceptions are dropped.
        showRequested = false;
        if (!isBlocked() && showing) {
            try {
                showing = false;
                super.dismiss();
            } catch (Exception ignored) {
            }
        }

        // Runs whether or not the dismiss happened.
        getDismissHandler().cancelDismissMessage();
    }


    @Override
    public void dismiss() {
        // External and framework calls go through the same guards as dismissNow.
        dismissNow();
    }

    /**
     * 获取 布局
     *
     * @return 布局资源 id
     */
    protected abstract int getLayoutId();

    /**
     * Overridable theme for the Dialog built in onCreateDialog.
     */
    protected int getThemeResId() {
        return R.style.BaseDialogTheme;
    }

    /**
     * 设置是否拦截内容区域的触摸事件
     *
     * @param cancel
     */
    public void setCancelOnTouchOutside(boolean cancel) {
        this.cancelOnTouchOutside = cancel;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            // A NullPointerException during the base restore is caught and the dialog is
            // dismissed, so the host keeps running.
            super.onActivityCreated(savedInstanceState);
        } catch (NullPointerException npe) {
            this.dismissNow();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The true branch puts the real layout in the Dialog directly; the false branch installs
        // an empty match-parent RelativeLayout that DialogFragment replaces with the view from
        // onCreateView.
        if (inflateContent) {
            contentView = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null);

            contentView.setBackgroundColor(Color.TRANSPARENT);
            ButterKnife.bind(this, contentView);
        } else {
            contentView = new RelativeLayout(getActivity());
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            contentView.setLayoutParams(lp);
        }


        // The title feature must be requested off before setContentView, and the transparent
        // background with MATCH_PARENT size lets the layout draw its own card full screen.
        this.dialog = new Dialog(getActivity(), getThemeResId());
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.dialog.setContentView(this.contentView);

        this.window = this.dialog.getWindow();
        if (this.window != null) {
            this.window.setBackgroundDrawableResource(android.R.color.transparent);

            this.window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


            // The attributes are written back unchanged, which makes the window apply the layout;
            // no animation style is set here.
            WindowManager.LayoutParams params = this.window.getAttributes();
            this.window.setAttributes(params);
        }


        this.dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                // Only ACTION_DOWN is handled, so each back press reaches onBackKeyPressed once,
                // and returning true stops the default cancel.
                if (cancelOnBack
                        && keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    onBackKeyPressed();
                    return true;
                }
                return false;
            }
        });

        return this.dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning null keeps the content already set in onCreateDialog, while still marking the
        // fragment as showing.
        if (inflateContent) {
            this.showing = true;
            return null;
        }

        View contentView = inflater.inflate(getLayoutId(), container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, contentView);

        this.showing = true;
        return contentView;
    }

    @Override
    public void onDestroyView() {
        showing = false;
        // Pending dismiss messages are removed before the view is torn down.
        getDismissHandler().cancelDismissMessage();

        super.onDestroyView();

        if (unbinder != null) {
            unbinder.unbind();
        }

        if (getPresenter() != null) {
            // The presenter is told after the base teardown and unbinding.
            getPresenter().onDestroy();
        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Both flags reset here because cancel or outside touches can close the dialog without
        // dismissNow.
        showing = false;
        showRequested = false;
        getDismissHandler().cancelDismissMessage();

        super.onDismiss(dialog);

        // Notified after the base class has handled the dismiss.
        if (dismissListener != null) {
            dismissListener.onDismissed(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getPresenter() != null) {
            getPresenter().onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (getPresenter() != null) {
            getPresenter().onStop();
        }
    }

    /**
     * presenter
     *
     * @return presenter of this dialog
     */
    protected LifecycleListener getPresenter() {
        // No presenter by default, so the lifecycle forwards do nothing.
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.setBackgroundColor(Color.TRANSPARENT);
        // Unlike a dismiss-on-touch, true here only consumes the touch so it does not pass
        // through; the dialog stays open.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (cancelOnTouchOutside) {
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * back button callback
     */
    protected void onBackKeyPressed() {

    }

    /**
     * 设置 dismiss listener
     *
     * @param dismissListener listener
     */
    public void setOnDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * 显示 对话框
     *
     * @param fm fragment manager
     */
    public void showDialog(FragmentManager fm) {
        // The request is recorded before the guard. A blocked, already showing or already added
        // dialog is not shown again, and showing is rolled back if show throws.
        showRequested = true;
        if (!isBlocked() && !this.showing && !isAdded()) {
            try {
                this.showing = true;
                this.show(fm, dialogTag());
            } catch (Exception ignored) {
                this.showing = false;
                ignored.printStackTrace();
            }
        }

        // Any queued auto-dismiss is dropped so the newly shown dialog stays up.
        getDismissHandler().cancelDismissMessage();
    }

    /**
     * Called from onDismiss with the dialog that closed.
     */
    public interface OnDismissListener {
        /**
         * 消失时回调
         *
         * @param dialog 消失的对话框
         */
        void onDismissed(SimpleDialogFragment dialog);
    }

    /**
     * Holds the fragment weakly so a queued message does not keep it alive, and handles messages
     * on the main looper.
     */
    private static class DismissHandler extends Handler {

        static final int MSG_DISMISS = 10001;
        private WeakReference<SimpleDialogFragment> dialogRef;

        public DismissHandler(SimpleDialogFragment dialog) {
            super(Looper.getMainLooper());
            dialogRef = new WeakReference<>(dialog);
        }

        public void cancelDismissMessage() {
            removeMessages(MSG_DISMISS);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Only MSG_DISMISS acts, and only while the fragment has not been collected.
            if (MSG_DISMISS == msg.what) {
                if (dialogRef != null && dialogRef.get() != null) {
                    dialogRef.get().dismissNow();
                }
            }
        }
    }
}
