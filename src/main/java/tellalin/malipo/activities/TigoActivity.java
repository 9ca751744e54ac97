/*
 * Shows Tigo vouchers in stock and lets the user select some to buy. onCreate binds the views and
 * gives the adapter the same list the activity keeps in vouchers. It then shows a loading dialog
 * and starts three kinds of asynchronous Firestore reads: the user's profile in all_users, five
 * stock queries under VouchersStock/Tigo, and the user's reward statistics. onResume starts the
 * same reads again and requests a new banner ad. updateTotalCost turns the current selection into
 * the total shown, and incrementTotalPurchases adds one to the user's purchase counter in
 * RewardUserPurchaseStatistics.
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

import unnamed.AdManager;
import unnamed.AdRequestBuilder;
import unnamed.BannerAdRequest;
import unnamed.BaseActivity;
import unnamed.CallbackDispatcher2;
import unnamed.FailureListener;
import unnamed.Logger4;
import unnamed.MultiTypeAdapter;
import unnamed.PurchaseFailureListener2;
import unnamed.SessionStore2;
import unnamed.SuccessHandler3;
import unnamed.TextUtils2;
import unnamed.TigoClickListener;
import unnamed.TigoStockFailureListener;
import unnamed.TigoStockSuccessListener;
import unnamed.TigoVoucher;
import unnamed.ThemeHelper;
import unnamed.VoucherFailureListener2;
import unnamed.VoucherResultListener;
import unnamed.ViewCompat;
import unnamed.ViewCompatHelper;

public class TigoActivity extends BaseActivity {
	public static final int DEFAULT_VALUE = 0;
	public RecyclerView voucherList;
	public ArrayList<TigoVoucher> vouchers;
	public AdView adView;

	public TextView balanceText, noVouchersText, statsText;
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
		setContentView(R.layout.activity_tigo);

		session = new SessionStore2(this, 0);
		// Read once here for the statistics load below; onResume reads the id from the session
		// again rather than reusing this value.
		String userId = session.getString("userId");

		adView = findViewById(R.id.adView);
		AdManager.loadBannerAd(this, adView);

		voucherList = findViewById(R.id.recycler_vouchers);
		balanceText = findViewById(R.id.text_balance);
		purchaseButton = findViewById(R.id.btn_purchase);
		totalCostInput = findViewById(R.id.text_total_cost);
		noVouchersText = findViewById(R.id.no_vouchers_text);
		statsText = findViewById(R.id.voucherStatsTextView);

		//stocks and vouchers recycler view
		vouchers = new ArrayList<>();
		voucherAdapter = new MultiTypeAdapter(6);
		// The adapter holds the same list instance as vouchers, so when reloadVouchers clears it
		// in place the adapter sees the change; assigning a new list to vouchers later would leave
		// the adapter showing the old one.
		voucherAdapter.items = vouchers;
		voucherAdapter.host = this;
		voucherList.setLayoutManager(new LinearLayoutManager(1));
		voucherList.setAdapter(voucherAdapter);

		//progress bar
		loadingDialog = new ProgressDialog(this);
		loadingDialog.setMessage("Loading vouchers...");
		loadingDialog.setCancelable(false);
		// Shown before any read starts and the user cannot cancel it; nothing in this class
		// dismisses it.
		loadingDialog.show();

		//load vouchers and rewards stats from cloud
		loadUserProfile();
		// Each of these calls only starts Firestore tasks, and their listeners run later in any
		// order, so none of them may rely on another having finished.
		reloadVouchers();
		loadRewardStats(userId);

		//apply window insets listener
		View mainView = findViewById(R.id.main);
		Logger4 insetsListener = new Logger4(22);
		WeakHashMap viewMap = ViewCompat.viewMap;
		ViewCompatHelper.setInsetsListener(mainView, insetsListener);

		((FloatingActionButton) findViewById(R.id.fab_view_purchased)).setOnClickListener(new TigoClickListener(this, 0));

		purchaseButton.setOnClickListener(new TigoClickListener(this, 1));
	}

	public final void loadUserProfile() {
		//get user profile
		FirebaseFirestore firestore = FirebaseFirestore.getInstance();
		TextUtils2.loadDocument(firestore, "all_users", session.getString("userId"))
			.addOnSuccessListener(new TigoStockSuccessListener(this, 0))
			.addOnFailureListener(new TigoStockFailureListener(this, 0));
	}

	public final void loadVoucherStock(FirebaseFirestore firestore, int amount) {
		// The amount names the stock subcollection: 2000 reads VouchersStock/Tigo/2000 and keeps
		// only documents whose usageStatus is available. Both listeners get the amount and tag 2,
		// so each result can be matched to its denomination.
		firestore.collection("VouchersStock").document("Tigo")
			.collection(String.valueOf(amount)).whereEqualTo("usageStatus", "available").get()
			.addOnSuccessListener(new VoucherResultListener(this, amount, 2))
			.addOnFailureListener(new VoucherFailureListener2(this, amount, 2));
	}

	public final void reloadVouchers() {
		FirebaseFirestore firestore = FirebaseFirestore.getInstance();
		//clear existing data
		vouchers.clear();
		loadVoucherStock(firestore, 500);
		loadVoucherStock(firestore, 1000);
		loadVoucherStock(firestore, 2000);
		loadVoucherStock(firestore, 5000);
		loadVoucherStock(firestore, 10000);
	}

	//update the total cost of the selected vouchers
	public final void updateTotalCost() {
		// Selecting the 500 and 2000 vouchers gives 2500, and an empty list or no selection gives
		// 0. The cast requires every element to be a TigoVoucher.
		int total = DEFAULT_VALUE;
		for(Object obj: vouchers) {
			TigoVoucher voucher = (TigoVoucher) obj;
			if (voucher.selected) {
				total = total + voucher.value;
			}
		}
		totalCostInput.setText(String.valueOf(total));
	}

	//load some reward stats from cloud
	public final void loadRewardStats(String userId) {
		FirebaseFirestore.getInstance().collection("RewardUserPurchaseStatistics").document(userId).get()
			.addOnSuccessListener(new SuccessHandler3(this, 0))
			.addOnFailureListener(new FailureListener(19));
	}

	//update the total amount of purchases here
	public final void incrementTotalPurchases(String userId) {
		FirebaseFirestore firestore = FirebaseFirestore.getInstance();

		DocumentReference rewardsStatisticsDoc = firestore.collection("RewardUserPurchaseStatistics").document(userId);
		DocumentReference userGlobalStatsDocRef = firestore.collection("all_users").document(userId);
		String userName = session.getString("name");
		Object[] moreFields = {"userName", userName};
		// FieldValue.increment makes Firestore add 1 on the server, so concurrent writes each
		// count without reading the value first. update also takes moreFields as further field
		// name and value pairs, so userName is written in the same call. update requires the
		// document to exist; if the write fails, the failure listener gets the name, the reference
		// and the id.
		rewardsStatisticsDoc.update("totalPurchases", FieldValue.increment(1L), moreFields)
			.addOnSuccessListener(new CallbackDispatcher2(13, this, rewardsStatisticsDoc))
			.addOnFailureListener(new PurchaseFailureListener2(this, userName, rewardsStatisticsDoc, userId, 2));
	}

	@Override
	public final void onResume() {
		// Android calls onResume after onCreate on first start too, so the statistics, profile and
		// stock reads all run twice when the screen first opens.
		super.onResume();
		//load reward stats from cloud firestore
		loadRewardStats(session.getString("userId"));
		//load user profile from firebase
		loadUserProfile();
		//load vouchers from firebase
		reloadVouchers();

		//reload banner ad
		adView.loadAd(new BannerAdRequest(new AdRequestBuilder(2)));
	}
}
