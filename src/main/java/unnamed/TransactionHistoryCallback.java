/*
 * Turns one wallet history page into screen state on the activity. Loading flags are cleared
 * first. Entries replace the list on the first page and are appended otherwise, and the cursor and
 * hasMore are saved for the next request. The adapter is then refilled from the full list. A
 * failure only clears loading and shows the message, and both paths do nothing once the activity
 * is finishing.
 */
package unnamed;

import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.activities.SecureTransactionHistoryActivity;

/**
 * Answer of walletGetTransactionHistory. firstPage replaces the list, otherwise the page is
 * appended; manual says the user asked for it, so a failure is also shown as a toast.
 */
public final class TransactionHistoryCallback implements ResponseCallback {
    public final SecureTransactionHistoryActivity activity;
    public final boolean firstPage;
    public final boolean manual;

    public TransactionHistoryCallback(SecureTransactionHistoryActivity activity, boolean firstPage, boolean manual) {
        this.activity = activity;
        this.firstPage = firstPage;
        this.manual = manual;
    }

    /**
     * Clears both flags so a new load may start, re-enables refresh and hides the bar (8 is
     * View.GONE).
     */
    public final void finishLoading() {
        activity.loadingNow = false;
        activity.refreshing = false;
        activity.refreshButton.setEnabled(true);
        activity.loadingBar.setVisibility(8);
    }

    @Override
    public final void onSuccess(JSONObject response) {
        if (activity.isFinishing()) return;
        finishLoading();
        JSONObject data = response == null ? null : response.optJSONObject("data");
        // A missing data object counts as an empty page: the cursor becomes empty and hasMore
        // false.
        if (data == null) data = new JSONObject();
        if (firstPage) activity.items.clear();
        JSONArray entries = data.optJSONArray("items");
        if (entries != null) {
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.optJSONObject(i);
                if (entry != null) activity.items.add(TransactionItem.fromJson(entry));
            }
        }
        activity.nextCursor = data.optString("nextCursor", "");
        activity.hasMore = data.optBoolean("hasMore", false);
        String mainBalance = data.optString("mainBalance", "");
        // The balance is touched only when the answer includes it, so a page without mainBalance
        // keeps the last shown value.
        if (!mainBalance.isEmpty()) {
            activity.session.put("mainBalance", mainBalance);
            activity.balanceText.setText("TZS " + SecureTransactionHistoryActivity.formatAmount(mainBalance));
        }
        activity.adapter.items.clear();
        activity.adapter.items.addAll(activity.items);
        activity.adapter.notifyDataChanged();
        int count = activity.items.size();
        // E.g. 1 gives "1 transaction", while 0 or 12 give "0 transactions" or "12 transactions";
        // the empty text is shown (0 is View.VISIBLE) only at 0.
        activity.countText.setText(count == 1 ? "1 transaction" : count + " transactions");
        activity.emptyText.setVisibility(count == 0 ? 0 : 8);
        activity.liveStatusText.setText("Up to date");
    }

    @Override
    public final void onFailure(String message) {
        if (activity.isFinishing()) return;
        finishLoading();
        activity.liveStatusText.setText(message);
        if (manual) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
