/*
 * Routes button clicks from many screens through one listener: the mode picks a branch, and four
 * untyped slots (context, text, payload, extra) carry that branch's objects, which it casts back
 * to the types the caller supplied. A branch shows a follow-up dialog, saves settings, starts a
 * screen, or builds an authenticated request body and sends it to a named cloud function with a
 * callback. The constructors differ in slot order, so a caller must pass values in the order its
 * mode's branch reads them.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.activities.EducationVideoFeedActivity;
import tellalin.malipo.activities.EducationalCenterActivity;
import tellalin.malipo.activities.ExperienceSettingsActivity;
import tellalin.malipo.activities.GeneralVideoFeedActivity;
import tellalin.malipo.activities.LiveVideosActivity;
import tellalin.malipo.activities.MessagesActivity;
import tellalin.malipo.activities.MyUniversalAccessActivity;
import tellalin.malipo.activities.RadioStudioActivity;
import tellalin.malipo.activities.UniversalVideoPlayerActivity;

public final class ClickAction implements View.OnClickListener {
   /**
    * Selects the onClick branch; values 0 to 7 have their own case, and any other value falls to
    * the radio settings branch.
    */
   public final int mode;
   public final Object context;
   public final Object text;
   public final Object payload;
   public final Object extra;

   /**
    * Always builds mode 4, the wallet PIN branch; the overlay, dialog, PIN field and target id
    * fill exactly the slots that branch reads.
    */
   public ClickAction(na dialog, LiveFeedOverlay overlay, EditText pinInput, String targetId) {
      this.mode = 4;
      this.context = overlay;
      this.extra = pinInput;
      this.payload = dialog;
      this.text = targetId;
   }

   @Override
   public final void onClick(View view) {
      switch(this.mode) {
         case 0: {
            EducationVideoFeedActivity activity = (EducationVideoFeedActivity)this.context;
            cf dialog = (na)this.payload;
            JSONObject item = (JSONObject)this.extra;
            String paymentId = (String)this.text;
            int trigger = EducationVideoFeedActivity.DEFAULT_INDEX;
            // Closes the current dialog first, then shows a Payment ID dialog whose message starts
            // with the id; COPY and SHARE get listener kinds 4 and 5, with the id and the item
            // respectively.
            dialog.dismiss();
            ma builder = (new ma(activity)).setTitle("Payment ID");
            String message = paymentId.concat("\n\nPay from another ACMEPAY device, web checkout or ACMEPAY Number. Return to Videos after payment to refresh access.");
            builder.a.f = message;
            builder.b("CLOSE", null);
            builder.c("COPY", new DialogActionListener(4, activity, paymentId));
            builder.d("SHARE", new DialogActionListener(5, activity, item));
            builder.e();
            return;
         }
         case 1: {
            EducationalCenterActivity activity = (EducationalCenterActivity)this.context;
            cf dialog = (na)this.payload;
            JSONObject item = (JSONObject)this.extra;
            String paymentId = (String)this.text;
            String[] categories = EducationalCenterActivity.categories;
            dialog.dismiss();
            // Mode 1 hands the same kind of Payment ID dialog to the activity instead of building
            // it here.
            activity.showPaymentIdDialog(paymentId, item);
            return;
         }
         case 2: {
            Context settings = (ExperienceSettingsActivity)this.context;
            CompoundButton lowDataSwitch = (Switch)this.payload;
            CompoundButton imagesSwitch = (Switch)this.extra;
            TextView status = (TextView)this.text;
            int trigger = ExperienceSettingsActivity.initTrigger;
            boolean checked = lowDataSwitch.isChecked();
            // Both flags go to the tellalin_experience preferences, each with its own apply. The
            // status text says they take effect once For You is reopened.
            settings.getSharedPreferences("tellalin_experience", 0).edit().putBoolean("low_data_mode", checked).apply();
            checked = imagesSwitch.isChecked();
            settings.getSharedPreferences("tellalin_experience", 0).edit().putBoolean("feed_images", checked).apply();
            status.setText("Saved. Reopen For You to apply the new data mode.");
            return;
         }
         case 3: {
            GeneralVideoFeedActivity activity = (GeneralVideoFeedActivity)this.context;
            cf dialog = (na)this.payload;
            JSONObject item = (JSONObject)this.extra;
            String paymentId = (String)this.text;
            int trigger = GeneralVideoFeedActivity.INITIAL_INDEX;
            dialog.dismiss();
            // Same dialog as mode 0, but COPY and SHARE use listener kinds 7 and 8 for this
            // activity.
            ma builder = (new ma(activity)).setTitle("Payment ID");
            String message = paymentId.concat("\n\nPay from another ACMEPAY device, web checkout or ACMEPAY Number. Return to Videos after payment to refresh access.");
            builder.a.f = message;
            builder.b("CLOSE", null);
            builder.c("COPY", new DialogActionListener(7, activity, paymentId));
            builder.d("SHARE", new DialogActionListener(8, activity, item));
            builder.e();
            return;
         }
         case 4: {
            LiveFeedOverlay overlay = (LiveFeedOverlay)this.context;
            EditText pinInput = (EditText)this.extra;
            na dialog = (na)this.payload;
            String targetId = (String)this.text;
            String pin = TextUtils2.textOf(pinInput);
            // An empty PIN only marks the field with an error; no request is sent and the dialog
            // stays open.
            if (pin.isEmpty()) {
               pinInput.setError("Enter Wallet PIN");
               return;
            }

            // Disables the control the dialog returns for -1 before sending, so repeated taps
            // cannot resend while the request is pending; ResponseDispatcher kind 11 receives the
            // overlay and the dialog.
            dialog.e(-1).setEnabled(false);
            CloudRequests.submitPin(LiveVideosActivity.getSessionToken(overlay.activity), targetId, pin, new ResponseDispatcher(11, overlay, dialog));
            return;
         }
         case 5: {
            MessagesActivity activity = (MessagesActivity)this.context;
            String peerId = (String)this.text;
            String peerName = (String)this.payload;
            String peerPhoto = (String)this.extra;
            int trigger = MessagesActivity.initTrigger;
            // A null or empty peer id ends the click with no status change and no request.
            if (TextUtils.isEmpty(peerId)) {
               return;
            }

            activity.statusText.setText("Opening chat…");
            String token = activity.sessionToken();
            OrderErrorCallback callback = new OrderErrorCallback(activity, peerName, peerPhoto, peerId, 10);
            JSONObject body = CloudRequests.authBody(token, callback);
            // A null body stops the branch before any request is made.
            if (body == null) {
               return;
            }

            try {
               // The peer id is trimmed before sending; a JSON failure goes to the callback's
               // failure path instead of the network call.
               body.put("peerUserId", peerId == null ? "" : peerId.trim());
            } catch (JSONException e) {
               callback.onFailure("Could not start conversation.");
               return;
            }

            // Passes 6000 and 20000 as the two timeout values for this call.
            CloudRequests.callFunctionWithTimeouts("chatStartConversation", body, callback, 6000, 20000);
            return;
         }
         case 6: {
            Context activity = (MyUniversalAccessActivity)this.context;
            String entitlementId = (String)this.text;
            String title = (String)this.payload;
            String thumbnailUrl = (String)this.extra;
            int trigger = MyUniversalAccessActivity.DEFAULT_FLAGS;
            // Opens the player directly with the entitlement id, title and thumbnail URL as
            // extras; no request is made here.
            activity.startActivity((new Intent(activity, UniversalVideoPlayerActivity.class)).putExtra("entitlementId", entitlementId).putExtra("title", title).putExtra("thumbnailUrl", thumbnailUrl));
            return;
         }
         case 7: {
            bq3 adapter = (bq3)this.context;
            aq3 player = (aq3)this.payload;
            d85 group = (d85)this.extra;
            jq3 track = (jq3)this.text;
            pa9 basePlayer = (pa9)player;
            // Acts only when the player reports support for command 29; otherwise the click does
            // nothing, not even closing the dialog.
            if (basePlayer.l1(29)) {
               ik1 playerImpl = (ik1)basePlayer;
               f01 parameters = (f01)playerImpl.Q2();
               parameters.getClass();
               // Copies the player's current parameters into a builder, adds an entry built from
               // the group and the track's index list, and applies the result to the player.
               e01 builder = new e01(parameters);
               builder.e(new j85(group, rf2.t(track.b)));
               builder.i(track.a.b.c, false);
               playerImpl.g3(builder.a());
               String label = track.c;
               // The label is stored only when the adapter's f is 0; other values skip that step
               // but still dismiss the dialog.
               switch(adapter.f) {
                  case 0:
                     adapter.g.z0.e[1] = label;
                     break;
                  default:
                     break;
               }

               adapter.e.E0.dismiss();
            }

            return;
         }
         default: {
            // Every mode without its own case lands here and sends the page id with the loop and
            // comments checkbox states to radioUpdateSettings.
            RadioStudioActivity activity = (RadioStudioActivity)this.context;
            String pageId = (String)this.text;
            CompoundButton loopBox = (CheckBox)this.payload;
            CompoundButton commentsBox = (CheckBox)this.extra;
            int trigger = RadioStudioActivity.initialMode;
            String token = activity.getSessionToken();
            boolean loop = loopBox.isChecked();
            boolean commentsEnabled = commentsBox.isChecked();
            RadioStudioCallback callback = new RadioStudioCallback(activity, 3);
            JSONObject body = CloudRequests.authBody(token, callback);
            if (body == null) {
               return;
            }

            try {
               body.put("pageId", pageId);
               body.put("loop", loop);
               body.put("commentsEnabled", commentsEnabled);
            } catch (Exception e) {
               callback.onFailure("Invalid radio settings");
               return;
            }

            CloudRequests.callFunction("radioUpdateSettings", body, callback);
            return;
         }
      }
   }

   /**
    * Takes text before payload and extra, unlike the Object constructor below, which takes
    * payload, extra, then text.
    */
   public ClickAction(BaseActivity activity, String text, Object payload, Object extra, int mode) {
      this.mode = mode;
      this.context = activity;
      this.text = text;
      this.payload = payload;
      this.extra = extra;
   }

   public ClickAction(Object context, Object payload, Object extra, Object text, int mode) {
      this.mode = mode;
      this.context = context;
      this.payload = payload;
      this.extra = extra;
      this.text = text;
   }
}
