/*
 * Loads voucher stock, the buyer's balance and purchase statistics from Firestore, each through
 * listener objects that report back to this activity. onCreate binds the layout, hands the shared
 * vouchers list to the adapter, shows a modal loading dialog and starts all three loads. onResume
 * runs them again and requests a fresh banner ad. Stock comes from five independent queries, one
 * per denomination, whose results arrive in no fixed order. updateTotalCost writes the sum of the
 * selected vouchers into the cost field, which purchaseSelected hands to the purchase step.
 */
package tellalin.malipo.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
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

import unnamed.AdManager;
import unnamed.AdRequestBuilder;
import unnamed.BannerAdRequest;
import unnamed.BaseActivity;
import unnamed.CallbackDispatcher2;
import unnamed.HalotelStockFailureListener;
import unnamed.HalotelStockSuccessListener;
import unnamed.HalotelVoucher;
import unnamed.MultiTypeAdapter;
import unnamed.PurchaseFailureListener2;
import unnamed.SessionStore2;
import unnamed.SuccessHandler2;
import unnamed.FailureListener;
import unnamed.TextUtils2;
import unnamed.ThemeHelper;
import unnamed.Voucher;
import unnamed.VoucherFailureListener2;
import unnamed.VoucherPurchase;
import unnamed.VoucherResultListener;

/**
 * Shows Halotel voucher stock in five fixed denominations, sums the vouchers marked selected, buys
 * them from the wallet balance, and reads and updates this user's purchase statistics.
 */
public class HalotelActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public RecyclerView voucherList;
    public ArrayList<HalotelVoucher> vouchers;
    public AdView adView;

    public TextView balanceText, emptyText, statsText;
    public Button purchaseButton;
    public EditText totalCostInput;
    public FirebaseFirestore firestore;

    public MultiTypeAdapter voucherAdapter;
    public ProgressDialog loadingDialog;
    public SessionStore2 sessionStore;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.apply(this);
        sessionStore = new SessionStore2(this, 0);
        // Read once here for the first statistics load; later loads read it from the session
        // again.
        String userId = sessionStore.getString("userId");

        setContentView(R.layout.activity_halotel);

        adView = findViewById(R.id.adView);
        AdManager.loadBannerAd(this, adView);

        voucherList = findViewById(R.id.recycler_vouchers);
        balanceText = findViewById(R.id.text_balance);
        purchaseButton = findViewById(R.id.btn_purchase);
        totalCostInput = findViewById(R.id.text_total_cost);
        emptyText = findViewById(R.id.no_vouchers_text);
        statsText = findViewById(R.id.voucherStatsTextView);
        ((FloatingActionButton) findViewById(R.id.fab_view_purchased)).setOnClickListener(v -> startActivity(new Intent(this, UserVoucherHistory.class)));
        purchaseButton.setOnClickListener(v -> purchaseSelected());

        //stocks and vouchers recycler view
        vouchers = new ArrayList<>();
        voucherAdapter = new MultiTypeAdapter(4);
        // The adapter holds this same list object, so clearing or filling vouchers changes what
        // it shows.
        voucherAdapter.items = vouchers;
        voucherAdapter.host = this;
        voucherList.setLayoutManager(new LinearLayoutManager(1));
        voucherList.setAdapter(voucherAdapter);

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading vouchers...");
        // Not cancelable, so Back cannot dismiss it while the loads run.
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        loadAllUsers();
        loadVouchers();
        loadPurchaseStatistics(userId);
    }

    // The buyer's balance, shown and kept in the session.
    public final void loadAllUsers() {
        TextUtils2.loadDocument(FirebaseFirestore.getInstance(), "all_users", sessionStore.getString("userId"))
                .addOnSuccessListener(new HalotelStockSuccessListener(this, 0))
                .addOnFailureListener(new HalotelStockFailureListener(this, 0));
    }

    // One query per denomination: 500 reads VouchersStock/Halotel/500, filtered on usageStatus.
    public final void loadVoucherStock(FirebaseFirestore firestore, int amount) {
        // The denomination becomes the subcollection name, and only documents whose usageStatus is
        // "available" come back; both listeners also receive the amount.
        firestore.collection("VouchersStock").document("Halotel")
                .collection(String.valueOf(amount)).whereEqualTo("usageStatus", "available").get()
                .addOnSuccessListener(new VoucherResultListener(this, amount, 0))
                .addOnFailureListener(new VoucherFailureListener2(this, amount, 0));
    }

    public final void loadVouchers() {
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        // The list is cleared first and then refilled asynchronously by the five queries below;
        // the adapter sees the same list object.
        vouchers.clear();
        loadVoucherStock(firestore, 500);
        loadVoucherStock(firestore, 1000);
        loadVoucherStock(firestore, 2000);
        loadVoucherStock(firestore, 5000);
        loadVoucherStock(firestore, 10000);
    }

    public final void updateTotalCost() {
        int total = 0;
        // Unselected vouchers add nothing. With 500 and 2000 selected out of 500, 1000 and 2000,
        // the field shows "2500"; with none selected it shows "0".
        for (Object voucher : vouchers) {
            if (((Voucher) voucher).selected) total += ((Voucher) voucher).value;
        }
        totalCostInput.setText(String.valueOf(total));
    }

    // The selected total comes off the stored balance; the purchase is then recorded.
    public final void purchaseSelected() {
        // The total is read from the cost field, not recomputed, so the field has to hold the
        // current sum when purchase is tapped.
        VoucherPurchase.buy(this, totalCostInput, sessionStore, 0, new HalotelStockFailureListener(this, 2));
    }

    public final void loadPurchaseStatistics(String userId) {
        // Each user id has its own statistics document.
        FirebaseFirestore.getInstance().collection("RewardUserPurchaseStatistics").document(userId).get()
                .addOnSuccessListener(new SuccessHandler2(this, 1))
                .addOnFailureListener(new FailureListener(19));
    }

    public final void recordTotalPurchases(String userId) {
        DocumentReference statsDocument = FirebaseFirestore.getInstance().collection("RewardUserPurchaseStatistics").document(userId);
        String userName = sessionStore.getString("name");
        // The count and the buyer's name change together in one update.
        statsDocument.update("totalPurchases", FieldValue.increment(1L), new Object[]{"userName", userName})
                .addOnSuccessListener(new CallbackDispatcher2(6, this, statsDocument))
                .addOnFailureListener(new PurchaseFailureListener2(this, userName, statsDocument, userId, 0));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs right after onCreate and on every return to the front, so statistics, balance and
        // stock are reloaded each time.
        loadPurchaseStatistics(sessionStore.getString("userId"));
        loadAllUsers();
        loadVouchers();
        // Each resume sends a new banner request built from a fresh builder.
        adView.loadAd(new BannerAdRequest(new AdRequestBuilder(2)));
    }
}
