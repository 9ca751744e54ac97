/*
 * Handles the server's answers for the delivery network screen, and its kind picks the work. For a
 * listing it rebuilds the jobs container from data.items and updates the count text. It gives each
 * job an accept button in the AVAILABLE scope, or a next-status button for ACCEPTED or PICKED_UP
 * jobs in other scopes. For a courier action, success reloads the MINE list so the changed job
 * shows its new status.
 */
package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.activities.DeliveryNetworkActivity;

/**
 * Kind 0 lists the delivery jobs of a scope (AVAILABLE or MINE) into the screen; kind 1 is the
 * answer to a courier action: its message is shown and the courier's own jobs are loaded again.
 */
public final class DeliveryResultCallback implements ResponseCallback {
    public final DeliveryNetworkActivity activity;
    // The scope for kind 0, the success message for kind 1.
    public final String text;
    public final int kind;

    public DeliveryResultCallback(DeliveryNetworkActivity activity, String text, int kind) {
        this.activity = activity;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        DeliveryNetworkActivity activity = this.activity;
        // Any kind other than 0 is treated as an action answer, and text holds the message to
        // show.
        if (this.kind != 0) {
            Toast.makeText(activity, this.text, Toast.LENGTH_SHORT).show();
            activity.loadJobs("MINE");
            return;
        }
        // Old cards are removed first, so each answer replaces the list instead of adding to it.
        activity.jobsContainer.removeAllViews();
        JSONObject data = response.optJSONObject("data");
        // A missing data object or items array counts as zero jobs, which shows "0 delivery jobs".
        JSONArray jobs = data == null ? null : data.optJSONArray("items");
        int count = jobs == null ? 0 : jobs.length();
        activity.statusText.setText(count == 1 ? "1 delivery job" : count + " delivery jobs");
        for (int i = 0; i < count; i++) {
            JSONObject job = jobs.optJSONObject(i);
            // Entries that are not objects are skipped but still counted in the status text above.
            if (job == null) continue;
            LinearLayout card = new LinearLayout(activity);
            card.setOrientation(LinearLayout.VERTICAL);
            card.setPadding(activity.dpToPx(12), activity.dpToPx(10), activity.dpToPx(12), activity.dpToPx(10));
            String status = job.optString("status", "OPEN");
            // Status defaults to OPEN, and underscores become spaces, so PICKED_UP shows as
            // "PICKED UP".
            card.addView(activity.createTextView(11, 0xFF0369A1, status.replace('_', ' '), true));
            card.addView(activity.createTextView(14, 0xFF071D31, "Order " + job.optString("orderId")
                    + "\nPickup: " + job.optString("pickupAddress") + ", " + job.optString("pickupCity")
                    + "\nFee: TZS " + job.optLong("deliveryFee"), false));
            // The scope decides the accept button, not the job's status. In other scopes only
            // ACCEPTED or PICKED_UP jobs get an action button, and other statuses get none.
            if ("AVAILABLE".equals(this.text)) {
                Button accept = activity.createButton(0xFF078A58, "ACCEPT JOB");
                accept.setOnClickListener(new ClickActionRouter(6, activity, job));
                card.addView(accept);
            } else if ("ACCEPTED".equals(status) || "PICKED_UP".equals(status)) {
                // A courier moves a job one step: accepted, then picked up, then delivered.
                String next = "ACCEPTED".equals(status) ? "PICKED_UP" : "DELIVERED";
                Button update = activity.createButton(0xFF173B6D, "MARK " + next.replace('_', ' '));
                update.setOnClickListener(new ActionClickListener2(4, activity, job, next));
                card.addView(update);
            }
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, and every card, the first
            // included, gets an 8 dp top margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
            params.setMargins(0, activity.dpToPx(8), 0, 0);
            activity.jobsContainer.addView(card, params);
        }
    }

    @Override
    public final void onFailure(String message) {
        // A listing failure replaces the status text, while an action failure keeps the list and
        // shows a long toast.
        if (this.kind == 0) {
            this.activity.statusText.setText(message);
        } else {
            Toast.makeText(this.activity, message, Toast.LENGTH_LONG).show();
        }
    }
}
