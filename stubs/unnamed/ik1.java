// Stand-in for ExoPlayer's player, under its renamed name, with the renamed calls of its users.
package unnamed;

import android.os.Looper;

public final class ik1 extends MediaPlayerWrapper {
    // The listener set.
    public final Listeners y0 = listeners;
    public f01 trackSelectionParameters = f01.DEFAULT;

    public ik1(Looper looper) {
        super(looper);
    }

    // Play.
    public void t1() {
        play();
    }

    // Seek in the current item.
    public void v1(int command, long positionMs) {
        seekToPosition(command, positionMs);
    }

    // Set the repeat mode.
    public void f3(int repeatMode) {
        setRepeatMode(repeatMode);
    }

    // Set the media item.
    public void B1(Object mediaItem) {
        setMediaItem(mediaItem);
    }

    // Prepare.
    public void W2() {
        prepare();
    }

    // Get the track selection parameters.
    public f01 Q2() {
        return trackSelectionParameters;
    }

    // Set the track selection parameters.
    public void g3(f01 parameters) {
        trackSelectionParameters = parameters;
    }

    // Stop.
    public void j3() {
        stopPlayback();
    }
}
