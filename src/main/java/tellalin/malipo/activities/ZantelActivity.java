/*
 * Runs a Zantel voucher purchase screen backed by Firestore. At creation and on every resume it
 * loads the user's profile, the purchase-statistics document and the available vouchers of five
 * denominations. The vouchers go into a list shared with a MultiTypeAdapter, which has this
 * activity as its host. updateTotalCost sums the selected vouchers into the total-cost field, and
 * incrementPurchaseCount raises the user's purchase counter. Results arrive through listener
 * objects built with this activity and a mode number, and creation also shows a progress dialog
 * that cannot be cancelled.
 */
package tellalin.malipo.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;

import tellalin.malipo.R;

import unnamed.AdManager;
import unnamed.BaseActivity;
import unnamed.CallbackDispatcher2;
import unnamed.FailureLogger;
import unnamed.MetadataRecord;
import unnamed.MultiTypeAdapter;
import unnamed.PurchaseFailureListener2;
import unnamed.PurchaseStatsListener2;
import unnamed.SessionStore2;
import unnamed.SystemBarInsetsListener;
import unnamed.TextUtils2;
import unnamed.ThemeHelper;
import unnamed.InsetsUtils;
import unnamed.VoucherFailureListener2;
import unnamed.VoucherResultListener;
import unnamed.ZantelClickListener;
import unnamed.ZantelStockFailureListener;
import unnamed.ZantelStockSuccessListener;

public class ZantelActivity extends BaseActivity {
    public static final int zantelDefaultMode = 0;

    public AdView adView;
    public SessionStore2 sessionStore;
    public ProgressDialog progressDialog;
    public RecyclerView vouchersRecycler;
    public TextView noVouchersText;
    public MultiTypeAdapter voucherAdapter;
    public ArrayList<MetadataRecord> vouchers;
    public TextView balanceText;
    public TextView voucherStatsText;
    public Button purchaseButton;
    public EditText totalCostInput;
    public FirebaseFirestore firestore;

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        ThemeHelper.apply(this);
        setContentView(R.layout.activity_zantel);
        sessionStore = new SessionStore2(this, 0);
        String userId = sessionStore.getString("userId");

        // Ads
        adView = findViewById(R.id.adView);
        AdManager.loadBannerAd(this, adView);

        // UI
        vouchersRecycler = findViewById(R.id.recycler_vouchers);
        balanceText = findViewById(R.id.text_balance);
        purchaseButton = findViewById(R.id.btn_purchase);
        totalCostInput = findViewById(R.id.text_total_cost);
        noVouchersText = findViewById(R.id.no_vouchers_text);
        voucherStatsText = findViewById(R.id.voucherStatsTextView);

        // Adapter
        vouchers = new ArrayList();
        voucherAdapter = new MultiTypeAdapter(12);
        voucherAdapter.items = vouchers; // Backing list
        voucherAdapter.host = this; // Set Listener
        
        vouchersRecycler.setLayoutManager(new LinearLayoutManager(this));
        vouchersRecycler.setAdapter(voucherAdapter);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading vouchers...");
        // setCancelable(false) stops the back button from dismissing the dialog.
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The three loads are independent asynchronous Firestore calls, so their listeners can
        // fire in any order.
        loadUserProfile();
        reloadVoucherStock();
        loadPurchaseStatistics(userId);

        InsetsUtils.setOnApplyWindowInsetsListener(findViewById(R.id.main), new SystemBarInsetsListener());

        ((FloatingActionButton) findViewById(R.id.fab_view_purchased)).setOnClickListener(new ZantelClickListener(this, 0));

        purchaseButton.setOnClickListener(new ZantelClickListener(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Repeats every load from onCreate and makes a new banner ad request. Because onResume
        // follows onCreate, the first resume starts these loads a second time.
        String userId = sessionStore.getString("userId");
        loadPurchaseStatistics(userId);
        loadUserProfile();
        reloadVoucherStock();
        
        BaseAdView bannerView = adView;
        AdRequest.Builder builder = new AdRequest.Builder();
        bannerView.loadAd(builder.build());
    }

    public final void loadPurchaseStatistics(String userId) {
        FirebaseFirestore statisticsRef = FirebaseFirestore.getInstance();
        // Reads RewardUserPurchaseStatistics/<userId>. Success goes to PurchaseStatsListener2 with
        // mode 1, and a failure goes only to FailureLogger.
        statisticsRef
                .collection("RewardUserPurchaseStatistics")
                .document(userId)
                .get()
                .addOnSuccessListener(new PurchaseStatsListener2(this, 1))
                .addOnFailureListener(new FailureLogger(8));
    }

    public final void loadUserProfile() {
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        TextUtils2.getDocument(firestore, "all_users", sessionStore.getString("userId"))
                .addOnSuccessListener(new ZantelStockSuccessListener(this, 0))
                .addOnFailureListener(new ZantelStockFailureListener(this, 0));
    }

    /** Loads the available Zantel vouchers of one denomination. */
    public final void loadVoucherStock(FirebaseFirestore ff, int amt) {
        // The path is VouchersStock/Zantel/<amount>, filtered to documents whose usageStatus is
        // "available". The amount is passed to both listeners, so each result carries its
        // denomination.
        ff.collection("VouchersStock")
                .document("Zantel")
                .collection(String.valueOf(amt))
                .whereEqualTo("usageStatus", "available")
                .get()
                .addOnSuccessListener(new VoucherResultListener(this, amt, 6))
                .addOnFailureListener(new VoucherFailureListener2(this, amt, 6));
    }

    public final void reloadVoucherStock() {
        FirebaseFirestore ff = FirebaseFirestore.getInstance();
        // The list is cleared before the five queries are sent, and each query's results come back
        // on their own and in no fixed order.
        vouchers.clear();
        loadVoucherStock(ff, 500);
        loadVoucherStock(ff, 1000);
        loadVoucherStock(ff, 2000);
        loadVoucherStock(ff, 5000);
        loadVoucherStock(ff, 10000);

    }

    /** Sums the amounts of the selected vouchers into the total cost field. */
    public final void updateTotalCost() {
        // Example: selected vouchers of 1000 and 2000 plus an unselected 500 give 3000. The sum is
        // held in an int.
        int totalCost = 0;
        ArrayList voucherList = this.vouchers;
        int voucherCount = voucherList.size();
        for (int i = 0; i < voucherCount; i++) {
            MetadataRecord metadata = (MetadataRecord) voucherList.get(i);
            if (metadata.selected) totalCost += metadata.value;
        }
        totalCostInput.setText(String.valueOf(totalCost));
    }

    public final void incrementPurchaseCount(String userId) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        DocumentReference purchaseRef = db.collection("RewardUserPurchaseStatistics").document(userId);
        db.collection("all_users").document(userId);
        String userName = sessionStore.getString("name");

        // update() only changes an existing document: totalPurchases goes up by 1 atomically and
        // userName is overwritten. A failure goes to PurchaseFailureListener2 together with the
        // name, the reference and the user id.
        purchaseRef
                .update("totalPurchases", FieldValue.increment(1L), "userName", userName)
                .addOnSuccessListener(new CallbackDispatcher2(19, this, purchaseRef))
                .addOnFailureListener(new PurchaseFailureListener2(this, userName, purchaseRef, userId, 5));
    }
}
