/*
 * Checks the watchIm toggle on LoginActivity. One click makes isPasswordVisible true and puts
 * HideReturnsTransformationMethod on the password field. A second click returns the field to
 * PasswordTransformationMethod. The consent flag is set before the activity is built, and no
 * server is used.
 */
package ltd.zucp.happy.mvp.login;

import static org.junit.Assert.assertTrue;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ltd.zucp.happy.R;
import ltd.zucp.happy.utils.PreferenceStore;

/** The phone and password login screen: the eye icon shows the password, and a second tap hides it again. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void eyeIcon_showsThePassword_thenHidesIt() {
        PreferenceStore.getInstance().putBoolean("APP_YINSI_RULE", true);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText password = activity.findViewById(R.id.inputPassword);
        // Text is entered first so the toggle acts on a filled field.
        password.setText("secret1");

        activity.findViewById(R.id.watchIm).performClick();
        assertTrue(activity.isPasswordVisible());
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);

        activity.findViewById(R.id.watchIm).performClick();
        // assertTrue with a negation is the same check as assertFalse on isPasswordVisible.
        assertTrue(!activity.isPasswordVisible());
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
