/*
 * Shows the Airtel vouchers that are in stock, keeps a running total of the selected voucher
 * prices, and writes purchase statistics to Firestore. onCreate binds the views, gives the adapter
 * the shared vouchers list and shows a progress dialog the user cannot cancel. It then starts
 * three independent asynchronous Firestore requests: the user document, the voucher stock for five
 * denominations, and the user's purchase statistics. Results arrive through listener objects built
 * with this activity, so the list and views they touch are shared state. onResume repeats the same
 * three requests and requests a banner ad.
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

import unnamed.ActionClickListener;
import unnamed.AdLoader;
import unnamed.AdManager;
import unnamed.AdRequestBuilder;
import unnamed.AdRequestListener;
import unnamed.AirtelVoucher;
import unnamed.BaseActivity;
import unnamed.CallbackDispatcher2;
import unnamed.CompositeCallbacks;
import unnamed.FailureListener;
import unnamed.MultiTypeAdapter;
import unnamed.PurchaseFailureListener2;
import unnamed.PurchaseStatsListener4;
import unnamed.SessionStore2;
import unnamed.TextUtils2;
import unnamed.ThemeHelper;
import unnamed.UserLoadFailureListener;
import unnamed.UserLoadSuccessListener;
import unnamed.VoucherFailureListener2;
import unnamed.VoucherResultListener;
import unnamed.ViewCompatHelper;

public class PurchaseVoucher extends BaseActivity {

    public RecyclerView voucherList;
    public MultiTypeAdapter voucherAdapter;
    /**
     * The adapter holds this same list object, so anything added here shows up in the adapter
     * without reassigning it. loadVouchers clears it before each reload.
     */
    public final ArrayList<AirtelVoucher> vouchers = new ArrayList<>();
    public SessionStore2 session;

    public EditText totalCostField;
    public TextView balanceText;
    public TextView statsText;

    public Button purchaseButton;
    public TextView emptyText;

    public ProgressDialog loadingDialog;

    public AdView adView;
    public FirebaseFirestore firestore;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.apply(this);
        setContentView(R.layout.activity_purchase_voucher);

        // The stored userId is used directly as the Firestore document id for both the statistics
        // and user lookups.
        session = new SessionStore2(this, 0);
        String userId = session.getString("userId");

        adView = findViewById(R.id.adView);
        AdManager.loadBannerAd(this, adView);

        voucherList = findViewById(R.id.recycler_vouchers);
        balanceText = findViewById(R.id.text_balance);
        purchaseButton = findViewById(R.id.btn_purchase);
        totalCostField = findViewById(R.id.text_total_cost);
        emptyText = findViewById(R.id.no_vouchers_text);
        statsText = findViewById(R.id.voucherStatsTextView);

        voucherAdapter = new MultiTypeAdapter(11);
        voucherAdapter.items = vouchers;
        voucherAdapter.host = this;
        voucherList.setLayoutManager(new LinearLayoutManager(this));
        voucherList.setAdapter(voucherAdapter);

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading vouchers...");
        // The dialog cannot be dismissed by the user, and it is shown before any of the loads
        // start.
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        // Each of these three calls returns at once, and their listeners run later in any order.
        // No code after them can assume the data has arrived.
        loadUsers();
        loadVouchers();
        loadPurchaseStatistics(userId);

        View mainView = findViewById(R.id.main);
        ViewCompatHelper.setInsetsListener(mainView, new CompositeCallbacks(25));

        FloatingActionButton fabViewPurchased = findViewById(R.id.fab_view_purchased);
        fabViewPurchased.setOnClickListener(new ActionClickListener(this, 0));

        purchaseButton.setOnClickListener(new ActionClickListener(this, 1));
    }

    public final void loadPurchaseStatistics(String userId) {
        FirebaseFirestore.getInstance()
                .collection("RewardUserPurchaseStatistics")
                .document(userId)
                .get()
                .addOnSuccessListener(new PurchaseStatsListener4(this, 0))
                .addOnFailureListener(new FailureListener(13));
    }

    public final void loadUsers() {
        TextUtils2.getDocument(FirebaseFirestore.getInstance(), "all_users", session.getString("userId"))
                .addOnSuccessListener(new UserLoadSuccessListener(this, 0))
                .addOnFailureListener(new UserLoadFailureListener(this, 0));
    }

    public final void loadVouchers() {
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        // Clearing first makes each call rebuild the list from the five queries below. Because
        // onResume runs after onCreate, the first launch issues every load twice.
        vouchers.clear();

        loadVoucherStock(firestore, 500);
        loadVoucherStock(firestore, 1000);
        loadVoucherStock(firestore, 2000);
        loadVoucherStock(firestore, 5000);
        loadVoucherStock(firestore, 10000);
    }

    /**
     * Reads VouchersStock/Airtel/<amount> and keeps only documents whose usageStatus equals
     * "available". For example, amount 500 reads the subcollection "500". The amount is also
     * handed to both listeners.
     */
    public final void loadVoucherStock(FirebaseFirestore db, int amount) {
        db.collection("VouchersStock")
                .document("Airtel")
                .collection(String.valueOf(amount))
                .whereEqualTo("usageStatus", "available")
                .get()
                .addOnSuccessListener(new VoucherResultListener(this, amount, 1))
                .addOnFailureListener(new VoucherFailureListener2(this, amount, 1));
    }

    /**
     * Sums price over the selected vouchers only. Selecting a 500 and a 1000 voucher shows "1500",
     * and with nothing selected the field shows "0".
     */
    public final void updateTotalCost() {
        int total = 0;
        for (AirtelVoucher v : vouchers) {
            if (v.selected) total += v.price;
        }
        totalCostField.setText(String.valueOf(total));
    }

    public final void updatePurchaseCount(final String userId) {
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        DocumentReference statsRef = firestore.collection("RewardUserPurchaseStatistics").document(userId);
        firestore.collection("all_users").document(userId);

        String userName = session.getString("name");

        // Atomically increments totalPurchases by 1 on the server and sets userName in the same
        // write. A Firestore update fails when the document does not exist. In that case the
        // failure listener receives the name, the reference and the userId.
        statsRef.update(
                "totalPurchases",
                FieldValue.increment(1L), new Object[]{"userName", userName}
        ).addOnSuccessListener(new CallbackDispatcher2(9, this, statsRef))
                .addOnFailureListener(new PurchaseFailureListener2(this, userName, statsRef, userId, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The userId is read from the session again on every resume rather than cached from
        // onCreate.
        loadPurchaseStatistics(session.getString("userId"));
        loadUsers();
        loadVouchers();
        AdLoader loader = adView;
        AdRequestBuilder builder = new AdRequestBuilder(2);
        loader.loadAd(new AdRequestListener(builder));
    }

}
