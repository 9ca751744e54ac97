package unnamed;

import android.widget.Button;
import android.widget.Toast;

import org.json.JSONObject;

import tellalin.malipo.activities.EducationVideoFeedActivity;
import tellalin.malipo.activities.GeneralVideoFeedActivity;

/**
 * The answer of a paid video's wallet payment: kind 4 in the education feed, 8 in the general
 * feed. A paid video is marked owned and the feed redrawn; a failure lets the user pay again.
 */
public final class PaymentResultCallback implements ResponseCallback {
    public final BaseActivity activity;
    public final AlertDialog2 dialog;
    public final JSONObject item;
    public final Button button;
    public final int kind;

    public PaymentResultCallback(BaseActivity activity, AlertDialog2 dialog, JSONObject item, Button button, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.item = item;
        this.button = button;
        this.kind = kind;
    }

    public final void onSuccess(JSONObject response) {
        dialog.dismiss();
        try {
            item.put("owned", true);
        } catch (Exception ignored) {
            // The item stays as it was; the next feed load brings the ownership.
        }
        if (kind == 4) {
            ((EducationVideoFeedActivity) activity).feedAdapter.notifyDataChanged();
        } else {
            ((GeneralVideoFeedActivity) activity).feedAdapter.notifyDataChanged();
        }
        Toast.makeText(activity, "Payment completed. The video is unlocked.", Toast.LENGTH_LONG).show();
    }

    public final void onFailure(String message) {
        button.setEnabled(true);
        button.setText("PAY NOW");
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
