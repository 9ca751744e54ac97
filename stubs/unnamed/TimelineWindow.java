// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class TimelineWindow {
    public long defaultPositionUs;
    public long durationUs;
    public boolean isDynamic;
    public boolean isSeekable;
    public boolean isLive() {
        return false;
    }
}
