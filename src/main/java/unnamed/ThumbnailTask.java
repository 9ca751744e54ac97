/*
 * Runs one thumbnail extraction on the calling thread and posts the outcome to the owning screen's
 * main handler. There, the generation captured at construction is compared with the screen's
 * current one. A stale result only has its file deleted. A current result replaces the screen's
 * earlier thumbnail file and fields, while a failure clears the waiting flags and may tell the
 * user.
 */
package unnamed;

import android.net.Uri;

import java.io.File;

import tellalin.malipo.activities.EducationalSellPdfActivity;
import tellalin.malipo.activities.GeneralVideoUploadActivity;

/**
 * Makes a video's automatic thumbnail on the background thread and hands it to the screen on the
 * main thread, unless a newer selection has replaced the video meanwhile (the generation no longer
 * matches). kind 4 serves the educational upload, any other kind the general video upload.
 */
public final class ThumbnailTask implements Runnable {
    /**
     * Declared as Object because two screen types share the task. run casts it by kind, so kind 4
     * must come from the educational constructor and any other kind from the video upload one, or
     * the cast throws.
     */
    public final Object activity;
    public final Uri uri;
    public final int generation;
    public final int kind;

    public ThumbnailTask(EducationalSellPdfActivity activity, Uri uri, int generation, int kind) {
        this.activity = activity;
        this.uri = uri;
        this.generation = generation;
        this.kind = kind;
    }

    public ThumbnailTask(GeneralVideoUploadActivity activity, Uri uri, int generation, int kind) {
        this.activity = activity;
        this.uri = uri;
        this.generation = generation;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 4) {
            EducationalSellPdfActivity activity = (EducationalSellPdfActivity) this.activity;
            File file = null;
            // Any exception from extraction is swallowed and treated as a null file, so the
            // failure branch below handles it.
            try {
                file = activity.extractAutoThumbnail(uri).file;
            } catch (Exception ignored) {
            }
            // Copied into a final local because the lambda cannot capture the reassigned file.
            File result = file;
            activity.mainHandler.post(() -> {
                // A stale result's file is deleted so that abandoned thumbnails do not pile up,
                // and the screen's state is left to the newer request.
                if (generation != activity.requestGeneration) {
                    if (result != null) result.delete();
                    return;
                }
                activity.thumbnailInProgress = false;
                if (result == null) {
                    // Cancelling the queued publish means a failed thumbnail never leads to
                    // publishContent.
                    activity.publishAfterThumbnail = false;
                    activity.thumbnailHintLabel.setText("Automatic thumbnail failed. Choose a custom thumbnail.");
                    return;
                }
                // The previous temporary thumbnail is removed before the new file takes its place.
                activity.deleteTempThumbnail();
                activity.tempThumbnailFile = result;
                activity.customThumbnailUri = Uri.fromFile(result);
                activity.thumbnailFileName = result.getName();
                activity.thumbnailHintLabel.setText("Smart thumbnail ready • " + result.getName());
                // A publish requested while the thumbnail was being made runs now; the flag is
                // cleared first so that it runs only once.
                if (activity.publishAfterThumbnail) {
                    activity.publishAfterThumbnail = false;
                    activity.publishContent();
                }
            });
            return;
        }
        GeneralVideoUploadActivity activity = (GeneralVideoUploadActivity) this.activity;
        File file = null;
        try {
            file = activity.generateAutoThumbnail(uri).file;
        } catch (Exception ignored) {
        }
        File result = file;
        activity.mainHandler.post(() -> {
            if (generation != activity.selectionGeneration) {
                if (result != null) result.delete();
                return;
            }
            // Read before clearing, so a status line is shown only when the screen was waiting on
            // this thumbnail.
            boolean pending = activity.isThumbnailPending;
            activity.isThumbnailPending = false;
            if (result == null) {
                // A failed thumbnail also clears the video selection, even when no message is
                // shown.
                activity.hasSelectedVideo = false;
                if (pending) activity.setStatus("Could not create a thumbnail for this video.", false);
                return;
            }
            activity.deleteThumbnailFile();
            activity.thumbnailFile = result;
            activity.thumbnailUri = Uri.fromFile(result);
            activity.thumbnailFileName = result.getName();
            // The type is fixed to image/jpeg, and the size in bytes is taken from the file
            // itself.
            activity.thumbnailContentType = "image/jpeg";
            activity.thumbnailSize = result.length();
            if (pending) activity.setStatus("Smart thumbnail ready.", false);
        });
    }
}
