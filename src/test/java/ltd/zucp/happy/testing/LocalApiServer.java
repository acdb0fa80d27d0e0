package ltd.zucp.happy.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import ltd.zucp.happy.http.Api;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.utils.OssUploader;
import ltd.zucp.happy.utils.PreferenceStore;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.ByteString;
import retrofit2.Retrofit;

/**
 * The app's API server for tests: a MockWebServer on this machine, with the app's own ApiClient (its Retrofit,
 * OkHttp client and interceptors) pointed at it in place of the release host. Beside it, the object storage (OSS)
 * stand-in: the app's OSS settings point at a second server that keeps each object PUT to it.
 */
public class LocalApiServer {
    public final MockWebServer server = new MockWebServer();
    private final MockWebServer objectServer = new MockWebServer();
    /** The bytes of each object PUT to the object storage stand-in, by its path ("/bucket/key"). */
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    public LocalApiServer start() throws Exception {
        server.start();
        ApiClient client = ApiClient.getInstance();
        Field retrofitField = ApiClient.class.getDeclaredField("retrofit");
        retrofitField.setAccessible(true);
        // callbacks on the main thread, as Retrofit gives them on a device (on a JVM it would use OkHttp's threads)
        Handler main = new Handler(Looper.getMainLooper());
        Retrofit retrofit = ((Retrofit) retrofitField.get(client)).newBuilder().baseUrl(server.url("/"))
                .callbackExecutor(main::post).build();
        retrofitField.set(client, retrofit);
        Field apiField = ApiClient.class.getDeclaredField("api");
        apiField.setAccessible(true);
        apiField.set(client, retrofit.create(Api.class));

        objectServer.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!"PUT".equals(request.getMethod())) {
                    return new MockResponse().setResponseCode(404);
                }
                ByteString bytes = request.getBody().readByteString();
                objects.put(request.getPath(), bytes.toByteArray());
                return new MockResponse().setHeader("ETag", "\"" + bytes.md5().hex().toUpperCase(Locale.ROOT) + "\"");
            }
        });
        objectServer.start();
        PreferenceStore.getInstance().putString("OSS_ENDPOINT", "http://" + objectServer.getHostName() + ":" + objectServer.getPort());
        PreferenceStore.getInstance().putString("OSS_BUCKET", "happy-test");
        // the uploader reads its settings when it is made
        Field uploader = OssUploader.class.getDeclaredField("instance");
        uploader.setAccessible(true);
        uploader.set(null, null);
        return this;
    }

    /** Queues the server's next answer, as JSON text. */
    public void reply(String json) {
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody(json));
    }

    /** The next request the app sent, waiting up to five seconds (null if none came). */
    public RecordedRequest takeRequest() throws InterruptedException {
        return server.takeRequest(5, TimeUnit.SECONDS);
    }

    /** Runs the main looper until the app's callbacks for the sent requests have run (or two seconds passed). */
    public void awaitCallbacks() throws InterruptedException {
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    public void shutdown() throws IOException {
        server.shutdown();
        objectServer.shutdown();
    }
}
