/*
 * Turns a server reply about a purchased video into a storage download. Which constructor was used
 * fixes one of two modes. Mode 0 names the local file by entitlement id and hands success to
 * LocalVideoSaveListener. Mode 1 first writes ownership fields into the video JSON, names the file
 * by the video's pageId and hands success to OfflineVideoSaveListener. In both modes the progress
 * dialog stays up until the download is cancelled, succeeds or fails.
 */
package unnamed;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;

import org.json.JSONObject;

import tellalin.malipo.activities.EducationVideoFeedActivity;

public final class VideoDownloadCallback2 implements ResponseCallback {
    /**
     * 0 from the first constructor and 1 from the second. The constructors differ only in
     * parameter order, and that order alone selects the branch in onResponse.
     */
    public final int mode;
    public final EducationVideoFeedActivity activity;
    public final JSONObject video;
    public final ProgressDialog progressDialog;
    public final String entitlementId;

    public VideoDownloadCallback2(EducationVideoFeedActivity activity, JSONObject video, ProgressDialog progressDialog, String entitlementId) {
        this.mode = 0;
        this.activity = activity;
        this.video = video;
        this.progressDialog = progressDialog;
        this.entitlementId = entitlementId;
    }

    public VideoDownloadCallback2(EducationVideoFeedActivity activity, ProgressDialog progressDialog, JSONObject video, String entitlementId) {
        this.mode = 1;
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.video = video;
        this.entitlementId = entitlementId;
    }

    @Override
    public final void onResponse(JSONObject response) {
        JSONObject data;
        String storagePath = "";
        String contentType;
        String fileName;
        switch (this.mode) {
            case 0:
                data = response.optJSONObject("data");
                if (data != null) {
                    storagePath = data.optString("storagePath");
                }

                // Mode 0 resolves each field in layers: the default, then the video JSON, then the
                // reply's data. A key present in data wins even when empty. For example, data
                // fileName "" yields "", while an absent key keeps the video's value or video.mp4.
                contentType = this.video.optString("contentType", "video/mp4");
                if (data != null) {
                    contentType = data.optString("contentType", contentType);
                }

                fileName = this.video.optString("fileName", "video.mp4");
                if (data != null) {
                    fileName = data.optString("fileName", fileName);
                }

                // Without a storage path nothing is downloaded: the dialog closes and a toast with
                // duration 1 (LENGTH_LONG) shows the message.
                if (TextUtils.isEmpty(storagePath)) {
                    this.progressDialog.dismiss();
                    Toast.makeText(this.activity, "Video file is unavailable.", 1).show();
                    return;
                }

                File videoFile = Preconditions3.createVideoFile(this.activity, this.entitlementId, fileName, contentType);
                if (videoFile.exists()) {
                    // Removes any earlier copy at that path before the download writes to it.
                    videoFile.delete();
                }

                DownloadTask videoTask = DownloadManager2.getInstance().getRootReference().child(storagePath).downloadTo(videoFile);
                ProgressDismissListener videoDismissListener = new ProgressDismissListener(this.progressDialog, 0);
                // Cancellation only dismisses the dialog. The success and failure listeners
                // receive the file and the dialog.
                videoTask.cancelListeners.addListener(null, null, videoDismissListener);
                LocalVideoSaveListener videoSaveListener = new LocalVideoSaveListener(this, this.video, contentType, fileName, videoFile, this.progressDialog, 0);
                videoTask.successListeners.addListener(null, null, videoSaveListener);
                videoTask.addOnFailureListener(new ErrorListener(this, this.progressDialog, videoFile, 0));
                break;
            default:
                data = response.optJSONObject("data");

                if (data == null) {
                    storagePath = "";
                } else {
                    storagePath = data.optString("storagePath");
                }

                if (data == null) {
                    contentType = "";
                } else {
                    contentType = data.optString("contentType");
                }

                if (data == null) {
                    fileName = "";
                } else {
                    fileName = data.optString("fileName");
                }

                // Mode 1 takes the storage path from data alone.
                if (storagePath.isEmpty()) {
                    this.progressDialog.dismiss();
                    Toast.makeText(this.activity, "Protected video is unavailable for offline download.", 1).show();
                    return;
                }

                // Unlike mode 0, an empty value from data falls back to the video JSON and then to
                // video/mp4 or video.mp4. For example, data fileName "" yields the video's
                // fileName.
                if (contentType.isEmpty()) {
                    contentType = this.video.optString("contentType", "video/mp4");
                }

                if (fileName.isEmpty()) {
                    fileName = this.video.optString("fileName", "video.mp4");
                }

                // Records the resolved metadata and ownership on the video JSON before
                // downloading. put declares JSONException; any failure here is ignored, and the
                // download still starts.
                try {
                    this.video.put("contentType", contentType);
                    this.video.put("fileName", fileName);
                    this.video.put("owned", true);
                    this.video.put("entitlementId", this.entitlementId);
                } catch (Exception ignored) {
                }

                // Here the file is named from the video's pageId, not from the entitlement id as
                // in mode 0.
                File offlineFile = Preconditions3.createVideoFile(this.activity, this.video.optString("pageId"), fileName, contentType);
                if (offlineFile.exists()) {
                    offlineFile.delete();
                }

                DownloadTask downloadTask = DownloadManager2.getInstance().getRootReference().child(storagePath).downloadTo(offlineFile);
                ProgressDismissListener dismissListener = new ProgressDismissListener(this.progressDialog, 1);
                downloadTask.cancelListeners.addListener(null, null, dismissListener);
                OfflineVideoSaveListener saveListener = new OfflineVideoSaveListener(this, this.video, contentType, fileName, this.entitlementId, offlineFile, this.progressDialog, 0);
                downloadTask.successListeners.addListener(null, null, saveListener);
                downloadTask.addOnFailureListener(new ErrorListener(this, this.progressDialog, offlineFile, 1));
        }

    }

    @Override
    public final void onError(String message) {
        // Both modes handle an error the same way: they close the dialog and show the message as a
        // long toast.
        switch (this.mode) {
            case 0:
                this.progressDialog.dismiss();
                Toast.makeText(this.activity, message, 1).show();
                break;
            default:
                this.progressDialog.dismiss();
                Toast.makeText(this.activity, message, 1).show();
        }

    }
}
