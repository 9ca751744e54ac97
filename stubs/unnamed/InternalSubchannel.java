// Stands in for gRPC's InternalSubchannel, under its renamed name.
package unnamed;

import java.util.concurrent.Executor;

public final class InternalSubchannel {
    public TransportListener listener;
    public Object transport;
    public Executor callbackExecutor;
}
