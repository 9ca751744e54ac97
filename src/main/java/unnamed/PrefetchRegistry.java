/*
 * Holds int state for two uses that share the same fields. One is a power-of-two ring buffer of
 * ints (push, pushWrapped), where count is the index mask. The other is a list of (layout
 * position, pixel distance) pairs that a RecyclerView layout manager fills during prefetch, where
 * count is the pair count and head and tail are passed as the dx and dy arguments.
 * collectPrefetchPositions resets the pair list, lets the layout manager add pairs through
 * addPair, and then grows the view cache when more pairs appear than before.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

public final class PrefetchRegistry {

    public int head;
    public int tail;
    public int count;
    public int[] elements;

    /**
     * Both modes start with 8 slots and mask 7, and the mode value changes nothing else.
     */
    public PrefetchRegistry(final int mode) {
        if (mode == 2) {
            this.count = 7;
            this.elements = new int[8];
            return;
        }
        this.count = 7;
        this.elements = new int[8];
    }

    public final void push(final int instruction) {
        this.elements[this.tail] = instruction;
        // Addition binds before &, so this computes (tail + 1) & count, which wraps 7 to 0 while
        // capacity is 8; this only works while capacity stays a power of two.
        this.tail = this.count & this.tail + 1;
        // Ring buffer is full: double its capacity and unwrap the contents.
        if (this.tail == this.head) {
            final int oldElements = this.elements.length;
            final int newOldTail;
            final int[] newElements;
            // Example: at capacity 8 with head 3, the buffer fills when tail wraps to 3. Slots
            // 3..7 (five items) are copied first, then slots 0..2, giving 16 slots in order with
            // head 0, tail 8 and mask 15.
            newOldTail = oldElements - this.head;
            final int newLength = oldElements << 1;
            newElements = new int[newLength];
            System.arraycopy(this.elements, this.head, newElements, 0, newOldTail);

            System.arraycopy(this.elements, 0, newElements, newOldTail, this.head);
            this.elements = newElements;
            this.head = 0;
            this.tail = oldElements;
            this.count = newLength - 1;
        }
    }

    public final void addPair(final int layoutPosition, final int pixelDistance) {
        if (layoutPosition < 0) {
            Logger6.invalidArgument("Layout positions must be non-negative");
        } else if (pixelDistance < 0) {
            Logger6.invalidArgument("Pixel distance must be non-negative");
        } else {
            // Each pair takes two slots, so pair n sits at indices 2n and 2n+1.
            final int offset = this.count * 2;
            if (this.elements == null) {
                // Allocates lazily when the no-arg constructor left the array null, filling with
                // -1 as collectPrefetchPositions does.
                this.elements = new int[4];
                java.util.Arrays.fill(this.elements, -1);
            } else if (offset >= this.elements.length) {
                // Example: count 2 gives offset 4 against length 4, so an array of 8 is made;
                // slots past the copied part stay 0, not -1.
                final int[] newElements = new int[this.count * 4];
                System.arraycopy(this.elements, 0, newElements, 0, this.elements.length);
                this.elements = newElements;
            }
            this.elements[offset] = layoutPosition;
            this.elements[offset + 1] = pixelDistance;
            this.count++;
        }
    }

    public final void collectPrefetchPositions(final RecyclerView recyclerView, final boolean isScrollUp) {
        // Clearing count before collecting makes addPair start writing again at offset 0.
        this.count = 0;
        if (this.elements != null) {
            java.util.Arrays.fill(this.elements, -1);
        }
        final RecyclerView.LayoutManager layoutManager = recyclerView.mLayout;
        if (recyclerView.mAdapter != null && layoutManager != null && layoutManager.enabled) {
            // True takes the initial path over the adapter's full item count, which is skipped
            // while adapter updates are pending; false takes the adjacent path with head and tail
            // as dx and dy.
            if (isScrollUp) {
                if (!recyclerView.mAdapterHelper.hasPendingUpdates()) {
                    layoutManager.collectInitialPrefetchPositions(recyclerView.mAdapter.getItemCount(), this);
                }
            } else if (!recyclerView.hasPendingAdapterUpdates()) {
                layoutManager.collectAdjacentPrefetchPositions(this.head, this.tail, recyclerView.mState, this);
            }
            // Only a pass that collects more pairs than the guard's recorded maximum updates the
            // guard and calls recyclerView.mRecycler.updateViewCacheSize().
            if (this.count > layoutManager.lastPrefetchCount) {
                layoutManager.lastPrefetchCount = this.count;
                layoutManager.lastPrefetchWasInitial = isScrollUp;
                recyclerView.mRecycler.updateViewCacheSize();
            }
        }
    }

    public final void pushWrapped(final int instruction) {
        this.elements[this.tail] = instruction;
        // Uses the same mask wrap as push, and the growth below doubles by addition, which matches
        // the shift used in push.
        this.tail = this.count & this.tail + 1;
        // Ring buffer is full: double its capacity and unwrap the contents.
        if (this.tail == this.head) {
            final int oldElements = this.elements.length;
            final int newOldTail;
            final int[] newElements;
            newOldTail = oldElements - this.head;
            final int newLength = oldElements + oldElements;
            newElements = new int[newLength];
            System.arraycopy(this.elements, this.head, newElements, 0, newOldTail);

            System.arraycopy(this.elements, 0, newElements, newOldTail, this.head);
            this.elements = newElements;
            this.head = 0;
            this.tail = oldElements;
            this.count = newLength - 1;
        }
    }

    public PrefetchRegistry() {
    }
}
