// Stand-in for a piece of Google Mobile Ads.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public class EmptyKeyTag {
    public static ListenableFuture NULL_FUTURE;

    public static EmptyKeyTag EMPTY;

    public static EmptyKeyTag INSTANCE;
}
