/*
 * Handles the answer to a PDF preview. The preview and choose buttons are re-enabled in either
 * case. On success the import id is kept in activity.scanResult, the counts are shown, and the
 * import button is enabled only when codes and an id both came back. The confirmation dialog
 * passes value and price on to VoucherImportClickListener, which commits the import.
 */
package unnamed;

import android.app.AlertDialog;

import org.json.JSONObject;

import tellalin.malipo.activities.AdminVoucherSubmissionActivity;

/**
 * kind 0: answer of the voucher PDF preview. The codes found are summed up, and when there are any
 * the admin is asked to import them.
 */
public final class VoucherCallback implements ResponseCallback {
    public final AdminVoucherSubmissionActivity activity;
    public final int value;
    public final int price;
    public final int kind;

    public VoucherCallback(AdminVoucherSubmissionActivity activity, int value, int price, int kind) {
        this.activity = activity;
        this.value = value;
        this.price = price;
        this.kind = kind;
    }

    /**
     * Re-enables both buttons on every outcome. The import button is handled separately by each
     * outcome.
     */
    public final void enableButtons() {
        activity.previewPdfButton.setEnabled(true);
        activity.choosePdfButton.setEnabled(true);
    }

    @Override
    public final void onSuccess(JSONObject response) {
        AdminVoucherSubmissionActivity activity = this.activity;
        enableButtons();
        // A null response or missing "data" is read as an empty object. All values then fall back
        // to their defaults: 0 found, no id, import disabled.
        JSONObject data = response == null ? null : response.optJSONObject("data");
        if (data == null) data = new JSONObject();
        activity.scanResult = data.optString("importId", "");
        // "voucherCount" is read first, then "count".
        int found = data.optInt("voucherCount", data.optInt("count", 0));
        int duplicates = data.optInt("duplicateCount", 0);
        // For example, 12 found, value 1000, price 950 and 2 duplicates show the found, value and
        // price line, then a second line about 2 skipped duplicates.
        activity.pdfPreviewText.setText(found + " voucher code(s) found • TZS " + value + " vouchers sold at TZS " + price
                + (duplicates > 0 ? "\n" + duplicates + " duplicate code(s) will be skipped" : ""));
        // Codes without an import id still leave import disabled and show no dialog. For example,
        // a count of 5 with an empty id does neither.
        activity.importPdfButton.setEnabled(found > 0 && !activity.scanResult.isEmpty());
        if (found > 0 && !activity.scanResult.isEmpty()) {
            new AlertDialog.Builder(activity)
                    .setTitle("Import vouchers")
                    .setMessage("Import " + found + " voucher(s) of TZS " + value + " at TZS " + price + " each?")
                    .setNegativeButton("CANCEL", null)
                    .setPositiveButton("IMPORT", new VoucherImportClickListener(activity, value, price))
                    .show();
        }
    }

    @Override
    public final void onError(String message) {
        // On error the import button keeps whatever state it had before.
        enableButtons();
        activity.pdfPreviewText.setText(message);
    }
}
