/*
 * Validates the checkout builder form on UniversalCheckoutBuilderActivity and sends it to the
 * universalCreateCheckout cloud function. Each check sets an error on its field and returns, so
 * only the first problem is shown. Spinner positions map to fixed mode strings, and numeric fields
 * parse leniently to 0. The session payload comes from CloudRequests with a CallbackDispatcher of
 * kind 6, and the same dispatcher is passed to the call. The create button is disabled only after
 * the payload is complete.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.activities.UniversalCheckoutBuilderActivity;

/** The checkout builder's button (kind 2): sends the form to create the checkout. */
public final class BuilderClickListener implements View.OnClickListener {
    // In the order of the screen's spinner entries.
    public static final String[] AMOUNT_MODES = {"FIXED", "CUSTOMER_AMOUNT"};
    /**
     * Indexed by the unlock spinner position. PROTECTED_URL (index 1) is the only mode that
     * requires the https URL.
     */
    public static final String[] UNLOCK_MODES = {"NONE", "PROTECTED_URL", "REDIRECT"};
    /**
     * Mapped from the access-type spinner position through pick, so the order must match that
     * spinner's entries.
     */
    public static final String[] ACCESS_POLICIES = {"LIFETIME", "TIMED", "ONE_TIME", "LIMITED", "DEVICE_TIMED"};

    public final UniversalCheckoutBuilderActivity activity;
    public final int kind;

    public BuilderClickListener(UniversalCheckoutBuilderActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Blank, non-numeric or out-of-range text all yield 0, e.g. " 250 " gives 250 and "12.5" gives
     * 0. So optional limits left empty are sent as 0.
     */
    public static long number(EditText input) {
        try {
            return Long.parseLong(input.getText().toString().trim());
        } catch (Exception e) {
            return 0L;
        }
    }

    public static String pick(String[] values, int position) {
        // Clamps the position into range, so Spinner.INVALID_POSITION (-1) picks the first value
        // and any position past the end picks the last.
        return values[Math.max(0, Math.min(values.length - 1, position))];
    }

    @Override
    public final void onClick(View view) {
        UniversalCheckoutBuilderActivity a = this.activity;
        String name = a.n.getText().toString().trim();
        if (name.isEmpty()) {
            a.n.setError("Enter page / offer name");
            return;
        }
        String amountMode = pick(AMOUNT_MODES, a.mode.getSelectedItemPosition());
        long price = number(a.p);
        // Only FIXED needs a positive price. CUSTOMER_AMOUNT still sends whatever the price field
        // parses to, often 0.
        if ("FIXED".equals(amountMode) && price <= 0) {
            a.p.setError("Enter fixed price");
            return;
        }
        String unlockMode = pick(UNLOCK_MODES, a.unlock.getSelectedItemPosition());
        String url = a.url.getText().toString().trim();
        if ("PROTECTED_URL".equals(unlockMode) && !url.startsWith("https://")) {
            a.url.setError("Enter an HTTPS URL");
            return;
        }
        String redirect = a.redirect.getText().toString().trim();
        if (!redirect.isEmpty() && !redirect.startsWith("https://")) {
            a.redirect.setError("Only HTTPS URLs are accepted");
            return;
        }
        CallbackDispatcher callback = new CallbackDispatcher(a, 6);
        JSONObject payload = CloudRequests.buildSessionRequest(a.h.getString("walletSessionToken"), callback);
        // A null payload ends the tap before the button is disabled, so the form stays usable.
        if (payload == null) return;
        try {
            // Falls back to CHECKOUT when the activity's type is null or empty.
            payload.put("type", TextUtils.isEmpty(a.t) ? "CHECKOUT" : a.t);
            payload.put("title", name);
            payload.put("description", a.d.getText().toString().trim());
            payload.put("slug", a.s.getText().toString().trim());
            payload.put("amountMode", amountMode);
            payload.put("fixedAmount", price);
            payload.put("minimumAmount", number(a.min));
            payload.put("maximumAmount", number(a.max));
            payload.put("goalAmount", number(a.goal));
            payload.put("unlockMode", unlockMode);
            payload.put("protectedUrl", url);
            payload.put("successUrl", redirect);
            payload.put("accessPolicy", pick(ACCESS_POLICIES, a.accessType.getSelectedItemPosition()));
            payload.put("accessDays", number(a.access));
            payload.put("maxAccessUses", number(a.useLimit));
            payload.put("maxDevices", number(a.deviceLimit));
            payload.put("maximumPayments", number(a.salesLimit));
            payload.put("expiryDays", number(a.expiryDays));
        } catch (JSONException e) {
            Toast.makeText(a, "Could not prepare checkout", Toast.LENGTH_LONG).show();
            return;
        }
        // Disabling before the call stops a second tap from sending a duplicate checkout; nothing
        // in this method turns the button back on.
        a.create.setEnabled(false);
        a.progress.setVisibility(View.VISIBLE);
        CloudRequests.invokeFunction("universalCreateCheckout", payload, callback);
    }
}
