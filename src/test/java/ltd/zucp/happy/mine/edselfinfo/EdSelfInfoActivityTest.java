/*
 * Covers the profile editors against a local server that answers the user-modify endpoint. The
 * rename test runs one editor twice. First the server refuses, and the screen must stay open with
 * the error while the stored user is untouched. Then it accepts, and the editor finishes with a
 * result and updates the stored user. The other tests open a profile whose album is null and check
 * that a refused affection save leaves no progress dialog.
 */
package ltd.zucp.happy.mine.edselfinfo;

import static ltd.zucp.happy.testing.SignedInApp.ok;
import static ltd.zucp.happy.testing.SignedInApp.request;
import static ltd.zucp.happy.testing.SignedInApp.route;
import static ltd.zucp.happy.testing.SignedInApp.row;
import static ltd.zucp.happy.testing.SignedInApp.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.dialog.TipsDialog;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.testing.SignedInApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Job 55, edit my profile: the name editor opens with my name, and a new name is kept only once the server accepts it. */
@RunWith(RobolectricTestRunner.class)
public class EdSelfInfoActivityTest {
    private static final String MODIFY = "api/userInfo/UserModify";

    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        SignedInApp.signIn("{\"user_id\":7,\"nick_name\":\"Old\"}");
        server = new LocalApiServer().start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void renameIsSavedOnlyWhenTheServerAccepts() throws Exception {
        EdSelfInfoActivity profile = Robolectric.buildActivity(EdSelfInfoActivity.class).setup().get();
        profile.findViewById(R.id.nick_name_item).performClick();
        // The intent captured from the profile screen is reused to launch EdNameActivity, so the
        // editor receives exactly what the profile passes, here the current name Old.
        Intent editor = shadowOf(profile).getNextStartedActivity();
        assertEquals(EdNameActivity.class.getName(), editor.getComponent().getClassName());

        // A reply with code 1 and a message stands for a refusal, and the message is what the
        // editor must show.
        route(server, MODIFY, "{\"code\":1,\"msg\":\"name taken\",\"data\":null}");
        EdNameActivity activity = Robolectric.buildActivity(EdNameActivity.class, editor).setup().get();
        EditText name = activity.findViewById(R.id.name_ed);
        assertEquals("Old", name.getText().toString());
        // The surrounding spaces are deliberate, because the request must carry the trimmed New.
        name.setText("  New  ");
        activity.findViewById(R.id.tv_right_title).performClick();
        settle();
        assertTrue(request(server, MODIFY).getBody().readUtf8().contains("\"nick_name\":\"New\""));
        assertEquals("name taken", ((TextView) activity.findViewById(R.id.tips_name)).getText().toString());
        assertFalse(activity.isFinishing());
        // After the refusal the cached user keeps the old name, so nothing is stored before the
        // server agrees.
        assertEquals("Old", UserManager.getInstance().getUser().getNickName());

        // Rerouting the same endpoint to success and tapping save again resends the text still in
        // the field.
        route(server, MODIFY, ok("{}"));
        activity.findViewById(R.id.tv_right_title).performClick();
        settle();
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        // The editor hands result code 999 and the new name under resultName back to the activity
        // that started it.
        assertEquals(999, shadow.getResultCode());
        assertEquals("New", shadow.getResultIntent().getStringExtra("resultName"));
        assertEquals("New", UserManager.getInstance().getUser().getNickName());
    }

    @Test
    public void profileWithoutAlbumOpens() {
        // A second sign-in replaces the one from setUp with a profile whose album is null.
        SignedInApp.signIn("{\"user_id\":7,\"nick_name\":\"Old\",\"album\":null}");
        EdSelfInfoActivity profile = Robolectric.buildActivity(EdSelfInfoActivity.class).setup().get();
        assertEquals("Old", ((TextView) profile.findViewById(R.id.nick_name_tv)).getText().toString());
    }

    @Test
    public void failedAffectionSave_closesTheProgressDialog() throws Exception {
        route(server, MODIFY, "{\"code\":1,\"msg\":\"busy\",\"data\":null}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EdAffectionActivity.class).putExtra("set_affection_key", 1);
        EdAffectionActivity activity = Robolectric.buildActivity(EdAffectionActivity.class, intent).setup().get();
        ((RadioButton) row(activity.findViewById(R.id.rc), 2).findViewById(R.id.btn_check)).setChecked(true);
        activity.findViewById(R.id.tv_right_title).performClick();
        settle();
        assertTrue(request(server, MODIFY).getBody().readUtf8().contains("\"affection\":3"));
        // With the save refused, no TipsDialog may remain shown.
        assertNull(SignedInApp.shown(activity, TipsDialog.class));
    }
}
