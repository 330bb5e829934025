// Stand-in for the app's HTTP API server: the user's profile, avatar upload token, delivery
// addresses, feedback and messages; and, under /storage, Qiniu's storage service that the avatar
// goes to (a form upload checked against the tokens issued here, the stored files served back).
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class ProfileRoutes {

    private static final String ADDR = "/v1/publicuser/useraddress";

    static void register(MockApiServer s) {
        s.route("GET", "/v1/publicuser/userinfo/me", r -> userInfo(r.login()));
        s.route("PUT", "/v1/publicuser/userinfo/me", r -> {
            JsonObject user = r.login();
            for (String k : new String[]{"nickName", "avatar", "gender"}) {
                if (r.str(k) != null) {
                    user.addProperty(k, r.str(k));
                }
            }
            return userInfo(user);
        });
        s.route("GET", "/v1/systemctl/storage/uptoken/{agencyCode}", r -> {
            String token = UUID.randomUUID().toString().replace("-", "");
            s.arr("upTokens").add(J.obj("upToken", token, "userId", J.s(r.login(), "userId")));
            return J.obj("upToken", token, "domain", s.baseUrl() + "storage");
        });
        s.route("GET", "/v1/publicuser/userinfo/getPublicUserAndAddress", r -> {
            JsonObject user = r.login();
            List<JsonObject> list = addresses(s, J.s(user, "userId"));
            JsonObject chosen = list.isEmpty() ? null : list.get(0);
            for (JsonObject a : list) {
                chosen = "Y".equals(J.s(a, "isDefault")) ? a : chosen;
            }
            return J.obj("publicUser", userInfo(user), "publicUserAddress", chosen == null ? JsonNull.INSTANCE : chosen.deepCopy());
        });
        s.route("GET", ADDR + "/list", r -> Req.array(addresses(s, J.s(r.login(), "userId"))).deepCopy());
        s.route("PUT", ADDR + "/default/{id}/{userId}", r -> {
            JsonObject chosen = address(s, r);
            for (JsonObject a : addresses(s, J.s(chosen, "userId"))) {
                a.addProperty("isDefault", a == chosen ? "Y" : "N");
            }
            return new JsonPrimitive("SUCCESS");
        });
        s.route("GET", ADDR + "/{id}", r -> address(s, r).deepCopy());
        s.route("POST", ADDR, r -> {
            String userId = J.s(r.login(), "userId");
            JsonObject a = J.obj("sequenceNbr", s.nextId("A"), "userId", userId, "recStatus", "ACTIVE",
                    "isDefault", addresses(s, userId).isEmpty() ? "Y" : "N", "createTime", Req.now());
            fill(a, r);
            s.arr("addresses").add(a);
            return a.deepCopy();
        });
        s.route("PUT", ADDR + "/{id}", r -> {
            JsonObject a = address(s, r);
            if ("INACTIVE".equals(r.str("recStatus"))) {
                a.addProperty("recStatus", "INACTIVE");
                List<JsonObject> rest = addresses(s, J.s(a, "userId"));
                if ("Y".equals(J.s(a, "isDefault")) && !rest.isEmpty()) {
                    rest.get(0).addProperty("isDefault", "Y");
                }
                a.addProperty("isDefault", "N");
            } else {
                fill(a, r);
            }
            return a.deepCopy();
        });
        s.route("POST", "/v1/update/UpdateFeedback/savefeedback", r -> {
            JsonObject user = r.login();
            String content = r.str("content", "").trim();
            if (content.isEmpty()) {
                throw Req.fail("请输入反馈内容");
            }
            JsonObject fb = J.obj("sequenceNbr", s.nextId("F"), "userId", J.s(user, "userId"), "userName", r.str("userName", ""),
                    "agencyName", r.str("agencyName", ""), "content", content, "time", Req.now());
            s.arr("feedback").add(fb);
            return fb;
        });
        s.route("GET", "/v1/publicuser/message/users/me/page", r -> {
            String mobile = J.s(r.login(), "mobile");
            JsonArray all = new JsonArray();
            for (JsonElement e : s.arr("messages")) {
                String to = J.s(e.getAsJsonObject(), "mobile");
                if (to == null || to.isEmpty() || to.equals(mobile)) {
                    all.add(e.deepCopy());
                }
            }
            JsonObject page = J.page(all, r.num("current", 1), r.num("size", 20));
            page.add("pushMsgList", page.remove("records"));
            return page;
        });
    }

    /**
     * The storage service: POST /storage is Qiniu's form upload (fields token, key, file), answered
     * {"hash","key"}; GET /storage/{key} serves the stored file.
     */
    static void storage(MockApiServer s, HttpExchange ex) throws IOException {
        try {
            JsonObject answer;
            synchronized (s) {
                answer = ex.getRequestMethod().equals("POST") ? upload(s, form(ex))
                        : s.find("storage", "key", URLDecoder.decode(ex.getRequestURI().getRawPath().replaceFirst("^/storage/?", ""), StandardCharsets.UTF_8));
                answer = answer == null ? J.obj("status", 404, "error", "Document not found") : answer.deepCopy();
            }
            boolean file = answer.has("data");
            int status = file ? 200 : answer.remove("status").getAsInt();
            byte[] body = file ? Base64.getDecoder().decode(J.s(answer, "data")) : answer.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", file ? "application/octet-stream" : "application/json");
            ex.sendResponseHeaders(status, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } finally {
            ex.close();
        }
    }

    /** Keeps an uploaded file under its key; a key that holds other content is refused (614). */
    private static JsonObject upload(MockApiServer s, Map<String, String> form) {
        // Qiniu checks an upload token's signature, expiry and upload policy; this stub only
        // checks that the token is one of those it has issued, so it does not check expiry or
        // which key the token may write.
        if (s.find("upTokens", "upToken", form.get("token")) == null) {
            return J.obj("status", 401, "error", "bad token");
        }
        if (form.get("file") == null) {
            return J.obj("status", 400, "error", "file is empty");
        }
        byte[] data = form.get("file").getBytes(StandardCharsets.ISO_8859_1);
        String hash = etag(data);
        String key = form.getOrDefault("key", hash);
        JsonObject old = s.find("storage", "key", key);
        if (old != null && !hash.equals(J.s(old, "hash"))) {
            return J.obj("status", 614, "error", "file exists");
        } else if (old == null) {
            s.arr("storage").add(J.obj("key", key, "hash", hash, "fsize", data.length, "putTime", Req.now(),
                    "data", Base64.getEncoder().encodeToString(data)));
        }
        return J.obj("status", 200, "hash", hash, "key", key);
    }

    /** The fields of a multipart form as ISO-8859-1 text, so a file keeps its bytes. */
    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]*)\"?.*", "$1");
        for (String part : body.split(Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("; *name=\"([^\"]*)\"").matcher(part);
            if (end >= 0 && name.find() && name.start() < end && part.endsWith("\r\n")) {
                form.put(name.group(1), part.substring(end + 4, part.length() - 2));
            }
        }
        return form;
    }

    /** The file's hash: URL-safe Base64 of its SHA-1. */
    private static String etag(byte[] data) {
        try {
            // Qiniu's etag for a file of up to 4 MB is URL-safe Base64 of a 0x16 byte followed by
            // the SHA-1, and larger files are hashed in 4 MB blocks; this stub uses the bare SHA-1
            // of the whole file, so its hashes differ from the ones Qiniu returns.
            return Base64.getUrlEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(data));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The profile fields the app shows; never the password. */
    static JsonObject userInfo(JsonObject user) {
        return J.pick(user, "userId", "mobile", "nickName", "avatar", "gender", "agencyName", "createTime");
    }

    private static List<JsonObject> addresses(MockApiServer s, String userId) {
        List<JsonObject> list = s.where("addresses", "userId", userId);
        list.removeIf(a -> !"ACTIVE".equals(J.s(a, "recStatus")));
        return list;
    }

    /** The address named in the path; it must belong to the caller. */
    private static JsonObject address(MockApiServer s, Req r) {
        JsonObject a = s.find("addresses", "sequenceNbr", r.var("id"));
        if (a == null || !"ACTIVE".equals(J.s(a, "recStatus")) || !J.s(a, "userId").equals(J.s(r.login(), "userId"))) {
            throw Req.fail("地址不存在");
        }
        return a;
    }

    private static void fill(JsonObject a, Req r) {
        for (String k : new String[]{"recieverName", "recieverPhone", "province", "city", "region", "addrDetail"}) {
            if (r.str(k) != null) {
                a.addProperty(k, r.str(k));
            }
        }
    }
}
