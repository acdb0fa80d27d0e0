/*
 * Base dialog fragment that builds a transparent, title-less, full-size Dialog around the subclass
 * layout from getLayoutId, binds that layout with ButterKnife and tracks whether a show was asked
 * for (showRequested) and whether the fragment is live (showing). showDialog adds the fragment
 * through a FragmentManager and dismissNow removes it, and both skip the transaction while the
 * host BaseActivity reports a saved state. showWithDelay pairs a show with a delayed message on
 * DismissHandler that later calls dismissNow, and every show, dismiss and view teardown removes
 * that message again. The lifecycle callbacks forward start, stop and destroy to the optional
 * presenter from getPresenter, and onDismiss notifies the OnDismissListener last.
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

/**
 * 对话框基类
 */
public abstract class BindingDialogFragment extends DialogFragment {
    /**
     * When true, the key listener installed in onCreateDialog consumes back key-down events and
     * calls onBackKeyPressed; when false, back keeps the Dialog's default handling.
     */
    protected boolean cancelOnBack;
    /**
     * True from onViewCreated until onDestroyView, so subclasses can tell whether view fields are
     * usable.
     */
    protected boolean viewCreated = false;
    /**
     * Set true before show() and again in onCreateView, and cleared by dismissNow, onDestroyView
     * and onDismiss; it blocks a second show or dismiss while one is already under way.
     */
    protected boolean showing;
    protected Dialog dialog;
    /**
     * Selects where the layout is inflated: inside onCreateDialog when true, or in onCreateView
     * with an empty placeholder dialog content when false.
     */
    private boolean inflateContent;
    private Unbinder unbinder;
    private DismissHandler dismissHandler;
    /**
     * When true, a touch reaching the root view in onViewCreated dismisses the dialog.
     */
    private boolean cancelOnTouchOutside;
    private View contentView;
    protected Handler handler;
    /**
     * Records the caller's intent, so it is true after showDialog even if the show itself was
     * skipped because the host state was saved.
     */
    private boolean showRequested;
    private OnDismissListener dismissListener;
    /**
     * Captured in onCreateDialog; it stays null before that, which makes the layout helpers
     * no-ops.
     */
    protected Window window;

    /**
     * dialog tag
     *
     * @return tag for id lookups
     */
    private String dialogTag() {
        // Class.toString gives "class " plus the full class name, so every instance of one
        // subclass shares a single fragment tag.
        return getClass().toString();
    }

    /***
     * 全屏
     */
    public void setFullscreenLayout() {
        // Called before onCreateDialog, there is no window yet and nothing happens.
        if (this.window == null) {
            return;
        }
        this.window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    }

    /**
     * get UI handler
     *
     * @return Handler
     */
    public Handler getHandler() {
        // Creates one Handler on the main looper on first use, so work posted through it runs on
        // the UI thread whichever thread calls this.
        if (handler == null) {
            synchronized (this) {
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
            }
        }

        return handler;
    }

    /**
     * get dismiss handler
     *
     * @return DismissHandler
     */
    public DismissHandler getDismissHandler() {
        // Created once and reused, so cancelDismissMessage removes the same messages that
        // showWithDelay queued.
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
        // A BaseActivity host with saved state makes showDialog and dismissNow skip their fragment
        // transaction; any other context, including null before attach, counts as not blocked.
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
     * @return true if the host activity is alive and the dialog has been requested to show
     */
    protected boolean isAliveAndShowing() {
        // Needs both a live host activity that is not finishing and an outstanding show request.
        return !(getActivity() == null || getActivity().isFinishing())
                && isShowRequested();
    }

    /**
     * 全屏
     */
    public void applyFullscreenLayout() {
        if (this.window == null) {
            return;
        }

        this.window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Handing the window's own attributes back through setAttributes makes the window apply
        // the new layout.
        WindowManager.LayoutParams params = this.window.getAttributes();
        this.window.setAttributes(params);
    }

    /**
     * dismiss the dialog. this may also be called manually to close the dialog.
     */
    public void dismissNow() {
        // The request flag is cleared even when blocked, so isShowRequested reports false at once.
        // showing is cleared before super.dismiss so the onDismiss it triggers sees a consistent
        // state, and exceptions from the transaction are dropped.
        showRequested = false;
        if (!isBlocked() && showing) {
            try {
                showing = false;
                super.dismiss();
            } catch (Exception ignored) {
            }
        }

        // Runs on every path, so a dismiss that was blocked still cancels a pending auto-dismiss.
        getDismissHandler().cancelDismissMessage();
    }

    /**
     * 显示对话框，1500 毫秒后自动关闭
     *
     * @param fm fragment manager
     */
    public void showDelayed(FragmentManager fm) {
        // Shows now and queues MSG_DISMISS so dismissNow runs about 1500 ms later.
        showWithDelay(1500, fm);
    }

    @Override
    public void dismiss() {
        // Routing the framework entry point through dismissNow gives external callers the same
        // blocked-state and showing guards.
        dismissNow();
    }

    /**
     * 获取 布局
     *
     * @return 布局资源 id
     */
    protected abstract int getLayoutId();

    protected int getThemeResId() {
        return R.style.BaseDialogTheme;
    }

    /**
     * 设置点击触摸外部，关闭对话框
     *
     * @param cancel
     */
    public void setCancelOnTouchOutside(boolean cancel) {
        this.cancelOnTouchOutside = cancel;
    }

    /**
     * @param disableContainer true 时添加全屏标志，否则设为不可获取焦点
     */
    public void setFullscreen(boolean disableContainer) {
        // A no-op until onCreateDialog has created the dialog. true adds FLAG_FULLSCREEN and
        // stretches the window; false makes the window not focusable and stretches it with an
        // attribute refresh.
        if (disableContainer && dialog != null) {
            this.dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            this.setFullscreenLayout();
        } else if (dialog != null) {
            this.dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            this.applyFullscreenLayout();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {

            // A NullPointerException thrown while the base class restores the dialog is caught and
            // the dialog is dismissed, so the host keeps running.
            super.onActivityCreated(savedInstanceState);
        } catch (NullPointerException npe) {
            this.dismissNow();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflating here puts the real layout in the Dialog at once; the other branch installs an
        // empty match-parent RelativeLayout that DialogFragment later replaces with the view
        // returned by onCreateView.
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


        // The theme comes from getThemeResId and the title feature must be removed before
        // setContentView. The transparent background and MATCH_PARENT size let the layout draw its
        // own card over the whole screen.
        this.dialog = new Dialog(getActivity(), getThemeResId());
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.dialog.setContentView(this.contentView);

        this.window = this.dialog.getWindow();
        if (this.window != null) {
            this.window.setBackgroundDrawableResource(android.R.color.transparent);

            this.window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


            WindowManager.LayoutParams params = this.window.getAttributes();
            // The enter and exit animations come from getAnimationStyle, so subclasses can change
            // them by overriding it.
            params.windowAnimations = getAnimationStyle();
            this.window.setAttributes(params);
        }


        this.dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                // Only ACTION_DOWN is handled, so one back press calls onBackKeyPressed once.
                // Returning true stops the Dialog's own cancel on back.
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
        // Returning null leaves the content already set in onCreateDialog in place, yet the
        // fragment is still marked showing.
        if (inflateContent) {
            this.showing = true;
            return null;
        }

        View contentView = inflater.inflate(getLayoutId(), container, false);
        // The Unbinder is kept so onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, contentView);

        this.showing = true;
        return contentView;
    }

    @Override
    public void onDestroyView() {
        showing = false;
        // Cancels any pending auto-dismiss before the view goes, so the message cannot fire
        // against a torn-down view.
        getDismissHandler().cancelDismissMessage();

        super.onDestroyView();
        viewCreated = false;

        if (unbinder != null) {
            unbinder.unbind();
        }

        if (getPresenter() != null) {
            // The presenter hook follows the base teardown and unbinding.
            getPresenter().onDestroy();
        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Both flags are reset here, because the dialog can also close by cancel or touch outside
        // without passing through dismissNow.
        showing = false;
        showRequested = false;
        getDismissHandler().cancelDismissMessage();

        super.onDismiss(dialog);

        if (dismissListener != null) {
            // The listener runs after the base class has begun removing the fragment.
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
        // The default is no presenter, so the lifecycle forwards do nothing until a subclass
        // overrides this.
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewCreated = true;

        view.setBackgroundColor(Color.TRANSPARENT);
        // Touches that no child view consumes reach this root listener, which dismisses when
        // cancelOnTouchOutside is set and otherwise passes the event on.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (cancelOnTouchOutside) {
                    dismiss();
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
        // The request is recorded before the guard. A dialog that is blocked, already showing or
        // already added is not shown twice. showing is set before show() so a repeat call in
        // between is refused, and it is reset if show throws.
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

        // Clears an earlier timed dismiss, so a plain showDialog keeps the dialog open.
        getDismissHandler().cancelDismissMessage();
    }

    /**
     * 显示 dialog，并在 delay 毫秒后关闭
     *
     * @param delay 毫秒
     */
    public void showWithDelay(long delay, FragmentManager fm) {
        // The order matters: showDialog cancels pending dismiss messages, so the new one must be
        // queued after it. With delay 1500, dismissNow runs about 1.5 s later on the main looper.
        showDialog(fm);
        getDismissHandler().sendEmptyMessageDelayed(DismissHandler.MSG_DISMISS, delay);
    }

    protected int getAnimationStyle() {
        return R.style.DialogAnimation;
    }

    public interface OnDismissListener {
        /**
         * 消失时回调
         *
         * @param dialog 消失的对话框
         */
        void onDismissed(BindingDialogFragment dialog);
    }

    /**
     * Holds the fragment through a WeakReference, so a queued message does not keep a destroyed
     * dialog in memory. It runs on the main looper, so dismissNow executes on the UI thread.
     */
    private static class DismissHandler extends Handler {

        static final int MSG_DISMISS = 10001;
        private WeakReference<BindingDialogFragment> dialogRef;

        public DismissHandler(BindingDialogFragment dialog) {
            super(Looper.getMainLooper());
            dialogRef = new WeakReference<>(dialog);
        }

        public void cancelDismissMessage() {
            removeMessages(MSG_DISMISS);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Other message codes are ignored, and a dialog that has already been collected is
            // skipped.
            if (MSG_DISMISS == msg.what) {
                if (dialogRef != null && dialogRef.get() != null) {
                    dialogRef.get().dismissNow();
                }
            }
        }
    }
}
