// Stand-in for Glide's lifecycle request manager retriever. The Glide
// stand-in loads without request managers, so none is ever registered and a lookup finds none.
package com.bumptech.glide.manager;

import android.content.Context;

import java.util.HashMap;

public final class LifecycleRequestManagerRetriever {
    public final Object factory;
    public final HashMap<Object, Object> managers = new HashMap<>();

    public LifecycleRequestManagerRetriever(Object factory) {
        this.factory = factory;
    }

    // The request manager registered for the lifecycle.
    @SuppressWarnings("unchecked")
    public <T> T getOrCreate(Context context, com.bumptech.glide.Glide glide, Object lifecycle, Object fragmentHost, boolean visible) {
        return (T) managers.get(lifecycle);
    }
}
