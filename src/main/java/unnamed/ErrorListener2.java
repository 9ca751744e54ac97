/*
 * Sends each failure, by kind, to the caller held in target, cast to the type that kind expects; a
 * mismatched target throws ClassCastException. Most branches reset the caller's UI and show a
 * message. Kind 14 instead fails a TaskCompletionSource. Kinds with no case, such as 0, 4, 7, 8
 * and 13, are only logged together with the exception.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import tellalin.malipo.activities.GroupChatActivity;
import tellalin.malipo.activities.LiveCheckoutActivity;
import tellalin.malipo.activities.MarketplaceSellActivity;
import tellalin.malipo.activities.RadioEditActivity;
import tellalin.malipo.activities.SignUpActivity;
import tellalin.malipo.activities.UniversalAccessActivity;
import tellalin.malipo.activities.UniversalVideoPlayerActivity;
import tellalin.malipo.activities.UsersActivity;

/** The failure side of a Firestore read, a Storage transfer or a sign-in; kind names the caller. */
public final class ErrorListener2 implements OnFailureListener {
    public final int kind;
    public final Object target;

    /**
     * target must match kind: kind 17 needs a UsersActivity, and kind 12 a CallbackDispatcher
     * whose target is a SignUpActivity.
     */
    public ErrorListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (this.kind) {
            case 1: {
                EducationCommentsView comments = (EducationCommentsView) this.target;
                // Sending is cleared first so the user can try the comment again.
                comments.setSending(false);
                Toast.makeText(comments.context, "Could not upload the attachment.", Toast.LENGTH_LONG).show();
                return;
            }
            case 2: {
                CommentsSection comments = (CommentsSection) this.target;
                comments.setSending(false);
                // The section's activity is cast to Context, so it must be one.
                Toast.makeText((android.content.Context) comments.activity, "Could not upload the attachment.", Toast.LENGTH_LONG).show();
                return;
            }
            case 3: {
                GroupChatActivity activity = (GroupChatActivity) this.target;
                Toast.makeText(activity, "Could not load messages.", Toast.LENGTH_SHORT).show();
                return;
            }
            case 5: {
                LiveCheckoutActivity activity = (LiveCheckoutActivity) this.target;
                activity.showError("LIVE poster upload failed. Try again.");
                return;
            }
            case 6: {
                MarketplaceSellActivity activity = (MarketplaceSellActivity) this.target;
                activity.showFailure("Photo upload failed. Try again.");
                return;
            }
            case 9: {
                RadioEditActivity activity = (RadioEditActivity) this.target;
                // The draft is cancelled before showError clears its id.
                activity.cancelPendingTrackAdd();
                activity.showError("Audio upload failed");
                return;
            }
            case 10:
            case 18:
            case 19: {
                // Three caller types share the voucher message; the context comes from whichever
                // type target is.
                android.content.Context context = this.target instanceof VoucherClickListener
                        ? ((VoucherClickListener) this.target).activity
                        : this.target instanceof VoucherTextWatcher
                        ? ((VoucherTextWatcher) this.target).activity
                        : ((VoucherTextWatcher2) this.target).activity;
                // Only the click listener has a button to re-enable; the two text watchers have
                // none.
                if (this.target instanceof VoucherClickListener) {
                    ((VoucherClickListener) this.target).activity.topUpButton.setEnabled(true);
                }
                Toast.makeText(context.getApplicationContext(), "Could not check the voucher code.", Toast.LENGTH_SHORT).show();
                return;
            }
            case 11: {
                // The account exists already; only the profile photo is left for later.
                SignUpActivity activity = (SignUpActivity) this.target;
                activity.resetUpload();
                activity.showMessage("Account created. Profile image can be added later.");
                // continueToApp still runs, so a failed photo upload does not stop sign-up.
                activity.continueToApp();
                return;
            }
            case 12: {
                // The account exists; the Firebase session is made again later.
                SignUpActivity activity = (SignUpActivity) ((CallbackDispatcher) this.target).target;
                SessionRecovery.ensureFirebaseSession(activity);
                activity.continueToApp();
                return;
            }
            case 14:
                ((TaskCompletionSource) this.target).setException(exc);
                return;
            case 15: {
                UniversalAccessActivity host = (UniversalAccessActivity) this.target;
                Toast.makeText(host, "Secure download failed.", Toast.LENGTH_LONG).show();
                host.checkAccess();
                return;
            }
            case 16: {
                UniversalVideoPlayerActivity activity = (UniversalVideoPlayerActivity) this.target;
                // Only the status text changes; no toast is shown.
                activity.statusText.setText("Could not download the protected video.");
                return;
            }
            case 17: {
                UsersActivity activity = (UsersActivity) this.target;
                // The progress bar is hidden before the toast, so loading no longer appears to go
                // on.
                activity.progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, "Could not load users.", Toast.LENGTH_SHORT).show();
                return;
            }
            default:
                // Logged with the tag "ContentValues" and the exception's stack trace; the user
                // sees nothing.
                Log.e("ContentValues", "Request failed", exc);
                return;
        }
    }
}
