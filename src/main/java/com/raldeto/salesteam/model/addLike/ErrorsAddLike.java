/*
 * Holds the validation messages for the post_id field of a failed add-like call; the list is null
 * when that key is absent.
 */
package com.raldeto.salesteam.model.addLike;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ErrorsAddLike {
    @SerializedName("post_id")
    private List<String> postId;

    public List<String> getPostId(){
        return postId;
    }
}
