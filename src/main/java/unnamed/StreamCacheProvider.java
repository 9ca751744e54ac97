package unnamed;

import android.content.Context;

/** Holds the one data factory that the education feed's players and prefetches share. */
public final class StreamCacheProvider {
    public static MacKeyParams dataFactory;

    public static synchronized MacKeyParams get(Context context) {
        if (dataFactory == null) {
            dataFactory = new MacKeyParams();
        }
        return dataFactory;
    }
}
