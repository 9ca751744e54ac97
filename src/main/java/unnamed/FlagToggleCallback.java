package unnamed;

import android.widget.Button;
import android.widget.Toast;

import org.json.JSONObject;

import tellalin.malipo.activities.ForYouActivity;

/** The answer to a like or save on a For You page: the page's flag and its button follow it. */
public final class FlagToggleCallback implements ResponseCallback {
    public final ForYouActivity activity;
    public final JSONObject page;
    public final String key;
    public final boolean enabled;
    public final Button button;
    public final String labelIfEnabled;
    public final String labelIfDisabled;

    public FlagToggleCallback(ForYouActivity activity, JSONObject page, String key, boolean enabled, Button button,
                              String labelIfEnabled, String labelIfDisabled) {
        this.activity = activity;
        this.page = page;
        this.key = key;
        this.enabled = enabled;
        this.button = button;
        this.labelIfEnabled = labelIfEnabled;
        this.labelIfDisabled = labelIfDisabled;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        try {
            this.page.put(this.key, this.enabled);
        } catch (Exception ignored) {
            // The button still shows the new state; the next load brings the flag.
        }
        this.button.setText(this.enabled ? this.labelIfEnabled : this.labelIfDisabled);
        this.button.setEnabled(true);
    }

    @Override
    public final void onFailure(String message) {
        this.button.setEnabled(true);
        Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
    }
}
