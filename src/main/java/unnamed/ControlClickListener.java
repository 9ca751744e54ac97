/*
 * Routes button taps for two screens through one listener, choosing the screen by the activity's
 * runtime type and then the behaviour by the action code. Wallet-control actions that change data
 * are not applied here. They go to confirmWithPin with a ControlsSnapshot whose mode selects save,
 * start or stop. Player actions read and write the activity's control state (controlsVisible,
 * controlsLocked, immersiveMode), and most end by calling showControls.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.widget.Toast;

import tellalin.malipo.activities.AdminUserControlActivity;
import tellalin.malipo.activities.SecureEducationVideoPlayerActivity;
import tellalin.malipo.activities.TransactionsControlActivity;

/**
 * Buttons of two screens. Wallet controls: 0 reload, 1 save, 2 open single-user controls, 3 start
 * and 4 stop the TV ticker. Video player: 0 tap on the video, 1 fit/zoom, 2 rotate, 3 lock,
 * 4 back 10 s, 5 play/pause, 6 forward 10 s, 7 close, 8 captions, 9 menu, 10 unlock, 11 full screen.
 */
public final class ControlClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final int action;

    public ControlClickListener(BaseActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Any activity other than TransactionsControlActivity is cast to the video player, so only
        // these two screens may be passed in.
        if (this.activity instanceof TransactionsControlActivity) {
            onControlsClick((TransactionsControlActivity) this.activity);
        } else {
            onPlayerClick((SecureEducationVideoPlayerActivity) this.activity);
        }
    }

    public final void onControlsClick(TransactionsControlActivity activity) {
        switch (this.action) {
            case 0:
                activity.loadWalletControls();
                return;
            case 1:
                // The change is not made here; it is carried in the snapshot to the PIN
                // confirmation.
                activity.confirmWithPin("Saving wallet controls", new ControlsSnapshot(activity, 0));
                return;
            case 2:
                activity.startActivity(new Intent(activity, AdminUserControlActivity.class));
                return;
            case 3:
                activity.confirmWithPin("Publishing the TV ticker", new ControlsSnapshot(activity, 1));
                return;
            default:
                // Any action code from 4 up ends here and stops the ticker.
                activity.confirmWithPin("Stopping the TV ticker", new ControlsSnapshot(activity, 2));
        }
    }

    public final void onPlayerClick(SecureEducationVideoPlayerActivity activity) {
        switch (this.action) {
            case 0:
                // The tap shows or hides the controls according to the activity's controlsVisible
                // flag.
                if (activity.controlsVisible) {
                    activity.hideControls();
                } else {
                    activity.showControls(true);
                }
                return;
            case 1: {
                // Zoom fills the screen by enlarging the picture; fit shows all of it.
                boolean zoom = "FIT".contentEquals(activity.fitButton.getText());
                // For example, with the label FIT the view is scaled by 1.25 and the label becomes
                // ZOOM; the next tap sees ZOOM, restores scale 1.0 and sets the label back to FIT.
                float scale = zoom ? 1.25f : 1.0f;
                activity.playerView.setScaleX(scale);
                activity.playerView.setScaleY(scale);
                activity.fitButton.setText(zoom ? "ZOOM" : "FIT");
                activity.showControls(true);
                return;
            }
            case 2: {
                // The requested orientation is the opposite of the current configuration; any
                // orientation other than landscape, including undefined, switches to landscape.
                boolean landscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
                activity.setRequestedOrientation(landscape
                        ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                activity.showControls(true);
                return;
            }
            case 3:
                activity.hideControls();
                // Locking sets the flag and hides the three bars directly, so only the lock
                // overlay remains; action 10 reverses this.
                activity.controlsLocked = true;
                activity.controlsVisible = false;
                activity.topBar.setVisibility(View.INVISIBLE);
                activity.centerControls.setVisibility(View.INVISIBLE);
                activity.bottomBar.setVisibility(View.INVISIBLE);
                activity.lockOverlay.setVisibility(View.VISIBLE);
                Toast.makeText(activity, "Player controls locked", Toast.LENGTH_SHORT).show();
                return;
            case 4:
                // Seek offsets are in milliseconds, so -10000 moves back ten seconds; action 6 is
                // the matching step forward.
                activity.seekBy(-10000L);
                activity.showControls(true);
                return;
            case 5:
                // With no player, the tap does nothing.
                if (activity.player == null) return;
                if (activity.player.isInPlayingState()) {
                    activity.player.pause();
                    activity.playButton.setText("▶");
                    activity.showControls(false);
                } else {
                    // A finished video starts again from the beginning.
                    if (activity.player.getPlaybackState() == 4) {
                        activity.player.seekToPosition(5, 0L);
                    }
                    activity.player.play();
                    activity.playButton.setText("Ⅱ");
                    activity.showControls(true);
                }
                return;
            case 6:
                activity.seekBy(10000L);
                activity.showControls(true);
                return;
            case 7:
                activity.onBackPressed();
                return;
            case 8:
                Toast.makeText(activity, "No captions are available for this video", Toast.LENGTH_SHORT).show();
                return;
            case 9:
                new AlertDialog.Builder(activity)
                        .setTitle(activity.videoTitle)
                        .setItems(new String[] {"Restart from beginning", "Close player"}, (dialog, which) -> {
                            // Item 0 restarts playback only when a player exists; the other item
                            // finishes the activity.
                            if (which == 0) {
                                if (activity.player != null) activity.player.seekToPosition(5, 0L);
                            } else {
                                activity.finish();
                            }
                        })
                        .show();
                return;
            case 10:
                // Unlocking clears the flag and removes the overlay before showControls is called
                // to bring the controls back.
                activity.controlsLocked = false;
                activity.lockOverlay.setVisibility(View.GONE);
                activity.showControls(true);
                Toast.makeText(activity, "Player controls unlocked", Toast.LENGTH_SHORT).show();
                return;
            default:
                // Any code from 11 up toggles immersive mode, and the new flag value is passed to
                // applyImmersive.
                activity.immersiveMode = !activity.immersiveMode;
                activity.applyImmersive(activity.immersiveMode);
                activity.showControls(true);
        }
    }
}
