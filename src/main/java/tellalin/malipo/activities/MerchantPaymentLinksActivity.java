/*
 * Lists the merchant's payment links for the status chosen in a spinner. onCreate builds the
 * screen and loads once. The refresh button calls refreshLinks, which sends
 * merchantListPaymentLinks with the session token and the chosen status and hands the reply to
 * MerchantPaymentLinksCallback. The loading flag and the disabled refresh button are set in
 * refreshLinks, and nothing in this class sets them back. createCard, formatAmount and showToast
 * are public helpers that this class does not call itself.
 */
package tellalin.malipo.activities;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.ItemSelectionHandler;
import unnamed.MerchantPaymentLinksCallback;
import unnamed.SessionStore2;

/**
 * The merchant's payment links, filtered by payment status; a link opens its actions (share, open,
 * cancel, receipt, refund).
 */
public class MerchantPaymentLinksActivity extends BaseActivity {
    public static final int NO_FLAGS = 0;
    public SessionStore2 sessionStore;
    public Spinner statusSpinner;
    public Button refreshButton;
    public TextView statusView;
    public LinearLayout linksContainer;
    /**
     * While true, refreshLinks returns at once; only this class's refreshLinks sets it.
     */
    public boolean loading = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionStore = new SessionStore2(getApplicationContext(), 0);
        ScrollView scroll = new ScrollView(this);
        scroll.setBackgroundColor(0xFFF4F7FB);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(18), dp(18), dp(18), dp(18));
        root.addView(createText(24, 0xFF071D31, "PAYMENT LINKS", true));
        statusSpinner = new Spinner(this);
        // "ALL" is first, so it is the initial selection. Every entry, "ALL" included, is sent as
        // the status text exactly as shown.
        statusSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                new String[]{"ALL", "AWAITING_CONFIRMATION", "COMPLETED", "REFUNDED", "CANCELLED", "EXPIRED"}));
        statusSpinner.setOnItemSelectedListener(new ItemSelectionHandler(this, 5));
        root.addView(statusSpinner);
        refreshButton = new Button(this);
        refreshButton.setText("REFRESH");
        refreshButton.setOnClickListener(v -> refreshLinks());
        root.addView(refreshButton);
        statusView = createText(13, 0xFF64748B, "", false);
        root.addView(statusView);
        linksContainer = new LinearLayout(this);
        linksContainer.setOrientation(LinearLayout.VERTICAL);
        root.addView(linksContainer);
        scroll.addView(root);
        setContentView(scroll);
        // The first load uses the initial spinner entry, "ALL".
        refreshLinks();
    }

    // Loads the links of the chosen status; a load already running is not doubled.
    public final void refreshLinks() {
        if (loading) return;
        // The same callback is given to buildSessionRequest and later to invokeFunction.
        MerchantPaymentLinksCallback callback = new MerchantPaymentLinksCallback(this, 0);
        JSONObject request = ApiClient.buildSessionRequest(sessionStore.getString("walletSessionToken"), callback);
        // A null request stops here before any state changes, so loading stays false and the
        // button stays enabled.
        if (request == null) return;
        try {
            // String.valueOf turns the selected item into the status text.
            request.put("status", String.valueOf(statusSpinner.getSelectedItem()));
        } catch (JSONException ignored) {
        }
        // Set only once the request is ready. The old rows are removed before the reply arrives,
        // so the list is empty during the load.
        loading = true;
        refreshButton.setEnabled(false);
        linksContainer.removeAllViews();
        statusView.setText("Loading payment links…");
        ApiClient.invokeFunction("merchantListPaymentLinks", request, callback);
    }

    public static String formatAmount(long amount) {
        // No decimals, with thousands grouping: 2500000 becomes "2,500,000".
        return new DecimalFormat("#,##0").format(amount);
    }

    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public final LinearLayout createCard() {
        LinearLayout card = new LinearLayout(this);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(dp(15), dp(14), dp(15), dp(14));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(18));
        card.setBackground(background);
        // Full width and wrapped height, so cards stack in the vertical container.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The top margin is the gap between stacked cards.
        params.topMargin = dp(10);
        card.setLayoutParams(params);
        return card;
    }

    public final int dp(int value) {
        // Rounds to the nearest pixel. For example, with a density of 2.75, 18 dp is 49.5 and
        // becomes 50.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
