// Stand-in for ExoPlayer's media source factory, under a renamed name.
package unnamed;

import android.content.Context;

public final class StreamSourceFactory {
    public final Context context;
    public final SourceConfig config = new SourceConfig();
    public Object dataFactory;

    public StreamSourceFactory(Context context) {
        this.context = context;
    }
}
