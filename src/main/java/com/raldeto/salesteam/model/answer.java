/*
 * Gson-readable answer holding an id, two texts read from the JSON keys answer_en and answer_ar,
 * and a selected flag that has only a getter.
 */
package com.raldeto.salesteam.model;

import com.google.gson.annotations.SerializedName;

public class answer {
    int id;
    @SerializedName("answer_en")
    String answerEn;
    @SerializedName("answer_ar")
    String answerAr;
    boolean selected;

    public int getId() {
        return id;
    }

    public String getAnswerEn() {
        return answerEn;
    }

    public String getAnswerAr() {
        return answerAr;
    }

    public boolean getSelected() {
        return selected;
    }
}
