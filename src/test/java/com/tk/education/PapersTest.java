/*
 * Exercises the question-bank screens against a test server, with a stored login and a chosen exam
 * and subject set up before each test. tile produces the intent a grid tile sends; each test opens
 * a screen with it and steps through. detail and questions chain from the paper list to the paper
 * detail to a question pager, and page and choose answer on a laid-out pager page. The static
 * PayTask.payer hook decides Alipay's outcome and is cleared after every test, so a paying stub
 * never reaches the next test.
 */
package com.tk.education;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.tk.education.binding.ActivityQuestionYearLayoutBinding;
import com.tk.education.model.PerMissionModel;
import com.tk.education.view.activity.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.stream.Collectors;

import library.app.AppConfig;
import library.tools.manager.SpManager;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the question-bank grid: paper lists, detail, practice and score, timed exam, read-through,
 * daily practice, VIP papers and their purchase; and the redo after a hand-in.
 */
public class PapersTest extends AppTestBase {
    /**
     * A past-exam paper and a mock paper. They are tapped by title and also used to check that
     * each list leaves out the other.
     */
    private static final String PAST = "2019年基金从业《基金法律法规》真题", MOCK = "基金法律法规模拟卷（一）";

    @Before
    public void returningUser() throws Exception {
        storeLogin();
        // the exam and subject as the app keeps them, and as the splash puts them in memory
        SpManager.setLString("findExamId", AppConfig.IndustryInfo.findExamId = "E_FUND");
        SpManager.setLString("findExamName", AppConfig.IndustryInfo.findExamName = "基金从业资格");
        subject("S_FUND_LAW", "基金法律法规", "3001");
    }

    @After
    public void restore() {
        // With no payer, the Alipay path ends as cancelled by the user, which is what
        // vipPapersLockedUntilPaid expects first.
        PayTask.payer = null;
    }

    /** The chosen subject. */
    private static void subject(String code, String name, String sequenceNbr) {
        // Sets three preference keys and their AppConfig fields together. pastAndMockPaperLists
        // calls it again mid-test to switch subject.
        SpManager.setLString("SubjectExamId", AppConfig.SubjectInfo.subjectExamId = code);
        SpManager.setLString("SubjectExamName", AppConfig.SubjectInfo.subjectExamName = name);
        SpManager.setLString("SubjectSequenceNBR", AppConfig.SubjectInfo.subjectSequenceNbr = sequenceNbr);
    }

    /** Taps a tile of the grid, built from the function maps an earlier main screen stored. */
    private static Intent tile(String title) {
        // The grid is built from function maps stored in preferences. The first main screen
        // fetches and stores them, and only the second one, set up after they arrive, has the
        // tiles.
        ActivityController<MainActivityTab> first = setup(MainActivityTab.class, null);
        waitFor(() -> !SpManager.getHashMapData("UserQUESTIONS", PerMissionModel.class).isEmpty());
        ActivityController<MainActivityTab> main = setup(MainActivityTab.class, null);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        tap(main.get().findViewById(R.id.tab_content), title);
        // Both main screens are destroyed before returning, so neither keeps running into the
        // screen under test.
        first.pause().stop().destroy();
        main.pause().stop().destroy();
        return nextStarted();
    }

    /** What the screen shows, each text followed by a bar. */
    private static String screen(View root) {
        // For texts "往年真题" and "2024-01-10" this gives "往年真题|2024-01-10|". Tests can then check
        // adjacent texts with contains; a leading "|" means the first text was empty.
        return texts(root).stream().map(t -> t + "|").collect(Collectors.joining());
    }

    private static void confirm(String message) {
        // Checks the latest dialog's message, then presses its confirm button.
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) d.findViewById(R.id.content_text)).getText().toString());
        d.findViewById(R.id.sure_text).performClick();
    }

    private static Intent started() {
        // peek leaves the intent in place, so assertNull(started()) checks that nothing started
        // without consuming anything.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    private static TestPaperDetailActivity detail(String tile, String paper) {
        tap(content(open(YearTopicActivity.class, tile(tile))), paper);
        TestPaperDetailActivity d = open(TestPaperDetailActivity.class, nextStarted());
        // A paper detail counts as loaded once a duration ending in 分钟 appears.
        waitFor(() -> screen(content(d)).contains("分钟|"));
        return d;
    }

    /** The questions of the screen a button of the paper detail opens, once loaded. */
    private static ViewPager questions(Activity detail, String button, Class<? extends Activity> screen, int count) {
        tap(content(detail), button);
        ViewPager pager = open(screen, nextStarted()).findViewById(R.id.viewPager);
        // The adapter is set asynchronously, so both its presence and its question count are
        // awaited.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == count);
        return pager;
    }

    private static View page(ViewPager pager, int position) {
        // Idling the main looper lays out the new page. The pager also keeps neighbouring pages as
        // children in no fixed order, so the page is found by its number text: position 2 needs
        // one starting "3/".
        pager.setCurrentItem(position);
        shadowOf(getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView num = pager.getChildAt(i).findViewById(R.id.problemNum);
            if (num.getText().toString().startsWith((position + 1) + "/")) return pager.getChildAt(i);
        }
        // Reached only when the page is not among the laid-out children.
        throw new AssertionError("no page " + position);
    }

    private static void choose(ViewPager pager, int position, int option) {
        ViewGroup options = page(pager, position).findViewById(R.id.selectLayout);
        // Clicks the icon of the option-th row in the page's option list; option 0 is the first
        // row.
        options.getChildAt(option).findViewById(R.id.problemIcon).performClick();
    }

    @Test
    public void pastAndMockPaperLists() {
        View past = content(open(YearTopicActivity.class, tile("往年真题")));
        waitFor(() -> screen(past).contains(PAST + "|2024-01-10|"));
        // The list's first text is empty, then the tile title; the mock paper must not appear in
        // it.
        assertTrue(screen(past).startsWith("|往年真题|") && !screen(past).contains(MOCK));
        tap(past, PAST);
        Intent detail = nextStarted();
        assertEquals(TestPaperDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the paper's sequence number and OLD_EXAMS as its paper type.
        assertEquals("5001|OLD_EXAMS", detail.getStringExtra("sequenceNBR") + "|" + detail.getStringExtra("pagerType"));

        View mock = content(open(YearTopicActivity.class, tile("模拟考试")));
        waitFor(() -> screen(mock).contains(MOCK + "|2024-02-20|"));
        assertTrue(screen(mock).startsWith("|模拟考试|") && !screen(mock).contains(PAST));

        // The second subject has no past papers, so its list shows the empty message.
        subject("S_FUND_BASE", "证券投资基金基础知识", "3002");
        View none = content(open(YearTopicActivity.class, tile("往年真题")));
        waitFor(() -> find(none, "暂无数据") != null);
    }

    @Test
    public void paperDetailAndFavourite() {
        TestPaperDetailActivity d = detail("往年真题", PAST);
        waitFor(() -> screen(content(d)).contains("三、判断题|"));
        String s = screen(content(d));
        assertTrue(s, s.contains("|6分|") && s.contains("|10分|") && s.contains("|120分钟|"));
        // The title's right button toggles the favourite. Server state gains P001 on the first
        // click and is left empty on the second.
        View favourite = d.findViewById(R.id.base_right);
        favourite.performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.state().getAsJsonArray("paperFavorites").toString().contains("\"paperCode\":\"P001\""));
        favourite.performClick();
        waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, server.state().getAsJsonArray("paperFavorites").size());
    }

    @Test
    public void practiceWithAnswerSheetAndScore() {
        ViewPager pager = questions(detail("往年真题", PAST), "练习", QuestionsActivity.class, 4);
        choose(pager, 0, 0);
        choose(pager, 1, 1);
        // The latest attempt on the server holds both answers before hand-in, so answers reach the
        // server as they are chosen.
        waitFor(() -> {
            JsonArray attempts = server.state().getAsJsonArray("paperAttempts");
            return attempts.get(attempts.size() - 1).getAsJsonObject().getAsJsonObject("answers").size() == 2;
        });
        // The answer sheet button sits on each page; here it is taken from page 3.
        page(pager, 2).findViewById(R.id.problemDtk).performClick();
        tap(content(open(SheetActivity.class, nextStarted())), "交卷");
        confirm("是否结束作答?");
        View end = content(open(QuestionsEndTwoActivity.class, nextStarted()));
        waitFor(() -> screen(end).contains("正确率|"));
        String s = screen(end);
        // one right (2 points), one wrong, two left empty; a type with nothing answered has no row
        assertTrue(s, s.contains(PAST + "|基础薄弱，要加油了|2|得分|10|总分|1|答对|1|答错|2|已答|"));
        assertTrue(s, s.contains("|单选题|答对|1|答错|1|正确率|50|") && !s.contains("多选题") && !s.contains("判断题"));
    }

    @Test
    public void timedExamEndsWhenTimeRunsOut() {
        ViewPager pager = questions(detail("模拟考试", MOCK), "考试", QuestionsYearActivity.class, 3);
        // The timer digits are separate views, read as hours:minute tens and units.
        ActivityQuestionYearLayoutBinding b = binding((Activity) pager.getContext());
        assertEquals("0:59", b.hourUnitsText.getText() + ":" + b.minuteTensText.getText() + b.minuteUnitsText.getText());
        choose(pager, 0, 0);
        // 3570 seconds is 59.5 minutes. The display has reached 0:00 but nothing has started yet;
        // one more minute ends the exam.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3570));
        assertNull(started());
        assertEquals("0:00", b.hourUnitsText.getText() + ":" + b.minuteTensText.getText() + b.minuteUnitsText.getText());
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(1));
        Intent end = nextStarted();
        assertEquals("QuestionsYearActivity", end.getStringExtra("from"));
        View result = content(open(QuestionsEndTwoActivity.class, end));
        // 4 points out of 10, from one right answer out of one answered.
        waitFor(() -> screen(result).contains("|4|得分|10|总分|1|答对|0|答错|1|已答|"));
    }

    @Test
    public void readThroughShowsAnswersAndAsksBeforeLeaving() {
        ViewPager pager = questions(detail("往年真题", PAST), "背题", QuestionsLookActivity.class, 4);
        // Read-through shows the right answer on each page: "A" on the single-choice page, "ABCD"
        // on page 3.
        assertEquals("A", ((TextView) page(pager, 0).findViewById(R.id.rightAnswer)).getText().toString());
        assertEquals("ABCD", ((TextView) page(pager, 2).findViewById(R.id.rightAnswer)).getText().toString());
        Activity look = (Activity) pager.getContext();
        // Back asks for confirmation first; confirming finishes the screen.
        look.findViewById(R.id.base_left).performClick();
        confirm("确定退出当前背题?");
        assertTrue(look.isFinishing());
    }

    @Test
    public void dailyPracticeOpensTodaysPaper() {
        View days = content(open(DayPracticeActivity.class, tile("每日一练")));
        waitFor(() -> find(days, "每日一练：金融市场") != null);
        tap(days, "每日一练：基金法律法规");
        Intent practice = nextStarted();
        // The day's paper opens with paper code P003 and BASE_EXAMS as its type.
        assertEquals("P003|BASE_EXAMS", practice.getStringExtra("paperCode") + "|" + practice.getStringExtra("pagerType"));
        View q = content(open(QuestionsActivity.class, practice));
        // The practice screen heads the paper as 每日一练, and it has two questions.
        waitFor(() -> screen(q).contains("每日一练|") && screen(q).contains("1/2|"));
    }

    @Test
    public void dailyPracticeRebuiltByTheSystemShowsTheSameDays() {
        ActivityController<DayPracticeActivity> c = setup(DayPracticeActivity.class, tile("每日一练"));
        c.recreate();
        View days = content(c.get());
        waitFor(() -> find(days, "每日一练：金融市场") != null);
        // After the rebuild, each day appears exactly once; a doubled list would fail this count.
        assertEquals(1, Collections.frequency(texts(days), "每日一练：金融市场"));
    }

    @Test
    public void vipPapersLockedUntilPaid() {
        View vip = content(open(VipProblemActivity.class, tile("会员题库")));
        String paper = "会员密卷：基金法律法规（一）";
        // The price showing means the VIP offer has loaded.
        waitFor(() -> find(vip, "¥99.00") != null);
        tap(vip, paper);
        assertEquals("请先购买会员", ShadowToast.getTextOfLatestToast());
        tap(vip, "立即开通");
        View payWith = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(payWith, "支付宝支付");
        waitFor(() -> "用户取消".equals(ShadowToast.getTextOfLatestToast()));
        // The cancelled attempt still left an order on the server, with status "0". The paper
        // stays locked, so nothing starts.
        assertEquals("0", server.state().getAsJsonArray("orders").get(0).getAsJsonObject().get("status").getAsString());
        tap(vip, paper);
        assertNull(started());

        // The stub receives the order number, has the server mark that order paid, and returns
        // true as a successful payment.
        PayTask.payer = orderNo -> {
            server.markOrderPaid(orderNo);
            return true;
        };
        tap(vip, "立即开通");
        tap(payWith, "支付宝支付");
        // After payment the open button disappears, and the paper opens as P005.
        waitFor(() -> find(vip, "立即开通") == null);
        tap(vip, paper);
        assertEquals("P005", open(TestPaperDetailActivity.class, nextStarted()).getIntent().getStringExtra("paperCode"));
    }

    @Test
    public void redoAfterHandInReopensTheScreenThePaperWasDoneIn() {
        TestPaperDetailActivity detail = detail("往年真题", PAST);
        ViewPager practice = questions(detail, "练习", QuestionsActivity.class, 4);
        choose(practice, 0, 0);
        ((Activity) practice.getContext()).findViewById(R.id.base_left).performClick();
        // Handing in from the back button asks 是否确定交卷. The result screen's next button then
        // reopens practice on the same paper.
        confirm("是否确定交卷?");
        open(QuestionsEndTwoActivity.class, nextStarted()).findViewById(R.id.problemNextLayout).performClick();
        assertEquals("P001", open(QuestionsActivity.class, nextStarted()).getIntent().getStringExtra("paperCode"));

        ViewPager exam = questions(detail, "考试", QuestionsYearActivity.class, 4);
        choose(exam, 0, 0);
        page(exam, 0).findViewById(R.id.problemSubmit).performClick();
        confirm("是否确定交卷?");
        open(QuestionsEndTwoActivity.class, nextStarted()).findViewById(R.id.problemNextLayout).performClick();
        Intent redo = nextStarted();
        // Redoing an exam carries its 120-minute length in paperSumsTime.
        assertEquals(120, redo.getIntExtra("paperSumsTime", 0));
        ViewPager again = open(QuestionsYearActivity.class, redo).findViewById(R.id.viewPager);
        // Five seconds in, no result screen may have started. This checks the redone exam's timer
        // did not end at once.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(started());

        // handed in from the exam's answer sheet
        waitFor(() -> again.getAdapter().getCount() == 4);
        page(again, 0).findViewById(R.id.problemDtk).performClick();
        tap(content(open(SheetActivity.class, nextStarted())), "交卷");
        confirm("是否结束作答?");
        Intent end = nextStarted();
        // The end intent names the exam screen and keeps the 120 minutes, so a further redo gets
        // the same length.
        assertEquals("QuestionsYearActivity|120", end.getStringExtra("from") + "|" + end.getIntExtra("paperSumsTime", 0));
    }
}
