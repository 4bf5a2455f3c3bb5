/*
 * Request body for submitting a quiz, serialized as an object with a quiz_id number and an answers
 * array of QuizWithAnswer entries.
 */
package com.raldeto.salesteam.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class send_quiz_model {

    @SerializedName("quiz_id")
    int quiz_id;
    @SerializedName("answers")
    ArrayList<QuizWithAnswer> answers;

    /**
     * Keeps the caller's list itself rather than a copy, so changes made to it before the body is
     * serialized appear in the sent answers.
     */
    public send_quiz_model(int quiz_id, ArrayList<QuizWithAnswer> answers) {
        this.quiz_id = quiz_id;
        this.answers = answers;
    }

    public int getQuiz_id() {
        return quiz_id;
    }

    public void setQuiz_id(int quiz_id) {
        this.quiz_id = quiz_id;
    }

    public ArrayList<QuizWithAnswer> getAnswers() {
        return answers;
    }

    public void setAnswers(ArrayList<QuizWithAnswer> answers) {
        this.answers = answers;
    }
}
