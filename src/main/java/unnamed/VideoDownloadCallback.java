/*
 * Handles the server reply for a video download started from GeneralVideoFeedActivity. It reads
 * storagePath, contentType and fileName from the reply's data object, with fallbacks from
 * videoData, and downloads that storage path into a local file. Listeners dismiss the progress
 * dialog on failure and handle success and state changes. The first constructor gives kind 0,
 * saved under entitlementId; the second gives kind 1, saved under the video's pageId, which also
 * writes ownership fields into videoData. Errors dismiss the dialog and show the message as a
 * toast.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;

import org.json.JSONObject;

import tellalin.malipo.activities.GeneralVideoFeedActivity;

public final class VideoDownloadCallback implements ResponseCallback {
    /**
     * Either 0 or 1, fixed by which constructor ran; the two constructors differ only in parameter
     * order.
     */
    public final int kind;
    public final GeneralVideoFeedActivity activity;
    public final ProgressDialog progressDialog;
    /**
     * Metadata that supplies fallbacks; kind 1 also puts fields into this same object.
     */
    public final JSONObject videoData;
    public final String entitlementId;

    public VideoDownloadCallback(GeneralVideoFeedActivity activity, JSONObject videoData, ProgressDialog progressDialog, String entitlementId) {
        this.kind = 0;
        this.activity = activity;
        this.videoData = videoData;
        this.progressDialog = progressDialog;
        this.entitlementId = entitlementId;
    }

    @Override
    public final void onSuccess(JSONObject result) {
        int i = this.kind;
        String entitlementId = this.entitlementId;
        JSONObject videoData = this.videoData;
        ProgressDialog progressDialog = this.progressDialog;
        GeneralVideoFeedActivity activity = this.activity;
        switch (i) {
            case 0:
                JSONObject data = result.optJSONObject("data");
                // A missing data object yields an empty storage path, which the check below turns
                // into the unavailable toast.
                String storagePath = data != null ? data.optString("storagePath") : "";
                // contentType precedence is data's value, then videoData's, then video/mp4; for
                // example, no data and no videoData entry gives video/mp4.
                String contentType = videoData.optString("contentType", "video/mp4");
                if (data != null) {
                    contentType = data.optString("contentType", contentType);
                }
                // fileName follows the same precedence, with video.mp4 as the last fallback.
                String fileName = "video.mp4";
                if (data == null) {
                    fileName = videoData.optString("fileName", fileName);
                } else {
                    fileName = data.optString("fileName", videoData.optString("fileName", fileName));
                }
                // TextUtils.isEmpty treats null as empty too.
                if (TextUtils.isEmpty(storagePath)) {
                    progressDialog.dismiss();
                    // Duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(activity, "Video file is unavailable.", 1).show();
                    return;
                } else {
                    // In this branch the destination file is keyed by entitlementId.
                    File dest = DownloadStore.resolveFile(activity, entitlementId, fileName, contentType);
                    // Any existing file at the destination is deleted first, so no earlier copy
                    // remains there.
                    if (dest.exists()) {
                        dest.delete();
                    }
                    // Downloads the object at storagePath under the storage root into dest.
                    DownloadTask download = CloudStorage.getInstance().rootReference().child(storagePath).downloadTo(dest);
                    // Failure only dismisses the dialog, success hands the resolved metadata and
                    // file to DownloadSuccessHandler, and the state listener gets the dialog and
                    // file.
                    download.failureListeners.add(null, null, new ProgressDismissListener(progressDialog, 3));
                    download.successListeners.add(null, null, new DownloadSuccessHandler(this, videoData, contentType, fileName, dest, progressDialog, 1));
                    download.addListener(new DownloadStateHandler(this, progressDialog, dest, 3));
                    return;
                }
            default:
                JSONObject data2 = result.optJSONObject("data");
                // Unlike kind 0, each missing data field becomes an empty string first, and only
                // contentType and fileName then fall back to videoData.
                String storagePath2 = data2 != null ? data2.optString("storagePath") : "";
                String contentType3 = data2 != null ? data2.optString("contentType") : "";
                String fileName2 = data2 != null ? data2.optString("fileName") : "";
                // org.json optString returns an empty string for absent keys, so isEmpty covers a
                // missing path.
                if (storagePath2.isEmpty()) {
                    progressDialog.dismiss();
                    Toast.makeText(activity, "Protected video is unavailable for offline download.", 1).show();
                    return;
                } else {
                    if (contentType3.isEmpty()) {
                        contentType3 = videoData.optString("contentType", "video/mp4");
                    }
                    if (fileName2.isEmpty()) {
                        fileName2 = videoData.optString("fileName", "video.mp4");
                    }
                    // Records the resolved type and name, marks the video owned and stores
                    // entitlementId; a failure here is ignored and the download still starts.
                    try {
                        videoData.put("contentType", contentType3);
                        videoData.put("fileName", fileName2);
                        videoData.put("owned", true);
                        videoData.put("entitlementId", entitlementId);
                    } catch (Exception unused) {
                    }
                    // This branch keys the destination by the video's pageId rather than
                    // entitlementId.
                    File dest2 = DownloadStore.resolveFile(activity, videoData.optString("pageId"), fileName2, contentType3);
                    if (dest2.exists()) {
                        dest2.delete();
                    }
                    DownloadTask download2 = CloudStorage.getInstance().rootReference().child(storagePath2).downloadTo(dest2);
                    download2.failureListeners.add(null, null, new ProgressDismissListener(progressDialog, 4));
                    // The success handler here also receives entitlementId, along with the
                    // metadata, file and dialog.
                    download2.successListeners.add(null, null, new ProtectedDownloadSuccessHandler(this, videoData, contentType3, fileName2, entitlementId, dest2, progressDialog, 1));
                    download2.addListener(new DownloadStateHandler(this, progressDialog, dest2, 4));
                    return;
                }
        }
    }

    @Override
    public final void onError(String error) {
        int i = this.kind;
        GeneralVideoFeedActivity activity = this.activity;
        Dialog progressDialog = this.progressDialog;
        // Both kinds react the same way: dismiss the dialog, then show the error text as a long
        // toast.
        switch (i) {
            case 0:
                progressDialog.dismiss();
                Toast.makeText(activity, error, 1).show();
                return;
            default:
                progressDialog.dismiss();
                Toast.makeText(activity, error, 1).show();
                return;
        }
    }

    /**
     * Same fields as the first constructor in a different parameter order; this one selects kind
     * 1, the protected download.
     */
    public VideoDownloadCallback(GeneralVideoFeedActivity activity, ProgressDialog progressDialog, JSONObject videoData, String entitlementId) {
        this.kind = 1;
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.videoData = videoData;
        this.entitlementId = entitlementId;
    }
}
