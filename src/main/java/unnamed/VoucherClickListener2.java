/*
 * Handles clicks for four controls of the admin voucher screen, chosen by action, all reading and
 * writing fields of the same activity. Action 1 opens a PDF picker, and action 2 scans the chosen
 * PDF on a worker with the entered price and value. The default action confirms and imports what
 * the scan found, and action 0 submits a single voucher through a cloud function call. The scan
 * must come before the import, because the import checks that a scan result exists and that price
 * and value still match the recorded ones.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.activities.AdminVoucherSubmissionActivity;

public final class VoucherClickListener2 implements View.OnClickListener {
    public final int action;
    public final AdminVoucherSubmissionActivity activity;
    public VoucherClickListener2(final AdminVoucherSubmissionActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final int action = this.action;
        final AdminVoucherSubmissionActivity activity = this.activity;
    switch(action){
default: {
        // An empty scan result, or a previewCount or importCount of zero or less, means there is
        // no usable scan, so the import stops with a short toast.
        if (TextUtils.isEmpty((CharSequence)activity.scanResult) || activity.previewCount <= 0 || activity.importCount <= 0) {
            Toast.makeText(activity, (CharSequence)"Scan and preview the PDF first.", 0).show();
            return;
        }
        final int price = AdminVoucherSubmissionActivity.parseIntInput(activity.bulkVoucherPriceInput);
        // A value of zero or less falls back to the price; for example, price 1000 with value 0
        // gives value 1000.
        int value = AdminVoucherSubmissionActivity.parseIntInput(activity.bulkVoucherValueInput);
        if (value <= 0) {
            value = price;
        }
        final int n4 = activity.importCount;
        // importCount is compared with the price and previewCount with the value. If either input
        // changed since the scan, the scan is reset and the user must scan again.
        if (price != n4 || value != activity.previewCount) {
            activity.resetScan(true);
            Toast.makeText(activity, (CharSequence)"Price/value changed. Scan the PDF again before importing.", 1).show();
            return;
        }
        final AlertDialogBuilder builder = new AlertDialogBuilder(activity).setTitle("Import EXAMPLEWIFI vouchers?");
        builder.params.message = "This will add the unique voucher codes from the preview to the existing EXAMPLEWIFI stock at TZS " + AdminVoucherSubmissionActivity.formatPrice(n4) + ". Existing codes will be skipped and never overwritten.";
        builder.setNegativeButton("CANCEL", null);
        // The import listener receives the value and the price only after the user confirms.
        builder.setPositiveButton("IMPORT", new VoucherImportClickListener(activity, value, n4));
        builder.show();
        break;
}
case 2: {
        if (activity.pdfUri == null) {
            Toast.makeText(activity, (CharSequence)"Choose the Omada voucher PDF first.", 0).show();
            return;
        }
        final int price = AdminVoucherSubmissionActivity.parseIntInput(activity.bulkVoucherPriceInput);
        if (price <= 0) {
            activity.bulkVoucherPriceInput.setError("Enter selling price");
            activity.bulkVoucherPriceInput.requestFocus();
            return;
        }
        int value = AdminVoucherSubmissionActivity.parseIntInput(activity.bulkVoucherValueInput);
        if (value <= 0) {
            value = price;
        }
        // All three PDF buttons are disabled before the scan starts, so no second pick, scan or
        // import can begin from them while the worker runs.
        activity.previewPdfButton.setEnabled(false);
        activity.choosePdfButton.setEnabled(false);
        activity.importPdfButton.setEnabled(false);
        activity.pdfPreviewText.setText("Reading and securely scanning Omada PDF…");
        activity.worker.execute(new PdfScanTask(activity, value, price, 0));
        break;
}
case 1: {
        activity.pdfPicker.launch(new String[] { "application/pdf" });
        break;
}
case 0: {
        final String brand = String.valueOf(activity.brandSpinner.getSelectedItem());
        final String code = TextUtils2.textOf(activity.voucherCodeInput);
        int voucherValue;
        int voucherPrice;
        try {
            // Both numbers go through parseInt after trimming, so an empty or non-numeric field
            // ends the click with a toast and nothing is sent.
            voucherValue = Integer.parseInt(activity.voucherValueInput.getText().toString().trim());
            voucherPrice = Integer.parseInt(activity.voucherPriceInput.getText().toString().trim());
        }
        catch (final Exception ex) {
            Toast.makeText(activity, (CharSequence)"Enter valid value and price", 0).show();
            return;
        }
        // A code that contains a slash is rejected, as is an empty one.
        if (TextUtils.isEmpty((CharSequence)code) || code.contains("/")) {
            activity.voucherCodeInput.setError("Enter a valid voucher code");
            return;
        }
        activity.submitVoucherButton.setEnabled(false);
        activity.submitStatusText.setText("Submitting securely...");
        final String token = activity.session.getString("walletSessionToken");
        final ResponseHandler2 handler = new ResponseHandler2(activity, 2);
        // A null payload ends the click without calling the cloud function.
        final JSONObject payload = CloudRequests.buildPayload(token, handler);
        if (payload == null) {
            return;
        }
        try {
            payload.put("brand", (Object)brand);
            payload.put("value", voucherValue);
            payload.put("price", voucherPrice);
            payload.put("code", (Object)code);
        }
        catch (final JSONException ex2) {
            handler.onFailure("Could not prepare voucher submission.");
            return;
        }
        // Only a fully built payload with brand, value, price and code reaches the
        // adminSubmitVoucher function.
        CloudRequests.callFunction("adminSubmitVoucher", payload, handler);
        break;
}
    }
    }
}
