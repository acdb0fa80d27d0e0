/*
 * Checks youngsters mode, whose on or off state lives in the YOUNGSTER_MODE preference. The
 * preference is reset to false before and after each test so runs do not leak into each other. The
 * mode is turned on by entering a six-digit code and then a matching one, and turned off by
 * entering that code again. A mismatched confirmation or a wrong code leaves the flag as it was.
 */
package ltd.zucp.happy.mine.setting.youngstersmode;

import static ltd.zucp.happy.testing.SignedInApp.shown;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;

import ltd.zucp.happy.R;
import ltd.zucp.happy.testing.SignedInApp;
import ltd.zucp.happy.utils.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Youngsters mode (from the settings, job 64): turned on with a confirmed password, and off only with that password. */
@RunWith(RobolectricTestRunner.class)
public class YoungstersModeActivityTest {

    @Before
    public void setUp() {
        SignedInApp.signIn("{\"user_id\":7}");
        PreferenceStore.getInstance().putBoolean("YOUNGSTER_MODE", false);
    }

    @After
    public void tearDown() {
        PreferenceStore.getInstance().putBoolean("YOUNGSTER_MODE", false);
    }

    private static boolean modeOn() {
        return PreferenceStore.getInstance().getBooleanOrDefault("YOUNGSTER_MODE", false);
    }

    /**
     * Idles before and after setting the text. This lets the code view's reaction, and any screen
     * change it triggers, run before the next step or assertion.
     */
    private static void type(YoungstersModeActivity activity, String code) {
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.code_view)).setText(code);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void modeNeedsThePasswordBothWays() {
        YoungstersModeActivity activity = Robolectric.buildActivity(YoungstersModeActivity.class).setup().get();
        activity.findViewById(R.id.close_mode_tv).performClick();
        type(activity, "123456");
        // Typing 654321 after 123456 leaves the mode off; the next 123456 turns it on.
        type(activity, "654321");
        assertFalse(modeOn());
        type(activity, "123456");
        assertTrue(modeOn());
        assertNotNull(shown(activity, OpenYoungstersModeFragment.class));
        // With the mode on, the activity takes the back key and returns true.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        activity.findViewById(R.id.open_mode_tv).performClick();
        // A wrong code leaves the mode on; the right one turns it off and finishes the screen.
        type(activity, "111111");
        assertTrue(modeOn());
        type(activity, "123456");
        assertFalse(modeOn());
        assertTrue(activity.isFinishing());
    }
}
