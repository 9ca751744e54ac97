// Stand-in for ExoPlayer's player builder, under a renamed name.
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class PlayerBuilder {
    public final Context context;
    public Object mediaSourceFactory;
    public Object loadControlSupplier;
    public boolean built;

    public PlayerBuilder(Context context) {
        this.context = context;
    }

    public PlayerBuilder setMediaSourceFactory(Object mediaSourceFactory) {
        if (built) {
            throw new IllegalStateException();
        }
        this.mediaSourceFactory = mediaSourceFactory;
        return this;
    }

    /** A builder builds one player, on the calling thread's looper (the main one without). */
    public MediaPlayerWrapper build() {
        if (built) {
            throw new IllegalStateException();
        }
        built = true;
        Looper looper = Looper.myLooper();
        return new MediaPlayerWrapper(looper != null ? looper : Looper.getMainLooper());
    }
}
