package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tellalin.malipo.activities.SecureTransactionHistoryActivity;

/** Loads the next page of the secure history when the list is scrolled down near its end. */
public final class HistoryScrollListener extends RecyclerView.OnScrollListener {
    public final SecureTransactionHistoryActivity activity;
    public final LinearLayoutManager layoutManager;

    public HistoryScrollListener(SecureTransactionHistoryActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        SecureTransactionHistoryActivity activity = this.activity;
        if (dy <= 0 || activity.loadingNow || !activity.hasMore) {
            return;
        }
        int first = this.layoutManager.findFirstVisibleItemPosition();
        int total = activity.adapter.getItemCount();
        // Within three rows of the end, the next page is asked for.
        if (first >= 0 && first + recyclerView.getChildCount() >= total - 3) {
            activity.loadHistory(false, false);
        }
    }
}
