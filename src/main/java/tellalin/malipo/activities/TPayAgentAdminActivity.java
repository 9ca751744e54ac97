package tellalin.malipo.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionClickListener3;
import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.CallbackDispatcher;
import unnamed.SessionStore2;

/**
 * Administrators review T-Pay agent applications by status (CallbackDispatcher case 5 lists them;
 * AgentActionListener approves, rejects, edits, suspends or reactivates).
 */
public class TPayAgentAdminActivity extends BaseActivity {
    public static final int DEFAULT_INT = 0;
    public static final int classMarker = 0;

    public SessionStore2 prefs;
    // Its first four views (title, filters, hint, progress) stay; the applications follow them.
    public LinearLayout contentLayout;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new SessionStore2(getApplicationContext(), 0);
        contentLayout = new LinearLayout(this);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setPadding(dp(16), dp(18), dp(16), dp(18));
        contentLayout.addView(createTextView(22, 0xFF0F172A, "T-PAY AGENT APPLICATIONS", true));
        LinearLayout filters = new LinearLayout(this);
        for (String status : new String[]{"PENDING", "ACTIVE", "SUSPENDED", "REJECTED", "ALL"}) {
            Button filter = new Button(this);
            filter.setText(status);
            filter.setOnClickListener(new ActionClickListener3(1, this, status));
            filters.addView(filter);
        }
        HorizontalScrollView filterScroll = new HorizontalScrollView(this);
        filterScroll.addView(filters);
        contentLayout.addView(filterScroll);
        contentLayout.addView(createTextView(12, 0xFF64748B, "Approve an agent to set its transaction limits.", false));
        progressBar = new ProgressBar(this);
        progressBar.setVisibility(View.GONE);
        contentLayout.addView(progressBar);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(contentLayout);
        setContentView(scroll);
        loadApplications("PENDING");
    }

    public final void loadApplications(String status) {
        CallbackDispatcher callback = new CallbackDispatcher(this, 5);
        JSONObject request = ApiClient.buildSessionRequest(prefs.getString("walletSessionToken"), callback);
        if (request == null) return;
        try {
            request.put("status", status);
        } catch (JSONException e) {
            callback.onFailure("Could not prepare the applications request.");
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.invokeFunction("adminListTPayAgentApplications", request, callback);
    }

    public final TextView createTextView(int sp, int color, String text, boolean bold) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(color);
        if (bold) view.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        view.setPadding(0, dp(3), 0, dp(3));
        return view;
    }

    public final Button createActionButton(int color, String text) {
        Button button = new Button(this);
        button.setText(text);
        button.setTextColor(0xFFFFFFFF);
        button.setBackgroundColor(color);
        return button;
    }

    public final LinearLayout.LayoutParams createTopMarginParams(int topDp) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.topMargin = dp(topDp);
        return params;
    }

    public final int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public static String formatAmount(long amount) {
        return new DecimalFormat("#,##0").format(amount);
    }

    public static long readLong(EditText input) {
        try {
            return Long.parseLong(input.getText().toString().trim().replace(",", ""));
        } catch (Exception exception) {
            return 0L;
        }
    }
}
