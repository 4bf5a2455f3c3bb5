/*
 * Holds one comment as the server returns it after it is added. Gson fills the private fields from
 * the JSON keys named in each annotation.
 */
package com.raldeto.salesteam.model.addComment;

import com.google.gson.annotations.SerializedName;

public class DataAddComment {

    @SerializedName("comment")
    private String comment;

    /**
     * Kept as the raw string the server sends; nothing here parses it into a date.
     */
    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("user")
    private UserAddComment userAddComment;

    public String getCreatedAt(){
        return createdAt;
    }
    public String getComment(){
        return comment;
    }
    public UserAddComment getUserAddComment(){
        return userAddComment;
    }
}
