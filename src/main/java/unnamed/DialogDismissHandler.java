package unnamed;

import android.content.DialogInterface;

import tellalin.malipo.activities.TPayAgentActivity;

/**
 * A dialog closed: kind 1 the comments sheet of the general feed, whose views are cleared; kind 2
 * the T-Pay activity list, whose views the screen forgets so a new list starts fresh.
 */
public final class DialogDismissHandler implements DialogInterface.OnDismissListener {
    public final Object target;
    public final int kind;

    public DialogDismissHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (this.kind == 1) {
            ((CommentsSection) this.target).reset();
            return;
        }
        TPayAgentActivity activity = (TPayAgentActivity) this.target;
        activity.dialog = null;
        activity.transactionList = null;
        activity.loadMoreText = null;
    }
}
