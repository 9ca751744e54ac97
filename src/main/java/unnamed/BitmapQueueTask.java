/*
 * Hands one bitmap, its frame rate and its timestamps to the owning BitmapQueue as a BitmapResult,
 * then flushes that queue.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapQueueTask implements ij5 {
    public final Bitmap bitmap;
    public final FrameRate frameRate;
    public final Timestamps timestamps;
    public final BitmapQueue owner;

    public BitmapQueueTask(BitmapQueue bitmapQueue, Bitmap bitmap, FrameRate videoFrameRate, Timestamps timestamps) {
        this.owner = bitmapQueue;
        this.bitmap = bitmap;
        this.frameRate = videoFrameRate;
        this.timestamps = timestamps;
    }

    @Override
    public final void run() throws ErrorResults {
        Timestamps timestamps = this.timestamps;
        // A timestamp source with no next value fails here, before anything is queued.
        Preconditions2.checkState("Bitmap queued but no timestamps provided.", timestamps.hasNext());
        owner.entries.add(new BitmapResult(bitmap, this.frameRate, timestamps));
        owner.flush();
        // released is cleared only after flush returns.
        owner.released = false;
    }
}
