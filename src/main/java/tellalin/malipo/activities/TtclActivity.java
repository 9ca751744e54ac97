/*
 * Voucher purchase screen for TTCL stock kept in Firestore. onCreate binds views, loads a banner,
 * backs the list adapter with the shared vouchers list and shows a non-cancelable progress dialog.
 * It then starts three asynchronous reads: the user document, available voucher stock at five
 * price tiers, and the user's purchase statistics. onResume repeats those reads, so on launch each
 * runs once from onCreate and again from onResume. Results reach listener classes that hold this
 * activity, recalculateTotal sums selected entries into the total field, and incrementPurchases
 * bumps a counter in the user's statistics document.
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
import java.util.WeakHashMap;

import tellalin.malipo.R;

import unnamed.ActivityClickListener;
import unnamed.AdManager;
import unnamed.BaseActivity;
import unnamed.CallbackDispatcher2;
import unnamed.ConfigRecord;
import unnamed.ErrorReporter;
import unnamed.FailureListener;
import unnamed.MultiTypeAdapter;
import unnamed.PurchaseFailureListener2;
import unnamed.PurchaseStatsSuccessListener;
import unnamed.SessionStore2;
import unnamed.TextUtils2;
import unnamed.TtclSuccessListener;
import unnamed.UserLoadFailureListener;
import unnamed.VoucherFailureListener2;
import unnamed.VoucherResultListener;
import unnamed.al5;
import unnamed.fb1;
import unnamed.jt;
import unnamed.pk5;
import unnamed.y7;
import unnamed.z7;

public class TtclActivity extends BaseActivity {
    public static final int MODE_ALL = 0;

    public AdView adView;
    public SessionStore2 sessionPrefs;
    public ProgressDialog loadingDialog;
    public RecyclerView voucherRecycler;
    public TextView emptyText;
    public MultiTypeAdapter voucherAdapter;
    /**
     * The adapter holds this same list object, so it must be cleared and filled in place;
     * assigning a new list here would leave the adapter on the old one.
     */
    public ArrayList<ConfigRecord> vouchers;
    public TextView balanceText, statsText;
    public Button purchaseButton;
    public EditText totalCostEdit;
    public FirebaseFirestore firestore;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fb1.a(this);
        setContentView(R.layout.activity_ttcl);

        sessionPrefs = new SessionStore2(this, 0);
        // Read once for the first statistics load; onResume reads the id again.
        String currentUserUid = sessionPrefs.getString("userId");

        adView = findViewById(R.id.adView);
        AdManager.loadBanner(this, adView);

        voucherRecycler = findViewById(R.id.recycler_vouchers);
        balanceText = findViewById(R.id.text_balance);
        purchaseButton = findViewById(R.id.btn_purchase);
        totalCostEdit = findViewById(R.id.text_total_cost);
        emptyText = findViewById(R.id.no_vouchers_text);
        statsText = findViewById(R.id.voucherStatsTextView);

        vouchers = new ArrayList();
        MultiTypeAdapter adapter = new MultiTypeAdapter(9);
        // Items and host are assigned after construction, sharing the vouchers list and this
        // activity with the adapter.
        adapter.items = vouchers;
        voucherAdapter = adapter;
        adapter.host = this;
        voucherRecycler.setLayoutManager(new LinearLayoutManager(1));
        voucherRecycler.setAdapter(voucherAdapter);

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading vouchers...");
        // Not cancelable, so the back key cannot dismiss it while the loads run.
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        // The three loads are asynchronous and may complete in any order.
        loadUser();
        reloadVouchers();
        loadPurchaseStatistics(currentUserUid);

        View mainView = findViewById(R.id.main);
        ErrorReporter onApplyWindowInsets = new ErrorReporter(9);
        WeakHashMap weakHashMap = al5.a;
        pk5.u(mainView, onApplyWindowInsets);
        ((FloatingActionButton) findViewById(R.id.fab_view_purchased)).setOnClickListener(new ActivityClickListener(this, 0));
        purchaseButton.setOnClickListener(new ActivityClickListener(this, 1));
    }

    public final void loadUser() {
        String userUid = sessionPrefs.getString("userId");
        TextUtils2.getDocument(FirebaseFirestore.getInstance(), "all_users", userUid)
                .addOnSuccessListener(new TtclSuccessListener(this, 0))
                .addOnFailureListener(new UserLoadFailureListener(this, 0));
    }

    /**
     * Clears the list before starting five independent queries, one per price tier; results are
     * delivered later through the listeners.
     */
    public final void reloadVouchers() {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        vouchers.clear();
        loadVoucherStock(db, 500);
        loadVoucherStock(db, 1000);
        loadVoucherStock(db, 2000);
        loadVoucherStock(db, 5000);
        loadVoucherStock(db, 10000);
    }

    /**
     * Reads VouchersStock/TTCL/<cost> filtered to usageStatus "available"; cost 2000 queries
     * collection "2000". Both listeners receive the cost and code 4.
     */
    public final void loadVoucherStock(FirebaseFirestore db, int cost) {
        db.collection("VouchersStock")
                .document("TTCL")
                .collection(String.valueOf(cost))
                .whereEqualTo("usageStatus", "available")
                .get()
                .addOnSuccessListener(new VoucherResultListener(this, cost, 4))
                .addOnFailureListener(new VoucherFailureListener2(this, cost, 4));
    }

    /**
     * Sums value over the selected entries. Every item must be a ConfigRecord, or the cast throws.
     * For example, selected values 500 and 1000 give "1500", and an empty list gives "0".
     */
    public final void recalculateTotal() {
        ArrayList list = vouchers;
        int size = list.size();
        int sum = 0;
        for (int i = 0; i < size; i++) {
            ConfigRecord config = (ConfigRecord) list.get(i);
            if (config.selected) {
                sum += config.value;
            }
        }
        // The sum is written into the total-cost field as plain digits.
        totalCostEdit.setText(String.valueOf(sum));
    }

    /**
     * update() only changes an existing document, and Firestore fails it when the document is
     * missing. That failure goes to PurchaseFailureListener2 with the name, the reference and the
     * uid.
     */
    public final void incrementPurchases(String userUid) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        DocumentReference stats = db.collection("RewardUserPurchaseStatistics").document(userUid);
        // The user's document reference is built but not used.
        db.collection("all_users").document(userUid);
        // Extra field-value pairs for update(): index 0 is the field name and index 1 its value,
        // so userName is written alongside the increment.
        Object[] extraFields = new Object[2];
        extraFields[0] = "userName";
        String userName = sessionPrefs.getString("name");
        extraFields[1] = userName;
        // FieldValue.increment adds 1 on the server, so concurrent purchases are not lost to
        // read-then-write races.
        stats.update("totalPurchases", FieldValue.increment(1L), extraFields).addOnSuccessListener(new CallbackDispatcher2(15, this, stats)).addOnFailureListener(new PurchaseFailureListener2(this, userName, stats, userUid, 3));
    }

    /**
     * Reads the statistics document by uid; the result goes to PurchaseStatsSuccessListener with
     * code 1.
     */
    public final void loadPurchaseStatistics(String userUid) {
        FirebaseFirestore.getInstance()
                .collection("RewardUserPurchaseStatistics")
                .document(userUid)
                .get()
                .addOnSuccessListener(new PurchaseStatsSuccessListener(this, 1))
                .addOnFailureListener(new FailureListener(27));
    }

    /**
     * Refreshes statistics, user data and voucher stock each time the screen returns to the
     * foreground.
     */
    @Override
    public final void onResume() {
        super.onResume();
        loadPurchaseStatistics(sessionPrefs.getString("userId"));
        loadUser();
        reloadVouchers();
        jt banner = adView;
        y7 requestBuilder = new y7(2);
        banner.b(new z7(requestBuilder));
    }
}
