/*
 * Wraps a list of per-type counts. Each ListBean holds single, multiple and non-choice counts as
 * ints, which are 0 when absent.
 */
package com.tk.education.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import library.model.BaseModel;

/**
 * 各题型的题目数量，按单选、多选、非选择题的顺序
 */
public class ErrorQuestionModel extends BaseModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private int single;

        /**
         * Gson reads the JSON key "double" into this field because double is a Java keyword and
         * cannot name a field; getDouble keeps the key's name.
         */
        @SerializedName("double")
        private int multiple;

        private int non;

        public int getSingle() {
            return single;
        }

        public int getDouble() {
            return multiple;
        }

        public int getNon() {
            return non;
        }
    }
}
