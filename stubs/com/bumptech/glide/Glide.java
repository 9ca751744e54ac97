// Stand-in for Glide's entry class.
package com.bumptech.glide;

import android.content.Context;
import android.view.View;

public final class Glide {
    public static RequestManager with(Context context) {
        return a.b(context).c(context);
    }

    public static RequestManager with(View view) {
        return a.d(view);
    }
}
