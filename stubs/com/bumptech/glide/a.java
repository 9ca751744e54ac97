// Stand-in for Glide's entry class, under its renamed name.
package com.bumptech.glide;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.manager.RequestManagerRetriever;

public final class a {
    public static volatile a instance;
    public final Context context;
    public final RequestManagerRetriever retriever = new RequestManagerRetriever();

    public a(Context context) {
        this.context = context;
    }

    // The process-wide instance.
    public static a a(Context context) {
        if (instance == null) {
            synchronized (a.class) {
                if (instance == null) {
                    instance = new a(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
        return instance;
    }

    public static RequestManagerRetriever b(Context context) {
        return a(context).retriever;
    }

    public static RequestManager d(View view) {
        return b(view.getContext()).c(view.getContext());
    }
}
