/*
 * Carries a result summary: one overall allaccuracy int and a list of ListBean rows, each with a
 * type string and, for Single, Double and Non, a total, a correct count and an accuracy. Nothing
 * is computed here, so a row's correct count, total and accuracy can be set in ways that do not
 * agree.
 */
package com.tk.education.model;

import java.io.Serializable;
import java.util.List;

import library.model.BaseModel;

public class ProblemEndModel extends BaseModel {

    private int allaccuracy;
    private List<ListBean> list;

    public int getAllaccuracy() {
        return allaccuracy;
    }

    public void setAllaccuracy(int allaccuracy) {
        this.allaccuracy = allaccuracy;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Implements Serializable itself, independent of the outer class, which extends BaseModel
     * instead.
     */
    public static class ListBean implements Serializable {

        public int getCorrectSingle() {
            return correctSingle;
        }

        public void setCorrectSingle(int correctSingle) {
            this.correctSingle = correctSingle;
        }

        public int getSingle() {
            return Single;
        }

        public void setSingle(int single) {
            Single = single;
        }

        private int correctSingle;

        private int Single;

        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        private int singleAccuracy;
        private int correctDouble;
        private int doubleAccuracy;
        /**
         * Inside ListBean the simple name Double in an expression means this int field, not
         * java.lang.Double, so code added here that needs the wrapper type has to write
         * java.lang.Double; in setDouble the parameter of the same name also hides the field,
         * which is why it assigns through this.Double.
         */
        private int Double;
        private int correctNon;
        private int nonAccuracy;
        private int Non;

        public int getSingleAccuracy() {
            return singleAccuracy;
        }

        public void setSingleAccuracy(int singleAccuracy) {
            this.singleAccuracy = singleAccuracy;
        }

        public int getCorrectDouble() {
            return correctDouble;
        }

        public void setCorrectDouble(int correctDouble) {
            this.correctDouble = correctDouble;
        }

        public int getDoubleAccuracy() {
            return doubleAccuracy;
        }

        public void setDoubleAccuracy(int doubleAccuracy) {
            this.doubleAccuracy = doubleAccuracy;
        }

        public int getDouble() {
            return Double;
        }

        public void setDouble(int Double) {
            this.Double = Double;
        }

        public int getCorrectNon() {
            return correctNon;
        }

        public void setCorrectNon(int correctNon) {
            this.correctNon = correctNon;
        }

        public int getNonAccuracy() {
            return nonAccuracy;
        }

        public void setNonAccuracy(int nonAccuracy) {
            this.nonAccuracy = nonAccuracy;
        }

        public int getNon() {
            return Non;
        }

        public void setNon(int non) {
            Non = non;
        }
    }
}
