/*
 * Request to mark or favourite a single question. It identifies the user and login, exam and
 * subject, the question and its sequence number, the type, big and label codes, the source, and a
 * node id with its node type.
 */
package com.tk.education.bean;

import library.model.EmptyRequestBean;

/**
 * 判题/收藏请求
 */
public class MarkProblemBean extends EmptyRequestBean {

    private String userId;

    private String loginId;

    private String examCode;

    private String subjectCode;

    private String questionCode;

    private String sequenceNbr;

    private String typeCode;

    private String bigCode;

    private String labelCode;

    private String sourceDatabase;

    private String nodeId;

    private String nodeType;

    /**
     * 答题状态：0-做过且正确 1-做过且错误 2-未做
     */
    private Integer status;

    /**
     * questionNum and status are boxed Integers, so leaving them unset keeps null rather than 0,
     * unlike the int page fields in the paging requests.
     */
    private Integer questionNum;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setQuestionCode(String questionCode) {
        this.questionCode = questionCode;
    }

    public void setSequenceNbr(String sequenceNbr) {
        this.sequenceNbr = sequenceNbr;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setBigCode(String bigCode) {
        this.bigCode = bigCode;
    }

    public void setLabelCode(String labelCode) {
        this.labelCode = labelCode;
    }

    public void setSourceDatabase(String sourceDatabase) {
        this.sourceDatabase = sourceDatabase;
    }

    /**
     * nodeId and nodeType are set independently; nothing in this class ties one to the other.
     */
    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public void setNodeType(String nodeType) {
        this.nodeType = nodeType;
    }

    /**
     * Passing null clears a status that was set earlier.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setQuestionNum(Integer questionNum) {
        this.questionNum = questionNum;
    }
}
