/*
 * Binds each question page of an exercise pager to a data-bound item layout, which shows the stem,
 * difficulty, collect state and option rows built from the question's selectItem JSON, and handles
 * answering. Several maps keyed by page position (picks, answered and revealed flags, judged
 * status, and the option views) hold each page's state, so that binding a page again restores it.
 * Option taps go to onOptionSelected. Single-choice and NON_CHOICE questions are judged at once by
 * showAnswerResult. MULTIPLE_CHOICE and UNDEFIN_CHOICE picks build up until the submit button
 * calls judgeAnswer. Each judgement writes the shared status field, which submitMarkStatus then
 * sends to the server.
 */
package com.tk.education.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.tk.education.R;
import com.tk.education.binding.ProblemItemBinding;
import com.tk.education.bean.MarkProblemBean;
import com.tk.education.model.ProblemModel;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.Callback;
import com.zzhoujay.richtext.callback.ImageFixCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import library.model.ApiRequest;
import library.model.ApiResponse;
import library.adapter.baseAdapter.CommPagerBindAdapter;
import library.app.AppConfig;
import library.tools.ToastUtil;
import library.tools.commonTools.CommUtil;
import library.tools.commonTools.LogUtils;
import library.tools.commonTools.TypefaceUtil;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.progress.ProgressCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProblemAdpater extends CommPagerBindAdapter<ProblemModel, ProblemItemBinding> {

    private static final String TAG = ProblemAdpater.class.getSimpleName();
    /**
     * Controls whether answerLayout is shown for answered pages. It is read each time a page is
     * bound or judged, so a change only reaches pages that are bound or judged after it.
     */
    private boolean showAnalysis = true;
    /**
     * Set to true by submitMarkStatus before its request is sent, whatever the request's outcome.
     */
    public boolean submitted = false;

    /**
     * 选项标签 A-G
     */
    public Map<Integer, String> optionLabels = new HashMap<>();
    /**
     * 选中的选项，以序号表示（1-A 2-B 3-C ...）
     */
    public Map<Integer, String> selectedAnswers = new HashMap<>();
    /**
     * 记录用户是否答过题
     */
    public Map<Integer, Boolean> answered = new HashMap<>();

    /**
     * 是否已展示标准答案
     */
    public Map<Integer, Boolean> answerRevealed = new HashMap<>();

    /**
     * 记录每道题的答题状态：0-做过且正确 1-做过且错误 2-未做
     */
    private Map<Integer, Integer> itemStatus = new HashMap<>();

    /**
     * For each position, the label views of that page's option rows in option order. Entry i
     * belongs to option number i + 1, which is why the judging code reads index minus 1. The list
     * is cleared and refilled each time a non-SAQ page is bound.
     */
    private Map<Integer, List<TextView>> optionIconViews = new HashMap<>();
    /**
     * Parallel to optionIconViews, with the same indexes. It holds the option content views, whose
     * listeners are cleared once a page is judged.
     */
    private Map<Integer, List<TextView>> optionTextViews = new HashMap<>();
    /**
     * Both the stored picks and model.getAnswer() are split on this comma. Multi-select picks are
     * stored with a trailing comma, e.g. "1,3,".
     */
    private String separator = ",";
    private String chapterCode;
    private String taskCode;
    private boolean isPractice;
    /**
     * The last judged result. It starts at 2, the not-done code, until showAnswerResult sets 0 or
     * 1.
     */
    private int status = 2;
    /**
     * Read in three places. Modes 3 and 6 pick the member endpoint in submitMarkStatus, and they
     * and mode 4 block collecting. Modes 1 and 2 change the status reported by toggleCollect.
     */
    private int mode;
    private LayoutInflater inflater;

    /**
     * Every per-position map is filled for list.size() pages here, because bindItem unboxes
     * answered.get(position) and friends. A position with no entry would throw a
     * NullPointerException.
     */
    public ProblemAdpater(Context context, int layoutId, List<ProblemModel> list, String chapterCode, String taskCode, boolean isPractice, int mode) {
        super(context, layoutId, list);
        this.chapterCode = chapterCode;
        this.taskCode = taskCode;
        this.isPractice = isPractice;
        this.mode = mode;
        inflater = LayoutInflater.from(context);
        initItemStates(list.size());
    }

    /**
     * Puts positions 0 to count - 1 back to the unanswered state: empty pick, both flags false,
     * status 2 and fresh empty view lists. Existing entries in that range are overwritten, and
     * entries at count or above are left as they are.
     */
    public void initItemStates(int count) {
        for (int i = 0; i < count; i++) {
            selectedAnswers.put(i, "");
            answered.put(i, false);
            answerRevealed.put(i, false);
            itemStatus.put(i, 2);
            optionIconViews.put(i, new ArrayList<TextView>());
            optionTextViews.put(i, new ArrayList<TextView>());
        }
    }

    /**
     * Maps option indexes 0 to 6 to the letters A to G. The map is shared by all pages, so each
     * bind rewrites the first count entries and leaves any longer earlier entries in place.
     * Indexes from 7 up get no entry.
     */
    private void initOptionLabels(int count) {
        for (int i = 0; i < count; i++) {
            switch (i) {
                case 0 :
                    optionLabels.put(i, "A"); break;
                case 1 :
                    optionLabels.put(i, "B"); break;
                case 2 :
                    optionLabels.put(i, "C"); break;
                case 3 :
                    optionLabels.put(i, "D"); break;
                case 4 :
                    optionLabels.put(i, "E"); break;
                case 5 :
                    optionLabels.put(i, "F"); break;
                case 6 :
                    optionLabels.put(i, "G"); break;
            }
        }
    }


    /**
     * Rebuilds a whole page from the model plus the per-position maps. The stem and option rows
     * come first, and only then are the saved answer or revealed marks painted over the freshly
     * inflated option icons.
     */
    @Override
    protected void bindItem(final ProblemItemBinding binding, final int position, final ProblemModel model) {
        // SAQ pages show the info line and hide the answer-result row. Every other type shows the
        // answer-result row instead.
        binding.infoLine.setVisibility(TextUtils.equals("SAQ", model.getTypeCode()) ? View.VISIBLE : View.GONE);
        binding.layoutAnswer.setVisibility(TextUtils.equals("SAQ", model.getTypeCode()) ? View.GONE : View.VISIBLE);

        int padding_10 = context.getResources().getDimensionPixelOffset(R.dimen.dimen_10dp);
        int padding_20 = context.getResources().getDimensionPixelOffset(R.dimen.dimen_20dp);

        if (TextUtils.equals("SAQ", model.getTypeCode())) {
            binding.problemInfo.setPadding(padding_10, padding_10, padding_10, padding_10);
        } else {
            binding.problemInfo.setPadding(padding_10, padding_20, padding_10, padding_20);
        }

        // Page counter text, 1-based. For position 11 of 40 this gives index 12 and the text
        // "12/40".
        final int index = (position + 1);
        String numberPages = index + "" + "/" + getCount();

        // A page that is not yet answered drops any partial multi-select picks when bound again,
        // so the stored picks match the option rows that are about to be inflated.
        if (!answered.get(position)) {
            selectedAnswers.put(position, "");
        }
        // The back arrow is hidden on the first page only. The forward arrow is always shown.
        binding.left.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        binding.problenSjtjValue.setText("共计 " + model.getDone() + " 人答过" + "  平均正确率 " + model.getAccuracy() + "%");
        // An iscollect of 1 gets the gray icon and gray text, and any other value gets the red
        // ones. toggleCollect applies the same mapping to the server's favoriteStatus.
        binding.problemCollection.setCompoundDrawablesWithIntrinsicBounds(0, (model.getIscollect() == 1) ? R.mipmap.icon_collection_gray : R.mipmap.icon_collection_gules, 0, 0);
        binding.problemCollection.setTextColor(model.getIscollect() == 1 ? Color.parseColor("#979797") : Color.parseColor("#E43729"));
        // Both arrows report through the base class listener, tagged "2" for back and "3" for
        // forward, and leave the page change to the receiver.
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
        //限制题干最大高度并允许滚动
        binding.problemContent.post(new Runnable() {
            @Override
            public void run() {
                binding.problemContent.setMaxHeight(AppConfig.counter / 4 + context.getResources().getDimensionPixelOffset(R.dimen.dimen_10dp));
                binding.problemContent.setMovementMethod(ScrollingMovementMethod.getInstance());
            }
        });
        // While a finger is down on the stem, the parent scrollLayout is told not to intercept, so
        // the stem's own scrolling gets the moves. ACTION_UP hands interception back. Returning
        // false leaves the event to the TextView's movement method.
        binding.problemContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {//手指松开时让父布局重新拦截触摸事件
                    binding.scrollLayout.requestDisallowInterceptTouchEvent(false);
                } else {
                    binding.scrollLayout.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

        // 难度系数
        int ratings = 0;
        // The difficulty string is parsed as a float and truncated, so "3.5" gives 3 stars. Null
        // or text that does not parse leaves 0.
        try {
            ratings = (int) Float.parseFloat(model.getDiffcultyLevel());
        } catch (Exception e) {
        }
        binding.ratingBar.setCountSelected(ratings);
        SpannableString spanStr = new SpannableString(numberPages);

        // Colors only the digits of the current page number: in "12/40" the span covers characters
        // 0 to 2, that is "12".
        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7e00")), 0,

                String.valueOf(index).length(), 17);

        binding.problemNum.setText(spanStr);

        // The show-answer button can be used only while the page is unanswered.
        if (!answered.get(position)) {
            binding.problemAnswer.setEnabled(true);
        } else {
            binding.problemAnswer.setEnabled(false);
        }
        // The submit button is hidden first and shown again just below for unrevealed multi-select
        // pages. For answered pages it is hidden again afterwards by restoreAnswerResult.
        binding.bgSubmit.setVisibility(View.GONE);
        binding.answerLayout.setVisibility(answered.get(position) && showAnalysis ? View.VISIBLE : View.GONE);

        // Type codes that are not listed fall through to problem_typeEmpty.
        int selectedType = TextUtils.equals("SINGLE_CHOICE", model.getTypeCode()) ? R.string.problem_typeSingle :
                TextUtils.equals("MULTIPLE_CHOICE", model.getTypeCode()) ? R.string.problem_typeMore :
                        TextUtils.equals("UNDEFIN_CHOICE", model.getTypeCode()) ? R.string.problem_unDefine :
                                TextUtils.equals("NON_CHOICE", model.getTypeCode()) ? R.string.problem_typeSF :
                                        TextUtils.equals("SAQ", model.getTypeCode()) ? R.string.problem_typeSQ : R.string.problem_typeEmpty;
        if (!answerRevealed.get(position)) {
            binding.bgSubmit.setVisibility(
                    TextUtils.equals("MULTIPLE_CHOICE", model.getTypeCode()) ||
                    TextUtils.equals("UNDEFIN_CHOICE", model.getTypeCode()) ?
                    View.VISIBLE : View.GONE);
        }

        binding.problemTypt.setText(position + 1 + "." + context.getResources().getString(selectedType));
        // The analysis text gets a placeholder when it is empty after CommUtil.rmPBr.
        String jj = CommUtil.rmPBr(model.getAnalyzeText());
        if (TextUtils.isEmpty(jj)) {
            binding.textJj.setText("暂无");
        } else {
            setRichText(binding.textJj, jj);
        }
        // Non-SAQ branch. problemInfo is hidden before setRichText because the RichText done
        // callback makes it visible once the title has rendered.
        if (!TextUtils.equals("SAQ", model.getTypeCode())) {
            String title = CommUtil.rmPBr(model.getTitle());
            binding.problemInfo.setVisibility(View.GONE);
            setRichText(binding.problemInfo, title);
            binding.problemInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_15));
            binding.rightAnswerSQA.setVisibility(View.GONE);
            binding.selectLayout.setVisibility(View.VISIBLE);
            // The shared stem, bigTitle, is shown above the title only when it is present.
            binding.problemContent.setVisibility(!TextUtils.isEmpty(model.getBigTitle()) ? View.VISIBLE : View.GONE);
            if (!TextUtils.isEmpty(model.getBigTitle())) {
                setRichText(binding.problemContent, model.getBigTitle());
            }

            // The rows and both view lists are emptied together, so list index i always matches
            // the i-th row added below. If the JSON is malformed, the loop stops, the error is
            // printed, and the rows added so far stay.
            try {
                binding.selectLayout.removeAllViews();
                JSONArray listItem = new JSONArray(model.getSelectItem());
                initOptionLabels(listItem.length());
                optionTextViews.get(position).clear();
                optionIconViews.get(position).clear();
                for (int i = 0; i < listItem.length(); i++) {
                    JSONObject jsonObject = listItem.optJSONObject(i);
                    View selectItemView = inflater.inflate(R.layout.problem_select, binding.selectLayout, false);
                    // Even rows get one background and odd rows the other, giving striped options.
                    selectItemView.findViewById(R.id.problemCheck).setBackgroundResource(i % 2 == 0 ? R.color.ffffff : R.color.F1F1F1);
                    String selectItem = CommUtil.rmPBr(jsonObject.optString("optionContext"));
                    final TextView icon = selectItemView.findViewById(R.id.problemIcon);
                    final TextView selectView = selectItemView.findViewById(R.id.problemSel);

                    // Only unanswered pages get option listeners. Answered pages have theirs set
                    // to null, so their picks cannot be changed.
                    if (!answered.get(position)) {
                        final int optionIndex = i;

                        selectView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Any option tap disables the show-answer button at once.
                                // onOptionSelected then sets it from the answered flag.
                                binding.problemAnswer.setEnabled(false);
                                onOptionSelected(v, icon, position, model, optionIndex, binding);
                            }
                        });
                        icon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                binding.problemAnswer.setEnabled(false);
                                onOptionSelected(v, icon, position, model, optionIndex, binding);
                            }
                        });

                    } else {
                        selectView.setOnClickListener(null);
                        icon.setOnClickListener(null);
                    }


                    binding.selectLayout.addView(selectItemView);
                    optionTextViews.get(position).add(selectView);
                    optionIconViews.get(position).add(icon);
                    // Hidden until RichText finishes, when the done callback shows it.
                    selectView.setVisibility(View.GONE);
                    icon.setText(optionLabels.get(i));

                    context.getResources().getDimensionPixelOffset(R.dimen.dimen_275dp);
                    context.getResources().getDimensionPixelOffset(R.dimen.dimen_160dp);

                    setRichText(selectView, selectItem);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // SAQ branch: the stem is bigTitle, two line breaks, then title, or the title alone.
            // The model answer is the optionContext of the first selectItem element, shown in
            // rightAnswerSQA.
            binding.problemContent.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(model.getBigTitle())) {
                setRichText(binding.problemContent, model.getBigTitle() + "<br><br>" + model.getTitle());
            } else {
                setRichText(binding.problemContent, model.getTitle());
            }
            binding.problemInfo.setText(R.string.problem_Describe);
            binding.problemInfo.setVisibility(View.VISIBLE);
            binding.problemInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_13));
            binding.selectLayout.setVisibility(View.GONE);
            binding.rightAnswerSQA.setVisibility(View.VISIBLE);
            try {
                JSONArray jsonArray = new JSONArray(model.getSelectItem());
                JSONObject jsonObject = jsonArray.optJSONObject(0);

                if (jsonObject != null)
                    setRichText(binding.rightAnswerSQA, jsonObject.optString("optionContext"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // 恢复已答题目的显示状态
        if (answerRevealed.get(position)) {
            // Revealed is checked before answered because showStandardAnswer also sets answered.
            // This keeps a revealed page in its neutral "not chosen" look rather than repainting
            // it red or green.
            showStandardAnswer(position, model, binding);
        } else if (answered.get(position)) {
            restoreAnswerResult(position, model, binding);
        }

        // The listener is set again on every bind because showStandardAnswer clears it.
        binding.bgSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.problemAnswer.setEnabled(false);
                judgeAnswer(position, model, binding);
            }
        });


        binding.problemCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Modes 3 and 6 and mode 4 only show a toast. Every other mode sends the collect
                // toggle.
                if (3 == mode || 6 == mode) {//会员
                    ToastUtil.showShort(R.string.vip_content);
                } else if (4 == mode) {//易错模式
                    ToastUtil.showShort(R.string.easeWrong_content);
                } else {
                    toggleCollect(model, position, binding);
                }
            }
        });
        // Switches to the text-analysis tab: the tab is highlighted and vedioImgJj is hidden.
        // vediojx below does the reverse.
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

        // Does something only while the page is unanswered. It then reveals the standard answer
        // without sending anything to the server.
        binding.problemAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.problemAnswer.setEnabled(false);
                if (!answered.get(position)) {
                    showStandardAnswer(position, model, binding);
                    return;
                }
            }
        });
        //fonts
        TypefaceUtil.getFontSize(binding.rootLayout, textSizes);
        switch (model.getTextSize()) {
            case -1:
                TypefaceUtil.setFontSize(textSizes, AppConfig.FontScale.small);
                break;
            case 0:
                TypefaceUtil.setFontSize(textSizes, AppConfig.FontScale.normal);
                break;
            case 1:
                TypefaceUtil.setFontSize(textSizes, AppConfig.FontScale.large);
                break;
        }
    }

    /**
     * 处理答案提交（点击提交按钮触发）
     *
     * <ol>
     *   <li>用户未选择任何选项时直接展示标准答案</li>
     *   <li>否则显示判题结果，并将答题状态提交到服务器</li>
     * </ol>
     */
    private void judgeAnswer(int position, ProblemModel model, ProblemItemBinding binding) {
        // The page is marked answered before any check, so a page submitted with no picks still
        // binds again as answered.
        String selected = selectedAnswers.get(position);
        binding.bgSubmit.setVisibility(View.GONE);
        answered.put(position, true);
        binding.answerLayout.setVisibility(answered.get(position) && showAnalysis ? View.VISIBLE : View.GONE);

        // Removes the trailing comma: "1,3," becomes "1,3", and a single pick "2," becomes "2". An
        // empty string has no comma and is left as it is.
        if (selected.contains(separator)) {
            selected = selected.substring(0, selected.length() - 1);
        }
        if (TextUtils.isEmpty(selected)) {
            showStandardAnswer(position, model, binding);
        } else {
            // Picks and model answer are both sorted before comparing, so picks "3,1" and answer
            // "1,3" both become "[1, 3]" and count as correct. showAnswerResult then sets the
            // verdict again from its own comparison of letter strings.
            String[] selectedArr = selected.split(separator);
            Arrays.sort(selectedArr);
            String selectedSorted = Arrays.toString(selectedArr);

            String[] answerArr = model.getAnswer().split(separator);
            Arrays.sort(answerArr);
            String answerSorted = Arrays.toString(answerArr);

            LogUtils.d("--------答案------>" + selectedSorted);
            LogUtils.d("--------标准答案------>" + answerSorted);

            if (TextUtils.equals(selectedSorted, answerSorted)) {
                binding.problemAnswerStata.setText("回答正确");
                binding.problemAnswerStata.setBackgroundResource(R.drawable.problem_answer_green_bg);
            } else {
                binding.problemAnswerStata.setText("回答错误");
                binding.problemAnswerStata.setBackgroundResource(R.drawable.problem_answer_red_bg);
            }
            showAnswerResult(position, model, binding);
        }
    }

    /**
     * Handles one tap on an option of an unanswered page. Single-choice and NON_CHOICE store the
     * tapped option and are judged at once. MULTIPLE_CHOICE and UNDEFIN_CHOICE toggle the option
     * in the pick string and leave judging to the submit button.
     */
    private void onOptionSelected(View view, final TextView icon, int position, ProblemModel model, int optionIndex, ProblemItemBinding binding) {
        // Types other than the two multi-select ones are flagged answered on the first tap.
        // Multi-select pages keep the submit button visible instead.
        if (!(TextUtils.equals(model.getTypeCode(), "MULTIPLE_CHOICE") || TextUtils.equals(model.getTypeCode(), "UNDEFIN_CHOICE"))) {
            answered.put(position, true);
        } else {
            binding.bgSubmit.setVisibility(answered.get(position) ? View.GONE : View.VISIBLE);
        }

        binding.problemAnswer.setEnabled(!answered.get(position));

        if (TextUtils.equals(model.getTypeCode(), "SINGLE_CHOICE") || TextUtils.equals("NON_CHOICE", model.getTypeCode())) {// 单选和判断
            // Stores the 1-based option number, so tapping the second option stores "2", which is
            // letter B.
            selectedAnswers.put(position, (optionIndex + 1) + "");
            answered.put(position, true);
            showAnswerResult(position, model, binding);
            binding.answerLayout.setVisibility(answered.get(position) && showAnalysis ? View.VISIBLE : View.GONE);
        } else if (TextUtils.equals(model.getTypeCode(), "MULTIPLE_CHOICE") || TextUtils.equals(model.getTypeCode(), "UNDEFIN_CHOICE")) {//多选和不定项
            String selected = selectedAnswers.get(position);

            // Toggles the option in the comma-terminated pick string. With "1,3," tapping option 3
            // removes "3," to leave "1,", and tapping option 2 appends to give "1,3,2,". The icon
            // turns orange when picked and gray when dropped.
            if (selected.contains((optionIndex + 1) + "")) {
                String newSelected = selected.replace((optionIndex + 1) + separator, "");
                selectedAnswers.put(position, newSelected);
                icon.setBackgroundResource(R.drawable.comm_a_gray_bg);
            } else {
                selectedAnswers.put(position, selectedAnswers.get(position) + (optionIndex + 1) + separator);
                icon.setBackgroundResource(R.drawable.comm_a_oringe_bg);
            }
        }
    }

    /**
     * 显示判题结果（提交答案后逐个选项刷新红绿标）
     *
     * <ol>
     *   <li>答对：正确选项绿标 → status = 0</li>
     *   <li>答错：正确选项绿标 + 用户选错的选项红标 → status = 1</li>
     * </ol>
     */
    private void showAnswerResult(int position, ProblemModel model, ProblemItemBinding binding) {
        if (TextUtils.isEmpty(selectedAnswers.get(position))) {
        }
        // The picks and the answer are turned into sorted option numbers, then into letters
        // through optionLabels at number minus 1. For example, [1, 3] becomes "AC". The verdict is
        // whether the two letter strings are equal.
        int[] selectedAnswerArr = CommUtil.splid(selectedAnswers.get(position), separator);
        Arrays.sort(selectedAnswerArr);
        String selectedAnswerSorted = Arrays.toString(selectedAnswerArr);

        int[] answerArr = CommUtil.splid(model.getAnswer(), separator);
        Arrays.sort(answerArr);
        String answerSorted = Arrays.toString(answerArr);
        binding.problemAnswer.setEnabled(false);


        LogUtils.d("--------答案------>" + selectedAnswerSorted);
        LogUtils.d("--------标准答案------>" + answerSorted);

        String myAnswer = "";

        for (int indexAselect : selectedAnswerArr) {
            myAnswer += optionLabels.get(indexAselect - 1);
        }
        String rightAnswerString = "";

        for (int indexAnswer : answerArr) {
            rightAnswerString += optionLabels.get(indexAnswer - 1);
        }

        binding.myAnswer.setText(myAnswer);
        binding.rightAnswer.setText(rightAnswerString);

        if (TextUtils.equals("SAQ", model.getTypeCode())) {
            binding.problemAnswerStata.setText("正确答案");
            binding.problemAnswerStata.setBackgroundResource(R.drawable.problem_answer_green_bg);
        } else if (TextUtils.equals(myAnswer, rightAnswerString)) {
            // status is a single field for the whole adapter. It holds the last judged result (0
            // correct, 1 wrong) and is read by submitMarkStatus right after; itemStatus keeps it
            // per item for toggleCollect.
            status = 0;
            // 正确答案的选项显示绿色背景
            for (int index : answerArr) {
                // Option number n colors the icon at list index n - 1, the row inflated for that
                // option.
                optionIconViews.get(position).get(index - 1).setBackgroundResource(R.drawable.comm_a_green_bg);
            }
            binding.myAnswer.setTextColor(Color.parseColor("#39a66c"));
            binding.problemAnswerStata.setText("回答正确");
            binding.problemAnswerStata.setBackgroundResource(R.drawable.problem_answer_green_bg);
        } else {
            status = 1;
            binding.problemAnswerStata.setText("回答错误");
            binding.problemAnswerStata.setBackgroundResource(R.drawable.problem_answer_red_bg);

            // 用户选中的选项显示红色背景
            for (int index : selectedAnswerArr) {
                // Red goes on first and green second, so an option the user picked that is also in
                // the answer ends green. Only wrong picks stay red.
                optionIconViews.get(position).get(index - 1).setBackgroundResource(R.drawable.comm_a_red_bg);
            }

            // 标准答案的选项显示绿色背景
            for (int idx = 0; idx < answerArr.length; idx++) {
                int index = answerArr[idx];
                optionIconViews.get(position).get(index - 1).setBackgroundResource(R.drawable.comm_a_green_bg);
            }
            binding.myAnswer.setTextColor(Color.parseColor("#E43627"));
        }
        // The per-page status is stored before the request, and submitMarkStatus reads the shared
        // field set just above.
        itemStatus.put(position, status);
        submitMarkStatus(model);
        // Clears every option listener on the page, so a judged page takes no more taps until it
        // is bound again.
        for (int i = 0; i < optionTextViews.get(position).size(); i++) {
            optionTextViews.get(position).get(i).setOnClickListener(null);
            optionIconViews.get(position).get(i).setOnClickListener(null);
        }
    }

    /**
     * 恢复已答题目的显示状态（重新应用红绿标）
     */
    private void restoreAnswerResult(int position, ProblemModel model, ProblemItemBinding binding) {
        // Used when an answered but unrevealed page is bound again. It repaints the verdict and
        // marks on the newly inflated icons from the stored picks, and changes no state and sends
        // nothing.
        binding.bgSubmit.setVisibility(View.GONE);
        binding.problemAnswer.setEnabled(!answered.get(position));

        // 设置用户答案文本显示
        int[] selectedAnswerArr = CommUtil.splid(selectedAnswers.get(position), separator);
        Arrays.sort(selectedAnswerArr);
        String myAnswer = "";
        for (int indexAselect : selectedAnswerArr) {
            myAnswer += optionLabels.get(indexAselect - 1);
        }

        int[] answerArr = CommUtil.splid(model.getAnswer(), separator);
        Arrays.sort(answerArr);
        String rightAnswerString = "";
        for (int indexAnswer : answerArr) {
            rightAnswerString += optionLabels.get(indexAnswer - 1);
        }

        binding.myAnswer.setText(myAnswer);
        binding.rightAnswer.setText(rightAnswerString);

        if (TextUtils.equals("SAQ", model.getTypeCode())) {
            binding.problemAnswerStata.setText("正确答案");
            binding.problemAnswerStata.setBackgroundResource(R.drawable.problem_answer_green_bg);
        } else if (TextUtils.equals(myAnswer, rightAnswerString)) {
            // 正确：标准答案显示绿色背景
            for (int idx = 0; idx < answerArr.length; idx++) {
                int index = answerArr[idx];
                optionIconViews.get(position).get(index - 1).setBackgroundResource(R.drawable.comm_a_green_bg);
            }
            binding.myAnswer.setTextColor(Color.parseColor("#39a66c"));
            binding.problemAnswerStata.setText("回答正确");
            binding.problemAnswerStata.setBackgroundResource(R.drawable.problem_answer_green_bg);
        } else {
            // 错误：用户选中的选项红色背景 + 标准答案绿色背景
            binding.problemAnswerStata.setText("回答错误");
            binding.problemAnswerStata.setBackgroundResource(R.drawable.problem_answer_red_bg);
            binding.myAnswer.setTextColor(Color.parseColor("#E43627"));

            // Same order as in showAnswerResult: red for every pick, then green for the answer, so
            // correct picks end green.
            for (int index : selectedAnswerArr) {
                optionIconViews.get(position).get(index - 1).setBackgroundResource(R.drawable.comm_a_red_bg);
            }
            for (int idx = 0; idx < answerArr.length; idx++) {
                int index = answerArr[idx];
                optionIconViews.get(position).get(index - 1).setBackgroundResource(R.drawable.comm_a_green_bg);
            }
        }
    }

    /**
     * 展示标准答案（未作答时查看答案或提交空答案时触发）
     *
     * <ol>
     *   <li>标记为已答，并以绿标显示正确答案</li>
     *   <li>锁定所有选项点击</li>
     * </ol>
     */
    private void showStandardAnswer(int position, ProblemModel model, ProblemItemBinding binding) {
        // Reveals the model answer without judging. Non-SAQ pages get the gray "not chosen" label,
        // and nothing is sent to the server.
        if (TextUtils.equals("SAQ", model.getTypeCode())) {
            binding.problemAnswerStata.setText("正确答案");
            binding.problemAnswerStata.setBackgroundResource(R.drawable.problem_answer_green_bg);
        } else {
            binding.problemAnswerStata.setText("答案未选");
            binding.problemAnswerStata.setBackgroundResource(R.drawable.problem_answer_gray_bg);
        }
        binding.bgSubmit.setVisibility(View.GONE);
        // Both flags are set so that binding the page again takes the revealed branch and keeps
        // its listeners off.
        answerRevealed.put(position, true);
        answered.put(position, true);

        // 计算标准答案并设置到对应位置
        int[] answerArr = CommUtil.splid(model.getAnswer(), separator);
        Arrays.sort(answerArr);
        String rightAnswerString = "";
        for (int indexAnswer : answerArr) {
            rightAnswerString += optionLabels.get(indexAnswer - 1);
        }
        binding.myAnswer.setText("");
        binding.rightAnswer.setText(rightAnswerString);

        // Every icon is reset to gray first, which clears orange marks left by partial
        // multi-select picks before the answer is painted green.
        for(int i = 0; i < optionIconViews.get(position).size(); i++ ){
            optionIconViews.get(position).get(i).setBackgroundResource(R.drawable.comm_a_gray_bg);
        }
        // 标准答案的选项显示绿色背景
        try {
            // Any exception while painting is swallowed, for example an answer number with no
            // matching option row. The remaining green marks are then skipped.
            for (int index : answerArr) {
                optionIconViews.get(position).get(index - 1).setBackgroundResource(R.drawable.comm_a_green_bg);
            }
        }catch (Exception e) {}
        binding.myAnswer.setTextColor(Color.parseColor("#39a66c"));

        for (int i = 0; i < optionTextViews.get(position).size(); i++) {
            optionTextViews.get(position).get(i).setOnClickListener(null);
            optionIconViews.get(position).get(i).setOnClickListener(null);
        }

        // Removed so the submit button does nothing even if it is shown again before the page is
        // bound again.
        binding.bgSubmit.setOnClickListener(null);
        binding.answerLayout.setVisibility(answered.get(position) && showAnalysis ? View.VISIBLE : View.GONE);
    }

    /**
     * Newlines are turned into <br> tags before the text is handed to RichText.
     */
    private void setRichText(TextView textView, String string) {
        if (string.contains("\n")) {
            string = string.replace("\n", "<br>");
        }
        loadRichText(textView, string, 0, 0, true);
    }

    /**
     * Renders source into textView through RichText, with a transparent placeholder while images
     * load. The done callback makes the view visible, which undoes the hiding that bindItem does
     * before calling this method. The method holds the adapter's lock while it sets up each load.
     */
    private synchronized void loadRichText(final TextView textView, final String source, final int width, final int height, boolean image) {


        RichText.from(source).fix(new ImageFixCallback() {
            @Override
            public void onInit(ImageHolder richText) {

            }

            @Override
            public void onLoading(ImageHolder richText) {

            }

            @Override
            public void onSizeReady(ImageHolder richText, int viewWidth, int viewHeight, ImageHolder.SizeHolder holder) {

            }

            @Override
            public void onImageReady(ImageHolder richText, int imageWidth, int imageHeight) {
                int newWidth = imageWidth;
                int newHeight = imageHeight;
                // Images are capped at four fifths of the screen width. Example: on a 1080 px
                // screen the cap is 864. An image of unknown size or one wider than the cap is set
                // to 864 wide, the wider one keeping its aspect ratio. An image narrower than 432
                // is doubled in both dimensions.
                final int maxWidth = AppConfig.screenWidth * 4 / 5;
                if (imageWidth == 0 || imageHeight == 0 || imageWidth > maxWidth) {
                    newWidth = maxWidth;
                    newHeight = imageWidth == 0 || imageHeight == 0 ? maxWidth : imageHeight * maxWidth / imageWidth;
                } else if (imageWidth < (maxWidth / 2)) {
                    newWidth = 2 * imageWidth;
                    newHeight = 2 * imageHeight;
                }
                richText.setWidth(newWidth);
                richText.setHeight(newHeight);
            }

            @Override
            public void onFailure(ImageHolder richText, Exception e) {

            }
        }).placeHolder(new ColorDrawable(0)).done(new Callback() {
            @Override
            public void done(boolean imageRun) {
                textView.setVisibility(View.VISIBLE);
            }
        }).autoFix(true)
                .cache(2)
                .into(textView);
    }

    // 提交答题结果到服务器
    public void submitMarkStatus(ProblemModel model) {
        // Reports one judged question using the shared status field. Modes 3 and 6 use the member
        // path and every other mode uses the free path. The request is sent as GET, and both
        // success and error callbacks do nothing.
        submitted = true;
        MarkProblemBean body = new MarkProblemBean();
        body.setLoginId(SpManager.getLString("phone"));
        body.setQuestionCode(model.getQuestionCode());
        body.setNodeId(model.getNodeId());
        body.setNodeType(model.getNodeType());
        body.setBigCode(model.getBigCode());
        body.setStatus(status); // 答题状态：0-做过且正确 1-做过且错误 2-未做
        body.setUserId(SpManager.getLString("userId"));
        body.setTypeCode(model.getTypeCode());
        body.setLabelCode(model.getLabelCode());
        body.setSourceDatabase(model.getSourceDatabase());
        body.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);
        body.setExamCode(AppConfig.IndustryInfo.findExamId);
        body.setSequenceNbr(model.getSequenceNbr());
        // The question count sent is the pager's full item count.
        body.setQuestionNum(getCount());

        ApiRequest request = new ApiRequest();
        request.setBsrqBean(body);
        if (3 == mode || 6 == mode) {//会员
            request.setPath("/v1/viptiku/UserChapterTaskVip/judgeTheTrueOrFalseOfSomeQuestions");
        } else {//免费
            request.setPath("/v1/itembank/itembankuserchaptertask/judgeTheTrueOrFalseOfSomeQuestions");
        }
        request.setRequestMethod("GET");
        RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(context, false) {
            @Override
            public void onSuccess(ApiResponse response) {

            }

            @Override
            public void onError(int code, String errorInfo) {

            }
        });
    }

    // 记录各TextView的字号，用于调整字体大小
    private Map<TextView, Float> textSizes = new HashMap<>();

    /**
     * 收藏或取消收藏题目
     */
    public void toggleCollect(final ProblemModel model, int position, ProblemItemBinding binding) {
        // Sends a collect toggle for the page's question. The server reply decides the new state,
        // and the model is updated so later binds show the same icon.
        MarkProblemBean body = new MarkProblemBean();
        body.setLoginId(SpManager.getLString("phone"));
        body.setQuestionCode(model.getQuestionCode());
        body.setNodeId(model.getNodeId());
        body.setNodeType(model.getNodeType());
        body.setBigCode(model.getBigCode());
        body.setSourceDatabase(model.getSourceDatabase());

        // For mode 1 an item never judged (status 2) is reported as 1. For mode 2 it takes the
        // model's own status. Any other mode sends the item's own status unchanged.
        int status = itemStatus.get(position);
        if (1 == mode) {
            if (status == 2) {
                status = 1;
            }
        } else if (2 == mode) {
            if (status == 2) {
                status = model.getStatus();
            }
        }
        // The local variable hides the status field, so the shared last-judged value is not used
        // here.
        body.setStatus(status);
        body.setUserId(SpManager.getLString("userId"));
        body.setTypeCode(model.getTypeCode());
        body.setExamCode(AppConfig.IndustryInfo.findExamId);
        body.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);

        ApiRequest request = new ApiRequest();
        request.setBsrqBean(body);
        request.setRequestMethod("GET");
        request.setPath("/v1/itembank/itembankuserchaptertask/addOrCancelCollect");
        RxRetrofitClient.getClient().execute(request, null, new ProgressCallback(context, false) {
            @Override
            public void onSuccess(ApiResponse response) {
                try {
                    // The result is read as a JSON object whose message is shown as a toast. Its
                    // favoriteStatus becomes the model's iscollect, with 1 meaning the gray icon.
                    // If favoriteStatus is missing, optInt gives 0, which shows the red icon.
                    JSONObject jsonObject = new JSONObject(response.getResult() + "");
                    String message = jsonObject.optString("message");
                    int status = jsonObject.optInt("favoriteStatus");
                    ToastUtil.showShort(message);
                    model.setIscollect(status);
                    binding.problemCollection.setCompoundDrawablesWithIntrinsicBounds(0, (status == 1) ? R.mipmap.icon_collection_gray : R.mipmap.icon_collection_gules, 0, 0);
                    binding.problemCollection.setTextColor(status == 1 ? Color.parseColor("#979797") : Color.parseColor("#E43729"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String errorInfo) {
            }
        });
    }

    /**
     * 切换答案解析的显示
     */
    public void setAnalysisVisible(boolean visible) {
        // Only stores the flag. Pages already on screen keep their answerLayout visibility until
        // they are bound or judged again.
        this.showAnalysis = visible;
    }
}
