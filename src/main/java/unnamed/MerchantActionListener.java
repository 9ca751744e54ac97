/*
 * Routes a tap on a merchant dashboard button by its action code. Codes 1 to 3 start the
 * payment-link, payment-links and business-suite screens from the dashboard activity. Every other
 * code opens the application dialog on that same activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import tellalin.malipo.activities.CreatePaymentLinkActivity;
import tellalin.malipo.activities.DeveloperMerchantActivity;
import tellalin.malipo.activities.MerchantBusinessSuiteActivity;
import tellalin.malipo.activities.MerchantPaymentLinksActivity;

/**
 * The merchant dashboard's buttons: 1 create a payment link, 2 the payment links, 3 the business
 * suite; 4 (resubmit) and 5 (apply) open the application form.
 */
public final class MerchantActionListener implements View.OnClickListener {
    public final DeveloperMerchantActivity activity;
    public final int action;

    public MerchantActionListener(DeveloperMerchantActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        DeveloperMerchantActivity activity = this.activity;
        switch (action) {
            case 1:
                activity.startActivity(new Intent(activity, CreatePaymentLinkActivity.class));
                return;
            case 2:
                activity.startActivity(new Intent(activity, MerchantPaymentLinksActivity.class));
                return;
            case 3:
                activity.startActivity(new Intent(activity, MerchantBusinessSuiteActivity.class));
                return;
            // Codes 4 and 5 both land here, as would 0 or any unknown code, so resubmitting and
            // applying for the first time share one dialog.
            default:
                activity.showApplicationDialog();
                return;
        }
    }
}
