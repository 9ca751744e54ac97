/*
 * Runnable whose kind selects its job. Kinds 0 and 1 send a window visibility or focus event
 * carrying the visible flag as text. Any other kind, used by the one-argument constructor, keeps
 * calling owner.update on the shared handler until markVisible sets the flag.
 */
package unnamed;

import android.os.Handler;

public final class WindowStateNotifier implements Runnable {
    public final int kind;
    public boolean visible;
    public final ProgressListener owner;

    public WindowStateNotifier(ProgressListener progressListener) {
        this.kind = 2;
        this.visible = false;
        this.owner = progressListener;
    }

    public void markVisible() {
        // The flag is set before this final update, so the next scheduled run sees it and stops
        // polling.
        this.visible = true;
        this.owner.update();
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.sendEvent("windowVisibilityChanged", "isVisible", String.valueOf(this.visible));
                return;
            case 1:
                this.owner.sendEvent("windowFocusChanged", "hasWindowFocus", String.valueOf(this.visible));
                return;
            default:
                // Keeps updating every 250 ms until marked visible
                if (!this.visible) {
                    this.owner.update();
                    Handler handler = DecoderCache.handler;
                    // Pending copies are removed before posting, so at most one run of this object
                    // stays queued.
                    handler.removeCallbacks(this);
                    handler.postDelayed(this, 250L);
                    return;
                }
                return;
        }
    }

    public WindowStateNotifier(ProgressListener progressListener, boolean visible, int kind) {
        this.kind = kind;
        this.visible = visible;
        this.owner = progressListener;
    }
}
