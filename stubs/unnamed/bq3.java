// Stand-in for the track selection menu adapter of ExoPlayer's control view, under its renamed
// name.
package unnamed;

import android.widget.PopupWindow;

public final class bq3 {
    /** The control view that shows the menu. */
    public static final class ControlView {
        public final SettingsAdapter z0;
        public final PopupWindow E0;

        public ControlView(SettingsAdapter settingsAdapter, PopupWindow popup) {
            this.z0 = settingsAdapter;
            this.E0 = popup;
        }
    }

    /** The settings menu with its item subtitles. */
    public static final class SettingsAdapter {
        public final String[] e;

        public SettingsAdapter(String[] subtitles) {
            this.e = subtitles;
        }
    }

    public final ControlView e;
    // The menu kind: 0 for audio tracks.
    public final int f;
    public final ControlView g;

    public bq3(ControlView controlView, int kind) {
        this.e = controlView;
        this.f = kind;
        this.g = controlView;
    }
}
