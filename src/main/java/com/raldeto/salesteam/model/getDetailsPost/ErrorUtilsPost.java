/*
 * Reads the error body of a failed post-details response into a ResponseDetailsPostError. It uses
 * the converter that ApiClient's Retrofit client supplies for that class.
 */
package com.raldeto.salesteam.model.getDetailsPost;

import android.app.Activity;

import com.raldeto.salesteam.api.ApiClient;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

public class ErrorUtilsPost {
    public static ResponseDetailsPostError parseError(Response<?> response, Activity activity) {

        Converter<ResponseBody, ResponseDetailsPostError> converter =
                ApiClient.getApiClientInstance(activity)
                        .getRetrofitClient()
                        .responseBodyConverter(ResponseDetailsPostError.class, new Annotation[0]);

        ResponseDetailsPostError error;

        // A read failure returns a new, empty ResponseDetailsPostError whose message is null;
        // exceptions other than IOException are not caught here.
        try {
            error = converter.convert(response.errorBody());
        } catch (IOException e) {
            return new ResponseDetailsPostError();
        }

        return error;
    }
}
