/*
 * Turns each upload snapshot's bytes sent into a percentage for both the bar and the progress
 * message.
 */
package unnamed;

import java.io.File;

import tellalin.malipo.activities.DigitalContentCheckoutActivity;

/** Shows the preview upload's progress on the checkout form. */
public final class UploadDeleteCallback extends ProgressListener {
    public final DigitalContentCheckoutActivity activity;
    public final File trailer;
    public final int previewSeconds;

    public UploadDeleteCallback(DigitalContentCheckoutActivity activity, File trailer, int previewSeconds) {
        this.activity = activity;
        this.trailer = trailer;
        this.previewSeconds = previewSeconds;
    }

    @Override
    public final void onProgress(Object snapshot) {
        ResponseResult result = (ResponseResult) snapshot;
        // While the snapshot's total is unknown, the trailer file's size on disk is used instead;
        // a total of 0 or less shows 0%.
        long total = result.totalByteCount > 0 ? result.totalByteCount : trailer.length();
        // E.g. 3,000,000 of 12,000,000 bytes gives 25. Multiplying by 100 before dividing keeps
        // integer precision, and min caps the value at 100.
        int percent = total <= 0 ? 0 : (int) Math.min(100L, result.bytesTransferred * 100L / total);
        activity.progressBar.setProgress(percent);
        activity.progressMessageView.setText("Uploading " + previewSeconds + "s preview… " + percent + "%");
    }
}
