package com.miratia.ffExchange.retrofitClient;

import android.os.Handler;
import android.os.Looper;

import com.miratia.ffExchange.repositories.AppController;
import com.miratia.ffExchange.services.ApiService;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * The one Retrofit instance. Every ApiService call names its full URL, so the base URL is only
 * Retrofit's required default. Replies are handed to the callers on the main thread, as the
 * callbacks update the screens.
 */
public class RetrofitClient {

    private static final String BASE_URL = "https://api.example/";
    private static RetrofitClient mInstance;
    private final Retrofit retrofit;

    private RetrofitClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .url(AppController.toServer(chain.request().url().toString()))
                        .build()))
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(JacksonConverterFactory.create())
                .build();
    }

    public static synchronized RetrofitClient getInstance() {
        if (mInstance == null) {
            mInstance = new RetrofitClient();
        }
        return mInstance;
    }

    public ApiService getApiService() {
        return retrofit.create(ApiService.class);
    }
}
