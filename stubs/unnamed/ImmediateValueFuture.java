// Stand-in for a piece of Guava.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public class ImmediateValueFuture {
    public static ListenableFuture NULL_FUTURE;

    public Object value;

    public ImmediateValueFuture(Object value) {
        this.value = value;
    }
}
