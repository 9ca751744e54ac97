/*
 * Turns the reply to the recent cash-out request into a dialog, or into a toast on failure. Both
 * paths first hide the screen's progress bar. Each item becomes two lines: the customer and
 * amount, then the status and time.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.activities.TPayAgentActivity;

/** kind 1: answer of tpayAgentListRecentCashOuts; the agent's recent cash-outs are listed in a dialog. */
public final class TPayStatusCallback implements ResponseCallback {
    public final TPayAgentActivity activity;
    public final int kind;

    public TPayStatusCallback(TPayAgentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        activity.progressBar.setVisibility(View.GONE);
        // A null response, missing data or missing items all leave the text empty, so the dialog
        // shows its empty message instead of failing.
        JSONObject data = response == null ? null : response.optJSONObject("data");
        JSONArray items = data == null ? null : data.optJSONArray("items");
        StringBuilder text = new StringBuilder();
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item == null) continue;
            // A blank line goes between entries, starting with the second one; a null item is
            // skipped and adds no separator.
            if (text.length() > 0) text.append("\n\n");
            // Absent fields take the defaults: an item {customerName: A, amount: 5000} gives "A •
            // TZS 5000" then "PENDING • ".
            text.append(item.optString("customerName", "Customer"))
                    .append(" • TZS ").append(item.optLong("amount", 0L))
                    .append("\n").append(item.optString("status", "PENDING"))
                    .append(" • ").append(item.optString("createdAt", ""));
        }
        new AlertDialog.Builder(activity)
                .setTitle("Recent cash-outs")
                .setMessage(text.length() == 0 ? "No recent cash-outs." : text.toString())
                .setPositiveButton("CLOSE", null)
                .show();
    }

    @Override
    public final void onFailure(String message) {
        activity.progressBar.setVisibility(View.GONE);
        // The failure message is shown as given, and no dialog opens.
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
