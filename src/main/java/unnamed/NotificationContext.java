/*
 * Adapts the activity's notification list to RecyclerView rows built in code, each with tap,
 * long-press and delete handlers. Selection state is the selectedIds set of notification ids plus
 * the selectionActive flag. toggleSelection changes both, redraws every row and updates the
 * activity's delete-selected button. The flag drops back to false when the set empties. Opening an
 * unread notification that has an id first calls walletMarkNotificationsRead. Any other
 * notification is opened by the activity directly.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.activities.NotificationActivity;

/**
 * The rows of the user's notifications. A tap opens a notification (an unread one is marked read
 * first); a long press starts selecting, after which taps add or remove rows from the selection
 * that DELETE SELECTED removes. Each row also has its own delete.
 */
public final class NotificationContext extends ListAdapterBase {
    public final NotificationActivity activity;
    /**
     * Holds NotificationItem objects, and onBindViewHolder casts each element to that type.
     */
    public final List items;
    /**
     * Selection is keyed by notification id rather than by row position. LinkedHashSet keeps the
     * ids in the order they were picked.
     */
    public final Set<String> selectedIds = new LinkedHashSet<>();
    /**
     * True while selecting. While it is set, a tap on a row toggles that row instead of opening
     * it.
     */
    public boolean selectionActive;

    public NotificationContext(NotificationActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(this, parent);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Holder holder = (Holder) viewHolder;
        NotificationItem item = (NotificationItem) items.get(position);
        holder.item = item;
        holder.titleText.setText(item.title);
        holder.titleText.setTypeface(Typeface.DEFAULT, item.read ? Typeface.NORMAL : Typeface.BOLD);
        holder.messageText.setText(item.message);
        holder.dateText.setText(item.date);
        // A row without an id can never match the set, so it never gets the selection colour.
        boolean selected = item.id != null && selectedIds.contains(item.id);
        // The selected state wins over the read state: selected rows are pale yellow, read rows
        // white and unread rows pale blue.
        holder.itemView.setBackgroundColor(selected ? 0xFFFFF4CC : item.read ? 0xFFFFFFFF : 0xFFEFF6FF);
    }

    public final void toggleSelection(NotificationItem item) {
        // Null or blank ids are ignored, so such rows cannot be added to the selection.
        if (item.id == null || item.id.trim().isEmpty()) {
            return;
        }
        // remove returns false when the id was absent, so one call toggles: a selected id is
        // removed and an unselected one is added.
        if (!selectedIds.remove(item.id)) {
            selectedIds.add(item.id);
        }
        // Deselecting the last row ends selection mode. For example, long-pressing one row and
        // then tapping it again leaves the set empty and the flag false.
        selectionActive = !selectedIds.isEmpty();
        notifyDataChanged();
        updateSelectionUi();
    }

    // The delete button shows while selecting, with the number of selected rows.
    public final void updateSelectionUi() {
        int count = selectedIds.size();
        activity.deleteSelectedButton.setVisibility(selectionActive ? View.VISIBLE : View.GONE);
        // Visibility follows the flag, while the enabled state and label follow the count. For
        // example, 3 selected rows give "DELETE SELECTED (3)".
        activity.deleteSelectedButton.setEnabled(count > 0);
        activity.deleteSelectedButton.setText(count > 0 ? "DELETE SELECTED (" + count + ")" : "DELETE SELECTED");
    }

    public final void open(NotificationItem item) {
        if (selectionActive) {
            toggleSelection(item);
            return;
        }
        // Read notifications and those without an id skip the server call, because there is
        // nothing to mark.
        if (item.read || item.id == null || item.id.trim().isEmpty()) {
            activity.openNotification(item);
            return;
        }
        // ResponseDispatcher 14 counts the item as read and opens it; 15 opens it anyway on failure.
        ResponseDispatcher callback = new ResponseDispatcher(14, activity, item);
        JSONObject request = ApiClient.buildSessionRequest(
                new SessionStore2(activity.getApplicationContext(), 0).getString("walletSessionToken"), callback);
        // Without a request the notification still opens, just without being marked read.
        if (request == null) {
            activity.openNotification(item);
            return;
        }
        try {
            // The id is trimmed to match the blank check above. The one-element array marks only
            // this notification.
            request.put("notificationIds", new JSONArray().put(item.id.trim()));
        } catch (Exception e) {
            activity.openNotification(item);
            return;
        }
        ApiClient.invokeFunction("walletMarkNotificationsRead", request, callback);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final NotificationContext adapter;
        public final TextView titleText;
        public final TextView messageText;
        public final TextView dateText;
        public NotificationItem item;

        public Holder(NotificationContext adapter, ViewGroup parent) {
            super(new LinearLayout(parent.getContext()));
            this.adapter = adapter;
            LinearLayout row = (LinearLayout) itemView;
            row.setOrientation(LinearLayout.VERTICAL);
            // 14dp is converted to pixels. For example, at density 2.0 this gives 28px on each
            // side.
            int padding = Math.round(14 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            titleText = text(row, 15, 0xFF071D31);
            messageText = text(row, 13, 0xFF334155);
            dateText = text(row, 11, 0xFF64748B);
            TextView delete = text(row, 12, 0xFFB91C1C);
            delete.setText("DELETE");
            delete.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            // The lambdas read the holder's item field at tap time, so a recycled row acts on
            // whichever item was bound to it last.
            row.setOnClickListener(view -> adapter.open(item));
            row.setOnLongClickListener(view -> {
                // The flag is set before toggling. When the item has an id, toggleSelection then
                // recomputes the flag from the set.
                adapter.selectionActive = true;
                adapter.toggleSelection(item);
                return true;
            });
            // A new ActionClickListener3 is made on each tap, so it receives the item bound to the
            // row at that moment.
            delete.setOnClickListener(view -> new ActionClickListener3(5, adapter, item).onClick(view));
        }

        /**
         * Appends a text view with the given size in sp and ARGB colour to the row. The order of
         * the calls sets the top-to-bottom layout.
         */
        public static TextView text(LinearLayout row, int sizeSp, int color) {
            TextView text = new TextView(row.getContext());
            text.setTextSize(sizeSp);
            text.setTextColor(color);
            row.addView(text);
            return text;
        }
    }
}
