package unnamed;

import android.view.View;
import android.widget.ScrollView;

import tellalin.malipo.activities.TPayAgentActivity;

/** Loads the agent's next page of transactions when the activity dialog is scrolled near its end. */
public final class ScrollChangeListener implements View.OnScrollChangeListener {
    public final TPayAgentActivity activity;
    public final ScrollView scroll;

    public ScrollChangeListener(TPayAgentActivity activity, ScrollView scroll) {
        this.activity = activity;
        this.scroll = scroll;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (activity.loading || !activity.hasMore || scroll.getChildCount() == 0) {
            return;
        }
        // Within 120 dp of the bottom.
        int remaining = scroll.getChildAt(0).getHeight() - (scrollY + scroll.getHeight());
        if (remaining <= activity.dp(120)) {
            activity.loadTransactions(false);
        }
    }
}
