package unnamed;

import tellalin.malipo.activities.TellalinVoucherActivity;

/** Carries the voucher screen whose purchase button a later task enables again (TaskRunner 20). */
public final class PurchaseTask {
    public final TellalinVoucherActivity activity;

    public PurchaseTask(TellalinVoucherActivity activity) {
        this.activity = activity;
    }
}
