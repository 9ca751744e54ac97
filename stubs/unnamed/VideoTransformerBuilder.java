// Stand-in for media3's transformer builder, under a renamed name.
package unnamed;

import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;

public final class VideoTransformerBuilder {
    public final Context context;
    public final ArrayList<VideoTransformer.Listener> listeners = new ArrayList<>();
    public String videoMimeType;
    public String audioMimeType;

    public VideoTransformerBuilder(Context context) {
        this.context = context;
    }

    /** The transformer runs on the calling thread's looper (the main one without). */
    public VideoTransformer build() {
        Looper looper = Looper.myLooper();
        return new VideoTransformer(looper != null ? looper : Looper.getMainLooper(), new ArrayList<>(listeners),
                videoMimeType, audioMimeType);
    }
}
