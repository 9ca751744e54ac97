// Stand-in for a piece of ExoPlayer.
package unnamed;

import android.media.AudioAttributes;

public class AudioAttributesHolder {
    public AudioAttributes getPlatformAttributes() {
        return null;
    }
}
