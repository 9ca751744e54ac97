/*
 * Handles the admin merchant application requests. The list answer rebuilds the screen's container
 * with one tappable text row per application, and each row is wired to ClickActionRouter for
 * review. An approve or reject answer shows a toast and requests the list again, so the rows come
 * from a fresh list.
 */
package unnamed;

import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.activities.AdminMerchantApplicationsActivity;

/** Merchant application requests: 0 the list arrived, 1 an application was approved, 2 rejected. */
public final class ApiErrorCallback implements ResponseCallback {
    public final AdminMerchantApplicationsActivity activity;
    public final int kind;

    public ApiErrorCallback(AdminMerchantApplicationsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        AdminMerchantApplicationsActivity activity = this.activity;
        // Kinds 1 and 2 only confirm, and any kind other than 1 is announced as a rejection.
        if (this.kind != 0) {
            Toast.makeText(activity, this.kind == 1 ? "Merchant application approved" : "Merchant application rejected", Toast.LENGTH_LONG).show();
            activity.loadApplications();
            return;
        }
        // Old rows are removed first, so a reload does not stack duplicates.
        activity.listContainer.removeAllViews();
        JSONObject data = response.optJSONObject("data");
        JSONArray items = data == null ? null : data.optJSONArray("items");
        int count = items == null ? 0 : items.length();
        // The heading depends on the count: 0 gives "No applications found.", 1 gives "1
        // application" and 3 gives "3 applications".
        activity.loadingText.setText(count == 0 ? "No applications found." : count + (count == 1 ? " application" : " applications"));
        for (int i = 0; i < count; i++) {
            JSONObject item = items.optJSONObject(i);
            // Entries that are not objects get no row but are still counted in the heading.
            if (item == null) continue;
            TextView row = new TextView(activity);
            row.setText(item.optString("businessName", "Merchant") + "\n" + item.optString("contactName") + " • "
                    + item.optString("phone") + "\nStatus: " + item.optString("status"));
            row.setTextSize(14);
            row.setPadding(activity.dpToPx(12), activity.dpToPx(10), activity.dpToPx(12), activity.dpToPx(10));
            // A tap opens the review dialog with approve and reject.
            row.setOnClickListener(new ClickActionRouter(2, activity, item));
            activity.listContainer.addView(row);
        }
    }

    @Override
    public final void onFailure(String message) {
        if (this.kind == 0) {
            this.activity.loadingText.setText(message);
        }
        Toast.makeText(this.activity, message, Toast.LENGTH_LONG).show();
    }
}
