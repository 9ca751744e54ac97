/*
 * Response handler shared by two screens, where the constructor used fixes a kind that both
 * callbacks switch on. Kind 0 serves CreatorChannelActivity: it reads data.paymentId from the
 * reply, stores it in the activity's paymentItems under the key, shows it and tells the
 * PaymentListener, and it re-enables the button in every outcome, including errors. Kind 1 serves
 * EducationalCenterActivity: it reads a storage path and file details from the reply, fills gaps
 * from the content JSON, and starts a download into the offline file, leaving the progress dialog
 * to the download's listeners. The generic fields hold different types per kind and are cast back
 * in each branch.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

import org.json.JSONObject;

import tellalin.malipo.activities.CreatorChannelActivity;
import tellalin.malipo.activities.EducationalCenterActivity;

public final class ResponseCallback2 implements ResponseCallback {
    /**
     * Set to 0 by the creator-channel constructor and to 1 by the educational one. Both callbacks
     * treat any value other than 0 as kind 1.
     */
    public final int kind;
    public final BaseActivity host;
    public final KeyEvent.Callback view;
    public final Object target;
    public final String key;
    public final Object listener;

    public ResponseCallback2(CreatorChannelActivity activity, TextView statusView, Button button, String ignoredLabel, String key, PaymentListener listener) {
        this.kind = 0;
        this.host = activity;
        this.view = statusView;
        this.target = button;
        this.key = key;
        this.listener = listener;
    }

    /**
     * For this kind, the view slot holds the progress dialog, target holds the content JSON and
     * listener holds the label string.
     */
    public ResponseCallback2(EducationalCenterActivity activity, ProgressDialog progressDialog, JSONObject content, String key, String label) {
        this.kind = 1;
        this.host = activity;
        this.view = progressDialog;
        this.target = content;
        this.key = key;
        this.listener = label;
    }

    @Override // unnamed.ResponseCallback
    public final void onError(String message) {
        int i = this.kind;
        BaseActivity baseActivity = this.host;
        KeyEvent.Callback callback = this.view;
        switch (i) {
            case 0:
                ((TextView) callback).setText("Payment ID: " + message);
                ((Button) this.target).setEnabled(true);
                Toast.makeText((CreatorChannelActivity) baseActivity, message, 1).show();
                return;
            default:
                ((ProgressDialog) callback).dismiss();
                Toast.makeText((EducationalCenterActivity) baseActivity, message, 1).show();
                return;
        }
    }

    @Override // unnamed.ResponseCallback
    public final void onResponse(JSONObject response) {
        int i = this.kind;
        Object listener = this.listener;
        String key = this.key;
        // Stays empty when the reply has no data object. The empty check below therefore covers a
        // missing object as well as a missing or empty paymentId, since optString returns "" for
        // an absent name.
        String paymentId = "";
        Object target = this.target;
        BaseActivity baseActivity = this.host;
        KeyEvent.Callback callback = this.view;
        switch (i) {
            case 0:
                Button button = (Button) target;
                TextView textView = (TextView) callback;
                JSONObject paymentData = response.optJSONObject("data");
                if (paymentData != null) {
                    paymentId = paymentData.optString("paymentId");
                }
                if (paymentId.isEmpty()) {
                    textView.setText("Payment ID could not be created");
                    button.setEnabled(true);
                    return;
                }
                // The holder is stored before the listener hears of it, so the listener can
                // already find it in paymentItems under key.
                ItemHolder itemHolder = new ItemHolder(paymentId);
                ((CreatorChannelActivity) baseActivity).paymentItems.put(key, itemHolder);
                textView.setText("PAYMENT ID: ".concat(paymentId));
                button.setEnabled(true);
                ((PaymentListener) listener).onPaymentCreated(itemHolder);
                return;
            default:
                EducationalCenterActivity educationalCenterActivity = (EducationalCenterActivity) baseActivity;
                ProgressDialog progressDialog = (ProgressDialog) callback;
                JSONObject content = (JSONObject) target;
                JSONObject contentData = response.optJSONObject("data");
                // Each of the three fields falls back to "" when data is absent. Inside data,
                // optString also gives "" for a missing name.
                String storagePath = contentData == null ? "" : contentData.optString("storagePath");
                String contentType = contentData == null ? "" : contentData.optString("contentType");
                String fileName = contentData == null ? "" : contentData.optString("fileName");
                // Without a storage path there is nothing to fetch, so the dialog is closed here.
                // On the download path it stays open for the task's listeners to close.
                if (storagePath.isEmpty()) {
                    progressDialog.dismiss();
                    Toast.makeText(educationalCenterActivity, "Protected content is unavailable for offline download.", 1).show();
                    return;
                }
                // Reply values take priority, and stored content values fill in only when the
                // reply left them empty. For example, a reply carrying only storagePath, paired
                // with content that has no fileName, ends with the name "educational-content".
                if (contentType.isEmpty()) {
                    contentType = content.optString("contentType", "");
                }
                if (fileName.isEmpty()) {
                    fileName = content.optString("fileName", "educational-content");
                }
                // Writes the resolved type and name back into the content object. put can throw
                // JSONException, which is ignored so the download still starts.
                try {
                    content.put("contentType", contentType);
                    content.put("fileName", fileName);
                } catch (Exception unused) {
                }
                File file = Preconditions3.getOfflineFile(educationalCenterActivity, key, fileName, contentType);
                // Replace any earlier copy with a fresh download
                if (file.exists()) {
                    file.delete();
                }
                // The task gets three listeners. ProgressDismissListener closes the dialog on
                // failure. The success handler receives the resolved type, name, label, file,
                // dialog and key. A further DownloadFailureHandler receives the dialog and the
                // file.
                DownloadTask task = DownloadManager2.getInstance().getReference().child(storagePath).getFile(file);
                ProgressDismissListener progressDismissListener = new ProgressDismissListener(progressDialog, 2);
                task.failureListeners.register(null, null, progressDismissListener);
                DownloadSuccessHandler downloadSuccessHandler = new DownloadSuccessHandler(this, content, contentType, fileName, (String) listener, file, (ProgressDialog) callback, this.key);
                task.successListeners.register(null, null, downloadSuccessHandler);
                task.addListener(new DownloadFailureHandler(this, progressDialog, file, 2));
                return;
        }
    }
}
