/*
 * Checks the account security screen using only the signed-in user record, with no API server
 * started. clickChangePhone signs in with the given user JSON, opens the screen, taps the
 * change-phone row and drains the main looper so any dialog is attached before the assertions. A
 * user with a phone sees it masked and gets the change-phone dialog. A user without one sees the
 * bind prompt and gets the bind-phone dialog instead, and the same holds after returning from
 * certification.
 */
package ltd.zucp.happy.mine.setting;

import static ltd.zucp.happy.testing.SignedInApp.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.dialog.BindPhoneDialog;
import ltd.zucp.happy.mine.setting.changephone.ChangePhoneDialog;
import ltd.zucp.happy.testing.SignedInApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 65, account security: the bound phone shown masked, and changing it only once a phone is bound. */
@RunWith(RobolectricTestRunner.class)
public class MineAccountSettingActivityTest {

    /**
     * Signs in before the activity is built so the rows show this user. Idling after the click
     * lets the dialog it opens be added before the caller looks for it.
     */
    private MineAccountSettingActivity clickChangePhone(String userJson) {
        SignedInApp.signIn(userJson);
        MineAccountSettingActivity activity = Robolectric.buildActivity(MineAccountSettingActivity.class).setup().get();
        activity.findViewById(R.id.change_phone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void boundPhoneIsMaskedAndCanBeChanged() {
        MineAccountSettingActivity activity = clickChangePhone(
                "{\"user_id\":7,\"phone\":\"13812345678\",\"has_phone\":true,\"is_certification\":1}");

        // Masking keeps the first three and last four digits, so 13812345678 becomes 138****5678,
        // shown after a +86 prefix and two spaces.
        assertEquals("+86  138****5678", ((TextView) activity.findViewById(R.id.bind_phone_num)).getText().toString());
        // is_certification 1 gives the certified label.
        assertEquals("已认证", ((TextView) activity.findViewById(R.id.user_certification_tv)).getText().toString());
        assertNotNull(shown(activity, ChangePhoneDialog.class));
    }

    @Test
    public void withoutAPhoneTheUserIsAskedToBindOne() {
        MineAccountSettingActivity activity = clickChangePhone("{\"user_id\":7,\"has_phone\":false}");

        assertEquals("绑定手机", ((TextView) activity.findViewById(R.id.bind_phone_num)).getText().toString());
        assertEquals("未认证", ((TextView) activity.findViewById(R.id.user_certification_tv)).getText().toString());
        assertNotNull(shown(activity, BindPhoneDialog.class));
        // Only the bind dialog may open; the change dialog must not appear alongside it.
        assertNull(shown(activity, ChangePhoneDialog.class));
    }

    @Test
    public void withoutAPhone_afterReturningFromCertificationTheUserIsStillAskedToBindOne() {
        SignedInApp.signIn("{\"user_id\":7,\"has_phone\":false}");
        MineAccountSettingActivity activity = Robolectric.buildActivity(MineAccountSettingActivity.class).setup().get();
        activity.findViewById(R.id.certify_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Feeds an OK result back for the certification screen just started, as a return from it
        // would. Then the change-phone row is tapped to show the user is still asked to bind.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, null);
        activity.findViewById(R.id.change_phone).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("绑定手机", ((TextView) activity.findViewById(R.id.bind_phone_num)).getText().toString());
        assertNotNull(shown(activity, BindPhoneDialog.class));
    }
}
