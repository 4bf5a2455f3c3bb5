/*
 * Pairs a question number with an answer number; both have setters, but only the question can be
 * read back.
 */
package com.raldeto.salesteam.model;

public class QuizWithAnswer {
    int question;
    int answer;

    public int getQuestion() {
        return question;
    }

    public void setQuestion(int question) {
        this.question = question;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }
}
