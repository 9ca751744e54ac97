// Stand-in for a piece of Google Mobile Ads.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public class ConfigListener {
    public ListenableFuture submitAsync(AudioHost audioHost) {
        return null;
    }

    public ListenableFuture submit(Object task) {
        return null;
    }
}
