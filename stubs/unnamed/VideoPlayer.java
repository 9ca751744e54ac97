// Stand-in for ExoPlayer's player, under another renamed name, with its users' renamed calls.
package unnamed;

import android.os.Looper;

public final class VideoPlayer extends MediaPlayerWrapper {
    public VideoPlayer(Looper looper) {
        super(looper);
    }

    public void setMediaEntry(MediaEntry entry) {
        setMediaItem(entry);
    }

    public void checkThread() {
        verifyThread();
    }

    public void setPlayWhenReadyInternal(int reason, boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }
}
