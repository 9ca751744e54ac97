package unnamed;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import java.io.File;

/**
 * A failed video download of the education feed: the progress dialog closes, the partial file is
 * deleted and the user is told. Kind 0 is a purchased video, kind 1 an offline copy.
 */
public final class ErrorListener implements OnFailureListener {
    public final int kind;
    public final VideoDownloadCallback2 callback;
    public final ProgressDialog progressDialog;
    public final File file;

    public ErrorListener(VideoDownloadCallback2 callback, ProgressDialog progressDialog, File file, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.progressDialog = progressDialog;
        this.file = file;
    }

    @Override
    public final void onFailure(Exception exc) {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        if (this.file != null && this.file.exists()) {
            this.file.delete();
        }
        Toast.makeText(this.callback.activity, this.kind == 0 ? "Video download failed." : "Offline download failed.", Toast.LENGTH_LONG).show();
    }

    /** The error side of a stream observer. */
    public interface Callback {
        void onError(Throwable throwable);
    }
}
