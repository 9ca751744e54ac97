// Stand-in for a piece of Google Mobile Ads.
package unnamed;

import android.content.Context;

public class ContextProvider implements Provider3 {
    public Context getContext() {
        return null;
    }

    public Object get() {
        return null;
    }

    public Object provide() {
        return null;
    }

    public static LazyValue lazy(ContextProvider contextProvider) {
        return null;
    }
}
