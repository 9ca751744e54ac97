/*
 * Shows the admin the payment disputes held in a JSON array, fetched from the "adminListDisputes"
 * backend function and drawn as cards. onCreate builds the layout and fills disputes and the
 * summary line from the session-store cache. It then draws them and asks the server again.
 * renderDisputes is the one place that rebuilds the cards: it applies statusFilter and the search
 * text on the device, so the server request never narrows by status. Each card and each filter
 * chip gets a ClickActionRouter carrying the item or filter it stands for. The remaining methods
 * are small view builders that share the dp scale.
 */
package tellalin.malipo.activities;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.ClickActionRouter;
import unnamed.ResponseHandler2;
import unnamed.SessionStore2;
import unnamed.TextWatcherHost;

/**
 * Admin dispute center: every payment dispute, filtered by status and a search text; a case opens
 * in a review dialog where the admin applies an action.
 */
public class AdminDisputeResolutionActivity extends BaseActivity {
    // The spinner labels of the review dialog; each is sent upper-cased with '_' for spaces.
    public static final String[] ACTION_LABELS = {"Under review", "Resolve", "Reject"};
    /**
     * Each entry becomes one chip, in this order; "ALL" switches the status check in
     * renderDisputes off, and the others are compared with a case's status ignoring case.
     */
    public static final String[] STATUS_FILTERS = {"ALL", "OPEN", "UNDER_REVIEW", "RESOLVED", "REJECTED"};

    public SessionStore2 sessionStore;
    public Button refreshButton;
    public EditText searchInput;
    public TextView summaryText;
    public TextView messageText;
    public LinearLayout disputeList;
    /**
     * Starts empty, so a first draw without a cache shows only the no-match line.
     */
    public JSONArray disputes = new JSONArray();
    public String statusFilter = "ALL";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionStore = new SessionStore2(getApplicationContext(), 0);
        ScrollView scroll = new ScrollView(this);
        LinearLayout root = createVerticalLayout();
        root.setPadding(dp(18), dp(24), dp(18), dp(24));
        root.setBackgroundColor(Color.rgb(244, 247, 251));
        root.addView(createLabel(24, Color.rgb(15, 23, 42), "PAYMENT DISPUTE RESOLUTION", true));
        summaryText = createLabel(13, Color.rgb(71, 85, 105), "", false);
        root.addView(summaryText, topMarginParams(6));
        messageText = createLabel(13, Color.rgb(100, 116, 139), "", false);
        root.addView(messageText, topMarginParams(6));
        refreshButton = createButton(Color.rgb(15, 23, 42), "REFRESH");
        refreshButton.setOnClickListener(v -> loadDisputes());
        root.addView(refreshButton, topMarginParams(10));
        // createTextField builds an EditText but returns it typed as a TextView, hence the cast.
        searchInput = (EditText) createTextField("Search case, customer, merchant or reference");
        searchInput.addTextChangedListener(new TextWatcherHost(this, 0));
        root.addView(searchInput, topMarginParams(10));
        HorizontalScrollView filterScroll = new HorizontalScrollView(this);
        LinearLayout filters = new LinearLayout(this);
        for (String filter : STATUS_FILTERS) {
            Button chip = createButton(Color.rgb(51, 65, 85), humanizeStatus(filter));
            // The router gets the raw filter value such as "UNDER_REVIEW", not the humanized chip
            // label.
            chip.setOnClickListener(new ClickActionRouter(1, this, filter));
            filters.addView(chip);
        }
        filterScroll.addView(filters);
        root.addView(filterScroll, topMarginParams(8));
        disputeList = createVerticalLayout();
        root.addView(disputeList, topMarginParams(10));
        scroll.addView(root);
        setContentView(scroll);
        // The last list the server sent is shown until the refresh answers.
        JSONObject cached = ApiClient.parseJsonObject(sessionStore.getString("admin_dispute_center_cache_v1"));
        if (cached != null) {
            JSONArray items = cached.optJSONArray("items");
            // Cached items replace the list only when the array is present.
            if (items != null) disputes = items;
            // This runs even when the summary is missing, and a null summary clears the line;
            // summaryText must already exist, so this stays after the views are built.
            updateSummary(cached.optJSONObject("summary"));
        }
        // Drawing before loadDisputes shows the cached cases while the request is pending.
        renderDisputes();
        loadDisputes();
    }

    public final void loadDisputes() {
        ResponseHandler2 handler = new ResponseHandler2(this, 0);
        JSONObject request = ApiClient.buildSessionRequest(sessionStore.getString("walletSessionToken"), handler);
        // Without a request object nothing is sent, and the button keeps its label and enabled
        // state.
        if (request == null) return;
        try {
            // The server is always asked for every status; the chips only narrow the list locally
            // in renderDisputes. A put with a literal name and a string value does not throw, so
            // the empty catch only satisfies the checked exception.
            request.put("status", "ALL");
        } catch (JSONException ignored) {
        }
        // The button is disabled and relabelled before the call, so it cannot be tapped again
        // until something re-enables it.
        refreshButton.setEnabled(false);
        refreshButton.setText("LOADING…");
        ApiClient.invokeFunction("adminListDisputes", request, handler);
    }

    // Redraws the list for the status filter and the search text.
    public final void renderDisputes() {
        // Guards calls made before onCreate has built the list view.
        if (disputeList == null) return;
        disputeList.removeAllViews();
        // The query is trimmed and lower-cased with Locale.US, the same locale used for the
        // searchable text below, so matching ignores case.
        String query = searchInput == null ? "" : searchInput.getText().toString().trim().toLowerCase(Locale.US);
        int shown = 0;
        for (int i = 0; i < disputes.length(); i++) {
            JSONObject item = disputes.optJSONObject(i);
            if (item == null) continue;
            // A case without a status counts as OPEN, so it shows under both ALL and OPEN.
            String status = item.optString("status", "OPEN");
            if (!"ALL".equals(statusFilter) && !statusFilter.equalsIgnoreCase(status)) continue;
            // Six fields are joined with single spaces into one lower-cased string. The query
            // matches as a plain substring, so it can span two neighbouring fields, such as the
            // end of a name and the start of a number.
            String text = (item.optString("disputeId") + " " + item.optString("openedByName") + " " + item.optString("openedByNumber") + " "
                    + item.optString("merchantName") + " " + item.optString("referenceId") + " " + item.optString("description")).toLowerCase(Locale.US);
            if (!query.isEmpty() && !text.contains(query)) continue;
            LinearLayout card = createVerticalLayout();
            card.setPadding(dp(14), dp(12), dp(14), dp(12));
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(dp(14));
            card.setBackground(background);
            card.addView(createLabel(15, Color.rgb(15, 23, 42), humanizeStatus(item.optString("category", "DISPUTE")) + " • " + humanizeStatus(status), true));
            String line = item.optString("openedByName", "Customer");
            if (!item.optString("merchantName").isEmpty()) line += " → " + item.optString("merchantName");
            // The amount is added only when above zero; "#,##0.##" keeps up to two decimals, e.g.
            // 12500.5 gives "12,500.5" and 3000 gives "3,000".
            if (item.optDouble("amount", 0d) > 0d) line += " • TZS " + new DecimalFormat("#,##0.##").format(item.optDouble("amount"));
            card.addView(createLabel(13, Color.rgb(71, 85, 105), line, false));
            card.addView(createLabel(12, Color.rgb(100, 116, 139), item.optString("description"), false));
            // A card tap hands the router the whole dispute object.
            card.setOnClickListener(new ClickActionRouter(0, this, item));
            disputeList.addView(card, topMarginParams(8));
            shown++;
        }
        // shown counts only drawn cards, so an empty list and a filter that hides everything show
        // the same line.
        if (shown == 0) disputeList.addView(createLabel(14, Color.rgb(100, 116, 139), "No disputes match this filter.", false));
    }

    public final void updateSummary(JSONObject summary) {
        if (summary == null) {
            summaryText.setText("");
            return;
        }
        StringBuilder text = new StringBuilder();
        // Keys come in the order the JSONObject yields them. Each becomes "Label: value" joined by
        // " • ", e.g. key "UNDER_REVIEW" with 3 gives "Under review: 3".
        for (Iterator<String> keys = summary.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (text.length() > 0) text.append(" • ");
            text.append(humanizeStatus(key)).append(": ").append(summary.opt(key));
        }
        summaryText.setText(text.toString());
    }

    public final void showMessage(String message, boolean success) {
        messageText.setText(message);
        // Green for success, red otherwise; each call replaces the previous text and colour.
        messageText.setTextColor(success ? Color.rgb(7, 138, 88) : Color.rgb(185, 28, 28));
    }

    // "UNDER_REVIEW" gives "Under review"; empty gives "—".
    public static String humanizeStatus(String value) {
        if (TextUtils.isEmpty(value)) return "—";
        // Underscores become spaces before trimming, so "__" or blanks end up empty and give "—";
        // only the first letter is upper-cased.
        String text = value.replace('_', ' ').trim().toLowerCase(Locale.US);
        return text.isEmpty() ? "—" : Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }

    public final int dp(int value) {
        // Scales by screen density and rounds to the nearest pixel, e.g. 18 at density 2.75 is
        // 49.5, which rounds to 50.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public final LinearLayout createVerticalLayout() {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    public final TextView createLabel(int sp, int color, String text, boolean bold) {
        // Delegates to the inherited createText with the same arguments.
        return createText(sp, color, text, bold);
    }

    /**
     * Stacks the label, upper-cased in small bold grey, above the value; an empty or null value
     * shows "—".
     */
    public final View createInfoRow(String label, String value) {
        LinearLayout row = createVerticalLayout();
        row.setPadding(0, dp(6), 0, dp(2));
        row.addView(createLabel(11, Color.rgb(100, 116, 139), label.toUpperCase(Locale.US), true));
        row.addView(createLabel(14, Color.rgb(15, 23, 42), TextUtils.isEmpty(value) ? "—" : value, false));
        return row;
    }

    public final TextView createTextField(String hint) {
        EditText field = new EditText(this);
        field.setHint(hint);
        field.setTextSize(14);
        return field;
    }

    public final Button createButton(int color, String text) {
        Button button = new Button(this);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        // Tinting the background changes the colour while keeping the platform button shape.
        button.setBackgroundTintList(android.content.res.ColorStateList.valueOf(color));
        return button;
    }

    public final LinearLayout.LayoutParams topMarginParams(int topDp) {
        // Full width and content height; only the top margin is set.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(topDp);
        return params;
    }
}
