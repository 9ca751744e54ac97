/*
 * Handles a JSON response for the admin settlement-requests screen in one of two modes chosen at
 * construction. In mode 0 it shows a request count and adds one button per settlement item to the
 * activity's list, each wired to a ClickActionRouter in mode 3 holding that item. In any other
 * mode it shows a confirmation toast and then calls the activity's loadRequests. Errors go to the
 * status line in mode 0 and to a toast otherwise.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.activities.AdminSettlementRequestsActivity;

public final class SettlementRequestsCallback implements ResponseCallback {

    public final AdminSettlementRequestsActivity activity;
    public final int mode;

    public SettlementRequestsCallback(final AdminSettlementRequestsActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResult(final JSONObject response) {
        // Mode 0 lists the settlement requests; any other mode confirms an update and reloads.
        if (mode == 0) {
            final JSONObject data = response.optJSONObject("data");
            // A missing items array shows a count of 0 and adds no buttons.
            final JSONArray items = data.optJSONArray("items");
            activity.statusText.setText(String.valueOf(items == null ? 0 : items.length()) + " request(s)");

            if (items != null) {
                for (int i = 0; i < items.length(); i++) {
                    final JSONObject item = items.optJSONObject(i);
                    final Button button = new Button(activity);
                    button.setAllCaps(false);
                    // The opt getters give 0 or an empty string for absent fields, so missing keys
                    // still produce button text.
                    button.setText(
                            "TZS " + item.optLong("amount")
                                    + " • " + item.optString("status")
                                    + "\n" + item.optString("method")
                                    + " → " + item.optString("destination")
                                    + "\nMerchant: " + item.optString("merchantId")
                    );
                    // Each button gets its own router holding that item, so a click acts on the
                    // request shown on it.
                    button.setOnClickListener(new ClickActionRouter(3, activity, item));
                    // The height is a fixed 100dp, converted to pixels by the activity's dpToPx.
                    activity.listContainer.addView(button, new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            activity.dpToPx(100)
                    ));
                }
            }
            return;
        }
        Toast.makeText(activity, "Settlement updated", Toast.LENGTH_LONG).show();
        activity.loadRequests();
    }

    @Override
    public final void onMessage(final String message) {
        // In mode 0 an error replaces the status line where the count would appear, while other
        // modes leave it untouched and only show a toast.
        if (mode == 0) {
            activity.statusText.setText(message);
            return;
        }
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
