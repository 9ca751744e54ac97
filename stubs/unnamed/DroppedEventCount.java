// Stand-in for the data transport's LogEventDropped, under its renamed name.
package unnamed;

public final class DroppedEventCount {
    public final long count;
    public final DropReason reason;

    public DroppedEventCount(long count, DropReason reason) {
        this.count = count;
        this.reason = reason;
    }
}
