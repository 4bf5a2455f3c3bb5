/*
 * Error body of a post-details call; only the message key is mapped, and it is null if the body
 * was unreadable.
 */
package com.raldeto.salesteam.model.getDetailsPost;

import com.google.gson.annotations.SerializedName;

public class ResponseDetailsPostError {
    @SerializedName("message")
    private String message;

    public String getMessage(){
        return message;
    }

}
