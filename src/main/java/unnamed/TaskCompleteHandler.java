/*
 * Routes the completion of a Task to one of eight actions chosen by kind, with target holding the
 * object that action works on. Kinds 0, 2, 3, 4 and 6 refill an activity's list from a Firestore
 * query result and refresh its adapter; all of them except kind 2 report a failure to the user.
 * Kind 4 also checks the chain of transaction amounts and posts a notification document for each
 * break. Kind 1 closes a file stream, 5 completes an intent, 7 releases a pending task holder, and
 * any other kind cancels a scheduled future.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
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
import java.util.concurrent.ScheduledFuture;

import tellalin.malipo.activities.CustomerMessagesActivity;
import tellalin.malipo.activities.DigitalContentCheckoutActivity;
import tellalin.malipo.activities.MagroupActivity;
import tellalin.malipo.activities.PromotionsActivity;
import tellalin.malipo.activities.TransactionHistoryActivity;
import tellalin.malipo.activities.WithdrawnMessages;

public final class TaskCompleteHandler implements OnCompleteListener {
    /**
     * Object that the selected branch casts and acts on; its runtime type must match kind, or
     * onComplete throws ClassCastException.
     */
    public final Object target;
    /**
     * Selects the branch in onComplete: 0 customer messages, 1 file stream, 2 groups, 3
     * promotions, 4 transaction history, 5 intent, 6 withdrawals, 7 pending task holder, any other
     * value a scheduled future.
     */
    public final int kind;

    /**
     * Sets the handler up to close the given stream once the task completes; the activity argument
     * is not stored.
     */
    public TaskCompleteHandler(DigitalContentCheckoutActivity activity, FileInputStream inputStream) {
        this.target = inputStream;
        this.kind = 1;
    }

    @Override
    public final void onComplete(Task task) {
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                CustomerMessagesActivity activity = (CustomerMessagesActivity) obj;
                int i = CustomerMessagesActivity.messagesDefaultMode;
                // On success the list is cleared before it is refilled, so each completion
                // replaces the messages instead of adding to an earlier load.
                if (task.isSuccessful()) {
                    activity.messages.clear();
                    Iterator iterator = ((QuerySnapshot) task.getResult()).iterator();
                    while (true) {
                        QueryResultIterator documents = (QueryResultIterator) iterator;
                        // The wrapped iterator tells whether documents remain.
                        if (!((Iterator) ((IteratorHolder) documents.source).iterator).hasNext()) {
                            break;
                        }
                        DocumentSnapshot document = (DocumentSnapshot) documents.next();
                        String name = document.getString("name");
                        String detail = document.getString("");
                        String message = document.getString("message");
                        String email = document.getString("userEmail");
                        // The timestamp is read from the internal document data by field path and
                        // decoded, not through getString, because the code treats it as a
                        // timestamp value rather than a string.
                        FieldPathSegments path = FieldPathBuilder.fromDotted("timestamp").segments;
                        SnapshotInternal snapshotInternal = document.internalDocument;
                        StoredValue field = snapshotInternal != null ? snapshotInternal.data.getValue(path) : null;
                        FirestoreTimestamp timestamp = (FirestoreTimestamp) DocumentSnapshot.castValue(field != null ? new ValueDecoder(document.firestore, 25).decode(field) : null, "timestamp", FirestoreTimestamp.class);
                        String phoneNumber = document.getString("phoneNumber");
                        ChatMessage chatMessage = new ChatMessage();
                        chatMessage.name = name;
                        chatMessage.memberNumber = detail;
                        chatMessage.message = message;
                        // A missing timestamp becomes 0, whether the field is absent or the
                        // document has no internal data.
                        chatMessage.timestamp = timestamp == null ? 0L : timestamp.toDate().getTime();
                        chatMessage.email = email;
                        chatMessage.phoneNumber = phoneNumber;
                        activity.messages.add(chatMessage);
                    }
                    activity.messagesAdapter.refresh();
                } else {
                    // On failure the existing list stays as it was, and a short toast shows the
                    // exception message.
                    Toast.makeText(activity, "Error getting messages: " + task.getException().getMessage(), 0).show();
                }
                break;
            }
            case 1: {
                int i2 = DigitalContentCheckoutActivity.REQUEST_NONE;
                // A failed close is swallowed, so completion never passes on an IOException.
                try {
                    ((FileInputStream) obj).close();
                } catch (IOException unused) {
                }
                break;
            }
            case 2: {
                MagroupActivity activity2 = (MagroupActivity) obj;
                int i3 = MagroupActivity.defaultIndex;
                if (task.isSuccessful()) {
                    activity2.groups.clear();
                    Iterator iterator = ((QuerySnapshot) task.getResult()).iterator();
                    while (true) {
                        QueryResultIterator documents = (QueryResultIterator) iterator;
                        if (!((Iterator) ((IteratorHolder) documents.source).iterator).hasNext()) {
                            break;
                        }
                        // Firestore's toObject maps each document onto Group, matching fields to
                        // Group's properties by name.
                        activity2.groups.add(((DocumentSnapshot) documents.next()).toObject(Group.class));
                    }
                    // On failure the group list is left untouched and nothing is shown.
                    activity2.groupAdapter.notifyDataSetChanged();
                }
                break;
            }
            case 3: {
                PromotionsActivity activity3 = (PromotionsActivity) obj;
                ArrayList arrayList = activity3.list;
                if (task.isSuccessful()) {
                    BaseListAdapter listAdapter = activity3.adapter;
                    // The adapter may not exist yet, so its views are released only when one is
                    // set, and before the backing list is cleared.
                    if (listAdapter != null) {
                        listAdapter.releaseViews();
                    }
                    arrayList.clear();
                    Iterator iterator = ((QuerySnapshot) task.getResult()).iterator();
                    while (true) {
                        QueryResultIterator documents = (QueryResultIterator) iterator;
                        if (!((Iterator) ((IteratorHolder) documents.source).iterator).hasNext()) {
                            break;
                        }
                        arrayList.add(((DocumentSnapshot) documents.next()).toObject(Promotion.class));
                    }
                    BaseListAdapter currentAdapter = activity3.adapter;
                    currentAdapter.refresh();
                } else {
                    Log.d("PromotionActivity", "Error getting documents: ", task.getException());
                    Toast.makeText(activity3, "Failed to fetch top users.", 0).show();
                }
                break;
            }
            case 4: {
                TransactionHistoryActivity activity4 = (TransactionHistoryActivity) obj;
                int i4 = TransactionHistoryActivity.DEFAULT_VALUE;
                if (task.isSuccessful()) {
                    // Records keep the amounts and the timestamp as the stored strings; nothing
                    // here parses them into numbers.
                    activity4.historyItems.clear();
                    Iterator iterator = ((QuerySnapshot) task.getResult()).iterator();
                    while (true) {
                        QueryResultIterator documents = (QueryResultIterator) iterator;
                        if (!((Iterator) ((IteratorHolder) documents.source).iterator).hasNext()) {
                            break;
                        }
                        DocumentSnapshot document = (DocumentSnapshot) documents.next();
                        String before = document.getString("beforeAmount");
                        String after = document.getString("afterAmount");
                        String diff = document.getString("difference");
                        String source = document.getString("source");
                        String type = document.getString("transactionType");
                        String time = document.getString("timestamp");
                        TransactionRecord record = new TransactionRecord();
                        record.beforeAmount = before;
                        record.afterAmount = after;
                        record.difference = diff;
                        record.source = source;
                        record.transactionType = type;
                        record.timestamp = time;
                        activity4.historyItems.add(record);
                    }
                    ArrayList historyItems = activity4.historyItems;
                    // Records are sorted with the comparator that ComparatorExtractor builds for
                    // selector 4, and the check below walks them in that order.
                    Collections.sort(historyItems, new ComparatorExtractor(4));
                    TransactionRecord previous;
                    // An empty history skips the check; otherwise the expected starting amount
                    // comes from the first record, so that record always passes.
                    if (!historyItems.isEmpty()) {
                        previous = (TransactionRecord) historyItems.get(0);
                        String baseA = previous.beforeAmount;
                        String accountName = activity4.session.getString("name");
                        String accountPhone = activity4.session.getString("phoneNumber");
                        String accountDetail = activity4.session.getString("");
                        int historySize = historyItems.size();
                        int historyIndex = 0;
                        // Each record's starting amount should match the previous record's closing amount.
                        while (true) {
                            if (historyIndex >= historySize) {
                                break;
                            }
                            TransactionRecord currentRecord = (TransactionRecord) historyItems.get(historyIndex);
                            String recordBase = currentRecord.beforeAmount;
                            String recordAfter = currentRecord.afterAmount;
                            // Amounts are compared as exact strings, so "80" and "80.00" count as
                            // different. Example: records 100→80, 80→50 and 60→40 pass the first
                            // two and flag the third, because 60 differs from the carried 50.
                            if (!recordBase.equals(baseA)) {
                                // The notice text is built from the account's session name and
                                // phone and the two amounts that disagree.
                                StringBuilder builder = StringFormatter.builderOf("Habari kiongozi, upo utofauti wa miamala umejitokeza  kwenye akaunti ya ",
                                        accountName, "", accountPhone, "");
                                LabelFormatter.appendAll(builder, accountDetail,
                                        ". Kwenye akaunti yake kiasi cha muamala wa mwisho kabala ya kufanya muamala usio shabihiana viasi ilikuwa ni ",
                                        baseA, " , Lakini kiasi cha muamala uliofatia kianzia chake ni ");
                                String body = TextUtils2.appendAndBuild(builder, recordBase, "");
                                Date date = new Date();
                                // The date uses the device's default locale with the pattern
                                // dd-MM-yyyy HH:mm a.
                                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm a", Locale.getDefault());
                                String messageDate = dateFormat.format(date);
                                String name = activity4.session.getString("name");
                                String senderDetail = activity4.session.getString("");
                                String user_id = activity4.session.getString("userId");
                                String user_image = activity4.session.getString("image");
                                // A fresh id names the new document and is also stored as its
                                // messageId, so each mismatch writes a separate document.
                                String notificationId = IdGenerator.newId();
                                HashMap<Object, Object> hashMap = MapFactory.hashMapOf("senderName", name, "", senderDetail);
                                hashMap.put("", "");
                                hashMap.put("messageDate", messageDate);
                                hashMap.put("messageId", notificationId);
                                hashMap.put("", senderDetail);
                                hashMap.put("messageType", "received");
                                hashMap.put("userId", user_id);
                                hashMap.put("userMessage", body);
                                hashMap.put("profileImageUrl", user_image);
                                // The write is asynchronous and not awaited: its outcome goes only
                                // to the success and failure listeners, and the loop carries on
                                // meanwhile.
                                FirebaseFirestore.getInstance().collection("send_notification_messages").document(notificationId).set(hashMap).addOnSuccessListener(new SuccessListener(14)).addOnFailureListener(new FailureListener(22));
                            }
                            // The carried amount always moves to this record's closing amount,
                            // even after a mismatch, so a single break is reported only once.
                            baseA = recordAfter;
                            historyIndex++;
                        }
                    }
                    // The adapter refreshes after the check whether or not any notice was sent.
                    activity4.historyAdapter.refresh();
                } else {
                    Toast.makeText(activity4, "Error getting transactions: " + task.getException().getMessage(), 0).show();
                }
                break;
            }
            case 5:
                // Completes the intent held as target, whether or not the task succeeded.
                IntentHandler.completeIntent((Intent) obj);
                break;
            case 6: {
                WithdrawnMessages activity5 = (WithdrawnMessages) obj;
                int i5 = WithdrawnMessages.messagesDefaultMode;
                if (task.isSuccessful()) {
                    activity5.messages.clear();
                    Iterator iterator = ((QuerySnapshot) task.getResult()).iterator();
                    while (true) {
                        QueryResultIterator documents = (QueryResultIterator) iterator;
                        if (!((Iterator) ((IteratorHolder) documents.source).iterator).hasNext()) {
                            break;
                        }
                        DocumentSnapshot document = (DocumentSnapshot) documents.next();
                        // Each withdrawal field is copied as the stored string; getString gives
                        // null for a field that is missing.
                        WithdrawalRecord record = new WithdrawalRecord();
                        record.userName = document.getString("userName");
                        record.memberNumber = document.getString("");
                        record.amountWithdrawn = document.getString("amountWithdrawn");
                        record.mainBalance = document.getString("mainBalance");
                        record.bonusBalance = document.getString("bonusBalance");
                        record.userId = document.getString("userId");
                        record.email = document.getString("email");
                        record.timestamp = document.getString("timestamp");
                        record.userPhoneNumber = document.getString("userPhoneNumber");
                        activity5.messages.add(record);
                    }
                    ArrayList messages = activity5.messages;
                    // Withdrawals are sorted with the comparator for selector 10 before the
                    // adapter refreshes.
                    Collections.sort(messages, new ComparatorExtractor(10));
                    activity5.adapter.refresh();
                } else {
                    Toast.makeText(activity5, "Error getting messages: " + task.getException().getMessage(), 0).show();
                }
                break;
            }
            case 7:
                ((PendingTaskHolder) obj).completionSource.trySetResult(null);
                break;
            default:
                ((ScheduledFuture) obj).cancel(false);
                break;
        }
    }

    public TaskCompleteHandler(Object obj, int i) {
        // Used for every kind; callers must pair each kind with a target of the matching type.
        this.kind = i;
        this.target = obj;
    }
}
