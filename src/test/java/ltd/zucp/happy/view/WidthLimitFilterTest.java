/*
 * Signs in, opens RoomSetNameActivity with id, data and source extras, appends text to its name
 * field, and expects the field cut at 20 characters. The server is started before sign-in and shut
 * down after each test.
 */
package ltd.zucp.happy.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ltd.zucp.happy.R;
import ltd.zucp.happy.chatroom.RoomSetNameActivity;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.testing.SignedInApp;

/** The room name editor (opened from the room settings) keeps a pasted name within its width limit of 20. */
@RunWith(RobolectricTestRunner.class)
public class WidthLimitFilterTest {
    private LocalApiServer server;

    @Before
    public void signIn() throws Exception {
        server = new LocalApiServer().start();
        SignedInApp.signIn("{\"user_id\":31001,\"has_phone\":true}");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void pastedName_isCutAtTheWidthLimit() {
        // The field starts from the "source" extra, "Room A 123" (10 characters), not from "data",
        // as the expected result shows.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), RoomSetNameActivity.class)
                .putExtra("id", 31500L).putExtra("data", "Name").putExtra("source", "Room A 123");
        RoomSetNameActivity editor = Robolectric.buildActivity(RoomSetNameActivity.class, intent).setup().get();
        EditText name = editor.findViewById(R.id.et_name);

        // Appending goes through the field's input filters as a paste does; with 10 of the 20
        // already taken, only the first 10 of the 19 appended characters fit.
        name.getText().append("0123456789 and more");

        // Twenty characters: "Room A 123" plus "0123456789", with " and more" dropped.
        assertEquals("Room A 1230123456789", name.getText().toString());
    }
}
