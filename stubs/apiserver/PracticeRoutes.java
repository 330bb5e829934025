// Stand-in for the app's HTTP API server: the item bank (questions by chapter, section, type,
// label; VIP questions; favourites; wrong answers) and the counts and reports made from answers.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

class PracticeRoutes {

    private static final String BANK = "/v1/itembank/";
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    static void register(MockApiServer s) {
        s.route("GET", BANK + "ItembankQuestionInfo/userGetSomeChapterQuestions", r -> {
            List<String> codes = r.list("codelistStr");
            List<String> nodes = codes.isEmpty() ? List.of(r.str("chaptersCode", "")) : codes;
            return questions(s, r, false, null, q -> inNodes(q, nodes));
        });
        s.route("GET", BANK + "ItembankQuestionInfo/userGetSomeSectionQuestions",
                r -> questions(s, r, false, null, q -> r.str("sectionCode", "").equals(J.s(q, "sectionsCode"))));
        s.route("GET", BANK + "ItembankQuestionInfo/userGetSomeSubjectQuestions", r -> questions(s, r, false, false, ofType(r)));
        s.route("GET", "/v1/viptiku/QuestionInfoVip/getVipQuestions", r -> vipQuestions(s, r, false));
        s.route("GET", "/v1/viptiku/QuestionParentInfoVip/getBigQuestions", r -> vipQuestions(s, r, true));
        s.route("GET", BANK + "ItembankQuestionParentInfo/getBigQuestions", r -> questions(s, r, false, true, q -> true));
        s.route("GET", BANK + "itembankuserchaptertask/queryTheCollectInfoQuestions",
                r -> questions(s, r, false, false, ofType(r).and(q -> collected(s, r.userId(), q))));
        s.route("GET", BANK + "itembankuserchaptertask/getSynthesisQuestions",
                r -> questions(s, r, false, true, q -> collected(s, r.userId(), q)));
        s.route("GET", BANK + "itembankuserchaptertask/getErrorQuestionList",
                r -> questions(s, r, false, false, ofType(r).and(q -> status(s, r.userId(), q) == 1)));
        s.route("GET", BANK + "itembankuserchaptertask/getErrorBigQuestionList",
                r -> questions(s, r, false, true, q -> status(s, r.userId(), q) == 1));
        s.route("GET", BANK + "ItembankQuestionInfo/fallibilityQuestion", r -> {
            List<String> nodes = r.list("nodeIds");
            Predicate<JsonObject> group = "LEARNING_WRONG".equals(r.str("errorType"))
                    ? q -> learnersMiss(s, q) : q -> "TEACHER_WRONG".equals(J.s(q, "labelCode"));
            return questions(s, r, false, null, group.and(q -> nodes.isEmpty() || inNodes(q, nodes)));
        });
        s.route("GET", BANK + "ItembankQuestionInfo/userGetSomeSubjectQuestions2Temporary", r -> {
            List<String> nodes = r.list("nodeIds");
            return questions(s, r, false, null,
                    q -> r.str("typeCode", "").equals(J.s(q, "labelCode")) && (nodes.isEmpty() || inNodes(q, nodes)));
        });
        s.route("GET", BANK + "itembankuserchaptertask/judgeTheTrueOrFalseOfSomeQuestions", r -> judge(s, r, false));
        s.route("GET", "/v1/viptiku/UserChapterTaskVip/judgeTheTrueOrFalseOfSomeQuestions", r -> judge(s, r, true));
        s.route("GET", BANK + "itembankuserchaptertask/addOrCancelCollect", r -> toggleCollect(s, r));
        s.route("GET", BANK + "itembankuserchaptertask/statisticaldataOfSubjectOfFifteen", r -> session(s, r));
        s.route("GET", "/v1/viptiku/UserChapterTaskVip/statisticaldataOfSubjectOfFifteen", r -> session(s, r));
        s.route("GET", BANK + "itembankuserchaptertask/statisticaldataOfSubject", r -> subjectTotals(s, r));
        s.route("GET", BANK + "itembankuserchaptertask/statistiErrorQuestionList", r -> wrongCounts(s, r));
        s.route("GET", BANK + "itembankusercollect/getTheConditionOfCollect", r -> collectCounts(s, r));
        s.route("GET", "/v1/report/ReportStudy/userReport", r -> report(s, r));
    }

    /** A question as the app reads it, with the caller's favourite mark and last result. */
    static JsonObject view(MockApiServer s, JsonObject q, String userId) {
        JsonObject v = J.pick(q, "questionCode", "typeCode", "title", "answer", "analyzeText", "diffcultyLevel",
                "labelCode", "subjectCode", "bigCode");
        String code = J.s(q, "questionCode");
        JsonArray options = new JsonArray();
        q.getAsJsonArray("selectItem").forEach(o -> options.add(J.obj("optionContext", o)));
        v.addProperty("selectItem", options.toString());
        v.addProperty("sequenceNbr", code);
        boolean inSection = q.has("sectionsCode");
        v.addProperty("nodeId", J.s(q, inSection ? "sectionsCode" : "chaptersCode"));
        v.addProperty("nodeType", inSection ? "section" : "chapter");
        v.addProperty("sourceDatabase", J.b(q, "vip") ? "VIP" : "SHARE");
        JsonObject big = q.has("bigCode") ? s.find("bigQuestions", "bigCode", J.s(q, "bigCode")) : null;
        v.addProperty("bigTitle", big == null ? "" : J.s(big, "bigTitle"));
        v.addProperty("description", big == null ? "" : J.s(big, "bigTitle"));
        List<JsonObject> answers = s.where("answers", "questionCode", code);
        Set<String> users = new HashSet<>();
        int right = 0;
        for (JsonObject a : answers) {
            users.add(J.s(a, "userId"));
            right += J.i(a, "status") == 0 ? 1 : 0;
        }
        v.addProperty("done", users.size());
        v.addProperty("accuracy", J.percent(right, answers.size()));
        v.addProperty("iscollect", collected(s, userId, q) ? 0 : 1);
        v.addProperty("status", status(s, userId, q));
        v.addProperty("textSize", 0);
        return v;
    }

    /** Questions of the request's subject, VIP or not, practical ("big") or not (null: either). */
    private static JsonArray questions(MockApiServer s, Req r, boolean vip, Boolean big, Predicate<JsonObject> keep) {
        String userId = J.s(r.login(), "userId");
        String subject = r.str("subjectCode", "");
        JsonArray out = new JsonArray();
        for (JsonElement e : s.arr("questions")) {
            JsonObject q = e.getAsJsonObject();
            if (subject.equals(J.s(q, "subjectCode")) && J.b(q, "vip") == vip
                    && (big == null || big == q.has("bigCode")) && keep.test(q)) {
                out.add(view(s, q, userId));
            }
        }
        return out;
    }

    private static JsonArray vipQuestions(MockApiServer s, Req r, boolean big) {
        if (!MallRoutes.hasVip(s, J.s(r.login(), "userId"), r.str("subjectCode"))) {
            throw Req.fail("请先开通会员");
        }
        return questions(s, r, true, big, big ? q -> true : ofType(r));
    }

    private static Predicate<JsonObject> ofType(Req r) {
        String type = r.str("typeCode", "");
        return q -> type.equals(J.s(q, "typeCode"));
    }

    private static boolean inNodes(JsonObject q, List<String> nodes) {
        return nodes.contains(J.s(q, "chaptersCode")) || nodes.contains(J.s(q, "sectionsCode"));
    }

    static boolean collected(MockApiServer s, String userId, JsonObject q) {
        for (JsonObject c : s.where("collects", "userId", userId)) {
            if (J.s(q, "questionCode").equals(J.s(c, "questionCode"))) {
                return true;
            }
        }
        return false;
    }

    /** The user's last result on a question: 0 right, 1 wrong, 2 not done. */
    static int status(MockApiServer s, String userId, JsonObject q) {
        int status = 2;
        for (JsonObject a : s.where("answers", "userId", userId)) {
            if (J.s(q, "questionCode").equals(J.s(a, "questionCode"))) {
                status = J.i(a, "status");
            }
        }
        return status;
    }

    /** Learners miss it: more wrong answers than right ones, over all users. */
    private static boolean learnersMiss(MockApiServer s, JsonObject q) {
        int wrong = 0;
        int right = 0;
        for (JsonObject a : s.where("answers", "questionCode", J.s(q, "questionCode"))) {
            if (J.i(a, "status") == 1) {
                wrong++;
            } else {
                right++;
            }
        }
        return wrong > right;
    }

    private static JsonElement judge(MockApiServer s, Req r, boolean vip) {
        JsonObject user = r.login();
        JsonObject q = s.find("questions", "questionCode", r.str("questionCode"));
        int status = r.num("status", 2);
        if (q == null) {
            throw Req.fail("试题不存在");
        }
        if (status == 0 || status == 1) {
            s.arr("answers").add(J.obj("userId", J.s(user, "userId"), "questionCode", J.s(q, "questionCode"),
                    "subjectCode", J.s(q, "subjectCode"), "typeCode", J.s(q, "typeCode"), "status", status, "vip", vip,
                    "date", LocalDate.now().toString(), "time", Req.now()));
        }
        return new JsonPrimitive("SUCCESS");
    }

    private static JsonElement toggleCollect(MockApiServer s, Req r) {
        String userId = J.s(r.login(), "userId");
        JsonObject q = s.find("questions", "questionCode", r.str("questionCode"));
        if (q == null) {
            throw Req.fail("试题不存在");
        }
        boolean was = collected(s, userId, q);
        if (was) {
            s.arr("collects").remove(s.where("collects", "userId", userId).stream()
                    .filter(c -> J.s(q, "questionCode").equals(J.s(c, "questionCode"))).findFirst().get());
        } else {
            s.arr("collects").add(J.obj("userId", userId, "questionCode", J.s(q, "questionCode"),
                    "subjectCode", J.s(q, "subjectCode"), "time", Req.now()));
        }
        r.message = was ? "已取消收藏" : "收藏成功";
        return J.obj("favoriteStatus", was ? 1 : 0, "message", r.message);
    }

    /** Accuracy of the questions just done (codeList), overall and by type. */
    private static JsonObject session(MockApiServer s, Req r) {
        String userId = J.s(r.login(), "userId");
        int[] total = new int[3];
        int[] right = new int[3];
        for (String code : r.list("codeList")) {
            JsonObject q = s.find("questions", "questionCode", code);
            int kind = q == null ? -1 : kind(J.s(q, "typeCode"));
            if (kind >= 0) {
                total[kind]++;
                right[kind] += status(s, userId, q) == 0 ? 1 : 0;
            }
        }
        int allRight = right[0] + right[1] + right[2];
        int count = r.num("questionNum", total[0] + total[1] + total[2]);
        JsonArray list = new JsonArray();
        list.add(J.obj("type", "SINGLE_CHOICE", "Single", total[0], "correctSingle", right[0], "singleAccuracy", J.percent(right[0], total[0])));
        list.add(J.obj("type", "MULTIPLE_CHOICE", "Double", total[1], "correctDouble", right[1], "doubleAccuracy", J.percent(right[1], total[1])));
        list.add(J.obj("type", "NON_CHOICE", "Non", total[2], "correctNon", right[2], "nonAccuracy", J.percent(right[2], total[2])));
        return J.obj("allaccuracy", J.percent(allRight, count), "list", list);
    }

    /** 0 single choice, 1 multiple or undefined choice, 2 true/false; -1 for short answers. */
    private static int kind(String typeCode) {
        switch (typeCode) {
            case "SINGLE_CHOICE":
                return 0;
            case "MULTIPLE_CHOICE":
            case "UNDEFIN_CHOICE":
                return 1;
            case "NON_CHOICE":
                return 2;
            default:
                return -1;
        }
    }

    private static List<JsonObject> answersOf(MockApiServer s, Req r) {
        String subject = r.str("subjectCode", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : s.where("answers", "userId", J.s(r.login(), "userId"))) {
            if (subject.equals(J.s(a, "subjectCode"))) {
                out.add(a);
            }
        }
        return out;
    }

    private static JsonObject subjectTotals(MockApiServer s, Req r) {
        List<JsonObject> all = answersOf(s, r);
        String today = LocalDate.now().toString();
        int right = 0;
        int day = 0;
        int dayRight = 0;
        Set<String> done = new HashSet<>();
        for (JsonObject a : all) {
            boolean ok = J.i(a, "status") == 0;
            right += ok ? 1 : 0;
            done.add(J.s(a, "questionCode"));
            if (today.equals(J.s(a, "date"))) {
                day++;
                dayRight += ok ? 1 : 0;
            }
        }
        int doneRight = 0;
        for (String code : done) {
            doneRight += status(s, J.s(r.login(), "userId"), s.find("questions", "questionCode", code)) == 0 ? 1 : 0;
        }
        return J.obj("allNumber4", all.size(), "corretNumber4", right, "allaccuracy4", J.percent(right, all.size()),
                "allNumday5", day, "correctNumAllday5", dayRight, "allaccuracyDay5", J.percent(dayRight, day),
                "AllSubjectNum8", done.size(), "corretNum9", doneRight);
    }

    /** Wrong questions (last result wrong) of the subject, counted by type. */
    private static JsonObject wrongCounts(MockApiServer s, Req r) {
        String userId = J.s(r.login(), "userId");
        int[] wrong = new int[3];
        for (JsonObject q : s.where("questions", "subjectCode", r.str("subjectCode"))) {
            int kind = kind(J.s(q, "typeCode"));
            if (kind >= 0 && !q.has("bigCode") && status(s, userId, q) == 1) {
                wrong[kind]++;
            }
        }
        JsonArray list = new JsonArray();
        list.add(J.obj("type", "SINGLE_CHOICE", "Single", wrong[0]));
        list.add(J.obj("type", "MULTIPLE_CHOICE", "Double", wrong[1]));
        list.add(J.obj("type", "NON_CHOICE", "Non", wrong[2]));
        return J.obj("list", list);
    }

    /** Favourites of the subject by type, and how many of them were last answered right. */
    private static JsonArray collectCounts(MockApiServer s, Req r) {
        String userId = J.s(r.login(), "userId");
        int[] count = new int[4];
        int[] right = new int[4];
        for (JsonObject q : s.where("questions", "subjectCode", r.str("subjectCode"))) {
            int kind = q.has("bigCode") ? 3 : kind(J.s(q, "typeCode"));
            if (kind >= 0 && collected(s, userId, q)) {
                count[kind]++;
                right[kind] += status(s, userId, q) == 0 ? 1 : 0;
            }
        }
        JsonArray out = new JsonArray();
        out.add(J.obj("collectSingle", count[0], "TrueSingleNum", right[0]));
        out.add(J.obj("collectDouble", count[1], "TrueDoubleNum", right[1]));
        out.add(J.obj("collectNon", count[2], "TrueNonNum", right[2]));
        out.add(J.obj("collectBig", count[3], "TrueBigNum", right[3]));
        return out;
    }

    /** This week (the last 7 days) against the 7 days before, and the accuracy of each day. */
    private static JsonObject report(MockApiServer s, Req r) {
        List<JsonObject> all = answersOf(s, r);
        LocalDate today = LocalDate.now();
        int[] now = tally(all, today.minusDays(6), today);
        int[] before = tally(all, today.minusDays(13), today.minusDays(7));
        JsonArray trend = new JsonArray();
        int last = -1;
        for (int d = 6; d >= 0; d--) {
            LocalDate day = today.minusDays(d);
            int[] t = tally(all, day, day);
            int score = J.percent(t[1], t[0]);
            trend.add(J.obj("week", WEEK[day.getDayOfWeek().getValue() - 1], "score", String.valueOf(score),
                    "contrast", last < 0 ? 0 : Integer.signum(score - last)));
            last = score;
        }
        int accuracy = J.percent(now[1], now[0]);
        return J.obj("practiceNum", now[0], "accuracyRate", accuracy, "errorNum", now[0] - now[1],
                "practiceUp", change(now[0], before[0]), "accuracyUp", accuracy - J.percent(before[1], before[0]),
                "errorDown", change(now[0] - now[1], before[0] - before[1]), "trend", trend);
    }

    /** Answers and right answers dated from..to. */
    private static int[] tally(List<JsonObject> answers, LocalDate from, LocalDate to) {
        int[] t = new int[2];
        for (JsonObject a : answers) {
            LocalDate date = LocalDate.parse(J.s(a, "date"));
            if (!date.isBefore(from) && !date.isAfter(to)) {
                t[0]++;
                t[1] += J.i(a, "status") == 0 ? 1 : 0;
            }
        }
        return t;
    }

    /** Change in percent; from nothing to something counts as 100. */
    private static int change(int now, int before) {
        return before == 0 ? (now > 0 ? 100 : 0) : Math.round((now - before) * 100f / before);
    }
}
