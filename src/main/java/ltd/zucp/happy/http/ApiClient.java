/*
 * Builds and holds the app's single Retrofit API and its OkHttp clients, and downloads files with
 * progress reports. The constructor runs init, which picks the base URL and builds Retrofit over a
 * cached client. That client's ApiInterceptor adds device and token headers, toasts when offline,
 * unwraps each JSON reply by its code field, and posts UI actions such as logout, a recharge
 * prompt or a ban notice to the main thread. In release builds, a request that times out or is
 * refused is retried once against a mirror host. After ten mirror successes with no primary
 * success in between, switchToCdnHost rebuilds the api against the mirror. Downloads use a
 * separate client whose body is wrapped by ProgressInterceptor and ProgressResponseBody.
 */
package ltd.zucp.happy.http;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import ltd.zucp.happy.BuildFlags;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.ProgressCallback;
import ltd.zucp.happy.dialog.PromptDialog;
import ltd.zucp.happy.dispatch.NetworkChangeReceiver;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.service.ChatRoomManager;
import ltd.zucp.happy.utils.DateUtils;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.PreferenceStore;
import ltd.zucp.happy.utils.ThreadUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * Created when the class is first used, so init has already run by the time getApi is first
     * called.
     */
    private static final ApiClient instance = new ApiClient();
    /**
     * Gates the logout on code 100. It is static and is read and written under the class lock.
     */
    private static volatile boolean ready = false;
    /**
     * Replaced by init and switchToCdnHost; volatile so that getApi on any thread sees the latest
     * instance.
     */
    private volatile Api api;
    private Retrofit retrofit;
    private OkHttpClient httpClient, downloadClient;
    /**
     * Counts mirror-host successes in switchToCdnHost. ApiInterceptor resets it to 0 on every
     * successful primary reply, so only ten mirror successes with no primary success in between
     * switch the host.
     */
    private volatile int retryCount;
    /**
     * Once true, switchToCdnHost returns at once.
     */
    private boolean hostSwitched = false;

    /**
     * A reference kept by a caller would keep the old base URL after a host switch; this returns
     * whatever api is current.
     */
    public static Api getApi() {
        return getInstance().api;
    }

    public static ApiClient getInstance() {
        return instance;
    }

    private ApiClient() {
        init();
    }

    /**
     * Builds the shared client once; later calls, including from a repeated init, return the
     * cached instance.
     */
    private OkHttpClient buildHttpClient() {
        if (httpClient == null) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    // Dropping empty lines here also keeps substring(0, 1) below from failing on
                    // an empty message.
                    if (TextUtils.isEmpty(message)) return;
                    // Request start lines beginning with --> are logged, except the line that
                    // closes a request.
                    if (message.startsWith("-->") && !message.contains("END"))
                        HappyLog.logDebug(message);
                    String firstChar = message.substring(0, 1);
                    if ("{".equals(firstChar) || "[".equals(firstChar))
                        HappyLog.logDebugTag("ApiEndpointClient", message);
                    else if (message.contains("http://"))
                        HappyLog.logDebugTag("ApiEndpointClient", message);
                    else if (message.contains("Exception"))
                        HappyLog.logDebugTag("ApiEndpointClient", message);
                }
            });

            if (BuildFlags.LOG_ENABLED)
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            else loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            ApiInterceptor apiInterceptor = new ApiInterceptor(this);
            OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
            builder.connectTimeout(5, TimeUnit.SECONDS);
            builder.readTimeout(10, TimeUnit.SECONDS);
            builder.writeTimeout(10, TimeUnit.SECONDS);
            // Logging is added first, so it is the outer interceptor: it logs the request before
            // headers are added and the response after handleResponse has rebuilt it.
            builder.addInterceptor(loggingInterceptor);
            builder.addInterceptor(apiInterceptor);
            httpClient = builder.build();
        }
        return httpClient;
    }

    public synchronized static boolean isReady() {
        return ready;
    }

    /**
     * 切换为Cdn域名
     */
    private synchronized void switchToCdnHost() {
        if (hostSwitched || !BuildFlags.RELEASE_MODE)
            return;
        // Example: the tenth call takes retryCount from 9 to 10, passes the check below and
        // switches; calls one to nine return early.
        retryCount++;
        if (retryCount < 10)
            return;
        hostSwitched = true;
        // Retrofit.newBuilder keeps the client and converter, so only the base URL changes. The
        // api is recreated because a Retrofit service is bound to its base URL.
        retrofit = retrofit.newBuilder().baseUrl("https://mirror.example").build();
        api = retrofit.create(Api.class);
    }

    /**
     * A later call re-reads the TEST_APP_HOST preference in non-release builds and rebuilds
     * retrofit and api, reusing the cached OkHttp client.
     */
    public synchronized void init() {
        String ApiEndpoint;
        if (BuildFlags.RELEASE_MODE) {
            ApiEndpoint = "https://api.example";
        } else {
            // Non-release builds use the stored host, falling back to the staging URL when it is
            // missing or empty.
            ApiEndpoint = PreferenceStore.getInstance().getString("TEST_APP_HOST");
            if (TextUtils.isEmpty(ApiEndpoint)) {
                ApiEndpoint = "http://staging.example";
            }
        }
        GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(GsonHelper.getGson());
        Log.e("host", ApiEndpoint + ",IS_PRODUCT " + BuildFlags.RELEASE_MODE);
        retrofit = new Retrofit.Builder()
                .baseUrl(ApiEndpoint)
                .addConverterFactory(gsonConverterFactory)
                .client(buildHttpClient())
                .build();
        api = retrofit.create(Api.class);
    }

    public synchronized static void setReady(boolean ready) {
        ApiClient.ready = ready;
    }

    /**
     * The base client is cached after the first call. Each call with a non-null listener gets a
     * derived client that reports progress to that listener.
     */
    public OkHttpClient createDownloadClient(ProgressCallback listener) {
        // This client is built without ApiInterceptor, so downloads carry no app headers and skip
        // the code handling.
        if (downloadClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(15, TimeUnit.SECONDS);
            downloadClient = builder.build();
        }
        if (listener != null) {
            // Each listener gets its own derived client, which shares the base client's connection
            // pool. The progress wrapper runs as a network interceptor.
            return downloadClient.newBuilder().addNetworkInterceptor(new ProgressInterceptor(listener)).build();
        }
        return downloadClient;
    }

    /**
     * Runs asynchronously, and the callbacks come on an OkHttp worker thread, so listener methods
     * are not called on the main thread. A null listener downloads with no callbacks.
     */
    public void downloadFile(String fileUrl, final String filePath, ProgressCallback<String> listener) {
        OkHttpClient client = createDownloadClient(listener);
        Request.Builder builder = new Request.Builder();
        builder.url(fileUrl);
        builder.get();
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (listener != null) {
                    listener.onError(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is streamed to filePath, replacing any existing file; onResult is
                // called only after the sink is closed.
                if (response.isSuccessful()) {
                    try {
                        BufferedSink sink = Okio.buffer(Okio.sink(new File(filePath)));
                        sink.writeAll(response.body().source());
                        sink.close();
                        if (listener != null) {
                            listener.onResult(filePath);
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A non-2xx status and any exception while writing both end here, so the listener
                // gets onError with a generic IOException rather than the original cause.
                onFailure(call, new IOException("Reponse error"));
            }
        });
    }

    /**
     * Application interceptor for API calls. It holds the owning client so that it can reset
     * retryCount and trigger the host switch.
     */
    private static class ApiInterceptor implements Interceptor {
        private ApiClient apiClient;
        /**
         * Holds the earliest time for the next offline toast, so the toast shows at most once
         * every two seconds. Example: a toast at time t sets this to t+2000, and offline requests
         * until after then throw without a toast.
         */
        private long lastToastTime = 0;

        ApiInterceptor(ApiClient client) {
            this.apiClient = client;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            // Offline requests fail here before they reach the network.
            if (!isNetworkConnected()) {
                if (lastToastTime < System.currentTimeMillis()) {
                    lastToastTime = System.currentTimeMillis() + 2000;
                    ToastUtils.showShort("无网络,请检查网络连接");
                }
                throw new IOException("No Net Connect");
            } else {
                Request request = null;
                try {
                    request = chain.request();
                    Response response = chain.proceed(addHeaders(request));
                    // Only 2xx replies reset the mirror counter and go through handleResponse;
                    // other replies pass through with their body untouched.
                    if (response.isSuccessful()) {
                        apiClient.retryCount = 0;
                        response = handleResponse(response);
                    }
                    return response;
                } catch (Exception se) {
                    if (se instanceof SocketTimeoutException || se instanceof ConnectException) {
                        // Non-release builds never retry on the mirror; they toast a timeout
                        // message and fail.
                        if (!BuildFlags.RELEASE_MODE) {
                            Log.i("ApiEndpointClient", "test host not switch server:" + request.url().toString());
                            ToastUtils.showShort("连接超时!");
                            throw new IOException("time out", se);
                        }
                        // Release builds retry once on the mirror host; a null result means that
                        // attempt threw, and the original timeout is surfaced.
                        Response response = retryWithCdnHost(chain);
                        if (null == response) {
                            throw new IOException("time out", se);
                        } else {
                            return response;
                        }
                    }
                    if (se instanceof IOException)
                        throw (IOException) se;
                    if (HappyLog.isEnabled()) {
                        Log.i("ApiEndpointClient", "Request response fail: " + (request != null ? request.url().toString() : "unknown url"));
                    }
                    throw new IOException("Error occurred", se);
                }
            }
        }

        /**
         * Rewrites only the scheme and host, keeping the path and query. This relies on an
         * application interceptor being allowed to call proceed more than once.
         */
        private Response retryWithCdnHost(Chain chain) {
            try {
                HttpUrl originUrl = chain.request().url();
                Uri uri = Uri.parse("https://mirror.example");
                Request newReq = uri != null ? chain.request().newBuilder()
                        .url(originUrl.newBuilder().host(uri.getHost()).scheme(uri.getScheme()).build())
                        .build() : chain.request();
                Response response = chain.proceed(addHeaders(newReq));
                // A successful mirror reply bumps the switch counter on the main thread and gets
                // the same code handling as a primary reply.
                if (response.isSuccessful()) {
                    ThreadUtils.getMainHandler().post(() -> {
                        if (null != apiClient) {
                            apiClient.switchToCdnHost();
                        }
                    });
                    response = handleResponse(response);
                }
                return response;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Reads the body once to inspect the JSON code, so each path that read it rebuilds the
         * response with a new body from the same string; without that, callers would find the body
         * already consumed. Code 0 returns at once, and the other listed codes post a UI action to
         * the main thread first.
         */
        private Response handleResponse(Response response) throws IOException, JSONException {
            if (response.body() != null) {
                String content = response.body().string();
                JSONObject jsonObject = new JSONObject(content);
                if (jsonObject.has("code")) {
                    final int code = jsonObject.getInt("code");
                    if (code == 0) {
                        //重新赋值新的body
                        Response.Builder resultBuilder = response.newBuilder();
                        ResponseBody responseBody = ResponseBody.create(response.body().contentType(), content);
                        resultBuilder.body(responseBody);
                        return resultBuilder.build();
                    } else if (code == 100) {
                        // Logout on code 100 happens only after setReady(true).
                        if (isReady()) {
                            ThreadUtils.getMainHandler().post(() -> UserManager.getInstance().logout());
                        }
                    } else if (code == 21002) {
                        // 余额不足
                        ThreadUtils.getMainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                // Uses the current activity, falling back to the top one; with
                                // neither, only a toast is shown.
                                final androidx.appcompat.app.AppCompatActivity activity = BaseActivity.getCurrentActivity();
                                final androidx.appcompat.app.AppCompatActivity hostActivity = activity == null ? BaseActivity.getTopActivity() : activity;

                                if (hostActivity == null) {
                                    ToastUtils.showShort("钻石不足!");
                                } else {
                                    PromptDialog dialog = new PromptDialog();
                                    dialog.setTitleText("");
                                    dialog.setConfirmText("确定");
                                    dialog.setCancelText("取消");
                                    dialog.setMessageText("余额不足，是否立即充值");
                                    dialog.setClickAdapter(new PromptDialog.PromptClickAdapter() {
                                        @Override
                                        public boolean onConfirmRequested(PromptDialog dialog, View view) {
                                            IntentNavigator.openRecharge(hostActivity);
                                            // Opens the recharge screen and then lets the default
                                            // confirm handling run.
                                            return super.onConfirmRequested(dialog, view);
                                        }
                                    });
                                    dialog.showDialog(hostActivity.getSupportFragmentManager());
                                }
                            }
                        });
                    } else if ((code == 11015 || code == 11018)) {
                        // 封号
                        final String message;
                        if (code == 11015) {
                            long forbid_time = -1;
                            // forbid_time is taken as seconds: a missing data object or field
                            // keeps -1 and gives the permanent-ban text, while a value such as 90
                            // becomes new Date(90000) for the unban date.
                            if (jsonObject.has("data")) {
                                JSONObject o = jsonObject.getJSONObject("data");
                                if (o.has("forbid_time")) {
                                    forbid_time = o.getLong("forbid_time");
                                }
                            }
                            message = forbid_time < 0 ? "您的账号已被永久封禁，无法再登录" : "您的账号已被封禁，将于" + DateUtils.formatDate(new Date(forbid_time * 1000)) + "解封。请耐心等待，并严格遵守平台相关规定";
                        } else {
                            message = "您的设备已被永久封禁，无法再登录";
                        }
                        ThreadUtils.getMainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                final androidx.fragment.app.FragmentActivity activity = BaseActivity.getCurrentActivity();
                                final androidx.fragment.app.FragmentActivity hostActivity = activity == null ? BaseActivity.getTopActivity() : activity;
                                // With no activity the ban notice is dropped; unlike the balance
                                // case, there is no toast fallback.
                                if (hostActivity == null)
                                    return;
                                PromptDialog dialog = new PromptDialog();
                                dialog.setTitleText("封禁通知");
                                dialog.setConfirmText("我知道了");
                                dialog.setMessageText(message);
                                dialog.setClickAdapter(new PromptDialog.PromptClickAdapter() {
                                    @Override
                                    public boolean onConfirmRequested(PromptDialog dialog, View view) {
                                        return super.onConfirmRequested(dialog, view);
                                    }
                                });
                                dialog.showDialog(hostActivity.getSupportFragmentManager());
                            }
                        });
                    } else if (code == 50001) {
                        ThreadUtils.getMainHandler().post(() -> {
                            ChatRoomManager.getInstance().onNonGameMode();
                        });
                    }
                }
                // Codes other than 0, and replies with no code field, still return the full
                // content, so callers see the server's error body.
                Response.Builder resultBuilder = response.newBuilder();
                ResponseBody responseBody = ResponseBody.create(response.body().contentType(), content);
                resultBuilder.body(responseBody);
                return resultBuilder.build();
            }
            // A reply with no body is returned as it is.
            return response;
        }

        private boolean isNetworkConnected() {
            return NetworkChangeReceiver.isConnected();
        }

        /**
         * DeviceIdHelper's device info is sent as the cookie header on every API call, and
         * Authorization is sent only when a token exists. header() replaces existing values, so
         * the retried request gets each header once.
         */
        public Request addHeaders(Request request) throws IOException {
            Request.Builder builder = request.newBuilder();
            builder.header("cookie", DeviceIdHelper.getInstance().getDeviceInfo());
            String token = UserManager.getInstance().getToken();
            if (!TextUtils.isEmpty(token)) {
                if (BuildFlags.LOG_ENABLED) {
                    HappyLog.logDebugTag("InterceptToken", "Url: " + request.url().toString() + "\nToken replaced");
                }
                builder.header("Authorization", token);
            }
            return builder.build();
        }
    }

    /**
     * Wraps a body so that each read reports the cumulative byte count to the listener; length and
     * type come from the wrapped body.
     */
    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private final ProgressCallback listener;
        private BufferedSource bufferedSource;

        ProgressResponseBody(ResponseBody body, ProgressCallback listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public BufferedSource source() {
            // Cached so that the stream is wrapped only once and bytesRead counts across all
            // reads.
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(source(body.source()));
            }
            return bufferedSource;
        }

        private Source source(Source origin) {
            return new ForwardingSource(origin) {
                long bytesRead = 0;
                private long totalBytes = 0;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long count = super.read(sink, byteCount);
                    // A count of -1 marks the end of the stream and adds nothing, but still
                    // triggers a final report. Example: reads of 8192, 8192 and then -1 on a
                    // 16384-byte body report 8192/16384, 16384/16384 and 16384/16384.
                    bytesRead += (count == -1) ? 0 : count;
                    // The length is fetched on the first read. An unknown length of -1 is nonzero,
                    // so it is not fetched again and -1 is passed on as the total.
                    if (totalBytes == 0) {
                        totalBytes = body.contentLength();
                    }
                    listener.onProgress(bytesRead, totalBytes);
                    return count;
                }
            };
        }
    }

    @Deprecated
    private static class ProgressInterceptor implements Interceptor {
        private ProgressCallback listener;

        public ProgressInterceptor(ProgressCallback listener) {
            this.listener = listener;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());
            Response.Builder resultBuilder = response.newBuilder();
            resultBuilder.body(new ProgressResponseBody(response.body(), listener));
            return resultBuilder.build();
        }
    }
}
