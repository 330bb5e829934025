/*
 * Paper-favourites request carrying the user id, paper code, subject and exam codes and a share
 * flag.
 */
package com.tk.education.bean;

import library.model.EmptyRequestBean;

/**
 * 试卷收藏：收藏/取消收藏与收藏列表
 */
public class PagerCollectionBean extends EmptyRequestBean {

    private String userId;

    private String paperCode;

    private String subjectCode;

    private String examCode;

    /**
     * Primitive boolean: it stays false unless setSharePaper(true) is called.
     */
    private boolean sharePaper;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPaperCode(String paperCode) {
        this.paperCode = paperCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }

    public void setSharePaper(boolean sharePaper) {
        this.sharePaper = sharePaper;
    }
}
