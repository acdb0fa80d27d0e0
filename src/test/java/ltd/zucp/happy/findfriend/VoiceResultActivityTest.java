/*
 * Robolectric test that routes the share-card path on a local API server, signs in user 7 and
 * opens VoiceResultActivity with an id of 5 and an action of 1. It then clicks share and checks
 * that a ShareNormalDialog is shown. The routed card's user_id of 7 matches the signed-in user.
 */
package ltd.zucp.happy.findfriend;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ltd.zucp.happy.R;
import ltd.zucp.happy.activity.ApiRoutes;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.share.ShareNormalDialog;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.testing.SignedInApp;

/** Job 15, the voice card: the user's own card, loaded from the server, is shared through the share sheet. */
@RunWith(RobolectricTestRunner.class)
public class VoiceResultActivityTest {
    private LocalApiServer server;

    @After
    public void tearDown() throws Exception {
        UserManager.getInstance().logout();
        server.shutdown();
    }

    @Test
    public void ownCard_shareOpensTheShareSheet() throws Exception {
        server = new LocalApiServer().start();
        // Routed before sign-in and before the activity is built, so the card request finds a
        // reply. audio_url and code_url are empty strings.
        ApiRoutes.on(server).ok("api/AudioAppreciateService/AudioAppreciateShareCard",
                "{\"user\":{\"user_id\":7,\"nick_name\":\"Ann\"},\"card\":{\"tone_top\":\"warm\",\"tone_top_value\":80,"
                        + "\"tone_desc\":\"soft\",\"audio_url\":\"\",\"code_url\":\"\"}}");
        SignedInApp.signIn("{\"user_id\":7}");
        // Both extras are put on the launch intent as long values.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoiceResultActivity.class)
                .putExtra("id", 5L).putExtra("action", 1L);
        VoiceResultActivity activity = Robolectric.buildActivity(VoiceResultActivity.class, intent).setup().get();
        // The first wait lets the card reply arrive before share is clicked. The second lets the
        // work started by the click finish before the dialog is looked for.
        server.awaitCallbacks();

        activity.findViewById(R.id.share).performClick();
        server.awaitCallbacks();

        // The assertion fails with this message if shown returns null for ShareNormalDialog.
        assertNotNull("the share sheet opens", SignedInApp.shown(activity, ShareNormalDialog.class));
    }
}
