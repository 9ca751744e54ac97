// Stand-in for ExoPlayer's player builder, under its renamed name.
package unnamed;

import android.content.Context;

public final class oj1 extends PlayerBuilder {
    public oj1(Context context) {
        super(context);
    }

    // Set the media source factory.
    public oj1 b(Object mediaSourceFactory) {
        setMediaSourceFactory(mediaSourceFactory);
        return this;
    }

    // Build, once, on the calling thread's looper (the main one without).
    public ik1 a() {
        return new ik1(buildLooper());
    }
}
