// Stand-in for the app's HTTP API server: the news feed and its categories, exam guides, saved
// news, and the education/qualification consultation requests.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class FindRoutes {

    static void register(MockApiServer s) {
        s.route("GET", "/v1/news/dynamicInfo/dynamicPageList", r -> {
            String exam = r.str("examCode", "");
            JsonArray all = new JsonArray();
            for (JsonElement e : s.arr("news")) {
                if (exam.isEmpty() || exam.equals(J.s(e.getAsJsonObject(), "examCode"))) {
                    all.add(newsRow(s, e.getAsJsonObject(), r.userId()));
                }
            }
            return J.page(all, r.num("current", 1), r.num("size", 10));
        });
        s.route("GET", "/v1/news/NewsStaticClass/selAlBlass", r -> s.arr("newsClasses").deepCopy());
        s.route("GET", "/v1/news/NewsStaticClass/selassyg", r -> {
            JsonArray out = new JsonArray();
            s.where("guideClasses", "parentId", r.str("parentId")).forEach(c -> out.add(c.deepCopy()));
            return out;
        });
        s.route("GET", "/v1/news/NewsStaticInfo/slte", r -> {
            for (JsonObject g : s.where("guides", "smallClassNbr", r.str("smallClassNbr"))) {
                if (r.str("examCode", "").equals(J.s(g, "examCode"))) {
                    return J.obj("sequenceNbr", J.s(g, "sequenceNbr"), "infomationId", J.s(g, "infomationId"),
                            "infomation", J.obj("messageList", g.getAsJsonArray("messageList").deepCopy()));
                }
            }
            return new JsonObject();
        });
        s.route("POST", "/v1/news/NewsUserCollect/llect", r -> {
            String userId = J.s(r.login(), "userId");
            String newsId = r.str("newsId");
            if (s.find("news", "sequenceNbr", newsId) == null) {
                throw Req.fail("资讯不存在");
            }
            JsonObject mark = collect(s, userId, newsId);
            if (mark == null) {
                mark = J.obj("userId", userId, "newsId", newsId, "collectNewsType", r.str("collectNewsType", "DYNAMIC"),
                        "recStatus", "INACTIVE");
                s.arr("newsCollects").add(mark);
            }
            boolean on = !"ACTIVE".equals(J.s(mark, "recStatus"));
            mark.addProperty("recStatus", on ? "ACTIVE" : "INACTIVE");
            mark.addProperty("time", Req.now());
            r.message = on ? "收藏成功" : "已取消收藏";
            return mark.deepCopy();
        });
        s.route("GET", "/v1/news/NewsUserCollect/forPage", r -> {
            String userId = J.s(r.login(), "userId");
            String type = r.str("newsType", "DYNAMIC");
            JsonArray all = new JsonArray();
            for (JsonObject mark : s.where("newsCollects", "userId", userId)) {
                if ("ACTIVE".equals(J.s(mark, "recStatus")) && type.equals(J.s(mark, "collectNewsType"))) {
                    all.add(newsRow(s, s.find("news", "sequenceNbr", J.s(mark, "newsId")), userId));
                }
            }
            return J.page(all, r.num("current", 1), r.num("size", 20));
        });
        s.route("GET", "/v1/news/NewsCounselingInfo/question", r -> {
            JsonArray out = new JsonArray();
            s.where("counselingQuestions", "counselingType", r.str("counselingType")).forEach(q -> out.add(q.deepCopy()));
            return out;
        });
        s.route("POST", "/v1/news/NewsCounselingInfo", r -> {
            JsonObject user = r.login();
            JsonObject request = r.params.deepCopy();
            request.addProperty("userId", J.s(user, "userId"));
            request.addProperty("time", Req.now());
            s.arr("consultations").add(request);
            r.message = "提交成功";
            return request;
        });
    }

    private static JsonObject collect(MockApiServer s, String userId, String newsId) {
        for (JsonObject mark : s.where("newsCollects", "userId", userId)) {
            if (newsId.equals(J.s(mark, "newsId"))) {
                return mark;
            }
        }
        return null;
    }

    private static JsonObject newsRow(MockApiServer s, JsonObject news, String userId) {
        JsonObject row = news.deepCopy();
        JsonObject mark = collect(s, userId, J.s(news, "sequenceNbr"));
        row.addProperty("collect", mark != null && "ACTIVE".equals(J.s(mark, "recStatus")) ? "Y" : "N");
        return row;
    }
}
