package unnamed;

import tellalin.malipo.activities.GeneralVideoUploadActivity;

public final class DelayedAction implements Runnable {
    public final int kind;
    public final GeneralVideoUploadActivity activity;

    public DelayedAction(GeneralVideoUploadActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                // The optimization was given up and the selection is ready: the upload goes on.
                this.activity.submitVideoUpload();
                return;
            default:
                this.activity.updateOptimizationProgress();
                return;
        }
    }
}
