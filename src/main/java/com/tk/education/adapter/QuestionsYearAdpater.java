/*
 * Pager adapter that shows one exam question per page and grades a choice answer as soon as an
 * option is tapped. initPaperStatus has to run before any page binds, because it creates the
 * per-position selection strings, answered flags, PaperStatus records and option view lists that
 * bindItem clears and refills. A tap goes through onOptionSelected, which updates the selection
 * string and the badge highlights, and then through checkAnswer. checkAnswer compares the sorted
 * selection with the item's answer, stores 0 or 1 in that position's PaperStatus and sends the
 * result through submitAnswer as a PUT request. Question text, descriptions and options are all
 * drawn as HTML rich text through loadRichText.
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
import com.tk.education.binding.QuestionYearItemBinding;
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
import library.model.ApiRequest;
import library.model.ApiResponse;
import library.app.AppConfig;
import library.tools.commonTools.CommUtil;
import library.tools.commonTools.LogUtils;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.progress.ProgressCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionsYearAdpater extends CommPagerBindAdapter<PagerModel, QuestionYearItemBinding> {
    private static final String TAG = QuestionsYearAdpater.class.getSimpleName();
    /**
     * Holds one PaperStatus per question position. initPaperStatus creates each one with status
     * -1, and checkAnswer sets it to 0 when the answer matches or 1 when it doesn't.
     */
    public List<PaperStatus> paperStatuses = new ArrayList<>();
    //选项标签A，B，C，D，E，F，G
    public Map<Integer, String> optionLabels = new HashMap<>();
    //选中项
    public Map<Integer, String> selectedAnswers = new HashMap<>();
    //是否已经作答
    public Map<Integer, Boolean> answered = new HashMap<>();
    //选项背景框
    private Map<Integer, List<TextView>> optionIcons = new HashMap<>();
    //选项的文本内容
    private Map<Integer, List<TextView>> optionSelectors = new HashMap<>();


    /**
     * Delimiter used in the selection strings and in the item's answer string. Tapping the first
     * and then the third option of a multiple choice question stores "1,3,".
     */
    private String separator = ",";
    private LayoutInflater inflater;
    /**
     * Result of the latest check: -1 before any check, 0 when the selection matched the answer,
     * and 1 otherwise.
     */
    private int currentStatus = -1;
    /**
     * Set by submitAnswer once any answer has been sent; no code in this class resets it.
     */
    public boolean submitted = false;
    public String subjectCode;
    public String paperCode;

    /**
     * Keeps the paper and subject codes that every submitAnswer call from checkAnswer sends.
     * initPaperStatus still has to be called with the same data before pages bind.
     */
    public QuestionsYearAdpater(Context context, int layoutResourceId, List<PagerModel> datas, String paperCode, String subjectCode) {
        super(context, layoutResourceId, datas);
        inflater = LayoutInflater.from(context);
        this.paperCode = paperCode;
        this.subjectCode = subjectCode;
    }


    /**
     * Resets the state for each position: an empty selection, not answered, a PaperStatus at -1
     * carrying the question's type and code, and empty option view lists. The maps are overwritten
     * by key but never cleared, so entries past the end of a shorter new list remain.
     */
    public void initPaperStatus(List<PagerModel> datas) {
        paperStatuses.clear();
        for (int i = 0; i < datas.size(); i++) {
            selectedAnswers.put(i, "");
            answered.put(i, false);
            PaperStatus status = new PaperStatus();
            status.setStatus(-1);
            status.setTypeCode(datas.get(i).getTypeCode());

            status.setQuestionCode(datas.get(i).getQuestionCode());

            paperStatuses.add(status);
            optionIcons.put(i, new ArrayList<TextView>());
            optionSelectors.put(i, new ArrayList<TextView>());
        }
    }

    /**
     * Maps option indices 0 to 6 to the letters A to G. Indices of 7 or more get no entry, so
     * their badges receive no letter in bindItem. Keys written by an earlier call are never
     * removed.
     */
    private void fillOptionLabels(int count) {
        for (int i = 0; i < count; i++) {
            switch (i) {
                case 0:
                    optionLabels.put(i, "A");
                    break;
                case 1:
                    optionLabels.put(i, "B");
                    break;
                case 2:
                    optionLabels.put(i, "C");
                    break;
                case 3:
                    optionLabels.put(i, "D");
                    break;
                case 4:
                    optionLabels.put(i, "E");
                    break;
                case 5:
                    optionLabels.put(i, "F");
                    break;
                case 6:
                    optionLabels.put(i, "G");
                    break;
            }
        }
    }

    @Override
    protected void bindItem(final QuestionYearItemBinding binding, final int position, final PagerModel item) {
        // Gives the 1-based question number. With 20 pages, position 4 gives "5/20", and only its
        // leading "5" is colored in problemNum.
        String number = (position + 1) + "";
        final String totalNumber = number + "/" + getCount();
        // For a short-answer question, the first option's optionContext becomes the question body,
        // the title plus any description fills the scrollable description, and the analysis text
        // fills textJj, with "暂无" shown when that text is empty.
        if (TextUtils.equals(item.getTypeCode(), "SAQ")) {
            //简答题,只有一个答案
            try {
                JSONArray jsonArray = new JSONArray(item.getSelectItem());
                // An empty option array yields null here, and the question view is then left
                // untouched.
                JSONObject jsonObject = jsonArray.optJSONObject(0);
                if (jsonObject != null) {
                    String text = CommUtil.rmPBr(jsonObject.optString("optionContext"));
                    showRichText(text, binding.question);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            binding.descriptionText.setVisibility(View.VISIBLE);
            showRichText(item.getTitle(), binding.descriptionText);
            binding.titleText.setText(R.string.problem_DescribeTest);
            binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_13));
            if (TextUtils.isEmpty(item.getDescription())) {
                showRichText(item.getTitle(), binding.descriptionText);
            } else {
                showRichText(item.getDescription() + "<br><br>" + item.getTitle(), binding.descriptionText);
            }

            String text = CommUtil.rmPBr(item.getAnalyzeText());
            if (TextUtils.isEmpty(text)) {
                binding.textJj.setText("暂无");
            } else {
                showRichText(text, binding.textJj);
            }
        } else {
            String text = CommUtil.rmPBr(item.getTitle());
            binding.titleText.setVisibility(View.GONE);
            binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_15));
            showRichText(text, binding.titleText);
            // The description view is shown only when the item has a description.
            binding.descriptionText.setVisibility(TextUtils.isEmpty(item.getDescription()) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(item.getDescription())) {
                showRichText(item.getDescription(), binding.descriptionText);
            }
        }

        //单独处理简答题样式
        binding.answerLayout.setVisibility(TextUtils.equals(item.getTypeCode(), "SAQ") ? View.VISIBLE : View.GONE);
        binding.optionContainer.setVisibility(!TextUtils.equals(item.getTypeCode(), "SAQ") ? View.VISIBLE : View.GONE);


        // Runs on a later pass of the UI thread. It caps the description's height at a quarter of
        // AppConfig.counter plus 10dp and makes longer text scroll inside the view.
        binding.descriptionText.post(new Runnable() {
            @Override
            public void run() {
                //设置上限  文章长度超过4分之一屏，滚动查看
                binding.descriptionText.setMaxHeight(AppConfig.counter / 4 + context.getResources().getDimensionPixelOffset(R.dimen.dimen_10dp));
                binding.descriptionText.setMovementMethod(ScrollingMovementMethod.getInstance());
            }
        });

        //滚动描述时禁止父布局拦截触摸事件
        binding.descriptionText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // While a finger is down or moving, the parent scroll view may not take the
                // gesture, so the description scrolls by itself. Lifting the finger hands control
                // back. Returning false lets the view's own scrolling still handle the event.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    binding.scrollLayout.requestDisallowInterceptTouchEvent(false);
                } else {
                    binding.scrollLayout.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

        binding.problemDtk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag "0" for problemDtk and "1" for problemSubmit let the shared
                // itemClickListener tell the two buttons apart.
                itemClickListener.onClick(view, position, "0");
            }
        });
        binding.problemSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onClick(view, position, "1");
            }
        });


        SpannableString styledText = new SpannableString(totalNumber);
        styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7e00")), 0, number.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.problemNum.setText(styledText);
        // Any type code not matched below keeps the problem_typeEmpty label.
        int typeTextId = R.string.problem_typeEmpty;
        if (TextUtils.equals("SINGLE_CHOICE", item.getTypeCode())) {
            typeTextId = R.string.problem_typeSingle;
        } else if (TextUtils.equals("MULTIPLE_CHOICE", item.getTypeCode())) {
            typeTextId = R.string.problem_typeMore;
        } else if (TextUtils.equals("UNDEFIN_CHOICE", item.getTypeCode())) {
            typeTextId = R.string.problem_unDefine;
        } else if (TextUtils.equals("NON_CHOICE", item.getTypeCode())) {
            typeTextId = R.string.problem_typeSF;
        } else if (TextUtils.equals("SAQ", item.getTypeCode())) {
            typeTextId = R.string.problem_typeSQ;
        }
        binding.problemTypt.setText((position + 1) + "." + context.getResources().getString(typeTextId));

        try {
            // Options are rebuilt from the JSON on every bind. Old rows are removed and this
            // position's view lists are cleared before refilling, so list index i is always the
            // i-th JSON option. Malformed JSON stops the rebuild after the container has already
            // been emptied.
            binding.optionContainer.removeAllViews();
            JSONArray jsonArray = new JSONArray(item.getSelectItem());
            fillOptionLabels(jsonArray.length());
            optionSelectors.get(position).clear();
            optionIcons.get(position).clear();

            //加载选择题选项
            for (int i = 0; i < jsonArray.length(); i++) {
                final int index = i;
                final JSONObject jsonObject = jsonArray.optJSONObject(i);
                View optionItem = inflater.inflate(R.layout.problem_select, binding.optionContainer, false);
                (optionItem.findViewById(R.id.problemCheck)).setBackgroundResource(i % 2 == 0 ? R.color.ffffff : R.color.F1F1F1);

                String text = CommUtil.rmPBr(jsonObject.optString("optionContext"));

                final TextView iconView = (TextView) optionItem.findViewById(R.id.problemIcon);
                final TextView selector = (TextView) optionItem.findViewById(R.id.problemSel);
                // Both the option text and the letter badge call onOptionSelected with the badge,
                // so a tap on either one toggles the same option.
                selector.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onOptionSelected(view, iconView, position, item, index, binding);
                    }
                });
                iconView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onOptionSelected(view, iconView, position, item, index, binding);
                    }
                });

                binding.optionContainer.addView(optionItem);
                optionSelectors.get(position).add(selector);
                optionIcons.get(position).add(iconView);
                // The text stays hidden until loadRichText's done callback makes it visible.
                selector.setVisibility(View.GONE);
                iconView.setText(optionLabels.get(i));

                //加载富文本selector
                int minWidth = context.getResources().getDimensionPixelOffset(R.dimen.dimen_275dp);
                int minHeight = context.getResources().getDimensionPixelOffset(R.dimen.dimen_160dp);
                String regexString = "\n";
                // Newlines become <br> because the text is rendered as HTML, where a raw newline
                // does not break the line.
                if (text.contains(regexString)) {
                    text = text.replace(regexString, "<br>");
                }
                loadRichText(selector, text, minWidth, minHeight, false);
            }
        } catch (JSONException e) {
        }
        // When a page is bound again after an answer, its highlights are restored from the stored
        // selection string.
        if (!TextUtils.isEmpty(selectedAnswers.get(position))) {
            restoreSelection(position, item, binding);
        }
    }


    /**
     * 点击选项判断对错
     */
    private void onOptionSelected(View view, TextView icon, int position, PagerModel item, int index, QuestionYearItemBinding binding) {
        // Single choice and NON_CHOICE: every badge turns gray, the tapped one turns orange, and
        // the selection is replaced by the option's 1-based number, so tapping the third option
        // stores "3".
        if (TextUtils.equals(item.getTypeCode(), "SINGLE_CHOICE") || TextUtils.equals("NON_CHOICE", item.getTypeCode())) {
            List<TextView> iconList = optionIcons.get(position);
            for (int j = 0; j < iconList.size(); j++) {
                iconList.get(j).setBackgroundResource(R.drawable.comm_a_gray_bg);
            }
            iconList.get(index).setBackgroundResource(R.drawable.comm_a_oringe_bg);
            selectedAnswers.put(position, (index + 1) + "");

        } else if (TextUtils.equals(item.getTypeCode(), "MULTIPLE_CHOICE") || TextUtils.equals(item.getTypeCode(), "UNDEFIN_CHOICE")) {
            // Multiple and undefined choice act as a toggle. A number already in the selection is
            // removed together with its comma; otherwise it is appended. For example, "1," plus
            // the second option gives "1,2,", and tapping the first again gives "2,".
            if (selectedAnswers.get(position).contains((index + 1) + "")) {
                selectedAnswers.put(position, selectedAnswers.get(position).replace((index + 1) + separator, ""));
                icon.setBackgroundResource(R.drawable.comm_a_gray_bg);
            } else {
                selectedAnswers.put(position, selectedAnswers.get(position) + (index + 1) + separator);


                icon.setBackgroundResource(R.drawable.comm_a_oringe_bg);
            }
        }
        // Every tap is graded and submitted at once, including one that empties a multiple
        // selection.
        checkAnswer(position, item, binding);
    }

    /**
     * 判断对错
     */
    private void checkAnswer(int position, PagerModel item, QuestionYearItemBinding binding) {
        // Both strings are split into int arrays and compared as Arrays.toString text. Only the
        // selection is sorted. A selection tapped as 3 then 1 sorts to [1, 3] and matches an
        // answer that splits to [1, 3], giving status 0. An answer that splits to [3, 1] does not
        // match.
        int[] intSeleceResult = CommUtil.splid(selectedAnswers.get(position), separator);//自己答案
        int[] intAnswer = CommUtil.splid(item.getAnswer(), separator);//正确答案


        Arrays.sort(intSeleceResult);


        String aa = Arrays.toString(intSeleceResult);
        String bb = Arrays.toString(intAnswer);

        // A position counts as answered only while the split selection is non-empty, so
        // deselecting every option sets it back to false.
        answered.put(position, intSeleceResult.length > 0);

        LogUtils.d("-----我的答案------>" + aa);
        LogUtils.d("-----正确答案------>" + bb);

        if (TextUtils.equals(aa, bb)) {
            currentStatus = 0;
        } else {
            currentStatus = 1;
        }
        PaperStatus paperStatus = paperStatuses.get(position);
        paperStatus.setStatus(currentStatus);
        paperStatuses.remove(position);
        paperStatuses.add(position, paperStatus);

        // The status is sent as the string "0" or "1".
        submitAnswer(subjectCode, item.getQuestionCode(), paperCode, String.valueOf(currentStatus), item.getTypeCode());
    }

    /**
     * 提交答案
     */
    public void submitAnswer(String subjectCode, String questionCode, String paperCode, String questionStatus, String questionTypeCode) {
        // Builds a PagerProblemBean from the given codes and the stored userId and sends it as a
        // PUT to userDoExercise. Both callbacks are empty, so neither the UI nor paperStatuses
        // depends on the response.
        submitted = true;

        PagerProblemBean pagerProblemBean = new PagerProblemBean();
        pagerProblemBean.setQuestionCode(questionCode);  //questionCode  题目id
        pagerProblemBean.setQuestionStatus(questionStatus);
        pagerProblemBean.setSubjectCode(subjectCode);//subjectCode  学科ID

        pagerProblemBean.setPaperCode(paperCode);
        pagerProblemBean.setQuestionTypeCode(questionTypeCode);//题目分类  SINGLE_CHOICE单选
        pagerProblemBean.setUserId(SpManager.getLString("userId"));

        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setBsrqBean(pagerProblemBean);
        apiRequest.setRequestMethod("PUT");
        apiRequest.setPath("/v1/paper/paperUserQuestionInfo/userDoExercise");
        RxRetrofitClient.getClient().execute(apiRequest, null, new ProgressCallback(context, false) {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
            }

            @Override
            public void onError(int i, String s) {
            }
        });

    }


    /**
     * 恢复已选选项的高亮
     */
    private void restoreSelection(int position, PagerModel item, QuestionYearItemBinding binding) {
        // Each stored 1-based number n highlights badge n-1 of this position. This needs the badge
        // list already refilled for the current options, which is why bindItem calls this method
        // last.
        int[] intSeleceResult = CommUtil.splid(selectedAnswers.get(position), separator);
        Arrays.sort(intSeleceResult);
        LogUtils.d("-----reSetABCD---答案------>" + Arrays.toString(intSeleceResult));

        for (int i = 0; i < intSeleceResult.length; i++) {
            optionIcons.get(position).get(intSeleceResult[i] - 1).setBackgroundResource(R.drawable.comm_a_oringe_bg);
        }
    }

    /**
     * 加载富文本样式
     */
    synchronized private void loadRichText(
            final TextView textView, String parentHtml, int minWidth, int minHeight, final boolean isDesignage) {
        // Renders parentHtml into textView with a transparent placeholder. The view is made
        // visible when rendering reports done, and this is what reveals the option text that
        // bindItem hid. Images are resized in onImageReady.
        RichText.from(parentHtml).fix(new ImageFixCallback() {
            @Override
            public void onInit(ImageHolder holder) {

            }

            @Override
            public void onLoading(ImageHolder holder) {

            }

            @Override
            public void onSizeReady(ImageHolder holder, int w, int h, ImageHolder.SizeHolder size) {

            }

            @Override
            public void onImageReady(ImageHolder holder, int w, int h) {
                // Images are limited to 4/5 of screen width. A known size under half that limit is
                // doubled, e.g. 200x100 with a 800 limit becomes 400x200. A too-wide size is
                // scaled down to the limit, keeping its aspect ratio; a zero size becomes a square
                // at the limit.
                int maxWidth = AppConfig.screenWidth * 4 / 5;
                if (w != 0 && h != 0 && w <= maxWidth) {
                    if (w < maxWidth / 2) {
                        w = w * 2;
                        h = h * 2;
                    }
                } else {
                    h = (w != 0 && h != 0) ? h * maxWidth / w : maxWidth;
                    w = maxWidth;
                }

                holder.setWidth(w);
                holder.setHeight(h);

            }

            @Override
            public void onFailure(ImageHolder holder, Exception e) {

            }
        }).placeHolder(new ColorDrawable(Color.TRANSPARENT)).done(new Callback() {
            @Override
            public void done(boolean loaded) {
                //加载完成
                textView.setVisibility(View.VISIBLE);
            }
        }).autoFix(true).cache(2).into(textView);
    }


    /**
     * Returns the live list rather than a copy, so callers see each later status change.
     */
    public List<PaperStatus> getPaperStatuses() {
        return paperStatuses;
    }

    /**
     * 设置富文本格式
     */
    public void showRichText(String content, TextView textView) {


        // Converts newlines to <br> before rendering the content as HTML. Content must not be
        // null, because contains is called on it.
        String regexString = "\n";
        if (content.contains(regexString)) {
            content = content.replace(regexString, "<br>");
        }

        loadRichText(textView, content, 0, 0, true);
    }


}
