/*
 * Handles the communities screen buttons. Create builds a four-field form dialog, checks the name,
 * and sends a communityCreate request answered by a CommunitiesCallback of kind 2. Every other
 * action reloads the list.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.activities.CommunitiesActivity;

/** Communities screen buttons: 0 create a community, 1 refresh, 2 search. */
public final class CommunitiesClickListener implements View.OnClickListener {
    public final CommunitiesActivity activity;
    public final int action;

    public CommunitiesClickListener(CommunitiesActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        CommunitiesActivity activity = this.activity;
        // Every action other than 0, refresh and search alike, only reloads the list; search has
        // no separate path here.
        if (this.action != 0) {
            activity.loadCommunities();
            return;
        }
        // A fresh form is built on each tap, so earlier entries are not kept.
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        form.setPadding(activity.dp(20), activity.dp(8), activity.dp(20), 0);
        EditText name = new EditText(activity);
        name.setHint("Community name");
        EditText category = new EditText(activity);
        category.setHint("Category");
        EditText city = new EditText(activity);
        city.setHint("City");
        EditText description = new EditText(activity);
        description.setHint("Description");
        form.addView(name);
        form.addView(category);
        form.addView(city);
        form.addView(description);
        new AlertDialog.Builder(activity)
                .setTitle("Create community")
                .setView(form)
                .setNegativeButton("CANCEL", null)
                .setPositiveButton("CREATE", (dialog, which) -> {
                    String communityName = name.getText().toString().trim();
                    // An empty name only shows a toast, and the dialog still closes because
                    // setPositiveButton buttons dismiss it.
                    if (communityName.isEmpty()) {
                        Toast.makeText(activity, "Enter community name", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A missing token is sent as an empty string.
                    String token = activity.session.get("walletSessionToken");
                    CommunitiesCallback callback = new CommunitiesCallback(activity, 2);
                    JSONObject payload = CloudRequests.buildSessionRequest(token == null ? "" : token, callback);
                    // Null means sessionPayload has already reported to the callback.
                    if (payload == null) return;
                    try {
                        payload.put("name", communityName);
                        payload.put("category", category.getText().toString().trim());
                        payload.put("city", city.getText().toString().trim());
                        payload.put("description", description.getText().toString().trim());
                    } catch (JSONException ignored) {
                    }
                    // A plain invoke, without a retry window.
                    CloudRequests.invokeFunction("communityCreate", payload, callback);
                })
                .show();
    }
}
