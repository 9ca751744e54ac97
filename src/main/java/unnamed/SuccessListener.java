package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;

import tellalin.malipo.activities.MagroupActivity;

/**
 * Success of a write whose result nobody waits for, logged by kind: 0 a transaction, 3 the Firebase
 * sign-in, 14 a notification message, any other kind a transaction-history entry. Built with the
 * group screen (kind 7), a new group was created: the form is cleared and the groups are read again.
 */
public final class SuccessListener implements OnSuccessListener {
    public final MagroupActivity activity;
    public final int kind;

    public SuccessListener(int kind) {
        this.activity = null;
        this.kind = kind;
    }

    public SuccessListener(MagroupActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        if (activity != null) {
            Toast.makeText(activity, "Group created successfully", Toast.LENGTH_SHORT).show();
            activity.groupNameInput.setText("");
            activity.groupDescriptionInput.setText("");
            FirebaseFirestore.getInstance().collection("chat_groups").get().addOnCompleteListener(new TaskCompleteHandler(activity, 2));
            return;
        }
        switch (this.kind) {
            case 0:
                Log.d("ContentValues", "Transaction recorded successfully");
                break;
            case 3:
                SessionRecovery.firebaseSignInStarted.set(false);
                Log.d("SignInActivity", "Firebase session ready");
                break;
            case 14:
                Log.d("ContentValues", "Notification message sent");
                break;
            default:
                Log.d("ContentValues", "Transaction history added successfully");
                break;
        }
    }
}
