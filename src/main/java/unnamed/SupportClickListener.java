/*
 * Click handler whose kind field picks one of three actions for the activity held in host. Kinds 0
 * and 1 read an amount and a wallet PIN from two EditText fields and reject an amount under 100 or
 * a PIN shorter than four characters. They then disable the button and send a donation request for
 * the pageId in payload through CloudRequests, with an ActionResultCallback. Any other kind reads
 * two mixer channel sliders and a checkbox and passes them, with emergency settings from payload,
 * to RadioStudioActivity.sendMixerUpdate. onClick casts the generic Object fields according to
 * kind, so the constructor used must match the kind.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;

import org.json.JSONObject;

import tellalin.malipo.activities.EducationVideoFeedActivity;
import tellalin.malipo.activities.GeneralVideoFeedActivity;
import tellalin.malipo.activities.RadioStudioActivity;

public final class SupportClickListener implements View.OnClickListener {

    /**
     * 0 is the education feed donation, 1 the general feed donation, and any other value the
     * studio mixer update.
     */
    public final int kind;

    public final BaseActivity host;

    /**
     * The amount EditText for kinds 0 and 1, or the channel name String for the mixer kind.
     */
    public final Object firstField;

    /**
     * The PIN EditText, or the first MixerChannel for the mixer kind.
     */
    public final Object secondField;

    /**
     * The send button, or the mixer CheckBox, which is stored here because CheckBox is a Button
     * subclass.
     */
    public final Button button;

    /**
     * Page data holding pageId for donations, or studio data holding the emergency fields for the
     * mixer.
     */
    public final JSONObject payload;

    /**
     * The AlertDialog2 for donations, or the second MixerChannel for the mixer kind.
     */
    public final Object extra;

    /**
     * kind should be 0 or 1 here, because the default branch of onClick casts these fields to the
     * mixer types.
     */
    public SupportClickListener(BaseActivity activity, EditText amountInput, EditText pinInput, Button sendButton, JSONObject pageData, AlertDialog2 dialog, int kind) {
        this.kind = kind;
        this.host = activity;
        this.firstField = amountInput;
        this.secondField = pinInput;
        this.button = sendButton;
        this.payload = pageData;
        this.extra = dialog;
    }

    @Override
    public final void onClick(View view) {
        int currentKind = this.kind;
        Object extraValue = this.extra;
        Object secondValue = this.secondField;
        Object firstValue = this.firstField;
        BaseActivity activity = this.host;
        switch (currentKind) {
            case 0:
                EducationVideoFeedActivity educationActivity = (EducationVideoFeedActivity) activity;
                EditText amountInput = (EditText) firstValue;
                EditText pinInput = (EditText) secondValue;
                AlertDialog2 dialog = (AlertDialog2) extraValue;
                int scrollState = EducationVideoFeedActivity.DEFAULT_INDEX;
                long amount = 0;
                // An empty or unparsable amount stays 0 and then fails the minimum check below.
                try {
                    amount = Long.parseLong(amountInput.getText().toString().trim());
                } catch (Exception ignored) {
                }
                String pin = TextUtils2.textOf(pinInput);
                if (amount < 100) {
                    amountInput.setError("Minimum TZS 100");
                    return;
                }
                if (pin.length() < 4) {
                    pinInput.setError("Enter Wallet PIN");
                    return;
                }
                Button sendButton = this.button;
                // A disabled button fires no further clicks, so a second request is not started
                // from it; the button is also handed to the callback.
                sendButton.setEnabled(false);
                sendButton.setText("SENDING…");
                String sessionToken = educationActivity.session.get("walletSessionToken");
                JSONObject pageData = this.payload;
                String pageId = pageData.optString("pageId");
                long donation = amount;
                ActionResultCallback callback = new ActionResultCallback(educationActivity, dialog, pageData, donation, sendButton, 0);
                // When createRequest returns null, nothing is sent from this handler.
                JSONObject request = CloudRequests.createRequest(sessionToken, callback);
                if (request != null) {
                    try {
                        request.put("pageId", pageId);
                        request.put("amount", donation);
                        request.put("pin", pin);
                    } catch (Exception e) {
                        // Reports the failure through the same callback that receives the server's
                        // reply.
                        callback.onError("Could not prepare creator support.");
                        return;
                    }
                    CloudRequests.invokeFunction("educationVideoDonate", request, callback);
                    return;
                }
                return;
            case 1:
                GeneralVideoFeedActivity generalActivity = (GeneralVideoFeedActivity) activity;
                EditText generalAmountInput = (EditText) firstValue;
                EditText generalPinInput = (EditText) secondValue;
                AlertDialog2 generalDialog = (AlertDialog2) extraValue;
                int initialIndex = GeneralVideoFeedActivity.INITIAL_INDEX;
                long generalAmount = 0;
                try {
                    generalAmount = Long.parseLong(generalAmountInput.getText().toString().trim());
                } catch (Exception ignored) {
                }
                String generalPin = TextUtils2.textOf(generalPinInput);
                if (generalAmount < 100) {
                    generalAmountInput.setError("Minimum TZS 100");
                    return;
                }
                if (generalPin.length() < 4) {
                    generalPinInput.setError("Enter Wallet PIN");
                    return;
                }
                Button generalSendButton = this.button;
                generalSendButton.setEnabled(false);
                generalSendButton.setText("SENDING…");
                String generalSessionToken = generalActivity.walletSession.get("walletSessionToken");
                JSONObject generalPageData = this.payload;
                String generalPageId = generalPageData.optString("pageId");
                long generalDonation = generalAmount;
                ActionResultCallback generalCallback = new ActionResultCallback(generalActivity, generalDialog, generalPageData, generalDonation, generalSendButton, 1);
                JSONObject generalRequest = CloudRequests.createRequest(generalSessionToken, generalCallback);
                if (generalRequest != null) {
                    try {
                        generalRequest.put("pageId", generalPageId);
                        generalRequest.put("amount", generalDonation);
                        generalRequest.put("pin", generalPin);
                    } catch (Exception e) {
                        generalCallback.onError("Could not prepare support.");
                        return;
                    }
                    // Unlike kind 0, this kind uses the retry variant and passes 10000 and 45000
                    // as extra arguments.
                    CloudRequests.invokeFunctionWithRetry("generalVideoDonate", generalRequest, generalCallback, 10000, 45000);
                    return;
                }
                return;
            default:
                // Mixer kind: the fields hold the channel name, the two channels and the checkbox,
                // as set by the second constructor.
                RadioStudioActivity radioStudioActivity = (RadioStudioActivity) activity;
                String channelName = (String) firstValue;
                MixerChannel firstChannel = (MixerChannel) secondValue;
                CompoundButton checkBox = (CheckBox) this.button;
                MixerChannel secondChannel = (MixerChannel) extraValue;
                int studioState = RadioStudioActivity.initialMode;
                // Each channel's control is cast to SeekBar so that its slider position can be
                // read.
                int progress = ((SeekBar) firstChannel.control).getProgress();
                boolean checked = checkBox.isChecked();
                int secondProgress = ((SeekBar) secondChannel.control).getProgress();
                JSONObject studioData = this.payload;
                // Fixed values 0, 0 and 500 are passed alongside the slider values; the emergency
                // fields default to false and an empty string when absent from payload.
                radioStudioActivity.sendMixerUpdate(channelName, progress, 0, 0, checked, secondProgress, 500, studioData.optBoolean("emergencyActive", false), studioData.optString("emergencyMessage", ""));
                return;
        }
    }

    /**
     * Sets kind to 2, which onClick handles in its default branch.
     */
    public SupportClickListener(RadioStudioActivity activity, String channelName, MixerChannel firstChannel, CheckBox checkBox, MixerChannel secondChannel, JSONObject studioData) {
        this.kind = 2;
        this.host = activity;
        this.firstField = channelName;
        this.secondField = firstChannel;
        this.button = checkBox;
        this.payload = studioData;
        this.extra = secondChannel;
    }
}
