/*
 * Runs one playback action on a host's progress listener, chosen by mode: pause, refresh window
 * state, stop and release, prepare then play, or stop. Each action does nothing while the host has
 * no progress listener. The prepared flag lives on the host, so every runnable built for that host
 * shares it.
 */
package unnamed;

import android.os.Handler;

public final class PlayerActionRunnable implements Runnable {
    public final int mode;
    public final PlayerHost host;

    public PlayerActionRunnable(PlayerHost host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void run() {
        PlayerHost host = this.host;
        ProgressListener progressListener;
        switch (this.mode) {
            case 0:
                progressListener = host.progressListener;
                if (progressListener != null) {
                    progressListener.pause();
                }
                return;
            case 1:
                progressListener = host.progressListener;
                if (progressListener != null) {
                    WindowStateNotifier windowStateNotifier = progressListener.notifier;
                    windowStateNotifier.visible = false;
                    Handler handler = DecoderCache.handler;
                    // Pending callbacks are removed first, so only one notifier stays queued after
                    // being marked not visible; it runs 250 ms after the latest request. The
                    // progress runnable is posted right away.
                    handler.removeCallbacks(windowStateNotifier);
                    handler.postDelayed(windowStateNotifier, 250L);
                    handler.post(new ProgressRunnable(progressListener, 0));
                }
                return;
            case 2:
                progressListener = host.progressListener;
                if (progressListener != null) {
                    progressListener.stop();
                    host.progressListener.release();
                }
                return;
            case 3:
                progressListener = host.progressListener;
                if (progressListener != null) {
                    // Prepare only once per host.
                    if (!host.prepared) {
                        progressListener.prepare();
                        host.prepared = true;
                    }
                    host.progressListener.play();
                }
                return;
            default:
                progressListener = host.progressListener;
                if (progressListener != null) {
                    progressListener.stop();
                }
                return;
        }
    }
}
