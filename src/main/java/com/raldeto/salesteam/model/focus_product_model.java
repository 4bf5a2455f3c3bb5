/*
 * Response wrapper that holds the list of focus_product entries read from the data key.
 */
package com.raldeto.salesteam.model;

import java.util.ArrayList;

public class focus_product_model {

    ArrayList<focus_product> data;

    public ArrayList<focus_product> getData() {
        return data;
    }

    public void setData(ArrayList<focus_product> data) {
        this.data = data;
    }
}
