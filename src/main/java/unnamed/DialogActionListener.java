/*
 * Handles a button or list-row click from many different dialogs by switching on actionId, casting
 * target to the screen or callback that built the dialog and payload to the data the chosen action
 * needs. Some branches act locally: they copy to the clipboard and show a toast, share text, or
 * start another screen. Most of the others build a session-authenticated JSON request with
 * ApiClient.buildSessionRequest, add their own fields, and send it with ApiClient.invokeFunction
 * or invokeFunctionWithRetry along with a callback built for that screen. The actionId and the
 * runtime types of target and payload must match what the branch casts to, or the click fails with
 * ClassCastException. Any actionId outside 0 to 23 falls through to the radio-track removal
 * branch.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.activities.AdminUserControlActivity;
import tellalin.malipo.activities.CreatorChannelActivity;
import tellalin.malipo.activities.EducationOwnerManageActivity;
import tellalin.malipo.activities.EducationVideoFeedActivity;
import tellalin.malipo.activities.EducationalCenterActivity;
import tellalin.malipo.activities.GeneralVideoFeedActivity;
import tellalin.malipo.activities.LiveCheckoutActivity;
import tellalin.malipo.activities.LiveComingSoonActivity;
import tellalin.malipo.activities.LiveStudioActivity;
import tellalin.malipo.activities.LiveVideosActivity;
import tellalin.malipo.activities.MainActivity;
import tellalin.malipo.activities.MarketplaceChatActivity;
import tellalin.malipo.activities.MarketplaceOrdersActivity;
import tellalin.malipo.activities.MarketplaceSellerStoreActivity;
import tellalin.malipo.activities.NotificationActivity;
import tellalin.malipo.activities.PeerChatActivity;
import tellalin.malipo.activities.ProfileActivity;
import tellalin.malipo.activities.PublicPlatformActivity;
import tellalin.malipo.activities.RadioEditActivity;
import tellalin.malipo.activities.SecureVoucherShopActivity;

/**
 * Dialog button listener shared by many screens; {@code actionId} selects the action,
 * {@code target} is the owning screen or callback and {@code payload} the action's data.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {

        /**
         * Selects the branch in onClick; 0 through 23 have their own cases and every other value
         * runs the default branch.
         */
        public final int actionId;
        /**
         * Usually the Activity that showed the dialog, sometimes a callback or overlay that holds
         * one; each branch casts it to its own expected type.
         */
        public final Object target;
        /**
         * Per-action data whose type depends on actionId: a String id, a JSONObject, an EditText
         * read at click time, a List of ids, or an array indexed by which.
         */
        public final Object payload;

        public DialogActionListener(int actionId, Object target, Object payload) {
                this.actionId = actionId;
                this.target = target;
                this.payload = payload;
        }

        /**
         * For list dialogs, which is the index of the chosen row; only cases 12, 21 and 22 read
         * it, each using it directly as an index into their payload or a fixed array.
         */
        @Override
        public void onClick(DialogInterface dialog, int which) {
                switch (actionId) {
                case 0: {
                        AdminUserControlActivity activity = (AdminUserControlActivity) target;
                        String userId = (String) payload;
                        // Credits nothing itself; it hands the approval on to a PIN prompt whose
                        // PinCallback is given the activity and the user id.
                        activity.showPinDialog(
                                "Authorize profit credit",
                                "Enter your administrator wallet PIN to approve this matured investment profit.",
                                new PinCallback(0, activity, userId)
                        );
                        return;
                }
                case 1: {
                        CreatorChannelActivity activity = (CreatorChannelActivity) target;
                        String pageId = (String) payload;
                        // The loading view is shown before the delete call, and ResponseDispatcher
                        // with code 1 is given the pageId along with the activity.
                        activity.loadingView.setVisibility(View.VISIBLE);
                        ApiClient.deleteCreatorContent(activity.getSessionToken(), pageId, new ResponseDispatcher(
                                1,
                                activity,
                                pageId
                        ));
                        return;
                }
                case 2: {
                        CreatorChannelActivity activity = (CreatorChannelActivity) target;
                        ItemHolder holder = (ItemHolder) payload;
                        activity.onItemConfirmed(holder.item);
                        return;
                }
                case 3: {
                        EducationOwnerManageActivity activity = (EducationOwnerManageActivity) target;
                        JSONObject video = (JSONObject) payload;
                        // optString returns an empty string for a missing key, so a video without
                        // pageId sends "" instead of throwing; the EducationManageCallback with
                        // code 1 receives the result.
                        ApiClient.deleteCreatorContent(
                                activity.getSessionToken(),
                                video.optString("pageId"),
                                new EducationManageCallback(activity, 1)
                        );
                        return;
                }
                case 4: {
                        Context context = (EducationVideoFeedActivity) target;
                        String paymentId = (String) payload;
                        // getSystemService may return null; the copy is then skipped, but the
                        // toast still shows.
                        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        if (clipboard != null) {
                                clipboard.setPrimaryClip(ClipData.newPlainText("Payment ID", paymentId));
                        }
                        Toast.makeText(context, "Payment ID copied", Toast.LENGTH_SHORT).show();
                        return;
                }
                case 5: {
                        EducationVideoFeedActivity activity = (EducationVideoFeedActivity) target;
                        JSONObject video = (JSONObject) payload;
                        activity.shareVideo(video);
                        return;
                }
                case 6: {
                        Context context = (EducationalCenterActivity) target;
                        String paymentId = (String) payload;
                        // Same copy-and-toast steps as case 4, with a different clip label and a
                        // shorter toast text; case 7 repeats them for the general feed.
                        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        if (clipboard != null) {
                                clipboard.setPrimaryClip(ClipData.newPlainText(
                                        "T-Pay Payment ID",
                                        paymentId
                                ));
                        }
                        Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
                        return;
                }
                case 7: {
                        Context context = (GeneralVideoFeedActivity) target;
                        String paymentId = (String) payload;
                        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        if (clipboard != null) {
                                clipboard.setPrimaryClip(ClipData.newPlainText("Payment ID", paymentId));
                        }
                        Toast.makeText(context, "Payment ID copied", Toast.LENGTH_SHORT).show();
                        return;
                }
                case 8: {
                        GeneralVideoFeedActivity activity = (GeneralVideoFeedActivity) target;
                        JSONObject video = (JSONObject) payload;
                        activity.shareExternalLink(video);
                        return;
                }
                case 9: {
                        Context context = (LiveCheckoutActivity) target;
                        String pageId = (String) payload;
                        // Opens the coming-soon screen and passes the page id as the pageId extra.
                        context.startActivity(new Intent(context, LiveComingSoonActivity.class)
                                .putExtra("pageId", pageId));
                        return;
                }
                case 10: {
                        LiveStudioActivity activity = (LiveStudioActivity) target;
                        String pageId = (String) payload;
                        activity.startOrStopStream(pageId, false);
                        return;
                }
                case 11: {
                        LiveFeedOverlay overlay = (LiveFeedOverlay) target;
                        String paymentId = (String) payload;
                        // The overlay is not a Context, so its activity field supplies the Context
                        // for the static clipboard helper.
                        LiveVideosActivity.copyToClipboard(overlay.activity, paymentId);
                        return;
                }
                case 12: {
                        MainActivity activity = (MainActivity) target;
                        String[] supportedBrands = (String[]) payload;
                        // which is the picked row, so supportedBrands must be the same array that
                        // filled the dialog list. A signed-out user is sent to sign-in tagged
                        // VOUCHERS, and the chosen brand is not passed on.
                        String brand = supportedBrands[which];
                        if (!activity.isSignedIn()) {
                                activity.openSignIn("VOUCHERS");
                                return;
                        }
                        Intent purchase = new Intent(activity, SecureVoucherShopActivity.class);
                        purchase.putExtra("brand", brand);
                        activity.startActivity(purchase);
                        return;
                }
                case 13: {
                        MarketplaceChatActivity activity = (MarketplaceChatActivity) target;
                        // The EditText is read when the button is pressed, so the amount is
                        // whatever was typed before the click.
                        EditText amountInput = (EditText) payload;
                        // Any parse failure, including empty text, non-digits or a value beyond
                        // the long range, leaves amount at 0, and the minimum check below then
                        // rejects it.
                        long amount = 0;
                        try {
                                amount = Long.parseLong(amountInput.getText().toString().trim());
                        } catch (Exception ignored) {
                        }
                        // Example: "50" parses to 50 and is refused with a toast, while "100"
                        // passes and is sent as the offer.
                        if (amount < 100) {
                                Toast.makeText(activity, "Enter a valid offer amount", Toast.LENGTH_LONG).show();
                                return;
                        }
                        activity.sendMessage(amount);
                        return;
                }
                case 14: {
                        MarketplaceOrdersActivity activity = (MarketplaceOrdersActivity) target;
                        JSONObject order = (JSONObject) payload;
                        // Puts the screen into its confirming state before the request is built.
                        activity.beginConfirming("Releasing protected funds");
                        String sessionToken = activity.getSessionToken();
                        // optString yields an empty orderId when the order has no such field.
                        String orderId = order.optString("orderId");
                        ApiErrorHandler callback = new ApiErrorHandler(activity, 1);
                        JSONObject payloadJson = ApiClient.buildSessionRequest(sessionToken, callback);
                        // A null request ends the branch here without sending anything.
                        if (payloadJson == null)
                                return;
                        try {
                                payloadJson.put("orderId", orderId);
                                // A new random UUID on each click gives every release attempt its
                                // own requestId, prefixed MKTREL-.
                                payloadJson.put("requestId", "MKTREL-" + UUID.randomUUID().toString());
                        } catch (Exception exception) {
                                // A failed put is reported as "Invalid order" through the same
                                // callback that handles the server reply.
                                callback.onFailure("Invalid order");
                                return;
                        }
                        // Sent through the retrying call with 8000 and 40000 as its last two
                        // arguments; product deletion passes 120000 and chat deletion 45000
                        // instead.
                        ApiClient.invokeFunctionWithRetry(
                                "marketplaceBuyerConfirmDelivery",
                                payloadJson,
                                callback,
                                8000,
                                40000
                        );
                        return;
                }
                case 15: {
                        MarketplaceSellerStoreActivity activity = (MarketplaceSellerStoreActivity) target;
                        JSONObject product = (JSONObject) payload;
                        // Reads the token directly from prefs under walletSessionToken rather than
                        // through a getSessionToken helper.
                        String token = activity.prefs.getString("walletSessionToken");
                        String productId = product.optString("productId");
                        ProductApiCallback callback = new ProductApiCallback(
                                activity,
                                1
                        );
                        JSONObject requestJson = ApiClient.buildSessionRequest(token, callback);
                        if (requestJson == null)
                                return;
                        try {
                                // Guards against a null productId; a missing key already gives an
                                // empty string from optString.
                                requestJson.put("productId", productId != null ? productId : "");
                        } catch (JSONException exception) {
                                callback.onFailure("Could not prepare product deletion.");
                                return;
                        }
                        ApiClient.invokeFunctionWithRetry("marketplaceDeleteProduct", requestJson, callback, 8000, 120000);
                        return;
                }
                case 16: {
                        MerchantPaymentLinksCallback callback = (MerchantPaymentLinksCallback) target;
                        String receipt = (String) payload;
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT, receipt);
                        // The callback is not a Context, so its activity launches the share
                        // chooser with the receipt as plain text.
                        callback.activity.startActivity(Intent.createChooser(intent, "Share receipt"));
                        return;
                }
                case 17: {
                        NotificationActivity activity = (NotificationActivity) target;
                        List<String> ids = (List<String>) payload;
                        String sessionToken = activity.sessionStore.getString("walletSessionToken");
                        // A missing session redirects to sign-in before anything else. A null or
                        // empty id list then returns quietly, before any buttons are touched.
                        if (TextUtils.isEmpty(sessionToken)) {
                                activity.redirectToSignIn();
                                return;
                        }
                        if (ids == null || ids.isEmpty()) {
                                return;
                        }
                        // Refresh, mark-all-read and delete are disabled before the request is
                        // built; the later validation failures are reported through
                        // callback.onFailure.
                        activity.refreshButton.setEnabled(false);
                        activity.markAllReadButton.setEnabled(false);
                        activity.deleteSelectedButton.setEnabled(false);
                        NotificationDeleteCallback callback = new NotificationDeleteCallback(activity, 1);
                        JSONObject requestJson = ApiClient.buildSessionRequest(sessionToken, callback);
                        if (requestJson == null)
                                return;
                        JSONArray notificationIds = new JSONArray();
                        // Null and blank ids are dropped and the rest trimmed. Example: [" a ",
                        // "", null] becomes ["a"], and a list of only blanks goes to onFailure
                        // instead of sending an empty request.
                        for (String id : ids) {
                                if (id != null && !id.trim().isEmpty())
                                        notificationIds.put(id.trim());
                        }
                        if (notificationIds.length() == 0) {
                                callback.onFailure("Select at least one notification.");
                                return;
                        }
                        try {
                                requestJson.put("notificationIds", notificationIds);
                        } catch (JSONException exception) {
                                callback.onFailure("Unable to prepare notification deletion.");
                                return;
                        }
                        // Sent once through invokeFunction, without the retry wrapper the
                        // marketplace and chat branches use.
                        ApiClient.invokeFunction("walletDeleteNotifications", requestJson, callback);
                        return;
                }
                case 18: {
                        PeerChatActivity activity = (PeerChatActivity) target;
                        ArrayList<String> messageIds = (ArrayList<String>) payload;
                        // The delete button is disabled and progress shown before the request is
                        // built.
                        activity.deleteButton.setEnabled(false);
                        activity.progressBar.setVisibility(View.VISIBLE);
                        String sessionToken = activity.getSessionToken();
                        String roomId = activity.conversationId;
                        ChatDeleteCallback callback = new ChatDeleteCallback(activity, 0);
                        JSONObject requestJson = ApiClient.buildSessionRequest(sessionToken, callback);
                        if (requestJson == null)
                                return;
                        try {
                                // A null conversationId is sent as an empty string.
                                requestJson.put("conversationId", roomId != null ? roomId : "");
                                JSONArray array = new JSONArray();
                                // Same trimming and blank filtering as the notification branch,
                                // but a selection of only blank ids still sends an empty
                                // messageIds array.
                                for (String item : messageIds) {
                                        if (item != null && !item.trim().isEmpty()) {
                                                array.put(item.trim());
                                        }
                                }
                                requestJson.put("messageIds", array);
                        } catch (JSONException exception) {
                                callback.onFailure("Could not prepare message deletion.");
                                return;
                        }
                        ApiClient.invokeFunctionWithRetry("chatDeleteMessages", requestJson, callback, 8000, 45000);
                        return;
                }
                case 19: {
                        ProfileActivity activity = (ProfileActivity) target;
                        EditText amountInput = (EditText) payload;
                        long amount = 0;
                        try {
                                // Unlike the offer dialog, a parse failure is reported at once.
                                // Example: "1,000" or "12.5" fails to parse, while "1000" goes on
                                // to the range checks.
                                amount = Long.parseLong(amountInput.getText().toString().trim());
                        } catch (Exception exception) {
                                activity.showMessage("Enter a valid whole TZS amount.");
                                return;
                        }
                        if (amount <= 0) {
                                activity.showMessage("Enter a valid cash-out amount.");
                                return;
                        }
                        // With no merchant data the available balance is 0, so every positive
                        // amount is refused. Example: 5000 against an availableBalance of 3000 is
                        // refused, while 3000 is allowed.
                        long available = activity.merchantJson != null
                                ? activity.merchantJson.optLong("availableBalance", 0)
                                : 0;
                        if (amount > available) {
                                activity.showMessage("Cash-out amount exceeds your available merchant balance.");
                                return;
                        }
                        String sessionToken = activity.session.getString("walletSessionToken");
                        // The phone number falls back to an empty string when the profile or its
                        // field is missing.
                        String phoneNumber = activity.profileJson != null
                                ? activity.profileJson.optString("titi4tatiNumber", "")
                                : "";
                        // The session check comes after the amount checks, so a signed-out user
                        // still sees amount errors before being signed out.
                        if (TextUtils.isEmpty(sessionToken)) {
                                activity.signOut();
                                return;
                        }
                        // Loading is turned on before the settlement call; ProfileCallback with
                        // code 1 receives the result.
                        activity.setLoading(true);
                        // Settles the amount to the TELLALIN_WALLET channel with the profile phone
                        // number and a fixed description.
                        ApiClient.createMerchantSettlement(
                                sessionToken,
                                amount,
                                "TELLALIN_WALLET",
                                phoneNumber,
                                "Instant merchant cash-out to owner wallet",
                                new ProfileCallback(activity, 1)
                        );
                        return;
                }
                case 20: {
                        PublicPlatformActivity activity = (PublicPlatformActivity) target;
                        EditText urlInput = (EditText) payload;
                        // ActionCallback with code 10 carries the success message and null as its
                        // last argument; the replay and sandbox branches follow the same pattern.
                        ActionCallback callback = new ActionCallback(
                                10,
                                activity,
                                "Webhook URL updated",
                                null
                        );
                        JSONObject request = ApiClient.buildSessionRequest(activity.sessionToken, callback);
                        if (request == null)
                                return;
                        try {
                                // The URL is sent exactly as typed, with no trimming or format
                                // check here.
                                request.put("callbackUrl", urlInput.getText().toString());
                        } catch (Exception exception) {
                                callback.onFailure("Could not prepare webhook URL.");
                                return;
                        }
                        ApiClient.invokeFunction("merchantSessionUpdateWebhook", request, callback);
                        return;
                }
                case 21: {
                        DashboardCallback dashboard = (DashboardCallback) target;
                        JSONArray deliveries = (JSONArray) payload;
                        // which selects the delivery, so the deliveries array must be in the same
                        // order as the dialog's rows.
                        JSONObject delivery = deliveries.optJSONObject(which);
                        PublicPlatformActivity activity = dashboard.activity;
                        String deliveryId = delivery.optString("deliveryId");
                        ActionCallback callback = new ActionCallback(
                                10,
                                activity,
                                "Webhook replay completed",
                                null
                        );
                        JSONObject request = ApiClient.buildSessionRequest(activity.sessionToken, callback);
                        if (request == null)
                                return;
                        try {
                                request.put("deliveryId", deliveryId);
                        } catch (Exception exception) {
                                callback.onFailure("Could not prepare webhook replay.");
                                return;
                        }
                        ApiClient.invokeFunction("merchantReplayWebhook", request, callback);
                        return;
                }
                case 22: {
                        DashboardCallback dashboard = (DashboardCallback) target;
                        String walletPaymentId = (String) payload;
                        // which indexes this fixed list, so the dialog's choices must be these
                        // four statuses in this order. Example: which 1 sends FAILED and the
                        // success message reads "Sandbox status: FAILED".
                        String[] statuses = {"COMPLETED", "FAILED", "CANCELLED", "EXPIRED"};
                        PublicPlatformActivity activity = dashboard.activity;
                        ActionCallback callback = new ActionCallback(
                                10,
                                activity,
                                "Sandbox status: " + statuses[which],
                                null
                        );
                        JSONObject request = ApiClient.buildSessionRequest(activity.sessionToken, callback);
                        if (request == null)
                                return;
                        try {
                                request.put("sandboxPaymentId", walletPaymentId);
                                request.put("status", statuses[which]);
                        } catch (Exception exception) {
                                callback.onFailure("Could not prepare sandbox simulation.");
                                return;
                        }
                        ApiClient.invokeFunction("sandboxSimulatePayment", request, callback);
                        return;
                }
                case 23: {
                        ActionCallback callback = (ActionCallback) target;
                        String paymentId = (String) payload;
                        // The ActionCallback's target field supplies the activity used for the
                        // clipboard and the toast.
                        PublicPlatformActivity activity = (PublicPlatformActivity) callback.target;
                        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setPrimaryClip(ClipData.newPlainText("ExamplePay", paymentId));
                        activity.showToast("Copied");
                        return;
                }
                default: {
                        // Reached for every actionId not listed above. pageId comes from the
                        // activity and trackId from the dialog payload.
                        RadioEditActivity activity = (RadioEditActivity) target;
                        String trackId = (String) payload;
                        String sessionToken = activity.getSessionToken();
                        String pageId = activity.pageId;
                        // ResponseDispatcher with code 16 carries the success text; a failure
                        // while building the request is reported through its onError, not
                        // onFailure.
                        ResponseDispatcher callback = new ResponseDispatcher(
                                16,
                                activity,
                                "Audio removed"
                        );
                        JSONObject requestJson = ApiClient.buildSessionRequest(sessionToken, callback);
                        if (requestJson == null)
                                return;
                        try {
                                requestJson.put("pageId", pageId);
                                requestJson.put("trackId", trackId);
                        } catch (Exception exception) {
                                callback.onError("Could not remove radio track");
                                return;
                        }
                        ApiClient.invokeFunction("radioDeleteTrack", requestJson, callback);
                }
                }
        }
}
