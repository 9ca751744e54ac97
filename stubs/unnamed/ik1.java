// Stand-in for ExoPlayer's player, under its renamed name, with the renamed calls of its users.
package unnamed;

import android.os.Looper;

public final class ik1 extends MediaPlayerWrapper {
    public f01 trackSelectionParameters = f01.DEFAULT;

    public ik1(Looper looper) {
        super(looper);
    }

    // Get the track selection parameters.
    public f01 Q2() {
        return trackSelectionParameters;
    }

    // Set the track selection parameters.
    public void g3(f01 parameters) {
        trackSelectionParameters = parameters;
    }
}
