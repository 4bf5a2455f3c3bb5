/*
 * Response wrapper that holds the list of promotion entries read from the data key.
 */
package com.raldeto.salesteam.model;

import java.util.ArrayList;

public class promotion_model {
    ArrayList<promotion> data;

    public ArrayList<promotion> getData() {
        return data;
    }

    public void setData(ArrayList<promotion> data) {
        this.data = data;
    }
}
