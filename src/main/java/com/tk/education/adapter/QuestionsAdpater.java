/*
 * Drives a pager of exam questions, one page per PagerModel, and scores the user's answers to
 * them. Per-page state lives in maps keyed by page position: the chosen options, whether the page
 * is answered, and whether its answer was revealed. initPaperStatuses must fill these maps before
 * any page binds. bindItem rebuilds a page's views from that state and wires the option, submit
 * and reveal clicks. Those clicks lead to checkAnswer, which colours the options, records status 0
 * or 1 in paperStatuses and sends the result to the server, or to revealAnswer, which only shows
 * the correct options.
 */
package com.tk.education.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.tk.education.R;
import com.tk.education.binding.QuestionsItemBinding;
import com.tk.education.bean.PagerProblemBean;
import com.tk.education.model.PagerModel;
import com.tk.education.model.PaperStatus;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.Callback;
import com.zzhoujay.richtext.callback.ImageFixCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import library.adapter.baseAdapter.CommPagerBindAdapter;
import library.app.AppConfig;
import library.model.ApiRequest;
import library.model.ApiResponse;
import library.tools.commonTools.CommUtil;
import library.tools.commonTools.LogUtils;
import library.tools.commonTools.TypefaceUtil;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.progress.ProgressCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 试题解析适配器
 **/
public class QuestionsAdpater extends CommPagerBindAdapter<PagerModel, QuestionsItemBinding> {
    /**
     * One entry per page, at the same index as the data list. Status -1 means not judged, 0 means
     * correct and 1 means wrong. Callers can read the list through the field or through
     * getPaperStatuses.
     */
    public List<PaperStatus> paperStatuses = new ArrayList<>();
    private static final String TAG = QuestionsAdpater.class.getSimpleName();
    private LayoutInflater inflater;
    private String subjectCode;
    private String paperCode;
    private boolean showAnswerButton = true;
    /**
     * Maps a 0-based option index to its letter. All pages share it, and buildOptionLabels only
     * adds or overwrites keys, so index 2 always maps to "C".
     */
    public Map<Integer, String> optionLabels = new HashMap<>(); // 选项字母
    /**
     * Stores 1-based option numbers. Single-choice and judgement pages store one number with no
     * separator, such as "2". Multi-choice pages store each number followed by the separator, such
     * as "1,3,".
     */
    public Map<Integer, String> selectedAnswers = new HashMap<>(); // 已选选项
    /**
     * Set once the user picks a single or judgement option, submits a multi-choice page, or
     * reveals the answer.
     */
    public Map<Integer, Boolean> answered = new HashMap<>(); // 是否已答
    /**
     * Set only by revealAnswer. A revealed page is always answered too, so a page that is answered
     * but not revealed holds the user's own choice.
     */
    public Map<Integer, Boolean> answerRevealed = new HashMap<>(); // 是否已公布答案
    /**
     * For each page, the option letter views in option order, so list index i is option i.
     * bindItem rebuilds these lists every time.
     */
    private Map<Integer, List<TextView>> optionIcons = new HashMap<>(); // 选项圆圈
    /**
     * For each page, the option text views. They use the same indexes as optionIcons.
     */
    private Map<Integer, List<TextView>> optionTexts = new HashMap<>(); // 选项文字
    /**
     * Used both to build selectedAnswers and to split the stored answer and each item's correct
     * answer.
     */
    private String separator = ",";
    /**
     * Filled from the page's root layout on each bind and then rescaled by the item's text size
     * setting.
     */
    private Map<TextView, Float> textSizeMap = new HashMap<>();
    /**
     * Becomes true when any result is sent to the server. Nothing in this class sets it back to
     * false.
     */
    public boolean userDidSubmit = false;

    /**
     * The constructor leaves the state maps empty. Callers must still call initPaperStatuses with
     * the same list before pages are bound.
     */
    public QuestionsAdpater(Context context, int resID, List<PagerModel> datas, String subjectCode, String paperCode) {
        super(context, resID, datas);
        this.subjectCode = subjectCode;
        this.paperCode = paperCode;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Must run before any page is bound. bindItem and the answer methods unbox
     * answered/answerRevealed with get(position), so a position missing from these maps throws a
     * NullPointerException. Status -1 marks a question as not yet judged; checkAnswer later sets 0
     * for correct and 1 for wrong.
     */
    public void initPaperStatuses(List<PagerModel> datas) {
        // Only the status list is cleared. The maps have keys 0..n-1 overwritten, so keys from a
        // longer earlier list stay in them.
        paperStatuses.clear();
        for (int k = 0; k < datas.size(); k++) {
            selectedAnswers.put(k, "");
            answered.put(k, false);
            answerRevealed.put(k, false);
            PaperStatus paperStatus = new PaperStatus();
            paperStatus.setStatus(-1);
            paperStatus.setTypeCode(datas.get(k).getTypeCode());
            paperStatus.setQuestionCode(datas.get(k).getQuestionCode());
            paperStatuses.add(paperStatus);

            optionIcons.put(k, new ArrayList<TextView>());
            optionTexts.put(k, new ArrayList<TextView>());
        }
    }

    /**
     * Fills labels for indices 0 to optionNum-1, up to seven options. An option at index 7 or
     * higher gets no entry.
     */
    private void buildOptionLabels(int optionNum) {
        for (int j = 0; j < optionNum; j++) {
            switch (j) {
                case 0:
                    optionLabels.put(j, "A");
                    break;
                case 1:
                    optionLabels.put(j, "B");
                    break;
                case 2:
                    optionLabels.put(j, "C");
                    break;
                case 3:
                    optionLabels.put(j, "D");
                    break;
                case 4:
                    optionLabels.put(j, "E");
                    break;
                case 5:
                    optionLabels.put(j, "F");
                    break;
                case 6:
                    optionLabels.put(j, "G");
                    break;
            }
        }
    }

    @Override
    protected void bindItem(final QuestionsItemBinding binding, final int position, final PagerModel item) {
        // For page index 4 of 20, s is "5" and num is "5/20". The span covers only the "5".
        String s = "" + (position + 1);
        String num = s + "/" + getCount();
        SpannableString spanStr = new SpannableString(num);
        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7e00")), 0, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.problemNum.setText(spanStr);

        // A multi-choice selection that was not submitted is dropped when the page binds again, so
        // the user starts over with no options marked.
        if (!answered.get(position)) selectedAnswers.put(position, "");
        // The first page has no previous page, so its left arrow is hidden. The view keeps its
        // space because it is made invisible, not gone.
        if (position == 0) {
            binding.left.setVisibility(View.INVISIBLE);
        } else {
            binding.left.setVisibility(View.VISIBLE);
        }
        // Short-answer pages show the first option's content in the question view. They show no
        // selectable options.
        if (TextUtils.equals(item.getTypeCode(), "SAQ")) {
            try {
                JSONArray selects = new JSONArray(item.getSelectItem());
                // optJSONObject returns null for an empty array or a non-object entry. In that
                // case the question view is left as it was.
                if (selects.optJSONObject(0) != null) {
                    String selectsText = selects.optJSONObject(0).optString("optionContext");
                    showRichText(CommUtil.rmPBr(selectsText), binding.question);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            binding.problemContent.setVisibility(View.VISIBLE);
            binding.problemAnswerStata.setText("正确答案");
            binding.problemAnswerStata.setBackgroundResource(R.drawable.problem_answer_green_bg);
            binding.problemInfo.setText(R.string.problem_Describe);
            binding.problemInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_13));
            // When a description exists, it is shown above the title with two line breaks between
            // them.
            if (!TextUtils.isEmpty(item.getDescription()))
                showRichText(item.getDescription() + "<br><br>" + item.getTitle(), binding.problemContent);
            else
                showRichText(item.getTitle(), binding.problemContent);
        } else {
            // For other types the content area appears only when there is a description. The title
            // goes into problemInfo.
            binding.problemContent.setVisibility(TextUtils.isEmpty(item.getDescription()) ? View.GONE : View.VISIBLE);
            binding.problemInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_15));
            if (!TextUtils.isEmpty(item.getDescription())) {
                showRichText(item.getDescription(), binding.problemContent);
            }
            String question = CommUtil.rmPBr(item.getTitle());
            // Hidden here and shown again by the rich-text done callback in loadRichText, so the
            // view appears only once its content is rendered.
            binding.problemInfo.setVisibility(View.GONE);
            showRichText(question, binding.problemInfo);
        }
        // Short-answer pages swap the option list and answer row for the divider and the question
        // view.
        binding.selectLayout.setVisibility(TextUtils.equals(item.getTypeCode(), "SAQ") ? View.GONE : View.VISIBLE);
        binding.answerLl.setVisibility(TextUtils.equals(item.getTypeCode(), "SAQ") ? View.GONE : View.VISIBLE);
        binding.line.setVisibility(TextUtils.equals(item.getTypeCode(), "SAQ") ? View.VISIBLE : View.GONE);
        binding.question.setVisibility(TextUtils.equals(item.getTypeCode(), "SAQ") ? View.VISIBLE : View.GONE);
        // The answer row appears only after the page is answered, and only if setShowAnswerButton
        // has not turned it off.
        binding.answerLayout.setVisibility(answered.get(position) && showAnswerButton ? View.VISIBLE : View.GONE);

        // 打开答题卡
        binding.problemDtk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The third argument tells the listener which control was tapped: "0" for the
                // answer card, "2" for the left arrow and "3" for the right arrow.
                itemClickListener.onClick(v, position, "0");
            }
        });
        binding.left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onClick(v, position, "2");
            }
        });
        binding.right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onClick(v, position, "3");
            }
        });
        // Posted so it runs after the view is attached. The height cap is a quarter of
        // AppConfig.counter plus 10dp, and content taller than that scrolls inside the view.
        binding.problemContent.post(new Runnable() {
            @Override
            public void run() {
                binding.problemContent.setMaxHeight((AppConfig.counter / 4) + context.getResources().getDimensionPixelOffset(R.dimen.dimen_10dp));
                binding.problemContent.setMovementMethod(ScrollingMovementMethod.getInstance());
            }
        });
        // While a finger is on the content, the outer scroll layout is told not to intercept, so
        // the inner text can scroll. The block is released on ACTION_UP. Returning false lets the
        // TextView still handle the event.
        binding.problemContent.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    binding.scrollLayout.requestDisallowInterceptTouchEvent(false);
                } else {
                    binding.scrollLayout.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        // 如果未答题，查看答案按钮可用；否则禁用
        binding.problemAnswer.setEnabled(!answered.get(position));
        // An unknown type code keeps the empty type label.
        int typeRid = R.string.problem_typeEmpty;
        if (TextUtils.equals("SINGLE_CHOICE", item.getTypeCode())) {
            typeRid = R.string.problem_typeSingle;
        } else if (TextUtils.equals("MULTIPLE_CHOICE", item.getTypeCode())) {
            typeRid = R.string.problem_typeMore;
        } else if (TextUtils.equals("UNDEFIN_CHOICE", item.getTypeCode())) {
            typeRid = R.string.problem_unDefine;
        } else if (TextUtils.equals("NON_CHOICE", item.getTypeCode())) {
            typeRid = R.string.problem_typeSF;
        } else if (TextUtils.equals("SAQ", item.getTypeCode())) {
            typeRid = R.string.problem_typeSQ;
        }
        // Produces text such as "3." followed by the type label for page index 2.
        binding.problemTypt.setText(position + 1 + "." + context.getResources().getString(typeRid));

        // The submit button is set here only for unrevealed pages, and only multi-choice and
        // undefined-choice types show it. On revealed pages it stays hidden by revealAnswer.
        if (!answerRevealed.get(position)) binding.bgSubmit.setVisibility(TextUtils.equals("MULTIPLE_CHOICE", item.getTypeCode()) ||
                TextUtils.equals("UNDEFIN_CHOICE", item.getTypeCode()) ? View.VISIBLE : View.GONE);
        // An empty analysis shows a fixed placeholder text instead of rich text.
        String analyze = CommUtil.rmPBr(item.getAnalyzeText());
        if (TextUtils.isEmpty(analyze)) {
            binding.textJj.setText("暂无");
        } else {
            showRichText(analyze, binding.textJj);
        }

        try {
            // Removes the option views from any earlier bind first, so repeated binds do not stack
            // duplicate rows.
            binding.selectLayout.removeAllViews();
            JSONArray select = new JSONArray(item.getSelectItem());
            buildOptionLabels(select.length());

            // Cleared so the lists are refilled in option order and list index i matches option i.
            // checkAnswer and revealAnswer rely on that.
            optionTexts.get(position).clear();
            optionIcons.get(position).clear();

            for (int i = 0; i < select.length(); i++) {
                final int finalI = i;
                JSONObject jsonO = select.optJSONObject(i);
                View view = inflater.inflate(R.layout.problem_select, binding.selectLayout, false);
                // Rows alternate between two backgrounds by even and odd index.
                view.findViewById(R.id.problemCheck).setBackgroundResource(i % 2 == 0 ? R.color.ffffff : R.color.F1F1F1);
                String optionText = CommUtil.rmPBr(jsonO.optString("optionContext"));
                final TextView checkIcon = (TextView) view.findViewById(R.id.problemIcon);
                final TextView textSelect = (TextView) view.findViewById(R.id.problemSel);

                // 如果未回答，设置选项点击事件；否则移除选项点击事件
                if (!answered.get(position)) {
                    // Both the letter and the text of an unanswered option route to
                    // onOptionSelected. Each first disables the reveal button, so the answer can
                    // no longer be revealed once picking starts.
                    textSelect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            binding.problemAnswer.setEnabled(false); //查看答案按钮设为不可用
                            onOptionSelected(v, checkIcon, position, item, finalI, binding);
                        }
                    });
                    checkIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            binding.problemAnswer.setEnabled(false); //查看答案按钮设为不可用
                            onOptionSelected(v, checkIcon, position, item, finalI, binding);
                        }
                    });

                } else {
                    // Answered pages get no option listeners, so their options cannot change.
                    textSelect.setOnClickListener(null);
                    checkIcon.setOnClickListener(null);
                }

                binding.selectLayout.addView(view);

                optionTexts.get(position).add(textSelect);
                optionIcons.get(position).add(checkIcon);
                // Hidden until its rich text finishes loading. The done callback makes it visible.
                textSelect.setVisibility(View.GONE);
                checkIcon.setText(optionLabels.get(i));
                int maxWidth = context.getResources().getDimensionPixelOffset(R.dimen.dimen_275dp);
                int maxHeight = context.getResources().getDimensionPixelOffset(R.dimen.dimen_160dp);
                // Newlines become <br>, so line breaks survive when the rich text is rendered as
                // HTML.
                if (optionText.contains("\n")) {
                    optionText = optionText.replace("\n", "<br>");
                }
                loadRichText(textSelect, optionText, maxWidth, maxHeight, false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 如果已公布答案，显示答案；如果已回答，显示视图
        if (answerRevealed.get(position)) {
            // This must run after the option views are rebuilt above, because it colours the icons
            // by index.
            revealAnswer(position, item, binding);
        } else if (answered.get(position)) {
            // Redraws the user's earlier result without reporting it again or changing the page's
            // status.
            showAnsweredResult(position, item, binding);
        }

        // The submit button scores a multi-choice or undefined-choice page. It disables the reveal
        // button first.
        binding.bgSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.problemAnswer.setEnabled(false); //查看答案按钮设为不可用
                submitAnswer(position, item, binding);
            }
        });

        // The text and video analysis tabs switch by recolouring both tabs. The video image shows
        // only when the video tab is active.
        binding.testjx.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                binding.testjx.setTextColor(Color.parseColor("#EB2323"));
                binding.testjx.setBackgroundResource(R.drawable.problem_red_tab);
                binding.vedioImgJj.setVisibility(View.GONE);
                binding.vediojx.setTextColor(Color.parseColor("#636262"));
                binding.vediojx.setBackgroundResource(R.color.ffffff);
            }
        });

        binding.vediojx.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                binding.vediojx.setTextColor(Color.parseColor("#EB2323"));
                binding.vediojx.setBackgroundResource(R.drawable.problem_red_tab);
                binding.vedioImgJj.setVisibility(View.VISIBLE);
                binding.testjx.setTextColor(Color.parseColor("#636262"));
                binding.testjx.setBackgroundResource(R.color.ffffff);
            }
        });


        // If the page is already answered, tapping only disables the button. Otherwise the correct
        // answer is revealed.
        binding.problemAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.problemAnswer.setEnabled(false); //查看答案按钮设为不可用
                if (answered.get(position)) return;
                revealAnswer(position, item, binding);
            }
        });
        // Records the current text sizes under the root layout, then rescales them. A text size of
        // -1, 0 or 1 picks small, normal or large; any other value leaves the sizes unchanged.
        TypefaceUtil.getFontSize(binding.rootLayout, textSizeMap);
        // This runs on every bind, so the item's setting is applied again each time the page is
        // shown.
        switch (item.getTextSize()) {
            case -1:
                TypefaceUtil.setFontSize(textSizeMap, AppConfig.FontScale.small);
                break;
            case 0:
                TypefaceUtil.setFontSize(textSizeMap, AppConfig.FontScale.normal);
                break;
            case 1:
                TypefaceUtil.setFontSize(textSizeMap, AppConfig.FontScale.large);
                break;
        }
    }

    // 提交答案
    private void submitAnswer(int position, final PagerModel item, final QuestionsItemBinding binding) {
        // Marks the page answered before judging it. A later rebind then treats it as finished
        // even if it ends up revealed.
        final String selectedAnswer = selectedAnswers.get(position);
        // 隐藏提交按钮
        binding.bgSubmit.setVisibility(View.GONE);

        // 标记为已回答
        answered.put(position, true);
        binding.answerLayout.setVisibility(answered.get(position) && showAnswerButton ? View.VISIBLE : View.GONE);

        // 检查答案
        if (TextUtils.isEmpty(selectedAnswer.contains(separator) ? selectedAnswer.substring(0, selectedAnswer.length() - 1) : selectedAnswer)) {
            // The trailing separator is dropped before the emptiness test. "1,3," becomes "1,3"
            // and goes to checkAnswer. An empty selection reveals the answer instead of scoring
            // it.
            revealAnswer(position, item, binding);
        } else {
            checkAnswer(position, item, binding);
        }
    }

    // 选项选择
    private void onOptionSelected(View groupVg, TextView checkIcon, int position, final PagerModel item, int optionPosition, final QuestionsItemBinding binding) {
        // Any type other than the two multi-answer types is answered by a single tap.
        if (!TextUtils.equals(item.getTypeCode(), "MULTIPLE_CHOICE") && !TextUtils.equals(item.getTypeCode(), "UNDEFIN_CHOICE")) {
            // 非多选题点击选项即标记为已答
            answered.put(position, true);
        } else {
            binding.bgSubmit.setVisibility(answered.get(position) ? View.GONE : View.VISIBLE);     // 多选题展示提交按钮
        }

        // 如果未答题，查看答案按钮可用；否则禁用
        binding.problemAnswer.setEnabled(!answered.get(position));

        // Single-choice and judgement answers are judged at once. Option index 1 is stored as "2",
        // which shows as "B".
        if (TextUtils.equals(item.getTypeCode(), "SINGLE_CHOICE") || TextUtils.equals("NON_CHOICE", item.getTypeCode())) {
            // 选择单选或判断
            selectedAnswers.put(position, "" + (optionPosition + 1));
            answered.put(position, true);
            checkAnswer(position, item, binding);
            binding.answerLayout.setVisibility(answered.get(position) && showAnswerButton ? View.VISIBLE : View.GONE);
        } else if (TextUtils.equals(item.getTypeCode(), "MULTIPLE_CHOICE") || TextUtils.equals(item.getTypeCode(), "UNDEFIN_CHOICE")) {
            // 多选
            String optSelectedContent = selectedAnswers.get(position);
            // Toggles an option through a substring test on its 1-based number. A second tap
            // removes the number and greys the icon again.
            if (optSelectedContent.contains("" + (optionPosition + 1))) {
                // Removes the number together with its separator. Removing option index 0 from
                // "1,3," leaves "3,".
                String str = optSelectedContent.replace((optionPosition + 1) + separator, "");
                selectedAnswers.put(position, str);
                checkIcon.setBackgroundResource(R.drawable.comm_a_gray_bg);
            } else {
                // Appends the number with a trailing separator, so "1," becomes "1,3," when option
                // index 2 is chosen.
                selectedAnswers.put(position, selectedAnswers.get(position) + (optionPosition + 1) + separator);
                checkIcon.setBackgroundResource(R.drawable.comm_a_oringe_bg);
            }
        }

    }

    // 检查答案
    private void checkAnswer(int position, final PagerModel question, final QuestionsItemBinding binding) {
        if (TextUtils.isEmpty(selectedAnswers.get(position))) {
        }

        // 获取学生答案
        int[] myAns = CommUtil.splid(selectedAnswers.get(position), separator);
        // Both sides are sorted and turned into letters, so the order of taps does not matter.
        // "3,1," and an answer of "1,3" both give "AC".
        Arrays.sort(myAns);
        String myAnswer = Arrays.toString(myAns);

        // 获取正确答案
        int[] rightAns = CommUtil.splid(question.getAnswer(), separator);
        Arrays.sort(rightAns);
        String rightAnswer = Arrays.toString(rightAns);

        binding.problemAnswer.setEnabled(false);

        LogUtils.d("--------答案------>" + myAnswer);
        LogUtils.d("--------标准答案------>" + rightAnswer);

        // Each 1-based number is turned back into its letter through the 0-based optionLabels
        // index.
        String mAnswerStr = "";
        for (int s : myAns) {
            mAnswerStr += optionLabels.get(s - 1);
        }

        String rAnswerStr = "";
        for (int i : rightAns) {
            rAnswerStr += optionLabels.get(i - 1);
        }

        binding.myAnswer.setText(mAnswerStr);
        binding.rightAnswer.setText(rAnswerStr);
        // 对比答案是否一致
        if (TextUtils.equals(mAnswerStr, rAnswerStr)) {// 比对正确
            // A correct answer colours each correct option's icon, found by its 0-based index.
            for (int i = 0; i < rightAns.length; i++) {
                optionIcons.get(position).get(rightAns[i] - 1).setBackgroundResource(R.drawable.comm_a_green_bg);
            }
            binding.myAnswer.setTextColor(Color.parseColor("#39a66c"));
            // Reports status "0" to the server and stores 0 in paperStatuses at this page's index.
            submitQuestionStatus(subjectCode, question.getQuestionCode(), paperCode, "0", question.getTypeCode());
            binding.problemAnswerStata.setText("回答正确");
            binding.problemAnswerStata.setBackgroundResource(R.drawable.problem_answer_green_bg);
            // The entry is replaced at the same index, so the list keeps one entry per page in
            // page order.
            PaperStatus status = paperStatuses.get(position);
            status.setStatus(0);
            paperStatuses.remove(position);
            paperStatuses.add(position, status);
        } else {// 比对错误
            // A wrong answer first marks each chosen option red, then marks the correct ones
            // green. An option that is both chosen and correct ends up green.
            binding.problemAnswerStata.setText("回答错误");
            binding.problemAnswerStata.setBackgroundResource(R.drawable.problem_answer_red_bg);
            for (int i = 0; i < myAns.length; i++)
                optionIcons.get(position).get(myAns[i] - 1).setBackgroundResource(R.drawable.comm_a_red_bg);
            try {
                for (int i = 0; i < rightAns.length; i++) {
                    optionIcons.get(position).get(rightAns[i] - 1).setBackgroundResource(R.drawable.comm_a_green_bg);
                }
            } catch (Exception e) {
            }
            // Reports status "1" and stores 1 for this page.
            submitQuestionStatus(subjectCode, question.getQuestionCode(), paperCode, "1", question.getTypeCode());
            binding.myAnswer.setTextColor(Color.parseColor("#E43627"));
            PaperStatus status = paperStatuses.get(position);
            status.setStatus(1);
            paperStatuses.remove(position);
            paperStatuses.add(position, status);
        }
        // Detaches the option listeners after judging, so the answer cannot be changed.
        for (int i = 0; i < optionTexts.get(position).size(); i++) {
            optionTexts.get(position).get(i).setOnClickListener(null);
            optionIcons.get(position).get(i).setOnClickListener(null);
        }
    }

    // 回答后显示视图
    private void showAnsweredResult(int position, PagerModel item, QuestionsItemBinding binding) {
        // 隐藏提交按钮
        binding.bgSubmit.setVisibility(View.GONE);
        // 查看答案按钮按答题状态启用
        binding.problemAnswer.setEnabled(!answered.get(position));

        // 获取学生答案
        int[] myAns = CommUtil.splid(selectedAnswers.get(position), separator);
        // Same letter conversion and colouring as checkAnswer. It sends nothing and leaves
        // paperStatuses unchanged, so rebinding an answered page never reports it twice.
        Arrays.sort(myAns);
        String mAnswerStr = "";
        for (int s : myAns) {
            mAnswerStr += optionLabels.get(s - 1);
        }

        // 获取正确答案
        int[] rightAns = CommUtil.splid(item.getAnswer(), separator);
        Arrays.sort(rightAns);
        String rAnswerStr = "";
        for (int i : rightAns) {
            rAnswerStr += optionLabels.get(i - 1);
        }

        binding.myAnswer.setText(mAnswerStr);
        binding.rightAnswer.setText(rAnswerStr + "");
        // 比对答案是否一致
        if (TextUtils.equals(mAnswerStr, rAnswerStr)) {

            for (int i = 0; i < rightAns.length; i++) {
                optionIcons.get(position).get(rightAns[i] - 1).setBackgroundResource(R.drawable.comm_a_green_bg);
            }
            binding.myAnswer.setTextColor(Color.parseColor("#39a66c"));
            binding.problemAnswerStata.setText("回答正确");
            binding.problemAnswerStata.setBackgroundResource(R.drawable.problem_answer_green_bg);
        } else {// 比对错误
            binding.problemAnswerStata.setText("回答错误");
            binding.problemAnswerStata.setBackgroundResource(R.drawable.problem_answer_red_bg);
            binding.myAnswer.setTextColor(Color.parseColor("#E43627"));
            for (int i = 0; i < myAns.length; i++)
                optionIcons.get(position).get(myAns[i] - 1).setBackgroundResource(R.drawable.comm_a_red_bg);
            for (int i = 0; i < rightAns.length; i++) {
                optionIcons.get(position).get(rightAns[i] - 1).setBackgroundResource(R.drawable.comm_a_green_bg);
            }
        }
    }

    // 公布答案
    private void revealAnswer(int position, PagerModel item, QuestionsItemBinding binding) {
        // Short-answer pages keep the label set in bindItem. Other types show a not-chosen label
        // on a grey background.
        if (!TextUtils.equals(item.getTypeCode(), "SAQ")) {
            binding.problemAnswerStata.setText("答案未选");
            binding.problemAnswerStata.setBackgroundResource(R.drawable.problem_answer_gray_bg);
        }
        // 隐藏提交按钮
        binding.bgSubmit.setVisibility(View.GONE);

        // Revealing counts as answering, so later binds lock the options. This path never reports
        // to the server, so the page's status stays -1.
        answerRevealed.put(position, true);
        answered.put(position, true);

        // 获取正确答案
        int[] rightAns = CommUtil.splid(item.getAnswer(), separator);
        Arrays.sort(rightAns);
        String rAnswerStr = "";
        for (int i : rightAns) {
            rAnswerStr += optionLabels.get(i - 1);
        }
        binding.myAnswer.setText("");
        binding.rightAnswer.setText(rAnswerStr + "");

        // Every icon is greyed first, which clears any picks made before the reveal. Then only the
        // correct options are marked green.
        for (int i = 0; i < optionIcons.get(position).size(); i++) {
            optionIcons.get(position).get(i).setBackgroundResource(R.drawable.comm_a_gray_bg);

        }
        try {
            for (int i = 0; i < rightAns.length; i++) {
                optionIcons.get(position).get(rightAns[i] - 1).setBackgroundResource(R.drawable.comm_a_green_bg);
            }
        } catch (Exception e) {
        }

        binding.myAnswer.setTextColor(Color.parseColor("#39a66c"));

        // Detaches the option and submit listeners, so a revealed page cannot be scored
        // afterwards.
        for (int i = 0; i < optionTexts.get(position).size(); i++) {
            optionTexts.get(position).get(i).setOnClickListener(null);
            optionIcons.get(position).get(i).setOnClickListener(null);
        }
        binding.bgSubmit.setOnClickListener(null);
        binding.answerLayout.setVisibility(answered.get(position) && showAnswerButton ? View.VISIBLE : View.GONE);
    }

    /**
     * 解析富文本
     **/

    private synchronized void loadRichText(final TextView view, String answerText,
                                           final int maxWidth, final int maxHeight, boolean showImg) {
        // Renders the HTML-like text into the TextView through RichText. The fix callback sets the
        // size of each loaded image before it is drawn.
        RichText.from(answerText).fix(new ImageFixCallback() {

            @Override
            public void onInit(ImageHolder holder) {
            }

            @Override
            public void onLoading(ImageHolder holder) {
            }

            @Override
            public void onSizeReady(ImageHolder holder, int width, int height, ImageHolder.SizeHolder sizeHolder) {
            }

            @Override
            public void onImageReady(ImageHolder loadedRichText, int imageWidth, int imageHeight) {
                // The target width is four fifths of the screen. With screenWidth 1080 that is
                // 864. A width above 864 is set to 864 and the height is scaled by the same ratio; a
                // value of 0 sets both values to 864. A width below 432 doubles both values, so
                // 300 x 200 becomes 600 x 400.
                int width = AppConfig.screenWidth * 4 / 5;
                /* 为了显示清晰,解析的图片为原始大小2倍,外加适应屏幕 */
                if (imageWidth == 0 || imageHeight == 0 || !(imageWidth <= width)) {
                    imageHeight = imageWidth == 0 || imageHeight == 0 ? width : imageHeight * width / imageWidth;
                    imageWidth = width;
                } else if (imageWidth < width / 2) {
                    imageWidth = imageWidth * 2;
                    imageHeight = imageHeight * 2;
                }
                loadedRichText.setWidth(imageWidth);
                loadedRichText.setHeight(imageHeight);
            }

            @Override
            public void onFailure(ImageHolder holder, Exception e) {
            }

        }).placeHolder(new ColorDrawable(0)).done(new Callback() {
            @Override
            public void done(boolean loaded) {
                // Shows the view only when rendering has finished. The callers rely on this
                // because they hide the view before loading.
                view.setVisibility(View.VISIBLE);
            }
        }).autoFix(true).cache(2).into(view);
    }

    /**
     * Sends one question result with a PUT request. The status is "0" when correct and "1" when
     * wrong, and the user id comes from stored preferences.
     */
    public void submitQuestionStatus(String subjectCode, String questionCode, String paperCode, String questionStatus, String questionTypeCode) {
        // Set before the request is sent, so it is true even if the request later fails.
        userDidSubmit = true;
        PagerProblemBean pagerProblemBean = new PagerProblemBean();
        pagerProblemBean.setQuestionCode(questionCode);
        pagerProblemBean.setQuestionStatus(questionStatus);
        pagerProblemBean.setSubjectCode(subjectCode);
        pagerProblemBean.setPaperCode(paperCode);
        pagerProblemBean.setQuestionTypeCode(questionTypeCode);
        pagerProblemBean.setUserId(SpManager.getLString("userId"));
        ApiRequest request = new ApiRequest();
        request.setBsrqBean(pagerProblemBean);
        request.setRequestMethod("PUT");
        request.setPath("/v1/paper/paperUserQuestionInfo/userDoExercise");
        // Both callbacks are empty, so neither success nor failure changes anything on screen.
        RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(context, false) {
            @Override
            public void onSuccess(ApiResponse jsonStr) {

            }

            @Override
            public void onError(int code, String message) {

            }

        });
    }

    /**
     * Returns the live list rather than a copy, so changes made by the caller affect this adapter.
     */
    public List<PaperStatus> getPaperStatuses() {
        return paperStatuses;
    }

    /**
     * Takes effect the next time a page binds or an answer sets the answer row's visibility.
     */
    public void setShowAnswerButton(boolean showButton) {
        showAnswerButton = showButton;
    }

    public void showRichText(String value, TextView view) {
        // Converts newlines to <br> before rendering. The width, height and image flag passed on
        // are fixed values.
        if (value.contains("\n")) {
            value = value.replace("\n", "<br>");
        }
        loadRichText(view, value, 0, 0, true);
    }
}
