/*
 * Signs in a user whose profile carries a customer-service link, opens the screen, taps the
 * service row and checks which activity would start next and the URL extra it carries. No local
 * server is needed, because every value comes from the signed-in profile.
 */
package ltd.zucp.happy.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import ltd.zucp.happy.R;
import ltd.zucp.happy.testing.SignedInApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 66, customer service: the service page opens on my service link with my id and name added. */
@RunWith(RobolectricTestRunner.class)
public class AbortActivityTest {

    @Test
    public void serviceOpensWithMyIdentity() {
        SignedInApp.signIn("{\"user_id\":7,\"display_id\":1001,\"nick_name\":\"Tom\",\"kefu\":\"https://kf.example/c?a=1\"}");
        AbortActivity activity = Robolectric.buildActivity(AbortActivity.class).setup().get();

        activity.findViewById(R.id.kf_rl).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AbortWebActivity.class.getName(), next.getComponent().getClassName());
        // The client id is display_id 1001, not user_id 7. The title is the nick name followed by
        // Android, and all of these parameters are appended to the profile's link.
        assertEquals("https://kf.example/c?a=1&clientId=1001&fromUrl=&urlTitle=\"TomAndroid\"&language=ZHCN"
                + "&otherParams={\"nickName\" :\"Tom\"}", next.getStringExtra("webViewUrl"));
    }
}
