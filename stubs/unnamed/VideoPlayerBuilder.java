// Stand-in for ExoPlayer's player builder, under another renamed name.
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class VideoPlayerBuilder {
    public final Context context;
    public boolean built;

    public VideoPlayerBuilder(Context context) {
        this.context = context;
    }

    /** Builds the player once, on the calling thread's looper (the main one without). */
    public VideoPlayer build() {
        if (built) {
            throw new IllegalStateException();
        }
        built = true;
        Looper looper = Looper.myLooper();
        return new VideoPlayer(looper != null ? looper : Looper.getMainLooper());
    }
}
