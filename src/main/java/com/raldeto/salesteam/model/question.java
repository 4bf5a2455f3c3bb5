/*
 * Gson model of a question: an id, two texts from the question_en and question_ar keys, and a list
 * of answer objects read from the answers key by field name.
 */
package com.raldeto.salesteam.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class question {
    int id;
    @SerializedName("question_en")
    String questionEn;
    @SerializedName("question_ar")
    String questionAr;
    ArrayList<answer> answers;

    public int getId() {
        return id;
    }

    public String getQuestionEn() {
        return questionEn;
    }

    public String getQuestionAr() {
        return questionAr;
    }

    public ArrayList<answer> getAnswers() {
        return answers;
    }
}
