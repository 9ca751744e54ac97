/*
 * Runs after a voucher purchase has succeeded and does the follow-up bookkeeping for one of seven
 * purchase screens, chosen by brandIndex. Each branch casts the stored activity to its screen
 * class, shows a toast, displays the new balance and clears the cost field. It then walks the
 * screen's voucher list twice: the first pass marks each selected voucher as purchased in the
 * stock collection, and the second queues a per-user history record and bumps the user's purchase
 * statistics. Between the passes it adds one balance-change entry to the transaction history.
 * Every Firestore write is only started here, so no write's outcome is known when onSuccess
 * returns.
 */
package unnamed;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import tellalin.malipo.activities.HalotelActivity;
import tellalin.malipo.activities.PurchaseVoucher;
import tellalin.malipo.activities.TigoActivity;
import tellalin.malipo.activities.TellalinVoucherActivity;
import tellalin.malipo.activities.TtclActivity;
import tellalin.malipo.activities.VodacomActivity;
import tellalin.malipo.activities.ZantelActivity;

/**
 * Holds the figures of one finished purchase together with the screen it came from. All fields are
 * final and set by a constructor, so onSuccess always works from the values captured when the
 * listener was built, not from whatever the screen shows later.
 */
public final class VoucherPurchaseSuccessListener implements OnSuccessListener {

    // 0 Halotel, 1 Airtel, 2 Tigo, 3 TellaLin, 4 TTCL, 5 Vodacom, any other value Zantel
    public final int brandIndex;

    /**
     * Screen that started the purchase, also used as the Context for the toast. onSuccess casts it
     * to the concrete activity class that brandIndex selects, so it must be an instance of that
     * class or the cast throws ClassCastException.
     */
    public final BaseActivity activity;

    /**
     * Saved only as text in the transaction entry's difference field through String.valueOf, so
     * 1500.0 is stored as "1500.0". Direction is marked separately with transactionType, so the
     * sign is whatever the caller passed.
     */
    public final double amountDifference;

    /**
     * Keys the per-user documents: the Vouchers subcollection under UserVoucherHistory and the
     * UserPurchaseStatistics document. It is also written into the transaction entry and passed to
     * the screen's statistics reload. Stock records instead take the purchaser id from the
     * screen's session, so the two ids agree only if the caller passes the session's userId.
     */
    public final String userId;

    /**
     * Shown immediately in double's string form, so 2500.0 appears as "Balance: 2500.0 TZS". It is
     * also saved as afterAmount text in the transaction entry.
     */
    public final double balanceAfter;

    /**
     * Used only as beforeAmount text in the transaction entry; nothing here checks it against
     * balanceAfter or amountDifference.
     */
    public final double balanceBefore;




    /**
     * Builds a listener for the brandIndex 3 screen only, fixing the brand. It takes balanceAfter
     * before userId, the reverse of the general constructor, so arguments must be matched by
     * position with care: both doubles would be swapped silently.
     */
    public VoucherPurchaseSuccessListener(TellalinVoucherActivity activity, double balanceAfter, String userId, double balanceBefore, double amountDifference) {
        this.brandIndex = 3;
        this.activity = activity;
        this.balanceAfter = balanceAfter;
        this.userId = userId;
        this.balanceBefore = balanceBefore;
        this.amountDifference = amountDifference;
    }

    /**
     * General constructor. brandIndex picks the branch in onSuccess and must match the runtime
     * class of activity: 0 needs a HalotelActivity, 5 a VodacomActivity, and any value outside 0
     * to 5 a ZantelActivity.
     */
    public VoucherPurchaseSuccessListener(BaseActivity activity, String userId, double balanceAfter, double balanceBefore, double amountDifference, int brandIndex) {
        this.brandIndex = brandIndex;
        this.activity = activity;
        this.userId = userId;
        this.balanceAfter = balanceAfter;
        this.balanceBefore = balanceBefore;
        this.amountDifference = amountDifference;
    }

    /**
     * The task result is ignored; only the fact of success is used. Task listeners added without
     * an executor run on the main thread, which the toast and the setText calls below need.
     */
    @Override
    public final void onSuccess(Object obj) {
        // Every branch keeps the same order: feedback and UI reset, stock marking, one transaction
        // entry, then per-voucher history and statistics. Most branches then end with a
        // purchase-count call on the screen. Branches differ in the activity class, the names of
        // its session and cost fields, the brand string used in paths and records, and the
        // listener objects attached.
        if(this.brandIndex ==  0) {
            // The toast appears before any write below is started, so it reports the earlier
            // purchase task, not the success of this bookkeeping.
            Toast.makeText(this.activity, "Congratulations Purchase proceed!", Toast.LENGTH_SHORT).show();
            ((HalotelActivity)this.activity).loadPurchaseStatistics(userId);
            ((HalotelActivity)this.activity).balanceText.setText("Balance: " + balanceAfter + " TZS");
            ((HalotelActivity)this.activity).totalCostInput.setText("");
            // Taken once, so every selected voucher in this purchase gets the same purchaseTime.
            // It comes from the device clock, unlike the server timestamp used in the history
            // records.
            Date purchaseTime = new Date();
            // These three session values are read once and shared by every stock record written in
            // the loop below.
            String purchaserId = ((HalotelActivity)this.activity).sessionStore.get("userId");
            String userName = ((HalotelActivity)this.activity).sessionStore.get("name");
            String tellaLinNumber = ((HalotelActivity)this.activity).sessionStore.get("titi4tatiNumber");
            // First pass. Only vouchers whose selected flag is set are touched. With none
            // selected, no stock write happens, but the transaction entry below is still added.
            for(HalotelVoucher voucher : ((HalotelActivity)this.activity).vouchers) {
                if (voucher.selected) {
                    int value = voucher.value;
                    String code = voucher.code;
                    // A fresh map is built for each voucher. set replaces the whole stored
                    // document with these five fields, so any field the stock document held that
                    // is not in this map is dropped.
                    Map<String, Object> stockData = new HashMap<>();
                    stockData.put("usageStatus", "purchased");
                    stockData.put("purchaseTime", purchaseTime);
                    stockData.put("purchasedByUserId", purchaserId);
                    stockData.put("purchasedByUserName", userName);
                    stockData.put("purchasedByTiti4TatiNumber", tellaLinNumber);

                    // The path is VouchersStock, then the brand document, then the face value as
                    // text, then the voucher code. A voucher of value 1000 with code X lands at
                    // VouchersStock/<brand>/1000/X, so value and code together must name an
                    // existing stock entry for the update to mark the right voucher.
                    FirebaseFirestore stockFirestore = FirebaseFirestore.getInstance();
                    stockFirestore.collection("VouchersStock")
                            .document("Halotel")
                            .collection(String.valueOf(value))
                            .document(code)
                            .set(stockData)
                            .addOnSuccessListener(new HalotelStockSuccessListener((HalotelActivity)this.activity, 1))
                            .addOnFailureListener(new HalotelStockFailureListener((HalotelActivity)this.activity, 1));
                }
            }
            ((HalotelActivity)this.activity).firestore = FirebaseFirestore.getInstance();
            // Formatted on the device with the default locale as day-month-year, then HH:mm:ss and
            // an am/pm marker. Because HH is the 24-hour field, an afternoon time reads like
            // 14:05:09 PM. It is stored as text, so ordering by this field sorts by day of month
            // first.
            Date currentDate = new Date();
            String formattedDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss a", Locale.getDefault()).format(currentDate);

            // All three amounts are stored as strings, not numbers, so any query or ordering on
            // them compares text rather than value.
            String difference = String.valueOf(amountDifference);
            String afterAmount = String.valueOf(balanceAfter);
            String beforeAmount = String.valueOf(balanceBefore);
            // MapFactory.of seeds the map with userId and timestamp. The put calls that follow
            // rely on it returning a mutable map.
            Map<String, Object> transactionData = MapFactory.of("userId", userId, "timestamp", formattedDate);
            transactionData.put("beforeAmount", beforeAmount);
            transactionData.put("afterAmount", afterAmount);
            transactionData.put("difference", difference);
            // source records which voucher brand caused the change, and transactionType "out"
            // labels the entry as outgoing.
            transactionData.put("source", "Halotel voucher");
            transactionData.put("transactionType", "out");

            ((HalotelActivity)this.activity).firestore.collection("users_transactions_history")
                    .add(transactionData)
                    .addOnSuccessListener(new SuccessListener(7))
                    .addOnFailureListener(new HalotelHistoryFailureListener((HalotelActivity)this.activity, 0));
            // Second pass over the same list. The selected flags are read again, so both passes
            // pick the same vouchers only because nothing changes the list between the two loops
            // within this one call.
            for (HalotelVoucher voucher : ((HalotelActivity)this.activity).vouchers) {
                if (voucher.selected) {
                    FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                    CollectionReference voucherHistory = firestore.collection("UserVoucherHistory")
                            .document(userId)
                            .collection("Vouchers");
                    // One history record per selected voucher. FieldValue.serverTimestamp is a
                    // placeholder that Firestore fills with server time when the document is
                    // written.
                    Map<String, Object> record = new HashMap<>();
                    record.put("brand", "Halotel");
                    record.put("value", voucher.value);
                    record.put("price", voucher.price);
                    record.put("userName", voucher.userName);
                    record.put("code", voucher.code);
                    record.put("timestamp", FieldValue.serverTimestamp());
                    // The record is not written here. The whole Vouchers collection is read, and
                    // the collection reference, the record and the branch index 0 go to
                    // CollectionExistsCheckListener, which runs when that read completes. A
                    // separate read is issued for every selected voucher.
                    voucherHistory.get()
                            .addOnCompleteListener(new CollectionExistsCheckListener(voucherHistory, record, 0));
                    // Each selected voucher adds a fixed 100 to totalPurchases, whatever its price
                    // or value. With three selected vouchers, three separate atomic increments
                    // raise the counter by 300.
                    long incrementValue = 100;
                    DocumentReference statsDocument = FirebaseFirestore.getInstance()
                            .collection("UserPurchaseStatistics")
                            .document(userId);
                    // update changes only the named fields and fails if the statistics document
                    // does not exist. That failure reaches UserStatsFailureListener, which is
                    // given the user name and the document reference.
                    String userName2 = ((HalotelActivity)this.activity).sessionStore.get("name");
                    statsDocument.update(
                            "totalPurchases",
                                    FieldValue.increment(incrementValue), "userName", userName2)
                            .addOnSuccessListener(new ResultLogger(1))
                            .addOnFailureListener(new UserStatsFailureListener(userName2, statsDocument, 0));
                }
            }

            ((HalotelActivity)this.activity).recordTotalPurchases(userId);
        } else if(this.brandIndex == 1) {
            // Mirrors branch 0 step for step, but through PurchaseVoucher, whose session map is
            // session and whose cost field is totalCostField. The trailing int given to
            // CollectionExistsCheckListener and UserStatsFailureListener is 1 here, matching
            // brandIndex; the same pairing holds in every branch.
            Toast.makeText(this.activity, "Congratulations Purchase proceed!", Toast.LENGTH_SHORT).show();
            ((PurchaseVoucher)this.activity).loadPurchaseStatistics(userId);
            ((PurchaseVoucher)this.activity).balanceText.setText("Balance: " + balanceAfter + " TZS");
            ((PurchaseVoucher)this.activity).totalCostField.setText("");
            // One device-clock moment is shared by all stock records of this purchase.
            Date purchaseTime = new Date();
            String purchaserId = ((PurchaseVoucher)this.activity).session.get("userId");
            String userName = ((PurchaseVoucher)this.activity).session.get("name");
            String tellaLinNumber = ((PurchaseVoucher)this.activity).session.get("titi4tatiNumber");
            // Stock marking does not wait for a result. A failed set is reported only to
            // AirtelStockFailureListener, and the transaction entry and history steps run
            // regardless.
            for(AirtelVoucher voucher : ((PurchaseVoucher)this.activity).vouchers) {
                if (voucher.selected) {
                    int value = voucher.value;
                    String code = voucher.code;
                    // The usageStatus "purchased" together with the purchaser fields is the whole
                    // new content of the stock document.
                    Map<String, Object> stockData = new HashMap<>();
                    stockData.put("usageStatus", "purchased");
                    stockData.put("purchaseTime", purchaseTime);
                    stockData.put("purchasedByUserId", purchaserId);
                    stockData.put("purchasedByUserName", userName);
                    stockData.put("purchasedByTiti4TatiNumber", tellaLinNumber);

                    FirebaseFirestore stockFirestore = FirebaseFirestore.getInstance();
                    stockFirestore.collection("VouchersStock")
                            .document("Airtel")
                            .collection(String.valueOf(value))
                            .document(code)
                            .set(stockData)
                            .addOnSuccessListener(new AirtelStockSuccessListener((PurchaseVoucher)this.activity, 1))
                            .addOnFailureListener(new AirtelStockFailureListener((PurchaseVoucher)this.activity, 1));
                }
            }
            ((PurchaseVoucher)this.activity).firestore = FirebaseFirestore.getInstance();
            Date currentDate = new Date();
            String formattedDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss a", Locale.getDefault()).format(currentDate);

            String difference = String.valueOf(amountDifference);
            String afterAmount = String.valueOf(balanceAfter);
            String beforeAmount = String.valueOf(balanceBefore);
            // userId here comes from the constructor, not from the session map read above.
            Map<String, Object> transactionData = MapFactory.of("userId", userId, "timestamp", formattedDate);
            transactionData.put("beforeAmount", beforeAmount);
            transactionData.put("afterAmount", afterAmount);
            transactionData.put("difference", difference);
            transactionData.put("source", "Airtel voucher");
            transactionData.put("transactionType", "out");

            ((PurchaseVoucher)this.activity).firestore.collection("users_transactions_history")
                    .add(transactionData)
                    .addOnSuccessListener(new SuccessListener(8))
                    .addOnFailureListener(new AirtelHistoryFailureListener((PurchaseVoucher)this.activity, 0));
            // Same selection as the first pass; each selected voucher yields one collection read
            // and one statistics update.
            for (AirtelVoucher voucher : ((PurchaseVoucher)this.activity).vouchers) {
                if (voucher.selected) {
                    FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                    CollectionReference voucherHistory = firestore.collection("UserVoucherHistory")
                            .document(userId)
                            .collection("Vouchers");
                    Map<String, Object> record = new HashMap<>();
                    record.put("brand", "Airtel");
                    record.put("value", voucher.value);
                    record.put("price", voucher.price);
                    record.put("userName", voucher.userName);
                    record.put("code", voucher.code);
                    record.put("timestamp", FieldValue.serverTimestamp());
                    // The read covers every document already in the user's Vouchers subcollection,
                    // so its size grows with the user's history.
                    voucherHistory.get()
                            .addOnCompleteListener(new CollectionExistsCheckListener(voucherHistory, record, 1));
                    long incrementValue = 100;
                    DocumentReference statsDocument = FirebaseFirestore.getInstance()
                            .collection("UserPurchaseStatistics")
                            .document(userId);
                    // The name is read from the session again for each voucher and written to
                    // userName alongside the increment.
                    String userName2 = ((PurchaseVoucher)this.activity).session.get("name");
                    statsDocument.update(
                                    "totalPurchases",
                                    FieldValue.increment(incrementValue), "userName", userName2)
                            .addOnSuccessListener(new ResultLogger(4))
                            .addOnFailureListener(new UserStatsFailureListener(userName2, statsDocument, 1));
                }
            }

            ((PurchaseVoucher)this.activity).updatePurchaseCount(userId);
        } else if(this.brandIndex == 2) {
            // Same sequence as branch 0, but the screen's reload method here is loadRewardStats
            // and its session map is session.
            Toast.makeText(this.activity, "Congratulations Purchase proceed!", Toast.LENGTH_SHORT).show();
            ((TigoActivity)this.activity).loadRewardStats(userId);
            ((TigoActivity)this.activity).balanceText.setText("Balance: " + balanceAfter + " TZS");
            ((TigoActivity)this.activity).totalCostInput.setText("");
            // purchaseTime stays fixed across the loop, so several vouchers bought together share
            // one time.
            Date purchaseTime = new Date();
            String purchaserId = ((TigoActivity)this.activity).session.get("userId");
            String userName = ((TigoActivity)this.activity).session.get("name");
            String tellaLinNumber = ((TigoActivity)this.activity).session.get("titi4tatiNumber");
            // Vouchers of this screen are TigoVoucher items, with the same value, code and
            // selected fields read as in the other branches.
            for(TigoVoucher voucher : ((TigoActivity)this.activity).vouchers) {
                if (voucher.selected) {
                    int value = voucher.value;
                    String code = voucher.code;
                    Map<String, Object> stockData = new HashMap<>();
                    stockData.put("usageStatus", "purchased");
                    stockData.put("purchaseTime", purchaseTime);
                    stockData.put("purchasedByUserId", purchaserId);
                    stockData.put("purchasedByUserName", userName);
                    stockData.put("purchasedByTiti4TatiNumber", tellaLinNumber);

                    // A new set is issued per voucher, with no batch, so some stock documents may
                    // be updated while others fail.
                    FirebaseFirestore stockFirestore = FirebaseFirestore.getInstance();
                    stockFirestore.collection("VouchersStock")
                            .document("Tigo")
                            .collection(String.valueOf(value))
                            .document(code)
                            .set(stockData)
                            .addOnSuccessListener(new TigoStockSuccessListener((TigoActivity)this.activity, 1))
                            .addOnFailureListener(new TigoStockFailureListener((TigoActivity)this.activity, 1));
                }
            }
            ((TigoActivity)this.activity).firestore = FirebaseFirestore.getInstance();
            // A second Date is taken here for the transaction text, so it can differ by a few
            // milliseconds from purchaseTime above.
            Date currentDate = new Date();
            String formattedDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss a", Locale.getDefault()).format(currentDate);

            String difference = String.valueOf(amountDifference);
            String afterAmount = String.valueOf(balanceAfter);
            String beforeAmount = String.valueOf(balanceBefore);
            // The map has seven entries once the puts below have run: userId, timestamp, the three
            // amounts, source and transactionType.
            Map<String, Object> transactionData = MapFactory.of("userId", userId, "timestamp", formattedDate);
            transactionData.put("beforeAmount", beforeAmount);
            transactionData.put("afterAmount", afterAmount);
            transactionData.put("difference", difference);
            transactionData.put("source", "Tigo voucher");
            transactionData.put("transactionType", "out");

            ((TigoActivity)this.activity).firestore.collection("users_transactions_history")
                    .add(transactionData)
                    .addOnSuccessListener(new SuccessListener(10))
                    .addOnFailureListener(new TigoHistoryFailureListener((TigoActivity)this.activity, 0));
            // History and statistics work per voucher, still driven by the selected flag.
            for (TigoVoucher voucher : ((TigoActivity)this.activity).vouchers) {
                if (voucher.selected) {
                    FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                    CollectionReference voucherHistory = firestore.collection("UserVoucherHistory")
                            .document(userId)
                            .collection("Vouchers");
                    // price and value are copied from the voucher object as they are, keeping
                    // their numeric types, unlike the string amounts in the transaction entry.
                    Map<String, Object> record = new HashMap<>();
                    record.put("brand", "Tigo");
                    record.put("value", voucher.value);
                    record.put("price", voucher.price);
                    record.put("userName", voucher.userName);
                    record.put("code", voucher.code);
                    record.put("timestamp", FieldValue.serverTimestamp());
                    // Completion, not success, triggers the listener, so it also runs when the
                    // read fails.
                    voucherHistory.get()
                            .addOnCompleteListener(new CollectionExistsCheckListener(voucherHistory, record, 2));
                    // The statistics step is the same fixed increment as in other branches; the
                    // user's total counts 100 per voucher, not per purchase.
                    long incrementValue = 100;
                    DocumentReference statsDocument = FirebaseFirestore.getInstance()
                            .collection("UserPurchaseStatistics")
                            .document(userId);
                    String userName2 = ((TigoActivity)this.activity).session.get("name");
                    statsDocument.update(
                                    "totalPurchases",
                                    FieldValue.increment(incrementValue), "userName", userName2)
                            .addOnSuccessListener(new ResultLogger(7))
                            .addOnFailureListener(new UserStatsFailureListener(userName2, statsDocument, 2));
                }
            }
            ((TigoActivity)this.activity).incrementTotalPurchases(userId);
        } else if(this.brandIndex == 3) {
            // Branch 3 differs from the others: it reloads no statistics before updating the
            // balance text and ends with no final purchase-count call on the screen. Its history
            // failure listener also receives 2 rather than the 0 used elsewhere.
            Toast.makeText(this.activity, "Congratulations Purchase proceed!", Toast.LENGTH_SHORT).show();
            ((TellalinVoucherActivity)this.activity).balanceText.setText("Balance: " + balanceAfter + " TZS");
            ((TellalinVoucherActivity)this.activity).totalCostInput.setText("");
            // Shared timestamp for every stock document marked by this purchase.
            Date purchaseTime = new Date();
            String purchaserId = ((TellalinVoucherActivity)this.activity).session.get("userId");
            String userName = ((TellalinVoucherActivity)this.activity).session.get("name");
            String tellaLinNumber = ((TellalinVoucherActivity)this.activity).session.get("titi4tatiNumber");
            // Vouchers of this screen are TellalinVoucher items; only the selected ones are
            // marked.
            for(TellalinVoucher voucher : ((TellalinVoucherActivity)this.activity).vouchers) {
                if (voucher.selected) {
                    int value = voucher.value;
                    String code = voucher.code;
                    // The written map replaces the stored stock document entirely, as in the other
                    // branches.
                    Map<String, Object> stockData = new HashMap<>();
                    stockData.put("usageStatus", "purchased");
                    stockData.put("purchaseTime", purchaseTime);
                    stockData.put("purchasedByUserId", purchaserId);
                    stockData.put("purchasedByUserName", userName);
                    stockData.put("purchasedByTiti4TatiNumber", tellaLinNumber);

                    // The stock document sits under the brand document string used in this branch,
                    // which is the same string written into the history record below.
                    FirebaseFirestore stockFirestore = FirebaseFirestore.getInstance();
                    stockFirestore.collection("VouchersStock")
                            .document("Tellalin")
                            .collection(String.valueOf(value))
                            .document(code)
                            .set(stockData)
                            .addOnSuccessListener(new TellalinStockSuccessListener((TellalinVoucherActivity)this.activity, 1))
                            .addOnFailureListener(new TellalinStockFailureListener((TellalinVoucherActivity)this.activity, 1));
                }
            }
            ((TellalinVoucherActivity)this.activity).firestore = FirebaseFirestore.getInstance();
            // Same text format as the other branches, built from the device clock in the default
            // locale.
            Date currentDate = new Date();
            String formattedDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss a", Locale.getDefault()).format(currentDate);

            String difference = String.valueOf(amountDifference);
            String afterAmount = String.valueOf(balanceAfter);
            String beforeAmount = String.valueOf(balanceBefore);
            // The source text put below uses a different wording from the brand string of this
            // branch's stock path and history record.
            Map<String, Object> transactionData = MapFactory.of("userId", userId, "timestamp", formattedDate);
            transactionData.put("beforeAmount", beforeAmount);
            transactionData.put("afterAmount", afterAmount);
            transactionData.put("difference", difference);
            transactionData.put("source", "T4T voucher");
            transactionData.put("transactionType", "out");

            ((TellalinVoucherActivity)this.activity).firestore.collection("users_transactions_history")
                    .add(transactionData)
                    .addOnSuccessListener(new SuccessListener(13))
                    .addOnFailureListener(new TellalinHistoryFailureListener((TellalinVoucherActivity)this.activity, 2));
            // Second pass over the same voucher list, issuing history and statistics work for each
            // selected item.
            for (TellalinVoucher voucher : ((TellalinVoucherActivity)this.activity).vouchers) {
                if (voucher.selected) {
                    FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                    CollectionReference voucherHistory = firestore.collection("UserVoucherHistory")
                            .document(userId)
                            .collection("Vouchers");
                    // The record carries userName from the voucher object, while the statistics
                    // update below takes the name from the session.
                    Map<String, Object> record = new HashMap<>();
                    record.put("brand", "Tellalin");
                    record.put("value", voucher.value);
                    record.put("price", voucher.price);
                    record.put("userName", voucher.userName);
                    record.put("code", voucher.code);
                    record.put("timestamp", FieldValue.serverTimestamp());
                    // The branch index passed along here is 3.
                    voucherHistory.get()
                            .addOnCompleteListener(new CollectionExistsCheckListener(voucherHistory, record, 3));
                    // Fixed step of 100 per selected voucher.
                    long incrementValue = 100;
                    DocumentReference statsDocument = FirebaseFirestore.getInstance()
                            .collection("UserPurchaseStatistics")
                            .document(userId);
                    // The name written next to the increment is re-read from sessionPrefs'
                    // counterpart here, the session map of this screen.
                    String userName2 = ((TellalinVoucherActivity)this.activity).session.get("name");
                    statsDocument.update(
                                    "totalPurchases",
                                    FieldValue.increment(incrementValue), "userName", userName2)
                            .addOnSuccessListener(new ResultLogger(10))
                            .addOnFailureListener(new UserStatsFailureListener(userName2, statsDocument, 3));
                }
            }
        } else if(this.brandIndex == 4) {
            // Uses TtclActivity, whose session map is sessionPrefs, whose cost field is
            // totalCostEdit and whose list holds ConfigRecord items.
            Toast.makeText(this.activity, "Congratulations Purchase proceed!", Toast.LENGTH_SHORT).show();
            ((TtclActivity)this.activity).loadPurchaseStatistics(userId);
            ((TtclActivity)this.activity).balanceText.setText("Balance: " + balanceAfter + " TZS");
            ((TtclActivity)this.activity).totalCostEdit.setText("");
            // One purchase time for every voucher marked in this pass.
            Date purchaseTime = new Date();
            String purchaserId = ((TtclActivity)this.activity).sessionPrefs.get("userId");
            String userName = ((TtclActivity)this.activity).sessionPrefs.get("name");
            String tellaLinNumber = ((TtclActivity)this.activity).sessionPrefs.get("titi4tatiNumber");
            // Iterates ConfigRecord items and marks only the selected ones.
            for(ConfigRecord voucher : ((TtclActivity)this.activity).vouchers) {
                if (voucher.selected) {
                    int value = voucher.value;
                    String code = voucher.code;
                    // Same five stock fields as every branch; set overwrites the whole stored
                    // document.
                    Map<String, Object> stockData = new HashMap<>();
                    stockData.put("usageStatus", "purchased");
                    stockData.put("purchaseTime", purchaseTime);
                    stockData.put("purchasedByUserId", purchaserId);
                    stockData.put("purchasedByUserName", userName);
                    stockData.put("purchasedByTiti4TatiNumber", tellaLinNumber);

                    // Stock results go to TtclSuccessListener and UserLoadFailureListener, each
                    // built with the screen and 1.
                    FirebaseFirestore stockFirestore = FirebaseFirestore.getInstance();
                    stockFirestore.collection("VouchersStock")
                            .document("TTCL")
                            .collection(String.valueOf(value))
                            .document(code)
                            .set(stockData)
                            .addOnSuccessListener(new TtclSuccessListener((TtclActivity)this.activity, 1))
                            .addOnFailureListener(new UserLoadFailureListener((TtclActivity)this.activity, 1));
                }
            }
            ((TtclActivity)this.activity).firestore = FirebaseFirestore.getInstance();
            // Time text for the transaction entry, taken separately from purchaseTime.
            Date currentDate = new Date();
            String formattedDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss a", Locale.getDefault()).format(currentDate);

            String difference = String.valueOf(amountDifference);
            String afterAmount = String.valueOf(balanceAfter);
            String beforeAmount = String.valueOf(balanceBefore);
            // The entry's userId comes from the constructor argument.
            Map<String, Object> transactionData = MapFactory.of("userId", userId, "timestamp", formattedDate);
            transactionData.put("beforeAmount", beforeAmount);
            transactionData.put("afterAmount", afterAmount);
            transactionData.put("difference", difference);
            transactionData.put("source", "TTCL voucher");
            transactionData.put("transactionType", "out");

            ((TtclActivity)this.activity).firestore.collection("users_transactions_history")
                    .add(transactionData)
                    .addOnSuccessListener(new SuccessListener(16))
                    .addOnFailureListener(new TtclHistoryFailureListener((TtclActivity)this.activity, 0));
            // Second pass; the selection must match the first one, which holds since nothing in
            // between changes the list.
            for (ConfigRecord voucher : ((TtclActivity)this.activity).vouchers) {
                if (voucher.selected) {
                    FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                    CollectionReference voucherHistory = firestore.collection("UserVoucherHistory")
                            .document(userId)
                            .collection("Vouchers");
                    // Per-voucher history record with a server-side timestamp.
                    Map<String, Object> record = new HashMap<>();
                    record.put("brand", "TTCL");
                    record.put("value", voucher.value);
                    record.put("price", voucher.price);
                    record.put("userName", voucher.userName);
                    record.put("code", voucher.code);
                    record.put("timestamp", FieldValue.serverTimestamp());
                    // The collection read precedes any history write; the write, if any, is left
                    // to the completion listener.
                    voucherHistory.get()
                            .addOnCompleteListener(new CollectionExistsCheckListener(voucherHistory, record, 4));
                    // Each selected voucher raises totalPurchases by 100 through an atomic
                    // server-side increment.
                    long incrementValue = 100;
                    DocumentReference statsDocument = FirebaseFirestore.getInstance()
                            .collection("UserPurchaseStatistics")
                            .document(userId);
                    // A missing statistics document makes the update fail and routes to
                    // UserStatsFailureListener with index 4.
                    String userName2 = ((TtclActivity)this.activity).sessionPrefs.get("name");
                    statsDocument.update(
                                    "totalPurchases",
                                    FieldValue.increment(incrementValue), "userName", userName2)
                            .addOnSuccessListener(new ResultLogger(13))
                            .addOnFailureListener(new UserStatsFailureListener(userName2, statsDocument, 4));
                }
            }

            ((TtclActivity)this.activity).incrementPurchases(userId);
        } else if(this.brandIndex == 5) {
            // Uses VodacomActivity, whose session map is userSession and whose voucher list holds
            // DataRecord items.
            Toast.makeText(this.activity, "Congratulations Purchase proceed!", Toast.LENGTH_SHORT).show();
            ((VodacomActivity)this.activity).loadPurchaseStatistics(userId);
            ((VodacomActivity)this.activity).balanceText.setText("Balance: " + balanceAfter + " TZS");
            ((VodacomActivity)this.activity).totalCostInput.setText("");
            // Single device-clock time reused for every selected voucher.
            Date purchaseTime = new Date();
            String purchaserId = ((VodacomActivity)this.activity).userSession.get("userId");
            String userName = ((VodacomActivity)this.activity).userSession.get("name");
            String tellaLinNumber = ((VodacomActivity)this.activity).userSession.get("titi4tatiNumber");
            // First pass over DataRecord items, marking only the selected ones in stock.
            for(DataRecord voucher : ((VodacomActivity)this.activity).vouchers) {
                if (voucher.selected) {
                    int value = voucher.value;
                    String code = voucher.code;
                    // New map per voucher, so values from one voucher never carry into the next
                    // record.
                    Map<String, Object> stockData = new HashMap<>();
                    stockData.put("usageStatus", "purchased");
                    stockData.put("purchaseTime", purchaseTime);
                    stockData.put("purchasedByUserId", purchaserId);
                    stockData.put("purchasedByUserName", userName);
                    stockData.put("purchasedByTiti4TatiNumber", tellaLinNumber);

                    // The stock path again depends on the voucher's value and code; a change to
                    // either points the write at a different document.
                    FirebaseFirestore stockFirestore = FirebaseFirestore.getInstance();
                    stockFirestore.collection("VouchersStock")
                            .document("Vodacom")
                            .collection(String.valueOf(value))
                            .document(code)
                            .set(stockData)
                            .addOnSuccessListener(new VodacomStockSuccessListener((VodacomActivity)this.activity, 1))
                            .addOnFailureListener(new VodacomFailureListener((VodacomActivity)this.activity, 1));
                }
            }
            ((VodacomActivity)this.activity).firestore = FirebaseFirestore.getInstance();
            // Date for the transaction text, formatted as in the other branches.
            Date currentDate = new Date();
            String formattedDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss a", Locale.getDefault()).format(currentDate);

            String difference = String.valueOf(amountDifference);
            String afterAmount = String.valueOf(balanceAfter);
            String beforeAmount = String.valueOf(balanceBefore);
            // The three amount strings are added after the seed entries.
            Map<String, Object> transactionData = MapFactory.of("userId", userId, "timestamp", formattedDate);
            transactionData.put("beforeAmount", beforeAmount);
            transactionData.put("afterAmount", afterAmount);
            transactionData.put("difference", difference);
            transactionData.put("source", "Vodacom voucher");
            transactionData.put("transactionType", "out");

            ((VodacomActivity)this.activity).firestore.collection("users_transactions_history")
                    .add(transactionData)
                    .addOnSuccessListener(new SuccessListener(18))
                    .addOnFailureListener(new VodacomHistoryFailureListener((VodacomActivity)this.activity, 0));
            // Per-voucher history and statistics for the same selection as the first pass.
            for (DataRecord voucher : ((VodacomActivity)this.activity).vouchers) {
                if (voucher.selected) {
                    FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                    CollectionReference voucherHistory = firestore.collection("UserVoucherHistory")
                            .document(userId)
                            .collection("Vouchers");
                    // Record holds brand, value, price, userName, code and a server timestamp.
                    Map<String, Object> record = new HashMap<>();
                    record.put("brand", "Vodacom");
                    record.put("value", voucher.value);
                    record.put("price", voucher.price);
                    record.put("userName", voucher.userName);
                    record.put("code", voucher.code);
                    record.put("timestamp", FieldValue.serverTimestamp());
                    // Branch index 5 is passed on with the collection and record.
                    voucherHistory.get()
                            .addOnCompleteListener(new CollectionExistsCheckListener(voucherHistory, record, 5));
                    // Step of 100 per selected voucher, independent of price.
                    long incrementValue = 100;
                    DocumentReference statsDocument = FirebaseFirestore.getInstance()
                            .collection("UserPurchaseStatistics")
                            .document(userId);
                    // Name comes from userSession and is written with the increment.
                    String userName2 = ((VodacomActivity)this.activity).userSession.get("name");
                    statsDocument.update(
                                    "totalPurchases",
                                    FieldValue.increment(incrementValue), "userName", userName2)
                            .addOnSuccessListener(new ResultLogger(16))
                            .addOnFailureListener(new UserStatsFailureListener(userName2, statsDocument, 5));
                }
            }

            ((VodacomActivity)this.activity).updateTotalPurchases(userId);
        } else {
            // Any brandIndex other than 0 to 5, negatives included, lands here, so activity must
            // be a ZantelActivity; its session map is sessionStore and its list holds
            // MetadataRecord items.
            Toast.makeText(this.activity, "Congratulations Purchase proceed!", Toast.LENGTH_SHORT).show();
            ((ZantelActivity)this.activity).loadPurchaseStatistics(userId);
            ((ZantelActivity)this.activity).balanceText.setText("Balance: " + balanceAfter + " TZS");
            ((ZantelActivity)this.activity).totalCostInput.setText("");
            // Shared purchase time for every stock record in this pass.
            Date purchaseTime = new Date();
            String purchaserId = ((ZantelActivity)this.activity).sessionStore.get("userId");
            String userName = ((ZantelActivity)this.activity).sessionStore.get("name");
            String tellaLinNumber = ((ZantelActivity)this.activity).sessionStore.get("titi4tatiNumber");
            // Marks each selected MetadataRecord in stock; unselected items are skipped.
            for(MetadataRecord voucher : ((ZantelActivity)this.activity).vouchers) {
                if (voucher.selected) {
                    int value = voucher.value;
                    String code = voucher.code;
                    // Same five stock fields; the stored document is replaced by them.
                    Map<String, Object> stockData = new HashMap<>();
                    stockData.put("usageStatus", "purchased");
                    stockData.put("purchaseTime", purchaseTime);
                    stockData.put("purchasedByUserId", purchaserId);
                    stockData.put("purchasedByUserName", userName);
                    stockData.put("purchasedByTiti4TatiNumber", tellaLinNumber);

                    // Stock results are reported to ZantelStockSuccessListener and
                    // ZantelStockFailureListener, both built with the screen and 1.
                    FirebaseFirestore stockFirestore = FirebaseFirestore.getInstance();
                    stockFirestore.collection("VouchersStock")
                            .document("Zantel")
                            .collection(String.valueOf(value))
                            .document(code)
                            .set(stockData)
                            .addOnSuccessListener(new ZantelStockSuccessListener((ZantelActivity)this.activity, 1))
                            .addOnFailureListener(new ZantelStockFailureListener((ZantelActivity)this.activity, 1));
                }
            }
            ((ZantelActivity)this.activity).firestore = FirebaseFirestore.getInstance();
            // Transaction time text, day first, from the device clock.
            Date currentDate = new Date();
            String formattedDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss a", Locale.getDefault()).format(currentDate);

            String difference = String.valueOf(amountDifference);
            String afterAmount = String.valueOf(balanceAfter);
            String beforeAmount = String.valueOf(balanceBefore);
            // The seed map carries the constructor's userId and the formatted time.
            Map<String, Object> transactionData = MapFactory.of("userId", userId, "timestamp", formattedDate);
            transactionData.put("beforeAmount", beforeAmount);
            transactionData.put("afterAmount", afterAmount);
            transactionData.put("difference", difference);
            transactionData.put("source", "Zantel voucher");
            transactionData.put("transactionType", "out");

            ((ZantelActivity)this.activity).firestore.collection("users_transactions_history")
                    .add(transactionData)
                    .addOnSuccessListener(new SuccessListener(22))
                    .addOnFailureListener(new PurchaseFailureListener((ZantelActivity)this.activity, 0));
            // Second pass, issuing one history read and one statistics update per selected
            // voucher.
            for (MetadataRecord voucher : ((ZantelActivity)this.activity).vouchers) {
                if (voucher.selected) {
                    FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                    CollectionReference voucherHistory = firestore.collection("UserVoucherHistory")
                            .document(userId)
                            .collection("Vouchers");
                    // The record mirrors the voucher's fields plus the brand string of this
                    // branch.
                    Map<String, Object> record = new HashMap<>();
                    record.put("brand", "Zantel");
                    record.put("value", voucher.value);
                    record.put("price", voucher.price);
                    record.put("userName", voucher.userName);
                    record.put("code", voucher.code);
                    record.put("timestamp", FieldValue.serverTimestamp());
                    // The read result, together with index 6, decides what
                    // CollectionExistsCheckListener does with the record.
                    voucherHistory.get()
                            .addOnCompleteListener(new CollectionExistsCheckListener(voucherHistory, record, 6));
                    // Fixed 100 per voucher; two selected vouchers add 200 in total.
                    long incrementValue = 100;
                    DocumentReference statsDocument = FirebaseFirestore.getInstance()
                            .collection("UserPurchaseStatistics")
                            .document(userId);
                    // The session name is written with the increment; a failed update passes it to
                    // UserStatsFailureListener with index 6.
                    String userName2 = ((ZantelActivity)this.activity).sessionStore.get("name");
                    statsDocument.update(
                                    "totalPurchases",
                                    FieldValue.increment(incrementValue), "userName", userName2)
                            .addOnSuccessListener(new ResultLogger(19))
                            .addOnFailureListener(new UserStatsFailureListener(userName2, statsDocument, 6));
                }
            }

            ((ZantelActivity)this.activity).incrementPurchaseCount(userId);
        }
    }
}
