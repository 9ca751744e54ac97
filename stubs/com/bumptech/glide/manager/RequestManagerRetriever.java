// Stand-in for Glide's request manager retriever.
package com.bumptech.glide.manager;

import android.content.Context;

import com.bumptech.glide.RequestManager;

public final class RequestManagerRetriever {
    public RequestManager c(Context context) {
        return new RequestManager(context);
    }

    public RequestManager d(Context context) {
        return c(context);
    }
}
