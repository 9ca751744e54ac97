// Stands in for a renamed gRPC channel reference.
package unnamed;

public class ChannelHelper {
    public ManagedChannelCore channel;
}
