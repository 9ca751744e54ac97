// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class ListenerEvents {
    public static ListenerAction STREAM_READY;
}
