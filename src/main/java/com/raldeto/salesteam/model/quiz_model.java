/*
 * Wraps the list of question objects kept in its question field.
 */
package com.raldeto.salesteam.model;

import java.util.ArrayList;

public class quiz_model {
    ArrayList<question> question;

    public ArrayList<question> getQuestion() {
        return question;
    }
}
