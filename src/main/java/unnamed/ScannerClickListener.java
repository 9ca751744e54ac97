/*
 * Routes one tap of the voucher scanner screen by kind: redeem the entered voucher, pick a QR
 * image from storage, or open the camera scanner limited to QR codes. Kind 1 and the camera path
 * both hand control back through the activity's result callback, told apart by their request
 * codes. Any kind above 1 takes the camera path.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.journeyapps.barcodescanner.CaptureActivity;

import tellalin.malipo.activities.ScannerActivity;

/**
 * Voucher scanner buttons: 0 redeems, 1 picks a QR image (request code 1), 2 opens the camera
 * scanner (request code 49374, which onActivityResult reads as a scan).
 */
public final class ScannerClickListener implements View.OnClickListener {
    public final ScannerActivity activity;
    public final int kind;

    public ScannerClickListener(ScannerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ScannerActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.redeemVoucher();
                return;
            case 1: {
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                // The chooser lets the user pick which app supplies the image, and request code 1
                // tells the activity that the result is an image to decode rather than a camera
                // scan.
                activity.startActivityForResult(Intent.createChooser(pick, "Select QR image"), 1);
                return;
            }
            default: {
                Intent scan = new Intent(activity, CaptureActivity.class);
                scan.setAction("com.google.zxing.client.android.SCAN");
                scan.putExtra("SCAN_FORMATS", "QR_CODE");
                scan.putExtra("PROMPT_MESSAGE", "Scan a voucher QR code");
                scan.putExtra("BEEP_ENABLED", true);
                activity.startActivityForResult(scan, 49374);
            }
        }
    }
}
