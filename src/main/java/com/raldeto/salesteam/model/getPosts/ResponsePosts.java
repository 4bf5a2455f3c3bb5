/*
 * Wraps a reply whose "data" array Gson maps into a list of DataItemPosts.
 */
package com.raldeto.salesteam.model.getPosts;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponsePosts {

    @SerializedName("data")
    private List<DataItemPosts> data;

    public List<DataItemPosts> getData(){
        return data;
    }
}
