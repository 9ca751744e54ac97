package unnamed;

import android.content.Intent;
import android.view.View;

import tellalin.malipo.activities.UniversalAccessActivity;
import tellalin.malipo.activities.UniversalCheckoutPaymentActivity;

/**
 * The access button after a confirmed checkout payment: opens the bought access. Kind 0 (payment
 * made for another device's player) also closes the payment screen.
 */
public final class AccessClickListener implements View.OnClickListener {
    public final CheckoutResponseCallback callback;
    public final String entitlementId;
    public final int kind;

    public AccessClickListener(CheckoutResponseCallback callback, String entitlementId, int kind) {
        this.callback = callback;
        this.entitlementId = entitlementId;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        UniversalCheckoutPaymentActivity activity = this.callback.activity;
        activity.startActivity(new Intent(activity, UniversalAccessActivity.class).putExtra("entitlementId", this.entitlementId));
        if (this.kind == 0) {
            activity.finish();
        }
    }
}
