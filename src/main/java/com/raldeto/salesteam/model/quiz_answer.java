/*
 * Holds one answer's text, read from the answer key.
 */
package com.raldeto.salesteam.model;

public class quiz_answer {
    String answer;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
