/*
 * Parsed exam tree for the welcome page, read top-down. tree holds industries, each industry's
 * child list holds exams or exam groups, and commonExamsList holds the popular exams for the
 * header. Everything is read-only except TreeBean.show, the one piece of local UI state kept in
 * the model. show starts false unless the payload carries a show key.
 */
package com.tk.education.model;

import java.util.List;

/**
 * The welcome page's exam tree: industries with their exams, and the list of popular exams.
 */
public class IndustrySelectModel {

    private List<TreeBean> tree;

    private List<CommonExamsListBean> commonExamsList;

    public List<TreeBean> getTree() {
        return tree;
    }

    public List<CommonExamsListBean> getCommonExamsList() {
        return commonExamsList;
    }

    /**
     * One industry; show is the local expanded state of its row.
     */
    public static class TreeBean {

        private String industryName;

        private String iconN;

        private String iconP;

        private boolean show;

        private List<ChildBean> child;

        public String getIndustryName() {
            return industryName;
        }

        public String getIconN() {
            return iconN;
        }

        public String getIconP() {
            return iconP;
        }

        /**
         * setShow toggles this to expand or collapse the row. The value lives only in this object,
         * so rebuilding the list from a new response collapses every row.
         */
        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        /**
         * An exam, or (isexam not "true") a group of exams under the industry.
         */
        public static class ChildBean {

            private String examName;

            private String examCode;

            private String isexam;

            private String sequenceNbr;

            private String industryCode;

            public String getExamName() {
                return examName;
            }

            public String getExamCode() {
                return examCode;
            }

            /**
             * A string rather than a boolean; per the class comment, any value other than "true",
             * null included, marks a group.
             */
            public String getIsexam() {
                return isexam;
            }

            public String getSequenceNbr() {
                return sequenceNbr;
            }

            public String getIndustryCode() {
                return industryCode;
            }
        }
    }

    /**
     * A popular exam shown in the header's tag list.
     */
    public static class CommonExamsListBean {

        private String examName;

        private String examCode;

        private String sequenceNbr;

        public String getExamName() {
            return examName;
        }

        public String getExamCode() {
            return examCode;
        }

        public String getSequenceNbr() {
            return sequenceNbr;
        }
    }
}
