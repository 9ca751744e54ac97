package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

import tellalin.malipo.activities.RadioEditActivity;

/** kind 2: the audio file at position could not be uploaded; the whole track add is cancelled. */
public final class UploadFailureCallback implements OnFailureListener {
    public final RadioEditActivity activity;
    public final int position;
    public final int kind;

    public UploadFailureCallback(RadioEditActivity activity, int position, int kind) {
        this.activity = activity;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        // The cancel must come before showError, which clears the draft id.
        activity.cancelPendingTrackAdd();
        activity.showError("Audio upload failed: " + (e == null || e.getMessage() == null ? "unknown error" : e.getMessage()));
    }
}
