package unnamed;

import tellalin.malipo.activities.WalletTopUpActivity;

/**
 * kind 0 polls the active deposit's status every 5 seconds while polling is on; any other kind
 * refreshes the balance and the deposit limits every 30 seconds while the screen is shown.
 */
public final class WalletTopUpRunnable implements Runnable {
    public final WalletTopUpActivity activity;
    public final int kind;

    public WalletTopUpRunnable(WalletTopUpActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        WalletTopUpActivity activity = this.activity;
        if (activity.isFinishing()) return;
        switch (this.kind) {
            case 0:
                if (!activity.polling) return;
                activity.pollAttempts++;
                activity.checkDepositStatus(false);
                activity.handler.postDelayed(this, 5000L);
                break;
            default:
                activity.showBalance();
                activity.loadLimits();
                activity.handler.postDelayed(this, 30000L);
                break;
        }
    }
}
