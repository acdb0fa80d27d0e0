/*
 * Checks the real-name certification screen. When the stored certification comes back with an
 * empty name and ID, the inputs stay editable. The submit button is enabled only while the name is
 * non-empty and the ID number has 18 characters. The test watches the button state as the text
 * changes and never taps submit, so the user record must still be uncertified at the end.
 */
package ltd.zucp.happy.mine.setting.certification;

import static ltd.zucp.happy.testing.SignedInApp.ok;
import static ltd.zucp.happy.testing.SignedInApp.route;
import static ltd.zucp.happy.testing.SignedInApp.settle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.testing.SignedInApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 63, real-name check: with no stored certification the inputs open, and submitting needs a name and an 18-character ID. */
@RunWith(RobolectricTestRunner.class)
public class UserCertificationActivityTest {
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
    public void submitNeedsANameAndAnEighteenCharacterIdNumber() throws Exception {
        route(server, "api/UserInfoVerify/GetUserCertification", ok("{\"cert\":{\"id_card_name\":\"\",\"id_card_num\":\"\"}}"));
        UserCertificationActivity activity = Robolectric.buildActivity(UserCertificationActivity.class).setup().get();
        // Taken before settle; the same view reference is read after each text change.
        TextView submit = activity.findViewById(R.id.btn_certification);
        settle();
        assertTrue(activity.findViewById(R.id.name_ed).isEnabled());

        ((EditText) activity.findViewById(R.id.name_ed)).setText("Li Lei");
        ((EditText) activity.findViewById(R.id.id_no_ed)).setText("11010119900307");
        // The 14-character ID keeps submit disabled even with a name present.
        assertFalse(submit.isEnabled());
        ((EditText) activity.findViewById(R.id.id_no_ed)).setText("110101199003074512");
        // The 18-character ID, with the name still set, enables submit.
        assertTrue(submit.isEnabled());
        ((EditText) activity.findViewById(R.id.name_ed)).setText("");
        // Clearing the name disables submit again, so both inputs are rechecked on every change.
        assertFalse(submit.isEnabled());
        assertFalse(UserManager.getInstance().getUser().isCertification());
    }
}
