/*
 * Holds one lazily built Retrofit client for the app, with BASE_URL read from resources when the
 * class loads. getInstance and getRetrofit are synchronized, so concurrent first calls still
 * create a single instance. The callback executor posts to the main looper, so enqueue callbacks
 * run on the UI thread.
 */
package com.nornerix.microbanking.network;

import android.os.Handler;
import android.os.Looper;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkUtil {
    /** The bank server's address, from the base_url setting. */
    public static String BASE_URL = MoboScanApplication.get().getString(R.string.base_url);
    private static NetworkUtil instance;
    private Retrofit retrofit;

    public static synchronized NetworkUtil getInstance() {
        if (instance == null) {
            instance = new NetworkUtil();
        }
        return instance;
    }

    public synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            // The client is cached after this first build, so a later change to BASE_URL does not
            // affect it.
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
