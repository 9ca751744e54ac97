package unnamed;

import tellalin.malipo.activities.TransactionsControlActivity;

/** The admin change that TransactionsControlActivity.confirmWithPin carries to the PIN dialog. */
public final class ControlsSnapshot extends ControlsPinAction {
    public ControlsSnapshot(TransactionsControlActivity activity, int mode) {
        super(activity, mode);
    }
}
