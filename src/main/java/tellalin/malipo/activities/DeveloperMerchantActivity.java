/*
 * Merchant Center screen built in code, with a header, a status card and a refresh button inside a
 * viewport-filling scroll view. loadDashboard reads the stored wallet session token and disables
 * refresh. It then calls the "merchantGetDashboard" function through ApiClient, and
 * MerchantCallback handles the reply. showApplicationDialog builds a nine-field merchant
 * application form, partly prefilled from the session store, and leaves submission to
 * MerchantApplicationListener, which is attached when the dialog is shown. The small create
 * helpers give the views shared sizes, colors and rounded, outlined backgrounds.
 */
package tellalin.malipo.activities;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONObject;

import unnamed.AlertDialog2;
import unnamed.AlertDialogBuilder;
import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.MerchantApplicationListener;
import unnamed.MerchantCallback;
import unnamed.RefreshClickListener;
import unnamed.SessionStore2;
import unnamed.TextFormat;

public class DeveloperMerchantActivity extends BaseActivity {
    public SessionStore2 sessionStore;
    public LinearLayout contentContainer;
    public TextView statusText;
    public Button refreshButton;

    /**
     * Multiplies by density and rounds; at density 3, 56 dp is 168 px and 11 dp is 33 px.
     */
    public final int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Text color is fixed here; callers wanting grey or green text override it afterwards, as the
     * subtitle and header do.
     */
    public final TextView createTextView(int sp, String value, boolean bold) {
        TextView view = new TextView(this);
        view.setText(value);
        view.setTextSize(sp);
        if (bold) view.setTypeface(android.graphics.Typeface.DEFAULT, android.graphics.Typeface.BOLD);
        view.setTextColor(0xFF10233F);
        return view;
    }

    /**
     * Starts from the fill returned by TextFormat.createColorDrawable, then adds the dp-scaled
     * corner radius and a 1 dp outline in strokeColor.
     */
    public final GradientDrawable createRoundedBackground(int color, int radiusDp, int strokeColor) {
        GradientDrawable drawable = TextFormat.createColorDrawable(color);
        drawable.setCornerRadius(dpToPx(radiusDp));
        drawable.setStroke(dpToPx(1), strokeColor);
        return drawable;
    }

    /**
     * Layout params are set on the button itself, so callers add it with plain addView and the 56
     * dp height and 11 dp top margin still apply.
     */
    public final Button createActionButton(String text) {
        Button button = new Button(this);
        button.setText(text);
        button.setTextColor(0xFFFFFFFF);
        button.setTypeface(android.graphics.Typeface.DEFAULT, android.graphics.Typeface.BOLD);
        button.setBackgroundTintList(android.content.res.ColorStateList.valueOf(0xFF173B6D));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(56));
        params.setMargins(0, dpToPx(11), 0, 0);
        button.setLayoutParams(params);
        return button;
    }

    /**
     * Like the action button, each field carries its own params: 56 dp tall, full width, with 10
     * dp below it and a 15 dp rounded outlined background.
     */
    public final EditText createInputField(int inputType, String hint) {
        EditText input = new EditText(this);
        input.setHint(hint);
        input.setInputType(inputType);
        input.setTextColor(0xFF0F172A);
        input.setHintTextColor(0xFF7B8797);
        input.setPadding(dpToPx(15), dpToPx(3), dpToPx(15), dpToPx(3));
        input.setBackground(createRoundedBackground(0xFFF8FAFC, 15, 0xFFD5DFEB));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(56));
        params.setMargins(0, 0, 0, dpToPx(10));
        input.setLayoutParams(params);
        return input;
    }

    /**
     * Title and body share one TextView split by a newline, on a white card with an 18 dp radius
     * and 9 dp of space above it.
     */
    public final TextView createInfoCard(String title, String body) {
        TextView card = createTextView(15, title + "\n" + body, false);
        card.setPadding(dpToPx(16), dpToPx(14), dpToPx(16), dpToPx(14));
        card.setBackground(createRoundedBackground(0xFFFFFFFF, 18, 0xFFDCE6F2));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, dpToPx(9), 0, 0);
        card.setLayoutParams(params);
        return card;
    }

    /**
     * TextUtils.isEmpty treats both a null and an empty token as missing, so no request goes out
     * without one.
     */
    public final void loadDashboard() {
        String token = sessionStore.getValue("walletSessionToken");
        if (TextUtils.isEmpty(token)) {
            statusText.setText("Please sign in again.");
            return;
        }
        // Disabled before the call, so taps while the dashboard loads do not start a second
        // request.
        refreshButton.setEnabled(false);
        statusText.setText("Loading secure merchant dashboard...");
        MerchantCallback callback = new MerchantCallback(this, 0);
        JSONObject payload = ApiClient.buildSessionRequest(token, callback);
        // A null payload ends the method with no request sent.
        if (payload == null) {
            return;
        }
        ApiClient.invokeFunction("merchantGetDashboard", payload, callback);
    }

    public final void showApplicationDialog() {
        // The form sits in a ScrollView so nine 56 dp fields plus the intro can scroll when taller
        // than the dialog.
        ScrollView scrollView = new ScrollView(this);
        LinearLayout content = new LinearLayout(this);
        content.setPadding(dpToPx(18), dpToPx(8), dpToPx(18), dpToPx(12));
        content.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(content);

        TextView intro = createTextView(13, "Tell us about your business. Accurate information helps the review finish faster.", false);
        intro.setTextColor(0xFF64748B);
        intro.setPadding(0, 0, 0, dpToPx(10));
        content.addView(intro);

        EditText businessName = createInputField(InputType.TYPE_CLASS_TEXT, "Legal business / platform name");
        EditText displayName = createInputField(InputType.TYPE_CLASS_TEXT, "Public display name");
        EditText contactName = createInputField(InputType.TYPE_CLASS_TEXT, "Contact person");
        // Email, URI, phone and number input types pick matching keyboards; TYPE_CLASS_NUMBER
        // without the decimal flag takes whole numbers only, so the TZS volume is entered as an
        // integer.
        EditText businessEmail = createInputField(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, "Business email");
        EditText businessPhone = createInputField(InputType.TYPE_CLASS_PHONE, "Phone number");
        EditText businessWebsite = createInputField(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI, "Website / app URL (optional, HTTPS)");
        EditText businessCategory = createInputField(InputType.TYPE_CLASS_TEXT, "Business category");
        EditText businessDescription = createInputField(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, "Describe products or services");
        businessDescription.setMinLines(3);
        EditText expectedVolume = createInputField(InputType.TYPE_CLASS_NUMBER, "Expected monthly volume (TZS)");

        // Contact, email and phone are prefilled from the stored "name", "email" and "phoneNumber"
        // values and stay editable.
        contactName.setText(sessionStore.getValue("name"));
        businessEmail.setText(sessionStore.getValue("email"));
        businessPhone.setText(sessionStore.getValue("phoneNumber"));

        content.addView(businessName);
        content.addView(displayName);
        content.addView(contactName);
        content.addView(businessEmail);
        content.addView(businessPhone);
        content.addView(businessWebsite);
        content.addView(businessCategory);
        content.addView(businessDescription);
        content.addView(expectedVolume);

        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this)
                .setTitle("Merchant application")
                .setView(scrollView);
        // Both buttons get null listeners here; submit handling comes from
        // MerchantApplicationListener, which receives the dialog, all nine fields and this
        // activity once the dialog is shown.
        alertDialogBuilder.setNegativeButton("CANCEL", null);
        alertDialogBuilder.setPositiveButton("SUBMIT APPLICATION", null);
        AlertDialog2 dialog = alertDialogBuilder.create();
        dialog.setOnShowListener(new MerchantApplicationListener(dialog, businessName, displayName, contactName, businessEmail, businessPhone, businessWebsite, businessCategory, businessDescription, expectedVolume, this));
        dialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionStore = new SessionStore2(getApplicationContext(), 0);
        ScrollView scroll = new ScrollView(this);
        // setFillViewport stretches the content to at least the visible height when it is shorter.
        scroll.setFillViewport(true);
        scroll.setBackgroundColor(0xFFF4F7FC);
        contentContainer = new LinearLayout(this);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setPadding(dpToPx(20), dpToPx(28), dpToPx(20), dpToPx(40));
        scroll.addView(contentContainer);

        TextView header = createTextView(12, "TELLALIN MALIPO • BUSINESS", true);
        header.setTextColor(0xFF078A58);
        header.setLetterSpacing(0.08f);
        contentContainer.addView(header);

        TextView title = createTextView(29, "Merchant Center", true);
        title.setPadding(0, dpToPx(7), 0, 0);
        contentContainer.addView(title);

        TextView subtitle = createTextView(15, "Apply, get approved, create payment links, collect wallet payments and manage your business securely.", false);
        subtitle.setTextColor(0xFF64748B);
        subtitle.setPadding(0, dpToPx(7), 0, dpToPx(18));
        contentContainer.addView(subtitle);

        statusText = createTextView(16, "Loading merchant account...", true);
        statusText.setPadding(dpToPx(16), dpToPx(16), dpToPx(16), dpToPx(16));
        statusText.setBackground(createRoundedBackground(0xFFFFFFFF, 20, 0xFFDCE6F2));
        contentContainer.addView(statusText);

        refreshButton = createActionButton("REFRESH MERCHANT DASHBOARD");
        refreshButton.setOnClickListener(new RefreshClickListener(this, 0));
        contentContainer.addView(refreshButton);

        setContentView(scroll);
        loadDashboard();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // contentContainer is set in onCreate, and onResume follows onCreate, so a fresh launch
        // calls loadDashboard twice and every return to the screen refreshes the dashboard.
        if (contentContainer != null) {
            loadDashboard();
        }
    }
}
