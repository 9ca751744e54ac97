// Stand-in for Glide's entry class.
package com.bumptech.glide;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.manager.RequestManagerRetriever;

public final class Glide {
    public static volatile Glide instance;
    public final Context context;
    public final RequestManagerRetriever retriever = new RequestManagerRetriever();

    public Glide(Context context) {
        this.context = context;
    }

    // The process-wide instance.
    public static Glide get(Context context) {
        if (instance == null) {
            synchronized (Glide.class) {
                if (instance == null) {
                    instance = new Glide(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
        return instance;
    }

    public static RequestManagerRetriever getRetriever(Context context) {
        return get(context).retriever;
    }

    public static RequestManager with(Context context) {
        return getRetriever(context).get(context);
    }

    public static RequestManager with(View view) {
        // Only the view's context is used, where Glide ties the request to the lifecycle of the
        // fragment or activity holding the view.
        return getRetriever(view.getContext()).get(view.getContext());
    }
}
