// Stand-in for a piece of ZXing.
package unnamed;

public class ChannelImpl {
    public Object shutdown;

    public Object shutdownNow;

    public void release(boolean flag) {
    }

    public static void shutdownSubchannels(ChannelImpl channelImpl) {
    }

    public static void maybeTerminate(ChannelImpl channelImpl) {
    }
}
