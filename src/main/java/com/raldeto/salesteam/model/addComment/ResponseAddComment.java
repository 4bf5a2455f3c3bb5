/*
 * Top-level success body of an add-comment call; the comment sits under the JSON key data.
 */
package com.raldeto.salesteam.model.addComment;

import com.google.gson.annotations.SerializedName;

public class ResponseAddComment {

    @SerializedName("data")
    private DataAddComment dataAddComment;

    public DataAddComment getDataAddComment(){
        return dataAddComment;
    }

}
