// Stand-in for ExoPlayer's player view, under another renamed name.
package unnamed;

import android.content.Context;

public final class PlayerView extends LivePlayerView {
    public PlayerView(Context context) {
        super(context);
    }
}
