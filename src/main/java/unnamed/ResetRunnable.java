package unnamed;

import tellalin.malipo.activities.WakalaActivity;

/** Enables the agent's buy-voucher button again 12 s after a purchase attempt started. */
public final class ResetRunnable implements Runnable {
    public final ClickHandler handler;
    public final int kind;

    public ResetRunnable(ClickHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((WakalaActivity) handler.target).buyVoucherButton.setEnabled(true);
    }
}
