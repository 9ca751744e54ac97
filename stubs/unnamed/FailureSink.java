// Stand-in for a piece of gRPC.
package unnamed;

import java.util.concurrent.Executor;

public class FailureSink extends com.google.common.util.concurrent.AbstractFuture {
    public Object value;

    public static Object getFutureValue(Object value) {
        return null;
    }

    public static void setPending(FailureSink failureSink, boolean flag) {
    }

    public void addCallback(ErrorReporter errorReporter, Executor executor) {
    }
}
