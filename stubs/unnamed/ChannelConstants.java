// Stand-in for a piece of gRPC.
package unnamed;

public class ChannelConstants {
    public static int SEGMENT_SIZE;

    public static Object STATE_INTERRUPTED;

    public static Object STATE_CANCELLED;

    public static Object STATE_BUFFERED;

    public static Object STATE_RESUMED;

    public static Object STATE_IN_BUFFER;

    public static Object STATE_WAITING_SENDER;

    public static Object STATE_WAITING_RECEIVER;

    public static ClientCallHandle NOOP_CALL;
}
