/*
 * Request parameters for fetching chapter practice and for result statistics: exam, subject,
 * chapter and section codes, login and user ids, a string of node codes, the number of questions
 * answered, this round's question codes, a label code and a node id.
 */
package com.tk.education.bean;

import java.util.List;

import library.model.EmptyRequestBean;

/**
 * 章节练习取题、练习结果统计的请求参数
 */
public class ProblemBean extends EmptyRequestBean {

    /**
     * 考试编码
     */
    private String examCode;

    /**
     * 科目编码
     */
    private String subjectCode;

    /**
     * 章编码
     */
    private String chaptersCode;

    /**
     * 节编码
     */
    private String sectionCode;

    /**
     * 用户手机号
     */
    private String loginId;

    /**
     * 用户id
     */
    private String userId;

    /**
     * 章节下所有节点编码
     */
    private String codelistStr;

    /**
     * 本次做题数量(不含简答题)
     */
    private int questionNum;

    /**
     * 本次练习的题目编码
     */
    private List<String> codeList;

    /**
     * 标签编码
     */
    private String labelCode;

    /**
     * 章或节的编码
     */
    private String nodeId;

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setChaptersCode(String chaptersCode) {
        this.chaptersCode = chaptersCode;
    }

    public void setSectionCode(String sectionCode) {
        this.sectionCode = sectionCode;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCodelistStr(String codelistStr) {
        this.codelistStr = codelistStr;
    }

    /**
     * An int, so it is 0 when unset; it is stored apart from codeList, so the two need not agree
     * in size.
     */
    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }

    /**
     * Stores the caller's list reference as given, so later changes the caller makes to that list
     * show through this object.
     */
    public void setCodeList(List<String> codeList) {
        this.codeList = codeList;
    }

    public void setLabelCode(String labelCode) {
        this.labelCode = labelCode;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }
}
