package unnamed;

import android.text.TextUtils;

import tellalin.malipo.activities.WalletWithdrawActivity;

/**
 * kind 0 checks the pending withdrawal's status every 10 seconds while polling is on; any other
 * kind reloads the withdrawal limits every 30 seconds while the screen is in the foreground.
 */
public final class WithdrawStatusPoller implements Runnable {
    public final WalletWithdrawActivity activity;
    public final int kind;

    public WithdrawStatusPoller(WalletWithdrawActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        WalletWithdrawActivity activity = this.activity;
        if (activity.isFinishing()) return;
        switch (this.kind) {
            case 0:
                if (!activity.statusPollingActive || TextUtils.isEmpty(activity.pendingWithdrawalId)) return;
                activity.checkWithdrawalStatus(false);
                activity.handler.postDelayed(this, 10000L);
                break;
            default:
                if (!activity.inForeground) return;
                activity.loadWithdrawalLimits();
                activity.handler.postDelayed(this, 30000L);
                break;
        }
    }
}
