/*
 * Drives JSWebViewActivity under Robolectric with a signed-in user and checks what its JavaScript
 * bridge, registered under the name "happy", does when a page calls it. Each test builds the
 * activity from an intent carrying a URL and a title, then finds the WebView by walking the decor
 * view. It replays the page-load callbacks by hand through the WebViewClient and WebChromeClient
 * the shadow keeps. It then calls bridge methods by reflection through page(), which drains the
 * main looper so posted work has run before anything is asserted. ScriptLog records evaluated
 * scripts in a static list shared by every test that installs it, so that list is cleared before
 * each phase.
 */
package ltd.zucp.happy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import io.rong.message.TextMessage;
import ltd.zucp.happy.R;
import ltd.zucp.happy.message.friend.MineFriendsActivity;
import ltd.zucp.happy.mine.recharge.MineRechargeActivity;
import ltd.zucp.happy.mine.userdetail.UserDetailActivity;
import ltd.zucp.happy.share.ShareNormalDialog;
import ltd.zucp.happy.testing.SignedInApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/** Job 71, in-app web pages: the page is loaded, and the page's bridge opens profiles and recharge tiers, ignoring bad ids. */
@RunWith(RobolectricTestRunner.class)
public class JSWebViewActivityTest {

    /**
     * Looks up a public bridge method by name that takes one String, calls it with the page's
     * argument, and then idles the main looper. The bridge may hand its work to the UI thread, so
     * without the idle a started activity or a shown dialog would not yet be visible to the
     * assertions.
     */
    private static void page(Object bridge, String method, String arg) throws Exception {
        Method m = bridge.getClass().getMethod(method, String.class);
        // Needed when the bridge object's own class is not public, such as a nested or anonymous
        // class; otherwise the reflective call to its public method is refused.
        m.setAccessible(true);
        m.invoke(bridge, arg);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * One screen serves three bridge calls in turn. The initial load must hit the URL extra, a
     * non-numeric id must start nothing, "42" must open the profile, and "2" must open the
     * recharge screen at position 2.
     */
    @Test
    public void bridgeOpensWhatThePageAsksFor() throws Exception {
        SignedInApp.signIn("{\"user_id\":7}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JSWebViewActivity.class)
                .putExtra("URL_KEY", "https://h5.example/event").putExtra("URL_TITLE", "Event");
        JSWebViewActivity activity = Robolectric.buildActivity(JSWebViewActivity.class, intent).setup().get();
        WebView web = findWebView(activity.getWindow().getDecorView());
        assertEquals("https://h5.example/event", shadowOf(web).getLastLoadedUrl());
        Object bridge = shadowOf(web).getJavascriptInterface("happy");

        page(bridge, "userDetail", "abc");
        // "abc" is not a number, so nothing is queued and the shadow returns null.
        assertNull(shadowOf(activity).getNextStartedActivity());
        page(bridge, "userDetail", "42");
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), profile.getComponent().getClassName());
        // The id arrives from the page as text and must reach the profile as a long extra; the
        // default 0 makes a missing or wrongly typed extra fail here.
        assertEquals(42L, profile.getLongExtra("user_id_key", 0));

        page(bridge, "getNewDiamond", "2");
        Intent recharge = shadowOf(activity).getNextStartedActivity();
        assertEquals(MineRechargeActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals(2, recharge.getIntExtra("position", 0));
    }

    /**
     * A share request from the page shows ShareNormalDialog. Tapping its friends icon opens the
     * friend picker with the page's title as a text message and dismisses the dialog.
     */
    @Test
    public void pageShare_friendsEntryOpensThePickerWithThePageTitle() throws Exception {
        SignedInApp.signIn("{\"user_id\":7}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JSWebViewActivity.class)
                .putExtra("URL_KEY", "https://h5.example/event").putExtra("URL_TITLE", "Event");
        JSWebViewActivity activity = Robolectric.buildActivity(JSWebViewActivity.class, intent).setup().get();
        WebView web = findWebView(activity.getWindow().getDecorView());
        // The shadow WebView loads nothing, so the finished-page and 100% progress callbacks are
        // fired by hand to put the screen in its loaded state before the bridge is used.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://h5.example/event");
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);

        page(shadowOf(web).getJavascriptInterface("happy"), "shareDialog",
                "{\"shareUrl\":\"https://h5.example/event\",\"title\":\"Join us\"}");
        SignedInApp.shown(activity, ShareNormalDialog.class).getView().findViewById(R.id.shareFriendIconIm).performClick();
        // Lets the click's posted work run, both the dismissal and the start of the picker.
        shadowOf(Looper.getMainLooper()).idle();

        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(MineFriendsActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(1, picker.getIntExtra("action", 0));
        // The message content comes from the title in the page's JSON ("Join us"), not from the
        // intent's URL_TITLE extra ("Event").
        assertEquals("Join us", ((TextMessage) picker.getParcelableExtra("data")).getContent());
        assertNull(SignedInApp.shown(activity, ShareNormalDialog.class));
    }

    /**
     * UnDoCheck takes a class name and a list of typed extras. With one Long extra of 42 under
     * user_id_key, it must open that class with exactly that extra.
     */
    @Test
    public void pageUnDoCheck_withData_opensThatUsersPage() throws Exception {
        SignedInApp.signIn("{\"user_id\":7}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JSWebViewActivity.class)
                .putExtra("URL_KEY", "https://h5.example/event").putExtra("URL_TITLE", "Event");
        JSWebViewActivity activity = Robolectric.buildActivity(JSWebViewActivity.class, intent).setup().get();
        WebView web = findWebView(activity.getWindow().getDecorView());
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://h5.example/event");
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);

        // The "type":"Long" entry decides how the value is put; an int extra would read back
        // through getLongExtra as the default 0 and fail the assertion below.
        page(shadowOf(web).getJavascriptInterface("happy"), "UnDoCheck", "{\"className\":\"" + UserDetailActivity.class.getName()
                + "\",\"data\":[{\"type\":\"Long\",\"key\":\"user_id_key\",\"value\":42}]}");
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(42L, profile.getLongExtra("user_id_key", 0));
    }

    @Test
    public void pageUnion_withoutANumber_isIgnored() throws Exception {
        SignedInApp.signIn("{\"user_id\":7}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JSWebViewActivity.class)
                .putExtra("URL_KEY", "https://h5.example/event").putExtra("URL_TITLE", "Event");
        JSWebViewActivity activity = Robolectric.buildActivity(JSWebViewActivity.class, intent).setup().get();
        WebView web = findWebView(activity.getWindow().getDecorView());
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://h5.example/event");
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);

        // An empty argument carries no number, so no activity may be started.
        page(shadowOf(web).getJavascriptInterface("happy"), "androidUnion", "");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Keeps every script the screen runs in its page (the stock shadow keeps only the last). */
    @Implements(WebView.class)
    public static class ScriptLog extends ShadowWebView {
        /**
         * Static, so it is shared by every shadowed WebView and outlives a single test; the token
         * test clears it before each phase it checks.
         */
        static final List<String> scripts = new ArrayList<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            // Recorded before delegating, so the stock shadow still keeps its own last-script
            // value.
            scripts.add(script);
            super.evaluateJavascript(script, callback);
        }
    }

    /**
     * The sign-in token is sent into the app's page once that page finishes loading. After the
     * user follows a link to an outside site in the same view, that page's load must not receive
     * the token.
     */
    @Test
    @Config(shadows = ScriptLog.class)
    public void token_goesToTheAppsPage_notToAnOutsidePageOpenedFromIt() throws Exception {
        SignedInApp.signIn("{\"user_id\":7}");
        // Cleared first because the static list may still hold scripts from an earlier test that
        // used this shadow.
        ScriptLog.scripts.clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JSWebViewActivity.class)
                .putExtra("URL_KEY", "https://h5.example/event").putExtra("URL_TITLE", "Event");
        JSWebViewActivity activity = Robolectric.buildActivity(JSWebViewActivity.class, intent).setup().get();
        WebView web = findWebView(activity.getWindow().getDecorView());
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://h5.example/event");
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        // The assertion message prints every recorded script, so a failure shows what was sent
        // instead.
        assertTrue(ScriptLog.scripts.toString(), ScriptLog.scripts.contains("javascript: sendToken('token-7')"));

        // The user taps a link on the event page to a news site: it opens in the same view.
        ScriptLog.scripts.clear();
        // The screen lets the outside link load in the same WebView, as the last-loaded URL check
        // shows; the token check below applies to that page.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://news.test/story");
        assertEquals("https://news.test/story", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://news.test/story");
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        // Only scripts run after the outside page finished are in the list, because it was cleared
        // just before the navigation.
        assertFalse(ScriptLog.scripts.toString(), ScriptLog.scripts.toString().contains("token-7"));
    }

    /**
     * Depth-first search in child order: returns the first WebView found, or null when the tree
     * has none.
     */
    private static WebView findWebView(android.view.View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView w = findWebView(g.getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }
}
