package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import java.io.File;

/** Kind 2: the education center's offline copy failed; the partial file is removed. */
public final class DownloadFailureHandler implements OnFailureListener {
    public final ResponseCallback2 callback;
    public final ProgressDialog progressDialog;
    public final File file;
    public final int kind;

    public DownloadFailureHandler(ResponseCallback2 callback, ProgressDialog progressDialog, File file, int kind) {
        this.callback = callback;
        this.progressDialog = progressDialog;
        this.file = file;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception exc) {
        fail(this.progressDialog, this.file, this.callback.host, "Offline download failed. Please try again.");
    }

    // A download failed: the progress is closed, the partial file removed and the user told.
    public static void fail(ProgressDialog progressDialog, File file, Context context, String message) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (file.exists()) {
            file.delete();
        }
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
