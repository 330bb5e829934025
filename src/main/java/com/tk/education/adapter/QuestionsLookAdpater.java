/*
 * Read-only pager adapter that shows each question of a paper with its options, the marked
 * standard answer and the analysis. bindItem fills one page from a PagerModel: the header and
 * navigation, the description and title rendered as rich text, and then, for choice types, one
 * inflated row per entry of the select-item JSON array before calling showAnswer; SAQ instead
 * shows the first option's content as its answer. Option views are kept per position in iconViews
 * and selectViews, which initStatuses creates, so it has to run before any page binds. Each bind
 * ends by rescaling the page's text views to the model's font level.
 */
package com.tk.education.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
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
import com.tk.education.binding.QuestionViewHolder;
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
import library.tools.commonTools.CommUtil;
import library.tools.commonTools.LogUtils;
import library.tools.commonTools.TypefaceUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查看试卷
 */
public class QuestionsLookAdpater extends CommPagerBindAdapter<PagerModel, QuestionViewHolder> {
    private static final String TAG = QuestionsLookAdpater.class.getSimpleName();

    /**
     * One entry per question, at the same index as the list given to initStatuses; the status is
     * -1 until showAnswer sets it to 0 for that page.
     */
    public List<PaperStatus> statuses = new ArrayList();
    /**
     * Shared by all pages and never cleared, so later pages only overwrite entries with the same
     * letter for the same index.
     */
    public Map<Integer, String> optionLetters = new HashMap<>();//选项字母

    /**
     * Keyed by page position. initStatuses must run before any page is bound, because bindItem and
     * showAnswer call get(position) and use the list directly.
     */
    private Map<Integer, List<TextView>> iconViews = new HashMap<>();//左侧选中按钮
    private Map<Integer, List<TextView>> selectViews = new HashMap<>();//右侧选中文本
    /**
     * Splits the standard answer string in showAnswer, so an answer such as "1,3" names options
     * one and three.
     */
    private String separator = ",";

    private LayoutInflater inflater;

    /**
     * The inflater kept here builds every option row in bindItem.
     */
    public QuestionsLookAdpater(Context context, int layoutId, List<PagerModel> list, String separator, String optionLetters) {
        super(context, layoutId, list);
        inflater = LayoutInflater.from(context);
    }

    /**
     * 初始化问题的状态
     * @param list
     */
    public void initStatuses(List<PagerModel> list) {
        // Clearing first makes a repeated call rebuild the list instead of appending, and each
        // position's view lists are replaced with fresh empty ones.
        statuses.clear();
        for (int i = 0; i < list.size(); i++) {
            PaperStatus status = new PaperStatus();
            // -1 marks a question whose answer has not been shown yet; showAnswer changes it to 0.
            status.setStatus(-1);
            status.setTypeCode(list.get(i).getTypeCode());
            status.setQuestionCode(list.get(i).getQuestionCode());
            statuses.add(status);
            iconViews.put(i, new ArrayList<TextView>());
            selectViews.put(i, new ArrayList<TextView>());
        }
    }

    /**
     * 选项字母
     *
     * @param size 选项个数
     */
    private void buildOptionLetters(int size) {
        // Only indexes 0 to 6 receive a letter, so an eighth or later option gets no entry in the
        // map.
        for (int i = 0; i < size; i++) {
            switch (i) {
                case 0:
                    optionLetters.put(i, "A");
                    break;
                case 1:
                    optionLetters.put(i, "B");
                    break;
                case 2:
                    optionLetters.put(i, "C");
                    break;
                case 3:
                    optionLetters.put(i, "D");
                    break;
                case 4:
                    optionLetters.put(i, "E");
                    break;
                case 5:
                    optionLetters.put(i, "F");
                    break;
                case 6:
                    optionLetters.put(i, "G");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Collects every TextView in a page with its base size, so bindItem can rescale them all to
     * the chosen font level.
     */
    private Map<TextView, Float> textSizes = new HashMap<>();//整体字号调整

    /**
     * 绑定题目数据
     *
     * @param holder
     * @param mPosition
     * @param model
     */
    @Override
    protected void bindItem(final QuestionViewHolder holder, final int mPosition, PagerModel model) {
        // smPosition is the 1-based page number, and its length sets how much of the title gets
        // the orange span; for page 11 of 20 the title is "11/20" and characters 0 to 2 are
        // coloured.
        String smPosition = (mPosition + 1) + "";
        String title = smPosition + "/" + getCount();
        // Previous is hidden on the first page and next on the last; INVISIBLE keeps their space
        // in the layout.
        if (mPosition == 0) {
            holder.previousButton.setVisibility(View.INVISIBLE);
        } else {
            holder.previousButton.setVisibility(View.VISIBLE);
        }
        if (getCount() == mPosition + 1) {
            holder.nextButton.setVisibility(View.INVISIBLE);
        } else {
            holder.nextButton.setVisibility(View.VISIBLE);
        }
        holder.problenSjtjValue.setText("\u5171\u8ba1 0 \u4eba\u7b54\u8fc7  \u5e73\u5747\u6b63\u786e\u7387 0%");// TODO: 功能待实现
        // For SAQ the description area holds the description and the title separated by two line
        // breaks, or the title alone when there is no description, while titleText shows a fixed
        // label.
        if (TextUtils.equals("SAQ", model.getTypeCode())) {
            //SAQ
            holder.descriptionText.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(model.getDescription())) {
                setHtmlText(holder.descriptionText, model.getTitle());
            } else {
                setHtmlText(holder.descriptionText, model.getDescription() + "<br><br>" + model.getTitle());
            }
        } else {
            holder.descriptionText.setVisibility(TextUtils.isEmpty(model.getDescription()) ? View.GONE : View.VISIBLE);
        }
        // A non-empty description is set again here on its own. SAQ keeps the combined
        // description-plus-title text set above.
        if (!TextUtils.equals("SAQ", model.getTypeCode()) && !TextUtils.isEmpty(model.getDescription())) {
            setHtmlText(holder.descriptionText, model.getDescription());
        }
        // Both buttons forward to the inherited clickListener with the position and a code, "2"
        // for previous and "3" for next; the receiver decides how to move.
        holder.previousButton.setOnClickListener(new View.OnClickListener() {//上一题
            @Override
            public void onClick(View v) {
                clickListener.onClick(v, mPosition, "2");
            }
        });
        holder.nextButton.setOnClickListener(new View.OnClickListener() {//下一题
            @Override
            public void onClick(View v) {
                clickListener.onClick(v, mPosition, "3");
            }
        });

        // Posted so it runs later on the UI thread; the height is capped at a quarter of
        // AppConfig.counter plus 10dp, and the movement method lets longer text scroll inside the
        // view.
        holder.descriptionText.post(new Runnable() {//导语底部滚动设置
            @Override
            public void run() {
                holder.descriptionText.setMaxHeight(AppConfig.counter / 4 + mContext.getResources().getDimensionPixelOffset(R.dimen.dimen_10dp));
                holder.descriptionText.setMovementMethod(ScrollingMovementMethod.getInstance());
            }
        });
        // While the finger is down the parent scrollLayout is asked not to intercept, so the
        // description itself scrolls; ACTION_UP hands control back. Returning false leaves normal
        // touch handling to the TextView.
        holder.descriptionText.setOnTouchListener(new View.OnTouchListener() {//导语滚动时禁止父布局拦截触摸
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    holder.scrollLayout.requestDisallowInterceptTouchEvent(false);
                } else {
                    holder.scrollLayout.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        // The difficulty is parsed as a float and truncated, so "3.5" gives 3 stars; a null value
        // becomes "null", fails to parse and gives 0, like any other unparsable value.
        int size;
        try {
            size = (int) Float.parseFloat(model.getDiffcultyLevel() + "");
        } catch (Exception e) {
            size = 0;
        }

        holder.ratingBar.setCountSelected(size);
        SpannableString spannableString = new SpannableString(title);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7e00")), 0, smPosition.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.problemNum.setText(spannableString);

        holder.answerLayout.setVisibility(View.GONE);
        holder.answerLayout.setVisibility(View.VISIBLE);

        // Type codes that match none of the branches keep the problem_typeEmpty label.
        int typeStr = R.string.problem_typeEmpty;
        if (TextUtils.equals("SINGLE_CHOICE", model.getTypeCode())) {
            typeStr = R.string.problem_typeSingle;
        } else if (TextUtils.equals("MULTIPLE_CHOICE", model.getTypeCode())) {
            typeStr = R.string.problem_typeMore;
        } else if (TextUtils.equals("UNDEFIN_CHOICE", model.getTypeCode())) {
            typeStr = R.string.problem_unDefine;
        } else if (TextUtils.equals("NON_CHOICE", model.getTypeCode())) {
            typeStr = R.string.problem_typeSF;
        } else if (TextUtils.equals("SAQ", model.getTypeCode())) {
            typeStr = R.string.problem_typeSQ;
        }
        holder.problemTypt.setText((mPosition + 1) + "." + mContext.getResources().getString(typeStr));

        String question = CommUtil.rmPBr(model.getTitle());
        if (TextUtils.equals("SAQ", model.getTypeCode())) {
            holder.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.text_size_13));
            holder.titleText.setVisibility(View.VISIBLE);
            holder.titleText.setText(R.string.problem_Describe);
        } else {
            holder.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.text_size_15));
            holder.titleText.setVisibility(View.GONE);
            setHtmlText(holder.titleText, question);
        }
        String answer = CommUtil.rmPBr(model.getAnalyzeText());
        // An empty analysis shows a fixed placeholder text instead of rich text.
        if (TextUtils.isEmpty(answer)) {
            holder.textJj.setText("\u6682\u65e0");
        } else {
            setHtmlText(holder.textJj, answer);
        }

        // Choice types rebuild the option rows on every bind: the layout and both of this
        // position's view lists are cleared first, so row i sits at index i in iconViews and
        // selectViews, which showAnswer relies on.
        if (!TextUtils.equals("SAQ", model.getTypeCode())) {
            holder.answerText.setTextColor(Color.parseColor("#39a66c"));
            holder.answerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.text_size_16));
            holder.optionsLayout.setVisibility(View.VISIBLE);
            JSONArray array;
            try {
                holder.optionsLayout.removeAllViews();
                array = new JSONArray(model.getSelectItem());
                buildOptionLetters(array.length());
                // get(mPosition) needs initStatuses to have covered this position.
                selectViews.get(mPosition).clear();
                iconViews.get(mPosition).clear();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.optJSONObject(i);
                    View problemView = inflater.inflate(R.layout.problem_select, holder.optionsLayout, false);
                    View problemLl = problemView.findViewById(R.id.problemCheck);
                    // Rows alternate white and grey backgrounds by even and odd index.
                    int colorId = (i % 2 == 0) ? R.color.ffffff : R.color.F1F1F1;
                    problemLl.setBackgroundResource(colorId);
                    String context = object.optString("optionContext");
                    context = CommUtil.rmPBr(context);
                    TextView problemIcon = (TextView) problemView.findViewById(R.id.problemIcon);
                    TextView problemStr = (TextView) problemView.findViewById(R.id.problemSel);

                    holder.optionsLayout.addView(problemView);

                    selectViews.get(mPosition).add(problemStr);
                    iconViews.get(mPosition).add(problemIcon);

                    // The option text starts GONE; the done callback in loadRichText makes it
                    // visible once rendering finishes.
                    problemStr.setVisibility(View.GONE);
                    problemIcon.setText(optionLetters.get(i));

                    // Fixed pixel bounds handed to loadRichText as maxwidth and maxheight.
                    int containImg, horImg;
                    containImg = mContext.getResources().getDimensionPixelOffset(R.dimen.dimen_275dp);
                    horImg = mContext.getResources().getDimensionPixelOffset(R.dimen.dimen_160dp);

                    if (context.contains("\n")) {
                        context = context.replace("\n", "<br>");
                    }
                    loadRichText(problemStr, context, containImg, horImg, false);
                }
                // Called only after every row exists, because it indexes the icon list by answer
                // number.
                showAnswer(mPosition, model, holder);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // SAQ has no option rows; the reference answer is the optionContext of the first array
            // element, and an empty array leaves answerText as it was.
            holder.optionsLayout.setVisibility(View.GONE);
            holder.answerText.setTextColor(Color.parseColor("#757575"));
            holder.answerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.text_size_15));
            JSONObject object = null;
            try {
                JSONArray array = new JSONArray(model.getSelectItem());
                object = array.optJSONObject(0);
                if (object != null) {
                    setHtmlText(holder.answerText, object.optString("optionContext"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // The two tabs toggle: the chosen one gets red text on the red-tab background, the other
        // grey on white, and only the other-analysis tab shows vedioImgJj.
        holder.analysisTab.setOnClickListener(new View.OnClickListener() {//分析答案
            @Override
            public void onClick(View v) {
                holder.analysisTab.setTextColor(Color.parseColor("#EB2323"));
                holder.analysisTab.setBackgroundResource(R.drawable.problem_red_tab);
                holder.vedioImgJj.setVisibility(View.GONE);

                holder.otherAnalysisTab.setTextColor(Color.parseColor("#636262"));
                holder.otherAnalysisTab.setBackgroundResource(R.color.ffffff);
            }
        });

        holder.otherAnalysisTab.setOnClickListener(new View.OnClickListener() {//其它解析
            @Override
            public void onClick(View v) {
                holder.otherAnalysisTab.setTextColor(Color.parseColor("#EB2323"));
                holder.otherAnalysisTab.setBackgroundResource(R.drawable.problem_red_tab);
                holder.vedioImgJj.setVisibility(View.VISIBLE);

                holder.analysisTab.setTextColor(Color.parseColor("#636262"));
                holder.analysisTab.setBackgroundResource(R.color.ffffff);
            }
        });

        // Collects the text views under rootLayout into the shared textSizes map, which
        // setFontSize then rescales; levels -1, 0 and 1 pick small, normal and large, and any
        // other level leaves sizes unchanged.
        TypefaceUtil.getFontSize(holder.rootLayout, textSizes);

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
     * 显示答案
     *
     * @param position
     * @param model
     * @param holder
     */
    private void showAnswer(int position, PagerModel model, QuestionViewHolder holder) {
        // The answer holds 1-based option numbers; sorting puts the letters in order, so "3,1"
        // becomes [1,3], is shown as "AC", and the icons at indexes 0 and 2 turn green.
        String answer = model.getAnswer();
        int[] index = CommUtil.splid(answer, separator);

        Arrays.sort(index);//数组从小到大排序

        LogUtils.d("--------\u6807\u51c6\u7b54\u6848------>" + Arrays.toString(index));
        String answerStr = "";
        for (int i : index) {
            // Subtracting 1 maps each 1-based answer number to the 0-based keys of optionLetters.
            answerStr += optionLetters.get(i - 1);
        }
        setHtmlText(holder.answerText, answerStr);
        //标记正确选项
        for (int i = 0; i < index.length; i++) {
            iconViews.get(position).get(index[i] - 1).setBackgroundResource(R.drawable.comm_a_green_bg);
        }

        // The status object is changed in place, so removing and re-adding it at the same index
        // leaves the list's order and size unchanged.
        PaperStatus status = statuses.get(position);
        status.setStatus(0);
        statuses.remove(position);
        statuses.add(position, status);
        // Removing the click listeners from every option row of this page keeps the page
        // read-only.
        for (int i = 0; i < selectViews.get(position).size(); i++) {
            selectViews.get(position).get(i).setOnClickListener(null);
            iconViews.get(position).get(i).setOnClickListener(null);
        }
    }

    /**
     * content must not be null. Newlines become <br> because the text is rendered as HTML; the
     * text is centred and no size bounds are passed.
     */
    private void setHtmlText(final TextView textView, String content) {
        if (content.contains("\n")) {
            content = content.replace("\n", "<br>");
        }
        loadRichText(textView, content, 0, 0, true);
    }

    /**
     * Synchronized on the adapter. Renders the HTML into textView through RichText with a
     * transparent placeholder, sizing each image in onImageReady.
     */
    private synchronized void loadRichText(final TextView textView, final String content, final int maxwidth, final int maxheight, final boolean isCenter) {
        RichText.from(content).fix(new ImageFixCallback() {
            @Override
            public void onInit(ImageHolder imageHolder) {

            }

            @Override
            public void onLoading(ImageHolder imageHolder) {

            }

            @Override
            public void onSizeReady(ImageHolder imageHolder, int width, int height, ImageHolder.SizeHolder size) {

            }

            @Override
            public void onImageReady(ImageHolder imageHolder, int w, int h) {
                // The target width is four fifths of the screen; with a 1080 px screen it is 864,
                // so 300x200 doubles to 600x400, 500x300 stays as it is, 1200x600 becomes 864x432,
                // and an unknown 0x0 size becomes 864x864.
                int width = AppConfig.screenWidth * 4 / 5;
                if (w != 0 && h != 0 && w <= width) {//原样展示，过小的图片放大一倍
                    if (w < width / 2) {
                        w *= 2;
                        h *= 2;
                    }
                } else {//尺寸未知或宽度大于屏幕，图片宽度充满屏幕
                    // When wider than the target, the width becomes the target width and the height
                    // keeps the aspect ratio. When the size is unknown, both sides use the target width.
                    h = (w != 0 && h != 0) ? h * width / w : width;
                    w = width;
                }
                imageHolder.setWidth(w);
                imageHolder.setHeight(h);
            }

            @Override
            public void onFailure(ImageHolder imageHolder, Exception e) {

            }
        }).placeHolder(new ColorDrawable(Color.TRANSPARENT)).done(new Callback() {
            @Override
            public void done(boolean imageReady) {
                // Runs whether or not images are ready, undoing the GONE that bindItem sets on
                // option text.
                textView.setVisibility(View.VISIBLE);
            }
        }).autoFix(true).cache(2).into(textView);
    }

    /**
     * Returns the live list, so callers see statuses that later binds change.
     */
    public List<PaperStatus> getPaperStatuses() {
        return statuses;
    }
}
