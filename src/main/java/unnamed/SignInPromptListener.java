package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import tellalin.malipo.activities.RadioPlayerActivity;
import tellalin.malipo.activities.SignInActivity;

/** Sends a guest listener of a paid station to sign-in, to come back to the same station. */
public final class SignInPromptListener implements DialogInterface.OnClickListener {
    public final RadioPlayerActivity activity;
    public final int kind;

    public SignInPromptListener(RadioPlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, SignInActivity.class);
        intent.putExtra("postAuthDestination", "RADIO");
        intent.putExtra("postAuthId", activity.pageId);
        activity.startActivity(intent);
    }
}
