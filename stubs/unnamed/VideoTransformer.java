// Stand-in for media3's transformer, under a renamed name. It encodes nothing: every export
// fails, on the transformer's looper, and its listeners hear of the failure.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public final class VideoTransformer {
    /** Hears how an export ends. */
    public interface Listener {
        void onError(Exception error);
    }

    public final Looper looper;
    public final Handler handler;
    public final List<Listener> listeners;
    public final String videoMimeType;
    public final String audioMimeType;
    public final TransformProgress progressTracker = new TransformProgress();
    public boolean cancelled;

    public VideoTransformer(Looper looper, List<Listener> listeners, String videoMimeType, String audioMimeType) {
        this.looper = looper;
        this.handler = new Handler(looper);
        this.listeners = listeners;
        this.videoMimeType = videoMimeType;
        this.audioMimeType = audioMimeType;
    }

    public void start(Object composition, String outputPath) {
        if (Looper.myLooper() != looper) {
            throw new IllegalStateException("Transformer is accessed on the wrong thread.");
        }
        cancelled = false;
        Exception error = new UnsupportedOperationException("Video export is not available");
        handler.post(() -> {
            if (cancelled) {
                return;
            }
            for (Listener listener : listeners) {
                listener.onError(error);
            }
        });
    }

    public void cancel() {
        cancelled = true;
    }
}
