// Stand-in for a piece of ZXing.
package unnamed;

public class ChannelImpl {
    public final java.util.concurrent.atomic.AtomicBoolean shutdown = new java.util.concurrent.atomic.AtomicBoolean();

    public boolean shutdownNow;

    public void release(boolean flag) {
    }

    public static void shutdownSubchannels(ChannelImpl channelImpl) {
    }

    public static void maybeTerminate(ChannelImpl channelImpl) {
    }
}
