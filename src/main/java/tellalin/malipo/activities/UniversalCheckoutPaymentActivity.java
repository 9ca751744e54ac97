/*
 * Builds a payment checkout screen in code, takes a payment ID from the launching intent, and
 * fetches that payment's details from a cloud function. onCreate reads the ID from a deep-link URI
 * query parameter or, when there is no URI, from an extra, and normalizes it. It then builds every
 * view and either shows a ready state for manual entry or calls loadPayment at once. loadPayment
 * resets the result panel to a verifying state, sends the wallet session token with the ID to one
 * of two functions chosen by marketplacePayment, and hands the reply to CheckoutResponseCallback.
 * The views live in fields that showReadyState and showVerifyingState rewrite, so all of them must
 * be assigned before either method runs.
 */
package tellalin.malipo.activities;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONObject;

import tellalin.malipo.R;

import unnamed.BaseActivity;
import unnamed.CheckoutResponseCallback;
import unnamed.DrawableUtils;
import unnamed.ErrorReporter;
import unnamed.PaymentClickListener2;
import unnamed.SessionStore2;
import unnamed.ThemeHelper;
import unnamed.CloudRequests;
import unnamed.ViewCompatHelper;

public class UniversalCheckoutPaymentActivity extends BaseActivity {
    public static final int MODE_DEFAULT;
    /**
     * Never null once onCreate has run: a missing value becomes "" and any value is trimmed and
     * upper-cased, so " pay-ab12 " is stored as "PAY-AB12".
     */
    public String paymentId = "";
    /**
     * Read from an extra, then forced to true by onCreate when no payment ID arrived.
     */
    public boolean manualPaymentId = false;
    public boolean educationPurchase = false;
    public boolean marketplacePayment = false;
    public String educationPageId = "";
    public String educationTitle = "";
    /**
     * Source of the walletSessionToken that loadPayment puts into each request body.
     */
    public SessionStore2 sessionStore;

    public TextView statusBadge;
    public ImageView merchantImage;
    public TextView merchantNameView;
    public TextView paymentIdView;
    public TextView detailView;
    public TextView paymentIdLabel;
    public TextView amountView;
    public TextView messageView;
    public TextView disclaimerView;
    public EditText paymentIdInput;
    public EditText pinInput;
    public Button loadButton;
    public Button confirmButton;
    public Button accessButton;
    /**
     * Card holding the status, merchant, amount, message and PIN views; it stays hidden until one
     * of the two state methods makes it visible.
     */
    public LinearLayout resultPanel;

    static {
        MODE_DEFAULT = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.apply(this);
        sessionStore = new SessionStore2(getApplicationContext(), 0);
        Uri data = getIntent().getData();
        // A URI on the intent wins outright: when one is present the extra is not consulted, even
        // if the URI has no paymentId parameter, in which case the result is null and becomes ""
        // on the next line.
        paymentId = data == null ? getIntent().getStringExtra("paymentId") : data.getQueryParameter("paymentId");
        if (paymentId == null) paymentId = "";
        paymentId = paymentId.trim().toUpperCase();
        manualPaymentId = getIntent().getBooleanExtra("manualPaymentId", false);
        educationPurchase = getIntent().getBooleanExtra("educationPurchase", false);
        marketplacePayment = getIntent().getBooleanExtra("marketplacePayment", false);
        // valueOrDefault treats an empty extra like a missing one, so a title extra of "" still
        // becomes "Educational PDF" below.
        educationPageId = valueOrDefault(getIntent().getStringExtra("educationPageId"), "");
        educationTitle = valueOrDefault(getIntent().getStringExtra("educationTitle"), "Educational PDF");

        ScrollView root = new ScrollView(this);
        root.setId(R.id.main);
        root.setFillViewport(true);
        root.setBackgroundColor(0xFFF4F7FB);

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(dpToPx(18), dpToPx(22), dpToPx(18), dpToPx(34));
        // FrameLayout params are used because the parent is a ScrollView, which is a FrameLayout
        // subclass.
        root.addView(content, new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView title = createTextView(29, 0xFF0F172A, "TELLALIN MALIPO", true);
        content.addView(title);
        TextView subtitle = createTextView(14, 0xFF64748B, "Secure wallet checkout for merchants, creators and digital content", false);
        subtitle.setPadding(0, dpToPx(4), 0, dpToPx(18));
        content.addView(subtitle);

        TextView badge = createTextView(11, 0xFF0F766E, "●  SECURE PAYMENT ID", true);
        badge.setGravity(Gravity.CENTER_VERTICAL);
        badge.setPadding(dpToPx(12), dpToPx(8), dpToPx(12), dpToPx(8));
        badge.setBackground(createRoundedBackground(0xFFE8FBF6, dpToPx(20), 0xFF99F6E4));
        LinearLayout.LayoutParams badgeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        badgeParams.setMargins(0, 0, 0, dpToPx(10));
        content.addView(badge, badgeParams);

        paymentIdInput = new EditText(this);
        paymentIdInput.setHint("Payment ID (PAY-...)");
        paymentIdInput.setSingleLine(true);
        paymentIdInput.setAllCaps(true);
        paymentIdInput.setTextSize(19);
        paymentIdInput.setTextColor(0xFF0F172A);
        paymentIdInput.setHintTextColor(0xFF94A3B8);
        paymentIdInput.setPadding(dpToPx(15), 0, dpToPx(15), 0);
        paymentIdInput.setBackground(createRoundedBackground(0xFFFFFFFF, dpToPx(14), 0xFFCBD5E1));
        // Prefilled only when an ID arrived, so the hint stays visible for manual entry.
        if (!TextUtils.isEmpty(paymentId)) paymentIdInput.setText(paymentId);
        content.addView(paymentIdInput, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(58)));

        loadButton = createButton(0xFF6D00FF, "LOAD PAYMENT");
        LinearLayout.LayoutParams loadParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(58));
        loadParams.setMargins(0, dpToPx(10), 0, dpToPx(18));
        content.addView(loadButton, loadParams);
        // Both action buttons use the same listener type, told apart by the second argument: 0
        // here for the load button, 1 for the confirm button.
        loadButton.setOnClickListener(new PaymentClickListener2(this, 0));

        resultPanel = new LinearLayout(this);
        resultPanel.setOrientation(LinearLayout.VERTICAL);
        resultPanel.setPadding(dpToPx(18), dpToPx(18), dpToPx(18), dpToPx(18));
        resultPanel.setBackground(createRoundedBackground(0xFFFFFFFF, dpToPx(24), 0xFFDBE4EE));
        // Starts hidden; showReadyState and showVerifyingState both set it visible.
        resultPanel.setVisibility(View.GONE);
        content.addView(resultPanel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        statusBadge = createTextView(11, 0xFF0F766E, "T-PAY VERIFIED PAYMENT", true);
        statusBadge.setPadding(dpToPx(10), dpToPx(6), dpToPx(10), dpToPx(6));
        statusBadge.setBackground(createRoundedBackground(0xFFECFDF5, dpToPx(14), 0xFFA7F3D0));
        resultPanel.addView(statusBadge, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        merchantImage = new ImageView(this);
        merchantImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        merchantImage.setBackground(createRoundedBackground(0xFF071D31, dpToPx(18), 0xFFDBE4EE));
        // Clips the image to the outline of its rounded background, so a cropped picture keeps the
        // rounded corners.
        merchantImage.setClipToOutline(true);
        merchantImage.setVisibility(View.GONE);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(190));
        imageParams.setMargins(0, dpToPx(14), 0, dpToPx(14));
        resultPanel.addView(merchantImage, imageParams);

        merchantNameView = createTextView(23, 0xFF0F172A, "T-Pay Merchant", true);
        merchantNameView.setPadding(0, dpToPx(10), 0, 0);
        resultPanel.addView(merchantNameView);
        paymentIdView = createTextView(16, 0xFF334155, "Payment", false);
        paymentIdView.setPadding(0, dpToPx(6), 0, 0);
        resultPanel.addView(paymentIdView);
        detailView = createTextView(13, 0xFF64748B, "", false);
        detailView.setPadding(0, dpToPx(6), 0, 0);
        resultPanel.addView(detailView);
        paymentIdLabel = createTextView(13, 0xFF334155, "Payment ID: —", false);
        paymentIdLabel.setPadding(0, dpToPx(14), 0, 0);
        resultPanel.addView(paymentIdLabel);
        amountView = createTextView(36, 0xFF087A4B, "TZS 0", true);
        amountView.setPadding(0, dpToPx(9), 0, dpToPx(4));
        resultPanel.addView(amountView);
        messageView = createTextView(14, 0xFF475569, "Enter a Payment ID to begin.", false);
        messageView.setPadding(0, dpToPx(10), 0, dpToPx(8));
        resultPanel.addView(messageView);

        pinInput = new EditText(this);
        pinInput.setHint("Wallet PIN");
        pinInput.setSingleLine(true);
        // Numeric keypad with password masking, so PIN digits are hidden as they are typed.
        pinInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        pinInput.setTextSize(18);
        pinInput.setPadding(dpToPx(15), 0, dpToPx(15), 0);
        pinInput.setBackground(createRoundedBackground(0xFFF8FAFC, dpToPx(14), 0xFFCBD5E1));
        // Hidden here and again by both state methods; no method in this class makes it visible.
        pinInput.setVisibility(View.GONE);
        LinearLayout.LayoutParams pinParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(56));
        pinParams.setMargins(0, dpToPx(10), 0, 0);
        resultPanel.addView(pinInput, pinParams);

        confirmButton = createButton(0xFF087A4B, "CONFIRM & PAY");
        confirmButton.setVisibility(View.GONE);
        LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(60));
        confirmParams.setMargins(0, dpToPx(16), 0, 0);
        // Added to the outer column after the result panel rather than inside it, so hiding the
        // panel does not hide this button; its visibility is set on its own.
        content.addView(confirmButton, confirmParams);
        confirmButton.setOnClickListener(new PaymentClickListener2(this, 1));

        accessButton = createButton(0xFF173B6D, "OPEN MY ACCESS");
        accessButton.setVisibility(View.GONE);
        LinearLayout.LayoutParams accessParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(54));
        accessParams.setMargins(0, dpToPx(10), 0, 0);
        content.addView(accessButton, accessParams);

        disclaimerView = createTextView(12, 0xFF64748B, "Never pay a Payment ID you do not recognize. TELLALIN Malipo verifies the content/merchant and amount before wallet debit.", false);
        disclaimerView.setPadding(0, dpToPx(18), 0, dpToPx(8));
        content.addView(disclaimerView);

        TextView videoPairingNotice = createTextView(12, 0xFF0F766E, "For video Payment IDs paid on another device, this payment screen stays here while the original browser silently detects completion and resumes the full video.", false);
        videoPairingNotice.setPadding(dpToPx(12), dpToPx(11), dpToPx(12), dpToPx(11));
        videoPairingNotice.setBackground(createRoundedBackground(0xFFEEFBF5, dpToPx(14), 0xFFBBF7D0));
        content.addView(videoPairingNotice);

        ViewCompatHelper.attachHandler(root, new ErrorReporter(14));

        // The view tree is complete before the branch below, so loadPayment and showReadyState
        // find every field they write already assigned.
        setContentView(root);
        // An empty ID switches to manual entry: the flag is set and the panel shows a prompt
        // instead of a request being sent.
        if (TextUtils.isEmpty(paymentId)) {
            manualPaymentId = true;
            showReadyState("Enter the Payment ID shown on the browser, TV or another device.");
        } else {
            loadPayment();
        }
    }

    public final void loadPayment() {
        // Guards against an empty ID, which would otherwise send a request with a blank paymentId;
        // onCreate calls this only with a non-empty one.
        if (TextUtils.isEmpty(paymentId)) return;
        // Writes the normalized ID back, so the field shows exactly the value being looked up.
        paymentIdInput.setText(paymentId);
        // Puts the panel in its verifying look and disables the load button; nothing in this
        // method enables it again.
        showVerifyingState("Loading secure checkout…");
        pinInput.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);
        accessButton.setVisibility(View.GONE);
        // One callback serves the whole call, including the local failure raised when the ID
        // cannot be added to the body.
        CheckoutResponseCallback callback = new CheckoutResponseCallback(this, 1);
        // Marketplace payments go through the retrying call to marketplaceGetPayment with the two
        // numeric arguments passed as given; other payments use a single call to
        // walletGetUniversalCheckoutPayment.
        if (marketplacePayment) {
            // A null body means buildSessionRequest produced no request, and this method then
            // stops without calling any function.
            JSONObject body = CloudRequests.buildSessionRequest(sessionStore.get("walletSessionToken"), callback);
            if (body == null) return;
            // The failure message differs by branch: "Invalid marketplace payment" here, "Invalid
            // payment" in the else branch.
            try { body.put("paymentId", paymentId); } catch (Exception error) { callback.onFailure("Invalid marketplace payment"); return; }
            CloudRequests.invokeFunctionWithRetry("marketplaceGetPayment", body, callback, 8000, 25000);
        } else {
            JSONObject body = CloudRequests.buildSessionRequest(sessionStore.get("walletSessionToken"), callback);
            if (body == null) return;
            try { body.put("paymentId", paymentId); } catch (Exception error) { callback.onFailure("Invalid payment"); return; }
            CloudRequests.invokeFunction("walletGetUniversalCheckoutPayment", body, callback);
        }
    }

    /**
     * Only null and "" fall back; a string of spaces counts as non-empty and is returned
     * unchanged.
     */
    public static String valueOrDefault(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }

    /**
     * Shows placeholder values while a lookup runs: the caller's message in dark blue, "TZS —" for
     * the amount, and the current paymentId in both the ID line and the label, with the PIN field,
     * confirm and access buttons hidden.
     */
    public final void showVerifyingState(String message) {
        loadButton.setEnabled(false);
        resultPanel.setVisibility(View.VISIBLE);
        statusBadge.setText("T-PAY • VERIFYING");
        merchantImage.setVisibility(View.GONE);
        merchantNameView.setText("Checking Payment ID");
        paymentIdView.setText(paymentId);
        detailView.setText("");
        DrawableUtils.setAppendedText(new StringBuilder("Payment ID: "), paymentId, paymentIdLabel);
        amountView.setText("TZS —");
        messageView.setText(message);
        messageView.setTextColor(0xFF173B6D);
        pinInput.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);
        accessButton.setVisibility(View.GONE);
    }

    /**
     * Prompt state for manual entry: the caller's message goes into paymentIdView, while
     * messageView gets a fixed notice in grey. Unlike showVerifyingState, it leaves loadButton's
     * enabled state alone, so an earlier disable stays in force.
     */
    public final void showReadyState(String message) {
        resultPanel.setVisibility(View.VISIBLE);
        statusBadge.setText("T-PAY • PAYMENT ID");
        merchantImage.setVisibility(View.GONE);
        merchantNameView.setText("Ready to load payment");
        paymentIdView.setText(message);
        detailView.setText("");
        paymentIdLabel.setText("Payment ID: —");
        amountView.setText("TZS —");
        messageView.setText("T-Pay will verify the recipient/content and amount before you confirm.");
        messageView.setTextColor(0xFF475569);
        pinInput.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);
        accessButton.setVisibility(View.GONE);
    }

    /**
     * setTextSize(float) reads the size in sp, so text follows the user's font scale; the default
     * typeface is kept unless bold is true.
     */
    public final TextView createTextView(int size, int color, String text, boolean bold) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(size);
        view.setTextColor(color);
        if (bold) view.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        return view;
    }

    /**
     * The tint list colours the platform's default button background instead of replacing it;
     * letter spacing is in ems, so 0.05 adds a twentieth of the text size between letters.
     */
    public final Button createButton(int color, String text) {
        Button button = new Button(this);
        button.setText(text);
        button.setTextColor(0xFFFFFFFF);
        button.setTextSize(15);
        button.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        button.setLetterSpacing(0.05f);
        button.setBackgroundTintList(ColorStateList.valueOf(color));
        return button;
    }

    /**
     * radius must already be in pixels, as every caller passes a dpToPx result; the stroke is
     * always 1 dp wide.
     */
    public final GradientDrawable createRoundedBackground(int color, int radius, int strokeColor) {
        GradientDrawable drawable = DrawableUtils.createBackground(color);
        drawable.setCornerRadius(radius);
        drawable.setStroke(dpToPx(1), strokeColor);
        return drawable;
    }

    /**
     * Rounds rather than truncates: at density 2.75, 18 dp is 49.5 px and becomes 50, where
     * truncation would give 49.
     */
    public final int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
