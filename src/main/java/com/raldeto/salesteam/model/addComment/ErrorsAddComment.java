/*
 * Holds the per-field validation messages from a failed add-comment call. Each list holds the
 * messages for one request field and stays null when the JSON has no such key.
 */
package com.raldeto.salesteam.model.addComment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ErrorsAddComment {

    @SerializedName("comment")
    private List<String> comment;

    @SerializedName("post_id")
    private List<String> postId;


    public List<String> getPostId(){
        return postId;
    }
    public List<String> getComment(){
        return comment;
    }

}
