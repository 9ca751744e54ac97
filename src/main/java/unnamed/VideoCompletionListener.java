/*
 * Completion handler shared by two video screens. Mode 0 releases the
 * PeerAttachmentViewerActivity's player and clears its field. Any other mode shows a finished
 * message on UniversalVideoPlayerActivity. The host must be the activity type that matches the
 * mode, or the cast fails.
 */
package unnamed;

import android.media.MediaPlayer;

import tellalin.malipo.activities.PeerAttachmentViewerActivity;
import tellalin.malipo.activities.UniversalVideoPlayerActivity;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
  public final BaseActivity host;
  public final int mode;

  public VideoCompletionListener(BaseActivity host, int mode) {
    this.mode = mode;
    this.host = host;
  }

  @Override
  public final void onCompletion(MediaPlayer mediaPlayer) {
    BaseActivity activity = host;
    switch (mode) {

      case 0 -> {
        final PeerAttachmentViewerActivity viewer = (PeerAttachmentViewerActivity) activity;
        int unset = PeerAttachmentViewerActivity.UNSET;
        mediaPlayer.release();
        // The field is cleared after release so the viewer no longer reaches the released player
        // through it.
        viewer.mediaPlayer = null;
      }

      default -> {

        UniversalVideoPlayerActivity video = (UniversalVideoPlayerActivity) activity;
        // The player is not released in this mode, so the activity keeps it after playback ends.
        video.statusText.setText("✓ Finished • Tap play to replay this video.");
      }
    }
  }
}
