/*
 * Handles the confirm click of two different form dialogs, and the mode set by the constructor
 * picks which one. Mode 0 reads a merchant application review form and calls the
 * adminApproveMerchantApplication function. Mode 1 reads a delivery form and calls
 * deliveryCreateJob. Both paths get a session request object from ApiClient.buildSessionRequest,
 * add the form values to it, and send it through ApiClient.invokeFunction. The same callback
 * object also receives any failure while the JSON is built. The six view and value fields are
 * shared slots whose meaning changes with the mode.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.activities.AdminMerchantApplicationsActivity;
import tellalin.malipo.activities.DeliveryNetworkActivity;

/**
 * {@link DialogInterface.OnClickListener} that reads a dialog's form fields
 * and submits them: mode {@code 0} approves a merchant application, any
 * other mode creates a delivery job.
 */
public final class DialogSubmitListener implements DialogInterface.OnClickListener {
    /**
     * Activity that opened the dialog; onClick casts it back to the concrete activity type that
     * goes with mode.
     */
    public final BaseActivity owner;
    /**
     * Mode 0 keeps the application id string here and mode 1 the pickup country field, so onClick
     * casts it according to mode.
     */
    public final Object payload;
    /**
     * Mode 0 keeps the environment spinner here, mode 1 the note field.
     */
    public final View anchor;
    /**
     * Fee input in both modes: sent as feeBps in mode 0 and as deliveryFee in mode 1.
     */
    public final EditText amountInput;
    /**
     * In mode 0 this field and the next two hold the minimum amount, maximum amount and review
     * notes; in mode 1 they hold the order id, pickup address and pickup city.
     */
    public final EditText minimumInput;
    public final EditText maximumInput;
    public final EditText notesInput;
    /**
     * Only the constructors set this, to 0 for the approval form or 1 for the delivery form;
     * onClick treats any value other than 0 as the delivery form.
     */
    public final int mode;

    public DialogSubmitListener(
            AdminMerchantApplicationsActivity owner,
            String applicationId,
            Spinner environmentSpinner,
            EditText feeInput,
            EditText minimumAmountInput,
            EditText maximumAmountInput,
            EditText notesAreaInput) {
        this.mode = 0;
        this.owner = owner;
        this.payload = applicationId;
        this.anchor = environmentSpinner;
        this.amountInput = feeInput;
        this.minimumInput = minimumAmountInput;
        this.maximumInput = maximumAmountInput;
        this.notesInput = notesAreaInput;
    }

    public DialogSubmitListener(
            DeliveryNetworkActivity owner,
            EditText deliveryFeeInput,
            EditText orderIdInput,
            EditText pickupAddressInput,
            EditText pickupCityInput,
            EditText pickupCountryInput,
            EditText noteInput) {
        this.mode = 1;
        this.owner = owner;
        this.amountInput = deliveryFeeInput;
        this.minimumInput = orderIdInput;
        this.maximumInput = pickupAddressInput;
        this.notesInput = pickupCityInput;
        // The last two parameters go into payload and anchor because the four text slots are
        // already taken.
        this.payload = pickupCountryInput;
        this.anchor = noteInput;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                // These casts hold only because the mode 0 constructor stored exactly these types.
                AdminMerchantApplicationsActivity activity = (AdminMerchantApplicationsActivity) owner;
                String applicationId = (String) payload;
                Spinner environmentSpinner = (Spinner) anchor;
                String sessionToken = activity.sessionStore.getString("walletSessionToken");
                // String.valueOf gives the text "null" when nothing is selected, so no exception
                // is thrown here.
                String environment = String.valueOf(environmentSpinner.getSelectedItem());
                // Each amount goes through parseLongOrDefault with its own default (100, 100,
                // 100000); the fee is then narrowed to int, so a value beyond int range wraps.
                int feeBps = (int) AdminMerchantApplicationsActivity.parseLongOrDefault(amountInput, 100L);
                long minimumAmount = AdminMerchantApplicationsActivity.parseLongOrDefault(minimumInput, 100L);
                long maximumAmount = AdminMerchantApplicationsActivity.parseLongOrDefault(maximumInput, 100000L);
                String reviewNotes = TextUtils2.j(notesInput);
                // The callback is built before the request so buildSessionRequest can report
                // through it.
                ApiErrorCallback callback = new ApiErrorCallback(activity, 1);
                JSONObject request = ApiClient.buildSessionRequest(sessionToken, callback);
                // When buildSessionRequest returns null, nothing is sent from here and no message
                // is given in this method.
                if (request != null) {
                    try {
                        // A JSONException while adding fields goes to the callback and returns
                        // before invokeFunction, so a partly filled request is never sent.
                        request.put("applicationId", applicationId);
                        request.put("environment", environment);
                        request.put("feeBps", feeBps);
                        request.put("minimumPaymentAmount", minimumAmount);
                        request.put("maximumPaymentAmount", maximumAmount);
                        request.put("reviewNotes", reviewNotes);
                    } catch (JSONException e) {
                        callback.onFailure("Could not prepare merchant approval.");
                        return;
                    }
                    ApiClient.invokeFunction("adminApproveMerchantApplication", request, callback);
                }
                break;
            }
            default: {
                DeliveryNetworkActivity activity = (DeliveryNetworkActivity) owner;
                EditText pickupCountryInput = (EditText) payload;
                EditText noteInput = (EditText) anchor;
                long deliveryFee = 0L;
                try {
                    // Example: " 250 " is trimmed and parses to 250, while "12.5" or an empty
                    // field throws and leaves the fee at 0.
                    deliveryFee = Long.parseLong(amountInput.getText().toString().trim());
                } catch (Exception e) {
                    // An unreadable fee is sent as 0.
                }
                // The session token comes from the activity here, but from the session store in mode 0.
                String sessionToken = activity.getSessionToken();
                String orderId = TextUtils2.j(minimumInput);
                String pickupAddress = TextUtils2.j(maximumInput);
                String pickupCity = TextUtils2.j(notesInput);
                String pickupCountry = TextUtils2.j(pickupCountryInput);
                String note = TextUtils2.j(noteInput);
                // This callback is handed to both buildSessionRequest and invokeFunction, and it
                // also receives the local failure message below.
                DeliveryResultCallback callback = new DeliveryResultCallback(activity, "Delivery job created", 1);
                JSONObject request = ApiClient.buildSessionRequest(sessionToken, callback);
                if (request != null) {
                    try {
                        request.put("orderId", orderId);
                        request.put("pickupAddress", pickupAddress);
                        request.put("pickupCity", pickupCity);
                        request.put("pickupCountry", pickupCountry);
                        request.put("deliveryFee", deliveryFee);
                        request.put("note", note);
                    } catch (JSONException e) {
                        callback.onFailure("Could not create delivery request.");
                        return;
                    }
                    // Reached only when every field was added, mirroring the approval path above.
                    ApiClient.invokeFunction("deliveryCreateJob", request, callback);
                }
                break;
            }
        }
    }
}
