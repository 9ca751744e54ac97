/*
 * Handles a successful voucher query. kind selects one of seven branches, and each branch casts
 * the stored activity to one screen class and merges the snapshot's documents into that screen's
 * list as that screen's record type. Every branch reads the same five document fields, skips codes
 * the list already holds, tags new records with ownerId, shuffles the list and notifies the
 * adapter, then shows either the list or the empty text. When the merged list is empty, the branch
 * also writes a ten-field document to send_notification_messages before dismissing the dialog. The
 * activity's list is the only state kept between calls, and nothing here clears it.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import tellalin.malipo.activities.HalotelActivity;
import tellalin.malipo.activities.PurchaseVoucher;
import tellalin.malipo.activities.TigoActivity;
import tellalin.malipo.activities.TellalinVoucherActivity;
import tellalin.malipo.activities.TtclActivity;
import tellalin.malipo.activities.VodacomActivity;
import tellalin.malipo.activities.ZantelActivity;

/**
 * One instance serves one screen. kind, activity and ownerId are fixed at construction, so the
 * activity passed in must be the class that the chosen branch casts to, or onSuccess throws
 * ClassCastException.
 */
public final class VoucherResultListener implements OnSuccessListener {
    /**
     * Branch selector: 0 HalotelActivity, 1 PurchaseVoucher, 2 TigoActivity, 3
     * TellalinVoucherActivity, 4 TtclActivity, 5 VodacomActivity. Any other value, including a
     * negative one, reaches the ZantelActivity branch.
     */
    public final int kind;
    public final BaseActivity activity;
    /**
     * Copied into the value field of every record this listener creates; records already in the
     * list keep their own value.
     */
    public final int ownerId;

    /**
     * Only stores its arguments and does not check that activity matches kind, so a mismatch
     * appears only when a query result arrives.
     */
    public VoucherResultListener(BaseActivity activity, int ownerId, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.ownerId = ownerId;
    }

    // Adds the fetched vouchers to the screen picked by kind; when none are left,
    // a notification message asking for a restock is stored.
    @Override
    public final void onSuccess(Object obj) {
        // Every case ends with return, so exactly one branch runs per callback, and each branch
        // casts obj to QuerySnapshot.
        switch (this.kind) {
            case 0: {
                QuerySnapshot snapshot = (QuerySnapshot) obj;
                HalotelActivity activity = (HalotelActivity) this.activity;
                Iterator it = snapshot.iterator();
                // The loop tests hasNext on the iterator held inside the QueryResultIterator's
                // source, then calls next on the QueryResultIterator itself. Both casts require
                // snapshot.iterator() to return a QueryResultIterator whose source is an
                // IteratorHolder.
                while (((Iterator) ((IteratorHolder) ((QueryResultIterator) it).source).iterator).hasNext()) {
                    DocumentSnapshot doc = (QueryDocumentSnapshot) ((QueryResultIterator) it).next();
                    String code = doc.getString("code");
                    // intValue drops any fraction, so a stored price of 1500.9 becomes 1500.
                    int price = doc.getNumber("price").intValue();
                    String uniqueId = doc.getString("uniqueId");
                    String usageStatus = doc.getString("usageStatus");
                    String userName = doc.getString("userName");
                    // The same list object is fetched for every document, so records added for
                    // earlier documents in this snapshot are already seen by the duplicate check.
                    ArrayList list = activity.vouchers;
                    // Skip codes that are already listed
                    boolean exists = false;
                    // This is a linear scan by code, so with n listed records and m fetched
                    // documents it makes about n times m comparisons. A code that repeats within
                    // one snapshot is added once, and a callback that delivers the same documents
                    // again adds nothing.
                    for (int i = 0; i < list.size(); i++) {
                        if (((HalotelVoucher) list.get(i)).code.equals(code)) {
                            exists = true;
                            break;
                        }
                    }
                    if (!exists) {
                        HalotelVoucher item = new HalotelVoucher();
                        // value comes from ownerId, not from any field of the document.
                        item.value = this.ownerId;
                        item.code = code;
                        item.uniqueId = uniqueId;
                        item.usageStatus = usageStatus;
                        item.price = price;
                        item.userName = userName;
                        // New records start unselected; records already in the list keep their
                        // selection.
                        item.selected = false;
                        activity.vouchers.add(item);
                    }
                }
                // The whole list is shuffled after the merge, older records included, so the
                // on-screen order changes on every callback. The adapter is notified only after
                // the shuffle, so it sees the final order.
                Collections.shuffle(activity.vouchers);
                activity.voucherAdapter.notifyDataChanged();
                // The list is empty only if it held nothing before and the snapshot added nothing.
                // If records remain from an earlier callback, an empty snapshot still takes the
                // else path and no message is written.
                if (activity.vouchers.isEmpty()) {
                    // 0 and 8 are View.VISIBLE and View.GONE, so the empty text is shown and the
                    // list is removed from the layout.
                    activity.emptyText.setVisibility(0);
                    activity.voucherList.setVisibility(8);
                    Date sendDate = new Date();
                    // The time of the write is stored as text in day-month-year order and
                    // formatted with the device's default locale, so the AM/PM marker text can
                    // vary by device. HH gives 24-hour hours, so a 14:05 send reads 14:05 followed
                    // by the marker.
                    String strDate = new SimpleDateFormat("dd-MM-yyyy HH:mm a", Locale.getDefault()).format(sendDate);
                    // The five session values are read only here, so they reflect the session as
                    // it stands when the list is found empty.
                    String retailerName = activity.sessionStore.getString("name");
                    String retailerTellalinNumber = activity.sessionStore.getString("titi4tatiNumber");
                    String retailerUserId = activity.sessionStore.getString("userId");
                    String profileImage = activity.sessionStore.getString("image");
                    String phoneNumber = activity.sessionStore.getString("phoneNumber");
                    // One generated id is both the document id and the messageId field, so the
                    // stored message names its own document.
                    String msgId = IdGenerator2.generate();
                    String title = "Habari kiongozi, Nakutaarifu Dukani nimeishiwa vocha za Halotel nimetembelewa na mteja anaitwa ";
                    // The shop's name and tellalinNumber go in the middle of the text and its
                    // phone number near the end, in that order.
                    String message = TextUtils2.finish(StringFormatter.builderOf(title,
                            retailerName, " namba zake za kilele ni hizi ", retailerTellalinNumber,
                            " pia namba zake za mitandao mingine ni hizi "), phoneNumber,
                            " weka vocha za Halotel huduma ziendelee.");
                    // The sender field and the receiverDefined field both carry the shop's own
                    // tellalinNumber.
                    HashMap messages = MapBuilder.of("senderName", retailerName, "senderTiti4tatiNumber", retailerTellalinNumber);
                    // The finished map has ten keys: the two passed to MapBuilder.of plus the
                    // eight puts. titi4tatiNumber is the one field given a fixed value rather than
                    // a session value.
                    messages.put("titi4tatiNumber", "08800000000");
                    messages.put("messageDate", strDate);
                    messages.put("messageId", msgId);
                    messages.put("receiverDefinedTiti4tatiNumber", retailerTellalinNumber);
                    messages.put("messageType", "received");
                    messages.put("userId", retailerUserId);
                    messages.put("userMessage", message);
                    messages.put("profileImageUrl", profileImage);
                    // set replaces any document already stored under msgId. The write is
                    // asynchronous and this method does not wait for it, so the dialog below is
                    // dismissed whatever the outcome; only the two attached listeners see the
                    // result.
                    FirebaseFirestore.getInstance().collection("send_notification_messages").document(msgId).set(messages)
                            .addOnSuccessListener(new HistorySuccessListener(6)).addOnFailureListener(new FailureListener(7));
                } else {
                    // Non-empty list: the list view is shown and the empty text is hidden.
                    activity.emptyText.setVisibility(8);
                    activity.voucherList.setVisibility(0);
                }
                // Dismissed only while it is showing, so a dialog already closed is left alone.
                if (activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }
                return;
            }
            case 1: {
                QuerySnapshot snapshot2 = (QuerySnapshot) obj;
                // This branch uses PurchaseVoucher as the screen, AirtelVoucher as the record
                // type, and its session field for the stored user data.
                PurchaseVoucher purchaseVoucher = (PurchaseVoucher) this.activity;
                // The list is taken once before the loop. Because it is the activity's own list,
                // the adds, the shuffle and the empty check all act on the activity's data
                // directly.
                ArrayList list = purchaseVoucher.vouchers;
                Iterator it = snapshot2.iterator();
                while (((Iterator) ((IteratorHolder) ((QueryResultIterator) it).source).iterator).hasNext()) {
                    DocumentSnapshot documentSnapshot = (QueryDocumentSnapshot) ((QueryResultIterator) it).next();
                    String code = documentSnapshot.getString("code");
                    int priceVal = documentSnapshot.getNumber("price").intValue();
                    String uniqueId = documentSnapshot.getString("uniqueId");
                    String usageStatus = documentSnapshot.getString("usageStatus");
                    String userName = documentSnapshot.getString("userName");
                    // Skip codes that are already listed
                    boolean exists = false;
                    for (int i = 0; i < list.size(); i++) {
                        // Every element of this list is cast to AirtelVoucher, so any other type
                        // in it makes the scan throw ClassCastException.
                        if (((AirtelVoucher) list.get(i)).code.equals(code)) {
                            exists = true;
                            break;
                        }
                    }
                    if (!exists) {
                        AirtelVoucher airtelVoucher = new AirtelVoucher();
                        airtelVoucher.value = this.ownerId;
                        airtelVoucher.code = code;
                        airtelVoucher.uniqueId = uniqueId;
                        airtelVoucher.usageStatus = usageStatus;
                        airtelVoucher.price = priceVal;
                        airtelVoucher.userName = userName;
                        airtelVoucher.selected = false;
                        list.add(airtelVoucher);
                    }
                }
                // Shuffled in place, so the adapter notified on the next line sees the reordered
                // list.
                Collections.shuffle(list);
                purchaseVoucher.voucherAdapter.notifyDataChanged();
                // Example: an empty snapshot arriving while the list is still empty leaves size at
                // 0, and one message document is written.
                if (list.isEmpty()) {
                    purchaseVoucher.emptyText.setVisibility(0);
                    purchaseVoucher.voucherList.setVisibility(8);
                    Date date = new Date();
                    String sendDate2 = new SimpleDateFormat("dd-MM-yyyy HH:mm a", Locale.getDefault()).format(date);
                    // Here the stored user data comes from the field named session; the other
                    // branches read the same five keys from differently named fields.
                    String shopName = purchaseVoucher.session.getString("name");
                    String shopTellalinNumber = purchaseVoucher.session.getString("titi4tatiNumber");
                    String shopUserId = purchaseVoucher.session.getString("userId");
                    String profileImage = purchaseVoucher.session.getString("image");
                    String bossPhone = purchaseVoucher.session.getString("phoneNumber");
                    String msgId = IdGenerator2.generate();
                    String title = "Habari kiongozi, Nakutaarifu Dukani nimeishiwa vocha za Airtel nimetembelewa na mteja anaitwa ";
                    String message2 = TextUtils2.finish(StringFormatter.builderOf(title,
                            shopName, " namba zake za kilele ni hizi ", shopTellalinNumber,
                            " pia namba zake za mitandao mingine ni hizi "), bossPhone,
                            " weka vocha za Airtel huduma ziendelee.");
                    HashMap params = MapBuilder.of("senderName", shopName, "senderTiti4tatiNumber", shopTellalinNumber);
                    params.put("titi4tatiNumber", "08800000000");
                    params.put("messageDate", sendDate2);
                    params.put("messageId", msgId);
                    params.put("receiverDefinedTiti4tatiNumber", shopTellalinNumber);
                    params.put("messageType", "received");
                    params.put("userId", shopUserId);
                    params.put("userMessage", message2);
                    params.put("profileImageUrl", profileImage);
                    FirebaseFirestore.getInstance().collection("send_notification_messages").document(msgId).set(params)
                            .addOnSuccessListener(new HistorySuccessListener(9)).addOnFailureListener(new FailureListener(14));
                } else {
                    purchaseVoucher.emptyText.setVisibility(8);
                    purchaseVoucher.voucherList.setVisibility(0);
                }
                if (purchaseVoucher.loadingDialog.isShowing()) {
                    purchaseVoucher.loadingDialog.dismiss();
                }
                return;
            }
            case 2: {
                QuerySnapshot snapshot3 = (QuerySnapshot) obj;
                // TigoActivity shows its empty state through noVouchersText rather than emptyText,
                // reads user data from session, and holds TigoVoucher records.
                TigoActivity activity2 = (TigoActivity) this.activity;
                Iterator it = snapshot3.iterator();
                while (((Iterator) ((IteratorHolder) ((QueryResultIterator) it).source).iterator).hasNext()) {
                    DocumentSnapshot doc = (QueryDocumentSnapshot) ((QueryResultIterator) it).next();
                    String code = doc.getString("code");
                    int price = doc.getNumber("price").intValue();
                    String uniqueId = doc.getString("uniqueId");
                    String usageStatus = doc.getString("usageStatus");
                    String userName = doc.getString("userName");
                    ArrayList list = activity2.vouchers;
                    // Skip codes that are already listed
                    boolean exists = false;
                    for (int i = 0; i < list.size(); i++) {
                        // Records already in this list must be TigoVoucher, or the cast throws
                        // during the scan.
                        if (((TigoVoucher) list.get(i)).code.equals(code)) {
                            exists = true;
                            break;
                        }
                    }
                    if (!exists) {
                        TigoVoucher voucher = new TigoVoucher();
                        voucher.value = this.ownerId;
                        voucher.code = code;
                        voucher.uniqueId = uniqueId;
                        voucher.usageStatus = usageStatus;
                        voucher.price = price;
                        voucher.userName = userName;
                        voucher.selected = false;
                        activity2.vouchers.add(voucher);
                    }
                }
                // Shuffling happens after the loop, so the duplicate check always ran against the
                // list in its previous order.
                Collections.shuffle(activity2.vouchers);
                activity2.voucherAdapter.notifyDataChanged();
                // Empty only when neither earlier callbacks nor this snapshot supplied a code.
                if (activity2.vouchers.isEmpty()) {
                    activity2.noVouchersText.setVisibility(0);
                    activity2.voucherList.setVisibility(8);
                    Date sendDate3 = new Date();
                    String strTime = new SimpleDateFormat("dd-MM-yyyy HH:mm a", Locale.getDefault()).format(sendDate3);
                    String storeName = activity2.session.getString("name");
                    String storeTellalinNumber = activity2.session.getString("titi4tatiNumber");
                    String storeId = activity2.session.getString("userId");
                    String imageUrl = activity2.session.getString("image");
                    String phoneNum = activity2.session.getString("phoneNumber");
                    String msgId = IdGenerator2.generate();
                    String title = "Habari kiongozi, Nakutaarifu Dukani nimeishiwa vocha za Tigo nimetembelewa na mteja anaitwa ";
                    String content = TextUtils2.finish(StringFormatter.builderOf(title,
                            storeName, " namba zake za kilele ni hizi ", storeTellalinNumber,
                            " pia namba zake za mitandao mingine ni hizi "), phoneNum,
                            " weka vocha za Tigo huduma ziendelee.");
                    HashMap params3 = MapBuilder.of("senderName", storeName, "senderTiti4tatiNumber", storeTellalinNumber);
                    params3.put("titi4tatiNumber", "08800000000");
                    params3.put("messageDate", strTime);
                    params3.put("messageId", msgId);
                    params3.put("receiverDefinedTiti4tatiNumber", storeTellalinNumber);
                    params3.put("messageType", "received");
                    params3.put("userId", storeId);
                    params3.put("userMessage", content);
                    params3.put("profileImageUrl", imageUrl);
                    FirebaseFirestore.getInstance().collection("send_notification_messages").document(msgId).set(params3)
                            .addOnSuccessListener(new HistorySuccessListener(11)).addOnFailureListener(new FailureListener(20));
                } else {
                    activity2.noVouchersText.setVisibility(8);
                    activity2.voucherList.setVisibility(0);
                }
                if (activity2.loadingDialog.isShowing()) {
                    activity2.loadingDialog.dismiss();
                }
                return;
            }
            case 3: {
                QuerySnapshot snapshot4 = (QuerySnapshot) obj;
                // TellalinVoucherActivity keeps TellalinVoucher records and uses noVouchersText
                // and voucherList for its two views.
                TellalinVoucherActivity activity3 = (TellalinVoucherActivity) this.activity;
                Iterator it = snapshot4.iterator();
                while (((Iterator) ((IteratorHolder) ((QueryResultIterator) it).source).iterator).hasNext()) {
                    DocumentSnapshot doc = (QueryDocumentSnapshot) ((QueryResultIterator) it).next();
                    String code = doc.getString("code");
                    int price = doc.getNumber("price").intValue();
                    String uniqueId = doc.getString("uniqueId");
                    String usageStatus = doc.getString("usageStatus");
                    String userName = doc.getString("userName");
                    ArrayList list = activity3.vouchers;
                    // Skip codes that are already listed
                    boolean exists = false;
                    for (int i = 0; i < list.size(); i++) {
                        // Records already in this list must be TellalinVoucher, or the cast throws
                        // during the scan.
                        if (((TellalinVoucher) list.get(i)).code.equals(code)) {
                            exists = true;
                            break;
                        }
                    }
                    if (!exists) {
                        TellalinVoucher voucher = new TellalinVoucher();
                        voucher.value = this.ownerId;
                        voucher.code = code;
                        voucher.uniqueId = uniqueId;
                        voucher.usageStatus = usageStatus;
                        voucher.price = price;
                        voucher.userName = userName;
                        voucher.selected = false;
                        activity3.vouchers.add(voucher);
                    }
                }
                // As in the other branches, old and new records are shuffled together.
                Collections.shuffle(activity3.vouchers);
                activity3.voucherAdapter.notifyDataChanged();
                if (activity3.vouchers.isEmpty()) {
                    activity3.noVouchersText.setVisibility(0);
                    activity3.voucherList.setVisibility(8);
                    Date sendDate4 = new Date();
                    String formattedTime = new SimpleDateFormat("dd-MM-yyyy HH:mm a", Locale.getDefault()).format(sendDate4);
                    String shopName = activity3.session.getString("name");
                    String shopTellalinNumber = activity3.session.getString("titi4tatiNumber");
                    String shopUserId = activity3.session.getString("userId");
                    String imgUrl = activity3.session.getString("image");
                    String shopPhoneNo = activity3.session.getString("phoneNumber");
                    String msgId = IdGenerator2.generate();
                    // Each branch keeps its own copy of the title and closing text. This title's
                    // wording differs from the others beyond the inserted name, so a change meant
                    // for every message has to be made in every branch.
                    String title = "Habari kiongozi, Nakutaarifu Dukani nimeishiwa vocha za KILELE nimetembelewa na mteja dukani jina anaitwa ";
                    String msgText = TextUtils2.finish(StringFormatter.builderOf(title,
                            shopName, " namba zake za kilele ni hizi ", shopTellalinNumber,
                            " pia namba zake za mitandao mingine ni hizi "), shopPhoneNo,
                            " weka vocha za KILELE huduma ziendelee.");
                    HashMap params4 = MapBuilder.of("senderName", shopName, "senderTiti4tatiNumber", shopTellalinNumber);
                    params4.put("titi4tatiNumber", "08800000000");
                    params4.put("messageDate", formattedTime);
                    params4.put("messageId", msgId);
                    params4.put("receiverDefinedTiti4tatiNumber", shopTellalinNumber);
                    params4.put("messageType", "received");
                    params4.put("userId", shopUserId);
                    params4.put("userMessage", msgText);
                    params4.put("profileImageUrl", imgUrl);
                    FirebaseFirestore.getInstance().collection("send_notification_messages").document(msgId).set(params4)
                            .addOnSuccessListener(new HistorySuccessListener(12)).addOnFailureListener(new FailureListener(21));
                } else {
                    activity3.noVouchersText.setVisibility(8);
                    activity3.voucherList.setVisibility(0);
                }
                // Runs on both paths, so the dialog closes whether or not a message was written.
                if (activity3.loadingDialog.isShowing()) {
                    activity3.loadingDialog.dismiss();
                }
                return;
            }
            case 4: {
                QuerySnapshot snapshot5 = (QuerySnapshot) obj;
                // TtclActivity keeps ConfigRecord items, shows them in voucherRecycler, and reads
                // user data from sessionPrefs.
                TtclActivity activity4 = (TtclActivity) this.activity;
                Iterator it = snapshot5.iterator();
                while (((Iterator) ((IteratorHolder) ((QueryResultIterator) it).source).iterator).hasNext()) {
                    DocumentSnapshot doc = (QueryDocumentSnapshot) ((QueryResultIterator) it).next();
                    String code = doc.getString("code");
                    int price = doc.getNumber("price").intValue();
                    String uniqueId = doc.getString("uniqueId");
                    String usageStatus = doc.getString("usageStatus");
                    String userName = doc.getString("userName");
                    ArrayList list = activity4.vouchers;
                    // Skip codes that are already listed
                    boolean exists = false;
                    for (int i = 0; i < list.size(); i++) {
                        // Every element of this list must be a ConfigRecord, or the cast throws
                        // during the scan.
                        if (((ConfigRecord) list.get(i)).code.equals(code)) {
                            exists = true;
                            break;
                        }
                    }
                    if (!exists) {
                        ConfigRecord voucher = new ConfigRecord();
                        voucher.value = this.ownerId;
                        voucher.code = code;
                        voucher.uniqueId = uniqueId;
                        voucher.usageStatus = usageStatus;
                        voucher.price = price;
                        voucher.userName = userName;
                        voucher.selected = false;
                        activity4.vouchers.add(voucher);
                    }
                }
                Collections.shuffle(activity4.vouchers);
                activity4.voucherAdapter.notifyDataChanged();
                // Same empty rule as the other branches: checked after the merge, not on the
                // snapshot alone.
                if (activity4.vouchers.isEmpty()) {
                    activity4.emptyText.setVisibility(0);
                    activity4.voucherRecycler.setVisibility(8);
                    Date date2 = new Date();
                    String sendDate5 = new SimpleDateFormat("dd-MM-yyyy HH:mm a", Locale.getDefault()).format(date2);
                    String shopName = activity4.sessionPrefs.getString("name");
                    String shopTellalinNumber = activity4.sessionPrefs.getString("titi4tatiNumber");
                    String shopUserId = activity4.sessionPrefs.getString("userId");
                    String imgUrl = activity4.sessionPrefs.getString("image");
                    String shopPhone = activity4.sessionPrefs.getString("phoneNumber");
                    String msgId = IdGenerator2.generate();
                    // This title's wording also differs slightly from the other branches, beyond
                    // the inserted name.
                    String title = "Habari kiongozi, Nakutaarifu Dukani nimeishiwa vocha za TTCL nimetembelewa dukani na mteja anaitwa ";
                    String msgText = TextUtils2.finish(StringFormatter.builderOf(title,
                            shopName, " namba zake za kilele ni hizi ", shopTellalinNumber,
                            " pia namba zake za mitandao mingine ni hizi "), shopPhone,
                            " weka vocha za TTCL huduma ziendelee.");
                    HashMap params5 = MapBuilder.of("senderName", shopName, "senderTiti4tatiNumber", shopTellalinNumber);
                    params5.put("titi4tatiNumber", "08800000000");
                    params5.put("messageDate", sendDate5);
                    params5.put("messageId", msgId);
                    params5.put("receiverDefinedTiti4tatiNumber", shopTellalinNumber);
                    params5.put("messageType", "received");
                    params5.put("userId", shopUserId);
                    params5.put("userMessage", msgText);
                    params5.put("profileImageUrl", imgUrl);
                    FirebaseFirestore.getInstance().collection("send_notification_messages").document(msgId).set(params5)
                            .addOnSuccessListener(new HistorySuccessListener(17)).addOnFailureListener(new FailureListener(28));
                } else {
                    activity4.emptyText.setVisibility(8);
                    activity4.voucherRecycler.setVisibility(0);
                }
                if (activity4.loadingDialog.isShowing()) {
                    activity4.loadingDialog.dismiss();
                }
                return;
            }
            case 5: {
                QuerySnapshot snapshot6 = (QuerySnapshot) obj;
                // VodacomActivity keeps DataRecord items, shows them in vouchersRecycler with
                // noVouchersText, and reads user data from userSession.
                VodacomActivity activity5 = (VodacomActivity) this.activity;
                Iterator it = snapshot6.iterator();
                while (((Iterator) ((IteratorHolder) ((QueryResultIterator) it).source).iterator).hasNext()) {
                    DocumentSnapshot doc = (QueryDocumentSnapshot) ((QueryResultIterator) it).next();
                    String code = doc.getString("code");
                    int price = doc.getNumber("price").intValue();
                    String uniqueId = doc.getString("uniqueId");
                    String usageStatus = doc.getString("usageStatus");
                    String userName = doc.getString("userName");
                    ArrayList list = activity5.vouchers;
                    // Skip codes that are already listed
                    boolean exists = false;
                    for (int i = 0; i < list.size(); i++) {
                        // Records already in this list must be DataRecord, or the cast throws
                        // during the scan.
                        if (((DataRecord) list.get(i)).code.equals(code)) {
                            exists = true;
                            break;
                        }
                    }
                    if (!exists) {
                        DataRecord voucher = new DataRecord();
                        voucher.value = this.ownerId;
                        voucher.code = code;
                        voucher.uniqueId = uniqueId;
                        voucher.usageStatus = usageStatus;
                        voucher.price = price;
                        voucher.userName = userName;
                        voucher.selected = false;
                        activity5.vouchers.add(voucher);
                    }
                }
                // Shuffled in place after the merge.
                Collections.shuffle(activity5.vouchers);
                activity5.voucherAdapter.notifyDataChanged();
                if (activity5.vouchers.isEmpty()) {
                    activity5.noVouchersText.setVisibility(0);
                    activity5.vouchersRecycler.setVisibility(8);
                    Date date3 = new Date();
                    String timeStamp = new SimpleDateFormat("dd-MM-yyyy HH:mm a", Locale.getDefault()).format(date3);
                    String shopName = activity5.userSession.getString("name");
                    String shopTellalinNumber = activity5.userSession.getString("titi4tatiNumber");
                    String shopId = activity5.userSession.getString("userId");
                    String imageUrl = activity5.userSession.getString("image");
                    String bossPhone = activity5.userSession.getString("phoneNumber");
                    // Used as both the document id and the messageId value, as in the other
                    // branches.
                    String msgId = IdGenerator2.generate();
                    String title = "Habari kiongozi, Nakutaarifu Dukani nimeishiwa vocha za Vodacom nimetembelewa na mteja anaitwa ";
                    String messageText = TextUtils2.finish(StringFormatter.builderOf(title,
                            shopName, " namba zake za kilele ni hizi ", shopTellalinNumber,
                            " pia namba zake za mitandao mingine ni hizi "), bossPhone,
                            " weka vocha za Vodacom huduma ziendelee.");
                    HashMap params6 = MapBuilder.of("senderName", shopName, "senderTiti4tatiNumber", shopTellalinNumber);
                    params6.put("titi4tatiNumber", "08800000000");
                    params6.put("messageDate", timeStamp);
                    params6.put("messageId", msgId);
                    params6.put("receiverDefinedTiti4tatiNumber", shopTellalinNumber);
                    params6.put("messageType", "received");
                    params6.put("userId", shopId);
                    params6.put("userMessage", messageText);
                    params6.put("profileImageUrl", imageUrl);
                    FirebaseFirestore.getInstance().collection("send_notification_messages").document(msgId).set(params6)
                            .addOnSuccessListener(new HistorySuccessListener(19)).addOnFailureListener(new FailureLogger(2));
                } else {
                    activity5.noVouchersText.setVisibility(8);
                    activity5.vouchersRecycler.setVisibility(0);
                }
                if (activity5.loadingDialog.isShowing()) {
                    activity5.loadingDialog.dismiss();
                }
                return;
            }
            default: {
                // Reached for every kind outside 0 to 5, so the activity must be a ZantelActivity
                // holding MetadataRecord items.
                QuerySnapshot snapshot7 = (QuerySnapshot) obj;
                ZantelActivity activity6 = (ZantelActivity) this.activity;
                Iterator it = snapshot7.iterator();
                while (((Iterator) ((IteratorHolder) ((QueryResultIterator) it).source).iterator).hasNext()) {
                    DocumentSnapshot documentSnapshot = (QueryDocumentSnapshot) ((QueryResultIterator) it).next();
                    String codeVal = documentSnapshot.getString("code");
                    int priceInt = documentSnapshot.getNumber("price").intValue();
                    String idVal = documentSnapshot.getString("uniqueId");
                    String statusVal = documentSnapshot.getString("usageStatus");
                    String nameVal = documentSnapshot.getString("userName");
                    ArrayList list = activity6.vouchers;
                    // Skip codes that are already listed
                    boolean exists = false;
                    for (int i = 0; i < list.size(); i++) {
                        // Records already in this list must be MetadataRecord, or the cast throws
                        // during the scan.
                        if (((MetadataRecord) list.get(i)).code.equals(codeVal)) {
                            exists = true;
                            break;
                        }
                    }
                    if (!exists) {
                        MetadataRecord voucher = new MetadataRecord();
                        voucher.value = this.ownerId;
                        voucher.code = codeVal;
                        voucher.uniqueId = idVal;
                        voucher.usageStatus = statusVal;
                        voucher.price = priceInt;
                        voucher.userName = nameVal;
                        voucher.selected = false;
                        activity6.vouchers.add(voucher);
                    }
                }
                // Shuffled in place after the merge, as in the other branches.
                Collections.shuffle(activity6.vouchers);
                activity6.voucherAdapter.notifyDataChanged();
                if (activity6.vouchers.isEmpty()) {
                    activity6.noVouchersText.setVisibility(0);
                    activity6.vouchersRecycler.setVisibility(8);
                    Date date4 = new Date();
                    String sendDate = new SimpleDateFormat("dd-MM-yyyy HH:mm a", Locale.getDefault()).format(date4);
                    String shopName = activity6.sessionStore.getString("name");
                    // Despite its name, shopId holds the session's tellalinNumber, not the userId
                    // read on the next line.
                    String shopId = activity6.sessionStore.getString("titi4tatiNumber");
                    String shopUserId = activity6.sessionStore.getString("userId");
                    String shopImage = activity6.sessionStore.getString("image");
                    String shopPhoneNo = activity6.sessionStore.getString("phoneNumber");
                    // Named conversationId here but used like msgId elsewhere: it is both the
                    // document id and the messageId field.
                    String conversationId = IdGenerator2.generate();
                    String title = "Habari kiongozi, Nakutaarifu Dukani nimeishiwa vocha za Zantel, nimetembelewa dukani na mteja anaitwa ";
                    String messageText = TextUtils2.finish(StringFormatter.builderOf(title,
                            shopName, " namba zake za kilele ni hizi ", shopId,
                            " pia namba zake za mitandao mingine ni hizi "), shopPhoneNo,
                            " weka vocha za Zantel huduma ziendelee.");
                    HashMap params7 = MapBuilder.of("senderName", shopName, "senderTiti4tatiNumber", shopId);
                    params7.put("titi4tatiNumber", "08800000000");
                    params7.put("messageDate", sendDate);
                    params7.put("messageId", conversationId);
                    params7.put("receiverDefinedTiti4tatiNumber", shopId);
                    params7.put("messageType", "received");
                    params7.put("userId", shopUserId);
                    params7.put("userMessage", messageText);
                    params7.put("profileImageUrl", shopImage);
                    // Like branch 5, failure goes to a FailureLogger rather than a
                    // FailureListener.
                    FirebaseFirestore.getInstance().collection("send_notification_messages").document(conversationId).set(params7)
                            .addOnSuccessListener(new HistorySuccessListener(21)).addOnFailureListener(new FailureLogger(7));
                } else {
                    activity6.noVouchersText.setVisibility(8);
                    activity6.vouchersRecycler.setVisibility(0);
                }
                // This screen's dialog field is progressDialog rather than loadingDialog, and it
                // is closed on both the empty and non-empty paths.
                if (activity6.progressDialog.isShowing()) {
                    activity6.progressDialog.dismiss();
                }
                return;
            }
        }
    }
}
