/*
 * Builds a merchant platform screen entirely in code: a scroll view around a vertical layout with
 * two headings, a status line and eight action buttons. Each button carries a
 * PlatformClickListener with this activity and its own code from 0 to 7. The session token is read
 * once from the chatAppPreference shared preferences. The merchantListReusableLinks call is made
 * on creation, with a DashboardCallback handling the reply. showCreateDialog and the small factory
 * helpers build the payment-link and fundraising forms with the same dp-based sizing.
 */
package tellalin.malipo.activities;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.DashboardCallback;
import unnamed.DialogShowListener;
import unnamed.PlatformClickListener;

public class PublicPlatformActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;

    /**
     * Read once in onCreate and null when no token is stored. It is not reread later, so a token
     * saved after creation is not seen.
     */
    public String sessionToken;

    public TextView statusText;
    public LinearLayout contentLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences preferences = getApplicationContext().getSharedPreferences("chatAppPreference", MODE_PRIVATE);
        sessionToken = preferences.getString("walletSessionToken", null);

        ScrollView scrollView = new ScrollView(this);

        contentLayout = new LinearLayout(this);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setPadding(dp(20), dp(22), dp(20), dp(36));
        scrollView.addView(contentLayout);

        contentLayout.addView(createTextView(26, "PUBLIC PLATFORM 2.1", true));
        contentLayout.addView(createTextView(15, "Reusable links, fundraising, subscriptions, developer credentials, sandbox and webhook operations.", false));

        // The only text view kept in a field; the other texts are added and not referenced again.
        statusText = createTextView(14, "Loading merchant platform...", true);
        statusText.setPadding(0, dp(12), 0, dp(8));
        contentLayout.addView(statusText);

        // Buttons appear below the status line in call order, and codes 0 to 7 are each used once.
        addButton("CREATE REUSABLE PAYMENT LINK", new PlatformClickListener(this, 0));
        addButton("CREATE DONATION / FUNDRAISING PAGE", new PlatformClickListener(this, 1));
        addButton("CREATE SUBSCRIPTION PLAN", new PlatformClickListener(this, 2));
        addButton("DEVELOPER & CREDENTIALS", new PlatformClickListener(this, 3));
        addButton("WEBHOOK LOGS & REPLAY", new PlatformClickListener(this, 4));
        addButton("UPDATE WEBHOOK URL", new PlatformClickListener(this, 5));
        addButton("SANDBOX TEST PAYMENT", new PlatformClickListener(this, 6));
        addButton("REFRESH PUBLIC LINKS", new PlatformClickListener(this, 7));
        // Sets the whole tree as the content view only after it is built, and starts loading only
        // after that.
        setContentView(scrollView);
        loadReusableLinks();
    }

    /**
     * mode must be non-null. FIXED_AMOUNT turns the first amount hint into a fixed amount.
     * FUNDRAISING turns the second hint into a goal and switches the title to the fundraising one.
     * Any other mode gets the minimum and optional maximum hints and the reusable-link title.
     */
    public final void showCreateDialog(String mode) {
        LinearLayout form = createFormLayout();
        EditText titleInput = createInputField(InputType.TYPE_CLASS_TEXT, "Title");
        EditText descriptionInput = createInputField(
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE,
                "Description"
        );
        descriptionInput.setMinLines(3);
        EditText customSlugInput = createInputField(
                InputType.TYPE_CLASS_TEXT,
                "Public page name (optional)"
        );
        // TYPE_CLASS_NUMBER without the decimal flag accepts digits only, so amounts are whole
        // TZS.
        EditText minimumInput = createInputField(
                InputType.TYPE_CLASS_NUMBER,
                mode.equals("FIXED_AMOUNT") ? "Fixed amount (TZS)" : "Minimum amount (TZS)"
        );
        EditText maximumInput = createInputField(
                InputType.TYPE_CLASS_NUMBER,
                mode.equals("FUNDRAISING") ? "Goal amount (TZS)" : "Maximum amount (optional)"
        );
        EditText redirectInput = createInputField(
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI,
                "Success destination URL (optional, HTTPS)"
        );

        // The order of these addView calls is the order of the fields in the dialog.
        form.addView(titleInput);
        form.addView(descriptionInput);
        form.addView(customSlugInput);
        form.addView(minimumInput);
        form.addView(maximumInput);
        form.addView(redirectInput);

        TextView safetyText = createTextView(
                12,
                "After confirmed payment, the customer can continue safely to the merchant destination.",
                false
        );
        safetyText.setTextColor(0xFF64748B);
        safetyText.setPadding(0, 0, 0, dp(8));
        form.addView(safetyText);

        // Both buttons get null listeners. An AlertDialog's buttons exist only once it is shown,
        // and DialogShowListener then receives the dialog, all six inputs, the mode and this
        // activity. Its argument order (title, redirect, minimum, description, slug, maximum)
        // differs from the on-screen order, so reordering the arguments swaps fields.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(mode.equals("FUNDRAISING") ? "Create fundraising page" : "Create reusable payment link")
                .setView(form)
                .setNegativeButton("CANCEL", null)
                .setPositiveButton("CREATE", null)
                .create();

        dialog.setOnShowListener(new DialogShowListener(dialog, titleInput, redirectInput, minimumInput, descriptionInput, customSlugInput, maximumInput, mode, this));
        dialog.show();
    }


    /**
     * Passes the stored token, possibly null, to buildSessionRequest with the callback. When the
     * request comes back null, nothing is sent from here.
     */
    public final void loadReusableLinks() {
        String token = sessionToken;

        DashboardCallback callback = new DashboardCallback(this, 0);

        JSONObject data =
                ApiClient.buildSessionRequest(
                        token,
                        callback
                );

        if (data == null) {
            return;
        }

        ApiClient.invokeFunction("merchantListReusableLinks", data, callback);
    }

    /**
     * Converts dp to pixels with rounding. For example, at density 2.75, 20 becomes 55, and 22
     * becomes 60.5, which rounds to 61.
     */
    public final int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * setTextSize with a bare number treats it as sp. Bold is applied only when asked; otherwise
     * the default typeface stays.
     */
    public final TextView createTextView(int sp, String text, boolean bold) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextSize(sp);
        textView.setTextColor(0xFF10233F);

        if (bold) {
            textView.setTypeface(null, Typeface.BOLD);
        }

        return textView;
    }


    /**
     * Appends to contentLayout, so it works only after onCreate has created that layout. Each
     * button fills the width at 56dp tall with an 8dp gap above it.
     */
    public final void addButton(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);

        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        dp(56)
                );
        params.setMargins(0, dp(8), 0, 0);
        button.setLayoutParams(params);

        contentLayout.addView(button);
    }

    public final LinearLayout createFormLayout() {
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        form.setPadding(dp(18), dp(6), dp(18), dp(10));
        return form;
    }

    /**
     * Each field gets its own GradientDrawable with a light fill, 14dp corners and a 1dp border.
     * Fields are full width, 56dp tall and 10dp apart.
     */
    public final EditText createInputField(int inputType, String hint) {
        EditText input = new EditText(this);
        input.setHint(hint);
        input.setInputType(inputType);
        input.setTextColor(0xFF0F172A);
        input.setHintTextColor(0xFF7B8797);
        input.setPadding(dp(14), dp(3), dp(14), dp(3));

        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFF8FAFC);
        background.setCornerRadius(dp(14));
        background.setStroke(dp(1), 0xFFD5DFEB);
        input.setBackground(background);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dp(56)
        );
        params.setMargins(0, 0, 0, dp(10));
        input.setLayoutParams(params);
        return input;
    }

    /**
     * Shows the message as a long toast, with no fallback text for an empty message.
     */
    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
