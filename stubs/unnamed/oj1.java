// Stand-in for ExoPlayer's player builder, under its renamed name.
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class oj1 {
    public final Context context;
    public Object mediaSourceFactory;
    public boolean built;

    public oj1(Context context) {
        this.context = context;
    }

    // Set the media source factory.
    public oj1 b(Object mediaSourceFactory) {
        if (built) {
            throw new IllegalStateException();
        }
        this.mediaSourceFactory = mediaSourceFactory;
        return this;
    }

    // Build, once, on the calling thread's looper (the main one without).
    public ik1 a() {
        if (built) {
            throw new IllegalStateException();
        }
        built = true;
        Looper looper = Looper.myLooper();
        return new ik1(looper != null ? looper : Looper.getMainLooper());
    }
}
