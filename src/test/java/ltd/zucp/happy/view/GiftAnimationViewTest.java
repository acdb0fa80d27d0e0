/*
 * Creates a GiftAnimationView in a fresh activity, attaches it, and checks that it reports
 * animating straight away.
 */
package ltd.zucp.happy.view;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A floating gift banner counts as busy while its animation runs. */
@RunWith(RobolectricTestRunner.class)
public class GiftAnimationViewTest {

    @Test
    public void startedBanner_isAnimating() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GiftAnimationView banner = new GiftAnimationView(activity, 0);

        banner.attachTo(activity, null);

        // Checked at once, with no looper idling between the attach and the check.
        assertTrue(banner.isAnimating());
    }
}
