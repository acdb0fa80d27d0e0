package ltd.zucp.happy.activity;

import java.lang.reflect.Field;

/**
 * Test helper: ButterKnife's DebouncingOnClickListener turns all its clicks off after a click and back on from a
 * main-looper post. Robolectric drops queued posts between tests, so a click at the end of an earlier test can leave
 * every ButterKnife click of the next test ignored; this puts the library's flag back as a fresh process has it.
 */
public final class ButterKnifeClicks {
    private ButterKnifeClicks() { }

    public static void reset() throws Exception {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }
}
