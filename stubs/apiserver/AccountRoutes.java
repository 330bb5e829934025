// Stand-in for the app's HTTP API server: SMS codes, login, registration, passwords and the
// function switches and permissions the app reads at login.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

class AccountRoutes {

    private static final List<String> PURPOSES = Arrays.asList("LOGIN_VERIFYCODE", "REGISTER", "MODIRY_PASS");
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(MockApiServer s) {
        s.route("POST", "/v1/publicuser/userinfo/{purpose}/verify/{phone}", r -> sendCode(s, r));
        s.route("GET", "/v1/publicuser/userinfo/{purpose}/verify/{phone}/{code}/verification", r -> {
            if (!codeMatches(s, r.var("phone"), r.var("purpose"), r.var("code"))) {
                r.message = "验证码错误";
                return new JsonPrimitive("FAILURE");
            }
            return new JsonPrimitive("SUCCESS");
        });
        s.route("PUT", "/v1/publicuser/userinfo/public/idpassword/{appId}", r -> {
            JsonObject user = s.find("users", "mobile", r.str("loginId"));
            if (user == null || !J.s(user, "password").equals(r.str("password"))) {
                throw Req.fail("手机号或密码错误");
            }
            return login(s, user);
        });
        s.route("POST", "/v1/publicuser/userinfo/public/sms", r -> {
            String phone = r.str("loginId");
            JsonObject user = s.find("users", "mobile", phone);
            useCode(s, phone, "LOGIN_VERIFYCODE", r.str("identifyingCode"));
            return login(s, user);
        });
        s.route("POST", "/v1/publicuser/userinfo", r -> createUser(s, r));
        s.route("PUT", "/v1/publicuser/userinfo/me/password/forgotten", r -> {
            JsonObject user = s.find("users", "mobile", r.str("mobile"));
            if (user == null) {
                throw Req.fail("该手机号未注册");
            }
            useCode(s, r.str("mobile"), "MODIRY_PASS", r.str("smsVerifyCode"));
            user.addProperty("password", r.str("password"));
            return new JsonPrimitive("SUCCESS");
        });
        s.route("PUT", "/v1/publicuser/userinfo/me/password", r -> {
            JsonObject user = r.login();
            if (!J.s(user, "password").equals(r.str("oldPassword"))) {
                throw Req.fail("原密码错误");
            }
            if (!r.str("password", "").equals(r.str("rePassword", r.str("password")))) {
                throw Req.fail("两次输入的密码不一致");
            }
            user.addProperty("password", r.str("password"));
            return new JsonPrimitive("SUCCESS");
        });
        s.route("GET", "/v1/privilege/function/opendagencyfunction", r -> functions(s, null));
        s.route("GET", "/v1/privilege/userauth/userloginauth", r -> functions(s, r.login()));
    }

    private static JsonElement sendCode(MockApiServer s, Req r) {
        String purpose = r.var("purpose");
        String phone = r.var("phone");
        if (!PURPOSES.contains(purpose) || !phone.matches("1\\d{10}")) {
            throw Req.fail("请输入正确的手机号");
        }
        boolean known = s.find("users", "mobile", phone) != null;
        if (purpose.equals("REGISTER") && known) {
            throw Req.fail("该手机号已注册");
        }
        if (!purpose.equals("REGISTER") && !known) {
            throw Req.fail("该手机号未注册");
        }
        String code = String.format("%04d", RANDOM.nextInt(10000));
        JsonObject codes = s.state.getAsJsonObject("smsCodes");
        if (!codes.has(phone)) {
            codes.add(phone, new JsonObject());
        }
        codes.getAsJsonObject(phone).addProperty(purpose, code);
        s.state.getAsJsonObject("lastSmsCode").addProperty(phone, code);
        System.out.println("[apiserver] SMS " + purpose + " code for " + phone + ": " + code);
        r.message = "验证码已发送";
        return JsonNull.INSTANCE;
    }

    private static boolean codeMatches(MockApiServer s, String phone, String purpose, String code) {
        JsonObject codes = s.state.getAsJsonObject("smsCodes").getAsJsonObject(phone);
        return codes != null && code != null && code.equals(J.s(codes, purpose));
    }

    /** Checks the code and spends it, so each code works once. */
    private static void useCode(MockApiServer s, String phone, String purpose, String code) {
        if (!codeMatches(s, phone, purpose, code)) {
            throw Req.fail("验证码错误");
        }
        s.state.getAsJsonObject("smsCodes").getAsJsonObject(phone).remove(purpose);
    }

    private static JsonElement createUser(MockApiServer s, Req r) {
        String phone = r.str("mobile");
        if (s.find("users", "mobile", phone) != null) {
            throw Req.fail("该手机号已注册");
        }
        useCode(s, phone, "REGISTER", r.str("smsVerifyCode"));
        JsonObject agency = s.state.getAsJsonObject("agency");
        JsonObject user = J.obj("userId", s.nextId("U"), "mobile", phone, "password", r.str("password"),
                "nickName", "", "avatar", "", "gender", "", "agencyName", J.s(agency, "agencyName"), "createTime", Req.now());
        s.arr("users").add(user);
        JsonObject result = login(s, user);
        result.add("userInfo", ProfileRoutes.userInfo(user));
        result.add("loginResult", J.pick(result, "token", "userId"));
        return result;
    }

    private static JsonObject login(MockApiServer s, JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        s.state.getAsJsonObject("tokens").addProperty(token, J.s(user, "userId"));
        return J.obj("token", token, "userId", J.s(user, "userId"), "mobile", J.s(user, "mobile"));
    }

    /**
     * The agency's switches; for a user, the same switches with the subjects each one covers for
     * that user (VIP-only ones only where the user holds a paid VIP order).
     */
    private static JsonArray functions(MockApiServer s, JsonObject user) {
        StringBuilder all = new StringBuilder();
        for (JsonElement e : s.arr("subjects")) {
            all.append(all.length() == 0 ? "" : ",").append(J.s(e.getAsJsonObject(), "subjectCode"));
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : s.arr("functions")) {
            JsonObject f = J.pick(e.getAsJsonObject(), "functionCode", "functionName", "pageCode", "authStatus");
            boolean vipOnly = J.b(e.getAsJsonObject(), "vipOnly");
            f.addProperty("subjectCode", user != null && vipOnly ? MallRoutes.vipSubjects(s, J.s(user, "userId")) : all.toString());
            out.add(f);
        }
        return out;
    }
}
