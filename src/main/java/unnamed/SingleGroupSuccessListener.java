package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

import tellalin.malipo.activities.SingleGroupActivity;

/** A single-group chat message was stored: the input is cleared for the next one. */
public final class SingleGroupSuccessListener implements OnSuccessListener {
    public final SingleGroupActivity activity;
    public final int kind;

    public SingleGroupSuccessListener(SingleGroupActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        activity.messageInput.setText("");
        Log.d("SingleGroupActivity", "Message sent successfully");
    }
}
