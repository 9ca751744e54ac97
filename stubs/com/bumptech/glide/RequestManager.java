// Stand-in for Glide's request manager: it starts a load for a model.
package com.bumptech.glide;

import android.content.Context;

import unnamed.q54;

public final class RequestManager {
    public final Context context;

    public RequestManager(Context context) {
        this.context = context;
    }

    public q54 load(Object model) {
        return new q54(context, model);
    }
}
