/*
 * Handles clicks for the live checkout screen, with action choosing the behaviour. 0 opens an
 * image picker for the poster, and values other than 0 and 1 open the coming-soon screen. 1
 * validates the form and sends a liveCreateCheckout cloud request. The checks run in a fixed
 * order, and the first failure shows an error and returns before anything is sent. Passing values
 * are clamped, gathered into a JSON object, merged into a session request and posted with retry,
 * with a ResponseHandler taking the reply.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import java.util.Iterator;

import org.json.JSONObject;

import tellalin.malipo.activities.LiveCheckoutActivity;
import tellalin.malipo.activities.LiveComingSoonActivity;

public final class LiveCheckoutClickListener implements View.OnClickListener {

  public final int action;

  public final LiveCheckoutActivity activity;

  public LiveCheckoutClickListener(LiveCheckoutActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    switch (action) {
      case 0:
        activity.posterPicker.launch("image/*");
        return;
      case 1:
        String sessionToken = activity.sessionStore.get("walletSessionToken");
        // A null or blank walletSessionToken stops the click here, because the request built below
        // needs it.
        if (sessionToken == null || sessionToken.trim().isEmpty()) {
          Toast.makeText(activity, "Please sign in again.", Toast.LENGTH_LONG).show();
          return;
        }
        String title = TextUtils2.trimmedText(activity.titleInput);
        if (title.isEmpty()) {
          activity.titleInput.setError("Live title required");
          return;
        }
        // Position 1 in the access spinner means paid and position 1 in the source spinner means
        // external HLS; every other position counts as free or hosted.
        boolean paid = activity.accessSpinner.getSelectedItemPosition() == 1;
        boolean external = activity.sourceSpinner.getSelectedItemPosition() == 1;
        long priceMinor = LiveCheckoutActivity.parseLongOrDefault(activity.priceInput, 0L);
        // Only paid events require a price above 0; free events still send the parsed amount.
        if (paid && priceMinor <= 0L) {
          activity.priceInput.setError("Enter ticket price");
          return;
        }
        // The HTTPS prefix is checked only for external sources; hosted streams skip this field.
        if (external && !activity.hlsUrlInput.getText().toString().trim().startsWith("https://")) {
          activity.hlsUrlInput.setError("Use an HTTPS HLS URL");
          return;
        }
        if (!activity.ownershipCheck.isChecked()) {
          Toast.makeText(activity, "Confirm broadcast rights before creating the live event.", Toast.LENGTH_LONG).show();
          return;
        }
        // Delay is capped at 43200 minutes, auto-stop is held to 30–240 with 120 as the default,
        // preview is capped at 600 seconds and devices at 100. For example, an auto-stop of 10
        // becomes 30 and 500 becomes 240.
        int startDelayMinutes = (int) Math.min(43200L, LiveCheckoutActivity.parseLongOrDefault(activity.startDelayInput, 0L));
        int autoStopMinutes = (int) Math.min(240L, Math.max(30L, LiveCheckoutActivity.parseLongOrDefault(activity.autoStopInput, 120L)));
        int previewSeconds = (int) Math.min(600L, LiveCheckoutActivity.parseLongOrDefault(activity.previewSecondsInput, 0L));
        int maxDevices = (int) Math.min(100L, LiveCheckoutActivity.parseLongOrDefault(activity.maxDevicesInput, 0L));
        JSONObject extra = new JSONObject();
        try {
          extra.put("title", title);
          extra.put("description", activity.descriptionInput.getText().toString().trim());
          extra.put("slug", activity.customLinkInput.getText().toString().trim());
          extra.put("accessMode", paid ? "PAID" : "FREE");
          extra.put("amount", priceMinor);
          // Preview and device limits are sent only for paid events and are 0 otherwise.
          extra.put("previewSeconds", paid ? previewSeconds : 0);
          extra.put("maxDevices", paid ? maxDevices : 0);
          extra.put("sourceMode", external ? "EXTERNAL_HLS" : "HOSTED_RTMP");
          extra.put("externalHlsUrl", external ? activity.hlsUrlInput.getText().toString().trim() : "");
          // A positive delay becomes an absolute start time, so 30 minutes gives now plus
          // 1,800,000 ms; a delay of 0 sends 0.
          extra.put("scheduledStartAtMillis", startDelayMinutes > 0 ? System.currentTimeMillis() + startDelayMinutes * 60_000L : 0L);
          extra.put("maxLiveMinutes", autoStopMinutes);
          CompoundButton replayCheck = activity.replayCheck;
          // Replay is requested only for hosted streams whose replay checkbox exists and is
          // ticked.
          extra.put("replayEnabled", !external && replayCheck != null && replayCheck.isChecked());
          extra.put("rightsConfirmed", true);
        } catch (Exception ignored) {
          Toast.makeText(activity, "Could not prepare LIVE Checkout.", Toast.LENGTH_LONG).show();
          return;
        }
        activity.setBusy("Creating secure LIVE checkout...", true);
        ResponseHandler onClick = new ResponseHandler(activity, sessionToken, external, 0);
        JSONObject json = CloudRequests.buildSessionRequest(sessionToken, onClick);
        // A null request ends the click here without a cloud call.
        if (json == null) return;
        // Form fields are copied onto the session request, so a key present in both takes the
        // form's value; a put that throws is skipped.
        for (Iterator<String> it = extra.keys(); it.hasNext(); ) {
          String key = it.next();
          try { json.put(key, extra.opt(key)); } catch (Exception ignored) {}
        }
        CloudRequests.invokeFunctionWithRetry(
            "liveCreateCheckout",
            json,
            onClick,
            20000,
            90_000);
        return;
      default:
        int i2 = LiveCheckoutActivity.DEFAULT_FLAGS;
        activity.startActivity(new Intent(activity, LiveComingSoonActivity.class));
        return;
    }
  }
}
