// Stand-in for a piece of Guava.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public class DoneFuture {
    public static ListenableFuture VOID;
}
