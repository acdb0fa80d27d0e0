/*
 * Base for screens: builds the window and layout in a fixed onCreate order, keeps a static list of
 * live activities, and tracks the started activity and the resumed and saved-state flags.
 * Subclasses supply the layout id, view setup and a LifecycleListener, and onStart, onStop and
 * onDestroy forward to that listener. The static list grows in onCreate and shrinks in onDestroy,
 * so its last entry is the most recently created activity still alive. finishAll and
 * getTopActivity act only on the main thread. dispatchTouchEvent swallows fast repeat touches
 * unless a subclass turns the guard off.
 */
package ltd.zucp.happy.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.dialog.TipsDialog;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.utils.ThreadUtils;
import ltd.zucp.happy.utils.ViewUtils;

public abstract class BaseActivity extends AppCompatActivity implements ActivityProvider {

    /**
     * Main-thread handler from ThreadUtils, exposed through getHandler for posting UI work.
     */
    protected Handler handler = ThreadUtils.getMainHandler();
    /**
     * True only between onResume and the next onPause, onSaveInstanceState or onStop.
     */
    public boolean resumed = false;
    /**
     * True from an onCreate with saved state until onRestoreInstanceState runs.
     */
    protected boolean restoring = false;
    private TipsDialog tipsDialog;
    /**
     * Static, so it is shared by all screens. It is set in onStart and cleared in onStop only if
     * it still points to this activity, so an older screen stopping late does not wipe a newer
     * one.
     */
    private static volatile AppCompatActivity currentActivity;
    /**
     * Set in onSaveInstanceState and reset in onResume; read through isStateSaved.
     */
    private boolean stateSaved;
    /**
     * Ordered by creation. It is a plain ArrayList, so it is meant for main-thread access, which
     * finishAll and getTopActivity check.
     */
    public static List<AppCompatActivity> activities = new ArrayList<>();

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void setListeners() {
    }

    protected void initData() {
    }

    protected void initWindow() {
    }

    /**
     * Finishes every listed activity and then clears the list. Because the list is already empty,
     * each activity's later onDestroy removal finds nothing to remove.
     */
    public static void finishAll() {
        if (!ThreadUtils.isMainThread()) {
            return;
        }
        for (Activity activity : activities) {
            if (activity != null) {
                activity.finish();
            }
        }
        activities.clear();
    }

    /**
     * The top is the last element, i.e. the newest created screen still alive; it returns null off
     * the main thread or when the list is empty.
     */
    public static AppCompatActivity getTopActivity() {
        if (!ThreadUtils.isMainThread()) {
            return null;
        }
        if (BaseActivity.activities.size() > 0) {
            return BaseActivity.activities.get(BaseActivity.activities.size() - 1);
        }
        return null;
    }

    private void setCurrentActivity(AppCompatActivity currentActivity) {
        BaseActivity.currentActivity = currentActivity;
    }

    public static AppCompatActivity getCurrentActivity() {
        return currentActivity;
    }

    public abstract LifecycleListener getLifecycleListener();

    /**
     * Created on first use and then reused for the life of this activity.
     */
    public TipsDialog getTipsDialog() {
        if (tipsDialog == null) {
            tipsDialog = new TipsDialog();
        }
        return tipsDialog;
    }

    public void initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true)
                    .statusBarDarkFont(true)
                    .statusBarColor(R.color.white)
                    .init();
    }

    public void initContentView() {
        setContentView(getLayoutId());
    }

    protected void addActivity(AppCompatActivity activity) {
        activities.add(activity);
    }

    protected void removeActivity(AppCompatActivity activity) {
        activities.remove(activity);
    }

    /**
     * The immersion bar is set up before super.onCreate, and the content view is set before
     * ButterKnife binds. Saved state is restored before listeners and views are set up, so they
     * see restored values. The activity is registered only after all setup steps return.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initImmersionBar();
        super.onCreate(savedInstanceState);
        initWindow();
        initContentView();
        // Binding needs the views inflated by initContentView; moving it earlier leaves the bound
        // fields null.
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            restoring = true;
            restoreState(savedInstanceState);
        }
        setListeners();
        initView();
        initData();
        resumed = false;
        addActivity(this);
        // Reports the app start to the push agent each time a screen is created.
        PushAgent.getInstance(this).onAppStart();
    }

    protected boolean isClickGuardEnabled() {
        return true;
    }

    /**
     * Only ACTION_DOWN is checked. A fast repeat down is consumed here and never reaches the
     * views, while the later events of that gesture still go to super.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN &&
                isClickGuardEnabled() &&
                ViewUtils.isFastDoubleClick()) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Used as the prefix of the lifecycle debug logs below.
     */
    public String getPageName() {
        return getClass().getSimpleName();
    }

    protected void restoreState(Bundle savedInstanceState) {
    }

    /**
     * 把topMargin设为状态栏高度并重新布局
     */
    public void fitsBar(View contentView) {
        // The layout params are cast to MarginLayoutParams, so the view's parent must give it
        // margin-capable params, or the cast throws ClassCastException.
        if (contentView == null) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        if (params != null) {
            params.topMargin = ScreenUtils.getStatusBarHeight(this);
            contentView.requestLayout();
        }
    }

    public Handler getHandler() {
        return handler;
    }

    @Override
    protected void onDestroy() {
        // The listener's onDestroy runs after the framework's, and the activity then leaves the
        // static list.
        super.onDestroy();
        HappyLog.logDebug(getPageName() + ":onDestroy");
        LifecycleListener lifecycleListener = getLifecycleListener();
        if (lifecycleListener != null) {
            lifecycleListener.onDestroy();
        }
        removeActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        HappyLog.logDebug(getPageName() + ":onPause");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        restoring = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        stateSaved = false;
    }

    /**
     * After this runs, stateSaved stays true until the next onResume, so callers can tell the
     * state has been saved before they change UI.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        HappyLog.logDebug(getPageName() + ":onSaveInstanceState");
        resumed = false;
        stateSaved = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Marks this activity as current before telling the listener.
        setCurrentActivity(this);
        LifecycleListener lifecycleListener = getLifecycleListener();
        if (lifecycleListener != null) {
            lifecycleListener.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the current activity only if no other screen has already replaced it in its own
        // onStart.
        if (getCurrentActivity() == this) {
            setCurrentActivity(null);
        }
        resumed = false;
        LifecycleListener lifecycleListener = getLifecycleListener();
        if (lifecycleListener != null) {
            lifecycleListener.onStop();
        }
    }

    @Override
    public Activity getActivity2() {
        return this;
    }

    public boolean isStateSaved() {
        return stateSaved;
    }

    /**
     * Does nothing when the view is null or the service is not an InputMethodManager.
     */
    protected void showSoftInput(View view) {
        if (view == null) {
            return;
        }
        Object systemService = getSystemService(Context.INPUT_METHOD_SERVICE);
        if (systemService instanceof InputMethodManager) {
            InputMethodManager manager = (InputMethodManager) systemService;
            manager.showSoftInput(view, 0);
        }
    }
}
