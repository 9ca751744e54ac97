// Stand-in for ExoPlayer's player builder, under a renamed name; its other renamed forms extend it.
package unnamed;

import android.content.Context;
import android.os.Looper;

public class PlayerBuilder {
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

    public MediaPlayerWrapper build() {
        return new MediaPlayerWrapper(buildLooper());
    }

    /** A builder builds one player, on the calling thread's looper (the main one without). */
    public final Looper buildLooper() {
        if (built) {
            throw new IllegalStateException();
        }
        built = true;
        Looper looper = Looper.myLooper();
        return looper != null ? looper : Looper.getMainLooper();
    }
}
