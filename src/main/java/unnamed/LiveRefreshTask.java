package unnamed;

/** Posted to retry: opens the live feed of the overlay's broadcast again while it is shown. */
public final class LiveRefreshTask implements Runnable {
    public final LiveFeedOverlay overlay;
    public final int kind;

    public LiveRefreshTask(LiveFeedOverlay overlay, int kind) {
        this.overlay = overlay;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (overlay.active) {
            overlay.openLiveFeed();
        }
    }
}
