/*
 * Wraps a DownloadSuccessHandler built from the same arguments, minus the entitlement id, and adds
 * one step in front of it. On success it writes entitlementId into the feed item JSON and then
 * passes the result to the delegate, so the delegate sees the item with the entitlement already
 * set.
 */
package unnamed;

import android.app.ProgressDialog;

import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;

import org.json.JSONObject;

/**
 * A protected general-feed video finished downloading: it is recorded with its entitlement and
 * played, as DownloadSuccessHandler does for the same feed.
 */
public final class ProtectedDownloadSuccessHandler implements OnSuccessListener {
    public final DownloadSuccessHandler delegate;
    public final JSONObject item;
    public final String entitlementId;

    public ProtectedDownloadSuccessHandler(VideoDownloadCallback callback, JSONObject item, String contentType, String fileName,
                                           String entitlementId, File file, ProgressDialog progressDialog, int kind) {
        // The delegate receives the same item object, so the put in onSuccess is visible to it.
        this.delegate = new DownloadSuccessHandler(callback, item, contentType, fileName, file, progressDialog, kind);
        this.item = item;
        this.entitlementId = entitlementId;
    }

    @Override
    public final void onSuccess(Object result) {
        try {
            // A failed put is ignored, and the downloaded file is still handed on below.
            item.put("entitlementId", entitlementId);
        } catch (Exception ignored) {
        }
        // Runs on every success, whether or not the entitlement could be written.
        delegate.onSuccess(result);
    }
}
