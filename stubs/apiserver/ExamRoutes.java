// Stand-in for the app's HTTP API server: industries, exams, subjects, the chapter tree of a
// subject, and the banner ads of each tab.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class ExamRoutes {

    static void register(MockApiServer s) {
        s.route("GET", "/v1/privilege/resource/agencyresourceapp", r -> s.state.getAsJsonObject("agency").get("menuSequenceNbr"));
        s.route("GET", "/v1/systemctl/treeIndustryInfo/rolemenulist/public", r -> {
            JsonArray out = new JsonArray();
            if (J.s(s.state.getAsJsonObject("agency"), "menuSequenceNbr").equals(r.str("menuSequenceNbr"))) {
                for (JsonElement e : s.arr("industries")) {
                    if (!e.getAsJsonObject().has("parentCode")) {
                        out.add(industryRow(e.getAsJsonObject()));
                    }
                }
            }
            return out;
        });
        s.route("GET", "/v1/privilege/resource/examInfoList", r -> {
            String industry = r.str("industryCode");
            JsonArray out = examRows(s.where("exams", "industryCode", industry));
            s.where("industries", "parentCode", industry).forEach(g -> out.add(industryRow(g)));
            return out;
        });
        s.route("GET", "/v1/systemctl/treeIndustryInfo/tree/treeIndustryInfoExamSonsOfGroup/{industryCode}",
                r -> examRows(s.where("exams", "industryCode", r.var("industryCode"))));
        s.route("GET", "/v1/privilege/resource/examInfoListOther", r -> {
            JsonArray out = examsOfRoot(s, rootOf(s, r.str("industryCode"), r.str("examCode")));
            out.add(J.obj("sequenceNbr", "-999", "examCode", "", "examName", "更多考试", "isexam", "false"));
            return out;
        });
        s.route("GET", "/v1/privilege/resource/examauth", r -> {
            r.login();
            if (s.find("exams", "examCode", r.str("examCode")) == null) {
                throw Req.fail("暂无该考试权限");
            }
            return new JsonPrimitive("SUCCESS");
        });
        s.route("GET", "/v1/systemctl/treeExamInfo/selectSubjectsOfExam/publicV2/{examId}", r -> {
            JsonArray out = new JsonArray();
            s.where("subjects", "examCode", r.var("examId")).forEach(sub -> out.add(sub.deepCopy()));
            if (out.size() > 0) {
                out.add(J.obj("sequenceNbr", "-999", "subjectCode", "", "subjectName", "切换考试", "isdefault", 0));
            }
            return out;
        });
        s.route("GET", "/v1/privilege/resource/agencyexamapp",
                r -> J.obj("examCode", J.s(s.state.getAsJsonObject("agency"), "examSources")));
        s.route("GET", "/v1/systemctl/treeIndustryInfo/selecttheexamsofwelcome", r -> welcome(s, r.list("examSources")));
        s.route("GET", "/v1/systemctl/treeSubject/tree/rootTreeSubejctInfos/tree/publicV2", r -> subjectTree(s, r.str("subjectCode"), false));
        s.route("GET", "/v1/guid/CoursesInfo/selectOneChapterInfosForTreeEx", r -> subjectTree(s, r.str("subjectCode"), true).get(0)
                .getAsJsonObject().getAsJsonArray("child"));
        s.route("GET", "/v1/guid/guidLecturesInfo/selectOneChapterInfosForTreeEx", r -> subjectTree(s, r.str("subjectCode"), true).get(0)
                .getAsJsonObject().getAsJsonArray("child"));
        s.route("GET", "/v1/guid/guidChaptersInfo/getTheDetailOfLecture", r -> {
            JsonObject chapter = s.find("chapters", "chaptersCode", r.str("chaptersCode"));
            if (chapter == null) {
                throw Req.fail("章节不存在");
            }
            return chapterNode(s, chapter, true);
        });
        s.route("GET", "/v1/systemctl/treeChaptersInfo/getAllSectiosAndchapterCode", r -> {
            JsonObject chapter = s.find("chapters", "chaptersCode", r.str("chaptersCode"));
            return new JsonPrimitive(chapter == null ? "" : String.join(",", codesOf(chapter)));
        });
        s.route("GET", "/v1/systemctl/treeSubject/getAllChaptersASections/subject", r -> {
            StringBuilder codes = new StringBuilder();
            for (JsonObject chapter : s.where("chapters", "subjectCode", r.str("subjectCode"))) {
                codes.append(codes.length() == 0 ? "" : ",").append(String.join(",", codesOf(chapter)));
            }
            return new JsonPrimitive(codes.toString());
        });
        for (String place : Arrays.asList("Item:ITEM_BANK", "Mall:MALL", "News:NEWS")) {
            String[] p = place.split(":");
            s.route("GET", "/v1/news/mediaInfo/selectAppAd" + p[0], r -> ads(s, p[1], r.str("examCode", "")));
        }
    }

    static List<String> codesOf(JsonObject chapter) {
        List<String> codes = new ArrayList<>();
        codes.add(J.s(chapter, "chaptersCode"));
        chapter.getAsJsonArray("sections").forEach(e -> codes.add(J.s(e.getAsJsonObject(), "sectionsCode")));
        return codes;
    }

    private static JsonObject industryRow(JsonObject industry) {
        JsonObject row = J.pick(industry, "industryCode", "industryName", "sequenceNbr", "iconUrl");
        row.addProperty("examName", J.s(industry, "industryName"));
        row.addProperty("isexam", "false");
        return row;
    }

    private static JsonArray examRows(List<JsonObject> exams) {
        JsonArray out = new JsonArray();
        for (JsonObject exam : exams) {
            JsonObject row = exam.deepCopy();
            row.addProperty("isexam", "true");
            out.add(row);
        }
        return out;
    }

    /** The top industry of the given one, or of the exam's industry when none is given. */
    private static String rootOf(MockApiServer s, String industryCode, String examCode) {
        JsonObject exam = s.find("exams", "examCode", examCode);
        String code = industryCode != null && !industryCode.isEmpty() ? industryCode : exam == null ? null : J.s(exam, "industryCode");
        JsonObject industry = s.find("industries", "industryCode", code);
        return industry != null && industry.has("parentCode") ? J.s(industry, "parentCode") : code;
    }

    /** Every exam under a top industry, its groups included. */
    private static JsonArray examsOfRoot(MockApiServer s, String root) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.arr("exams")) {
            JsonObject exam = e.getAsJsonObject();
            if (root != null && root.equals(rootOf(s, J.s(exam, "industryCode"), null))) {
                out.add(examRows(List.of(exam)).get(0));
            }
        }
        return out;
    }

    private static JsonObject welcome(MockApiServer s, List<String> sources) {
        JsonArray tree = new JsonArray();
        JsonArray common = new JsonArray();
        for (JsonElement e : s.arr("industries")) {
            JsonObject industry = e.getAsJsonObject();
            if (industry.has("parentCode")) {
                continue;
            }
            JsonArray child = new JsonArray();
            for (JsonElement x : examsOfRoot(s, J.s(industry, "industryCode"))) {
                if (sources.contains(J.s(x.getAsJsonObject(), "examCode"))) {
                    child.add(x);
                    common.add(x);
                }
            }
            JsonObject node = industry.deepCopy();
            node.add("child", child);
            node.addProperty("show", false);
            tree.add(node);
        }
        return J.obj("tree", tree, "commonExamsList", common);
    }

    /** The subject as the root, its chapters as children and their sections below them. */
    private static JsonArray subjectTree(MockApiServer s, String subjectCode, boolean media) {
        JsonObject subject = s.find("subjects", "subjectCode", subjectCode);
        JsonArray chapters = new JsonArray();
        s.where("chapters", "subjectCode", subjectCode).forEach(c -> chapters.add(chapterNode(s, c, media)));
        JsonArray root = new JsonArray();
        root.add(J.obj("subjectCode", subjectCode, "subjectName", subject == null ? "" : J.s(subject, "subjectName"),
                "treeType", "subject", "child", chapters));
        return root;
    }

    private static JsonObject chapterNode(MockApiServer s, JsonObject chapter, boolean media) {
        String code = J.s(chapter, "chaptersCode");
        JsonArray sections = new JsonArray();
        for (JsonElement e : chapter.getAsJsonArray("sections")) {
            JsonObject sec = e.getAsJsonObject();
            String secCode = J.s(sec, "sectionsCode");
            JsonObject node = J.obj("sectionsCode", secCode, "sectionsTitle", J.s(sec, "sectionsTitle"), "chaptersCode", secCode,
                    "parentId", code, "treeType", "section", "child", new JsonArray());
            if (media) {
                node.addProperty("sectionTitle", J.s(sec, "sectionsTitle"));
                node.addProperty("sectionName", J.s(sec, "sectionsTitle"));
                node.addProperty("payType", "true");
                node.addProperty("videoUrl", "video/" + secCode + ".mp4");
                node.addProperty("randomStr", secCode);
                node.addProperty("lectureUrl", s.baseUrl() + "media/lecture-" + secCode + ".png");
            }
            sections.add(node);
        }
        JsonObject node = J.obj("chaptersCode", code, "chaptersTitle", J.s(chapter, "chaptersTitle"),
                "parentId", J.s(chapter, "subjectCode"), "treeType", "chapter", "show", false, "child", sections);
        if (media) {
            node.addProperty("chaptersUrl", s.baseUrl() + "media/");
            node.addProperty("lecturePayType", "true");
            node.addProperty("lectureUrl", s.baseUrl() + "media/lecture-" + code + ".png");
        }
        return node;
    }

    private static JsonObject ads(MockApiServer s, String position, String examCode) {
        JsonArray list = new JsonArray();
        for (JsonObject ad : s.where("ads", "position", position)) {
            String adExam = J.s(ad, "examCode");
            if (adExam == null || adExam.isEmpty() || adExam.equals(examCode)) {
                list.add(ad.deepCopy());
            }
        }
        return J.obj(position, list);
    }
}
