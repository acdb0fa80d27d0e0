/*
 * Opens LoveProveActivity for another user (id 42) with a relation whose cp_time lies 1095 days in
 * the past. It checks the number in love_day_tv against a day difference computed here from local
 * calendar dates. Sign-in, server start and routing happen inside the test, and tearDown shuts the
 * server down.
 */
package ltd.zucp.happy.mine.userdetail.gratuityandrelation;

import static ltd.zucp.happy.testing.SignedInApp.route;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;

import ltd.zucp.happy.R;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.UserRelationModel;
import ltd.zucp.happy.http.GsonHelper;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.testing.SignedInApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The CP page of a user with a CP: it shows how many days the two have been a CP. */
@RunWith(RobolectricTestRunner.class)
public class LoveProveActivityTest {
    private LocalApiServer server;

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void cpOfThreeYears_showsTheDaysOfAllTheYears() throws Exception {
        SignedInApp.signIn("{\"user_id\":7}");
        server = new LocalApiServer().start();
        route(server);
        // cp_time is in epoch seconds: current millis / 1000 minus 3 × 365 × 24 × 3600 =
        // 94,608,000 seconds, which is exactly 1095 days back.
        long cpTime = System.currentTimeMillis() / 1000 - 3L * 365 * 24 * 3600;
        UserRelationModel relation = GsonHelper.fromJson("{\"cp_time\":" + cpTime + ",\"cp_user\":{\"user_id\":43,"
                + "\"nick_name\":\"Bo\"},\"cp_item\":{\"level_id\":1}}", UserRelationModel.class);
        // The user goes in under "type_key" and the parsed relation under "relation_key". The
        // relation's cp_user is id 43, not the page's user 42.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoveProveActivity.class)
                .putExtra("type_key", GsonHelper.fromJson("{\"user_id\":42,\"nick_name\":\"Ann\"}", User.class))
                .putExtra("relation_key", relation);
        LoveProveActivity activity = Robolectric.buildActivity(LoveProveActivity.class, intent).setup().get();

        // Days are counted between local dates in the system zone, not between instants, so the
        // expected value is a whole number of calendar days, 1095 for this span.
        long days = ChronoUnit.DAYS.between(
                Instant.ofEpochSecond(cpTime).atZone(ZoneId.systemDefault()).toLocalDate(), LocalDate.now());
        String shown = ((TextView) activity.findViewById(R.id.love_day_tv)).getText().toString();
        // across years the page counts from 1, within a year from 0: allow that one day
        assertEquals(days, Long.parseLong(shown.replace("天", "")), 1);
    }
}
