/*
 * Loads the whole PDF into memory and Base64-encodes it as one line. Then, on the UI thread, it
 * records the value and price, builds a session request and sends it with retries. If the file
 * cannot be read, the pick and preview buttons come back and the user is asked to choose the file
 * again.
 */
package unnamed;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONObject;

import tellalin.malipo.activities.AdminVoucherSubmissionActivity;

/**
 * Runs on the voucher screen's worker: reads the chosen voucher PDF and sends it for a preview
 * scan, whose answer (VoucherCallback) lists the codes found. The value and price scanned with are
 * kept, so an import after either changes is refused.
 */
public final class PdfScanTask implements Runnable {
    public final AdminVoucherSubmissionActivity activity;
    public final int value;
    public final int price;
    public final int kind;

    public PdfScanTask(AdminVoucherSubmissionActivity activity, int value, int price, int kind) {
        this.activity = activity;
        this.value = value;
        this.price = price;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AdminVoucherSubmissionActivity activity = this.activity;
        String encoded;
        try (InputStream input = activity.getContentResolver().openInputStream(activity.pdfUri);
             ByteArrayOutputStream output = new ByteArrayOutputStream()) {
            // openInputStream may return null; throwing here routes that case to the same UI
            // recovery as a read error.
            if (input == null) {
                throw new IllegalStateException("Unable to open the selected PDF.");
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            // NO_WRAP keeps the encoding free of line breaks, so it goes into the JSON field as a
            // single string.
            encoded = Base64.encodeToString(output.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            activity.runOnUiThread(() -> {
                activity.previewPdfButton.setEnabled(true);
                activity.choosePdfButton.setEnabled(true);
                activity.pdfPreviewText.setText("Could not read the PDF. Choose it again.");
            });
            return;
        }
        activity.runOnUiThread(() -> {
            activity.previewCount = value;
            activity.importCount = price;
            VoucherCallback callback = new VoucherCallback(activity, value, price, 0);
            JSONObject request = ApiClient.buildSessionRequest(activity.session.getString("walletSessionToken"), callback);
            // Without a request nothing is sent and the task ends here.
            if (request == null) {
                return;
            }
            try {
                request.put("pdfBase64", encoded);
                request.put("value", value);
                request.put("price", price);
            } catch (Exception e) {
                // A body that cannot be built is reported through the callback's own error path,
                // as a failed request would be.
                callback.onError("Could not prepare the PDF scan.");
                return;
            }
            ApiClient.invokeFunctionWithRetry("adminPreviewVoucherPdfImport", request, callback, 12000, 180000);
        });
    }
}
