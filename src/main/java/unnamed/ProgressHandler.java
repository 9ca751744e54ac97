/*
 * Turns upload progress snapshots into a percentage on the checkout screen's progress bar and
 * message. Each snapshot is cast to ResponseResult, so the upload must report that type.
 */
package unnamed;

import tellalin.malipo.activities.DigitalContentCheckoutActivity;

/** Upload progress of the digital content checkout's video thumbnail. */
public final class ProgressHandler extends ProgressListener {
    public final DigitalContentCheckoutActivity activity;
    public final int kind;

    public ProgressHandler(DigitalContentCheckoutActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onProgress(Object snapshot) {
        ResponseResult response = (ResponseResult) snapshot;
        long totalBytes = response.upload.totalByteCount;
        // An unknown or zero total is skipped, which also keeps the division below from dividing
        // by zero.
        if (totalBytes <= 0) {
            return;
        }
        // Long arithmetic keeps large files from overflowing: 512,000 of 2,048,000 bytes gives 25;
        // the result is capped at 100.
        int percent = (int) Math.min(100L, response.bytesTransferred * 100L / totalBytes);
        activity.progressBar.setProgress(percent);
        activity.progressMessageView.setText("Uploading video thumbnail… " + percent + "%");
    }
}
