// Stand-in for the RTMP streaming library's microphone stream, under its renamed name: it keeps its state and tells the listener, sending nothing.
package unnamed;

import android.content.Context;

/**
 * startStream sends nothing and at once reports onConnectionStarted then onConnectionSuccess,
 * where the library first connects to url over RTMP.
 */
public class StreamController {
    public static final class Settings {
        public boolean enabled;
        public long limit;
    }

    public static final class Engine {
        public final Settings settings = new Settings();
    }

    public final Context context;
    public final StreamStatusListener listener;
    public final StreamProfile profile;
    public final StreamObserver observer;
    public final Engine engine = new Engine();
    public boolean isStreaming;
    public boolean audioPrepared;
    public boolean videoPrepared;
    public String url;

    public StreamController(Context context, StreamStatusListener listener, StreamProfile profile, StreamObserver observer) {
        this.context = context;
        this.listener = listener;
        this.profile = profile;
        this.observer = observer;
    }

    public boolean prepareVideo() {
        videoPrepared = true;
        return true;
    }

    public boolean prepareAudio() {
        audioPrepared = true;
        return true;
    }

    public void startStream(String url) {
        this.url = url;
        isStreaming = true;
        listener.onConnectionStarted();
        listener.onConnectionSuccess();
    }

    public void stopStreamInternal() {
        if (!isStreaming) return;
        isStreaming = false;
        listener.onDisconnect();
    }

    public void clearPreview() {
    }

    public void flush() {
    }
    public TrackSink sink;
    public SharedComponent buffers;
    public Cursor readCursor;
    public Cursor writeCursor;
    public ResetCallback callback;

    /** Told when the buffer queues are reset. */
    public interface ResetCallback {
        void onReset();
    }
}
