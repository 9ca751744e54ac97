/*
 * Shows voucher offers for one brand and pays for the selection from the wallet. onCreate builds
 * the list and shows the cached balance. Without a stored session token it sends the user to sign
 * in and closes; otherwise it requests walletGetProfile and starts a stock check. selectedItems is
 * the list behind offersAdapter, and each offer's selected quantity feeds selectedCount,
 * selectedTotal, the summary line and buildOrderArray. The stockChecking and purchasing flags keep
 * a stock check and a payment from overlapping.
 */
package tellalin.malipo.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionClickListener2;
import unnamed.AlertDialog2;
import unnamed.AlertDialogBuilder;
import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.MultiTypeAdapter2;
import unnamed.SessionStore2;
import unnamed.VoucherOffer;
import unnamed.VoucherShopCallback;

/**
 * Buys airtime vouchers of one brand (the "brand" extra) with the wallet balance: the stock comes
 * from walletListVoucherOffers (VoucherShopCallback 1), the order is paid with the wallet PIN
 * through walletPurchaseVouchers (ActionClickListener2 17, VoucherShopCallback 2).
 */
public class SecureVoucherShopActivity extends BaseActivity {
    public SessionStore2 session;
    public String brand = "";
    public final NumberFormat numberFormat = NumberFormat.getIntegerInstance(Locale.US);
    /**
     * Holds the listed offers, not only chosen ones; an offer counts toward the order only while
     * its selected quantity is above zero.
     */
    public final ArrayList<VoucherOffer> selectedItems = new ArrayList<>();
    public MultiTypeAdapter2 offersAdapter;
    public TextView walletBalanceText;
    public TextView statusText;
    public TextView emptyText;
    public TextView summaryText;
    public RecyclerView offersList;
    public ProgressBar progressBar;
    public Button refreshButton;
    public Button buyButton;
    /**
     * True while a stock request is running; checkStock returns early and refreshSummary keeps BUY
     * disabled while it is set.
     */
    public boolean stockChecking;
    /**
     * True while a payment is running; blocks new stock checks and new PIN dialogs, and keeps BUY
     * disabled in refreshSummary.
     */
    public boolean purchasing;
    // The request id of the purchase being paid, kept for a retry of the same order.
    public String statusMessage = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new SessionStore2(getApplicationContext(), 0);
        String extraBrand = getIntent().getStringExtra("brand");
        // A missing brand becomes "", which shows the generic title and is still passed to
        // listVoucherOffers as the brand.
        brand = extraBrand == null ? "" : extraBrand;
        LinearLayout root = verticalLayout(16);
        TextView title = new TextView(this);
        title.setText(TextUtils.isEmpty(brand) ? "Secure vouchers" : brand + " vouchers");
        title.setTextSize(22);
        title.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        root.addView(title);
        TextView balanceLabel = new TextView(this);
        balanceLabel.setText("Wallet balance (TZS)");
        root.addView(balanceLabel);
        walletBalanceText = new TextView(this);
        walletBalanceText.setTextSize(20);
        // The stored balance is shown straight away, before any network reply.
        walletBalanceText.setText(formatAmount(session.getString("mainBalance")));
        root.addView(walletBalanceText);
        refreshButton = new Button(this);
        refreshButton.setText("REFRESH STOCK");
        refreshButton.setOnClickListener(view -> checkStock());
        root.addView(refreshButton);
        progressBar = new ProgressBar(this);
        progressBar.setVisibility(View.GONE);
        root.addView(progressBar);
        statusText = new TextView(this);
        root.addView(statusText);
        emptyText = new TextView(this);
        emptyText.setText("No vouchers are currently available.");
        emptyText.setVisibility(View.GONE);
        root.addView(emptyText);
        offersAdapter = new MultiTypeAdapter2(selectedItems, this);
        offersList = new RecyclerView(this);
        offersList.setLayoutManager(new LinearLayoutManager(1));
        offersList.setAdapter(offersAdapter);
        // Zero height with weight 1, so the list takes the space left between the header controls
        // and the summary.
        root.addView(offersList, new LinearLayout.LayoutParams(-1, 0, 1));
        summaryText = new TextView(this);
        root.addView(summaryText);
        buyButton = new Button(this);
        buyButton.setText("BUY");
        buyButton.setOnClickListener(view -> confirmPurchase());
        root.addView(buyButton);
        setContentView(root);
        // Runs before the session check, so the summary text and BUY state are set even on the
        // path that closes the screen.
        refreshSummary();
        if (TextUtils.isEmpty(session.getString("walletSessionToken"))) {
            goToSignIn();
            return;
        }
        VoucherShopCallback balanceCallback = new VoucherShopCallback(this, 0);
        JSONObject balanceRequest = ApiClient.buildSessionRequest(session.getString("walletSessionToken"), balanceCallback);
        if (balanceRequest != null) ApiClient.invokeFunction("walletGetProfile", balanceRequest, balanceCallback);
        checkStock();
    }

    public final void checkStock() {
        // Returns while a check or a payment is running, so a refresh tap cannot reload the list
        // while an order is being paid.
        if (stockChecking || purchasing) return;
        String sessionToken = session.getString("walletSessionToken");
        if (TextUtils.isEmpty(sessionToken)) {
            goToSignIn();
            return;
        }
        stockChecking = true;
        // Showing the spinner also disables BUY during the check.
        setLoading(true);
        refreshButton.setEnabled(false);
        statusText.setText("Checking voucher stock…");
        ApiClient.listVoucherOffers(sessionToken, brand, 10, new VoucherShopCallback(this, 1));
    }

    // The PIN dialog's BUY button sends the order (ActionClickListener2 case 17).
    public final void confirmPurchase() {
        // No dialog opens when nothing is selected or a payment is already running.
        if (purchasing || selectedCount() == 0) return;
        EditText pinInput = new EditText(this);
        pinInput.setHint("Wallet PIN");
        // Numeric password input masks the PIN digits as they are typed.
        pinInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        AlertDialog2 dialog = new AlertDialogBuilder(this).setTitle("Pay TZS " + formatAmount(String.valueOf(selectedTotal())))
                .setView(pinInput).setPositiveButton("BUY", null).setNegativeButton("CANCEL", null).create();
        dialog.show();
        dialog.getButton(AlertDialog2.BUTTON_POSITIVE).setOnClickListener(new ActionClickListener2(17, pinInput, dialog, this));
    }

    /**
     * Adds one JSON item per offer with a positive quantity, such as {"brand": brand, "value":
     * 1000, "price": 1000, "quantity": 2}; offers left at 0 are not sent.
     */
    public final JSONArray buildOrderArray() throws JSONException {
        JSONArray items = new JSONArray();
        for (VoucherOffer offer : selectedItems) {
            if (offer.selected <= 0) continue;
            items.put(new JSONObject().put("brand", brand).put("value", offer.value).put("price", offer.price)
                    .put("quantity", offer.selected));
        }
        return items;
    }

    public final int selectedCount() {
        int count = 0;
        // Sums quantities across offers, so two of one offer and one of another count as 3.
        for (VoucherOffer offer : selectedItems) count += offer.selected;
        return count;
    }

    public final long selectedTotal() {
        long total = 0;
        // The long cast makes the product long-valued, so a price of 5,000 with quantity 3 adds
        // 15,000 without int overflow.
        for (VoucherOffer offer : selectedItems) total += (long) offer.price * offer.selected;
        return total;
    }

    public final void refreshSummary() {
        int count = selectedCount();
        summaryText.setText(count == 0 ? "Choose the vouchers to buy."
                : count + (count == 1 ? " voucher" : " vouchers") + " • TZS " + formatAmount(String.valueOf(selectedTotal())));
        // BUY needs at least one voucher and neither a running payment nor a running stock check.
        buyButton.setEnabled(count > 0 && !purchasing && !stockChecking);
    }

    public final void setLoading(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        // When loading ends, BUY is enabled only if something is selected.
        buyButton.setEnabled(!loading && selectedCount() > 0);
    }

    public final void goToSignIn() {
        // Passes VOUCHERS as postAuthDestination and closes this screen, so it leaves the back
        // stack.
        startActivity(new Intent(this, SignInActivity.class).putExtra("postAuthDestination", "VOUCHERS"));
        finish();
    }

    /**
     * Whole numbers with grouping: "25000" becomes "25,000", and "1500.6" becomes "1,501" under
     * DecimalFormat's default half-even rounding. Text that does not parse is returned unchanged.
     */
    public final String formatAmount(String amount) {
        try {
            return new DecimalFormat("#,##0").format(Double.parseDouble(amount.replace(",", "")));
        } catch (Exception exception) {
            return amount;
        }
    }
}
