/*
 * Holds one segment of a channel's slots, storing each slot's element and state side by side in a
 * single atomic array. completeWaiter uses casState to move a slot whose state is still a waiter
 * to a cancelled or interrupted marker. It then clears the slot's element and releases the slot.
 * Releasing can report the slot's global index to the owning channel before calling onSlotCleaned.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ChannelSegment extends SegmentBase {
    public final ChannelCore channel;
    // Two entries per slot: the element at 2 * slot, the slot state at 2 * slot + 1
    public final AtomicReferenceArray state;

    @Override
    public final int getSegmentSize() {
        return ChannelConstants.SEGMENT_SIZE;
    }

    public ChannelSegment(long id, ChannelSegment prev, ChannelCore channel, int pointers) {
        super(id, prev, pointers);
        this.channel = channel;
        // Twice SEGMENT_SIZE entries, so slot k uses indices 2k and 2k+1; slot 3 has its element
        // at 6 and its state at 7.
        this.state = new AtomicReferenceArray(ChannelConstants.SEGMENT_SIZE * 2);
    }

    @Override
    public final void completeWaiter(int index, SuspendWaiter waiter) {
        int segmentSize = ChannelConstants.SEGMENT_SIZE;
        // An index at or above SEGMENT_SIZE names the same slot shifted down by SEGMENT_SIZE and
        // selects the interrupted marker without notifying the channel; a lower index selects
        // cancelled and notifies it.
        boolean upperHalf = index >= segmentSize;
        int slot = upperHalf ? index - segmentSize : index;
        this.state.get(slot * 2);
        while (true) {
            Object current = getState(slot);
            if ((current instanceof EventListener) || (current instanceof ReceiverWaiterMarker)) {
                if (!casState(slot, current, upperHalf ? ChannelConstants.STATE_INTERRUPTED : ChannelConstants.STATE_CANCELLED)) {
                    // A failed CAS means the state changed, so the loop reads the state again and
                    // re-evaluates every case.
                    continue;
                }
                setElement(slot, null);
                releaseSlot(slot, !upperHalf);
                return;
            }
            if (current != ChannelConstants.STATE_INTERRUPTED && current != ChannelConstants.STATE_CANCELLED) {
                // Transitional states: wait until the slot settles
                if (current == ChannelConstants.STATE_BUFFERED) {
                    continue;
                }
                if (current == ChannelConstants.STATE_RESUMED) {
                    continue;
                }
                // The in-buffer and waiting-sender/receiver states return without touching the
                // slot; any state not handled here is reported through Failures.fail.
                if (current != ChannelConstants.STATE_IN_BUFFER && current != ChannelConstants.STATE_WAITING_SENDER && current != ChannelConstants.STATE_WAITING_RECEIVER) {
                    Failures.fail(current, "unexpected state: ");
                    return;
                }
                return;
            } else {
                // A slot already interrupted or cancelled keeps its state, and only its element is
                // dropped.
                setElement(slot, null);
                return;
            }
        }
    }

    public final void setElement(int slot, Object element) {
        this.state.set(slot * 2, element);
    }

    public final Object getState(int slot) {
        return this.state.get((slot * 2) + 1);
    }

    public final void setStateAt(int slot, Object value) {
        this.state.set((slot * 2) + 1, value);
    }

    /**
     * Keeps retrying compareAndSet while the stored value is still the expected reference, so
     * false is returned only after some other value was observed.
     */
    public final boolean casState(int slot, Object expected, Object update) {
        AtomicReferenceArray atomicReferenceArray = this.state;
        int position = (slot * 2) + 1;
        do {
            if (atomicReferenceArray.compareAndSet(position, expected, update)) {
                return true;
            }
        } while (atomicReferenceArray.get(position) == expected);
        return false;
    }

    public final void releaseSlot(int slot, boolean notifyChannel) {
        if (notifyChannel) {
            ChannelCore channelCore = this.channel;
            channelCore.getClass();
            // The channel-wide slot number is id * SEGMENT_SIZE + slot; if SEGMENT_SIZE were 32,
            // segment 2, slot 5 would give 69.
            channelCore.onSlotCancelled((this.id * ChannelConstants.SEGMENT_SIZE) + slot);
        }
        onSlotCleaned();
    }
}
