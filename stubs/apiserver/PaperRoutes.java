// Stand-in for the app's HTTP API server: papers (past, mock, daily, VIP), their question types,
// a user's attempt at a paper with its score, and favourite papers.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

class PaperRoutes {

    static void register(MockApiServer s) {
        s.route("GET", "/v1/paper/paperInfo/pageForAndroid", r -> page(s, r));
        s.route("GET", "/v1/paper/paperInfo/pageForAndroid2", r -> {
            String userId = J.s(r.login(), "userId");
            boolean pay = MallRoutes.hasVip(s, userId, r.str("subjectCode"));
            return J.obj("papers", page(s, r).get("records"), "pay", pay ? 1 : 0,
                    "price", J.i(s.state.getAsJsonObject("vip"), "price"));
        });
        s.route("GET", "/v1/paper/paperInfo/{sequenceNbr}", r -> {
            JsonObject paper = s.find("papers", "sequenceNbr", r.var("sequenceNbr"));
            if (paper == null) {
                throw Req.fail("试卷不存在");
            }
            JsonObject info = row(paper);
            info.addProperty("favoriteStatus", favorite(s, r.userId(), J.s(paper, "paperCode")) == null ? 1 : 0);
            return info;
        });
        s.route("GET", "/v1/paper/PaperQuestionType/list", r -> {
            JsonArray out = new JsonArray();
            JsonObject paper = paper(s, r.str("paperCode"));
            for (JsonElement e : paper.getAsJsonArray("questionTypes")) {
                JsonObject t = e.getAsJsonObject();
                int count = t.getAsJsonArray("questions").size();
                JsonObject type = J.pick(t, "questionTypeCode", "questionTypeTitle", "questionTypeName");
                type.addProperty("questionCount", count);
                type.addProperty("sumScore", count * J.i(t, "score"));
                type.addProperty("paperCode", J.s(paper, "paperCode"));
                type.addProperty("subjectCode", J.s(paper, "subjectCode"));
                type.addProperty("paperType", J.s(paper, "paperType"));
                out.add(type);
            }
            return out;
        });
        s.route("GET", "/v1/paper/PaperUserFavorite/addOrCancelCollect", r -> {
            String userId = J.s(r.login(), "userId");
            JsonObject paper = paper(s, r.str("paperCode"));
            JsonObject fav = favorite(s, userId, J.s(paper, "paperCode"));
            if (fav != null) {
                s.arr("paperFavorites").remove(fav);
            } else {
                s.arr("paperFavorites").add(J.obj("userId", userId, "paperCode", J.s(paper, "paperCode"),
                        "subjectCode", J.s(paper, "subjectCode"), "time", Req.now()));
            }
            r.message = fav != null ? "已取消收藏" : "收藏成功";
            return J.obj("favoriteStatus", fav != null ? 1 : 0, "message", r.message);
        });
        s.route("GET", "/v1/paper/PaperUserFavorite/getCollectList", r -> {
            JsonArray records = new JsonArray();
            String subject = r.str("subjectCode", "");
            for (JsonObject fav : s.where("paperFavorites", "userId", J.s(r.login(), "userId"))) {
                JsonObject paper = s.find("papers", "paperCode", J.s(fav, "paperCode"));
                if (subject.isEmpty() || subject.equals(J.s(paper, "subjectCode"))) {
                    records.add(row(paper));
                }
            }
            return J.obj("records", records, "total", records.size());
        });
        s.route("GET", "/v1/paper/paperUser/userGetPaper/subject", r -> start(s, r));
        s.route("PUT", "/v1/paper/paperUserQuestionInfo/userDoExercise", r -> {
            JsonObject attempt = attempt(s, J.s(r.login(), "userId"), paper(s, r.str("paperCode")), false);
            attempt.getAsJsonObject("answers").addProperty(r.str("questionCode"), r.num("questionStatus", 1));
            return new JsonPrimitive("SUCCESS");
        });
        s.route("GET", "/v1/paper/paperUser/statisticaldataOfPaper", r -> score(s, r));
        s.route("GET", "/v1/paper/paperUser/statisticaldataOfBasePaper", r -> score(s, r));
    }

    private static JsonObject paper(MockApiServer s, String paperCode) {
        JsonObject paper = s.find("papers", "paperCode", paperCode);
        if (paper == null) {
            throw Req.fail("试卷不存在");
        }
        return paper;
    }

    /** A paper as the lists and the detail page read it. */
    private static JsonObject row(JsonObject paper) {
        JsonObject row = paper.deepCopy();
        row.remove("questionTypes");
        int score = 0;
        int count = 0;
        for (JsonElement e : paper.getAsJsonArray("questionTypes")) {
            int n = e.getAsJsonObject().getAsJsonArray("questions").size();
            count += n;
            score += n * J.i(e.getAsJsonObject(), "score");
        }
        row.addProperty("paperSumsScore", score);
        row.addProperty("questionCount", count);
        row.addProperty("sequenceNBR", J.s(paper, "sequenceNbr"));
        row.addProperty("agencyCode", "1101051010");
        return row;
    }

    /** Papers of a type and subject, optionally of one day (createDate) or name, one page. */
    private static JsonObject page(MockApiServer s, Req r) {
        String type = r.str("paperType", "");
        String subject = r.str("subjectCode", "");
        String date = r.str("createDate", "");
        String name = r.str("paperName", "");
        JsonArray all = new JsonArray();
        for (JsonObject paper : s.where("papers", "paperType", type)) {
            if ((subject.isEmpty() || subject.equals(J.s(paper, "subjectCode")))
                    && J.s(paper, "createDate").startsWith(date) && J.s(paper, "paperName").contains(name)) {
                all.add(row(paper));
            }
        }
        return J.page(all, r.num("current", 1), r.num("size", 10));
    }

    private static JsonObject favorite(MockApiServer s, String userId, String paperCode) {
        for (JsonObject fav : s.where("paperFavorites", "userId", userId)) {
            if (paperCode.equals(J.s(fav, "paperCode"))) {
                return fav;
            }
        }
        return null;
    }

    /** The user's latest attempt at the paper; fresh makes a new one. */
    private static JsonObject attempt(MockApiServer s, String userId, JsonObject paper, boolean fresh) {
        JsonObject last = null;
        for (JsonObject a : s.where("paperAttempts", "userId", userId)) {
            if (J.s(paper, "paperCode").equals(J.s(a, "paperCode"))) {
                last = a;
            }
        }
        if (last == null || fresh) {
            last = J.obj("userId", userId, "paperCode", J.s(paper, "paperCode"), "startTime", Req.now(), "answers", new JsonObject());
            s.arr("paperAttempts").add(last);
        }
        return last;
    }

    /** Hands out the paper's questions, type by type, and opens a new attempt. */
    private static JsonArray start(MockApiServer s, Req r) {
        String userId = J.s(r.login(), "userId");
        JsonObject paper = paper(s, r.str("paperCode"));
        if ("VIP_EXAMS".equals(J.s(paper, "paperType")) && !MallRoutes.hasVip(s, userId, J.s(paper, "subjectCode"))) {
            throw Req.fail("请先开通会员");
        }
        attempt(s, userId, paper, true);
        JsonArray out = new JsonArray();
        for (JsonElement e : paper.getAsJsonArray("questionTypes")) {
            JsonObject type = e.getAsJsonObject();
            for (JsonElement code : type.getAsJsonArray("questions")) {
                JsonObject q = PracticeRoutes.view(s, s.find("questions", "questionCode", code.getAsString()), userId);
                q.addProperty("questionTypeCode", J.s(type, "questionTypeCode"));
                q.addProperty("questionTypeName", J.s(type, "questionTypeName"));
                q.addProperty("score", J.i(type, "score"));
                out.add(q);
            }
        }
        return out;
    }

    /** Right and wrong answers of the latest attempt, per type and in all, and the score. */
    private static JsonObject score(MockApiServer s, Req r) {
        String userId = J.s(r.login(), "userId");
        JsonObject paper = paper(s, r.str("paperCode"));
        JsonObject answers = attempt(s, userId, paper, false).getAsJsonObject("answers");
        JsonArray rows = new JsonArray();
        int right = 0;
        int wrong = 0;
        int score = 0;
        int full = 0;
        int count = 0;
        for (JsonElement e : paper.getAsJsonArray("questionTypes")) {
            JsonObject type = e.getAsJsonObject();
            JsonArray codes = type.getAsJsonArray("questions");
            int typeRight = 0;
            int typeWrong = 0;
            for (JsonElement code : codes) {
                JsonElement status = answers.get(code.getAsString());
                typeRight += status != null && status.getAsInt() == 0 ? 1 : 0;
                typeWrong += status != null && status.getAsInt() != 0 ? 1 : 0;
            }
            right += typeRight;
            wrong += typeWrong;
            score += typeRight * J.i(type, "score");
            full += codes.size() * J.i(type, "score");
            count += codes.size();
            rows.add(J.obj("questionName", J.s(type, "questionTypeTitle"), "questionType", J.s(type, "questionTypeCode"),
                    "correctNum", String.valueOf(typeRight), "errorNum", String.valueOf(typeWrong),
                    "percent", String.valueOf(J.percent(typeRight, codes.size()))));
        }
        boolean base = "BASE_EXAMS".equals(J.s(paper, "paperType"));
        return J.obj("paperName", J.s(paper, "paperName"), "paperScores", full, "allTure", right, "allFalse", wrong,
                "totalDone", right + wrong, "totalScore", base ? J.percent(right, count) : score, "returnList", rows);
    }
}
