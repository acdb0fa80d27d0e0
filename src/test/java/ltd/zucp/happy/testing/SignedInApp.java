package ltd.zucp.happy.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import ltd.zucp.happy.activity.ButterKnifeClicks;
import ltd.zucp.happy.base.CCApplication;
import ltd.zucp.happy.data.response.LoginData;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.GsonHelper;
import ltd.zucp.happy.utils.PreferenceStore;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * For the tests of the mine, family and gift jobs: the privacy consent and the signed-in user stored the way the app
 * stores them, answers chosen by request path (the app sends several requests at once), and the dialogs it shows.
 */
public final class SignedInApp {
    private SignedInApp() {
    }

    /**
     * Consent given as the agreement dialog gives it (the preference, then the app's deferred start-up), and
     * {@code userJson} signed in with a token.
     */
    public static void signIn(String userJson) {
        PreferenceStore.getInstance().putBoolean("APP_YINSI_RULE", true);
        CCApplication.getInstance().initApp();
        UserManager.getInstance().setLoginData(
                GsonHelper.fromJson("{\"token\":\"token-7\",\"user\":" + userJson + "}", LoginData.class));
        UserManager.getInstance().isLoggedIn();
        // A click at the end of an earlier test would otherwise leave every @OnClick view dead for this one.
        try {
            ButterKnifeClicks.reset();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Answers each request whose path ends with a key ({@code "path", json, "path", json, ...}); other paths get a
     * failure (code 1), which the app's callbacks treat as "nothing loaded".
     */
    public static void route(LocalApiServer server, String... pathThenJson) {
        Map<String, String> replies = new LinkedHashMap<>();
        for (int i = 0; i < pathThenJson.length; i += 2) {
            replies.put(pathThenJson[i], pathThenJson[i + 1]);
        }
        server.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = "{\"code\":1,\"msg\":\"\",\"data\":null}";
                for (Map.Entry<String, String> e : replies.entrySet()) {
                    if (request.getPath().endsWith(e.getKey())) {
                        body = e.getValue();
                    }
                }
                return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
            }
        });
    }

    /**
     * Like {@link LocalApiServer#awaitCallbacks()}, but the main looper's clock moves on too (100 ms a step), so
     * the app's posted delays and animations (pull-to-refresh, delayed dialogs) run as they would.
     */
    public static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** {@code {"code":0,"msg":"","data":data}} */
    public static String ok(String data) {
        return "{\"code\":0,\"msg\":\"\",\"data\":" + data + "}";
    }

    /** The next request the app sent to {@code path} (earlier requests to other paths are skipped), or null. */
    public static RecordedRequest request(LocalApiServer server, String path) throws InterruptedException {
        for (RecordedRequest r = server.takeRequest(); r != null; r = server.takeRequest()) {
            if (r.getPath().endsWith(path)) {
                return r;
            }
        }
        return null;
    }

    /** Row {@code i} of a list, laid out on a phone-sized screen first. */
    public static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(i);
    }

    /** The last shown fragment of {@code type} (dialogs are fragments here), or null. */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        T found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                found = type.cast(f);
            }
        }
        return found;
    }
}
