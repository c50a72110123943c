package com.miratia.ffExchange.repositories;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import java.net.URI;

/**
 * The app's Application: holds the one Volley queue that every screen adds its requests to.
 */
public class AppController extends Application {

    private static AppController mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        req.setTag(tag);
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(this, new HurlStack(AppController::toServer));
        }
        mRequestQueue.add(req);
    }

    /**
     * The URL as the app writes it; or, when the system property server.url is set (for example
     * http://127.0.0.1:8080), the same path and query on that server. Volley and Retrofit both send
     * their requests through here.
     */
    public static String toServer(String url) {
        String server = System.getProperty("server.url");
        if (server == null) {
            return url;
        }
        URI uri = URI.create(url);
        String query = uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery();
        return server.replaceAll("/+$", "") + uri.getRawPath() + query;
    }
}
