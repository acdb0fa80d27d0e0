/*
 * Estimates the soft keyboard height on each global layout of the activity's decor view and pushes
 * the figure to the registered listeners. The height last seen while the keyboard was visible is
 * kept in the static keyboardHeight, written to preferences, and read back by the constructor.
 * release removes the layout listener and drops the listeners and the view.
 */
package ltd.zucp.happy.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 监听软键盘高度与显示状态
 */
public class KeyboardHeightProvider {

    private List<KeyboardHeightListener> listeners = new ArrayList<>();

    private int screenHeight;

    private View rootView;
    private boolean keyboardVisible;

    /**
     * Shared by all instances, so readers get the last saved height even before the keyboard
     * opens.
     */
    public static int keyboardHeight = 0;

    public KeyboardHeightProvider(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        keyboardHeight = PreferenceStore.getInstance().getInt("SOFT_KEY_BOARD_HEIGHT");
        screenHeight = ScreenUtil.getNavBarHeightOrScreenHeight();
    }

    public KeyboardHeightProvider addListener(KeyboardHeightListener listener) {
        listeners.add(listener);
        return this;
    }

    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);

            // Screen height minus the visible frame height: 2000 minus a 1200-tall frame gives
            // 800.
            int keyboardHeight = screenHeight - (r.bottom - r.top);
            int quarterScreenHeight = screenHeight / 4;

            boolean currentVisible;
            // The keyboard counts as visible only when the height exceeds both a quarter of the
            // screen and 200 px. On a 2000 px screen, 800 counts and 400 does not.
            currentVisible = (keyboardHeight > quarterScreenHeight && keyboardHeight > 200);

            // 每个监听者都要收到显示状态的变化
            boolean visibilityChanged = currentVisible != keyboardVisible;
            for (int i = 0; i < listeners.size(); i++) {
                KeyboardHeightListener listener = listeners.get(i);
                listener.onKeyboardHeightMeasured(keyboardHeight);

                if (visibilityChanged) {
                    // visibilityChanged is computed before the loop, so setting keyboardVisible
                    // while handling the first listener still lets the rest be notified.
                    keyboardVisible = currentVisible;
                    listener.onKeyboardVisibilityChanged(keyboardVisible, keyboardHeight);
                }
            }

            // Only a positive height measured while the keyboard is visible is saved, so a
            // closed-keyboard reading never replaces the stored height.
            if (keyboardHeight != KeyboardHeightProvider.keyboardHeight && keyboardHeight > 0 && currentVisible) {
                KeyboardHeightProvider.keyboardHeight = keyboardHeight;
                PreferenceStore.getInstance().putInt("SOFT_KEY_BOARD_HEIGHT", KeyboardHeightProvider.keyboardHeight);
            }

        }
    };

    public void release() {
        listeners.clear();
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        rootView = null;
    }

    public interface KeyboardHeightListener {

        void onKeyboardVisibilityChanged(boolean keyboardVisible, int keyboardHeight);

        void onKeyboardHeightMeasured(int keyboardHeight);

    }


}
