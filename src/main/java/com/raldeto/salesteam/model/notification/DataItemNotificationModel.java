/*
 * Gson model holding one message string from the message JSON key, read by getMessage.
 */
package com.raldeto.salesteam.model.notification;

import com.google.gson.annotations.SerializedName;

public class DataItemNotificationModel {

    @SerializedName("message")
    private String message;

    public String getMessage(){
        return message;
    }
}
