/*
 * Stand-in for the app's backend server (every InterfaceUrl.getInterfaceUrl(path)) and for its upload host
 * (SavePhotoUtils' FileHandle/uploadImage, uploadFile, deleteFile), neither of which can be had.
 * The JDK's HTTP server and fastjson; the data is an in-memory Store seeded from stubserver/seed.json.
 * Start: java stubserver.StubServer <port> (0 = a free port); it prints the URL it listens on (127.0.0.1 only).
 *
 * HTTP plumbing only: a route table path -> Handler (exact path, else the longest registered prefix ending in "/"),
 * query/form/multipart parsing (Req), the envelope {"code","message","data"} answered with HTTP 200, and paging.
 * A new path is added in the same style: s.route("/x/y", SomeHandlers::y) in a register(StubServer) method.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public class StubServer {

    /** One path of the API. Returns a JSONObject (sent as JSON), a String (sent as HTML) or a Raw. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A response that is not JSON: a file, or a real 404. */
    public static class Raw {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    final HttpServer http;
    final String base;
    final Store store;
    final Path uploadDir;
    final Map<String, Handler> routes = new HashMap<>();

    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("StubServer listening on " + server.base());
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        store = new Store(base);
        uploadDir = Files.createTempDirectory("stubserver-files");
        UserHandlers.register(this);
        PriceHandlers.register(this);
        SupplyHandlers.register(this);
        CircleHandlers.register(this);
        CardHandlers.register(this);
        MemberHandlers.register(this);
        SiteHandlers.register(this);
        MediaHandlers.register(this);
        SetupHandlers.register(this);
        http.createContext("/", this::serve);
        http.start();
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public String base() {
        return base;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    Handler find(String path) {
        Handler handler = routes.get(path);
        for (String p = path; handler == null && p.lastIndexOf('/') > 0; ) {
            p = p.substring(0, p.lastIndexOf('/'));
            handler = routes.get(p + "/");
        }
        return handler;
    }

    void serve(HttpExchange ex) throws IOException {
        Object res;
        try {
            Req r = new Req(ex, this);
            Handler handler = find(r.path);
            synchronized (store) {
                res = handler == null ? env("404", "没有这个接口：" + r.path, null) : handler.handle(r);
            }
        } catch (Exception e) {
            e.printStackTrace();
            res = env("500", "服务器错误：" + e, null);
        }
        Raw raw;
        if (res instanceof Raw) {
            raw = (Raw) res;
        } else if (res instanceof String) {
            raw = new Raw(200, "text/html; charset=utf-8", ((String) res).getBytes(StandardCharsets.UTF_8));
        } else {
            String json = JSONObject.toJSONString(res, SerializerFeature.WriteMapNullValue,
                    SerializerFeature.DisableCircularReferenceDetect);
            raw = new Raw(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw.body);
        }
    }

    // ---- envelope and paging, used by every handler ----

    static JSONObject env(String code, String message, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("message", message);
        o.put("data", data);
        return o;
    }

    static JSONObject ok(Object data) {
        return env("000", "操作成功", data);
    }

    static JSONObject ok(String message, Object data) {
        return env("000", message, data);
    }

    /** A user-specific path called without a valid token; data is what the caller can still take (§0.5). */
    static JSONObject needLogin(Object data) {
        return env("401", "请先登录", data);
    }

    /** Spring-Data-like page of rows by the request's page (from 0) and size (absent: all rows). */
    static JSONObject pageOf(List<?> rows, Req r) {
        int size = r.i("size", Integer.MAX_VALUE);
        int page = r.i("page", 0);
        if (size <= 0) {
            size = Integer.MAX_VALUE;
        }
        long from = (long) page * size;
        int total = rows.size();
        List<Object> content = from >= total ? new ArrayList<>()
                : new ArrayList<>(rows.subList((int) from, (int) Math.min(total, from + size)));
        JSONObject data = new JSONObject(true);
        data.put("content", content);
        data.put("last", from + size >= total);
        data.put("first", page == 0);
        data.put("number", page);
        data.put("size", size);
        data.put("totalPages", (int) ((total + (long) size - 1) / size));
        data.put("totalElements", total);
        data.put("numberOfElements", content.size());
        return data;
    }

    static JSONObject page(List<?> rows, Req r) {
        return ok(pageOf(rows, r));
    }

    /** An empty page, for answers that the app reads without checking the code. */
    static JSONObject emptyPage() {
        JSONObject data = new JSONObject(true);
        data.put("content", new ArrayList<>());
        data.put("last", true);
        return data;
    }

    /** "" (or no filter) matches everything; otherwise a substring match. */
    static boolean like(String value, String filter) {
        return filter == null || filter.isEmpty() || (value != null && value.contains(filter));
    }

    /** Rows on top first, then the latest updated first (the circle and the supply lists). */
    static Stream<JSONObject> sorted(Stream<JSONObject> rows) {
        return rows.sorted(Comparator.comparing((JSONObject c) -> c.getBooleanValue("top"))
                .thenComparingLong(c -> c.getLongValue("updateTime")).reversed());
    }
}
