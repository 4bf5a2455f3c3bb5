/*
 * Gson model of a quiz question: an id and the AnswersItemQuiz list from the answers key, null
 * when that key is missing.
 */
package com.raldeto.salesteam.model.quiz;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionItemQuiz {

    @SerializedName("id")
    private int id;

    @SerializedName("answers")
    private List<AnswersItemQuiz> answers;

    public int getId(){
        return id;
    }

    public List<AnswersItemQuiz> getAnswers(){
        return answers;
    }
}
