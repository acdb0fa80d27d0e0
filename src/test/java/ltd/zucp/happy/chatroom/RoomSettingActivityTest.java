/*
 * Covers renaming a room. The settings screen is opened with the extras MoreDialog passes, tapping
 * the name starts RoomSetNameActivity, and that editor is then built from the started intent. A
 * saved name is checked three ways: in the roomSet body, in the editor's result, and on the
 * settings screen once the result is handed back. A refused name must leave the editor open. Each
 * test sets its roomSet answer before the editor commits.
 */
package ltd.zucp.happy.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import ltd.zucp.happy.R;
import ltd.zucp.happy.activity.ApiRoutes;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.testing.SignedInApp;

/** Job 31: renaming a room from RoomSettingActivity through RoomSetNameActivity and api/room/roomSet. */
@RunWith(RobolectricTestRunner.class)
public class RoomSettingActivityTest {
    /**
     * RID must come back as incr_id in the roomSet body.
     */
    private static final long RID = 31500;
    private LocalApiServer server;
    private ApiRoutes routes;
    /**
     * Kept in a field so the first test can deliver the editor's result to the same settings
     * activity that started it.
     */
    private RoomSettingActivity settings;

    @Before
    public void signIn() throws Exception {
        server = new LocalApiServer().start();
        // No routes yet; each test adds its own roomSet answer.
        routes = ApiRoutes.on(server);
        SignedInApp.signIn("{\"user_id\":31001,\"has_phone\":true}");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Opens the settings (as MoreDialog does) and the name editor from them. */
    private Intent openNameEditor() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), RoomSettingActivity.class)
                .putExtra("id", RID).putExtra("source", "").putExtra("data", "Old Name")
                .putExtra("dataSet", "hi").putExtra("mode", "Chat").putExtra("index", 0).putExtra("type", 1);
        settings = Robolectric.buildActivity(RoomSettingActivity.class, intent).setup().get();
        settings.findViewById(R.id.room_name).performClick();
        // The next started intent must be the editor, and the same intent is later passed as the
        // request to receiveResult.
        Intent editor = shadowOf(settings).getNextStartedActivity();
        assertEquals(RoomSetNameActivity.class.getName(), editor.getComponent().getClassName());
        return editor;
    }

    @Test
    public void newName_isSaved_andShownInTheSettings() throws Exception {
        routes.ok("api/room/roomSet", "{}");
        Intent editorIntent = openNameEditor();
        RoomSetNameActivity editor = Robolectric.buildActivity(RoomSetNameActivity.class, editorIntent).setup().get();
        assertEquals("Old Name", ((EditText) editor.findViewById(R.id.et_name)).getText().toString());

        ((EditText) editor.findViewById(R.id.et_name)).setText("  New Name ");
        editor.findViewById(R.id.btn_commit).performClick();
        server.awaitCallbacks();

        String sent = routes.sent.get("api/room/roomSet");
        // incr_id must equal RID from the settings intent, which shows that the id travels through
        // the editor's intent.
        assertTrue(sent, sent.contains("\"title\":\"New Name\"") && sent.contains("\"incr_id\":" + RID));
        assertTrue(editor.isFinishing());
        ShadowActivity shadowEditor = shadowOf(editor);
        assertEquals(Activity.RESULT_OK, shadowEditor.getResultCode());
        // The two activities were built separately, so the editor's result is handed to the
        // settings screen with receiveResult.
        shadowOf(settings).receiveResult(editorIntent, Activity.RESULT_OK, shadowEditor.getResultIntent());
        assertEquals("New Name", ((TextView) settings.findViewById(R.id.tvName_room)).getText().toString());
    }

    @Test
    public void refusedName_keepsTheEditorOpen() throws Exception {
        // A code of 1 with a message and null data is a refused answer; the editor must not
        // finish.
        routes.answer("api/room/roomSet", 1, "name not allowed", "null");
        RoomSetNameActivity editor = Robolectric.buildActivity(RoomSetNameActivity.class,
                openNameEditor()).setup().get();
        ((EditText) editor.findViewById(R.id.et_name)).setText("Bad");
        editor.findViewById(R.id.btn_commit).performClick();
        server.awaitCallbacks();

        assertFalse(editor.isFinishing());
    }
}
