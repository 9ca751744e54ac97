/*
 * Dialog click handler that starts a voucher PDF import on the admin activity. It disables the
 * import, preview and choose buttons and shows a progress message. It then builds a session
 * request with the wallet session token, adds the import id, value and price, and calls the
 * "adminCommitVoucherPdfImport" function with retry through ApiClient. The outcome is reported to
 * a VoucherImportCallback that holds the activity and price.
 */
package unnamed;

import android.content.DialogInterface;

import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.activities.AdminVoucherSubmissionActivity;

public final class VoucherImportClickListener implements DialogInterface.OnClickListener {
    public final AdminVoucherSubmissionActivity activity;
    public final int value;
    public final int price;

    public VoucherImportClickListener(AdminVoucherSubmissionActivity activity, int value, int price) {
        this.activity = activity;
        this.value = value;
        this.price = price;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AdminVoucherSubmissionActivity self = activity;
        String importId = self.scanResult;
        // The buttons are disabled before the request is built, so the user cannot start a second
        // import from this screen meanwhile.
        self.importPdfButton.setEnabled(false);
        self.previewPdfButton.setEnabled(false);
        self.choosePdfButton.setEnabled(false);
        self.pdfPreviewText.setText("Importing vouchers safely in batches… Please keep this screen open.");

        String token = self.session.getString("walletSessionToken");
        final int finalValue = value;
        final int finalPrice = price;
        VoucherImportCallback callback = new VoucherImportCallback(self, finalPrice);
        JSONObject req = ApiClient.buildSessionRequest(token, callback);
        if (req == null) return;
        try {
            // A null scan result is sent as an empty id; otherwise surrounding whitespace is
            // trimmed.
            req.put("importId", importId == null ? "" : importId.trim());
            req.put("value", finalValue);
            req.put("price", finalPrice);
        } catch (JSONException e) {
            // A JSON failure is reported through the same callback that handles the network
            // result, and no request is sent.
            callback.onError("Could not prepare voucher PDF import.");
            return;
        }
        ApiClient.invokeFunctionWithRetry("adminCommitVoucherPdfImport", req, callback,
                12000, 180000);
    }
}
