// Stand-in for media3's looping image sequence and its frame listener, under its renamed name.
package unnamed;

import android.graphics.Bitmap;
import android.os.Looper;

public class SequenceListener {
    public SequenceList items;
    public int index;
    public int loopCount;
    public boolean released;
    public boolean frameReady;
    /** Microseconds each frame is shown. */
    public long frameDuration;
    public Renderer renderer;
    public Factory factory;
    public Object options;
    /** The last frame handed over; null once the sequence has moved past it. */
    public Bitmap frame;
    public PlaybackError error;

    public void onFrame(Bitmap bitmap) {
        frame = bitmap;
        frameReady = true;
    }

    /** Moves past the current frame. */
    public void advance() {
        frame = null;
    }

    public void onError(PlaybackError error) {
        this.error = error;
    }

    /** Plays one item of the sequence. */
    public interface Renderer {
        void start();

        void release();
    }

    /** Makes the renderer of an item. */
    public interface Factory {
        Renderer createPlayer(Object item, Looper looper, SequenceListener listener, Object options);
    }
}
