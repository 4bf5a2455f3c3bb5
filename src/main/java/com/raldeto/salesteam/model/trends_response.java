/*
 * Response wrapper that holds the list of trend entries read from the data key.
 */
package com.raldeto.salesteam.model;

import java.util.ArrayList;

public class trends_response {


    ArrayList<trend> data;

    public ArrayList<trend> getData() {
        return data;
    }

    public void setData(ArrayList<trend> data) {
        this.data = data;
    }
}
