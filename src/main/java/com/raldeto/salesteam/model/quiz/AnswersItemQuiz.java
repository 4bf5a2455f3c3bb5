/*
 * Gson model of a quiz answer with an id and the text from the answer_ar key only.
 */
package com.raldeto.salesteam.model.quiz;

import com.google.gson.annotations.SerializedName;

public class AnswersItemQuiz {

    @SerializedName("id")
    private int id;

    @SerializedName("answer_ar")
    private String answerAr;

    public int getId(){
        return id;
    }

    public String getAnswerAr(){
        return answerAr;
    }
}
