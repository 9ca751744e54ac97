/*
 * Walks a RingBuffer's elements in order, starting at the head slot and stepping through the
 * backing array modulo its capacity until count elements have been produced. Head and count are
 * copied at construction, so the walk uses those snapshot values. advance caches one element in
 * current; hasNext calls it only when nothing is cached, and next hands out the cached element and
 * resets state to 0 so the following call fetches again.
 */
package unnamed;

import java.util.Iterator;

// Read-only iterator over a ring buffer, starting at its head and wrapping around the capacity.
public final class RingBufferIterator implements Iterator, Resettable {
    // 0 = not yet computed, 1 = element ready, 2 = done, 3 = failed
    public int state;
    public Object current;
    public int remaining;
    public final RingBuffer buffer;
    public int index;

    public RingBufferIterator(RingBuffer ringBuffer) {
        this.buffer = ringBuffer;
        this.remaining = ringBuffer.count;
        this.index = ringBuffer.head;
    }

    public final boolean advance() {
        boolean hasNext = true;
        // Marked failed before the array is read, so if reading the slot throws, the iterator
        // stays in state 3 and hasNext reports false.
        this.state = 3;
        if (this.remaining == 0) {
            this.state = 2;
        } else {
            RingBuffer ringBuffer = this.buffer;
            Object[] elements = ringBuffer.elements;
            int index = this.index;
            this.current = elements[index];
            this.state = 1;
            // Wraps past the last slot: with capacity 4, index 3 moves to 0.
            this.index = (index + 1) % ringBuffer.capacity;
            this.remaining--;
        }
        if (this.state != 1) {
            hasNext = false;
        }
        return hasNext;
    }

    @Override
    public final boolean hasNext() {
        switch (this.state) {
            case 0:
                return advance();
            case 1:
                return true;
            case 2:
                return false;
            default:
                Logger2.logError("hasNext called when the iterator is in the FAILED state.");
                return false;
        }
    }

    @Override
    public final Object next() {
        if (this.state == 1 || (this.state != 2 && advance())) {
            this.state = 0;
            return this.current;
        }
        Assertions2.fail();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
