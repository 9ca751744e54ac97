/*
 * Lists the signed-in user's transaction history. onCreate binds a RecyclerView to an adapter that
 * shares historyItems. It then queries users_transactions_history for documents whose userId
 * equals the session's id and hands the finished task, together with this activity, to a
 * completion handler. parseTimestamp turns timestamp text into epoch milliseconds.
 */
package tellalin.malipo.activities;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.WeakHashMap;

import tellalin.malipo.R;

import unnamed.BaseActivity;
import unnamed.Logger4;
import unnamed.MultiViewAdapter;
import unnamed.SessionStore2;
import unnamed.TaskCompleteHandler;
import unnamed.ThemeHelper;
import unnamed.ViewCompat;
import unnamed.ViewCompatHelper;

public class TransactionHistoryActivity extends BaseActivity {
	public static final int DEFAULT_VALUE = 0;
	public RecyclerView historyList;
	public ArrayList historyItems;
	public SessionStore2 session;

	public FirebaseFirestore firestore;
	public MultiViewAdapter historyAdapter;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ThemeHelper.apply(this);
		setContentView(R.layout.activity_transaction_history);
		session = new SessionStore2(getApplicationContext(), 0);

		//recycler view for transaction list
		historyList = findViewById(R.id.recyclerViewTransactions);
		historyList.setLayoutManager(new LinearLayoutManager(1));
		historyItems = new ArrayList<>();
		historyAdapter = new MultiViewAdapter(1);
		// Adapter and activity share this list instance, so whatever is added to historyItems is
		// what the adapter holds.
		historyAdapter.items = historyItems;
		historyList.setAdapter(historyAdapter);

		firestore = FirebaseFirestore.getInstance();

		//apply window insets listener
		View mainView = findViewById(R.id.main);
		Logger4 insetsListener = new Logger4(26);
		WeakHashMap viewMap = ViewCompat.viewMap;
		ViewCompatHelper.setInsetsListener(mainView, insetsListener);

		//show and load user's transaction history
		String userId = session.getString("userId");
		// This runs only from onCreate, so the history is fetched once each time the activity is
		// created, not on every resume.
		firestore.collection("users_transactions_history").whereEqualTo("userId", userId).get()
			.addOnCompleteListener(new TaskCompleteHandler(this, 4));
	}

	/**
	 * Patterns are tried in order and the first strict parse wins. Null, or text that no pattern
	 * accepts, returns 0, which callers cannot tell apart from the epoch start. parse reads from
	 * the start of the text, so trailing characters after a match are not rejected.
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
				// The default locale decides which AM/PM text the two patterns ending in a will
				// accept.
				SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
				// Non-lenient parsing rejects out-of-range fields such as month 13 instead of
				// rolling them into the next year, so the loop moves on to the next pattern.
				sdf.setLenient(false);
				Date date = sdf.parse(timestamp.trim());
				if (date != null) return date.getTime();
			} catch (Exception ignored) {
				// try next pattern
			}
		}
		return 0;
	}
}
