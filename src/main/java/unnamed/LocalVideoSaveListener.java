/*
 * Completes an education-video download. It closes the progress dialog if it is open, then asks
 * OfflineVideoSaveListener.saveRecord to store the file with the entitlement id of the originating
 * callback. On success it refreshes the feed adapter and shows a toast; on failure it shows an
 * error toast.
 */
package unnamed;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;

import org.json.JSONObject;

import tellalin.malipo.activities.EducationVideoFeedActivity;

/**
 * Runs when a purchased education video has been downloaded: records the file in the offline
 * library under the video's page, as an offline copy is, and redraws the feed.
 */
public final class LocalVideoSaveListener implements OnSuccessListener<Object> {
    public final VideoDownloadCallback2 callback;
    public final JSONObject video;
    public final String contentType;
    public final String fileName;
    public final File file;
    public final ProgressDialog progressDialog;
    public final int kind;

    public LocalVideoSaveListener(VideoDownloadCallback2 callback, JSONObject video, String contentType, String fileName,
            File file, ProgressDialog progressDialog, int kind) {
        this.callback = callback;
        this.video = video;
        this.contentType = contentType;
        this.fileName = fileName;
        this.file = file;
        this.progressDialog = progressDialog;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        EducationVideoFeedActivity activity = callback.activity;
        // The dialog is dismissed before saving, so it closes whether the save succeeds or fails.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // On a false result the feed is left unchanged and only the error toast shows.
        if (!OfflineVideoSaveListener.saveRecord(activity, video, contentType, fileName, callback.entitlementId, file)) {
            Toast.makeText(activity, "Video could not be saved.", Toast.LENGTH_LONG).show();
            return;
        }
        // The feed is redrawn only after the record is saved, so it can show the new offline copy.
        activity.feedAdapter.notifyDataChanged();
        Toast.makeText(activity, "Video saved on this device", Toast.LENGTH_LONG).show();
    }
}
