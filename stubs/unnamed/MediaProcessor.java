// Stand-in for ExoPlayer's player builder, under another renamed name.
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class MediaProcessor {
    public final Context context;
    public Object sourceFactory;
    public boolean built;

    public MediaProcessor(Context context) {
        this.context = context;
    }

    public MediaProcessor setSourceFactory(Object sourceFactory) {
        if (built) {
            throw new IllegalStateException();
        }
        this.sourceFactory = sourceFactory;
        return this;
    }

    /** Builds the player once, on the calling thread's looper (the main one without). */
    public MediaPlayerWrapper build() {
        if (built) {
            throw new IllegalStateException();
        }
        built = true;
        Looper looper = Looper.myLooper();
        return new MediaPlayerWrapper(looper != null ? looper : Looper.getMainLooper());
    }
}
