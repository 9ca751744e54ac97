package tellalin.malipo.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.ItemAdapter;
import unnamed.ResponseHandler;
import unnamed.SessionStore2;

/**
 * The vouchers the user bought, newest first, a page at a time.
 */
public class UserVoucherHistory extends BaseActivity {
    public static final int PAGE_SIZE = 25;

    public SessionStore2 sessionStore;
    public final ArrayList vouchers = new ArrayList();
    // Keys of the vouchers already listed, so overlapping pages add each voucher once.
    public final Set<String> seenIds = new HashSet<>();
    public ItemAdapter adapter;
    public RecyclerView recyclerView;
    public TextView countText;
    public TextView emptyText;
    public Button refreshButton;
    public boolean loading;
    public boolean hasMore;
    public String cursor = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionStore = new SessionStore2(getApplicationContext(), 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(this);
        title.setText("MY VOUCHERS");
        title.setTextSize(22);
        root.addView(title);
        countText = new TextView(this);
        root.addView(countText);
        refreshButton = new Button(this);
        refreshButton.setText("REFRESH");
        refreshButton.setOnClickListener(view -> load(true));
        root.addView(refreshButton);
        emptyText = new TextView(this);
        emptyText.setVisibility(View.GONE);
        root.addView(emptyText);
        recyclerView = new RecyclerView(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        recyclerView.setLayoutManager(layoutManager);
        // "Scroll for more": within three rows of the end, the page after the cursor is asked for.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView list, int dx, int dy) {
                if (dy > 0 && hasMore && layoutManager.findFirstVisibleItemPosition() + list.getChildCount() >= vouchers.size() - 3) load(false);
            }
        });
        adapter = new ItemAdapter(vouchers);
        recyclerView.setAdapter(adapter);
        root.addView(recyclerView, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
        load(true);
    }

    // Loads the first page again when fresh, else the page after the cursor.
    public final void load(boolean fresh) {
        if (loading) return;
        if (fresh) {
            vouchers.clear();
            seenIds.clear();
            cursor = "";
            adapter.notifyDataChanged();
        }
        ProgressDialog dialog = fresh ? ProgressDialog.show(this, null, "Loading vouchers…") : null;
        ResponseHandler callback = new ResponseHandler(this, dialog, fresh, 2);
        JSONObject request = ApiClient.buildSessionRequest(sessionStore.getString("walletSessionToken"), callback);
        if (request == null) return;
        try {
            request.put("limit", PAGE_SIZE);
            if (!TextUtils.isEmpty(cursor)) request.put("cursor", cursor);
        } catch (JSONException e) {
            callback.onFailure("Could not prepare voucher history request.");
            return;
        }
        loading = true;
        refreshButton.setEnabled(false);
        ApiClient.invokeFunction("walletListPurchasedVouchers", request, callback);
    }

    // The first value that has text, else the fallback.
    public static String firstNonEmpty(String value, String fallback) {
        return TextUtils.isEmpty(value) || value.trim().isEmpty() ? fallback : value.trim();
    }
}
