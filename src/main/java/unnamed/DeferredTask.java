package unnamed;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final EducationFeedCallback callback;

    public DeferredTask(EducationFeedCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Kind 25: after a feed load the list has settled; the centred video is played.
        this.callback.activity.ensureCurrentPlayer();
    }
}
