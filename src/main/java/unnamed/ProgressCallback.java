/*
 * Routes progress callbacks to one of four activities chosen by kind and turns the reported counts
 * into a percentage shown in that activity's views. The host must be the activity type that kind
 * names. obj must be a ResponseResult for kinds 0 to 2 and a TimedPayload otherwise, or the casts
 * throw ClassCastException.
 */
package unnamed;

import tellalin.malipo.activities.EducationalSellPdfActivity;
import tellalin.malipo.activities.GeneralVideoUploadActivity;
import tellalin.malipo.activities.RadioCreateActivity;
import tellalin.malipo.activities.UniversalVideoPlayerActivity;

public final class ProgressCallback extends ProgressListener {

    // 0 = EducationalSellPdfActivity (upload progress label)
    // 1 = GeneralVideoUploadActivity (upload progress label)
    // 2 = RadioCreateActivity (station cover upload progress)
    // any other value = UniversalVideoPlayerActivity (playback preparation progress)

    public final int kind;

    /**
     * Activity whose views are updated; it is cast to a concrete type on every callback.
     */
    public final BaseActivity host;

    public ProgressCallback(BaseActivity baseActivity, int i) {
        kind = i;
        host = baseActivity;
    }

    @Override
    public final void onProgress(Object obj) {
        switch (kind) {
            case 0: {
                // EducationalSellPdfActivity
                EducationalSellPdfActivity activity = (EducationalSellPdfActivity) host;
                ResponseResult response = (ResponseResult) obj;
                long totalBytes = response.upload.totalByteCount;
                if (totalBytes > 0) {
                    // Division happens only when the total is positive, and the result is capped
                    // at 100: 512 of 2048 bytes gives 25, and an overshoot such as 2100 of 2048
                    // still shows 100. A zero total leaves the label unchanged.
                    int percent = (int) Math.min(100L, response.bytesTransferred * 100L / totalBytes);
                    activity.statusLabel.setText("Uploading educational content securely… " + percent + "%");
                }
                break;
            }
            case 1: {
                // GeneralVideoUploadActivity
                GeneralVideoUploadActivity activity = (GeneralVideoUploadActivity) host;
                ResponseResult response = (ResponseResult) obj;
                long totalBytes = response.upload.totalByteCount;
                if (totalBytes > 0) {
                    int percent = (int) Math.min(100L, response.bytesTransferred * 100L / totalBytes);
                    activity.statusText.setText("Uploading video… " + percent + "%");
                }
                break;
            }
            case 2: {
                // RadioCreateActivity
                RadioCreateActivity activity = (RadioCreateActivity) host;
                ResponseResult response = (ResponseResult) obj;
                long totalBytes = response.upload.totalByteCount;
                // Unlike kinds 0 and 1, this percent is not capped, and a zero total shows 0
                // instead of skipping the update. The bar then maps 50 to 50 / 10 + 90 = 95 and
                // 100 to 100.
                int percent = totalBytes > 0 ? (int) (response.bytesTransferred * 100L / totalBytes) : 0;
                // bar progress in the 90..100 tail (upload phase)
                activity.progressBar.setProgress(percent / 10 + 90);
                activity.statusText.setText("Uploading station cover • " + percent + "%");
                break;
            }
            default: {
                // UniversalVideoPlayerActivity
                UniversalVideoPlayerActivity activity = (UniversalVideoPlayerActivity) host;
                TimedPayload payload = (TimedPayload) obj;
                long totalBytes = payload.source.totalSize;
                // timeUs is divided by the source's totalSize, both read from the payload, and the
                // result is capped at 100; a zero size shows 0.
                int percent = totalBytes > 0 ? (int) Math.min(100L, payload.timeUs * 100L / totalBytes) : 0;
                activity.progressBar.setProgress(percent);
                activity.statusText.setText("Preparing protected video for playback... " + percent + "%");
                break;
            }
        }
    }
}
