// Stand-in for the app's HTTP API server: a small in-memory server on the JDK's HttpServer,
// seeded from apiserver/seed.json, answering every path the app calls.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class MockApiServer {

    /** One API call: returns the envelope's result; Req.fail ends it with another status. */
    public interface Handler {
        JsonElement handle(Req r);
    }

    private static class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = normalize(pattern).split("/");
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final String baseUrl;
    final JsonObject state;
    /** The files the seed lists (path: size), held as bytes made at start. */
    final Map<String, byte[]> files = new HashMap<>();

    private MockApiServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        state = loadSeed(baseUrl);
        StartRoutes.register(this);
        AccountRoutes.register(this);
        ExamRoutes.register(this);
        PracticeRoutes.register(this);
        PaperRoutes.register(this);
        MallRoutes.register(this);
        FindRoutes.register(this);
        ProfileRoutes.register(this);
        http.createContext("/", this::serve);
        http.createContext("/storage", ex -> ProfileRoutes.storage(this, ex));
    }

    public static MockApiServer start() {
        try {
            MockApiServer server = new MockApiServer();
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("API server did not start", e);
        }
    }

    public static void main(String[] args) {
        System.out.println(start().baseUrl());
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code made for this phone, whatever its purpose; null if none was sent. */
    public synchronized String smsCode(String phone) {
        JsonElement code = state.getAsJsonObject("lastSmsCode").get(phone);
        return code == null ? null : code.getAsString();
    }

    /** The one way an order becomes paid: a test's own call. */
    public synchronized void markOrderPaid(String orderNo) {
        JsonObject order = find("orders", "orderNumber", orderNo);
        if (order == null) {
            throw new IllegalArgumentException("no order " + orderNo);
        }
        order.addProperty("status", "1");
        order.addProperty("payTime", Req.now());
    }

    /** The operator's call: the seed's start page of this media type becomes the one served. */
    public synchronized void publishStartPage(String mediaType) {
        state.add("startPage", find("startPages", "mediaType", mediaType).deepCopy());
    }

    /** The operator's call: the agency opens or closes one of its functions. */
    public synchronized void setFunctionStatus(String functionName, String authStatus) {
        find("functions", "functionName", functionName).addProperty("authStatus", authStatus);
    }

    /** A copy of everything the server holds. */
    public synchronized JsonObject state() {
        return state.deepCopy();
    }

    void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    JsonArray arr(String name) {
        if (!state.has(name)) {
            state.add(name, new JsonArray());
        }
        return state.getAsJsonArray(name);
    }

    /** Objects of the named array whose key holds value (compared as text). */
    List<JsonObject> where(String name, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : arr(name)) {
            if (value != null && value.equals(J.s(e.getAsJsonObject(), key))) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    JsonObject find(String name, String key, String value) {
        List<JsonObject> found = where(name, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    String nextId(String prefix) {
        int n = state.get("seq").getAsInt() + 1;
        state.addProperty("seq", n);
        return prefix + n;
    }

    private static String normalize(String path) {
        String p = path.replaceAll("/+", "/");
        p = p.startsWith("/") ? p.substring(1) : p;
        return p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    private static JsonObject loadSeed(String baseUrl) throws IOException {
        try (InputStream in = MockApiServer.class.getResourceAsStream("/apiserver/seed.json")) {
            if (in == null) {
                throw new IOException("apiserver/seed.json is not on the class path");
            }
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", baseUrl);
            Matcher m = Pattern.compile("\\{day-(\\d+)\\}").matcher(text);
            StringBuffer out = new StringBuffer();
            while (m.find()) {
                m.appendReplacement(out, LocalDate.now().minusDays(Integer.parseInt(m.group(1))).toString());
            }
            m.appendTail(out);
            return JsonParser.parseString(out.toString()).getAsJsonObject();
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = normalize(ex.getRequestURI().getRawPath());
            if (path.startsWith("media/")) {
                media(ex, path);
                return;
            }
            JsonObject envelope;
            synchronized (this) {
                envelope = dispatch(ex, path);
            }
            send(ex, 200, "application/json; charset=utf-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, "application/json; charset=utf-8",
                    J.obj("status", 500, "message", "服务器内部错误", "devMessage", String.valueOf(e), "result", null)
                            .toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonObject dispatch(HttpExchange ex, String path) throws IOException {
        String[] segs = path.split("/");
        for (Route route : routes) {
            Map<String, String> vars = match(route, ex.getRequestMethod(), segs);
            if (vars != null) {
                Req r = new Req(this, ex.getRequestMethod(), path, vars, params(ex), ex.getRequestHeaders());
                try {
                    JsonElement result = route.handler.handle(r);
                    return J.obj("status", 200, "message", r.message, "devMessage", "", "result", result);
                } catch (Req.ApiError e) {
                    return J.obj("status", e.status, "message", e.getMessage(), "devMessage", e.getMessage(), "result", null);
                }
            }
        }
        return J.obj("status", 404, "message", "接口不存在", "devMessage", ex.getRequestMethod() + " /" + path, "result", null);
    }

    private static Map<String, String> match(Route route, String method, String[] segs) {
        if (!route.method.equals(method) || route.parts.length != segs.length) {
            return null;
        }
        Map<String, String> vars = new HashMap<>();
        for (int i = 0; i < segs.length; i++) {
            String part = route.parts[i];
            String seg = URLDecoder.decode(segs[i], StandardCharsets.UTF_8);
            if (part.startsWith("{")) {
                vars.put(part.substring(1, part.length() - 1), seg);
            } else if (!part.equals(seg)) {
                return null;
            }
        }
        return vars;
    }

    /** The query string and, for a JSON body, its fields, merged into one object. */
    private static JsonObject params(HttpExchange ex) throws IOException {
        JsonObject p = new JsonObject();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    p.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                p.add(e.getKey(), e.getValue());
            }
        }
        return p;
    }

    /** The held files (update apk, start videos); pictures named in the seed: a plain colour per name. */
    private void media(HttpExchange ex, String path) throws IOException {
        if (files.containsKey(path)) {
            send(ex, 200, path.endsWith(".apk") ? "application/vnd.android.package-archive" : "video/mp4", files.get(path));
            return;
        }
        if (!path.matches(".*\\.(png|jpg|gif)")) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        BufferedImage img = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.9f);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                img.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        send(ex, 200, "image/png", png.toByteArray());
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
