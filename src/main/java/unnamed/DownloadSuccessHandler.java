/*
 * On success the dialog closes and the item is stamped in place with content type, file name,
 * owned and any entitlement, so the caller's JSONObject sees these fields too. The callback's
 * type, not kind, then picks the path. A VideoDownloadCallback records the item through
 * DownloadStore and plays it. A ResponseCallback2 host stores a copy under Preconditions' offline
 * key and calls markOwned.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

import org.json.JSONObject;

import java.io.File;

import tellalin.malipo.activities.EducationalCenterActivity;
import tellalin.malipo.activities.GeneralVideoFeedActivity;

/**
 * A protected file finished downloading. Kind 1 is a general-feed video, recorded in DownloadStore
 * and played; the education center's copy (built with an entitlement and page id) is recorded in
 * the center's offline library and its item marked owned.
 */
public final class DownloadSuccessHandler implements OnSuccessListener {
    public final int kind;
    public final Object callback;
    public final JSONObject item;
    public final String contentType;
    public final String fileName;
    public final String entitlementId;
    public final File file;
    public final ProgressDialog progressDialog;
    public final String pageId;

    public DownloadSuccessHandler(ResponseCallback2 callback, JSONObject item, String contentType, String fileName,
                                  String entitlementId, File file, ProgressDialog progressDialog, String pageId) {
        // The education-center constructor fixes kind at 0; onSuccess branches on the callback
        // type, so here kind only tags the instance.
        this.kind = 0;
        this.callback = callback;
        this.item = item;
        this.contentType = contentType;
        this.fileName = fileName;
        this.entitlementId = entitlementId;
        this.file = file;
        this.progressDialog = progressDialog;
        this.pageId = pageId;
    }

    public DownloadSuccessHandler(VideoDownloadCallback callback, JSONObject item, String contentType, String fileName,
                                  File file, ProgressDialog progressDialog, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
        this.contentType = contentType;
        this.fileName = fileName;
        // The entitlement comes from the callback and the page id from the item; an item without
        // pageId gives "" through optString.
        this.entitlementId = callback.entitlementId;
        this.file = file;
        this.progressDialog = progressDialog;
        this.pageId = item.optString("pageId");
    }

    @Override
    public final void onSuccess(Object result) {
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        try {
            this.item.put("contentType", this.contentType);
            this.item.put("fileName", this.fileName);
            this.item.put("owned", true);
            // A null entitlement leaves any entitlementId the item already had untouched.
            if (this.entitlementId != null) this.item.put("entitlementId", this.entitlementId);
        } catch (Exception ignored) {
            // The record is written with the values the item already has.
        }
        // Checked before the cast below, because the callback field holds either callback type.
        if (this.callback instanceof VideoDownloadCallback) {
            GeneralVideoFeedActivity activity = ((VideoDownloadCallback) this.callback).activity;
            DownloadStore.save(activity, this.item, this.file);
            Toast.makeText(activity, "Video saved for offline viewing.", Toast.LENGTH_LONG).show();
            GeneralVideoFeedActivity.playDownloadedVideo(activity, this.item);
            return;
        }
        // Precondition: the ResponseCallback2's host must be an EducationalCenterActivity, or this
        // cast throws ClassCastException.
        EducationalCenterActivity activity = (EducationalCenterActivity) ((ResponseCallback2) this.callback).host;
        try {
            // The record is a copy, so localPath goes into the stored JSON but not into the item
            // passed to markOwned.
            JSONObject record = new JSONObject(this.item.toString());
            record.put("localPath", this.file.getAbsolutePath());
            activity.getSharedPreferences(Preconditions.OFFLINE_PREFS, Context.MODE_PRIVATE).edit()
                    .putString(Preconditions.offlineKey(activity, "item_", this.pageId), record.toString()).apply();
        } catch (Exception ignored) {
            // Without a record the copy is fetched again next time.
        }
        Toast.makeText(activity, "Saved for offline use.", Toast.LENGTH_LONG).show();
        // markOwned runs even if building or storing the record threw, so the item is marked owned
        // without a saved record in that case.
        activity.markOwned(this.entitlementId, this.item);
    }
}
