package unnamed;

/**
 * Told of progress. Upload and download tasks call onProgress(Object) with their snapshot; an
 * ad's video host calls the position, visibility and playback hooks. Each hook does nothing
 * until a subclass overrides it.
 */
public abstract class ProgressListener {
    // Reports the window's visibility while the view is shown.
    public WindowStateNotifier notifier;

    public void onProgress(Object snapshot) {
    }

    public void onProgress(int x, int y) {
    }

    public void update() {
    }

    public void sendEvent(String event, String key, String value) {
    }

    public void pause() {
    }

    public void prepare() {
    }

    public void play() {
    }

    public void stop() {
    }

    public void release() {
    }
}
