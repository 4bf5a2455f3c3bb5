/*
 * Top-level success body of a post-details call: the post under data and the comment list under
 * all_comments as AllCommentsItem entries.
 */
package com.raldeto.salesteam.model.getDetailsPost;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseDetailsPost {

    @SerializedName("all_comments")
    private List<AllCommentsItem> allComments;

    @SerializedName("data")
    private Data data;

    public List<AllCommentsItem> getAllComments(){
        return allComments;
    }
    public Data getData(){
        return data;
    }
}
