// Stand-in for ExoPlayer's player view, under a renamed name: it draws no video, only its
// shutter colour, and keeps the player and the display settings it is given.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;

public class LivePlayerView extends FrameLayout {
    public MediaPlayerWrapper player;
    public boolean useController = true;
    public int resizeMode;
    public int showBuffering;
    public int shutterBackgroundColor;
    public Bitmap artwork;

    public LivePlayerView(Context context) {
        super(context);
    }

    public void setPlayer(MediaPlayerWrapper player) {
        this.player = player;
    }

    public MediaPlayerWrapper getPlayer() {
        return player;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    public void setShowBuffering(int showBuffering) {
        this.showBuffering = showBuffering;
    }

    public void setShutterBackgroundColor(int color) {
        this.shutterBackgroundColor = color;
        setBackgroundColor(color);
    }

    // Keeps the artwork that the view would show for audio-only media.
    public static void applyBitmap(LivePlayerView view, Bitmap bitmap) {
        view.artwork = bitmap;
    }
}
