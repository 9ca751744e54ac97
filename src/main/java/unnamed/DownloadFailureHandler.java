package unnamed;

import android.app.ProgressDialog;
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
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        if (this.file.exists()) {
            this.file.delete();
        }
        Toast.makeText(this.callback.host, "Offline download failed. Please try again.", Toast.LENGTH_LONG).show();
    }
}
