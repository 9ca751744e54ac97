/*
 * Routes one click listener class to many screens, with kind deciding what target is and what a
 * tap does. The simple kinds toggle stored balance visibility, open or finish screens, reload
 * lists, toggle a dropdown or forward the click. The form kinds validate input, build a session
 * request with CloudRequests.buildSessionRequest, fill it from the form and send it to a named
 * function. ResponseHandler2 or CommunityDetailCallback then handles the reply. The target must be
 * of the type its kind expects, or the cast throws.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.activities.CommunityDetailActivity;
import tellalin.malipo.activities.CreatePaymentLinkActivity;
import tellalin.malipo.activities.CreatorMarketCheckoutActivity;
import tellalin.malipo.activities.CreatorMarketManageActivity;
import tellalin.malipo.activities.CrossBorderMarketplaceActivity;
import tellalin.malipo.activities.MarketplaceEditProductActivity;
import tellalin.malipo.activities.MarketplaceOrdersActivity;
import tellalin.malipo.activities.MerchantBrandingActivity;

/**
 * One click listener for many screens, by kind: 3 show or hide balances, 5 post to a community,
 * 6 create a payment link, 7 and 29 go back, 8 create a market checkout, 9 search cross-border
 * sellers, 10 toggle a dropdown, 13 save a product, 14 reload orders, 16 save merchant branding,
 * 26 start the radio station whose cover was tapped.
 */
public final class BalanceClickListener implements View.OnClickListener {
    // The same preferences that BalancePrivacy reads.
    public static final String PRIVACY_PREFS = "tellalin_balance_privacy";
    /**
     * The key under PRIVACY_PREFS that stores whether balances are shown.
     */
    public static final String KEY_BALANCES_VISIBLE = "balances_visible";

    /**
     * Its type depends on kind. It is an Activity subclass for most kinds, an
     * ExposedDropdownDelegate for 10 and a View for 26.
     */
    public final Object target;
    public final int kind;

    public BalanceClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 3: {
                Activity activity = (Activity) this.target;
                // Reads the current state through BalancePrivacy and stores the opposite, so two
                // taps return to the starting state.
                boolean visible = !BalancePrivacy.isBalanceVisible(activity);
                activity.getSharedPreferences(PRIVACY_PREFS, Context.MODE_PRIVATE).edit()
                        .putBoolean(KEY_BALANCES_VISIBLE, visible).apply();
                // apply updates the in-memory preferences at once, so the refresh that follows
                // already sees the new value.
                BalancePrivacy.refreshAll(activity);
                return;
            }
            case 5:
                postToCommunity((CommunityDetailActivity) this.target);
                return;
            case 6:
                createPaymentLink((CreatePaymentLinkActivity) this.target);
                return;
            case 8: {
                CreatorMarketManageActivity activity = (CreatorMarketManageActivity) this.target;
                activity.startActivity(new Intent(activity, CreatorMarketCheckoutActivity.class));
                return;
            }
            case 9: {
                CrossBorderMarketplaceActivity activity = (CrossBorderMarketplaceActivity) this.target;
                // Old results are cleared from state and from the screen before the new search
                // starts.
                activity.clearResults();
                activity.resultsContainer.removeAllViews();
                CrossBorderMarketplaceActivity.showLoadingIndicator(activity);
                // Sends the trimmed search text with an empty second argument, and
                // ResponseHandler2 kind 11 receives the products.
                ApiClient.listMarketplaceProducts(activity.searchInput.getText().toString().trim(), "", new ResponseHandler2(activity, 11));
                return;
            }
            case 10:
                ((ExposedDropdownDelegate) this.target).toggleDropdown();
                return;
            case 13:
                saveProduct((MarketplaceEditProductActivity) this.target);
                return;
            case 14:
                ((MarketplaceOrdersActivity) this.target).loadOrders(false);
                return;
            case 16:
                saveBranding((MerchantBrandingActivity) this.target);
                return;
            case 26:
                ((View) this.target).performClick();
                return;
            // Kinds 7 and 29, and any other unlisted kind, close the target activity.
            default:
                ((Activity) this.target).finish();
        }
    }

    public static void postToCommunity(CommunityDetailActivity activity) {
        String text = activity.postInput.getText().toString().trim();
        // Empty or whitespace-only text sets an error on the field and sends no request.
        if (text.isEmpty()) {
            activity.postInput.setError("Write something first");
            return;
        }
        String token = activity.session.get("walletSessionToken");
        CommunityDetailCallback callback = new CommunityDetailCallback(activity, 1);
        // A missing token is passed as an empty string rather than null.
        JSONObject payload = CloudRequests.buildSessionRequest(token == null ? "" : token, callback);
        if (payload == null) return;
        try {
            payload.put("communityId", activity.communityId);
            payload.put("text", text);
        } catch (JSONException e) {
            // A JSON error is reported through the same callback as a server failure.
            callback.onFailure("Could not prepare post.");
            return;
        }
        CloudRequests.invokeFunction("communityCreatePost", payload, callback);
    }

    public static void createPaymentLink(CreatePaymentLinkActivity activity) {
        String title = activity.titleInput.getText().toString().trim();
        long amount;
        try {
            // An amount that can't be parsed becomes 0, so the check below rejects it instead of
            // throwing.
            amount = Long.parseLong(activity.amountInput.getText().toString().trim());
        } catch (Exception e) {
            amount = 0L;
        }
        int expiry;
        try {
            // The same applies to expiry, so blank input falls below the minimum of 5.
            expiry = Integer.parseInt(activity.expiryInput.getText().toString().trim());
        } catch (Exception e) {
            expiry = 0;
        }
        String redirectUrl = activity.redirectUrlInput.getText().toString().trim();
        // Checks run in field order, and only the first problem gets an error mark.
        if (title.isEmpty()) {
            activity.titleInput.setError("Enter payment title");
            return;
        }
        if (amount <= 0L) {
            activity.amountInput.setError("Enter amount");
            return;
        }
        // Expiry must be between 5 and 1440 minutes, inclusive. Values of 4 and 1441 are rejected,
        // while 1440 passes.
        if (expiry < 5 || expiry > 1440) {
            activity.expiryInput.setError("Use 5 to 1440 minutes");
            return;
        }
        if (!redirectUrl.isEmpty() && !redirectUrl.startsWith("https://")) {
            activity.redirectUrlInput.setError("Only public HTTPS URLs are accepted");
            return;
        }
        ResponseHandler2 callback = new ResponseHandler2(activity, 5);
        JSONObject payload = CloudRequests.buildSessionRequest(activity.session.getString("walletSessionToken"), callback);
        if (payload == null) return;
        try {
            payload.put("orderId", activity.orderIdInput.getText().toString().trim());
            payload.put("title", title);
            payload.put("amount", amount);
            payload.put("description", activity.descriptionInput.getText().toString().trim());
            payload.put("expiryMinutes", expiry);
            payload.put("successUrl", redirectUrl);
        } catch (JSONException e) {
            callback.onFailure("Could not prepare payment link.");
            return;
        }
        // The loading state is shown only after the payload is ready, so a preparation error
        // leaves the form idle.
        activity.setLoading("Creating secure payment link…", true);
        CloudRequests.invokeFunction("merchantCreatePaymentLink", payload, callback);
    }

    public static void saveProduct(MarketplaceEditProductActivity activity) {
        String title = MarketplaceEditProductActivity.readText(activity.titleInput);
        if (TextUtils.isEmpty(title)) {
            activity.titleInput.setError("Enter product title");
            return;
        }
        long price;
        long stock;
        try {
            // Both numbers must parse as whole numbers, so a blank entry or a price such as 12.5
            // stops with a toast.
            price = Long.parseLong(MarketplaceEditProductActivity.readText(activity.priceInput));
            stock = Long.parseLong(MarketplaceEditProductActivity.readText(activity.stockInput));
        } catch (Exception e) {
            Toast.makeText(activity, "Enter valid price and stock", Toast.LENGTH_LONG).show();
            return;
        }
        ResponseHandler2 callback = new ResponseHandler2(activity, 20);
        JSONObject payload = CloudRequests.buildSessionRequest(activity.walletPrefs.getString("walletSessionToken"), callback);
        if (payload == null) return;
        try {
            payload.put("productId", activity.productId);
            payload.put("title", title);
            payload.put("description", MarketplaceEditProductActivity.readText(activity.descriptionInput));
            payload.put("brand", MarketplaceEditProductActivity.readText(activity.brandInput));
            payload.put("category", MarketplaceEditProductActivity.readText(activity.categoryInput));
            payload.put("condition", MarketplaceEditProductActivity.readText(activity.conditionInput));
            payload.put("price", price);
            payload.put("stock", stock);
            payload.put("country", MarketplaceEditProductActivity.readText(activity.countryInput));
            payload.put("city", MarketplaceEditProductActivity.readText(activity.cityInput));
            payload.put("deliveryOptions", MarketplaceEditProductActivity.readText(activity.deliveryInput));
            payload.put("variants", MarketplaceEditProductActivity.readText(activity.variantsInput));
        } catch (JSONException e) {
            callback.onFailure("Could not prepare product.");
            return;
        }
        activity.saveButton.setEnabled(false);
        // Unlike the other forms, this uses the retrying call, passing 8000 and 35000 through
        // unchanged.
        CloudRequests.invokeFunctionWithRetry("marketplaceUpdateProduct", payload, callback, 8000, 35000);
    }

    public static void saveBranding(MerchantBrandingActivity activity) {
        ResponseHandler2 callback = new ResponseHandler2(activity, 21);
        JSONObject payload = CloudRequests.buildSessionRequest(activity.prefs.getString("walletSessionToken"), callback);
        if (payload == null) return;
        try {
            // The branding fields are sent as read from the form, with no checks here.
            payload.put("pageName", TextUtils2.readText(activity.pageNameInput));
            payload.put("description", TextUtils2.readText(activity.descriptionInput));
            payload.put("brandColor", TextUtils2.readText(activity.brandColorInput));
            payload.put("logoUrl", TextUtils2.readText(activity.logoUrlInput));
            payload.put("bannerUrl", TextUtils2.readText(activity.bannerUrlInput));
            payload.put("supportPhone", TextUtils2.readText(activity.supportPhoneInput));
            payload.put("supportEmail", TextUtils2.readText(activity.supportEmailInput));
            payload.put("receiptFooter", TextUtils2.readText(activity.receiptFooterInput));
        } catch (JSONException e) {
            callback.onFailure("Could not prepare branding.");
            return;
        }
        // The save button is disabled only after the payload is built, so a preparation error
        // leaves it enabled.
        activity.saveButton.setEnabled(false);
        CloudRequests.invokeFunction("merchantUpdateBranding", payload, callback);
    }
}
