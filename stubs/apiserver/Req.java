// Stand-in for the app's HTTP API server: one incoming call (path variables, parameters, the
// caller's login) as the route handlers see it.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

class Req {

    /** Ends a call with a status other than 200 and a message the app shows. */
    static class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    final MockApiServer server;
    final String method;
    final String path;
    final JsonObject params;
    final Headers headers;
    private final Map<String, String> vars;
    /** The envelope's message; handlers set it where the app shows it. */
    String message = "成功";

    Req(MockApiServer server, String method, String path, Map<String, String> vars, JsonObject params, Headers headers) {
        this.server = server;
        this.method = method;
        this.path = path;
        this.vars = vars;
        this.params = params;
        this.headers = headers;
    }

    static ApiError fail(String message) {
        return new ApiError(400, message);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    String var(String name) {
        return vars.get(name);
    }

    String header(String name) {
        String v = headers.getFirst(name);
        return v == null ? "" : v;
    }

    /** A parameter as text. */
    String str(String key) {
        JsonElement e = params.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    String str(String key, String fallback) {
        String v = str(key);
        return v == null || v.isEmpty() ? fallback : v;
    }

    int num(String key, int fallback) {
        try {
            return Integer.parseInt(str(key));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** A list parameter: a JSON array (as a Java list is sent) or comma-separated text. */
    List<String> list(String key) {
        String v = str(key);
        List<String> out = new ArrayList<>();
        if (v == null || v.isEmpty()) {
            return out;
        }
        if (v.startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(v).getAsJsonArray()) {
                out.add(e.getAsString());
            }
        } else {
            out.addAll(Arrays.asList(v.split(",")));
        }
        return out;
    }

    /** The user the token header names, or null. */
    JsonObject user() {
        JsonElement userId = server.state.getAsJsonObject("tokens").get(header("token"));
        return userId == null ? null : server.find("users", "userId", userId.getAsString());
    }

    /** The logged-in user; a missing or unknown token ends the call with status 401. */
    JsonObject login() {
        JsonObject user = user();
        if (user == null) {
            throw new ApiError(401, "登录已失效，请重新登录");
        }
        return user;
    }

    String userId() {
        JsonObject user = user();
        return user == null ? "" : J.s(user, "userId");
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }
}
