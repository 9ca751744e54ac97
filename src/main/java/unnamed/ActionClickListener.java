/*
 * Handles taps on buttons across several screens with one listener class. The host activity's type
 * is checked first, and the mode number then picks the action for that host. On the voucher,
 * upload and education screens the action is local navigation or a balance update in a document
 * store. On the other hosts, field values are read, checked and sent in a request whose callback
 * receives the views it works with. The same mode number means different things for different
 * hosts, and the general-purpose fields hold different types per mode, so each branch casts them
 * to what its constructor call stored.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.activities.EducationalCenterActivity;
import tellalin.malipo.activities.EducationalSellPdfActivity;
import tellalin.malipo.activities.GeneralVideoUploadActivity;
import tellalin.malipo.activities.PublicPlatformActivity;
import tellalin.malipo.activities.PurchaseVoucher;
import tellalin.malipo.activities.SmartAssistantActivity;
import tellalin.malipo.activities.TPayAgentActivity;
import tellalin.malipo.activities.UserVoucherHistory;

public final class ActionClickListener implements View.OnClickListener
{
    public final int mode;
    public final BaseActivity host;
    public final EditText nameField;
    public final EditText amountField;
    /**
     * Holds a Spinner in modes 0 and 1 but a long[] in the agent branch, hence the Object type;
     * extraField likewise holds an EditText or a String[].
     */
    public final Object optionSpinner;
    public final TextView daysField;
    public final TextView noteField;
    public final Object extraField;
    /**
     * Typed as KeyEvent.Callback because both Dialog and View implement it: it holds an
     * AlertDialog for plan creation, a TextView for the assistant and a Button for the agent
     * cash-out.
     */
    public final KeyEvent.Callback dialog;

    @Override
    public void onClick(View view) {
        // Host type is tested before the mode switch, so the voucher, upload and education screens
        // never reach the casts below, and for them mode carries its own per-screen meaning.
        if (this.host instanceof PurchaseVoucher) {
            onVoucherClick((PurchaseVoucher) this.host);
            return;
        }
        if (this.host instanceof EducationalCenterActivity || this.host instanceof GeneralVideoUploadActivity) {
            onScreenClick();
            return;
        }
        AlertDialog dialog;
        EditText daysInput;
        EditText noteInput;
        EditText extraInput;
        String platformName;
        long pricePerDayTzs;

        // Mode 0 creates a subscription plan, 1 asks the creator assistant, and every other mode
        // runs the agent cash-out preview; each case casts host to its own activity type, so the
        // host must match the mode.
        switch (this.mode) {
            case 0: {
                PublicPlatformActivity activity = (PublicPlatformActivity) this.host;
                EditText nameInput = this.nameField;
                EditText priceInput = this.amountField;
                Spinner billingCycleSpinner = (Spinner) this.optionSpinner;
                daysInput = (EditText) this.daysField;
                noteInput = (EditText) this.noteField;
                extraInput = (EditText) this.extraField;
                dialog = (AlertDialog) this.dialog;

                int i = PublicPlatformActivity.DEFAULT_MODE;

                try {
                    platformName = nameInput.getText().toString().trim();

                    // The price is parsed before the name is checked, so a blank or non-numeric
                    // price throws into the catch and shows the toast even when the name is also
                    // blank.
                    pricePerDayTzs = Long.parseLong(priceInput.getText().toString().trim());
                    int selectedIndex = billingCycleSpinner.getSelectedItemPosition();
                    // Spinner positions map by index: position 2 sends "QUARTERLY" with 90 days,
                    // and position 4 sends "CUSTOM_DAYS" with the typed day count, which is why
                    // presetDays needs only four entries.
                    String[] cycles = new String[]{"WEEKLY", "MONTHLY", "QUARTERLY", "ANNUAL", "CUSTOM_DAYS"};
                    int[] presetDays = new int[]{7, 30, 90, 365};
                    int durationDaysLocal;
                    if (selectedIndex == 4) {
                        durationDaysLocal = Integer.parseInt(daysInput.getText().toString().trim());
                    } else {
                        durationDaysLocal = presetDays[selectedIndex];
                    }
                    int maxSubscribersLocal = 0;
                    // The maximum is optional: an empty field leaves 0, while non-numeric text
                    // throws into the catch.
                    if (!TextUtils.isEmpty(noteInput.getText())) {
                        maxSubscribersLocal = Integer.parseInt(noteInput.getText().toString().trim());
                    }

                    // Only the first failing check sets an error, and nothing is sent; for
                    // example, a 4000-day custom plan with a valid name and price gets only the
                    // days error.
                    if (TextUtils.isEmpty(platformName)) {
                        nameInput.setError("Plan name is required");
                    } else if (pricePerDayTzs <= 0) {
                        priceInput.setError("Enter a valid price");
                    } else if (durationDaysLocal < 1 || durationDaysLocal > 3650) {
                        daysInput.setError("Use 1 to 3650 days");
                    } else {
                        final String cycleValue = cycles[selectedIndex];
                        final int effectiveDurationDays = durationDaysLocal;
                        final int effectiveMaxSubscribers = maxSubscribersLocal;

                        // The callback is handed the activity, the duration and the dialog; the
                        // name is sent trimmed, but the description from extraInput is sent as
                        // typed.
                        CloudRequests.createSubscriptionPlan(
                                activity.sessionToken,
                                platformName,
                                extraInput.getText().toString(),
                                pricePerDayTzs,
                                cycleValue,
                                effectiveDurationDays,
                                effectiveMaxSubscribers,
                                new SubscriptionCallback(activity, effectiveDurationDays, dialog)
                        );
                    }
                } catch (Exception ignored) {
                    // Catches parsing failures and any other exception in the block, and shows one
                    // toast instead of a field error.
                    activity.showToast("Enter valid plan values");
                }
                break;
            }
            case 1: {
                SmartAssistantActivity smartactivity = (SmartAssistantActivity) this.host;
                EditText daysInputLocal = (EditText) this.daysField;
                EditText noteInputLocal = (EditText) this.noteField;
                EditText extraInputLocal = (EditText) this.extraField;
                Spinner optionSpinnerLocal = (Spinner) this.optionSpinner;
                TextView dialogViewLocal = (TextView) this.dialog;

                int smartMode = SmartAssistantActivity.DEFAULT_MODE;

                // A missing stored token becomes an empty string, which is still passed on to
                // buildSessionRequest.
                String sessionToken = smartactivity.sessionStore.get("walletSessionToken");
                if (sessionToken == null) sessionToken = "";

                String categorySmart = TextUtils2.textOf(this.nameField);
                String platformNameSmart = TextUtils2.textOf(this.amountField);
                String featuresInput = TextUtils2.textOf(daysInputLocal);
                String audienceInput = TextUtils2.textOf(noteInputLocal);
                String locationInput = TextUtils2.textOf(extraInputLocal);
                String languageInput = optionSpinnerLocal.getSelectedItemPosition() == 1 ? "" : "";

                // The dispatcher wraps the dialog TextView and serves both as the request
                // builder's callback and as the target for errors and results.
                CallbackDispatcher dispatcher = new CallbackDispatcher(dialogViewLocal, 4);
                JSONObject data = CloudRequests.buildSessionRequest(sessionToken, dispatcher);
                // A null request ends the click without calling the function; a JSONException
                // while filling the fields is reported through the dispatcher and also returns
                // early.
                if (data != null) {
                    try {
                        data.put("category", categorySmart);
                        data.put("itemName", platformNameSmart);
                        data.put("features", featuresInput);
                        data.put("audience", audienceInput);
                        data.put("location", locationInput);
                        data.put("language", languageInput);
                    } catch (JSONException ignored) {
                        dispatcher.onError("Could not prepare creator assistant request.");
                        return;
                    }
                    CloudRequests.invokeFunction("smartCreatorAssist", data, dispatcher);
                }
                break;
            }
            default: {
                TPayAgentActivity agentActivity = (TPayAgentActivity) this.host;
                Button preview = (Button) this.daysField;
                // In this branch, extraField and optionSpinner carry arrays and daysField and
                // dialog carry Buttons, all passed straight to AgentDetailsCallback.
                String[] amountsWithFee = (String[]) this.extraField;
                long[] max = (long[]) this.optionSpinner;
                Button cashOut = (Button) this.dialog;
                int agentMode = TPayAgentActivity.DEFAULT_MODE;
                String agentCode = TextUtils2.textOf(this.nameField);
                long amountToSend = TPayAgentActivity.parseAmount(this.amountField);
                // A blank agent code, or an amount of zero or less, stops here with a long toast
                // before any request is built.
                if (agentCode.isEmpty() || amountToSend <= 0) {
                    Toast.makeText(agentActivity, "Enter agent code/number and amount first", Toast.LENGTH_LONG).show();
                    break;
                }
                // The preview button is disabled before the request goes out, so further taps are
                // ignored; the button itself is handed to the callback.
                preview.setEnabled(false);
                String sessionTokenAgent = agentActivity.getSessionToken();
                AgentDetailsCallback callback = new AgentDetailsCallback(
                        agentActivity,
                        preview,
                        this.noteField,
                        amountToSend,
                        agentCode,
                        amountsWithFee,
                        max,
                        cashOut
                );
                JSONObject data = CloudRequests.buildSessionRequest(sessionTokenAgent, callback);
                if (data != null) {
                    try {
                        // The agent code is trimmed only in the payload, not in the emptiness
                        // check above; previewOnly is always true here.
                        data.put("agentIdentifier", agentCode.trim());
                        data.put("amount", amountToSend);
                        data.put("previewOnly", true);
                    } catch (JSONException ignored) {
                        callback.onError("Could not prepare the T-Pay agent check.");
                        return;
                    }
                    CloudRequests.invokeFunctionWithRetry("tpayAgentPreviewCashOut", data, callback, 8000, 60000);
                }
                break;
            }
        }
    }

    /**
     * Fixes mode 0 and stores the AlertDialog that the case 0 cast expects.
     */
    public ActionClickListener(AlertDialog dialog, EditText nameField, EditText amountField,
                               EditText daysField, EditText noteField, EditText extraField,
                               Spinner optionSpinner, PublicPlatformActivity activity) {
        this.mode = 0;
        this.host = activity;
        this.nameField = nameField;
        this.amountField = amountField;
        this.optionSpinner = optionSpinner;
        this.daysField = daysField;
        this.noteField = noteField;
        this.extraField = extraField;
        this.dialog = dialog;
    }

    // A screen's own buttons. The Airtel voucher screen: mode 0 opens the purchase history, 1 buys the selection.
    public ActionClickListener(BaseActivity activity, int mode) {
        // All view fields are left null; the voucher, upload and education paths read none of
        // them.
        this(activity, null, null, null, null, null, null, null, mode);
    }

    // The total of the selected vouchers comes off the stored balance, and the purchase is recorded.
    public final void onVoucherClick(PurchaseVoucher activity) {
        if (this.mode == 0) {
            activity.startActivity(new Intent(activity, UserVoucherHistory.class));
            return;
        }
        // The total comes from the on-screen total field and the balance from the session string,
        // both through VoucherPurchase.parseAmount; a false result from check ends the click.
        int total = VoucherPurchase.parseAmount(activity.totalCostField.getText().toString());
        double balance = VoucherPurchase.parseAmount(activity.session.getString("mainBalance"));
        if (!VoucherPurchase.check(activity, total, balance)) return;
        String userId = activity.session.getString("userId");
        // Example: a stored balance of 5000 and a total of 1500 write "3500.0", because
        // String.valueOf turns the double into text.
        double balanceAfter = balance - total;
        // Only the mainBalance field of the user's document in all_users is updated; the success
        // listener gets the new balance, the old balance and the total, and a failure shows a
        // short toast.
        TextUtils2.document("all_users", userId)
                .update("mainBalance", String.valueOf(balanceAfter))
                .addOnSuccessListener(new VoucherPurchaseSuccessListener(activity, userId, balanceAfter, balance, total, 1))
                .addOnFailureListener(error -> Toast.makeText(activity, "Purchase failed, please try again", Toast.LENGTH_SHORT).show());
    }

    // The upload screen: 0 back, 1 picks a video, 2 publishes. The education centre: 0 back, 1 search, 2-4 the
    // Buy, Sell and Offline tabs, 5 opens the publishing screen.
    public final void onScreenClick() {
        if (this.host instanceof GeneralVideoUploadActivity) {
            GeneralVideoUploadActivity activity = (GeneralVideoUploadActivity) this.host;
            // Modes 2 and above publish only after a video is selected and the permission box is
            // ticked; these are checked in that order, and a status message names the first one
            // missing.
            if (this.mode == 0) activity.finish();
            else if (this.mode == 1) activity.pickVideoLauncher.launch(ClickListenerAdapter.openDocument("video/*"));
            else if (!activity.hasSelectedVideo) activity.setStatus("Select a video first.", false);
            else if (!activity.permissionCheckBox.isChecked()) activity.setStatus("Confirm that you may publish this video.", false);
            else activity.prepareVideoForUpload();
            return;
        }
        EducationalCenterActivity activity = (EducationalCenterActivity) this.host;
        // Modes 2 to 4 become access modes 0 to 2 by subtracting 2, so mode 3 selects access mode
        // 1; mode 5 or higher opens the PDF selling screen.
        if (this.mode == 0) activity.finish();
        else if (this.mode == 1) activity.searchField.requestFocus();
        else if (this.mode <= 4) activity.selectAccessMode(this.mode - 2);
        else activity.startActivity(new Intent(activity, EducationalSellPdfActivity.class));
    }

    /**
     * General constructor; its argument order differs from the field order, daysField, noteField
     * and dialog arrive as TextViews, and the Object slots take whatever the chosen branch later
     * casts them to.
     */
    public ActionClickListener(BaseActivity host, EditText nameField, EditText amountField,
            TextView daysField, TextView noteField, Object extraField, Object optionSpinner,
            TextView dialog, int mode) {
        this.mode = mode;
        this.host = host;
        this.nameField = nameField;
        this.amountField = amountField;
        this.daysField = daysField;
        this.noteField = noteField;
        this.extraField = extraField;
        this.optionSpinner = optionSpinner;
        this.dialog = dialog;
    }
}
