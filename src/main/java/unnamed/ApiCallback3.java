/*
 * Carries the digital content checkout forward after each server answer. After the draft step, it
 * records the page id and uploads the chosen private file to the storage path the server returned,
 * tagged with its page and role. It then hands the thumbnail and preview paths to ResultDispatcher
 * for the next uploads. After finalize, it clears the temporary files, opens the result screen
 * with the returned data and closes the checkout. A missing upload target or a failed upload
 * cancels the draft and shows an error.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

import tellalin.malipo.activities.DigitalContentCheckoutActivity;
import tellalin.malipo.activities.UniversalCheckoutResultActivity;

/**
 * Digital checkout requests. 0: the draft was prepared; the private file is uploaded to the path
 * the server gave, then the thumbnail and preview steps follow (ResultDispatcher kind 0). 1: the
 * checkout was finalized; the result screen opens.
 */
public final class ApiCallback3 implements ResponseCallback {
    public final DigitalContentCheckoutActivity activity;
    public final int kind;

    public ApiCallback3(DigitalContentCheckoutActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        DigitalContentCheckoutActivity activity = this.activity;
        JSONObject data = response.optJSONObject("data");
        if (data == null) data = new JSONObject();
        // Kind 1 is the finalize answer, and every other kind takes the draft path below.
        if (this.kind == 1) {
            activity.setBusy("", false);
            activity.clearTempFiles();
            activity.startActivity(new Intent(activity, UniversalCheckoutResultActivity.class)
                    .putExtra("data", data.toString())
                    .putExtra("digitalContent", true));
            activity.finish();
            return;
        }
        // The page id is stored on the activity before the check, so it is set even when the draft
        // is then cancelled.
        activity.pageId = data.optString("pageId");
        String uploadPath = data.optString("uploadPath");
        // Without a page id, an upload path and a source file there is nothing to upload to or
        // from, so the draft is dropped.
        if (TextUtils.isEmpty(activity.pageId) || TextUtils.isEmpty(uploadPath) || activity.sourceUri == null) {
            activity.cancelCheckoutDraft();
            activity.showError("Private content upload target is unavailable.");
            return;
        }
        activity.progressMessageView.setText("Uploading private content...");
        MetadataBuilder metadataBuilder = new MetadataBuilder(22, false);
        metadataBuilder.setContentType(activity.contentType);
        metadataBuilder.addField("pageId", activity.pageId);
        metadataBuilder.addField("assetRole", "content");
        DownloadTask upload = DownloadManager2.getInstance().getRootReference().child(uploadPath)
                .putFile(activity.sourceUri, metadataBuilder.build());
        // The thumbnail and preview paths travel inside the dispatcher. It runs as the success
        // listener of this upload, so those steps start only after the content upload succeeds.
        upload.successRegistry.addListener(null, null, new ResultDispatcher(0, activity,
                data.optString("thumbnailUploadPath"), data.optString("previewUploadPath")));
        // A failed content upload cancels the draft, unlike a finalize failure.
        upload.onFailure(error -> {
            activity.cancelCheckoutDraft();
            activity.showError("Private content upload failed. Please try again.");
        });
    }

    @Override
    public final void onFailure(String message) {
        if (this.kind == 0) {
            this.activity.showError(message);
            return;
        }
        // The uploads are done; the draft stays so the finalize can be tried again.
        this.activity.setBusy("", false);
        this.activity.showError(message);
    }
}
