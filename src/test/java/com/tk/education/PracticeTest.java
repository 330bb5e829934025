/*
 * Opens practice screens with intents built by hand, carrying the extras the grid and chapter list
 * send, instead of tapping through the main screen. questions opens ProblemActivity with such an
 * intent and waits until either the empty view or the first question shows. page finds a page
 * binding by the "n." prefix of its question type text. result and favourite read the server state
 * to check what reached the server. Several tests reopen one sent intent after the server changes,
 * to see the refreshed list.
 */
package com.tk.education;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.tk.education.binding.*;
import com.tk.education.view.activity.*;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

import library.app.AppConfig;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

/**
 * Practice, its result, wrong questions, favourites, error-prone questions, study report, the
 * question page's settings pop-up, opened with the intents the question-bank grid and chapter list send.
 */
public class PracticeTest extends AppTestBase {

    @Before
    public void subjectChosen() throws IOException {
        // Only the in-memory AppConfig fields are set here; nothing is written to preferences.
        storeLogin();
        AppConfig.IndustryInfo.findExamId = "E_FUND";
        AppConfig.IndustryInfo.findExamName = "基金从业资格";
        AppConfig.SubjectInfo.subjectExamId = "S_FUND_LAW";
        AppConfig.SubjectInfo.subjectSequenceNbr = "3001";
        AppConfig.SubjectInfo.subjectExamName = "基金法律法规";
    }

    /**
     * The mark selects the screen's mode. In these tests 5 gives 基础练习, 6 VIP practice, 1 错题集 and 2
     * the favourites screen.
     */
    private static <B extends ViewDataBinding> B open(Class<? extends Activity> screen, int mark) {
        return binding(open(screen, new Intent(getApplication(), screen)
                .putExtra("commonProblenMark", mark)));
    }

    /** The question pager opened with the intent a screen sent, once its questions show. */
    private static ActivityProblemLayoutBinding questions(Intent sent) {
        // Checks that the intent targets the question pager before opening it.
        assertEquals(ProblemActivity.class.getName(), sent.getComponent().getClassName());
        ActivityProblemLayoutBinding a = binding(open(ProblemActivity.class, sent));
        // && binds tighter than ||, so page is null-checked before its info view is read. page
        // returns null until pages are laid out.
        waitFor(() -> a.emptyLayout.getVisibility() == View.VISIBLE
                || page(a, 0) != null && page(a, 0).problemInfo.getVisibility() == View.VISIBLE);
        return a;
    }

    /** Section C101S1 as its row in the chapter list opens it: Q1001 (single), Q1003 (multiple). */
    private static ActivityProblemLayoutBinding section() {
        return questions(new Intent(getApplication(), ProblemActivity.class)
                .putExtra("chapterCode", "C101").putExtra("sectionCode", "C101S1"));
    }

    private static ProblemItemBinding page(ActivityProblemLayoutBinding a, int position) {
        // Pager children keep no position order, so position 0 is the child whose type text starts
        // with "1.". Returns null when that page is not laid out.
        for (int i = 0; i < a.viewPager.getChildCount(); i++) {
            ProblemItemBinding b = DataBindingUtil.getBinding(a.viewPager.getChildAt(i));
            if (b.problemTypt.getText().toString().startsWith((position + 1) + ".")) {
                return b;
            }
        }
        return null;
    }

    private static int count(ActivityProblemLayoutBinding a) {
        return a.viewPager.getAdapter().getCount();
    }

    private static TextView option(ProblemItemBinding page, int index) {
        return page.selectLayout.getChildAt(index).findViewById(R.id.problemSel);
    }

    /**
     * Taps the listed options in order, as a multiple-choice answer needs.
     */
    private static void tap(ProblemItemBinding page, int... options) {
        for (int o : options) {
            option(page, o).performClick();
        }
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** The user's last result on a question as the server holds it: 0 right, 1 wrong, -1 none. */
    private static int result(String question) {
        // Later entries overwrite earlier ones, so the last recorded answer for the question wins;
        // -1 when there is none.
        int status = -1;
        for (JsonElement a : server.state().getAsJsonArray("answers")) {
            if (a.getAsJsonObject().get("questionCode").getAsString().equals(question)) {
                status = a.getAsJsonObject().get("status").getAsInt();
            }
        }
        return status;
    }

    private static boolean favourite(String question) {
        // The quotes around the code keep "Q100" from matching "Q1001" in the serialised array.
        return server.state().getAsJsonArray("collects").toString().contains("\"" + question + "\"");
    }

    private static View settings(ActivityProblemLayoutBinding a) {
        // The title's right button opens the settings pop-up; its content view is returned.
        a.baseRight.performClick();
        return shadowOf(getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void sectionPracticeJudgesAnswersAndShowsResult() {
        ActivityProblemLayoutBinding a = section();
        ProblemItemBinding single = page(a, 0);
        assertEquals("1/2", text(single.problemNum));
        // Option 0 is correct for Q1001, and the next button moves on. Options 0 to 2 on Q1003
        // give ABC against ABCD, which is wrong.
        tap(single, 0);
        assertEquals("回答正确", text(single.problemAnswerStata));
        single.right.performClick();
        ProblemItemBinding multiple = page(a, 1);
        tap(multiple, 0, 1, 2);
        multiple.bgSubmit.performClick();
        assertEquals("回答错误", text(multiple.problemAnswerStata));
        assertEquals("ABC ABCD", text(multiple.myAnswer) + " " + text(multiple.rightAnswer));
        waitFor(() -> result("Q1001") == 0 && result("Q1003") == 1);

        // Next on the last question opens the result screen: 1 right of 2 gives 50%, and a type
        // with no questions shows 0/0 and 0%.
        multiple.right.performClick();
        ActivityProblemEndBinding end = binding(open(ProblemEndActivity.class, nextStarted()));
        ListView types = end.titleList;
        waitFor(() -> types.getAdapter().getCount() == 3);
        assertEquals("50% 还需努力，继续练习", text(end.accuracyText) + " " + text(end.commentText));
        String[] rows = {"单选题 1/1 100%", "多选题 0/1 0%", "判断题 0/0 0%"};
        for (int i = 0; i < rows.length; i++) {
            // Each row view is built straight from the adapter, so rows are checked whether or not
            // they are on screen.
            ProblemendTitleItemBinding row = DataBindingUtil.getBinding(types.getAdapter().getView(i, null, types));
            assertEquals(rows[i], text(row.problemTitle) + " " + text(row.problemFs) + " " + text(row.problemPra));
        }
        end.problemNextLayout.performClick();
        // The result screen's next reopens the same two-question section.
        assertEquals(2, count(questions(nextStarted())));
    }

    @Test
    public void practiceByTypeAndVipPractice() throws IOException {
        ActivityPracticeBinding basic = open(PracticeActivity.class, 5);
        assertEquals("基础练习", text(basic.baseTitle.titleText));
        basic.singleLayout.performClick();
        assertEquals(2, count(questions(nextStarted())));

        ActivityPracticeBinding vip = open(PracticeActivity.class, 6);
        vip.singleLayout.performClick();
        Intent sent = nextStarted();
        // Before any VIP purchase, VIP practice shows the empty view.
        assertEquals(View.VISIBLE, questions(sent).emptyLayout.getVisibility());
        // Creates a VIP order through the API and marks it paid. Reopening the same intent now
        // shows the VIP question Q1009, answered right with option 2.
        server.markOrderPaid(api("POST", "v1/mall/VipOrder/order", "{\"subjectCode\":\"S_FUND_LAW\"}").get("result").getAsString());

        ActivityProblemLayoutBinding a = questions(sent);
        ProblemItemBinding p = page(a, 0);
        assertTrue(text(p.problemInfo).startsWith("【会员】"));
        tap(p, 2);
        assertEquals("回答正确", text(p.problemAnswerStata));
        waitFor(() -> result("Q1009") == 0);
        assertEquals("开通会员后可使用", toastAfter(p.problemCollection));
        assertEquals(View.GONE, settings(a).findViewById(R.id.shareLayout).getVisibility());
    }

    @Test
    public void redoneWrongQuestionLeavesWrongList() {
        ActivityPracticeBinding basic = open(PracticeActivity.class, 5);
        basic.rnLayout.performClick();
        // Answering Q1005 with option 1 is recorded as wrong, so it enters the wrong list.
        tap(page(questions(nextStarted()), 0), 1);
        waitFor(() -> result("Q1005") == 1);

        ActivityCommProblemBinding wrong = open(ComonProblemActivity.class, 1);
        assertEquals("错题集", text(wrong.baseTitle.titleText));
        wrong.rnLayout.performClick();
        Intent sent = nextStarted();
        ProblemItemBinding p = page(questions(sent), 0);
        assertTrue(text(p.problemInfo).startsWith("证券投资基金是一种"));
        tap(p, 0);
        assertEquals("回答正确", text(p.problemAnswerStata));
        waitFor(() -> result("Q1005") == 0);
        // After a right redo, the reopened wrong list is empty.
        assertEquals("暂无错题", text(questions(sent).emptyText));
    }

    @Test
    public void starTogglesFavourite() {
        ActivityPracticeBinding basic = open(PracticeActivity.class, 5);
        basic.singleLayout.performClick();
        ProblemItemBinding p = page(questions(nextStarted()), 0);
        assertEquals("收藏成功", toastAfter(p.problemCollection));
        assertTrue(favourite("Q1001"));
        // The star text turns this ARGB colour while the question is a favourite.
        assertEquals(0xFFE43729, p.problemCollection.getCurrentTextColor());
        assertEquals("已取消收藏", toastAfter(p.problemCollection));
        assertFalse(favourite("Q1001"));
    }

    @Test
    public void favouritesScreenPractisesFavourites() {
        ActivityPracticeBinding basic = open(PracticeActivity.class, 5);
        basic.mulLayout.performClick();
        // The first multiple-choice question, Q1003, is starred through the basic practice screen.
        page(questions(nextStarted()), 0).problemCollection.performClick();
        waitFor(() -> favourite("Q1003"));

        ActivityCollectionBinding screen = open(CollectionActivity.class, 2);
        assertEquals(2, screen.viewPager.getAdapter().getCount());
        ((View) screen.getRoot().findViewById(R.id.all_numdxx).getParent()).performClick();
        Intent sent = nextStarted();
        ActivityProblemLayoutBinding a = questions(sent);
        assertEquals(1, count(a));
        assertEquals("已取消收藏", toastAfter(page(a, 0).problemCollection));
        // Unstarring the only favourite leaves the reopened list empty.
        assertEquals("暂无收藏", text(questions(sent).emptyText));
    }

    @Test
    public void favouritesScreenRebuiltByTheSystemKeepsItsTabs() {
        ActivityController<CollectionActivity> c = setup(CollectionActivity.class,
                new Intent(getApplication(), CollectionActivity.class).putExtra("commonProblenMark", 2));
        c.recreate();
        // The rebuilt screen must still open favourites with mark 2, and its papers tab shows the
        // empty message.
        settle();
        ActivityCollectionBinding screen = binding(c.get());
        ((View) screen.getRoot().findViewById(R.id.all_numdxx).getParent()).performClick();
        assertEquals(2, nextStarted().getIntExtra("commonProblenMark", 0));
        TabVipExamLayoutBinding papers = ScreenTestBase.page(screen.viewPager, TabVipExamLayoutBinding.class);
        assertEquals(View.VISIBLE, papers.emptyLayout.getVisibility());
        assertEquals("暂无收藏的试卷", text(papers.emptyInfoText));
    }

    @Test
    public void errorProneGroupsOpenTheirQuestions() {
        // The error-prone screen needs no extras. The teacher group holds one question, and the
        // other group holds two.
        ActivityEaseWrongBinding groups = binding(open(EaseWrongActivity.class, null));
        groups.teacherLayout.performClick();
        ActivityProblemLayoutBinding teacher = questions(nextStarted());
        assertEquals(1, count(teacher));
        assertTrue(text(page(teacher, 0).problemInfo).startsWith("下列属于金融市场参与者"));
        assertEquals("暂无易错题", toastAfter(page(teacher, 0).problemCollection));
        groups.whileLayout.performClick();
        assertEquals(2, count(questions(nextStarted())));
    }

    private static int[] report() {
        ActivityStudyReportBinding r = binding(open(StudyReportActivity.class,
                new Intent(getApplication(), StudyReportActivity.class).putExtra("pagerType", "MOCK_EXAMS")));
        // Waits for all seven rows. Counts like "12道" are parsed to 12 once 道 is stripped,
        // returning answered and wrong totals.
        waitFor(() -> r.comListView.listView.getAdapter().getCount() == 7);
        assertEquals("科目: 基金法律法规", text(r.subjectTitle));
        return new int[]{Integer.parseInt(text(r.studyAnalyNum).replace("道", "")),
                Integer.parseInt(text(r.studyAnalyWNum).replace("道", ""))};
    }

    @Test
    public void studyReportCountsANewAnswer() {
        int[] before = report();
        ActivityPracticeBinding basic = open(PracticeActivity.class, 5);
        basic.singleLayout.performClick();
        ActivityProblemLayoutBinding a = questions(nextStarted());
        // Moving past the first question adds nothing. Only the wrong answer on the second counts,
        // so each total rises by exactly one.
        page(a, 0).right.performClick();
        tap(page(a, 1), 1);
        waitFor(() -> result("Q1002") == 1);
        int[] after = report();
        assertEquals(before[0] + 1, after[0]);
        assertEquals(before[1] + 1, after[1]);
    }

    @Test
    public void fontSizeLargeMiddleSmall() {
        ActivityProblemLayoutBinding a = section();
        ProblemItemBinding p = page(a, 0);
        // Sizes of the four texts before any change. Each button scales them from this base, not
        // from the previous choice.
        float[] base = {p.problemTypt.getTextSize(), p.problemInfo.getTextSize(), option(p, 0).getTextSize(), p.textJj.getTextSize()};
        View popup = settings(a);
        int[] sizes = {R.id.sizeMax, R.id.sizeMid, R.id.sizeMin};
        float[] scales = {AppConfig.FontScale.large, AppConfig.FontScale.normal, AppConfig.FontScale.small};
        for (int i = 0; i < sizes.length; i++) {
            popup.findViewById(sizes[i]).performClick();
            // Changing size rebuilds the pages, so the page is looked up again after each click.
            waitFor(() -> page(a, 0) != null);
            ProblemItemBinding q = page(a, 0);
            float[] now = {q.problemTypt.getTextSize(), q.problemInfo.getTextSize(), option(q, 0).getTextSize(), q.textJj.getTextSize()};
            for (int v = 0; v < now.length; v++) {
                assertEquals(base[v] * scales[i], now[v], 0.01f);
            }
        }
    }

    @Test
    public void shareFailsWithoutClientAndHandsOnToInstalledClient() {
        ActivityProblemLayoutBinding a = section();
        // With no client installed, sharing fails with a toast and starts nothing.
        assertEquals("分享失败", toastAfter(settings(a).findViewById(R.id.wxShare)));
        assertNull(shadowOf(getApplication()).getNextStartedActivity());

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(getApplication().getPackageManager()).installPackage(qq);
        // Once the package is installed, sharing starts a SEND intent aimed at it. Its text
        // carries a link with the question code Q1001 in the path.
        assertEquals("分享成功", toastAfter(settings(a).findViewById(R.id.QQShare)));
        Intent sent = nextStarted();
        assertEquals(Intent.ACTION_SEND + " com.tencent.mobileqq", sent.getAction() + " " + sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("/1101051010/Q1001?"));
    }
}
