/*
 * Opens the business suite tool that matches the row's code. The activity is the handler's target
 * cast to the business suite activity, so a handler whose target is another type makes the cast
 * throw ClassCastException. A switch picks the screen class and a single startActivity opens it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import tellalin.malipo.activities.MerchantBrandingActivity;
import tellalin.malipo.activities.MerchantBusinessSuiteActivity;
import tellalin.malipo.activities.MerchantDisputesActivity;
import tellalin.malipo.activities.MerchantPaymentLinksActivity;
import tellalin.malipo.activities.MerchantSettlementActivity;
import tellalin.malipo.activities.PublicPlatformActivity;

/**
 * The business suite's tool rows, in the order added: 0 payment links, 1 settlements, 2 branding,
 * 3 public platform, 4 disputes.
 */
public final class MerchantToolListener implements View.OnClickListener {
    public final ResponseHandler2 handler;
    public final int tool;

    public MerchantToolListener(ResponseHandler2 handler, int tool) {
        this.handler = handler;
        this.tool = tool;
    }

    @Override
    public final void onClick(View view) {
        MerchantBusinessSuiteActivity activity = (MerchantBusinessSuiteActivity) handler.target;
        Class<?> screen;
        switch (tool) {
            case 0:
                screen = MerchantPaymentLinksActivity.class;
                break;
            case 1:
                screen = MerchantSettlementActivity.class;
                break;
            case 2:
                screen = MerchantBrandingActivity.class;
                break;
            case 3:
                screen = PublicPlatformActivity.class;
                break;
            // Code 4 and any unknown code both open disputes.
            default:
                screen = MerchantDisputesActivity.class;
                break;
        }
        activity.startActivity(new Intent(activity, screen));
    }
}
