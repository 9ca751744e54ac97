/*
 * Handles a failed general-feed download by passing its progress dialog, partial file and the
 * callback's activity to DownloadFailureHandler.fail. That method closes the dialog, deletes the
 * file and shows a toast.
 */
package unnamed;

import android.app.ProgressDialog;

import com.google.android.gms.tasks.OnFailureListener;

import java.io.File;

/** A general-feed video download failed (kind 3 purchased, 4 protected); the partial file is removed. */
public final class DownloadStateHandler implements OnFailureListener {
    public final VideoDownloadCallback callback;
    public final ProgressDialog progressDialog;
    public final File file;
    public final int kind;

    public DownloadStateHandler(VideoDownloadCallback callback, ProgressDialog progressDialog, File file, int kind) {
        this.callback = callback;
        this.progressDialog = progressDialog;
        this.file = file;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception exc) {
        // onFailure reads neither kind nor the exception, so both kinds show the same message and
        // the error's details never reach the user.
        DownloadFailureHandler.fail(this.progressDialog, this.file, this.callback.activity, "Video download failed. Please try again.");
    }
}
