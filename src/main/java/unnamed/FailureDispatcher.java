/*
 * Handles a failed profile-photo upload task: the profile screen first leaves its loading state
 * and then shows a retry message. The kind given at construction does not change what happens
 * here.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

import tellalin.malipo.activities.ProfileActivity;

/** Kind 7: the new profile photo could not be uploaded. */
public final class FailureDispatcher implements OnFailureListener {
    public final int kind;
    public final ProfileActivity activity;

    public FailureDispatcher(ProfileActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception exc) {
        this.activity.setLoading(false);
        this.activity.showMessage("Profile photo upload failed. Please try again.");
    }
}
