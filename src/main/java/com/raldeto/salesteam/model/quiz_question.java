/*
 * One quiz question, holding its text and a background_color string, each read from the JSON key
 * of the same name.
 */
package com.raldeto.salesteam.model;

public class quiz_question {
    String background_color;
    String question;

    public String getBackground_color() {
        return background_color;
    }

    public void setBackground_color(String background_color) {
        this.background_color = background_color;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
