/*
 * Runs one of two actions on a StreamController, chosen by mode. Mode 0 calls flush(). Any other
 * mode resets buffers and cursors, but only when a sink is attached. The reset moves used buffers
 * back to the available queue and clears both cursors before the callback is told.
 */
package unnamed;

import java.util.ArrayDeque;

public final class StreamFlushTask implements QueuedTask {
    public final int mode;
    public final StreamController owner;

    public StreamFlushTask(StreamController owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        StreamController owner = this.owner;
        switch (mode) {
            case 0:
                owner.flush();
                return;
            default:
                TrackSink sink = owner.sink;
                SharedComponent buffers = owner.buffers;
                if (sink != null) {
                    // Move used entries back and reset both cursors before notifying the callback.
                    ArrayDeque available = (ArrayDeque) buffers.available;
                    ArrayDeque used = (ArrayDeque) buffers.used;
                    // Emptying used after the copy keeps a buffer from sitting in both queues.
                    available.addAll(used);
                    used.clear();
                    Cursor readCursor = owner.readCursor;
                    // Both cursors return to start 0, count 0 and index -1, the state before any
                    // entry.
                    readCursor.start = 0;
                    readCursor.index = -1;
                    readCursor.count = 0;
                    Cursor writeCursor = owner.writeCursor;
                    writeCursor.start = 0;
                    writeCursor.index = -1;
                    writeCursor.count = 0;
                    // Calls onReset once per buffer counted by buffers.size(): three buffers give
                    // three calls. If the sink becomes null during the loop, the limit drops to 1.
                    for (int i = 0; i < (owner.sink == null ? 1 : buffers.size()); i++) {
                        owner.callback.onReset();
                    }
                }
                return;
        }
    }
}
