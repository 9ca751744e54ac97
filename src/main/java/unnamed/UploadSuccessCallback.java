/*
 * Serves two flows. Built for the radio screen, it advances the sequential audio upload; built for
 * checkout, it cleans up a failed preview upload. Each constructor leaves the other flow's fields
 * null or zero. Each callback casts activity to its own screen type, so onSuccess works only with
 * a radio-built instance and onFailure only with a checkout-built one; otherwise the cast throws.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.FileInputStream;

import org.json.JSONArray;

import tellalin.malipo.activities.DigitalContentCheckoutActivity;
import tellalin.malipo.activities.RadioEditActivity;

/**
 * kind 1: a radio audio file was uploaded, so the next pending one follows (the last one finalizes
 * the add). The checkout form listens for the preview upload's failure: the stream is closed, the
 * draft is cancelled and the error is shown.
 */
public final class UploadSuccessCallback implements OnSuccessListener, OnFailureListener {
    public final Object activity;
    public final int position;
    public final JSONArray trackRequests;
    public final FileInputStream previewInput;
    public final int previewSeconds;
    public final au4 storage;
    public final Request2 request;
    public final int kind;

    public UploadSuccessCallback(RadioEditActivity activity, int position, JSONArray trackRequests, int kind) {
        this.activity = activity;
        this.position = position;
        this.trackRequests = trackRequests;
        this.previewInput = null;
        this.previewSeconds = 0;
        this.storage = null;
        this.request = null;
        this.kind = kind;
    }

    public UploadSuccessCallback(DigitalContentCheckoutActivity activity, FileInputStream previewInput, int previewSeconds,
            au4 storage, Request2 request) {
        this.activity = activity;
        this.position = 0;
        this.trackRequests = null;
        this.previewInput = previewInput;
        this.previewSeconds = previewSeconds;
        this.storage = storage;
        this.request = request;
        this.kind = 0;
    }

    @Override
    public final void onSuccess(Object result) {
        RadioEditActivity activity = (RadioEditActivity) this.activity;
        // E.g. after file 0 of 4, next is 1, the bar shows 1*95/4 = 23 and the text reads
        // "Uploading audio 2 of 4…". The bar holds at 95 until the finalize answer sets 100.
        int next = position + 1;
        int total = Math.max(1, activity.pendingTracks.size());
        activity.setUploadState(Math.min(95, next * 95 / total), "Uploading audio " + Math.min(next + 1, total) + " of " + total + "…", true);
        activity.uploadTrack(next, trackRequests);
    }

    @Override
    public final void onFailure(Exception e) {
        DigitalContentCheckoutActivity activity = (DigitalContentCheckoutActivity) this.activity;
        // The stream is closed before the draft is cancelled. A failure to close is ignored, so
        // the cancel and the error message still happen.
        try {
            previewInput.close();
        } catch (Exception ignored) {
        }
        activity.cancelCheckoutDraft();
        activity.showError("Preview upload failed: " + DigitalContentCheckoutActivity.messageOf(e));
    }
}
