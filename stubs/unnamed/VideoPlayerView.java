// Stand-in for ExoPlayer's player view, under another renamed name.
package unnamed;

import android.content.Context;

public final class VideoPlayerView extends LivePlayerView {
    public VideoPlayerView(Context context) {
        super(context);
    }
}
