package com.selvatra.cristo.utils;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue. It is made on first use from the application context, so
 * requests queued from a screen keep running after that screen goes away.
 */
public class WebApiRequest {

    private static WebApiRequest mInstance;

    private final Context mContext;
    private final RequestQueue mRequestQueue;

    private WebApiRequest(Context context) {
        mContext = context;
        mRequestQueue = Volley.newRequestQueue(context);
    }

    /**
     * Returns the shared instance. Kotlin callers may pass a null context; the application's own
     * context is used then. On a phone the application never changes; a host that starts a new
     * Application in the same process (the test host does, once per test) gets a new queue, and
     * the old one is stopped so its answers no longer reach the main thread.
     */
    public static synchronized WebApiRequest getInstance(Context context) {
        Context appContext = context != null ? context.getApplicationContext() : AppController.getInstance();
        if (mInstance == null || mInstance.mContext != appContext) {
            if (mInstance != null) {
                mInstance.mRequestQueue.stop();
            }
            mInstance = new WebApiRequest(appContext);
        }
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        mRequestQueue.add(request);
    }
}
