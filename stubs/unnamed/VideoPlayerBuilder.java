// Stand-in for ExoPlayer's player builder, under another renamed name.
package unnamed;

import android.content.Context;

public final class VideoPlayerBuilder extends PlayerBuilder {
    public VideoPlayerBuilder(Context context) {
        super(context);
    }

    @Override
    public VideoPlayer build() {
        return new VideoPlayer(buildLooper());
    }
}
