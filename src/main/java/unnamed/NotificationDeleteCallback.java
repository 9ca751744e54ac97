/*
 * Applies a delete answer to NotificationActivity's list and the adapter's selection. On success,
 * the ids to drop are taken from the response when present. The activity's list is then filtered
 * in place, the selection is reset and the views refresh. On failure, only the buttons and a toast
 * change. Both paths re-enable the buttons through enableButtons.
 */
package unnamed;

import android.widget.Toast;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.activities.NotificationActivity;

/**
 * The answer of deleting notifications: the deleted rows (the answer's deletedIds, else the
 * selection) leave the list, the selection ends and the buttons work again.
 */
public final class NotificationDeleteCallback implements ResponseCallback {
    public final NotificationActivity activity;
    public final int kind;

    public NotificationDeleteCallback(NotificationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public final void onSuccess(JSONObject response) {
        NotificationActivity activity = this.activity;
        NotificationContext adapter = activity.adapter;
        JSONObject data = response.optJSONObject("data");
        // When the data object or its deletedIds array is missing, the code falls back to the
        // current selection, so the rows the user picked are removed anyway.
        JSONArray deleted = data == null ? null : data.optJSONArray("deletedIds");
        Set<String> ids = new HashSet<>();
        if (deleted != null) {
            for (int i = 0; i < deleted.length(); i++) {
                ids.add(deleted.optString(i));
            }
        } else {
            ids.addAll(adapter.selectedIds);
        }
        // Iterator.remove drops elements while walking the list without causing a
        // ConcurrentModificationException.
        Iterator iterator = activity.notifications.iterator();
        while (iterator.hasNext()) {
            NotificationItem item = (NotificationItem) iterator.next();
            if (item.id != null && ids.contains(item.id)) {
                iterator.remove();
            }
        }
        adapter.selectedIds.clear();
        adapter.selectionActive = false;
        adapter.notifyDataChanged();
        adapter.updateSelectionUi();
        enableButtons();
        NotificationActivity.refreshViews(activity);
        // The wording follows the number of ids: exactly 1 gives the singular message, and 0 or 2
        // or more give the plural.
        Toast.makeText(activity, ids.size() == 1 ? "Notification deleted" : "Notifications deleted", Toast.LENGTH_SHORT).show();
    }

    public final void onFailure(String message) {
        enableButtons();
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    public final void enableButtons() {
        activity.refreshButton.setEnabled(true);
        activity.markAllReadButton.setEnabled(true);
        // On failure the selection is kept, so the button is re-enabled only when rows are still
        // selected. After a success the set is empty, so the button stays disabled.
        activity.deleteSelectedButton.setEnabled(!activity.adapter.selectedIds.isEmpty());
    }
}
