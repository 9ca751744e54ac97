// Stand-in for a piece of Kotlin coroutines: a buffered channel. The stand-in keeps the
// channel-wide indices of the slots whose waiters were cancelled.
package unnamed;

public class ChannelCore {
    public final java.util.Set<Long> cancelledSlots = new java.util.HashSet<>();

    public void onSlotCancelled(long index) {
        cancelledSlots.add(index);
    }
}
