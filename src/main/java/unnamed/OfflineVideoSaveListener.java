package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;

import org.json.JSONObject;

import tellalin.malipo.activities.EducationVideoFeedActivity;

/**
 * Runs when a protected education video has been downloaded as an offline copy: records it in the
 * offline library, where the feed's saved list finds it, and redraws the feed.
 */
public final class OfflineVideoSaveListener implements OnSuccessListener<Object> {
    public final VideoDownloadCallback2 callback;
    public final JSONObject video;
    public final String contentType;
    public final String fileName;
    public final String entitlementId;
    public final File file;
    public final ProgressDialog progressDialog;
    public final int kind;

    public OfflineVideoSaveListener(VideoDownloadCallback2 callback, JSONObject video, String contentType, String fileName,
            String entitlementId, File file, ProgressDialog progressDialog, int kind) {
        this.callback = callback;
        this.video = video;
        this.contentType = contentType;
        this.fileName = fileName;
        this.entitlementId = entitlementId;
        this.file = file;
        this.progressDialog = progressDialog;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        EducationVideoFeedActivity activity = callback.activity;
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (!saveRecord(activity, video, contentType, fileName, entitlementId, file)) {
            Toast.makeText(activity, "Offline copy could not be saved.", Toast.LENGTH_LONG).show();
            return;
        }
        activity.feedAdapter.notifyDataChanged();
        Toast.makeText(activity, "Saved for offline viewing", Toast.LENGTH_LONG).show();
    }

    /**
     * Stores the video, with its file's path, as the page's record of the offline library and
     * marks the shown item owned and local. Returns false when the record cannot be written.
     */
    public static boolean saveRecord(Context context, JSONObject video, String contentType, String fileName,
            String entitlementId, File file) {
        String pageId = video.optString("pageId");
        try {
            JSONObject record = new JSONObject(video.toString());
            record.put("localPath", file.getAbsolutePath());
            record.put("contentType", contentType);
            record.put("fileName", fileName);
            record.put("entitlementId", entitlementId == null ? "" : entitlementId);
            record.put("owned", true);
            record.put("savedAt", System.currentTimeMillis());
            context.getSharedPreferences(Preconditions.OFFLINE_PREFS, Context.MODE_PRIVATE).edit()
                    .putString(Preconditions.offlineKey(context, "item_", pageId), record.toString())
                    .apply();
            video.put("localPath", file.getAbsolutePath());
            video.put("owned", true);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
