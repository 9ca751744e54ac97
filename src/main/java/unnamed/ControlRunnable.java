/*
 * Performs one delayed step of hiding the video player's controls, chosen by kind. Kinds 1 to 3
 * set a view INVISIBLE rather than GONE, so the bar keeps its space in the layout. Any kind above
 * 2 acts on the bottom bar.
 */
package unnamed;

import android.view.View;

import tellalin.malipo.activities.SecureEducationVideoPlayerActivity;

/** Player controls: 0 hides them; 1-3 finish the fade of the top bar, centre controls and bottom bar. */
public final class ControlRunnable implements Runnable {
    public final SecureEducationVideoPlayerActivity activity;
    public final int kind;

    public ControlRunnable(SecureEducationVideoPlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SecureEducationVideoPlayerActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.hideControls();
                return;
            case 1:
                activity.topBar.setVisibility(View.INVISIBLE);
                return;
            case 2:
                activity.centerControls.setVisibility(View.INVISIBLE);
                return;
            default:
                activity.bottomBar.setVisibility(View.INVISIBLE);
        }
    }
}
