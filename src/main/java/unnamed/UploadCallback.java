/*
 * Passes the session token and page id captured when the upload began to cancelUpload, so the
 * activity cancels that prepared upload and shows the retry message.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

import tellalin.malipo.activities.GeneralVideoUploadActivity;

/** kind 1: the video file could not be uploaded, so the prepared upload is cancelled. */
public final class UploadCallback implements OnFailureListener {
    public final GeneralVideoUploadActivity activity;
    public final String sessionToken;
    public final String pageId;
    public final int kind;

    public UploadCallback(GeneralVideoUploadActivity activity, String sessionToken, String pageId, int kind) {
        this.activity = activity;
        this.sessionToken = sessionToken;
        this.pageId = pageId;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        activity.cancelUpload(sessionToken, pageId, "Video upload failed. Please try again.");
    }
}
