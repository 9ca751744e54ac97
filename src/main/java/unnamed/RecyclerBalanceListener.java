/*
 * Registered on a recycler view, this listener runs BalancePrivacy's masking on every row view as
 * it attaches, including rows that attach while the user scrolls.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Hooks balance masking into each row a recycler view attaches. */
public final class RecyclerBalanceListener implements RecyclerView.OnChildAttachStateChangeListener {
    public final Activity activity;

    public RecyclerBalanceListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChildViewAttachedToWindow(View view) {
        BalancePrivacy.attachToViews(activity, view);
    }

    /**
     * Detaching needs no undo.
     */
    @Override
    public final void onChildViewDetachedFromWindow(View view) {
    }
}
