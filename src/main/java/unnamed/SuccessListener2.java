/*
 * Handles the success results of many different asynchronous tasks in one OnSuccessListener, with
 * kind choosing the branch: kinds 0 to 18 each have a case and every other value falls to the
 * default. target names the screen or callback the branch acts on, extra carries a value captured
 * when the listener was built, and result is cast to whatever that task yields. Some branches
 * chain further tasks, including new SuccessListener2 instances: case 10 hands a redeemed voucher
 * to case 11 and case 18 hands one to case 17, passing the voucher snapshot forward as extra.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.activities.AmountTransfer;
import tellalin.malipo.activities.DigitalContentCheckoutActivity;
import tellalin.malipo.activities.EducationVideoFeedActivity;
import tellalin.malipo.activities.GeneralVideoFeedActivity;
import tellalin.malipo.activities.GroupChatActivity;
import tellalin.malipo.activities.HalotelActivity;
import tellalin.malipo.activities.MainActivity;
import tellalin.malipo.activities.ProfileActivity;
import tellalin.malipo.activities.PurchaseVoucher;
import tellalin.malipo.activities.ScannerActivity;
import tellalin.malipo.activities.SignUpActivity;
import tellalin.malipo.activities.TigoActivity;
import tellalin.malipo.activities.TransactionsActivity;
import tellalin.malipo.activities.TtclActivity;
import tellalin.malipo.activities.VodacomActivity;
import tellalin.malipo.activities.VoucherActivity;
import tellalin.malipo.activities.ZantelActivity;

public final class SuccessListener2 implements OnSuccessListener {
    /**
     * Read on every onSuccess call; it also fixes the types expected of target, extra and result,
     * which each case casts without checking.
     */
    public final int kind;

    /**
     * Usually an activity; in cases 3 and 4 it is an ActionCallback whose own target field holds
     * the feed activity.
     */
    public final Object target;

    /**
     * Per-branch companion value, such as a progress dialog, storage path, file stream, user id,
     * document reference, Firestore instance or voucher snapshot.
     */
    public final Object extra;

    /**
     * Stores the three values as given; nothing is checked until onSuccess casts them.
     */
    public SuccessListener2(int i, Object target, Object extra) {
        this.kind = i;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onSuccess(Object result) {
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            // Turns the query result into one map per transaction holding only its message and
            // date, then sorts the maps, binds them to the list and closes the progress dialog.
            case 0: {
                AmountTransfer amountTransfer = (AmountTransfer) target;
                Dialog dialog = (ProgressDialog) extra;
                QuerySnapshot querySnapshot = (QuerySnapshot) result;
                int drw = AmountTransfer.defaultMode;
                ArrayList<Map<String, String>> transactionList = new ArrayList<>();
                Iterator it = querySnapshot.iterator();

                while (true) {
                    SnapshotIterator snapshotIterator = (SnapshotIterator) it;
                    // The loop asks the iterator's wrapped source whether more documents remain
                    // instead of calling hasNext on it, so it relies on the query iterator being a
                    // SnapshotIterator over an IteratorHolder.
                    if (!((Iterator) ((IteratorHolder) snapshotIterator.source).iterator).hasNext()) {
                        break;
                    }
                    DocumentSnapshot document = (DocumentSnapshot) snapshotIterator.next();

                    Map<String, String> transaction = new HashMap<>();
                    // A document lacking either field still produces a map, with a null value for
                    // that key.
                    transaction.put("transactionMessage", document.getString("transactionMessage"));
                    transaction.put("transactionDate", document.getString("transactionDate"));

                    transactionList.add(transaction);
                }
                // Sorting before the adapter is built fixes the display order; case 14 does the
                // same with a different comparator.
                Collections.sort(transactionList, new RecordComparator(0));
                TransactionAdapter adapter = new TransactionAdapter(amountTransfer,
                        transactionList);
                amountTransfer.transactionList.setAdapter(adapter);

                // Dismissed only after the adapter is set, so the dialog stays up for the whole
                // load.
                dialog.dismiss();
                return;
            }
            // Runs when the checkout request succeeds; with a trailer chosen it starts the preview
            // upload, otherwise it completes checkout at once.
            case 1: {
                DigitalContentCheckoutActivity activity = (DigitalContentCheckoutActivity) target;
                String uploadUrl = (String) extra;
                ResponseResult binaryRequestResult = (ResponseResult) result;
                if (activity.trailerUri != null) {
                    // An empty or null storage path cancels the draft and shows an error instead
                    // of uploading.
                    if (TextUtils.isEmpty(uploadUrl)) {
                        activity.cancelCheckoutDraft();
                        activity.showError("Video preview upload target is unavailable.");
                        return;
                    }
                    // The generated preview file must still exist and hold at least one byte; a
                    // missing or zero-length file also cancels the draft.
                    if (activity.trailerFile == null || !activity.trailerFile.exists() || activity.trailerFile.length() <= 0) {
                        activity.cancelCheckoutDraft();
                        activity.showError("Generated video preview is no longer available. Please try again.");
                        return;
                    }
                    // Upload metadata marks the file as MP4 and tags it with the page id and the
                    // preview role.
                    RequestBuilder requestBuilder = new RequestBuilder(22, false);
                    requestBuilder.setContentType("video/mp4");
                    requestBuilder.setCustomMetadata("pageId", activity.pageId);
                    requestBuilder.setCustomMetadata("assetRole", "preview");
                    Request2 request = requestBuilder.build();
                    // The destination is the child at uploadUrl under the storage root; this path
                    // returns without calling finalizeCheckout.
                    activity.uploadPreviewMedia(StorageHolder.getInstance().getReference().child(uploadUrl), request, 0);
                    return;
                }
                // With no trailer there is nothing to upload, so checkout finishes immediately.
                activity.finalizeCheckout();
                return;
            }
            // Closes the input stream held in extra and then finishes checkout.
            case 2: {
                DigitalContentCheckoutActivity activity = (DigitalContentCheckoutActivity) target;
                FileInputStream stream = (FileInputStream) extra;
                ResponseResult binaryRequestResult = (ResponseResult) result;
                int drw = DigitalContentCheckoutActivity.REQUEST_NONE;
                try {
                    // A failure to close is ignored so that finalizeCheckout still runs.
                    stream.close();
                } catch (IOException unused) {
                }
                activity.finalizeCheckout();
                return;
            }
            case 3: {
                ActionCallback actionCallback3 = (ActionCallback) target;
                String str = (String) extra;
                Uri uri = (Uri) result;
                // The feed activity is reached through the callback's own target field.
                EducationVideoFeedActivity feedActivity = (EducationVideoFeedActivity) actionCallback3.target;
                int drw = EducationVideoFeedActivity.DEFAULT_INDEX;
                // Caches the download URI under the key held in extra, with a lifetime argument of
                // 30 * 60 = 1800.
                feedActivity.cacheStream(str, uri, 30 * 60L);
                return;
            }
            case 4: {
                ActionCallback actionCallback2 = (ActionCallback) target;
                String str = (String) extra;
                Uri uri = (Uri) result;
                GeneralVideoFeedActivity feedActivity = (GeneralVideoFeedActivity) actionCallback2.target;
                int drw = GeneralVideoFeedActivity.INITIAL_INDEX;
                // Same as case 3 for the general feed, with the same lifetime argument of 30 * 60
                // = 1800.
                feedActivity.cacheStreamUri(str, uri, 30 * 60L);
                return;
            }
            // Runs after a preceding write succeeds, so result is Void; builds a chat message from
            // session values and the input box and saves it as a new document.
            case 5: {
                GroupChatActivity activity = (GroupChatActivity) target;
                String receiverDefinedTellalinNumber = (String) extra;
                Void aVoid = (Void) result;
                int drw = GroupChatActivity.defaultZero;
                Date currentTime = new Date();
                // The pattern pairs a 24-hour hour with an AM/PM marker, so 2:30 in the afternoon
                // renders as 14:30 PM; the default locale decides the marker text.
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm a", Locale.getDefault());
                String timeAndDate = dateFormat.format(currentTime);
                String userName = activity.sessionStore.getString("name");
                String tellalinNumber = activity.sessionStore.getString("titi4tatiNumber");

                String userId = activity.sessionStore.getString("userId");
                String profileImage = activity.sessionStore.getString("image");
                // One fresh id serves both as the document key and as the stored messageId field,
                // so each send writes its own document.
                String messageId = IdGenerator2.newId();
                // The message text is read from the input box at the moment this success callback
                // runs.
                String messageContent = activity.messageInput.getText().toString();

                // The map starts with the sender's name and number; the receiver number from extra
                // and the remaining fields are added below.
                HashMap<String, String> messageData = MapBuilder.hashMapOf("senderName", userName, "titi4tatiNumber", tellalinNumber);
                messageData.put("receiverDefinedTiti4tatiNumber", receiverDefinedTellalinNumber);
                messageData.put("messageDate", timeAndDate);
                messageData.put("messageId", messageId);
                messageData.put("messageType", "sent");
                messageData.put("userId", userId);
                messageData.put("userMessage", messageContent);
                messageData.put("profileImageUrl", profileImage);

                FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                // Success goes to a SuccessHandler built with 1 and failure to a FailureListener
                // built with 3; this branch returns without waiting for the write.
                firestore.collection("send_receive_messages")
                        .document(messageId)
                        .set(messageData)
                        .addOnSuccessListener(new SuccessHandler(activity, 1))
                        .addOnFailureListener(new FailureListener(3));

                return;
            }
            // Follows a successful purchase-statistics update: logs it, then re-reads the document
            // in extra and passes the snapshot to a follow-up listener. Cases 9, 13, 15, 16 and
            // the default repeat this pattern with other screens and listeners.
            case 6: {
                HalotelActivity activity = (HalotelActivity) target;
                DocumentReference statsDocRef = (DocumentReference) extra;
                Void aVoid = (Void) result;
                int message = HalotelActivity.DEFAULT_FLAG;
                Log.d("ContentValues", "User purchase statistics updated successfully");
                // get() issues a new read after the update has completed, so the follow-up
                // listener receives the document as it is now stored.
                Task<DocumentSnapshot> getDocumentTask =
                        statsDocRef.get();
                getDocumentTask
                        .addOnSuccessListener(new SuccessHandler2(activity, 0))
                        .addOnFailureListener(new FailureListener(4));

                return;
            }
            // Handles a fetched messaging token; extra holds the id of the user it belongs to.
            case 7: {
                MainActivity mainActivity = (MainActivity) target;
                String userId = (String) extra;
                String fcmToken = (String) result;
                int drw = MainActivity.zeroValue;
                // TextUtils.isEmpty treats null the same as empty, so only a non-empty token is
                // saved to preferences and registered through ApiClient.
                if (!TextUtils.isEmpty(fcmToken)) {
                    mainActivity.prefs.putString("fcmToken", fcmToken);
                    ApiClient.registerFcmToken(userId, fcmToken, new PresenceCallback(7));
                }
                return;
            }
            // After the profile image upload yields its URI, sends that URI as the image of the
            // user in extra through the walletUpdateProfileImage function.
            case 8: {
                ProfileActivity activity = (ProfileActivity) target;
                String userId = (String) extra;
                Uri imageUri = (Uri) result;
                int message = ProfileActivity.DEFAULT_FLAGS;
                String imageUrl = imageUri.toString();
                // One ResponseDispatcher built with 15 receives both the function response and any
                // local error, and also holds the image URI.
                ResponseDispatcher callback = new ResponseDispatcher(15, activity, imageUri);
                JSONObject params = ApiClient.buildRequest(
                        userId,
                        callback);
                // A null request object ends the branch before any function call.
                if (params == null) {
                    return;
                }
                try {
                    params.put("image", imageUrl);
                } catch (JSONException exception) {
                    // A JSON failure is reported through the same callback, and no call is made.
                    callback.onError("Could not prepare profile update.");
                    return;
                }
                ApiClient.callFunction(
                        "walletUpdateProfileImage",
                        params,
                        callback);
                return;
            }
            // Same statistics re-read as case 6, using PurchaseStatsListener4 built with 1 and a
            // FailureListener built with 11.
            case 9: {
                PurchaseVoucher purchaseVoucher = (PurchaseVoucher) target;
                DocumentReference statsDocRef = (DocumentReference) extra;
                Void aVoid = (Void) result;
                int message = PurchaseVoucher.DEFAULT_VALUE;
                Log.d("ContentValues", "User purchase statistics updated successfully");
                Task<DocumentSnapshot> getDocumentTask =
                        statsDocRef.get();
                getDocumentTask
                        .addOnSuccessListener(new PurchaseStatsListener4(purchaseVoucher, 1))
                        .addOnFailureListener(new FailureListener(11));

                return;
            }
            // First step of voucher verification: result is the voucher document and extra is the
            // Firestore instance used for the follow-up user lookup.
            case 10: {
                ScannerActivity activity = (ScannerActivity) target;
                FirebaseFirestore firestore = (FirebaseFirestore) extra;
                DocumentSnapshot voucherDoc = (DocumentSnapshot) result;
                int message = ScannerActivity.NO_FLAGS;
                if (voucherDoc.exists()) {

                    // The redeemed flag is unboxed directly, so the field must be present as a
                    // Boolean; a missing value throws NullPointerException.
                    boolean isUsed = (Boolean) voucherDoc.get("redeemed", Boolean.class);
                    if (isUsed) {
                        String userId = voucherDoc.getString("redeemedByUserId");
                        // Looks up the redeeming user in all_users and hands the voucher snapshot
                        // to case 11 as extra, so both documents reach the display step.
                        Task<DocumentSnapshot> userRefs = MathUtil.getDocument(firestore, "all_users", userId);
                        userRefs
                                .addOnSuccessListener(new SuccessListener2(11, activity, voucherDoc))
                                .addOnFailureListener(
                                        new ScannerFailureListener(
                                                activity,
                                                0));

                    } else {
                        // A voucher that exists but is not redeemed is reported as active.
                        activity.usedText.setText("Tellalin active voucher");
                    }
                } else {
                    // A nonexistent document means no voucher has this code.
                    activity.usedText.setText("Invalid voucher code");
                }
                return;
            }
            // Second step of voucher verification: combines the redeeming user's name and number
            // with the voucher's redemption time.
            case 11: {
                ScannerActivity activity = (ScannerActivity) target;
                DocumentSnapshot voucherDoc = (DocumentSnapshot) extra;
                DocumentSnapshot userDoc = (DocumentSnapshot) result;
                int message = ScannerActivity.NO_FLAGS;
                if (userDoc.exists()) {

                    String redeemedByName = userDoc.getString("name");
                    String redeemedByNumber = userDoc.getString("titi4tatiNumber");
                    String redeemedOn = voucherDoc.getString("redemptionDateTime");
                    // Update the UI to show detailed information
                    TextView textView = activity.usedText;
                    // The text shown reads "Voucher Redeemed By: <name>\n Tellalin Number:
                    // <number>\n Redeemed On: <time>".
                    TextFormat.appendAndSetText(StringFormatter.builderOf("Voucher Redeemed By: ", redeemedByName, "\n Tellalin Number: ", redeemedByNumber, "\n Redeemed On: "), redeemedOn,
                            textView);
                } else {

                    // Shown when the user id stored on the voucher matches no user document.
                    activity.usedText.setText("Error: User details not found");

                }
                return;
            }
            // Same profile image update as case 8, but for the sign-up screen, with a dispatcher
            // built with 20.
            case 12: {
                SignUpActivity signupActivity = (SignUpActivity) target;
                String userId = (String) extra;
                Uri imageUri = (Uri) result;
                int message = SignUpActivity.DEFAULT_STATE;
                String imageUrl = imageUri.toString();
                ResponseDispatcher callback = new ResponseDispatcher(20, signupActivity, imageUri);
                JSONObject params = ApiClient.buildRequest(
                        userId,
                        callback);
                if (params == null) {
                    return;
                }
                try {
                    params.put("image", imageUrl);
                } catch (JSONException exception) {
                    callback.onError("Could not prepare profile update.");
                    return;
                }
                ApiClient.callFunction(
                        "walletUpdateProfileImage",
                        params,
                        callback);
                return;
            }
            // Same statistics re-read as case 6, handled by SuccessHandler3 built with 1 and a
            // FailureListener built with 16.
            case 13: {
                TigoActivity activity = (TigoActivity) target;
                DocumentReference statsDocRef = (DocumentReference) extra;
                Void aVoid = (Void) result;
                int message = TigoActivity.DEFAULT_VALUE;
                Log.d("ContentValues", "User purchase statistics updated successfully");
                Task<DocumentSnapshot> getDocumentTask =
                        statsDocRef.get();
                getDocumentTask
                        .addOnSuccessListener(new SuccessHandler3(activity, 1))
                        .addOnFailureListener(new FailureListener(16));
                return;
            }
            // Same transaction listing as case 0, for the transactions screen, but sorted with
            // IndexComparator(5).
            case 14: {

                TransactionsActivity activity = (TransactionsActivity) target;
                Dialog dialog1 = (ProgressDialog) extra;
                QuerySnapshot queryDocumentSnapshots = (QuerySnapshot) result;
                int message = TransactionsActivity.DEFAULT_VALUE;
                ArrayList<Map<String, String>> transactionList = new ArrayList<>();
                Iterator it = queryDocumentSnapshots.iterator();

                while (true) {
                    SnapshotIterator snapshotIterator = (SnapshotIterator) it;
                    if (!((Iterator) ((IteratorHolder) snapshotIterator.source).iterator).hasNext()) {
                        break;
                    }
                    DocumentSnapshot document = (DocumentSnapshot) snapshotIterator.next();

                    Map<String, String> transaction = new HashMap<>();
                    transaction.put("transactionMessage", document.getString("transactionMessage"));
                    transaction.put("transactionDate", document.getString("transactionDate"));

                    transactionList.add(transaction);

                }
                Collections.sort(transactionList, new IndexComparator(5));
                TransactionAdapter adapter = new TransactionAdapter(activity, transactionList);
                activity.transactionList.setAdapter(adapter);
                dialog1.dismiss();
                return;
            }
            case 15: {
                TtclActivity ttclActivity = (TtclActivity) target;
                DocumentReference statsDocRef = (DocumentReference) extra;
                Void aVoid = (Void) result;
                int style = TtclActivity.MODE_ALL;
                Log.d("ContentValues", "User purchase statistics updated successfully");
                Task<DocumentSnapshot> getDocumentTask =
                        statsDocRef.get();
                // addOnSuccessListener returns the same task, so attaching the failure listener to
                // its result is the same as chaining it as in case 6.
                Task<DocumentSnapshot> purchaseStatsTask = getDocumentTask
                        .addOnSuccessListener(new PurchaseStatsSuccessListener(ttclActivity, 0));

                purchaseStatsTask.addOnFailureListener(new FailureListener(25));
                return;
            }
            // Same statistics re-read as case 6, with SuccessHandler5 built with 0 and a
            // FailureLogger built with 0.
            case 16: {
                VodacomActivity activity = (VodacomActivity) target;
                DocumentReference statsDocRef = (DocumentReference) extra;
                Void aVoid = (Void) result;
                int style = VodacomActivity.DEFAULT_STATE;

                Log.d("ContentValues", "User purchase statistics updated successfully");
                Task<DocumentSnapshot> getDocumentTask =
                        statsDocRef.get();
                Task<DocumentSnapshot> purchaseStatsTask = getDocumentTask.addOnSuccessListener(new SuccessHandler5(activity, 0));

                purchaseStatsTask.addOnFailureListener(new FailureLogger(0));
                return;
            }
            // Mirror of case 11 for VoucherActivity, reached from case 18, writing to
            // voucherUsedText.
            case 17: {
                VoucherActivity activity = (VoucherActivity) target;
                DocumentSnapshot voucherDoc = (DocumentSnapshot) extra;
                DocumentSnapshot userDoc = (DocumentSnapshot) result;
                int drw = VoucherActivity.DEFAULT_STATE;
                if (userDoc.exists()) {
                    String redeemedByName = userDoc.getString("name");
                    String redeemedByNumber = userDoc.getString("titi4tatiNumber");
                    String redeemedOn = voucherDoc.getString("redemptionDateTime");
                    // Update the UI to show detailed information
                    TextView textView = activity.voucherUsedText;
                    TextFormat.appendAndSetText(StringFormatter.builderOf("Voucher Redeemed By: ", redeemedByName, "\n Tellalin Number: ", redeemedByNumber, "\n Redeemed On: "), redeemedOn,
                            textView);
                } else {
                    activity.voucherUsedText.setText(
                            "Error: User details not found");
                }
                return;
            }

            // Mirror of case 10 for VoucherActivity, chaining to case 17 and using a
            // VoucherFailureListener built with 1 if the user lookup fails.
            case 18: {
                VoucherActivity activity = (VoucherActivity) target;
                FirebaseFirestore firestore = (FirebaseFirestore) extra;
                DocumentSnapshot voucherDoc = (DocumentSnapshot) result;
                int drw = VoucherActivity.DEFAULT_STATE;
                if (voucherDoc.exists()) {
                    // Same precondition as case 10: the redeemed field must be present, or
                    // unboxing throws.
                    boolean isUsed = (Boolean) voucherDoc.get("redeemed", Boolean.class);
                    if (isUsed) {
                        String userId = voucherDoc.getString("redeemedByUserId");
                        Task<DocumentSnapshot> userRefs = MathUtil.getDocument(firestore, "all_users", userId);
                        userRefs
                                .addOnSuccessListener(new SuccessListener2(17, activity, voucherDoc))
                                .addOnFailureListener(
                                        new VoucherFailureListener(
                                                activity,
                                                1));

                    } else {
                        activity.voucherUsedText.setText(
                                "Tellalin active voucher");
                    }
                } else {
                    activity.voucherUsedText.setText(
                            "Invalid voucher code");
                }
                return;
            }

            // Every kind outside 0 to 18 lands here and is treated as the statistics re-read of
            // case 6 for the activity in target, so target must be a ZantelActivity or the cast
            // fails.
            default: {
                ZantelActivity zantelActivity = (ZantelActivity) target;
                DocumentReference statsDocRef = (DocumentReference) extra;
                Void aVoid = (Void) result;
                int style = ZantelActivity.zantelDefaultMode;
                Log.d("ContentValues", "User purchase statistics updated successfully");
                Task<DocumentSnapshot> getDocumentTask =
                        statsDocRef.get();
                // The follow-up is PurchaseStatsListener2 built with 0, and failures go to a
                // FailureLogger built with 4.
                Task<DocumentSnapshot> purchaseStatsTask = getDocumentTask
                        .addOnSuccessListener(new PurchaseStatsListener2(zantelActivity, 0));
                purchaseStatsTask.addOnFailureListener(new FailureLogger(4));
                return;
            }
        }
    }
}
