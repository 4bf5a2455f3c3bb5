/*
 * Response wrapper that holds the list of faq_model entries read from the data key.
 */
package com.raldeto.salesteam.model;

import java.util.ArrayList;

public class all_faq_response {


    ArrayList<faq_model> data;

    public ArrayList<faq_model> getData() {
        return data;
    }

    public void setData(ArrayList<faq_model> data) {
        this.data = data;
    }
}
