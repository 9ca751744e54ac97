// Stand-in for ExoPlayer's player builder, under another renamed name.
package unnamed;

import android.content.Context;

public final class MediaProcessor extends PlayerBuilder {
    public MediaProcessor(Context context) {
        super(context);
    }

    public MediaProcessor setSourceFactory(Object sourceFactory) {
        setMediaSourceFactory(sourceFactory);
        return this;
    }
}
