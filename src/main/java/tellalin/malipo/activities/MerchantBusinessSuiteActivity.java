/*
 * Shows the merchant's business suite: a title, a status line and a list that is fetched from
 * merchantGetBusinessSuite on every onResume rather than in onCreate. The loading flag blocks a
 * second fetch while one is running, and nothing in this class sets it back to false. The static
 * helpers build white summary cards with one period's totals and coloured, clickable tool rows.
 * Each card or row is appended to listLayout with an 8dp top margin.
 */
package tellalin.malipo.activities;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.DecimalFormat;

import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.CompositeCallbacks;
import unnamed.ResponseHandler2;
import unnamed.SessionStore2;
import unnamed.ViewCompatHelper;

/**
 * The merchant's business suite: balances, performance over four periods and the business tools.
 */
public class MerchantBusinessSuiteActivity extends BaseActivity {
    public static final int NO_FLAGS = 0;

    public SessionStore2 sessionStore;
    public TextView statusView;
    public LinearLayout listLayout;
    // True while the suite is being fetched, so a second request is not stacked.
    public boolean loading;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionStore = new SessionStore2(getApplicationContext(), 0);
        ScrollView scroll = new ScrollView(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(16), dp(22), dp(16), dp(22));
        root.setBackgroundColor(0xFFF4F7FB);
        root.addView(createText(24, 0xFF071D31, "BUSINESS SUITE", true));
        statusView = createText(13, 0xFF64748B, "Loading merchant account…", false);
        root.addView(statusView);
        listLayout = new LinearLayout(this);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(listLayout);
        scroll.addView(root);
        setContentView(scroll);
        // Window-insets handling is attached to the scroll view, which is the root of the content.
        ViewCompatHelper.setOnApplyWindowInsetsListener(scroll, new CompositeCallbacks(7));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume also runs right after onCreate on the first open, so this is the only place
        // loading starts, and returning from another screen reloads the suite.
        loadSuite();
    }

    public final void loadSuite() {
        if (loading) return;
        ResponseHandler2 handler = new ResponseHandler2(this, 22);
        JSONObject request = ApiClient.buildSessionRequest(sessionStore.getString("walletSessionToken"), handler);
        // Returns before loading is set, so a request that can't be built doesn't block later
        // loads.
        if (request == null) return;
        loading = true;
        // Old cards are removed just before sending, so a reload doesn't show the cards twice.
        listLayout.removeAllViews();
        ApiClient.invokeFunction("merchantGetBusinessSuite", request, handler);
    }

    // Whole shillings with thousands separators.
    public static String formatAmount(long amount) {
        return new DecimalFormat("#,##0").format(amount);
    }

    // A card with one period's totals: collected amount and payment count.
    public static View buildSummaryCard(MerchantBusinessSuiteActivity activity, String label, JSONObject period) {
        LinearLayout card = activity.createCard(0xFFFFFFFF);
        card.addView(activity.createText(11, 0xFF64748B, label, true));
        // A null period becomes an empty object, so optLong and optInt give 0 and the card reads
        // "TZS 0" and "0 payments".
        JSONObject values = period == null ? new JSONObject() : period;
        card.addView(activity.createText(20, 0xFF071D31, "TZS " + formatAmount(values.optLong("amount")), true));
        card.addView(activity.createText(12, 0xFF334155, values.optInt("count") + " payments", false));
        return card;
    }

    public static void addBreakdownCard(MerchantBusinessSuiteActivity activity, String label, JSONObject period) {
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so each card spans the full width at its own
        // height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.setMargins(0, activity.dp(8), 0, 0);
        // Cards appear in the order the calls are made.
        activity.listLayout.addView(buildSummaryCard(activity, label, period), params);
    }

    // A tappable row with a title and a line of description, in the tool's colour.
    public static void addClickableRow(MerchantBusinessSuiteActivity activity, String title, String subtitle, int color, View.OnClickListener listener) {
        LinearLayout row = activity.createCard(color);
        row.addView(activity.createText(15, 0xFFFFFFFF, title, true));
        row.addView(activity.createText(12, 0xFFE2E8F0, subtitle, false));
        row.setClickable(true);
        row.setOnClickListener(listener);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.setMargins(0, activity.dp(8), 0, 0);
        activity.listLayout.addView(row, params);
    }

    public final LinearLayout createCard(int color) {
        LinearLayout card = new LinearLayout(this);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(dp(16), dp(14), dp(16), dp(14));
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        // The corner radius is converted from dp, so cards stay equally rounded on every screen.
        background.setCornerRadius(dp(16));
        card.setBackground(background);
        return card;
    }

    public final TextView createText(int sp, int color, String text, boolean bold) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(color);
        if (bold) view.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        view.setPadding(0, dp(2), 0, dp(2));
        return view;
    }

    public final int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
