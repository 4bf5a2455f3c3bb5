/*
 * Parses the error body of a failed add-like response into a ResponseErrorAddLike. It uses the
 * converter that the Retrofit client from ApiClient supplies for that class.
 */
package com.raldeto.salesteam.model.addLike;

import android.app.Activity;

import com.raldeto.salesteam.api.ApiClient;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

public class ErrorUtilsAddLike {
    public static ResponseErrorAddLike parseError(Response<?> response, Activity activity) {

        Converter<ResponseBody, ResponseErrorAddLike> converter =
                ApiClient.getApiClientInstance(activity)
                        .getRetrofitClient()
                        .responseBodyConverter(ResponseErrorAddLike.class, new
                                Annotation[0]);

        ResponseErrorAddLike error;

        try {
            // On an IOException while reading, an empty ResponseErrorAddLike is returned, so
            // getMessage and getErrors give null instead of the call failing.
            error = converter.convert(response.errorBody());
        } catch (IOException e) {
            return new ResponseErrorAddLike();
        }

        return error;
    }
}
