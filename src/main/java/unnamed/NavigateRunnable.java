/*
 * Leaves the checkout activity by one of two paths chosen by kind. Kind 0 opens the educational
 * center with auto-download extras, using the target as the entitlement id. Any other kind parses
 * the target as a URI and opens it with a view intent. Each path finishes the checkout screen once
 * its activity has started.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import tellalin.malipo.activities.EducationalCenterActivity;
import tellalin.malipo.activities.UniversalCheckoutPaymentActivity;

public final class NavigateRunnable implements Runnable {
    public final int kind;
    public final CheckoutResponseCallback handler;
    public final String target;

    public NavigateRunnable(CheckoutResponseCallback checkoutResultHandler, String str, int i) {
        this.kind = i;
        this.handler = checkoutResultHandler;
        this.target = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        String str = this.target;
        UniversalCheckoutPaymentActivity universalCheckoutPaymentActivity = this.handler.activity;
        switch (i) {
            case 0:
                Intent intent = new Intent(universalCheckoutPaymentActivity, EducationalCenterActivity.class);
                intent.addFlags(603979776);
                // The page id and title extras come from fields on the checkout activity, so they
                // must be set before this runs.
                intent.putExtra("autoDownloadEntitlementId", str);
                intent.putExtra("autoDownloadPageId", universalCheckoutPaymentActivity.educationPageId);
                intent.putExtra("autoDownloadTitle", universalCheckoutPaymentActivity.educationTitle);
                universalCheckoutPaymentActivity.startActivity(intent);
                // finish runs only after startActivity returns, so the checkout screen closes
                // behind the new one.
                universalCheckoutPaymentActivity.finish();
                break;
            default:
                try {
                    universalCheckoutPaymentActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                    universalCheckoutPaymentActivity.finish();
                    break;
                } catch (Exception e) {
                    Toast.makeText(universalCheckoutPaymentActivity, "Could not return to the browser. Use My Access to play the video.", 1).show();
                    break;
                }
        }
    }
}
