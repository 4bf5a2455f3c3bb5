/*
 * Response wrapper that holds the list of post entries read from the data key.
 */
package com.raldeto.salesteam.model;

import java.util.ArrayList;

public class post_model {
    ArrayList<post> data;

    public ArrayList<post> getData() {
        return data;
    }

    public void setData(ArrayList<post> data) {
        this.data = data;
    }
}
