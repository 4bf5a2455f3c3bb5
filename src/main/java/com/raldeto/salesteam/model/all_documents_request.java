/*
 * Response wrapper whose data key holds a list of video_model entries.
 */
package com.raldeto.salesteam.model;

import java.util.ArrayList;

public class all_documents_request {
 ArrayList<video_model> data;

    public ArrayList<video_model> getData() {
        return data;
    }

    public void setData(ArrayList<video_model> data) {
        this.data = data;
    }
}
