/*
 * Rewrites the label from the title, a bullet and the progress on every slider change. Other
 * listener events are ignored.
 */
package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

/** Keeps a mixer row's label on the slider's percent while it moves, e.g. "Music • 70%". */
public final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final TextView label;
    public final String title;

    public VolumeSeekListener(TextView label, String title) {
        this.label = label;
        this.title = title;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so a setProgress call from code updates the label as well.
        label.setText(title + " • " + progress + "%");
    }

    /**
     * The label already follows each change, so starting and stopping a touch need no work.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
