/*
 * Checks the hidden-location privacy screen. The switch starts from the status the server returns,
 * and finishing the activity posts the switch's current value to the save endpoint. A second test
 * leaves the status endpoint unrouted, so the initial load fails. It then expects that leaving the
 * screen sends no save request.
 */
package ltd.zucp.happy.mine.setting;

import static ltd.zucp.happy.testing.SignedInApp.ok;
import static ltd.zucp.happy.testing.SignedInApp.request;
import static ltd.zucp.happy.testing.SignedInApp.route;
import static ltd.zucp.happy.testing.SignedInApp.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import ltd.zucp.happy.R;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.testing.SignedInApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Privacy (job 64): the hidden-location switch shows the server's value and the changed value is saved on leaving. */
@RunWith(RobolectricTestRunner.class)
public class HideSettingActivityTest {
    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        SignedInApp.signIn("{\"user_id\":7}");
        server = new LocalApiServer().start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void switchLoadsAndSavesOnLeaving() throws Exception {
        // A status of 1 must show the switch checked.
        route(server, "api/userInfo/GetHiddenLocationStatus", ok("{\"isHidden\":1}"),
                "api/userInfo/SetHiddenLocation", ok("{}"));
        HideSettingActivity activity = Robolectric.buildActivity(HideSettingActivity.class).setup().get();
        settle();
        CompoundButton hidden = activity.findViewById(R.id.switch_check);
        assertTrue(hidden.isChecked());

        // One click flips the switch off, and finish then triggers the save, whose body must carry
        // 0.
        hidden.performClick();
        activity.finish();
        settle();
        assertEquals("{\"isHidden\":0}", request(server, "api/userInfo/SetHiddenLocation").getBody().readUtf8());
    }

    @Test
    public void leavingWhenTheValueFailedToLoad_savesNothing() throws Exception {
        // Only the save path is routed, so the status request gets no usable reply and the screen
        // has no loaded value to save.
        route(server, "api/userInfo/SetHiddenLocation", ok("{}"));
        HideSettingActivity activity = Robolectric.buildActivity(HideSettingActivity.class).setup().get();
        settle();
        activity.finish();
        settle();
        assertNull(request(server, "api/userInfo/SetHiddenLocation"));
    }
}
