/*
 * Backs a future's compare-and-set and get-and-set operations with the future's own monitor rather
 * than atomic field updaters. Each operation on listeners, value or waiters locks the same future
 * object, so these updates exclude one another on any given future. The waiter-link setters write
 * plain fields without locking.
 */
package unnamed;

public final class SynchronizedReferenceUpdater extends AtomicHelper2 {
    public SynchronizedReferenceUpdater() {
        super(0);
    }

    @Override
    public final boolean casListeners(AbstractFuture2 future, ListenerNode expect, ListenerNode update) {
        // Compares by reference, so an equal but distinct object does not match expect.
        synchronized (future) {
            if (future.listeners != expect) {
                return false;
            }
            future.listeners = update;
            return true;
        }
    }

    @Override
    public final boolean casValue(AbstractFuture2 future, Object expect, Object update) {
        synchronized (future) {
            if (future.value != expect) {
                return false;
            }
            future.value = update;
            return true;
        }
    }

    @Override
    public final boolean casWaiters(AbstractFuture2 future, WaiterNode expect, WaiterNode update) {
        synchronized (future) {
            if (future.waiters != expect) {
                return false;
            }
            future.waiters = update;
            return true;
        }
    }

    @Override
    public final ListenerNode getAndSetListeners(AbstractFuture2 future) {
        // Swaps in the tombstone unless it is already there and returns the previous head. A
        // second call returns the tombstone itself.
        ListenerNode tombstone = ListenerNode.TOMBSTONE;
        ListenerNode previous;
        synchronized (future) {
            previous = future.listeners;
            if (previous != tombstone) {
                future.listeners = tombstone;
            }
        }
        return previous;
    }

    @Override
    public final WaiterNode getAndSetWaiters(AbstractFuture2 future) {
        WaiterNode tombstone = WaiterNode.TOMBSTONE;
        WaiterNode previous;
        synchronized (future) {
            previous = future.waiters;
            if (previous != tombstone) {
                future.waiters = tombstone;
            }
        }
        return previous;
    }

    @Override
    public final void setWaiterNext(WaiterNode waiter, WaiterNode next) {
        // A plain write with no lock, unlike the compare-and-set methods above.
        waiter.next = next;
    }

    @Override
    public final void setWaiterThread(WaiterNode waiter, Thread thread) {
        waiter.thread = thread;
    }
}
