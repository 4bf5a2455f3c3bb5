/*
 * Response wrapper that holds the list of recipe entries read from the data key.
 */
package com.raldeto.salesteam.model;

import java.util.ArrayList;

public class all_recipes_model {

    ArrayList<recipe> data;

    public ArrayList<recipe> getData() {
        return data;
    }

    public void setData(ArrayList<recipe> data) {
        this.data = data;
    }
}
