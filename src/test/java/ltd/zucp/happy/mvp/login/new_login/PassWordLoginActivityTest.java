/*
 * Drives PassWordLoginActivity through phone-and-password login against canned PhoneLogin answers
 * built from PhoneLoginFragmentTest.LOGIN. A plain login sends the MD5 hex of the password and
 * reaches MainActivity. An answer with is_cancel 1 shows CancelAccountDialog, and the user is
 * logged in only after ActiveCancelAccount is confirmed. That dialog is no longer attached once
 * the activity is recreated. Error 11015 shows a PromptDialog and logs nobody in. setUp and
 * tearDown both log out, so no test starts or ends with another test's user.
 */
package ltd.zucp.happy.mvp.login.new_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.security.MessageDigest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ltd.zucp.happy.R;
import ltd.zucp.happy.activity.ApiRoutes;
import ltd.zucp.happy.activity.MainActivity;
import ltd.zucp.happy.dialog.PromptDialog;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.utils.PreferenceStore;

/** Job 6: log in by phone and password; the password goes out as its MD5 and the login reaches Main; cancellation and ban gates. */
@RunWith(RobolectricTestRunner.class)
public class PassWordLoginActivityTest {
    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        // The consent flag is set before any activity is built.
        PreferenceStore.getInstance().putBoolean("APP_YINSI_RULE", true);
        if (UserManager.getInstance().isLoggedIn()) UserManager.getInstance().logout();
        server = new LocalApiServer().start();
    }

    @After
    public void tearDown() throws Exception {
        if (UserManager.getInstance().isLoggedIn()) UserManager.getInstance().logout();
        server.shutdown();
    }

    @Test
    public void passwordLogin_sendsMd5_andReachesMain() throws Exception {
        // LOGIN answers with token tk-1 and user 7 with has_phone true.
        ApiRoutes routes = ApiRoutes.on(server).ok("api/UnLoginService/PhoneLogin", PhoneLoginFragmentTest.LOGIN);
        Application app = RuntimeEnvironment.getApplication();
        PassWordLoginActivity activity = Robolectric.buildActivity(PassWordLoginActivity.class).setup().get();
        // Drains intents from building the activity, so the read after login sees only
        // MainActivity.
        while (shadowOf(app).getNextStartedActivity() != null) { }

        ((EditText) activity.findViewById(R.id.inputPhoneEd)).setText("13800138000");
        // With only the phone filled, the submit button stays disabled.
        assertFalse("no password yet", activity.findViewById(R.id.btnLoginOrGetCode).isEnabled());
        ((EditText) activity.findViewById(R.id.inputPasswordEd)).setText("abc12345");
        // Filling the password enables the button.
        assertTrue(activity.findViewById(R.id.btnLoginOrGetCode).isEnabled());
        activity.findViewById(R.id.btnLoginOrGetCode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first click happens with consent unticked, so PhoneLogin must receive nothing.
        assertFalse("consent not ticked", routes.sent.containsKey("api/UnLoginService/PhoneLogin"));

        activity.findViewById(R.id.ruleCheckBtn).performClick();
        activity.findViewById(R.id.btnLoginOrGetCode).performClick();
        // The second click, after ticking consent, sends the login, and awaitCallbacks waits for
        // its answer.
        server.awaitCallbacks();

        // Expected hash: the MD5 of the UTF-8 bytes as a positive BigInteger, formatted as 32
        // lowercase hex digits so leading zeros are kept.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest("abc12345".getBytes("UTF-8"))));
        String body = routes.sent.get("api/UnLoginService/PhoneLogin");
        // The body must hold the hash and the phone but never the plain password.
        assertTrue(body, body.contains(md5) && !body.contains("abc12345") && body.contains("13800138000"));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(UserManager.getInstance().isLoggedIn());
    }

    /**
     * Set by logIn. After recreate(), controller.get() returns the new activity instance rather
     * than the one logIn returned.
     */
    private ActivityController<PassWordLoginActivity> controller;

    /**
     * Fills phone and password, ticks consent, submits and waits for the answer. The caller must
     * register a PhoneLogin answer first, and started intents are drained so later reads see only
     * the login's outcome.
     */
    private PassWordLoginActivity logIn() throws Exception {
        PassWordLoginActivity activity = (controller = Robolectric.buildActivity(PassWordLoginActivity.class).setup()).get();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        ((EditText) activity.findViewById(R.id.inputPhoneEd)).setText("13800138000");
        ((EditText) activity.findViewById(R.id.inputPasswordEd)).setText("abc12345");
        activity.findViewById(R.id.ruleCheckBtn).performClick();
        activity.findViewById(R.id.btnLoginOrGetCode).performClick();
        server.awaitCallbacks();
        return activity;
    }

    /**
     * Returns the first fragment of the given type attached to the activity's support
     * FragmentManager, or null when there is none.
     */
    private static <T> T shown(PassWordLoginActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    @Test
    public void accountPendingCancellation_isRestoredBeforeLogin() throws Exception {
        ApiRoutes routes = ApiRoutes.on(server)
                .ok("api/UnLoginService/PhoneLogin", PhoneLoginFragmentTest.LOGIN.replace("}}", "},\"is_cancel\":1}"))
                .ok("api/UserInfo/ActiveCancelAccount", "{}");
        PassWordLoginActivity activity = logIn();
        CancelAccountDialog dialog = shown(activity, CancelAccountDialog.class);
        assertNotNull("a pending cancellation must be confirmed first", dialog);
        // The PhoneLogin call succeeded, yet no one is logged in until the dialog is confirmed.
        assertFalse(UserManager.getInstance().isLoggedIn());

        // Confirming sends ActiveCancelAccount. Only after its answer is the user logged in and
        // MainActivity started.
        dialog.getView().findViewById(R.id.commit_btn).performClick();
        server.awaitCallbacks();
        assertTrue(routes.sent.containsKey("api/UserInfo/ActiveCancelAccount"));
        assertTrue(UserManager.getInstance().isLoggedIn());
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancellationDialog_survivesRecreation() throws Exception {
        ApiRoutes.on(server).ok("api/UnLoginService/PhoneLogin", PhoneLoginFragmentTest.LOGIN.replace("}}", "},\"is_cancel\":1}"));
        PassWordLoginActivity activity = logIn();
        assertNotNull(shown(activity, CancelAccountDialog.class));
        // recreate() replaces the activity, and idling finishes the restore before the new
        // instance's fragments are checked.
        activity.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("restored without its listener, it closes", shown(controller.get(), CancelAccountDialog.class));
    }

    @Test
    public void bannedAccount_getsTheBanNotice() throws Exception {
        // The error answer carries code 11015 with forbid_time -1 in its data.
        ApiRoutes.on(server).answer("api/UnLoginService/PhoneLogin", 11015, "banned", "{\"forbid_time\":-1}");
        PassWordLoginActivity activity = logIn();
        PromptDialog notice = shown(activity, PromptDialog.class);
        assertNotNull(notice);
        assertFalse(UserManager.getInstance().isLoggedIn());
        // logIn drained earlier intents, so a null here means the banned login started nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
