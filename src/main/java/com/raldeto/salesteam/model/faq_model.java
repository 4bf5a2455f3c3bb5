/*
 * Holds question and answer strings in _en and _ar forms plus a color string, all read-only, and
 * an expanded flag that alone can be changed through a setter.
 */
package com.raldeto.salesteam.model;

public class faq_model {
    String question_en;
    String question_ar;
    String answer_en;
    String answer_ar;
    String color;
    boolean expanded;

    public String getQuestion_en() {
        return question_en;
    }

    public String getQuestion_ar() {
        return question_ar;
    }

    public String getAnswer_en() {
        return answer_en;
    }

    public String getAnswer_ar() {
        return answer_ar;
    }

    public String getColor() {
        return color;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
