/*
 * Wraps a reply whose "data" array Gson maps into a list of DataItemNotificationModel entries,
 * returned by getData.
 */
package com.raldeto.salesteam.model.notification;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseNotification {

    @SerializedName("data")
    private List<DataItemNotificationModel> data;

    public List<DataItemNotificationModel> getData(){
        return data;
    }
}
