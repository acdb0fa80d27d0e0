/*
 * Checks NeedUpdateActivity with an update config passed as the "data" extra. open() builds that
 * config from the must-update flag alone, with fixed text and download address. A forced update
 * hides cancel, swallows Back and starts DownloadAppService with the address. A suggested update
 * shows cancel, and a click on it finishes the screen.
 */
package ltd.zucp.happy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ltd.zucp.happy.R;
import ltd.zucp.happy.data.response.UpdateConfigResponse;
import ltd.zucp.happy.service.DownloadAppService;
import ltd.zucp.happy.utils.PreferenceStore;

/** Job 3: the update screen — a forced update can't be dismissed and downloads the new build; a suggested one can be skipped. */
@RunWith(RobolectricTestRunner.class)
public class NeedUpdateActivityTest {
    @Before
    public void consent() throws Exception {
        // The screen's buttons are bound through ButterKnife, so the library's shared click flag
        // is reset first; otherwise a click ending another test class would make these clicks do
        // nothing.
        ButterKnifeClicks.reset();
        PreferenceStore.getInstance().putBoolean("APP_YINSI_RULE", true);
    }

    /**
     * mustUpdate 1 means a forced update and 0 a suggested one, as the two tests show.
     */
    private static NeedUpdateActivity open(int mustUpdate) {
        UpdateConfigResponse.ConfigBean config = new UpdateConfigResponse.ConfigBean();
        config.setMust_update(mustUpdate);
        config.setUpdate_text("new build");
        config.setJump("http://download.example/app.apk");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NeedUpdateActivity.class).putExtra("data", config);
        return Robolectric.buildActivity(NeedUpdateActivity.class, intent).setup().get();
    }

    @Test
    public void forcedUpdate_cannotBeLeft_andDownloads() {
        NeedUpdateActivity activity = open(1);
        assertEquals(View.GONE, activity.findViewById(R.id.cancelBtn).getVisibility());
        // Back is consumed and the screen keeps running.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.sureBtn).performClick();
        // Lets the click's posted work run before the started service is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(DownloadAppService.class.getName(), service.getComponent().getClassName());
        // The config's jump address is handed to the download service as its dataPath extra.
        assertEquals("http://download.example/app.apk", service.getStringExtra("dataPath"));
    }

    @Test
    public void suggestedUpdate_canBeSkipped() {
        NeedUpdateActivity activity = open(0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cancelBtn).getVisibility());
        activity.findViewById(R.id.cancelBtn).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // The static isAlive flag must be cleared once the screen finishes.
        assertFalse(NeedUpdateActivity.isAlive);
    }
}
