/*
 * Turns the error body of a failed add-comment response into a ResponseErrorAddComment. It uses
 * the body converter of the Retrofit client held by ApiClient, so error JSON is read the same way
 * as success JSON.
 */
package com.raldeto.salesteam.model.addComment;

import android.app.Activity;

import com.raldeto.salesteam.api.ApiClient;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

public class ErrorUtilsAddComment {
    public static ResponseErrorAddComment parseError(Response<?> response, Activity activity) {

        Converter<ResponseBody, ResponseErrorAddComment> converter =
                ApiClient.getApiClientInstance(activity)
                        .getRetrofitClient()
                        .responseBodyConverter(ResponseErrorAddComment.class, new
                                Annotation[0]);

        ResponseErrorAddComment error;

        try {
            // Only IOException is caught. A read failure returns an empty object whose getters
            // return null, so callers must null-check the message and the errors.
            error = converter.convert(response.errorBody());
        } catch (IOException e) {
            return new ResponseErrorAddComment();
        }

        return error;
    }
}
