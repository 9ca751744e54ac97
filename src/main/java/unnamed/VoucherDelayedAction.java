package unnamed;

/** kind 1: after the top-up's wait the top-up button can be pressed again. */
public final class VoucherDelayedAction implements Runnable {
    public final VoucherClickListener listener;
    public final int kind;

    public VoucherDelayedAction(VoucherClickListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
        listener.activity.topUpButton.setEnabled(true);
    }
}
