/*
 * Handles taps on one product card of a seller's store; the product JSON and the kind fixed at
 * construction decide the action. Opening and editing both pass the product id and the whole
 * product JSON as extras. Downloading queues one system download per non-blank image URL. Deleting
 * asks for confirmation first and then hands the product to a DialogActionListener with action 15.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.activities.MarketplaceEditProductActivity;
import tellalin.malipo.activities.MarketplaceProductActivity;
import tellalin.malipo.activities.MarketplaceSellerStoreActivity;

/**
 * A product card's buttons: kind 0 opens the product, 1 edits it, 2 downloads its images, any
 * other kind deletes it after a confirmation.
 */
public final class StoreProductClickListener implements View.OnClickListener {
    public final MarketplaceSellerStoreActivity activity;
    public final JSONObject product;
    public final int kind;

    public StoreProductClickListener(MarketplaceSellerStoreActivity activity, JSONObject product, int kind) {
        this.activity = activity;
        this.product = product;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MarketplaceSellerStoreActivity activity = this.activity;
        // optString gives an empty string when "productId" is missing, so the extras and the
        // download file names then carry an empty id rather than null.
        String productId = product.optString("productId");
        switch (this.kind) {
            case 0:
                activity.startActivity(new Intent(activity, MarketplaceProductActivity.class)
                        .putExtra("productId", productId)
                        .putExtra("productJson", product.toString()));
                break;
            case 1:
                activity.startActivity(new Intent(activity, MarketplaceEditProductActivity.class)
                        .putExtra("productId", productId)
                        .putExtra("productJson", product.toString()));
                break;
            case 2: {
                JSONArray urls = product.optJSONArray("imageUrls");
                DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                int queued = 0;
                // A null image array or a null download service ends the loop before its first
                // pass, so queued stays 0 and the no-images toast shows.
                for (int i = 0; urls != null && manager != null && i < urls.length(); i++) {
                    String url = urls.optString(i);
                    // Blank entries are skipped, but i still advances, so numbering follows array
                    // position: for urls ["a", "", "b"] the files are product_<id>_1.jpg and
                    // product_<id>_3.jpg, and queued ends at 2.
                    if (TextUtils.isEmpty(url)) continue;
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                            .setTitle(product.optString("title", "Product") + " " + (i + 1))
                            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                                    "product_" + productId + "_" + (i + 1) + ".jpg");
                    manager.enqueue(request);
                    // queued counts only requests actually enqueued, and that count is what the
                    // toast reports.
                    queued++;
                }
                Toast.makeText(activity, queued == 0 ? "This product has no images to download."
                        : "Downloading " + queued + " product image(s)…", Toast.LENGTH_SHORT).show();
                break;
            }
            default:
                new AlertDialog.Builder(activity)
                        .setTitle("Delete product")
                        .setMessage("Remove \"" + product.optString("title") + "\" from your store?")
                        .setNegativeButton("CANCEL", null)
                        .setPositiveButton("DELETE", new DialogActionListener(15, activity, product))
                        .show();
                break;
        }
    }
}
