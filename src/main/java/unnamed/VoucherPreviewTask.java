/*
 * Sends an admin voucher PDF preview request. run reads the wallet session token and PDF file name
 * from the activity and builds a session request. It then adds the request id, file name, value,
 * price and the Base64 PDF, and calls the adminPreviewVoucherPdf function with retry. Errors while
 * filling the JSON go to the same VoucherCallback that receives the call's result.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.activities.AdminVoucherSubmissionActivity;

public final class VoucherPreviewTask implements Runnable {
    public final AdminVoucherSubmissionActivity activity;
    public final String requestId;
    public final int value;
    public final int price;
    public final String pdfBase64;

    public VoucherPreviewTask(
        final AdminVoucherSubmissionActivity activity,
        final String requestId,
        final int value,
        final int price,
        final String pdfBase64
    ) {
        super();
        this.activity = activity;
        this.requestId = requestId;
        this.value = value;
        this.price = price;
        this.pdfBase64 = pdfBase64;
    }

    @Override
    public final void run() {
        final String normalizedRequestId = this.requestId;
        final AdminVoucherSubmissionActivity activity = this.activity;
        final int value = this.value;
        final int price = this.price;
        final String sessionToken = activity.session.getString("walletSessionToken");
        // An empty stored name falls back to the fixed default file name.
        final String fileName = activity.pdfFileName.isEmpty() ? "omada-vouchers.pdf" : activity.pdfFileName;
        final VoucherCallback voucherCallback = new VoucherCallback(activity,value,price,0);
        final JSONObject jSONObject = ApiClient.buildSessionRequest(sessionToken, voucherCallback);
        // A null request from buildSessionRequest ends the task without sending anything.
        if (jSONObject == null) {
            return;
        }
        try {
            jSONObject.put("requestId", normalizedRequestId.trim());
            jSONObject.put("fileName", fileName.trim());
            jSONObject.put("value", value);
            jSONObject.put("price", price);

        }
        catch (JSONException jSONException0) {
            voucherCallback.onError("Could not prepare voucher PDF preview.");
            return;
        }
        String s = this.pdfBase64;
        // A missing PDF is sent as an empty string, so the pdfBase64 key is always present.
        if (s == null){
            s = "";
        }

        try {
            jSONObject.put("pdfBase64", s);
        }
        catch (JSONException jSONException1) {
            voucherCallback.onError("Could not prepare voucher PDF preview.");
            return;
        }
        ApiClient.invokeFunctionWithRetry("adminPreviewVoucherPdf", jSONObject, voucherCallback, 10000, 120000);
    }
}
