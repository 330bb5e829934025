// Stand-in for the app's HTTP API server: start-up calls (analytics, default exam tree, start
// page and the files it names, app update, location report).
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Random;

class StartRoutes {

    static void register(MockApiServer s) {
        for (Map.Entry<String, JsonElement> file : s.state.getAsJsonObject("files").entrySet()) {
            byte[] bytes = new byte[file.getValue().getAsInt()];
            new Random(file.getKey().hashCode()).nextBytes(bytes);
            s.files.put(file.getKey(), bytes);
        }
        s.route("POST", "/v1/report/BuriedPoint/buriedPoint", r -> {
            s.arr("buriedPoints").add(J.obj("buriedPointCode", r.str("buriedPointCode"), "userId", r.str("userId", ""),
                    "agencyCode", r.header("agencyCode"), "product", r.header("product"), "token", r.header("token"),
                    "time", Req.now()));
            return JsonNull.INSTANCE;
        });
        s.route("POST", "/v1/report/userPoint", r -> {
            JsonObject point = r.params.deepCopy();
            point.addProperty("time", Req.now());
            s.arr("userPoints").add(point);
            return JsonNull.INSTANCE;
        });
        s.route("GET", "/v1/agency/appTree", r -> appTree(s));
        s.route("GET", "/v1/update/UpdateStartupPage/one", r -> {
            JsonObject page = s.state.getAsJsonObject("startPage");
            return r.str("deviceType", "ANDROID").equals(J.s(page, "deviceType")) ? page.deepCopy() : JsonNull.INSTANCE;
        });
        s.route("GET", "/v1/update/UpdateAppVersionInfo/appUpdate", r -> s.state.getAsJsonObject("appUpdate").deepCopy());
    }

    /** The agency's default industry, exam and subject. */
    private static JsonObject appTree(MockApiServer s) {
        JsonObject tree = s.state.getAsJsonObject("appTree");
        JsonObject industry = s.find("industries", "industryCode", J.s(tree, "industryCode"));
        JsonObject exam = s.find("exams", "examCode", J.s(tree, "examCode"));
        JsonObject subject = s.find("subjects", "subjectCode", J.s(tree, "subjectCode"));
        return J.obj("industryInfo", J.pick(industry, "industryCode", "industryName", "sequenceNbr"),
                "examInfo", J.pick(exam, "examCode", "examName", "sequenceNbr"),
                "subjectInfo", J.pick(subject, "subjectCode", "subjectName", "sequenceNbr"));
    }
}
