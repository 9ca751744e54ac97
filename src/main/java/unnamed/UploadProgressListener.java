/*
 * Maps one photo's byte progress onto the bar for the whole batch.
 */
package unnamed;

import tellalin.malipo.activities.MarketplaceSellActivity;

/** Shows one product photo's upload progress; each photo fills its share of the bar. */
public final class UploadProgressListener extends ProgressListener {
    public final MarketplaceSellActivity activity;
    public final int index;
    public final int kind;

    public UploadProgressListener(MarketplaceSellActivity activity, int index, int kind) {
        this.activity = activity;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final void onProgress(Object snapshot) {
        ResponseResult result = (ResponseResult) snapshot;
        int photos = Math.max(1, activity.selectedPhotos.size());
        int part = result.totalByteCount <= 0 ? 0 : (int) Math.min(100L, result.bytesTransferred * 100L / result.totalByteCount);
        // E.g. with 4 photos, photo index 2 at 50% gives (200 + 50) / 4 = 62. An empty selection
        // counts as one photo, so the division never meets zero.
        activity.progressBar.setProgress((index * 100 + part) / photos);
    }
}
