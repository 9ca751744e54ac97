/*
 * Routes clicks from many screens through one listener. The action id chosen at construction picks
 * a branch in onClick, and that branch casts the three untyped arguments to the views, activities,
 * JSON objects or strings it expects. The branches cover several kinds of work: wallet-PIN dialogs
 * that check input and then call a handler or a cloud function, follow toggles and navigation that
 * start activities, comment and message attachments that are previewed in a dialog or queued with
 * the platform DownloadManager, and a withdrawal receipt screen. Cloud work goes through
 * CloudRequests, usually in four steps: build a session request with a callback, add fields, then
 * invoke a named function. The listener keeps no mutable state of its own; anything that changes
 * lives in the activities, session stores and callbacks it is given.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.util.Iterator;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.activities.CreatorChannelActivity;
import tellalin.malipo.activities.CreatorConnectionsActivity;
import tellalin.malipo.activities.CreatorMarketCheckoutActivity;
import tellalin.malipo.activities.DeliveryNetworkActivity;
import tellalin.malipo.activities.GeneralVideoFeedActivity;
import tellalin.malipo.activities.LiveStudioActivity;
import tellalin.malipo.activities.PeerAttachmentViewerActivity;
import tellalin.malipo.activities.RadioComingSoonActivity;
import tellalin.malipo.activities.RadioDiscoveryActivity;
import tellalin.malipo.activities.RadioEditActivity;
import tellalin.malipo.activities.RadioPlayerActivity;
import tellalin.malipo.activities.RadioStudioActivity;
import tellalin.malipo.activities.ReceiptActivity;
import tellalin.malipo.activities.SecureVoucherShopActivity;
import tellalin.malipo.activities.SignInActivity;
import tellalin.malipo.activities.TransactionsControlActivity;
import tellalin.malipo.activities.WalletWithdrawActivity;

/**
 * Shared click listener; actionId selects which action runs and how arg0..arg2 are interpreted.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Ids 0 to 18 each have their own case, and any other value
     * falls to the withdrawal-receipt branch.
     */
    public final int actionId;
    /**
     * The three arguments are stored untyped and cast per action in onClick. A caller must pass
     * the types that action expects, or the click throws ClassCastException.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;

    /**
     * Shortcut constructor for PIN dialogs: the EditText goes to arg0, the dialog to arg1 and the
     * activity to arg2. This matches the slot layout the PIN branches read back: input, dialog,
     * owner.
     */
    public ActionClickListener2(BaseActivity baseActivity, EditText editText, AlertDialog2 alertDialog2, int actionId) {
        this.actionId = actionId;
        this.arg2 = baseActivity;
        this.arg0 = editText;
        this.arg1 = alertDialog2;
    }

    /**
     * General form. Arguments are kept in the given order with no checks, so a null or wrongly
     * typed value only fails when the matching branch runs.
     */
    public ActionClickListener2(int actionId, Object arg0, Object arg1, Object arg2) {
        this.actionId = actionId;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void onClick(View view) {
        final int action = this.actionId;
        // Fallback file extension for the download branches. Those branches may overwrite it
        // before use, which affects only this click because it is a fresh local each time.
        String defaultExtension = "gif";
        // Prefix for the voucher purchase request ids built in action 17.
        String requestIdPrefix = "VCHREQ-";
        Object arg2 = this.arg2;
        switch (action) {
            // Action 0: wallet PIN prompt that hands the PIN to a ProtectionInvoker.
            case 0: {
                EditText pinInput = (EditText) this.arg0;
                AlertDialog2 dialog = (AlertDialog2) this.arg1;
                ProtectionInvoker protectionInvoker = (ProtectionInvoker) arg2;
                String pin = TextUtils2.textOf(pinInput);
                // Any non-empty text is accepted here. The dialog is dismissed before
                // onPinEntered, so the handler runs with the prompt already closed; empty input
                // keeps the dialog open and marks the field instead.
                if (!TextUtils.isEmpty(pin)) {
                    dialog.dismiss();
                    protectionInvoker.onPinEntered(pin);
                    return;
                }
                pinInput.setError("Enter wallet PIN");
                return;
            }
            // Action 1: follow or unfollow a creator from their channel screen.
            case 1: {
                CreatorChannelActivity activity = (CreatorChannelActivity) this.arg0;
                // One-element array used as a mutable flag. It goes to the callback together with
                // the requested new state, so the shared value can be updated after the request.
                boolean[] following = (boolean[]) this.arg1;
                Button button = (Button) arg2;
                // Without a session token no request is made, and the user is sent to sign-in
                // instead.
                if (!TextUtils.isEmpty(activity.getSessionToken())) {
                    boolean follow = !following[0];
                    // Disabled before the request so that repeated taps cannot start a second
                    // follow call while the button is off.
                    button.setEnabled(false);
                    CloudRequests.followCreator(activity.getSessionToken(), activity.creatorUserId, follow, new FollowToggleCallback(activity, following, follow, button, 0));
                    return;
                }
                activity.startActivity(new Intent(activity, SignInActivity.class));
                return;
            }
            // Action 2: opens the tapped owner's channel, passing the owner's id and display name
            // as extras.
            case 2: {
                CreatorConnectionsActivity activity = (CreatorConnectionsActivity) this.arg0;
                String ownerUserId = (String) this.arg1;
                String ownerName = (String) arg2;
                activity.startActivity(new Intent(activity, CreatorChannelActivity.class).putExtra("ownerUserId", ownerUserId).putExtra("ownerName", ownerName));
                return;
            }
            // Action 3: removes one matched item from the checkout screen.
            case 3: {
                CreatorMarketCheckoutActivity activity = (CreatorMarketCheckoutActivity) this.arg0;
                LinearLayout row = (LinearLayout) this.arg1;
                CheckoutItem checkoutItem = (CheckoutItem) arg2;
                // Both the row view and its CheckoutItem are removed so the visible rows and the
                // matches collection stay in step. Removing only one would leave them disagreeing.
                activity.matchesContainer.removeView(row);
                activity.matches.remove(checkoutItem);
                return;
            }
            // Action 4: sends a new status for a delivery job to the deliveryUpdateJob cloud
            // function.
            case 4: {
                DeliveryNetworkActivity activity = (DeliveryNetworkActivity) this.arg0;
                JSONObject job = (JSONObject) this.arg1;
                String status = (String) arg2;
                String sessionToken = activity.getSessionToken();
                String jobId = job.optString("jobId");
                DeliveryResultCallback callback = new DeliveryResultCallback(activity, "Delivery status updated", 1);
                // buildSessionRequest is handed the callback. A null result means no request
                // object was produced, and this branch then sends nothing.
                JSONObject request = CloudRequests.buildSessionRequest(sessionToken, callback);
                if (request != null) {
                    try {
                        // If adding a field fails, the callback's error path reports it and the
                        // cloud function is not called.
                        request.put("jobId", jobId);
                        request.put("status", status);
                    } catch (JSONException e) {
                        callback.onError("Could not update delivery.");
                        return;
                    }
                    CloudRequests.invokeFunction("deliveryUpdateJob", request, callback);
                    return;
                }
                return;
            }
            // Action 5: queues a comment attachment from the education comments view for download.
            case 5: {
                EducationCommentsView commentsView = (EducationCommentsView) this.arg0;
                String url = (String) this.arg1;
                String mimeType = (String) arg2;
                Context context = commentsView.context;
                try {
                    // "download" is the DOWNLOAD_SERVICE name. A missing manager ends the branch
                    // with a long toast.
                    DownloadManager downloadManager = (DownloadManager) context.getSystemService("download");
                    if (downloadManager == null) {
                        Toast.makeText(context, "Download service is unavailable.", 1).show();
                        return;
                    }
                    Uri uri = Uri.parse(url);
                    String resolvedMimeType = TextUtils.isEmpty(mimeType) ? "image/*" : mimeType;
                    String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolvedMimeType);
                    if (TextUtils.isEmpty(extension)) {
                        String lowerMimeType = resolvedMimeType.toLowerCase(Locale.US);
                        if (!lowerMimeType.contains("gif")) {
                            defaultExtension = lowerMimeType.contains("webp") ? "webp" : "jpg";
                        }
                        extension = defaultExtension;
                    }
                    // The current time in milliseconds makes names differ between downloads
                    // started at different moments.
                    String fileName = "novapay_comment_" + System.currentTimeMillis() + "." + extension;
                    DownloadManager.Request request = new DownloadManager.Request(uri);
                    request.setTitle("NOVAPAY comment attachment");
                    request.setDescription("Saving image / GIF / sticker to Downloads");
                    request.setMimeType(resolvedMimeType);
                    // Visibility 1 is VISIBILITY_VISIBLE_NOTIFY_COMPLETED, so the notification
                    // stays after the download finishes.
                    request.setNotificationVisibility(1);
                    request.setAllowedOverMetered(true);
                    // The download may use metered networks but not roaming ones.
                    request.setAllowedOverRoaming(false);
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                    downloadManager.enqueue(request);
                    Toast.makeText(context, "Download started. Check Downloads.", 0).show();
                    return;
                } catch (Exception e) {
                    Toast.makeText(context, "Could not download this attachment.", 1).show();
                    return;
                }
            }
            // Action 6: shows a comment attachment from the education comments view in a preview
            // dialog.
            case 6: {
                EducationCommentsView commentsView = (EducationCommentsView) this.arg0;
                String url = (String) this.arg1;
                String mediaType = ((JSONObject) arg2).optString("mediaType");
                BaseActivity context = commentsView.context;
                // An empty url makes the click do nothing.
                if (!TextUtils.isEmpty(url)) {
                    LinearLayout layout = new LinearLayout(context);
                    // Orientation 1 is vertical, so the image sits above its caption.
                    layout.setOrientation(1);
                    layout.setPadding(commentsView.dp(8), commentsView.dp(8), commentsView.dp(8), commentsView.dp(4));
                    ImageView imageView = new ImageView(context);
                    imageView.setAdjustViewBounds(true);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageView.setBackground(commentsView.createRoundedBackground(-16051680, commentsView.dp(18), -13418155, 1));
                    imageView.setContentDescription("Comment attachment");
                    // Width -1 is MATCH_PARENT and the height is fixed at 360 dp. With
                    // adjustViewBounds and FIT_CENTER, the image is scaled to fit inside that box.
                    layout.addView(imageView, new LinearLayout.LayoutParams(-1, commentsView.dp(360)));
                    // Glide loads the url asynchronously into the view, so the dialog can show
                    // before the image arrives.
                    Glide.with(imageView).load(url).into(imageView);
                    // The caption depends on mediaType. A value containing gif in any letter case
                    // gets the GIF wording; anything else, including an empty value, gets the
                    // image/sticker wording.
                    TextView caption = commentsView.createTextView(11, -7035976, (mediaType == null || !mediaType.toLowerCase(Locale.US).contains("gif")) ? "Image / sticker \u2022 tap Download to save" : "GIF / meme \u2022 tap Download to save the original", false);
                    // Gravity 17 centres the caption text.
                    caption.setGravity(17);
                    caption.setPadding(commentsView.dp(4), commentsView.dp(8), commentsView.dp(4), commentsView.dp(4));
                    layout.addView(caption);
                    // Both buttons are given null listeners here. The dialog, url and mediaType
                    // are passed to AttachmentDialogShowListener, which runs when the dialog is
                    // shown, after its buttons exist.
                    AlertDialog dialog = new AlertDialog.Builder(context).setTitle("Comment attachment").setView(layout).setNegativeButton("Close", null).setPositiveButton("Download", null).create();
                    dialog.setOnShowListener(new AttachmentDialogShowListener(commentsView, dialog, url, mediaType, 0));
                    dialog.show();
                    return;
                }
                return;
            }
            // Action 7: the same preview dialog as action 6, but for a CommentsSection hosted in
            // the general video feed.
            case 7: {
                CommentsSection commentsSection = (CommentsSection) this.arg0;
                String url = (String) this.arg1;
                String mediaType = ((JSONObject) arg2).optString("mediaType");
                GeneralVideoFeedActivity activity = (GeneralVideoFeedActivity) commentsSection.activity;
                if (!TextUtils.isEmpty(url)) {
                    LinearLayout layout = new LinearLayout(activity);
                    layout.setOrientation(1);
                    layout.setPadding(commentsSection.dp(8), commentsSection.dp(8), commentsSection.dp(8), commentsSection.dp(4));
                    ImageView imageView = new ImageView(activity);
                    imageView.setAdjustViewBounds(true);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageView.setBackground(commentsSection.createRoundedBackground(-16051680, commentsSection.dp(18), -13418155, 1));
                    imageView.setContentDescription("Comment attachment");
                    layout.addView(imageView, new LinearLayout.LayoutParams(-1, commentsSection.dp(360)));
                    Glide.with(imageView).load(url).into(imageView);
                    TextView caption = commentsSection.createLabel(11, -7035976, (mediaType == null || !mediaType.toLowerCase(Locale.US).contains("gif")) ? "Image / sticker \u2022 tap Download to save" : "GIF / meme \u2022 tap Download to save the original", false);
                    caption.setGravity(17);
                    caption.setPadding(commentsSection.dp(4), commentsSection.dp(8), commentsSection.dp(4), commentsSection.dp(4));
                    layout.addView(caption);
                    AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("Comment attachment").setView(layout).setNegativeButton("Close", null).setPositiveButton("Download", null).create();
                    // Passes the CommentsSection with mode 2, where action 6 passes the
                    // EducationCommentsView with mode 0.
                    dialog.setOnShowListener(new AttachmentDialogShowListener(commentsSection, dialog, url, mediaType, 2));
                    dialog.show();
                    return;
                }
                return;
            }
            // Action 8: the same download as action 5, but for a CommentsSection. The context
            // comes from the section's host activity.
            case 8: {
                CommentsSection commentsSection = (CommentsSection) this.arg0;
                String url = (String) this.arg1;
                String mimeType = (String) arg2;
                Context context = (GeneralVideoFeedActivity) commentsSection.activity;
                try {
                    DownloadManager downloadManager = (DownloadManager) context.getSystemService("download");
                    if (downloadManager == null) {
                        Toast.makeText(context, "Download service is unavailable.", 1).show();
                        return;
                    }
                    Uri uri = Uri.parse(url);
                    // Same extension rule as action 5. For example, image/webp with no mapped
                    // extension would be saved as .webp, and image/gif with none keeps .gif.
                    String resolvedMimeType = TextUtils.isEmpty(mimeType) ? "image/*" : mimeType;
                    String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolvedMimeType);
                    if (TextUtils.isEmpty(extension)) {
                        String lowerMimeType = resolvedMimeType.toLowerCase(Locale.US);
                        if (!lowerMimeType.contains("gif")) {
                            defaultExtension = lowerMimeType.contains("webp") ? "webp" : "jpg";
                        }
                        extension = defaultExtension;
                    }
                    String fileName = "novapay_comment_" + System.currentTimeMillis() + "." + extension;
                    DownloadManager.Request request = new DownloadManager.Request(uri);
                    request.setTitle("NOVAPAY comment attachment");
                    request.setDescription("Saving image / GIF / sticker to Downloads");
                    request.setMimeType(resolvedMimeType);
                    request.setNotificationVisibility(1);
                    request.setAllowedOverMetered(true);
                    request.setAllowedOverRoaming(false);
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                    downloadManager.enqueue(request);
                    Toast.makeText(context, "Download started. Check Downloads.", 0).show();
                    return;
                } catch (Exception e) {
                    Toast.makeText(context, "Could not download this attachment.", 1).show();
                    return;
                }
            }
            // Action 9: shares a live checkout link as plain text through the system chooser.
            case 9: {
                LiveStudioActivity activity = (LiveStudioActivity) this.arg0;
                String checkoutLink = (String) this.arg1;
                String title = (String) arg2;
                // An empty link makes the click do nothing. Otherwise the shared text puts the
                // title on the first line and the link on the second.
                if (!checkoutLink.isEmpty()) {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", "🔴 " + title + " • T-PAY LIVE\n" + checkoutLink);
                    activity.startActivity(Intent.createChooser(intent, "Share LIVE Checkout"));
                    return;
                }
                return;
            }
            case 10: {
                // Action 10: saves a peer message attachment to Downloads under its own file name.
                PeerAttachmentViewerActivity activity = (PeerAttachmentViewerActivity) this.arg0;
                String url = (String) this.arg1;
                String fileName = (String) arg2;
                try {
                    // Unlike cases 5 and 8, there is no MIME type and no network restriction. Any
                    // exception shows a short error message.
                    DownloadManager downloadManager = (DownloadManager) activity.getSystemService("download");
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                    // The title falls back to a generic label when the file name is empty.
                    request.setTitle(fileName.isEmpty() ? "NOVAPAY attachment" : fileName);
                    request.setDescription("Saved from NOVAPAY Messages");
                    request.setNotificationVisibility(1);
                    // The characters backslash, slash, colon, asterisk, question mark, double
                    // quote, angle brackets and pipe are replaced with underscores so the name is
                    // a single file name in Downloads. For example, a/b:c.pdf becomes a_b_c.pdf.
                    String safeName = fileName.replaceAll("[\\\\/:*?\"<>|]", "_");
                    // A name that is empty after cleaning gets a fixed fallback, so the
                    // destination always has a file name.
                    if (safeName.isEmpty()) {
                        safeName = "novapay_attachment";
                    }
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, safeName);
                    downloadManager.enqueue(request);
                    return;
                } catch (Exception e) {
                    Toast.makeText(activity, "Could not download this attachment.", 1).show();
                    return;
                }
            }
            // Action 11: the same download as action 10, for a file row in a message list. It uses
            // the holder owner's context and its own title, description and error text.
            case 11: {
                FileMessageHolder holder = (FileMessageHolder) this.arg0;
                String url = (String) this.arg1;
                String fileName = (String) arg2;
                try {
                    DownloadManager downloadManager = (DownloadManager) holder.owner.context.getSystemService("download");
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                    request.setTitle(fileName.isEmpty() ? "NOVAPAY file" : fileName);
                    request.setDescription("Downloading from NOVAPAY Messages");
                    request.setNotificationVisibility(1);
                    // Same file-name cleaning and empty-name fallback as action 10.
                    String safeName = fileName.replaceAll("[\\\\/:*?\"<>|]", "_");
                    if (safeName.isEmpty()) {
                        safeName = "novapay_attachment";
                    }
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, safeName);
                    downloadManager.enqueue(request);
                    return;
                } catch (Exception e) {
                    Toast.makeText(holder.owner.context, "Could not download this file.", 1).show();
                    return;
                }
            }
            // Action 12: opens a radio page from discovery.
            case 12: {
                RadioDiscoveryActivity activity = (RadioDiscoveryActivity) this.arg0;
                String pageId = (String) this.arg1;
                String accessType = (String) arg2;
                MultiTaskRunnable openTask = new MultiTaskRunnable(17, activity, pageId);
                // When accessType equals FREE (ignoring case), the open task is handed to
                // AdManager.showInterstitial. Any other value, including null, runs the task at
                // once.
                if ("FREE".equalsIgnoreCase(accessType)) {
                    AdManager.showInterstitial(activity, openTask);
                    return;
                } else {
                    openTask.run();
                    return;
                }
            }
            // Action 13: follow or unfollow a radio station from discovery. It requires a session,
            // as action 1 does.
            case 13: {
                RadioDiscoveryActivity activity = (RadioDiscoveryActivity) this.arg0;
                JSONObject station = (JSONObject) this.arg1;
                Button button = (Button) arg2;
                if (!TextUtils.isEmpty(activity.getSessionToken())) {
                    // The new state is the opposite of the station's current following flag. An
                    // absent flag reads as false, so a first tap asks to follow.
                    boolean follow = !station.optBoolean("following");
                    // Disabled before sending so further taps have no effect while the button is
                    // off.
                    button.setEnabled(false);
                    String sessionToken = activity.getSessionToken();
                    String pageId = station.optString("pageId");
                    FollowToggleCallback callback = new FollowToggleCallback(activity, button, station, follow);
                    JSONObject request = CloudRequests.buildSessionRequest(sessionToken, callback);
                    if (request != null) {
                        try {
                            request.put("pageId", pageId);
                            request.put("follow", follow);
                        } catch (Exception e) {
                            // A failure while filling the request goes to the callback's error
                            // path, and radioSetFollow is not called.
                            callback.onError("Could not update radio follow");
                            return;
                        }
                        CloudRequests.invokeFunction("radioSetFollow", request, callback);
                        return;
                    }
                    return;
                }
                activity.startActivity(new Intent(activity, SignInActivity.class));
                return;
            }
            // Action 14: asks for confirmation before a track is removed from a station.
            case 14: {
                RadioEditActivity activity = (RadioEditActivity) this.arg0;
                String trackId = (String) this.arg1;
                JSONObject track = (JSONObject) arg2;
                // Tracks without a title are named Track in the prompt.
                String title = track.optString("title", "Track");
                AlertDialogBuilder builder = new AlertDialogBuilder(activity).setTitle("Remove this audio?");
                String message = title + " will be removed from this station and its stored audio file will be deleted.";
                builder.params.message = message;
                builder.setNegativeButton("CANCEL", null);
                // Only REMOVE acts, through DialogActionListener with id 24 and the track id.
                // CANCEL has no listener, so it just closes the dialog.
                builder.setPositiveButton("REMOVE", new DialogActionListener(24, activity, trackId));
                builder.show();
                return;
            }
            // Action 15: confirms a radio checkout payment with the wallet PIN.
            case 15: {
                EditText pinInput = (EditText) this.arg0;
                AlertDialog2 dialog = (AlertDialog2) this.arg1;
                RadioPlayerActivity activity = (RadioPlayerActivity) arg2;
                String pin = TextUtils2.textOf(pinInput);
                // Only empty input is refused here, unlike action 17, which needs at least four
                // characters.
                if (pin.isEmpty()) {
                    pinInput.setError("Enter Wallet PIN");
                    return;
                }
                // -1 is BUTTON_POSITIVE. It is disabled to block a second confirmation while the
                // payment call runs, and the dialog stays open and is passed to
                // ResponseDispatcher.
                dialog.getButton(-1).setEnabled(false);
                CloudRequests.confirmUniversalCheckoutPayment(activity.getWalletToken(), activity.paymentId, pin, new ResponseDispatcher(17, activity, dialog));
                return;
            }
            // Action 16: opens the coming-soon screen for a studio station.
            case 16: {
                RadioStudioActivity activity = (RadioStudioActivity) this.arg0;
                String pageId = (String) this.arg1;
                JSONObject station = (JSONObject) arg2;
                // The station goes into the intent as JSON text, because a JSONObject cannot be
                // put into an Intent directly.
                activity.startActivity(new Intent(activity, RadioComingSoonActivity.class).putExtra("pageId", pageId).putExtra("stationJson", station.toString()));
                return;
            }
            // Action 17: buys the vouchers in the current order after the wallet PIN is entered.
            case 17: {
                EditText pinInput = (EditText) this.arg0;
                AlertDialog2 dialog = (AlertDialog2) this.arg1;
                SecureVoucherShopActivity activity = (SecureVoucherShopActivity) arg2;
                String pin = TextUtils2.textOf(pinInput);
                // PINs shorter than four characters keep the dialog open. For example, 123 is
                // refused and 1234 goes on.
                if (pin.length() < 4) {
                    pinInput.setError("Enter wallet PIN");
                    return;
                }
                dialog.dismiss();
                // The dialog is already closed at this point. A missing wallet session token leads
                // to sign-in without sending anything.
                String sessionToken = activity.session.get("walletSessionToken");
                if (TextUtils.isEmpty(sessionToken)) {
                    activity.goToSignIn();
                    return;
                }
                try {
                    JSONArray orderItems = activity.buildOrderArray();
                    // The fingerprint is the order array written out as JSON text, so the same
                    // items in the same order give the same string.
                    String fingerprint = orderItems.toString();
                    String pendingFingerprint = activity.session.get("pending_voucher_purchase_fingerprint");
                    String pendingRequestId = activity.session.get("pending_voucher_purchase_request_id");
                    // Reuse the pending request id when the same order is retried
                    if (TextUtils.isEmpty(pendingRequestId) || !fingerprint.equals(pendingFingerprint)) {
                        // A new id is VCHREQ- plus a random UUID. It is saved with the fingerprint
                        // in the session so a later retry of an identical order can find it, and
                        // statusMessage holds whichever id is in use.
                        activity.statusMessage = requestIdPrefix + UUID.randomUUID().toString();
                        activity.session.put("pending_voucher_purchase_request_id", activity.statusMessage);
                        activity.session.put("pending_voucher_purchase_fingerprint", fingerprint);
                        pendingRequestId = activity.statusMessage;
                    } else {
                        activity.statusMessage = pendingRequestId;
                    }
                    // The purchasing flag, both buttons and the loading state are set before
                    // sending, so the order cannot be submitted or refreshed again while the
                    // buttons are disabled.
                    activity.purchasing = true;
                    activity.buyButton.setEnabled(false);
                    activity.refreshButton.setEnabled(false);
                    activity.setLoading(true);
                    activity.statusText.setText("Securing your voucher codes and processing wallet payment…");
                    VoucherShopCallback callback = new VoucherShopCallback(activity, 2);
                    JSONObject request = CloudRequests.buildSessionRequest(sessionToken, callback);
                    if (request != null) {
                        try {
                            request.put("items", orderItems);
                            request.put("pin", pin);
                            String requestId = pendingRequestId;
                            // Guards against a blank id. A whitespace-only stored id would be
                            // replaced by a fresh one here, and any id is sent trimmed.
                            if (requestId == null || requestId.trim().isEmpty()) {
                                requestId = requestIdPrefix + UUID.randomUUID();
                            }
                            request.put("requestId", requestId.trim());
                        } catch (JSONException e) {
                            callback.onError("Could not prepare voucher order.");
                            return;
                        }
                        // The request, including its requestId, is built once here and handed to
                        // the retrying invoke together with the two timing values.
                        CloudRequests.invokeFunctionWithRetry("walletPurchaseVouchers", request, callback, 15000, 70000);
                    }
                    return;
                } catch (JSONException e) {
                    Toast.makeText(activity, "Could not prepare voucher order", 1).show();
                    return;
                }
            }
            // Action 18: admin actions on the transactions control screen, each guarded by the
            // admin's wallet PIN.
            case 18: {
                EditText pinInput = (EditText) this.arg0;
                AlertDialog2 dialog = (AlertDialog2) this.arg1;
                ControlsPinAction pinAction = (ControlsPinAction) arg2;
                String pin = TextUtils2.textOf(pinInput);
                if (TextUtils.isEmpty(pin)) {
                    pinInput.setError("Enter wallet PIN");
                    return;
                }
                dialog.dismiss();
                TransactionsControlActivity activity = pinAction.activity;
                // Mode 0 saves wallet controls, mode 1 starts a ticker announcement, and any other
                // mode stops the announcement.
                switch (pinAction.mode) {
                    case 0: {
                        // Each amount field is read with -1 as the fallback given to parseLongOr.
                        // If that fallback is returned, the checks below reject the field, because
                        // minimums need positive floors and maximums may not be negative.
                        long depositMin = TransactionsControlActivity.parseLongOr(activity.depositMinEdit, -1L);
                        long depositMax = TransactionsControlActivity.parseLongOr(activity.depositMaxEdit, -1L);
                        long withdrawalMin = TransactionsControlActivity.parseLongOr(activity.withdrawalMinEdit, -1L);
                        long withdrawalMax = TransactionsControlActivity.parseLongOr(activity.withdrawalMaxEdit, -1L);
                        long transferMin = TransactionsControlActivity.parseLongOr(activity.transferMinEdit, -1L);
                        long transferMax = TransactionsControlActivity.parseLongOr(activity.transferMaxEdit, -1L);
                        long receiveTransferMin = TransactionsControlActivity.parseLongOr(activity.receiveTransferMinEdit, -1L);
                        long receiveTransferMax = TransactionsControlActivity.parseLongOr(activity.receiveTransferMaxEdit, -1L);
                        // Checks run in field order and stop at the first failure, marking only
                        // that field. A maximum of 0 means no limit and skips the min-max
                        // comparison: depositMin 500 with depositMax 0 passes, while depositMin
                        // 2000 with depositMax 1000 fails on the maximum field.
                        if (depositMin < 500) {
                            activity.depositMinEdit.setError("Minimum deposit must be at least TZS 500");
                            return;
                        } else if (depositMax < 0) {
                            activity.depositMaxEdit.setError("Use 0 for no admin maximum");
                            return;
                        } else if (depositMax > 0 && depositMin > depositMax) {
                            activity.depositMaxEdit.setError("Maximum must be at least the minimum");
                            return;
                        } else if (withdrawalMin < 1000) {
                            activity.withdrawalMinEdit.setError("Minimum withdrawal must be at least TZS 1,000");
                            return;
                        } else if (withdrawalMax < 0) {
                            activity.withdrawalMaxEdit.setError("Use 0 for no admin maximum");
                            return;
                        } else if (withdrawalMax > 0 && withdrawalMin > withdrawalMax) {
                            activity.withdrawalMaxEdit.setError("Maximum must be at least the minimum");
                            return;
                        } else if (transferMin < 1) {
                            activity.transferMinEdit.setError("Outgoing transfer minimum must be at least TZS 1");
                            return;
                        } else if (transferMax < 0) {
                            activity.transferMaxEdit.setError("Use 0 for no admin maximum");
                            return;
                        } else if (transferMax > 0 && transferMin > transferMax) {
                            activity.transferMaxEdit.setError("Maximum must be at least the minimum");
                            return;
                        } else if (receiveTransferMin < 1) {
                            activity.receiveTransferMinEdit.setError("Incoming transfer minimum must be at least TZS 1");
                            return;
                        } else if (receiveTransferMax < 0) {
                            activity.receiveTransferMaxEdit.setError("Use 0 for no admin maximum");
                            return;
                        } else if (receiveTransferMax > 0 && receiveTransferMin > receiveTransferMax) {
                            activity.receiveTransferMaxEdit.setError("Maximum must be at least the minimum");
                            return;
                        }
                        JSONObject controls = new JSONObject();
                        try {
                            // globalEnabled is always sent as the inverse of the emergency lock
                            // switch.
                            controls.put("emergencyLock", activity.emergencyLockSwitch.isChecked());
                            controls.put("globalEnabled", !activity.emergencyLockSwitch.isChecked());
                            controls.put("depositsEnabled", activity.depositsSwitch.isChecked());
                            controls.put("withdrawalsEnabled", activity.withdrawalsSwitch.isChecked());
                            controls.put("transfersEnabled", activity.transfersSwitch.isChecked());
                            controls.put("receiveTransfersEnabled", activity.receiveTransfersSwitch.isChecked());
                            controls.put("merchantPaymentsEnabled", activity.merchantPaymentsSwitch.isChecked());
                            controls.put("merchantRequireWalletPin", activity.merchantRequirePinSwitch.isChecked());
                            // The spinners' selected items are sent as their string values.
                            controls.put("depositMode", String.valueOf(activity.depositModeSpinner.getSelectedItem()));
                            controls.put("withdrawalMode", String.valueOf(activity.withdrawalModeSpinner.getSelectedItem()));
                            controls.put("depositMinimumAmount", depositMin);
                            controls.put("depositMaximumAmount", depositMax);
                            controls.put("withdrawalMinimumAmount", withdrawalMin);
                            controls.put("withdrawalMaximumAmount", withdrawalMax);
                            controls.put("transferMinimumAmount", transferMin);
                            controls.put("transferMaximumAmount", transferMax);
                            controls.put("receiveTransferMinimumAmount", receiveTransferMin);
                            controls.put("receiveTransferMaximumAmount", receiveTransferMax);
                            // The merchant limits use their own fallbacks and are not
                            // range-checked above. Only the requests-per-minute value is floored
                            // at 10, so an entry of 5 is sent as 10.
                            controls.put("merchantPaymentMinimumAmount", TransactionsControlActivity.parseLongOr(activity.merchantPaymentMinEdit, 100L));
                            controls.put("merchantPaymentMaximumAmount", TransactionsControlActivity.parseLongOr(activity.merchantPaymentMaxEdit, 100000L));
                            controls.put("merchantApiRequestsPerMinute", Math.max(10L, TransactionsControlActivity.parseLongOr(activity.merchantApiRpmEdit, 120L)));
                            // Schedule times and maintenance messages fall back to fixed defaults
                            // when their fields give no text.
                            controls.put("depositScheduleStart", TransactionsControlActivity.textOrDefault(activity.depositScheduleStartEdit, "06:00"));
                            controls.put("depositScheduleEnd", TransactionsControlActivity.textOrDefault(activity.depositScheduleEndEdit, "23:00"));
                            controls.put("withdrawalScheduleStart", TransactionsControlActivity.textOrDefault(activity.withdrawalScheduleStartEdit, "08:00"));
                            controls.put("withdrawalScheduleEnd", TransactionsControlActivity.textOrDefault(activity.withdrawalScheduleEndEdit, "22:00"));
                            controls.put("depositMaintenanceMessage", TransactionsControlActivity.textOrDefault(activity.depositMessageEdit, "Deposits are temporarily unavailable."));
                            controls.put("withdrawalMaintenanceMessage", TransactionsControlActivity.textOrDefault(activity.withdrawalMessageEdit, "Withdrawals are temporarily unavailable."));
                            controls.put("transferMaintenanceMessage", TransactionsControlActivity.textOrDefault(activity.transferMessageEdit, "Outgoing transfers are temporarily unavailable."));
                            controls.put("receiveTransferMaintenanceMessage", TransactionsControlActivity.textOrDefault(activity.receiveTransferMessageEdit, "Incoming transfers are temporarily unavailable."));
                        } catch (JSONException e) {
                            Toast.makeText(activity, "Could not prepare controls", 1).show();
                            return;
                        }
                        activity.statusText.setText("Saving latest secure controls...");
                        String sessionToken = activity.sessionPrefs.get("walletSessionToken");
                        ApiCallback callback = new ApiCallback(activity, 4);
                        JSONObject request = CloudRequests.buildSessionRequest(sessionToken, callback);
                        if (request != null) {
                            // Controls are copied key by key into the session request. A key that
                            // fails to copy is skipped without stopping the rest.
                            Iterator<String> keys = controls.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                try {
                                    request.put(key, controls.opt(key));
                                } catch (JSONException ignored) {
                                }
                            }
                            try {
                                // The PIN is sent trimmed under adminWalletPin, and a null PIN
                                // becomes an empty string.
                                request.put("adminWalletPin", pin == null ? "" : pin.trim());
                            } catch (JSONException ignored) {
                            }
                            CloudRequests.invokeFunction("adminUpdateWalletControls", request, callback);
                            return;
                        }
                        return;
                    }
                    case 1: {
                        // Mode 1 needs non-empty ticker text; otherwise a toast is shown and
                        // nothing is sent.
                        String tickerMessage = TextUtils2.textOf(activity.globalTickerMessageEdit);
                        if (TextUtils.isEmpty(tickerMessage)) {
                            Toast.makeText(activity, "Enter ticker announcement text", 1).show();
                            return;
                        }
                        // Minutes are floored at 1 and capped at 1440 before being turned into
                        // seconds: 2 gives 120, 0 gives 60, and 5000 gives 86400.
                        long minutes = Math.max(1L, TransactionsControlActivity.parseLongOr(activity.globalTickerMinutesEdit, 2L));
                        JSONObject announcement = new JSONObject();
                        try {
                            announcement.put("action", "START");
                            announcement.put("message", tickerMessage);
                            announcement.put("target", String.valueOf(activity.tickerTargetSpinner.getSelectedItem()));
                            announcement.put("durationSeconds", Math.min(1440L, minutes) * 60L);
                            // Speed is clamped between 3 and 30 seconds, with 8 as the fallback: 1
                            // becomes 3 and 50 becomes 30.
                            announcement.put("speedSeconds", Math.max(3L, Math.min(30L, TransactionsControlActivity.parseLongOr(activity.globalTickerSpeedEdit, 8L))));
                            // Spinner position 1 selects right-to-left; every other position is
                            // left-to-right.
                            announcement.put("direction", activity.tickerDirectionSpinner.getSelectedItemPosition() == 1 ? "RTL" : "LTR");
                        } catch (JSONException e) {
                            // A JSON failure here returns silently, without a toast or a status
                            // update.
                            return;
                        }
                        activity.globalTickerStatusText.setText("Publishing announcement to active players...");
                        // The same admin media call is used to start and to stop, told apart by
                        // the action field and the ApiCallback mode, 2 here and 3 in the stop
                        // branch.
                        CloudRequests.updateAdminMediaControls(activity.sessionPrefs.get("walletSessionToken"), announcement, pin, new ApiCallback(activity, 2));
                        return;
                    }
                    default: {
                        // The stop request carries only the action, along with the same token and
                        // PIN.
                        JSONObject stopRequest = new JSONObject();
                        try {
                            stopRequest.put("action", "STOP");
                        } catch (JSONException ignored) {
                        }
                        activity.globalTickerStatusText.setText("Stopping announcement...");
                        CloudRequests.updateAdminMediaControls(activity.sessionPrefs.get("walletSessionToken"), stopRequest, pin, new ApiCallback(activity, 3));
                        return;
                    }
                }
            }
            // Default action: shows the receipt for a finished mobile money withdrawal.
            default: {
                WalletWithdrawActivity activity = (WalletWithdrawActivity) this.arg0;
                Dialog dialog = (AlertDialog) this.arg1;
                JSONObject result = (JSONObject) arg2;
                // The result dialog is dismissed before the receipt screen is opened.
                dialog.dismiss();
                Intent intent = new Intent(activity, ReceiptActivity.class);
                intent.putExtra("receiptType", "Mobile Money Withdrawal");
                // transactionId falls back to withdrawalId, then to an empty string.
                intent.putExtra("transactionId", result.optString("transactionId", result.optString("withdrawalId", "")));
                intent.putExtra("providerReference", result.optString("providerReference", ""));
                intent.putExtra("externalReference", result.optString("externalReference", ""));
                intent.putExtra("customerName", result.optString("recipientName", ""));
                // This value comes from the activity's session store, not from the withdrawal
                // result.
                intent.putExtra("titi4tatiNumber", activity.sessionStore.get("titi4tatiNumber"));
                intent.putExtra("mobileNumber", result.optString("recipientPhone", ""));
                intent.putExtra("provider", result.optString("provider", "Mobile Money"));
                // Amounts are read as longs and passed as strings. Gross and net both repeat
                // amount, and providerFee defaults to 0.
                intent.putExtra("amount", String.valueOf(result.optLong("amount", 0)));
                intent.putExtra("providerFee", String.valueOf(result.optLong("providerFee", 0)));
                intent.putExtra("providerGross", String.valueOf(result.optLong("amount", 0)));
                intent.putExtra("providerNet", String.valueOf(result.optLong("amount", 0)));
                // walletCredited is the negated totalDeducted; for example, 10500 deducted is sent
                // as -10500.
                intent.putExtra("walletCredited", String.valueOf(-result.optLong("totalDeducted", 0)));
                // Balances are read as doubles, so 2000 is sent as 2000.0.
                intent.putExtra("balanceBefore", String.valueOf(result.optDouble("balanceBefore", 0.0d)));
                intent.putExtra("balanceAfter", String.valueOf(result.optDouble("balanceAfter", 0.0d)));
                intent.putExtra("completedAt", result.optString("completedAt", ""));
                activity.startActivity(intent);
                return;
            }
        }
    }
}
