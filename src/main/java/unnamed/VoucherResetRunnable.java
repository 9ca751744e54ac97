package unnamed;

import tellalin.malipo.activities.VoucherActivity;

/**
 * Re-enables the top-up after a shake: kind 0 once the redeem had time to finish, any other kind
 * after a shake that was refused.
 */
public final class VoucherResetRunnable implements Runnable {
    public final VoucherActivity activity;
    public final int kind;

    public VoucherResetRunnable(VoucherActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                activity.processing = false;
                activity.shakeReady = true;
                activity.topUpButton.setEnabled(true);
                break;
            default:
                activity.shakeReady = true;
                activity.topUpButton.setEnabled(true);
                break;
        }
    }
}
