package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

import tellalin.malipo.activities.DigitalContentCheckoutActivity;

/** Kind 1: the video thumbnail of a checkout could not be uploaded, so the draft is dropped. */
public final class FailureHandler implements OnFailureListener {
    public final int kind;
    public final DigitalContentCheckoutActivity activity;

    public FailureHandler(DigitalContentCheckoutActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception exc) {
        this.activity.cancelCheckoutDraft();
        this.activity.showError("Video thumbnail upload failed. Please try again.");
    }
}
