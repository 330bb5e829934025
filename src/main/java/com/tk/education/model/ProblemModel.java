/*
 * One question-bank item with its content, answer, statistics and the user's state. Most fields
 * are read-only; iscollect and textSize have setters, so those two can change in place after
 * loading. The answer and option fields share PagerModel's encoding: answer "2,4" picks options 2
 * and 4 of the selectItem array, that is B and D.
 */
package com.tk.education.model;

import library.model.BaseModel;

/**
 * 题库中的一道题
 */
public class ProblemModel extends BaseModel {

    /**
     * 题目编码
     */
    private String questionCode;

    /**
     * 记录编号
     */
    private String sequenceNbr;

    /**
     * 题型：SINGLE_CHOICE、MULTIPLE_CHOICE、UNDEFIN_CHOICE、NON_CHOICE、SAQ
     */
    private String typeCode;

    /**
     * 题干
     */
    private String title;

    /**
     * 大题（材料）题干
     */
    private String bigTitle;

    /**
     * 大题编码
     */
    private String bigCode;

    /**
     * 选项，JSON 数组文本，每项含 optionContext
     */
    private String selectItem;

    /**
     * 标准答案，选项序号以逗号分隔（1-A 2-B ...）
     */
    private String answer;

    /**
     * 解析
     */
    private String analyzeText;

    /**
     * 难度系数
     */
    private String diffcultyLevel;

    /**
     * 答过此题的人数
     */
    private int done;

    /**
     * 平均正确率
     */
    private String accuracy;

    /**
     * 收藏状态：1 未收藏，其他为已收藏
     */
    private int iscollect;

    /**
     * 答题状态：0-做过且正确 1-做过且错误 2-未做
     */
    private int status;

    /**
     * 标签编码
     */
    private String labelCode;

    /**
     * 题目所在题库
     */
    private String sourceDatabase;

    /**
     * 所属章节编码
     */
    private String nodeId;

    /**
     * 所属节点类型
     */
    private String nodeType;

    /**
     * 字号：-1 小，0 标准，1 大
     */
    private int textSize;

    public String getQuestionCode() {
        return questionCode;
    }

    public String getSequenceNbr() {
        return sequenceNbr;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getTitle() {
        return title;
    }

    public String getBigTitle() {
        return bigTitle;
    }

    public String getBigCode() {
        return bigCode;
    }

    public String getSelectItem() {
        return selectItem;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAnalyzeText() {
        return analyzeText;
    }

    public String getDiffcultyLevel() {
        return diffcultyLevel;
    }

    /**
     * A count of people, while status is this user's own result.
     */
    public int getDone() {
        return done;
    }

    /**
     * Held as text, so it needs parsing before any arithmetic.
     */
    public String getAccuracy() {
        return accuracy;
    }

    /**
     * Only 1 means not collected, so any other value, 0 included, reads as collected.
     */
    public int getIscollect() {
        return iscollect;
    }

    public void setIscollect(int iscollect) {
        this.iscollect = iscollect;
    }

    /**
     * The int default is 0, so a response missing status reads as done and correct.
     */
    public int getStatus() {
        return status;
    }

    public String getLabelCode() {
        return labelCode;
    }

    public String getSourceDatabase() {
        return sourceDatabase;
    }

    public String getNodeId() {
        return nodeId;
    }

    public String getNodeType() {
        return nodeType;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
