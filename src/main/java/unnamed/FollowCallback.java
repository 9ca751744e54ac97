package unnamed;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONObject;

import tellalin.malipo.activities.ForYouActivity;

/** Kind 2: the answer to following or unfollowing a For You page's owner. */
public final class FollowCallback implements ResponseCallback {
    public final ForYouActivity activity;
    public final JSONObject item;
    public final boolean follow;
    public final View button;
    public final int kind;

    public FollowCallback(ForYouActivity activity, JSONObject item, boolean follow, View button, int kind) {
        this.activity = activity;
        this.item = item;
        this.follow = follow;
        this.button = button;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        try {
            this.item.put("following", this.follow);
        } catch (Exception ignored) {
            // The button still shows the new state; the next load brings the flag.
        }
        ((TextView) this.button).setText(this.follow ? "✓ FOLLOWING" : "+ FOLLOW");
        this.button.setEnabled(true);
    }

    @Override
    public final void onFailure(String message) {
        this.button.setEnabled(true);
        Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
    }
}
