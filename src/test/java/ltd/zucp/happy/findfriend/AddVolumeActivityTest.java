/*
 * Robolectric test that signs in a user of gender 2, routes the content-list path to a reply
 * holding three identical lines, builds AddVolumeActivity, then checks the request body and the
 * number of cards shown. The route and the login are set up before the activity is built, so the
 * request the screen makes as it starts finds both.
 */
package ltd.zucp.happy.findfriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ltd.zucp.happy.R;
import ltd.zucp.happy.activity.ApiRoutes;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.response.LoginData;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.utils.PreferenceStore;

/** Job 15: recording a voice card — the screen loads the lines to read for the user's gender as cards. */
@RunWith(RobolectricTestRunner.class)
public class AddVolumeActivityTest {
    /**
     * Created inside the test; tearDown logs out any signed-in user first and then shuts the
     * server down.
     */
    private LocalApiServer server;

    @After
    public void tearDown() throws Exception {
        if (UserManager.getInstance().isLoggedIn()) UserManager.getInstance().logout();
        server.shutdown();
    }

    @Test
    public void linesToRead_loadForTheUsersGender() throws Exception {
        server = new LocalApiServer().start();
        // Stored through the shared PreferenceStore instance before any activity is built, so the
        // screen already sees it when it starts.
        PreferenceStore.getInstance().putBoolean("APP_YINSI_RULE", true);
        User user = new User();
        user.setUserId(7L);
        // Gender 2 is the value the request body is later checked to carry.
        user.setGender(2);
        // Setting login data makes isLoggedIn true, which is what makes tearDown call logout.
        UserManager.getInstance().setLoginData(new LoginData("tk-5", user, 0));
        // Three copies of one line make a list of three, which is the item count expected below.
        String line = "{\"gender\":2,\"sid\":1,\"tone_content\":\"read me\",\"tone_title\":\"t\"}";
        ApiRoutes routes = ApiRoutes.on(server)
                .ok("api/AudioAppreciateService/AudioContentList", "{\"list\":[" + line + "," + line + "," + line + "]}");
        AddVolumeActivity activity = Robolectric.buildActivity(AddVolumeActivity.class).setup().get();
        // Waits for the reply callbacks first; idling the main looper then runs the UI work they
        // posted, so the adapter holds the parsed list before it is counted.
        server.awaitCallbacks();
        shadowOf(Looper.getMainLooper()).idle();

        // routes.sent maps each path to the body it received, and the gender pair is only looked
        // for as a substring.
        assertTrue(routes.sent.get("api/AudioAppreciateService/AudioContentList").contains("\"gender\":2"));
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.card_text)).getAdapter().getItemCount());
    }
}
