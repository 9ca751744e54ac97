/*
 * Lets the signed-in user pick available airtime vouchers of five fixed values from Firestore
 * stock, shows the running total cost, and shows their balance and purchase statistics. The
 * vouchers list is shared by reference with voucherAdapter. reloadVouchers clears that list and
 * then sends five queries, one per value, and their listeners receive this activity and the value.
 * Balance, vouchers and statistics are loaded in onCreate and again in every onResume, reading the
 * user id from the session store each time. updateTotalCost sums the selected records, and
 * updateTotalPurchases increments a per-user counter.
 */
package tellalin.malipo.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;

import tellalin.malipo.R;

import unnamed.AdLoader;
import unnamed.AdManager;
import unnamed.AdRequestBuilder;
import unnamed.AdRequestListener;
import unnamed.BaseActivity;
import unnamed.CallbackDispatcher2;
import unnamed.DataRecord;
import unnamed.ErrorReporter;
import unnamed.FailureLogger;
import unnamed.MultiTypeAdapter;
import unnamed.PurchaseFailureListener2;
import unnamed.SessionStore2;
import unnamed.SuccessHandler5;
import unnamed.TextUtils2;
import unnamed.ThemeHelper;
import unnamed.ViewCompatHelper;
import unnamed.VodacomClickListener;
import unnamed.VodacomFailureListener;
import unnamed.VodacomStockSuccessListener;
import unnamed.VoucherFailureListener2;
import unnamed.VoucherResultListener;

public class VodacomActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;

    public TextView balanceText;
    public EditText totalCostInput;
    public Button buyButton;
    public RecyclerView vouchersRecycler;
    /**
     * Shared by reference with voucherAdapter.items, so clearing or filling it changes the
     * adapter's data. Each record exposes selected and value, which updateTotalCost reads.
     */
    public ArrayList<DataRecord> vouchers;
    public MultiTypeAdapter voucherAdapter;
    public FirebaseFirestore firestore;
    public AdView adView;
    public SessionStore2 userSession;
    public TextView noVouchersText, voucherStatsText;
    public ProgressDialog loadingDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.apply(this);
        setContentView(R.layout.activity_vodacom);

        userSession = new SessionStore2(this, 0);
        String userId = userSession.get("userId");

        // === AdMob Initialization ===
        adView = findViewById(R.id.adView);
        AdManager.loadBannerAd(this, adView);

        // === Views ===
        vouchersRecycler = findViewById(R.id.recycler_vouchers);
        balanceText = findViewById(R.id.text_balance);
        buyButton = findViewById(R.id.btn_purchase);
        totalCostInput = findViewById(R.id.text_total_cost);
        noVouchersText = findViewById(R.id.no_vouchers_text);
        voucherStatsText = findViewById(R.id.voucherStatsTextView);

        // === Adapter + RecyclerView Setup ===
        vouchers = new ArrayList();
        voucherAdapter = new MultiTypeAdapter(10);
        voucherAdapter.items = vouchers;
        // Besides the shared list, the adapter also gets a reference back to this activity.
        voucherAdapter.host = this;
        vouchersRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        vouchersRecycler.setAdapter(voucherAdapter);

        // === Progress Dialog ===
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading vouchers...");
        loadingDialog.setCancelable(false);
        // Because the dialog is not cancelable, it stays on screen until code dismisses it;
        // onCreate does not dismiss it.
        loadingDialog.show();

        // === Initial Data Load ===
        loadUserBalance();
        reloadVouchers();
        // These three requests run concurrently and may complete in any order; nothing here waits
        // for one before starting the next.
        loadPurchaseStatistics(userId);

        // === Window Insets ===
        View mainView = findViewById(R.id.main);
        ErrorReporter windowInsetsListener = new ErrorReporter(21);
        ViewCompatHelper.setOnApplyWindowInsetsListener(mainView, windowInsetsListener);

        // === FAB to View Purchased Vouchers ===
        FloatingActionButton fabViewVouchers = findViewById(R.id.fab_view_purchased);
        fabViewVouchers.setOnClickListener(new VodacomClickListener(this, 0));

        // === Buy Button ===
        buyButton.setOnClickListener(new VodacomClickListener(this, 1));
    }

    @Override
    public final void onResume() {
        // Repeats the three loads so figures changed on other screens show on return. Android
        // calls onResume right after onCreate, so a fresh start sends each request twice.
        super.onResume();
        String userId = userSession.get("userId");
        loadUserBalance();
        loadPurchaseStatistics(userId);
        reloadVouchers();

        // A new ad request is built and loaded on every resume, in addition to the
        // AdManager.loadBannerAd call in onCreate.
        AdLoader adLoader = adView;
        AdRequestBuilder adRequest = new AdRequestBuilder(2);
        adLoader.loadAd(new AdRequestListener(adRequest));
    }

    /**
     * Walks the list by index and adds value only for records whose selected flag is set. For
     * example, selected 500 and 2000 records plus an unselected 1000 give 2500. An empty list or
     * no selection writes "0".
     */
    public final void updateTotalCost() {
        int total = 0;
        ArrayList recordsList = vouchers;
        int stateIndex = 0;

        while (stateIndex < recordsList.size()) {
            DataRecord record = (DataRecord) recordsList.get(stateIndex++);
            if (record.selected) {
                total += record.value;
            }
        }

        totalCostInput.setText(String.valueOf(total));
    }

    /**
     * Clears the shared list before querying, so records from an earlier load do not remain
     * alongside new ones. It then sends one query per value; results arrive asynchronously and in
     * no set order.
     */
    public final void reloadVouchers() {
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        vouchers.clear();

        // Load vouchers with specific values
        loadVoucherStock(firestore, 500);
        loadVoucherStock(firestore, 1000);
        loadVoucherStock(firestore, 2000);
        loadVoucherStock(firestore, 5000);
        loadVoucherStock(firestore, 10000);
    }

    public final void loadUserBalance() {
        // Get user balance from Firestore
        TextUtils2.getDocument(FirebaseFirestore.getInstance(), "all_users", userSession.get("userId"))
                .addOnSuccessListener(new VodacomStockSuccessListener(this, 0))
                .addOnFailureListener(new VodacomFailureListener(this, 0));
    }

    /**
     * Reads the stock subcollection named after the value (for example, 500 reads collection
     * "500") and keeps only documents whose usageStatus equals "available". The value goes to both
     * listeners so each result can be tied to its face value.
     */
    public final void loadVoucherStock(FirebaseFirestore firestore, int value) {
        firestore.collection("VouchersStock")
                .document("Vodacom")
                .collection(String.valueOf(value))
                .whereEqualTo("usageStatus", "available")
                .get()
                .addOnSuccessListener(new VoucherResultListener(this, value, 5))
                .addOnFailureListener(new VoucherFailureListener2(this, value, 5));
    }

    /**
     * Reads this user's statistics document, keyed by the user id passed in.
     */
    public final void loadPurchaseStatistics(String userId) {
        FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();
        firebaseFirestore.collection("RewardUserPurchaseStatistics")
                .document(userId)
                .get()
                .addOnSuccessListener(new SuccessHandler5(this, 1))
                .addOnFailureListener(new FailureLogger(3));
    }

    /**
     * FieldValue.increment adds one atomically, and the session's name is written in the same
     * update. Firestore's update fails when the document does not exist; the failure listener then
     * receives the name, the reference and the user id.
     */
    public final void updateTotalPurchases(String userId) {
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        DocumentReference statsRef = firestore.collection("RewardUserPurchaseStatistics").document(userId);
        firestore.collection("all_users").document(userId);

        String userName = userSession.get("name");

        statsRef.update("totalPurchases", FieldValue.increment(1L), new Object[]{"userName", userName})
                .addOnSuccessListener(new CallbackDispatcher2(16, this, statsRef))
                .addOnFailureListener(new PurchaseFailureListener2(this, userName, statsRef, userId, 4));
    }
}
