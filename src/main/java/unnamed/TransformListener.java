package unnamed;

import tellalin.malipo.activities.GeneralVideoUploadActivity;

/** When the clip cannot be optimized, the upload screen falls back to the original file. */
public final class TransformListener implements VideoTransformer.Listener {
    public final GeneralVideoUploadActivity activity;

    public TransformListener(GeneralVideoUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Exception error) {
        activity.abortOptimization("This phone could not optimize the clip. Uploading original video securely…");
    }
}
