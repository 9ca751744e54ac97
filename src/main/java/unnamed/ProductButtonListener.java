/*
 * Dispatches the product screen's buttons by kind against the product held by
 * MarketplaceProductActivity, doing nothing until that product has loaded. Chat and buy pass
 * through the activity's sign-in check, handing redirectToSignIn the label "CHAT" or "BUY". Kind 4
 * renders the product's publicUrl as a QR bitmap inside a dialog, and any kind above 4 opens that
 * link in another app.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import tellalin.malipo.activities.MarketplaceProductActivity;
import tellalin.malipo.activities.MarketplaceSellerStoreActivity;

/**
 * Product screen buttons: 0 visit store, 1 chat with the seller, 2 buy, 3 share, 4 show the
 * link as a QR code, 5 open the public product page. Chat and buy ask a guest to sign in first
 * and come back to the same action.
 */
public final class ProductButtonListener implements View.OnClickListener {
    public final MarketplaceProductActivity activity;
    public final int kind;

    public ProductButtonListener(MarketplaceProductActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MarketplaceProductActivity activity = this.activity;
        if (activity.product == null) {
            return;
        }
        // optString gives "" when publicUrl is absent, which kind 4 and the default branch test
        // before using it.
        String link = activity.product.optString("publicUrl");
        switch (kind) {
            case 0: {
                Intent intent = new Intent(activity, MarketplaceSellerStoreActivity.class);
                intent.putExtra("ownerUserId", activity.product.optString("ownerUserId"));
                intent.putExtra("ownerName", activity.product.optString("ownerName"));
                activity.startActivity(intent);
                return;
            }
            case 1:
                if (!activity.isSignedIn()) {
                    activity.redirectToSignIn("CHAT");
                    return;
                }
                activity.startConversation();
                return;
            case 2:
                if (!activity.isSignedIn()) {
                    activity.redirectToSignIn("BUY");
                    return;
                }
                activity.showOrderDialog();
                return;
            case 3:
                activity.shareProduct(activity.product.optString("title"), link);
                return;
            case 4: {
                if (TextUtils.isEmpty(link)) {
                    activity.showToast("Product link is not available.");
                    return;
                }
                // The QR side in pixels comes from 250 dp, so the code keeps the same physical
                // size on any screen density.
                int size = activity.dp(250);
                Bitmap bitmap;
                try {
                    // The matrix is requested at the bitmap's own size, so the loop below reads
                    // exactly one cell per pixel.
                    ModuleMatrix matrix = new HeaderName(26).encode(link, CodeFormat.QR_CODE, size, size);
                    bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
                    // Every pixel is set opaque black or white; at 3x density the side is 750 px,
                    // giving 562,500 setPixel calls.
                    for (int x = 0; x < size; x++) {
                        for (int y = 0; y < size; y++) {
                            bitmap.setPixel(x, y, matrix.isSet(x, y) ? 0xFF000000 : 0xFFFFFFFF);
                        }
                    }
                } catch (Exception e) {
                    // Any encoding or bitmap error ends here with a toast and no dialog.
                    activity.showToast("Could not create QR code.");
                    return;
                }
                ImageView qrView = new ImageView(activity);
                qrView.setImageBitmap(bitmap);
                new AlertDialog.Builder(activity)
                        .setTitle(activity.product.optString("title", "Product"))
                        .setView(qrView)
                        .setPositiveButton("CLOSE", null)
                        .show();
                return;
            }
            // Covers kind 5 and any other number not matched above.
            default:
                if (TextUtils.isEmpty(link)) {
                    activity.showToast("Product link is not available.");
                    return;
                }
                // startActivity throws when no installed app handles the link; that case becomes a
                // toast instead of a crash.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                } catch (Exception e) {
                    activity.showToast("No app can open this link.");
                }
        }
    }
}
