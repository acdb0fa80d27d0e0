/*
 * Checks how OpenActivity forwards a push intent carrying um_push_url. It goes to WelcomeActivity
 * with hasPushData set when no app screen is running, or straight to MainActivity when the app is
 * running, and it finishes itself either way. The running case first launches MainActivity through
 * MainActivityTest.loggedIn against a LocalApiServer. Both tests drain the application's queue of
 * started activities before launching, so the next read is OpenActivity's own start.
 */
package ltd.zucp.happy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.utils.PreferenceStore;

/** Job 2: opening the app from a push — a cold start goes through the welcome page, a running app straight to Main; the push data is kept. */
@RunWith(RobolectricTestRunner.class)
public class OpenActivityTest {
    private Application app;
    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PreferenceStore.getInstance().putBoolean("APP_YINSI_RULE", true);
        server = new LocalApiServer().start();
    }

    @After
    public void tearDown() throws Exception {
        if (UserManager.getInstance().isLoggedIn()) UserManager.getInstance().logout();
        server.shutdown();
    }

    private Intent push() {
        return new Intent(app, OpenActivity.class).putExtra("um_push_url", "/home_kuolie");
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void coldStart_goesThroughWelcome_withThePushData() {
        // Closes every tracked screen so this launch counts as a cold start.
        BaseActivity.finishAll();
        while (nextStarted() != null) { }
        OpenActivity open = Robolectric.buildActivity(OpenActivity.class, push()).setup().get();
        Intent next = nextStarted();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        // The push path is copied onto the welcome intent, and hasPushData marks that it is there.
        assertEquals("/home_kuolie", next.getStringExtra("um_push_url"));
        assertTrue(next.getBooleanExtra("hasPushData", false));
        assertTrue(open.isFinishing());
    }

    @Test
    public void runningApp_goesStraightToMain() throws Exception {
        // A logged-in MainActivity launched here is the running app that OpenActivity must detect.
        MainActivityTest.loggedIn(server, 2);
        // Sets the tip's last-shown time to now, so Main starts as on a day the tip was already
        // shown.
        PreferenceStore.getInstance().putLong("YOUNGSTER_SHOW_TIME_KEY", System.currentTimeMillis());
        PreferenceStore.getInstance().putBoolean("YOUNGSTER_MODE", false);
        Robolectric.buildActivity(MainActivity.class).setup();
        server.awaitCallbacks();
        // Drains whatever MainActivity itself started, so the next read comes from OpenActivity.
        while (nextStarted() != null) { }

        OpenActivity open = Robolectric.buildActivity(OpenActivity.class, push()).setup().get();
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/home_kuolie", next.getStringExtra("um_push_url"));
        assertTrue(open.isFinishing());
    }
}
