/*
 * Lazily creates one shared ApiClient whose getRetrofitClient returns the Retrofit built once by
 * RetrofitClient, so every caller shares one HTTP setup.
 */
package com.raldeto.salesteam.api;

import android.content.Context;

import retrofit2.Retrofit;

public class ApiClient {

    private static ApiClient instance;

    public static synchronized ApiClient getApiClientInstance(Context context) {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public Retrofit getRetrofitClient() {
        return RetrofitClient.getInstance().retrofit;
    }
}
