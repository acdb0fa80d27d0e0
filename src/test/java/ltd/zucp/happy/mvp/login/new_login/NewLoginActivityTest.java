/*
 * Tests NewLoginActivity's four login entries, which ruleCheckBtn gates. While it is unticked, no
 * click starts an activity or sends a request. Once ticked, the phone and password buttons start
 * PhoneLoginActivity and PassWordLoginActivity. The QQ and WeChat buttons send no ThirdPartyLogin
 * request, start nothing and leave the screen open. ApiRoutes is created with no answers, so
 * routes.sent only records what the screen tries to send.
 */
package ltd.zucp.happy.mvp.login.new_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ltd.zucp.happy.R;
import ltd.zucp.happy.activity.ApiRoutes;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.utils.PreferenceStore;

/** Job 4: the login hub — its consent checkbox gates every entry; QQ and WeChat (not installed here) log nobody in. */
@RunWith(RobolectricTestRunner.class)
public class NewLoginActivityTest {
    private Application app;
    private LocalApiServer server;
    private ApiRoutes routes;
    private NewLoginActivity activity;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PreferenceStore.getInstance().putBoolean("APP_YINSI_RULE", true);
        server = new LocalApiServer().start();
        routes = ApiRoutes.on(server);
        activity = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        // Intents started while the activity is set up are drained, so each test sees only what
        // its clicks start.
        while (shadowOf(app).getNextStartedActivity() != null) { }
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Each click idles the main looper so posted work and dialog transactions finish before the
     * next step.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void untickedConsent_blocksEveryLoginEntry() {
        assertFalse(activity.findViewById(R.id.ruleCheckBtn).isSelected());
        click(R.id.phoneLoginBtn);
        click(R.id.passWordLoginBtn);
        click(R.id.QQLoginBtn);
        click(R.id.WeChatLoginBtn);
        // Started intents queue up, so a single null read after four clicks shows none of them
        // started anything.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(routes.sent.isEmpty());
    }

    @Test
    public void tickedConsent_opensPhoneAndPasswordLogin() {
        click(R.id.ruleCheckBtn);
        // Ticking stores APP_LOGIN_YINSI_RULE as true, a key separate from the APP_YINSI_RULE set
        // in setUp.
        assertTrue(PreferenceStore.getInstance().getBoolean("APP_LOGIN_YINSI_RULE"));
        click(R.id.phoneLoginBtn);
        // getNextStartedActivity removes the intent it returns, so the second read sees the
        // password screen's start.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), next.getComponent().getClassName());
        click(R.id.passWordLoginBtn);
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(PassWordLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void qqAndWeChat_withoutTheClients_logNobodyIn() throws Exception {
        click(R.id.ruleCheckBtn);
        click(R.id.QQLoginBtn);
        click(R.id.WeChatLoginBtn);
        // awaitCallbacks gives any request from those clicks time to arrive before routes.sent is
        // read.
        server.awaitCallbacks();
        assertFalse(routes.sent.containsKey("api/UnLoginService/ThirdPartyLogin"));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
