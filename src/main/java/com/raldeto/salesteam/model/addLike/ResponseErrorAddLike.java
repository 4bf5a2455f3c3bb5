/*
 * Error body of an add-like call as read by ErrorUtilsAddLike: a message plus per-field errors,
 * both null when reading failed.
 */
package com.raldeto.salesteam.model.addLike;

import com.google.gson.annotations.SerializedName;

public class ResponseErrorAddLike {
    @SerializedName("errors")
    private ErrorsAddLike errors;

    @SerializedName("message")
    private String message;

    public String getMessage(){
        return message;
    }

    public ErrorsAddLike getErrors(){
        return errors;
    }
}
