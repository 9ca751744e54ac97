/*
 * Runs one UI step chosen by kind on the screen it holds: kind 2 ends the upload screen's video
 * optimization and submits the upload, and every other kind refreshes the video feed's unread
 * badge. Kind 2 needs a GeneralVideoUploadActivity and any other kind a GeneralVideoFeedActivity,
 * since each branch casts to that type.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;

import tellalin.malipo.activities.GeneralVideoFeedActivity;
import tellalin.malipo.activities.GeneralVideoUploadActivity;

/** UI steps: 2 the upload screen's video optimization has finished, 3 the feed's unread badge changed. */
public final class ActivityTask implements Runnable {
    public final Activity activity;
    public final int kind;

    public ActivityTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 2) {
            // The optimized file replaces the original selection, then the upload goes on.
            GeneralVideoUploadActivity activity = (GeneralVideoUploadActivity) this.activity;
            // Only a run that finds the flag set goes on, and it clears the flag, so a repeated
            // post of this step submits nothing.
            if (!activity.isOptimizing) return;
            activity.isOptimizing = false;
            activity.transformer = null;
            activity.transformProgress = null;
            if (activity.optimizedVideoFile != null && activity.optimizedVideoFile.exists()) {
                activity.videoUri = Uri.fromFile(activity.optimizedVideoFile);
                activity.videoSize = activity.optimizedVideoFile.length();
                activity.videoContentType = "video/mp4";
            }
            activity.snapshotSelection();
            activity.isReadyToUpload = true;
            activity.submitVideoUpload();
            return;
        }
        ((GeneralVideoFeedActivity) this.activity).updateBadgeText();
    }
}
