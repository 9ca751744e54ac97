/*
 * Handles the answer to committing a voucher import. On success the import id is dropped and the
 * import button disabled, so the same import cannot be committed again. The screen then shows the
 * imported count with the price. On error the id is kept and import stays available for a retry.
 */
package unnamed;

import org.json.JSONObject;

import tellalin.malipo.activities.AdminVoucherSubmissionActivity;

/** Answer of adminCommitVoucherPdfImport: the imported count is shown and the form is freed. */
public final class VoucherImportCallback implements ResponseCallback {
    public final AdminVoucherSubmissionActivity activity;
    public final int price;

    public VoucherImportCallback(AdminVoucherSubmissionActivity activity, int price) {
        this.activity = activity;
        this.price = price;
    }

    public final void enableButtons() {
        activity.previewPdfButton.setEnabled(true);
        activity.choosePdfButton.setEnabled(true);
    }

    @Override
    public final void onSuccess(JSONObject response) {
        enableButtons();
        JSONObject data = response == null ? null : response.optJSONObject("data");
        // Falls back from "importedCount" to "count" and then to 0. A missing data object also
        // reads as 0.
        int imported = data == null ? 0 : data.optInt("importedCount", data.optInt("count", 0));
        activity.scanResult = "";
        activity.importPdfButton.setEnabled(false);
        activity.pdfPreviewText.setText(imported + " voucher(s) imported • price TZS " + price);
    }

    @Override
    public final void onError(String message) {
        enableButtons();
        // Re-enabled because scanResult is unchanged, so the same import can be tried again.
        activity.importPdfButton.setEnabled(true);
        activity.pdfPreviewText.setText(message);
    }
}
