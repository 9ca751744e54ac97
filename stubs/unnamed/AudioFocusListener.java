// Stand-in for a piece of ExoPlayer: the listener of audio focus changes.
package unnamed;

import android.media.AudioManager;

public class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    @Override
    public void onAudioFocusChange(int focusChange) {
    }
}
