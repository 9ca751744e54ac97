/*
 * Lists the signed-in creator's own checkouts. onCreate builds a scrolling page with a create
 * button, a progress bar and an empty list container, then calls loadCheckouts. loadCheckouts
 * reads the session token from SessionStore2 and sends the creatorMarketListMine action with a
 * ResponseHandler2. onResume calls loadCheckouts again, so the list is requested on first display
 * and each time the screen returns to the front.
 */
package tellalin.malipo.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONObject;

import tellalin.malipo.R;

import unnamed.TextFormat;
import unnamed.BaseActivity;
import unnamed.ThemeHelper;
import unnamed.BalanceClickListener;
import unnamed.ResponseHandler2;
import unnamed.SessionStore2;
import unnamed.ApiClient;

public class CreatorMarketManageActivity extends BaseActivity {

    public SessionStore2 prefs;
    public LinearLayout checkoutsList;
    public ProgressBar loadingBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.applyTheme(this);
        prefs = new SessionStore2(getApplicationContext(), 0);

        ScrollView scrollView = new ScrollView(this);
        scrollView.setId(R.id.main);
        scrollView.setBackgroundColor(0xFFF3F6FC);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(18), dp(28), dp(18), dp(45));
        scrollView.addView(root);

        root.addView(makeTextView(12, 0xFF0F766E, "T-PAY • CREATOR MARKET STUDIO", true));
        root.addView(makeTextView(27, 0xFF071D31, "My Checkouts & Prediction Results", true));

        Button createButton = makeButton(0xFF2563EB, "+ CREATE NEW MARKET CHECKOUT");
        // Index 8 selects this button's action within BalanceClickListener.
        createButton.setOnClickListener(new BalanceClickListener(this, 8));
        root.addView(createButton);

        loadingBar = new ProgressBar(this);
        // A new ProgressBar is visible by default, so the page opens showing it.
        root.addView(loadingBar);
        checkoutsList = new LinearLayout(this);
        checkoutsList.setOrientation(LinearLayout.VERTICAL);
        root.addView(checkoutsList);

        setContentView(scrollView);
        loadCheckouts();
    }

    /**
     * With no stored walletSessionToken the method returns at once: the bar and list stay as they
     * are and no request is sent.
     */
    public final void loadCheckouts() {
        String token = prefs.get("walletSessionToken");
        if (TextUtils.isEmpty(token)) return;
        loadingBar.setVisibility(View.VISIBLE);
        // The list is cleared before the request and again when an answer is shown, so rows of
        // overlapping loads never mix.
        checkoutsList.removeAllViews();

        ResponseHandler2 handler = new ResponseHandler2(this, 9);
        // The payload is built from the token with the same handler; when it comes back null, no
        // action is called.
        JSONObject payload = ApiClient.sessionPayload(token, handler);
        if (payload != null) {
            ApiClient.callAction("creatorMarketListMine", payload, handler);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume follows onCreate on first start, so loadCheckouts runs twice then; the null
        // check only skips a reload if the list view was never created.
        if (checkoutsList != null) loadCheckouts();
    }

    public final Button makeButton(int color, String text) {
        Button button = new Button(this);
        button.setText(text);
        button.setTextColor(0xFFFFFFFF);
        TextFormat.applyStyle(button, Typeface.DEFAULT, Typeface.BOLD, color);
        return button;
    }

    public final TextView makeTextView(int textSizeSp, int color, String text, boolean bold) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextSize(textSizeSp);
        textView.setTextColor(color);
        if (bold) textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        textView.setPadding(0, dp(4), 0, dp(4));
        return textView;
    }

    /**
     * round(value × density); for example, 28 at density 1.5 gives 42.
     */
    public final int dp(int value) {
        float density = getResources().getDisplayMetrics().density;
        return Math.round(value * density);
    }
}
