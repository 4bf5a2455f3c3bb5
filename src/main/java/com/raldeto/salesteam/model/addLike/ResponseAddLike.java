/*
 * Top-level success body of an add-like call, with the updated post under data and a comment list
 * under all_comments. That list is typed List<Object>, so its elements arrive as generic Gson
 * values.
 */
package com.raldeto.salesteam.model.addLike;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseAddLike {

    @SerializedName("all_comments")
    private List<Object> allComments;

    @SerializedName("data")
    private DataAddLike dataAddLike;

    public List<Object> getAllComments(){
        return allComments;
    }
    public DataAddLike getDataAddLike(){
        return dataAddLike;
    }
}
