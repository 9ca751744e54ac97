package unnamed;

import tellalin.malipo.activities.TransactionsControlActivity;

/** An admin change waiting for the PIN: 0 save the wallet controls, 1 start the TV ticker, 2 stop it. */
public class ControlsPinAction {
    public final TransactionsControlActivity activity;
    public final int mode;

    public ControlsPinAction(TransactionsControlActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }
}
