/*
 * Response wrapper that holds the list of quiz_item entries read from the data key.
 */
package com.raldeto.salesteam.model;

import java.util.ArrayList;

public class all_quizes_response {

    ArrayList<quiz_item> data;

    public ArrayList<quiz_item> getData() {
        return data;
    }

    public void setData(ArrayList<quiz_item> data) {
        this.data = data;
    }
}
