// Stand-in for a piece of Guava.
package unnamed;

import java.util.concurrent.Future;

public class BlockingGets {
    public static Object getUninterruptibly(Future future) {
        return null;
    }
}
