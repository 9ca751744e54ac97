package unnamed;

/**
 * The LIVE overlay's polls while the viewer is in a live: kind 0 sends a presence heartbeat and
 * reads the live pulse (viewers, status) every 15 s, kind 1 reads new comments every 5 s. Leaving
 * the live removes both from the handler.
 */
public final class PresenceRunnable implements Runnable {
    public final LiveFeedOverlay overlay;
    public final int kind;

    public PresenceRunnable(LiveFeedOverlay overlay, int kind) {
        this.overlay = overlay;
        this.kind = kind;
    }

    @Override
    public final void run() {
        LiveFeedOverlay overlay = this.overlay;
        if (!overlay.active || overlay.session == null) {
            return;
        }
        if (kind == 0) {
            overlay.sendPresence("HEARTBEAT");
            LiveFeedOverlay.fetchLivePulse(overlay);
            overlay.mainHandler.postDelayed(this, 15000L);
            return;
        }
        LiveFeedOverlay.fetchLiveComments(overlay);
        overlay.mainHandler.postDelayed(this, 5000L);
    }
}
