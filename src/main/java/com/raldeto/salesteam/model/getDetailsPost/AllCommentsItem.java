/*
 * One entry of the all_comments list in a post-details response: the comment text, its raw
 * created_at string and the author as a User.
 */
package com.raldeto.salesteam.model.getDetailsPost;

import com.google.gson.annotations.SerializedName;

public class AllCommentsItem {

    @SerializedName("comment")
    private String comment;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("user")
    private User user;

    public String getCreatedAt(){
        return createdAt;
    }
    public String getComment(){
        return comment;
    }
    public User getUser(){
        return user;
    }

}
