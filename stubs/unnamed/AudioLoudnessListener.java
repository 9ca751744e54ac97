// Stand-in for a piece of ExoPlayer: the listener of loudness codec updates.
package unnamed;

import android.media.LoudnessCodecController;

public class AudioLoudnessListener implements LoudnessCodecController.OnLoudnessCodecUpdateListener {
}
