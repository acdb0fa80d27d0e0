/*
 * Robolectric tests that launch the manifest's launcher activity and check where the start flow
 * leads: the agreement dialog, the consent flag in PreferenceStore, and the activity started after
 * the welcome delay. Each test begins with no consent, no logged-in user and an emptied record of
 * started activities. The previous consent value is put back afterwards. Main-looper time is
 * advanced by hand, so the waits before moving on pass without real sleeping. The logged-in case
 * builds its session against a LocalApiServer and cleans up in finally even when an assertion
 * fails.
 */
package ltd.zucp.happy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ltd.zucp.happy.R;
import ltd.zucp.happy.dialog.AgreementDialog;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.mvp.login.new_login.NewLoginActivity;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.utils.PreferenceStore;

/** Job 1: the launcher from the manifest, the privacy agreement gate and the way on to the login hub, or to Main when logged in. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private Application app;
    private boolean consentBefore;

    @Before
    public void firstRun() {
        app = RuntimeEnvironment.getApplication();
        // Saves the stored consent so restoreConsent can put it back and later tests see the value
        // they had.
        consentBefore = PreferenceStore.getInstance().getBoolean("APP_YINSI_RULE");
        PreferenceStore.getInstance().putBoolean("APP_YINSI_RULE", false);
        if (UserManager.getInstance().isLoggedIn()) {
            UserManager.getInstance().logout();
        }
        // Drains activity starts recorded earlier, so each later getNextStartedActivity sees only
        // what this test causes.
        while (shadowOf(app).getNextStartedActivity() != null) { }
    }

    @After
    public void restoreConsent() {
        PreferenceStore.getInstance().putBoolean("APP_YINSI_RULE", consentBefore);
    }

    private WelcomeActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest declares a launcher", launcher);
        assertEquals(WelcomeActivity.class.getName(), launcher.getComponent().getClassName());
        // setup() drives the activity through create, start and resume, so anything it shows on
        // startup is posted.
        return Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
    }

    private static AgreementDialog agreementOf(WelcomeActivity activity) {
        // Runs pending main-looper tasks first, so a dialog posted during startup is already in
        // the fragment manager.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AgreementDialog) return (AgreementDialog) f;
        }
        return null;
    }

    @Test
    public void declining_theAgreement_keepsTheAppClosed() {
        WelcomeActivity activity = launch();
        AgreementDialog dialog = agreementOf(activity);
        assertNotNull("the privacy agreement is shown first", dialog);

        dialog.getView().findViewById(R.id.cancelAction).performClick();
        // Advances four seconds, longer than the three used for moving on elsewhere, so the check
        // covers the whole delay after declining.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        assertTrue(activity.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(PreferenceStore.getInstance().getBoolean("APP_YINSI_RULE"));
    }

    @Test
    public void agreeing_storesConsent_andGoesOnToTheLoginHub() {
        WelcomeActivity activity = launch();
        AgreementDialog dialog = agreementOf(activity);
        assertNotNull(dialog);

        dialog.getView().findViewById(R.id.sureAction).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PreferenceStore.getInstance().getBoolean("APP_YINSI_RULE"));
        // Consent is stored at once, but the next screen starts only after looper time is
        // advanced.
        assertNull("the welcome page waits before it moves on", shadowOf(app).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withConsentStored_noDialogIsShown() {
        PreferenceStore.getInstance().putBoolean("APP_YINSI_RULE", true);
        WelcomeActivity activity = launch();
        assertNull(agreementOf(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(NewLoginActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInUser_goesOnToMain() throws Exception {
        LocalApiServer server = new LocalApiServer().start();
        try {
            // A logged-in user backed by the local server is set up before launch, so the welcome
            // page skips the dialog.
            MainActivityTest.loggedIn(server, 2);
            WelcomeActivity activity = launch();
            assertNull(agreementOf(activity));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Logging out in finally keeps the session from leaking into other tests that expect
            // no user.
            UserManager.getInstance().logout();
            server.shutdown();
        }
    }
}
