/*
 * Handles server answers for the admin notification screen, branching on kind. A successful send
 * re-enables the button, clears the message input and calls loadNotifications to fetch the list
 * again. A successful listing turns each object in data.items into a two-line text row and
 * replaces the list view's adapter.
 */
package unnamed;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.activities.AdminNotificationsActivity;

/**
 * Answers of the admin notification screen: kind 0 lists the notifications sent so far, kind 1 is
 * a send, after which the list is loaded again.
 */
public final class NotificationsCallback implements ResponseCallback {
    public final AdminNotificationsActivity activity;
    public final int kind;

    public NotificationsCallback(AdminNotificationsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public final void onSuccess(JSONObject response) {
        AdminNotificationsActivity activity = this.activity;
        if (kind == 1) {
            activity.sendButton.setEnabled(true);
            // Only the message is cleared. The recipient number stays, so another message can go
            // to the same number.
            activity.messageInput.setText("");
            Toast.makeText(activity, "Notification sent", Toast.LENGTH_SHORT).show();
            activity.loadNotifications();
            return;
        }
        JSONObject data = response.optJSONObject("data");
        JSONArray items = data == null ? null : data.optJSONArray("items");
        ArrayList<String> rows = new ArrayList<>();
        if (items != null) {
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                // Entries that are not objects are skipped instead of failing the whole list.
                if (item == null) {
                    continue;
                }
                String recipient = item.optBoolean("allUsers", false) ? "All users" : item.optString("recipientNumber", "");
                // Builds each row from its fields. For example, message "Hi", allUsers true and
                // createdAt "T" give "Hi", then a second line "All users   T".
                rows.add(item.optString("message", "") + "\n" + recipient + "   " + item.optString("createdAt", ""));
            }
        }
        activity.messagesList.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
    }

    public final void onFailure(String message) {
        // Only a send disabled the button, so only kind 1 enables it again.
        if (kind == 1) {
            activity.sendButton.setEnabled(true);
        }
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
