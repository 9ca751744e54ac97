/*
 * Sends the secure history's two buttons to the activity. Kind 0 closes the screen and any other
 * kind reloads the history.
 */
package unnamed;

import android.view.View;

import tellalin.malipo.activities.SecureTransactionHistoryActivity;

/** The secure history's buttons: 0 back, 1 refresh from the first page. */
public final class HistoryClickListener implements View.OnClickListener {
    public final SecureTransactionHistoryActivity activity;
    public final int kind;

    public HistoryClickListener(SecureTransactionHistoryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            this.activity.finish();
            return;
        }
        // Both flags are true here, while the scroll listener passes false twice when it asks for
        // a following page.
        this.activity.loadHistory(true, true);
    }
}
