/*
 * Builds the app's single Retrofit instance and its API service proxy on the first getInstance
 * call, then reuses both. Gson converts JSON bodies, and callbacks are posted to the main thread.
 */
package com.raldeto.salesteam.api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    // The one base-URL setting: the company's API server, on this machine unless
    // the app is started with -Dsalesteam.base_url=<another address ending in />.
    public static final String BASE_URL = System.getProperty("salesteam.base_url", "http://127.0.0.1:8000/api/");

    private static RetrofitClient instance;
    final Retrofit retrofit;
    private final API api;

    private RetrofitClient() {
        // Callbacks from enqueue are posted onto the main looper, so onResponse code such as
        // HomeActivity's can update views directly.
        Handler mainThread = new Handler(Looper.getMainLooper());
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainThread::post)
                .build();
        api = retrofit.create(API.class);
    }

    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public API getApi() {
        return api;
    }
}
