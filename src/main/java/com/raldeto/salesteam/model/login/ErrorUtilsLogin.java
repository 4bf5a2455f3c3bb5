/*
 * Turns the error body of an unsuccessful Retrofit response into a ResponseLoginModel, using the
 * converter of the shared Retrofit so the same Gson setup applies. If reading the body throws
 * IOException, an empty model is returned instead.
 */
package com.raldeto.salesteam.model.login;

import android.app.Activity;

import com.raldeto.salesteam.api.ApiClient;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

public class ErrorUtilsLogin {
    public static ResponseLoginModel parseError(Response<?> response, Activity activity) {

        Converter<ResponseBody, ResponseLoginModel> converter =
                ApiClient.getApiClientInstance(activity)
                        .getRetrofitClient()
                        .responseBodyConverter(ResponseLoginModel.class, new Annotation[0]);

        ResponseLoginModel error;

        try {
            error = converter.convert(response.errorBody());
        } catch (IOException e) {
            // An empty model has null token, user and error, so callers get no error text rather
            // than an exception.
            return new ResponseLoginModel();
        }

        return error;
    }
}
