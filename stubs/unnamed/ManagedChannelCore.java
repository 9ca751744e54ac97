// Stands in for gRPC's ManagedChannelImpl, under its renamed name.
package unnamed;

import java.util.Timer;
import java.util.concurrent.ExecutorService;

public final class ManagedChannelCore {
    public static final StreamStatus SHUTDOWN_STATUS = StreamStatus.CLOSED_STATUS.withDescription("Channel shutdown invoked");

    public Timer idleTimer;
    public ExecutorService subchannelManager;
    public boolean managerActive;

    public void refreshTransports() {
    }
}
