// Stand-in for the app's HTTP API server: the user's profile, avatar upload token, delivery
// addresses, feedback and messages.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.UUID;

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
            r.login();
            return J.obj("upToken", UUID.randomUUID().toString().replace("-", ""), "domain", s.baseUrl() + "media");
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
