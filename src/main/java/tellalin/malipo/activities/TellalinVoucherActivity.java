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
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.WeakHashMap;

import tellalin.malipo.R;

import unnamed.AdManager;
import unnamed.AdRequestBuilder;
import unnamed.BannerAdRequest;
import unnamed.BaseActivity;
import unnamed.Logger4;
import unnamed.MultiTypeAdapter;
import unnamed.SessionStore2;
import unnamed.TextUtils2;
import unnamed.TellalinClickListener;
import unnamed.TellalinStockFailureListener;
import unnamed.TellalinStockSuccessListener;
import unnamed.TellalinVoucher;
import unnamed.ThemeHelper;
import unnamed.VoucherFailureListener2;
import unnamed.VoucherResultListener;
import unnamed.ViewCompat;
import unnamed.ViewCompatHelper;

/**
 * Same flow as the Tigo screen, but the stock is read from VouchersStock/Tellalin and there are
 * no reward statistics.
 */
public class TellalinVoucherActivity extends BaseActivity {
	public static final int DEFAULT_VALUE = 0;
	public RecyclerView voucherList;
	public ArrayList<TellalinVoucher> vouchers;
	public AdView adView;

	public TextView balanceText, noVouchersText;
	public Button purchaseButton;
	public EditText totalCostInput;
	public FirebaseFirestore firestore;

	public MultiTypeAdapter voucherAdapter;
	public ProgressDialog loadingDialog;
	public SessionStore2 session;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ThemeHelper.apply(this);
		setContentView(R.layout.activity_tellalin_voucher);
		session = new SessionStore2(this, 0);

		adView = findViewById(R.id.adView);
		AdManager.loadBannerAd(this, adView);

		voucherList = findViewById(R.id.recycler_vouchers);
		balanceText = findViewById(R.id.text_balance);
		purchaseButton = findViewById(R.id.btn_purchase);
		totalCostInput = findViewById(R.id.text_total_cost);
		noVouchersText = findViewById(R.id.no_vouchers_text);

		//stocks and vouchers recycler view
		vouchers = new ArrayList<>();
		voucherAdapter = new MultiTypeAdapter(7);
		// The adapter holds this same list object, so clearing or filling vouchers changes what it
		// reads.
		voucherAdapter.items = vouchers;
		voucherAdapter.host = this;
		voucherList.setLayoutManager(new LinearLayoutManager(1));
		voucherList.setAdapter(voucherAdapter);

		//progress dialog
		loadingDialog = new ProgressDialog(this);
		loadingDialog.setMessage("Loading vouchers...");
		// The dialog cannot be dismissed by the user; it stays until code closes it.
		loadingDialog.setCancelable(false);
		loadingDialog.show();

		//load user profile and vouchers from firestore
		loadUserProfile();
		reloadVouchers();

		//apply window insets listener
		View mainView = findViewById(R.id.main);
		Logger4 insetsListener = new Logger4(24);
		WeakHashMap viewMap = ViewCompat.viewMap;
		ViewCompatHelper.setInsetsListener(mainView, insetsListener);

		((FloatingActionButton) findViewById(R.id.fab_view_purchased)).setOnClickListener(new TellalinClickListener(this, 0));

		//set click listener for purchase button
		purchaseButton.setOnClickListener(new TellalinClickListener(this, 1));
	}

	//load user profile from cloud firestore
	public final void loadUserProfile() {
		FirebaseFirestore firestore = FirebaseFirestore.getInstance();
		TextUtils2.loadDocument(firestore, "all_users", session.getString("userId"))
			.addOnSuccessListener(new TellalinStockSuccessListener(this, 0))
			.addOnFailureListener(new TellalinStockFailureListener(this, 0));
	}

	/**
	 * The amount names the subcollection, so 1000 reads VouchersStock/Tellalin/1000, filtered on
	 * usageStatus = available. The amount also goes to both listeners to tag results.
	 */
	public final void loadVoucherStock(FirebaseFirestore firestore, int amount) {
		firestore.collection("VouchersStock").document("Tellalin")
			.collection(String.valueOf(amount)).whereEqualTo("usageStatus", "available").get()
			.addOnSuccessListener(new VoucherResultListener(this, amount, 3))
			.addOnFailureListener(new VoucherFailureListener2(this, amount, 3));
	}

	/**
	 * Empties the list, then starts five asynchronous queries whose results may complete in any
	 * order.
	 */
	public final void reloadVouchers() {
		//clear old data
		FirebaseFirestore firestore = FirebaseFirestore.getInstance();
		vouchers.clear();
		loadVoucherStock(firestore, 500);
		loadVoucherStock(firestore, 1000);
		loadVoucherStock(firestore, 2000);
		loadVoucherStock(firestore, 5000);
		loadVoucherStock(firestore, 10000);
	}

	//update the total cost of the selected vouchers
	public final void updateTotalCost() {
		// Sums the selected amounts, so selecting 1000 and 5000 gives 6000. No selection gives 0.
		// Every element must be a TellalinVoucher, or the cast throws.
		int total = DEFAULT_VALUE;
		for(Object obj: vouchers) {
			TellalinVoucher voucher = (TellalinVoucher) obj;
			if (voucher.selected) {
				total = total + voucher.value;
			}
		}
		totalCostInput.setText(String.valueOf(total));
	}

	/**
	 * Runs after onCreate too, and again each time the screen returns to the foreground.
	 */
	@Override
	public final void onResume() {
		super.onResume();
		//check user profile from cloud firestore
		loadUserProfile();
		//reload vouchers
		reloadVouchers();

		//reload banner ad
		adView.loadAd(new BannerAdRequest(new AdRequestBuilder(2)));
	}
}
