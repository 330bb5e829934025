/*
 * One question of a paper as received: ids, type code, HTML texts, options packed as JSON text and
 * the answer as comma-joined 1-based indexes. Only textSize is writable, as local display state.
 */
package com.tk.education.model;

/**
 * 试卷中的一道题
 */
public class PagerModel {
    private String questionCode;
    // SINGLE_CHOICE、MULTIPLE_CHOICE、UNDEFIN_CHOICE、NON_CHOICE、SAQ
    private String typeCode;
    // 所属大题标题
    private String bigTitle;
    // 题干（html）
    private String title;
    // 导语（html）
    private String description;
    // 选项，JSON 数组文本：[{"optionContext":"..."}]；简答题只有一项，为参考答案
    private String selectItem;
    // 正确选项序号（从 1 起），逗号分隔，如 "1,3"
    private String answer;
    // 解析（html）
    private String analyzeText;
    // 难度（星数）
    private String diffcultyLevel;
    // 字号：-1 小，0 中，1 大（只在本地使用）
    private int textSize;

    public String getQuestionCode() {
        return questionCode;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getBigTitle() {
        return bigTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getSelectItem() {
        return selectItem;
    }

    /**
     * "1,3" marks the first and third options; split on commas and subtract 1 from each to index
     * the parsed selectItem array.
     */
    public String getAnswer() {
        return answer;
    }

    public String getAnalyzeText() {
        return analyzeText;
    }

    public String getDiffcultyLevel() {
        return diffcultyLevel;
    }

    public int getTextSize() {
        return textSize;
    }

    /**
     * Only -1, 0 and 1 have a meaning given above.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
