/*
 * Shows the signed-in wallet's transaction history in a RecyclerView, fetched page by page from a
 * cloud function using a cursor. onCreate binds the views, shows the cached main balance, wires
 * the back, refresh and scroll listeners, and starts a full load. onStart and onStop arm and
 * cancel a 20-second autoRefresh post on the main handler. loadHistory uses loadingNow to refuse
 * overlapping requests and refuses to page without a cursor. It sends the user to sign-in when no
 * session token is stored, and passes both load flags on to TransactionHistoryCallback.
 */
package tellalin.malipo.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.R;

import unnamed.ActivityHolder4;
import unnamed.BaseActivity;
import unnamed.CloudRequests;
import unnamed.HistoryClickListener;
import unnamed.HistoryScrollListener;
import unnamed.Logger4;
import unnamed.MultiTypeAdapter;
import unnamed.SessionStore2;
import unnamed.ThemeHelper;
import unnamed.TransactionHistoryCallback;
import unnamed.WindowInsetsHelper;

public class SecureTransactionHistoryActivity
extends BaseActivity {
    public static final int INITIAL_STATE = 0;
    public Button backButton;
    public TextView balanceText;
    public Button refreshButton;
    public MultiTypeAdapter adapter;
    public TextView countText;
    public TextView emptyText;
    public RecyclerView historyList;
    public ProgressBar loadingBar;
    public View merchantCard;
    public TextView merchantBalanceText;
    public TextView merchantNameText;
    public TextView liveStatusText;
    public SessionStore2 session;
    public final ArrayList items = new ArrayList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ActivityHolder4 autoRefresh = new ActivityHolder4(this, 17);
    /**
     * An empty cursor stops paging, because loadHistory then refuses any non-refresh call.
     */
    public String nextCursor = "";
    /**
     * True only between onStart and onStop.
     */
    public boolean started;
    public boolean refreshing;
    /**
     * Set when a request starts; while it is set, every loadHistory call returns immediately.
     */
    public boolean loadingNow;
    public boolean hasMore;

    /**
     * Returns the first string unless it is null or empty, otherwise the second; a null second
     * string becomes "". For example, ("", null) gives "".
     */
    public static String firstNonEmpty(String string2, String string3) {
        if (TextUtils.isEmpty(string2)) {
            if (string3 == null) {
                return "";
            }
            return string3;
        }
        return string2;
    }

    /**
     * Removes commas, parses the text as a double, and regroups it with at most two decimals using
     * the default locale's symbols. For example, "1234567.891" gives "1,234,567.89" and "12.50"
     * gives "12.5". Null or empty input gives "0", and text that cannot be parsed comes back
     * unchanged.
     */
    public static String formatAmount(String object) {
        if (TextUtils.isEmpty(object)) {
            return "0";
        }
        try {
            return new DecimalFormat("#,##0.##").format(Double.parseDouble(object.replace(",", "").trim()));
        }
        catch (Exception exception) {
            return object;
        }
    }

    /**
     * bl asks for a full reload from the first page, and bl2 only chooses between the two refresh
     * status texts; both flags are also handed to the callback.
     */
    public final void loadHistory(boolean bl, boolean bl2) {
        if (this.loadingNow) {
            return;
        }
        // Paging needs a cursor from the previous page.
        if (!bl && (!this.hasMore || TextUtils.isEmpty(this.nextCursor))) {
            return;
        }
        String string2 = this.session.get("walletSessionToken");
        if (TextUtils.isEmpty(string2)) {
            this.session.clear();
            Intent intent = new Intent(this, SignInActivity.class);
            intent.addFlags(268468224);
            this.startActivity(intent);
            this.finish();
            return;
        }
        this.loadingNow = true;
        this.refreshButton.setEnabled(false);
        if (bl) {
            this.liveStatusText.setText(bl2 ? "Refreshing securely\u2026" : "Checking for new activity\u2026");
        } else {
            this.liveStatusText.setText("Loading more activity\u2026");
        }
        // The spinner shows only for full reloads started while refreshing is false.
        if (!this.refreshing && bl) {
            this.loadingBar.setVisibility(0);
        }
        // A full reload sends no cursor, so the server starts from the first page; paging sends
        // the stored cursor.
        String cursor = bl ? "" : this.nextCursor;
        TransactionHistoryCallback callback = new TransactionHistoryCallback(this, bl, bl2);
        JSONObject request = CloudRequests.buildSessionRequest(string2, callback);
        if (request == null) return;
        try {
            // The page size works out to 10. The cursor is added only when it is not blank, and a
            // JSONException leaves the remaining fields out of the request.
            request.put("limit", Math.max(1, Math.min(10, 10)));
            if (cursor != null && !cursor.trim().isEmpty()) {
                request.put("cursor", cursor.trim());
            }
        }
        catch (JSONException jSONException) {
        }
        // The same callback instance was given to buildSessionRequest and is passed here again.
        CloudRequests.invokeFunction("walletGetTransactionHistory", request, callback);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ThemeHelper.applyTheme(this);
        this.setContentView(R.layout.activity_secure_transaction_history);
        this.session = new SessionStore2(this.getApplicationContext(), 0);
        this.historyList = (RecyclerView)this.findViewById(R.id.recyclerSecureHistory);
        this.loadingBar = (ProgressBar)this.findViewById(R.id.progressSecureHistory);
        this.emptyText = (TextView)this.findViewById(R.id.textSecureHistoryEmpty);
        this.balanceText = (TextView)this.findViewById(R.id.textHistoryBalance);
        this.countText = (TextView)this.findViewById(R.id.textHistoryCount);
        this.liveStatusText = (TextView)this.findViewById(R.id.textHistoryLiveStatus);
        this.refreshButton = (Button)this.findViewById(R.id.buttonHistoryRefresh);
        this.backButton = (Button)this.findViewById(R.id.buttonHistoryBack);
        this.merchantCard = this.findViewById(R.id.cardHistoryMerchantBalance);
        this.merchantNameText = (TextView)this.findViewById(R.id.textHistoryMerchantName);
        this.merchantBalanceText = (TextView)this.findViewById(R.id.textHistoryMerchantBalance);
        View root = this.findViewById(R.id.main);
        WindowInsetsHelper.setOnApplyWindowInsetsListener(root, new Logger4(9));
        this.adapter = new MultiTypeAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        this.historyList.setLayoutManager(layoutManager);
        this.historyList.setHasFixedSize(false);
        this.historyList.setAdapter(this.adapter);
        // The scroll listener receives the layout manager.
        this.historyList.addOnScrollListener(new HistoryScrollListener(this, layoutManager));
        this.backButton.setOnClickListener(new HistoryClickListener(this, 0));
        this.refreshButton.setOnClickListener(new HistoryClickListener(this, 1));
        String mainBalance = this.session.get("mainBalance");
        // Shows the balance cached in the session, with no network call; for example, "1500000"
        // shows as "TZS 1,500,000".
        String balanceLabel = "TZS " + SecureTransactionHistoryActivity.formatAmount(TextUtils.isEmpty(mainBalance) ? "0" : mainBalance);
        this.balanceText.setText(balanceLabel);
        this.loadHistory(true, true);
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.started = true;
        // Removing first keeps a repeated onStart from queuing a second refresh; the refresh fires
        // 20 s after each start.
        this.mainHandler.removeCallbacks(this.autoRefresh);
        this.mainHandler.postDelayed(this.autoRefresh, 20000L);
    }

    @Override
    public final void onStop() {
        this.started = false;
        // Cancelling here means no queued auto-refresh fires while the activity is stopped.
        this.mainHandler.removeCallbacks(this.autoRefresh);
        super.onStop();
    }
}
