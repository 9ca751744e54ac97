/*
 * Lists the admin's view of active investments. onCreate lays out a title, a status line, a
 * refresh button and a scrolling list, then calls loadInvestors. loadInvestors sends the session
 * token to the "adminListActiveInvestments" backend function with a ResponseHandler2 in mode 1.
 * The static formatters and createText are helpers for showing amounts and times.
 */
package tellalin.malipo.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.ResponseHandler2;
import unnamed.SessionStore2;

/**
 * Admin view of the active investments and their payouts, for planning the money to prepare.
 */
public class AdminInvestorsListActivity extends BaseActivity {
    public SessionStore2 sessionStore;
    public TextView statusView;
    public LinearLayout listContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionStore = new SessionStore2(getApplicationContext(), 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(18), dp(24), dp(18), dp(18));
        root.addView(createText("INVESTORS LIST", 24.0f, true, 0xFF071D31));
        statusView = createText("Loading investor payout positions…", 14.0f, false, 0xFF334155);
        root.addView(statusView);
        Button refresh = new Button(this);
        refresh.setText("REFRESH");
        refresh.setOnClickListener(view -> loadInvestors());
        root.addView(refresh);
        ScrollView scroll = new ScrollView(this);
        listContainer = new LinearLayout(this);
        listContainer.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(listContainer);
        // Zero height with weight 1 lets the scroll view take all the height left under the
        // header; -1 is MATCH_PARENT width.
        root.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
        loadInvestors();
    }

    public final void loadInvestors() {
        ResponseHandler2 handler = new ResponseHandler2(this, 1);
        JSONObject request = ApiClient.buildSessionRequest(sessionStore.getString("walletSessionToken"), handler);
        // Without a request object nothing is sent, and the status line keeps its loading text.
        if (request == null) return;
        ApiClient.invokeFunction("adminListActiveInvestments", request, handler);
    }

    // Whole shillings with thousands separators, e.g. 2150000 gives "2,150,000".
    public static String formatAmount(long amount) {
        return new DecimalFormat("#,##0").format(amount);
    }

    // An ISO-8601 time as a local date and time; anything else is shown as it came, and empty as "—".
    public static String formatTimestamp(String value) {
        if (value == null || value.isEmpty()) return "—";
        try {
            // Only the leading date-and-time pattern is read, as UTC; parse ignores trailing text
            // such as fractional seconds or a zone suffix, so such a suffix does not shift the
            // time.
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            iso.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = iso.parse(value);
            // The result uses the device's default locale and time zone.
            return new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault()).format(date);
        } catch (Exception e) {
            // Text that does not fit the pattern is shown unchanged rather than dropped.
            return value;
        }
    }

    public final TextView createText(String text, float sp, boolean bold, int color) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(color);
        if (bold) view.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        // A small vertical padding separates stacked lines.
        view.setPadding(0, dp(3), 0, dp(3));
        return view;
    }

    public final int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
