/*
 * Builds the investments screen in code and then asks the server function walletGetMyInvestments
 * for the signed-in user's investments, using the stored wallet session token. The screen is a
 * scrolling column with a bold title, a status line and an empty vertical list. The reply goes to
 * a ResponseHandler2 given this activity. statusText starts with a loading message, investmentList
 * starts empty, and neither is filled in this class. formatAmount and formatDate are static
 * helpers that turn server numbers and times into display text.
 */
package tellalin.malipo.activities;

import android.graphics.Typeface;
import android.os.Bundle;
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
 * The signed-in user's investments: wallet value, locked principal, expected profit, and each
 * position with its maturity.
 */
public class InvestorActivity extends BaseActivity {
    public SessionStore2 sessionStore;
    public TextView statusText;
    public LinearLayout investmentList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any layout so that loadInvestments, called at the end of onCreate, can
        // read the session token.
        sessionStore = new SessionStore2(getApplicationContext(), 0);
        ScrollView scroll = new ScrollView(this);
        LinearLayout root = verticalLayout(18);
        TextView title = createTextView(24, "MY INVESTMENTS");
        title.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        root.addView(title);
        statusText = createTextView(14, "Loading investments…");
        root.addView(statusText);
        investmentList = new LinearLayout(this);
        investmentList.setOrientation(LinearLayout.VERTICAL);
        root.addView(investmentList);
        scroll.addView(root);
        setContentView(scroll);
        // Runs last, after statusText and investmentList both exist.
        loadInvestments();
    }

    public final void loadInvestments() {
        ResponseHandler2 handler = new ResponseHandler2(this, 17);
        JSONObject request = ApiClient.buildSessionRequest(sessionStore.getString("walletSessionToken"), handler);
        // A null request means nothing is sent, and the status line keeps its loading text.
        if (request == null) return;
        ApiClient.invokeFunction("walletGetMyInvestments", request, handler);
    }

    // Whole shillings with thousands separators, e.g. 150000 gives "150,000".
    public static String formatAmount(long amount) {
        return new DecimalFormat("#,##0").format(amount);
    }

    // An ISO-8601 time as a local date; anything else as it came, and empty as "—".
    public static String formatDate(String value) {
        if (value == null || value.isEmpty()) return "—";
        try {
            // The pattern stops at the seconds, and DateFormat.parse(String) reads only from the
            // start of the text, so a trailing fraction or zone suffix is ignored instead of
            // failing the parse.
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            // The text is read as UTC and then formatted in the device's default time zone, so a
            // time near midnight UTC can show as the neighbouring day.
            iso.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = iso.parse(value);
            return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date);
        } catch (Exception e) {
            // Text that doesn't match the pattern comes back unchanged rather than blank.
            return value;
        }
    }

    public final TextView createTextView(int sp, String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(0xFF111827);
        return view;
    }
}
