/*
 * Error body of an add-comment call, filled by ErrorUtilsAddComment. Both fields stay null when
 * the body could not be read.
 */
package com.raldeto.salesteam.model.addComment;

import com.google.gson.annotations.SerializedName;

public class ResponseErrorAddComment {
    @SerializedName("errors")
    private ErrorsAddComment errorsAddComment;

    @SerializedName("message")
    private String message;

    public String getMessage(){
        return message;
    }
    public ErrorsAddComment getErrorsAddComment(){
        return errorsAddComment;
    }

}
