/*
 * Builds a merchant form in code for creating a payment link. It collects an order id, a title, an
 * amount, a description, an expiry in minutes and an optional redirect URL. The screen is a scroll
 * view with a rounded white card that holds the inputs, a note, a generate button, a hidden
 * progress bar and a status line. Clicks on the button go to a BalanceClickListener bound to this
 * activity, which can call setLoading to toggle the busy state and show a status message.
 */
package tellalin.malipo.activities;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import tellalin.malipo.R;

import unnamed.Logger3;
import unnamed.BaseActivity;
import unnamed.ThemeHelper;
import unnamed.BalanceClickListener;
import unnamed.ViewCompatHelper;
import unnamed.SessionStore2;

public class CreatePaymentLinkActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;

    public SessionStore2 session;
    public EditText orderIdInput, titleInput, amountInput, descriptionInput, expiryInput, redirectUrlInput;
    public Button generateButton;
    public ProgressBar progressBar;
    public TextView statusText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.apply(this);
        session = new SessionStore2(getApplicationContext(), 0);

        ScrollView scrollView = new ScrollView(this);
        // Giving the scroll view the id main lets it stand in for the main view of the XML-based
        // screens.
        scrollView.setId(R.id.main);
        // fillViewport stretches the content to at least the screen height when the form is
        // shorter.
        scrollView.setFillViewport(true);
        scrollView.setBackgroundColor(Color.rgb(244, 247, 252));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(20), dp(28), dp(20), dp(40));
        scrollView.addView(root);

        TextView eyebrow = createText(12, 0xff078a58, "TELLALIN MALIPO \u2022 MERCHANT", true);
        // Letter spacing is in em: 0.08 adds 8% of the text size between characters.
        eyebrow.setLetterSpacing(0.08f);
        root.addView(eyebrow);
        TextView title = createText(29, 0xff0b1f35, "Create payment link", true);
        title.setPadding(0, dp(7), 0, 0);
        root.addView(title);
        TextView subtitle = createText(15, 0xff64748b, "Create a protected checkout link for WhatsApp, websites, social media, invoices or another app.", false);
        subtitle.setPadding(0, dp(7), 0, dp(18));
        root.addView(subtitle);

        LinearLayout card = new LinearLayout(this);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(dp(18), dp(18), dp(18), dp(18));
        GradientDrawable cardBackground = new GradientDrawable();
        cardBackground.setColor(Color.WHITE);
        cardBackground.setCornerRadius(dp(24));
        cardBackground.setStroke(dp(1), 0xffdce6f2);
        card.setBackground(cardBackground);
        // -2 is WRAP_CONTENT and is passed unscaled, because createMarginParams uses the height as
        // is and converts only the margins.
        root.addView(card, createMarginParams(-2, 0, 0));

        orderIdInput = createInput(InputType.TYPE_CLASS_TEXT, "Order / reference ID");
        titleInput = createInput(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, "Payment title");
        // TYPE_CLASS_NUMBER without signed or decimal flags offers only whole, non-negative
        // digits.
        amountInput = createInput(InputType.TYPE_CLASS_NUMBER, "Amount (TZS)");
        descriptionInput = createInput(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, "Description");
        descriptionInput.setMinLines(3);
        // Prefilled with 20 minutes; the hint states the range 5 to 1440.
        expiryInput = createInput(InputType.TYPE_CLASS_NUMBER, "Expiry minutes (5\u20131440)");
        expiryInput.setText("20");
        // The URI variation gives a keyboard suited to web addresses, and single-line with
        // IME_ACTION_DONE makes Enter close the keyboard.
        redirectUrlInput = createInput(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI, "Success destination URL (optional)");
        redirectUrlInput.setSingleLine(true);
        redirectUrlInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // The array order is the on-screen order of the fields in the card.
        EditText[] fields = new EditText[]{orderIdInput, titleInput, amountInput, descriptionInput, expiryInput, redirectUrlInput};
        for (EditText field : fields) {
            card.addView(field);
        }

        TextView note = createText(12, 0xff64748b, "After payment is confirmed, checkout shows \u201cContinue to merchant\u201d. Only public HTTPS URLs are accepted.", false);
        note.setPadding(dp(4), dp(4), dp(4), dp(12));
        card.addView(note);

        generateButton = new Button(this);
        generateButton.setText("GENERATE SECURE PAYMENT LINK");
        generateButton.setTextColor(Color.WHITE);
        generateButton.setTextSize(14);
        generateButton.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        generateButton.setBackgroundTintList(ColorStateList.valueOf(0xff078a58));
        // The height is converted with dp(56) before the call, while 8 and 0 are margins in dp
        // that the helper converts.
        card.addView(generateButton, createMarginParams(dp(56), 8, 0));

        progressBar = new ProgressBar(this);
        // GONE takes up no space until setLoading shows the progress bar.
        progressBar.setVisibility(android.view.View.GONE);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(dp(40), dp(40));
        progressParams.gravity = Gravity.CENTER_HORIZONTAL;
        progressParams.topMargin = dp(12);
        card.addView(progressBar, progressParams);

        statusText = createText(13, 0xff334155, "", true);
        statusText.setGravity(Gravity.CENTER);
        statusText.setPadding(0, dp(10), 0, 0);
        card.addView(statusText);

        // Generation is handled by the shared BalanceClickListener with index 6.
        generateButton.setOnClickListener(new BalanceClickListener(this, 6));
        ViewCompatHelper.setInsetsListener(scrollView, new Logger3(9));
        // The content view is set last, after the insets listener is attached to the same scroll
        // view.
        setContentView(scrollView);
    }

    /**
     * Unlike createInput, no padding or layout params are set; callers add padding where needed.
     */
    public final TextView createText(int size, int color, String value, boolean bold) {
        TextView textView = new TextView(this);
        textView.setText(value);
        textView.setTextSize(size);
        textView.setTextColor(color);
        if (bold) {
            textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        }
        return textView;
    }

    /**
     * Each input keeps its own layout params, 56dp high with an 11dp bottom margin, so
     * card.addView(field) without params uses them.
     */
    public final EditText createInput(int inputType, String hint) {
        EditText input = new EditText(this);
        input.setHint(hint);
        input.setInputType(inputType);
        input.setTextColor(0xff0f172a);
        input.setHintTextColor(0xff7b8797);
        input.setTextSize(15);
        input.setPadding(dp(15), dp(4), dp(15), dp(4));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xfff8fafc);
        background.setCornerRadius(dp(15));
        background.setStroke(dp(1), 0xffd5dfeb);
        input.setBackground(background);
        input.setLayoutParams(createMarginParams(dp(56), 0, 11));
        return input;
    }

    /**
     * Busy and idle states stay consistent: loading disables the button and shows the spinner,
     * idle re-enables it, and a null status clears the text.
     */
    public final void setLoading(String status, boolean loading) {
        generateButton.setEnabled(!loading);
        progressBar.setVisibility(loading ? android.view.View.VISIBLE : android.view.View.GONE);
        statusText.setText(status == null ? "" : status);
    }

    /**
     * Rounds dp times screen density: 56dp at density 3.0 gives 168px.
     */
    public final int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * The width is always MATCH_PARENT and the height is taken as given. Only the margins are
     * converted, so (dp(56), 8, 0) at density 2 gives a height of 112px and a top margin of 16px.
     */
    public final LinearLayout.LayoutParams createMarginParams(int height, int topDp, int bottomDp) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, height);
        params.setMargins(dp(0), dp(topDp), dp(0), dp(bottomDp));
        return params;
    }

}
