/*
 * Acts both as the apply button's click handler and as the callback of the request it sends. A
 * click checks the resolution, builds a session request with the stored wallet token, disables the
 * button and calls adminUpdateDispute. Success merges the returned dispute into the list item,
 * closes the dialog and redraws the list, while failure turns the button back on. The item object
 * is the one the list renders, so changes made here show after renderDisputes.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.Locale;

import tellalin.malipo.activities.AdminDisputeResolutionActivity;

/**
 * Kind 0: APPLY CASE ACTION of the admin dispute review. The chosen action, the notes and the
 * resolution go to the server; the answer updates the case in the list and closes the review.
 */
public final class DisputeActionClickListener implements View.OnClickListener, ResponseCallback {
    public final AdminDisputeResolutionActivity activity;
    public final Spinner actionSpinner;
    public final TextView notes;
    public final TextView resolution;
    public final View applyButton;
    public final JSONObject item;
    public final Dialog dialog;
    public final int kind;

    public DisputeActionClickListener(AdminDisputeResolutionActivity activity, Spinner actionSpinner, TextView notes, TextView resolution,
                                      View applyButton, JSONObject item, Dialog dialog, int kind) {
        this.activity = activity;
        this.actionSpinner = actionSpinner;
        this.notes = notes;
        this.resolution = resolution;
        this.applyButton = applyButton;
        this.item = item;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // A label such as "Resolve case" is sent as "RESOLVE_CASE".
        String action = String.valueOf(this.actionSpinner.getSelectedItem()).trim().toUpperCase(Locale.US).replace(' ', '_');
        String resolutionText = this.resolution.getText().toString().trim();
        // Any action whose name contains RESOLVE or REJECT, such as RESOLVE_CASE, is stopped here
        // with an error when the resolution is empty. Other actions may send an empty resolution.
        if ((action.contains("RESOLVE") || action.contains("REJECT")) && resolutionText.isEmpty()) {
            this.resolution.setError("Enter the resolution");
            return;
        }
        String token = this.activity.getSharedPreferences("chatAppPreference", Context.MODE_PRIVATE).getString("walletSessionToken", null);
        JSONObject request = CloudRequests.buildSessionRequest(token, this);
        // A null request stops the click before the button is disabled, so the user can try again.
        if (request == null) {
            return;
        }
        try {
            request.put("disputeId", this.item.optString("disputeId"));
            request.put("action", action);
            request.put("adminNotes", this.notes.getText().toString().trim());
            request.put("resolution", resolutionText);
        } catch (Exception e) {
            onFailure("Could not prepare the case action.");
            return;
        }
        // The button stays disabled until the answer arrives, so the case action is not sent
        // twice, and onFailure turns it back on.
        this.applyButton.setEnabled(false);
        CloudRequests.invokeFunction("adminUpdateDispute", request, this);
    }

    @Override
    public final void onSuccess(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        JSONObject updated = data == null ? null : data.optJSONObject("dispute");
        try {
            // Each key of the returned dispute overwrites the item's value, while keys the server
            // did not send keep their old values.
            if (updated != null) {
                for (Iterator<String> keys = updated.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    this.item.put(key, updated.opt(key));
                }
            } else {
                // Without a returned dispute, the notes and resolution as they stand in the fields
                // now are stored on the item instead.
                this.item.put("adminNotes", this.notes.getText().toString().trim());
                this.item.put("resolution", this.resolution.getText().toString().trim());
            }
        } catch (Exception ignored) {
            // The list keeps the case as it was until the next load.
        }
        this.dialog.dismiss();
        Toast.makeText(this.activity, "Case action applied", Toast.LENGTH_SHORT).show();
        // The dialog is closed first, then the list is drawn again from the updated items.
        this.activity.renderDisputes();
    }

    @Override
    public final void onFailure(String message) {
        this.applyButton.setEnabled(true);
        Toast.makeText(this.activity, message, Toast.LENGTH_LONG).show();
    }
}
