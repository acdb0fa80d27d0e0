package ltd.zucp.happy.activity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ltd.zucp.happy.testing.LocalApiServer;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** Test helper: LocalApiServer answers by path (the screens send several requests at once); other paths fail. */
public class ApiRoutes extends Dispatcher {
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /** The body of the last request to each path. */
    public final Map<String, String> sent = new ConcurrentHashMap<>();

    public static ApiRoutes on(LocalApiServer server) {
        ApiRoutes routes = new ApiRoutes();
        server.server.setDispatcher(routes);
        return routes;
    }

    /** Answers {@code path} (as in Api.java) with code 0 and the given data JSON. */
    public ApiRoutes ok(String path, String data) {
        return answer(path, 0, "", data);
    }

    public ApiRoutes answer(String path, int code, String msg, String data) {
        answers.put("/" + path, "{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"data\":" + data + "}");
        return this;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath();
        int q = path.indexOf('?');
        if (q >= 0) path = path.substring(0, q);
        sent.put(path.substring(1), request.getBody().readUtf8());
        String body = answers.getOrDefault(path, "{\"code\":1,\"msg\":\"\",\"data\":null}");
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }
}
