/*
 * Click handler for the payment-link result screen. An action code chosen at construction decides
 * what happens to the activity's checkoutUrl: it is copied to the clipboard, shared through a
 * chooser, or opened in a viewer. Any other code instead opens the merchant payment links list.
 * The listener reads checkoutUrl at click time, not at construction, so it sees whatever value the
 * activity holds when the button is pressed.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import tellalin.malipo.activities.MerchantPaymentLinksActivity;
import tellalin.malipo.activities.PaymentLinkResultActivity;

public final class LinkActionListener implements View.OnClickListener {
    /**
     * 0 copies, 1 shares and 2 opens. Any other value, negatives included, starts
     * MerchantPaymentLinksActivity.
     */
    public final int action;
    public final PaymentLinkResultActivity activity;

    public LinkActionListener(PaymentLinkResultActivity paymentLinkResultActivity, int i) {
        this.action = i;
        this.activity = paymentLinkResultActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        PaymentLinkResultActivity paymentLinkResultActivity = this.activity;
        switch (action) {
            case 0: {
                int i = PaymentLinkResultActivity.defaultValue;
                ((ClipboardManager) paymentLinkResultActivity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("EXAMPLEPAY payment link", paymentLinkResultActivity.checkoutUrl));
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(paymentLinkResultActivity, "Link copied", 0).show();
                break;
            }
            case 1: {
                int i = PaymentLinkResultActivity.defaultValue;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", "Pay securely with EXAMPLEPAY:\n" + paymentLinkResultActivity.checkoutUrl);
                // createChooser makes Android show the app picker each time rather than using a
                // remembered default app.
                paymentLinkResultActivity.startActivity(Intent.createChooser(intent, "Share payment link"));
                break;
            }
            case 2: {
                int i = PaymentLinkResultActivity.defaultValue;
                try {
                    // If no app can handle the URL, startActivity throws
                    // ActivityNotFoundException. The catch turns that into a long toast instead of
                    // a crash.
                    paymentLinkResultActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(paymentLinkResultActivity.checkoutUrl)));
                    break;
                } catch (Exception unused) {
                    Toast.makeText(paymentLinkResultActivity, "Cannot open link", 1).show();
                    break;
                }
            }
            default: {
                int i = PaymentLinkResultActivity.defaultValue;
                paymentLinkResultActivity.startActivity(new Intent(paymentLinkResultActivity, MerchantPaymentLinksActivity.class));
                break;
            }
        }
    }
}
