// Stand-in for a piece of Kotlin coroutines.
package unnamed;

public abstract class SegmentBase {
    public long longValue;
    public ChannelSegment channelSegment;
    public int intValue;
    // The segment's number in the channel.
    public final long id;
    public SegmentBase(long longValue, ChannelSegment channelSegment, int intValue) {
        this.longValue = longValue;
        this.id = longValue;
        this.channelSegment = channelSegment;
        this.intValue = intValue;
    }
    public void onSlotCleaned() {
    }
    public abstract int getSegmentSize();
    public void completeWaiter(int index, Object waiter) {
    }
    public abstract void completeWaiter(int index, SuspendWaiter waiter);
}
