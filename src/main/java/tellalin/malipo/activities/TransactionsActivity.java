/*
 * Shows the user's balance screen with a report of their withdraw transactions. onCreate binds the
 * views and starts two asynchronous Firestore reads: the profile document in all_users, and every
 * withdraw_transactions document whose userId matches the session's id. onResume repeats both
 * reads. The voucher, transfer and withdraw labels and the complete button each get a
 * TransactionsClickListener with its own tag, while the deposit label gets a NoOpClickListener.
 * parseTimestamp converts timestamp text to epoch milliseconds.
 */
package tellalin.malipo.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.WeakHashMap;

import tellalin.malipo.R;

import unnamed.BaseActivity;
import unnamed.CallbackDispatcher2;
import unnamed.DialogFailureListener;
import unnamed.FailureLogger2;
import unnamed.Logger4;
import unnamed.NoOpClickListener;
import unnamed.SessionStore2;
import unnamed.SuccessCallback;
import unnamed.TextUtils2;
import unnamed.ThemeHelper;
import unnamed.TransactionsCallback;
import unnamed.TransactionsClickListener;
import unnamed.ViewCompat;
import unnamed.ViewCompatHelper;

public class TransactionsActivity extends BaseActivity {
	public static final int DEFAULT_VALUE = 0;
	public SessionStore2 session;
	public FirebaseFirestore firestore;
	public boolean loading = false;

	public TextView withdrawText, depositText, mainBalanceText, durationText;
	public TextView transferText, voucherText;
	public Button completeButton;
	public EditText amountInput;
	public ListView transactionList;
	/**
	 * Built together with the activity object, before onCreate runs, so it exists before any view
	 * field is assigned.
	 */
	public final TransactionsCallback transactionsCallback = new TransactionsCallback(this, 2);

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ThemeHelper.apply(this);
		setContentView(R.layout.activity_transactions);

		session = new SessionStore2(this, 0);
		session.getString("userId");
		FirebaseAuth.getInstance();
		//connect to firestore instance
		firestore = FirebaseFirestore.getInstance();

		//connect components to views
		withdrawText = findViewById(R.id.withdrawTextView);
		depositText = findViewById(R.id.depositTextView);
		mainBalanceText = findViewById(R.id.mainBalanceTextView);
		completeButton = findViewById(R.id.completeTransactionBtn);
		amountInput = findViewById(R.id.enterAmountEditText);
		transactionList = findViewById(R.id.transactionListView);
		durationText = findViewById(R.id.transactionDurationTextView);
		transferText = findViewById(R.id.transferTextView);
		voucherText = findViewById(R.id.voucherTextView);

		//load user profile
		loadUserProfile();
		loadWithdrawTransactions();

		//apply window insets listener
		View mainView = findViewById(R.id.main);
		Logger4 insetsListener = new Logger4(27);
		WeakHashMap viewMap = ViewCompat.viewMap;
		ViewCompatHelper.setInsetsListener(mainView, insetsListener);

		voucherText.setOnClickListener(new TransactionsClickListener(this, 0));
		transferText.setOnClickListener(new TransactionsClickListener(this, 1));
		depositText.setOnClickListener(new NoOpClickListener());
		withdrawText.setOnClickListener(new TransactionsClickListener(this, 2));
		completeButton.setOnClickListener(new TransactionsClickListener(this, 3));
	}

	/**
	 * Uses the same strict, ordered pattern search as the history screen: the first pattern that
	 * parses wins, and null or unmatched text yields 0. The two patterns ending in a need the
	 * default locale's AM/PM text, so the same string can parse on one device and return 0 on
	 * another.
	 */
	public static long parseTimestamp(String timestamp) {
		if (timestamp == null) return 0;
		final String[] patterns = {
			"yyyy-MM-dd HH:mm:ss",
			"dd-MM-yyyy HH:mm:ss a",
			"dd-MM-yyyy HH:mm a",
			"dd/MM/yyyy HH:mm:ss",
			"dd/MM/yyyy HH:mm"
		};

		for (String pattern : patterns) {
			try {
				SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
				sdf.setLenient(false);
				Date date = sdf.parse(timestamp.trim());
				if (date != null) return date.getTime();
			} catch (Exception ignored) {
				// try next pattern
			}
		}
		return 0;
	}

	public final void loadUserProfile() {
		FirebaseFirestore firestore = FirebaseFirestore.getInstance();
		TextUtils2.loadDocument(firestore, "all_users", session.getString("userId"))
			.addOnSuccessListener(new SuccessCallback(this, 6))
			.addOnFailureListener(new FailureLogger2(17));
	}

	public final void loadWithdrawTransactions() {
		// Each call makes a new dialog and does not keep it in a field; only the two listeners
		// below receive it, so they are the only code here with a handle to it.
		ProgressDialog dialog = new ProgressDialog(this);
		dialog.setMessage("Loading transaction reports...");
		dialog.setCancelable(false);
		dialog.show();
		String userId = session.getString("userId");
		// Matches on the session's user id as read at call time, so a changed id in the session
		// takes effect on the next resume.
		FirebaseFirestore.getInstance().collection("withdraw_transactions").whereEqualTo("userId", userId).get()
			.addOnSuccessListener(new CallbackDispatcher2(14, this, dialog))
			.addOnFailureListener(new DialogFailureListener(dialog, 1));
	}

	@Override
	public final void onResume() {
		// On first start this follows onCreate directly, so the profile and withdraw reads run
		// twice and two loading dialogs are created.
		super.onResume();
		loadUserProfile();
		loadWithdrawTransactions();
	}
}
