/*
 * Response wrapper that holds the list of notifications read from the top-level data key.
 */
package com.raldeto.salesteam.model;

import java.util.ArrayList;

public class NotificationData {

    ArrayList<notification_model> data;

    public ArrayList<notification_model> getData() {
        return data;
    }

    public void setData(ArrayList<notification_model> data) {
        this.data = data;
    }
}
