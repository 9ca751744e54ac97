package unnamed;

/** Listens to a live page's player: when the live stream ends, the page shows its ended state. */
public final class LivePlayerListener implements PlaybackEventListener {
    public final LiveFeedOverlay host;

    public LivePlayerListener(LiveFeedOverlay host) {
        this.host = host;
    }

    @Override
    public void onStateChanged(int state) {
        if (state == 4) {
            host.showEndedState("LIVE ENDED", false);
        }
    }
}
