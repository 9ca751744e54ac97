/*
 * Builds a scrolling form for a creator checkout offer entirely in code. It has three spinners
 * (category, monetization, content or market type), text inputs, a block of price and support
 * fields, and a prediction builder made of repeatable match cards. Changes to the two spinners
 * route into refreshCategoryOptions and updateMonetizationFields, which swap the market list, show
 * or hide the builder and price fields, and rewrite hints. onCreate calls both once itself, so the
 * form matches the default selections before it is shown. Each match card's inputs live in a
 * CheckoutItem kept in matches, in the order the cards were added.
 */
package tellalin.malipo.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import tellalin.malipo.R;

import unnamed.Logger3;
import unnamed.TextFormat;
import unnamed.CheckoutClickListener;
import unnamed.BaseActivity;
import unnamed.SpinnerSelectionListener;
import unnamed.ThemeHelper;
import unnamed.CheckoutItem;
import unnamed.ActionClickListener2;
import unnamed.ViewCompatHelper;
import unnamed.MathUtil;
import unnamed.SessionStore2;
import unnamed.ItemSelectionHandler;

public class CreatorMarketCheckoutActivity extends BaseActivity {
    /**
     * Same order as the category spinner built in onCreate, so positions 0, 1 and 2 line up with
     * FOREX, PREDICTIONS and CRYPTO, the positions refreshCategoryOptions tests.
     */
    public static final String[] CATEGORY_KEYS = {"FOREX", "PREDICTIONS", "CRYPTO"};
    /**
     * Same order as the monetization spinner: updateMonetizationFields treats positions 1 (PAID)
     * and 3 (PREVIEW_PAID) as paid and position 2 (DONATION) as donation.
     */
    public static final String[] ACCESS_TYPES = {"FREE", "PAID", "DONATION", "PREVIEW_PAID"};
    public static final String[] FOREX_CONTENT_TYPES = {"Trading signals", "Technical analysis", "Trading strategy / training", "EA / trading bot / indicator", "Copy-trade setup", "Risk management plan", "Market outlook", "PDF / video / course delivery", "Mentorship / private room access", "Other Forex / Trading content"};
    public static final String[] PREDICTION_TYPES = {"Single match prediction", "Multiple matches bundle", "Accumulator / combo picks", "Daily football predictions", "VIP premium picks", "Football market builder", "Basketball predictions", "Tennis predictions", "Esports / other games", "Mixed sports predictions"};
    public static final String[] CRYPTO_CONTENT_TYPES = {"Crypto trading signals", "Spot market calls", "Futures market calls", "Technical analysis", "Token / project research", "DeFi content", "Airdrop research", "Wallet / security education", "Crypto bot / indicator", "Crypto course / training", "Crypto market outlook", "Other Crypto content"};
    /**
     * Every match card gets its own spinner over this list, so each event can carry a different
     * market.
     */
    public static final String[] MARKET_TYPES = {
        "Full Time 1X2", "Double Chance", "Draw No Bet", "Over / Under Goals", "Both Teams To Score", "Correct Score", "Asian Handicap",
        "European Handicap", "First Half 1X2", "Half Time / Full Time", "Team Total Goals", "First Team To Score", "Last Team To Score",
        "Clean Sheet", "Winning Margin", "Odd / Even Goals", "Exact Total Goals", "Corners Over / Under", "Most Corners",
        "First Corner", "Cards Over / Under", "Most Cards", "Both Teams Cards", "Player To Score", "Anytime Goalscorer",
        "First Goalscorer", "Player Shots / Props", "Penalty Awarded", "To Qualify", "Extra Time / Penalties", "Win Either Half",
        "Both Halves", "Multi-Market Builder", "Basketball Moneyline", "Basketball Spread", "Basketball Total", "Tennis Match Winner",
        "Tennis Sets / Games", "Esports Match Winner", "Other Game / Event Market"
    };

    public SessionStore2 prefs;
    public Spinner categorySpinner;
    public Spinner monetizationSpinner;
    public Spinner marketSpinner;
    public Spinner builderModeSpinner;
    public EditText titleInput;
    public EditText descriptionInput;
    public EditText previewInput;
    public EditText premiumNotesInput;
    public EditText deliveryUrlInput;
    public EditText priceInput;
    public EditText minDonationInput;
    public EditText maxSupportInput;
    public EditText durationDaysInput;
    public EditText maxSalesInput;
    public EditText shortNameInput;
    public EditText disclaimerInput;
    /**
     * Shown only while category position 1 is selected.
     */
    public LinearLayout builderLayout;
    public LinearLayout matchesContainer;
    /**
     * Always stays in the layout; only its five children are shown or hidden.
     */
    public LinearLayout paidFieldsLayout;
    /**
     * One CheckoutItem per match card, appended by addMatchCard in display order;
     * refreshCategoryOptions checks whether it is empty before creating the first card.
     */
    public final ArrayList<CheckoutItem> matches = new ArrayList<>();
    public Button createButton;
    public ProgressBar progressBar;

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
        root.setPadding(dp(18), dp(24), dp(18), dp(50));
        scrollView.addView(root);

        root.addView(makeTextView(12, 0xFF0F766E, "T-PAY • CREATOR MARKETS", true));
        root.addView(makeTextView(29, 0xFF071D31, "Create • Share • Sell • Support", true));
        TextView intro = makeTextView(13, 0xFF64748B, "One plug-and-play checkout for Forex/Trading content, Football & Games predictions, and Crypto content. Buyers can open your share link on Android, Windows or any browser, then pay with T-Pay app, EXAMPLEPAY Number or scan your checkout QR.", false);
        intro.setPadding(0, dp(6), 0, dp(18));
        root.addView(intro);

        root.addView(makeHeader("1 • CATEGORY"));
        // Positions here must stay in step with CATEGORY_KEYS and the index tests in
        // refreshCategoryOptions.
        categorySpinner = makeSpinner(new String[]{"Sell Forex / Trading Contents", "Football / Games Predictions", "Crypto Contents"});
        root.addView(categorySpinner);

        root.addView(makeHeader("2 • DISTRIBUTION / MONETIZATION"));
        // Positions here must stay in step with ACCESS_TYPES and the index tests in
        // updateMonetizationFields.
        monetizationSpinner = makeSpinner(new String[]{"FREE • distribute to everyone", "PAID • pay before full access", "DONATION SUPPORT • full access + optional support", "FREE PREVIEW + PAID • preview then unlock full"});
        root.addView(monetizationSpinner);

        root.addView(makeHeader("3 • CONTENT / MARKET TYPE"));
        // Starts with the Forex list because category position 0 is selected at first;
        // refreshCategoryOptions replaces this adapter.
        marketSpinner = makeSpinner(FOREX_CONTENT_TYPES);
        root.addView(marketSpinner);
        titleInput = makeInput("Checkout / offer title", false);
        descriptionInput = makeInput("Description — what buyers or followers receive", false);
        descriptionInput.setMinLines(3);
        previewInput = makeInput("Free preview / public information", false);
        previewInput.setMinLines(5);
        premiumNotesInput = makeInput("Full / premium creator content", false);
        premiumNotesInput.setMinLines(7);
        deliveryUrlInput = makeInput("Protected delivery HTTPS URL (optional)", false);
        root.addView(titleInput);
        root.addView(descriptionInput);
        root.addView(previewInput);
        root.addView(premiumNotesInput);
        root.addView(deliveryUrlInput);

        paidFieldsLayout = new LinearLayout(this);
        paidFieldsLayout.setOrientation(LinearLayout.VERTICAL);
        priceInput = makeInput("Selling price (TZS)", true);
        minDonationInput = makeInput("Minimum donation/support (TZS)", true);
        maxSupportInput = makeInput("Maximum support (optional)", true);
        // The 30-day and 0-sales defaults are real text rather than hints, so they stay in the
        // fields until the user edits them.
        durationDaysInput = makeInput("Paid access duration days (0 = lifetime)", true);
        durationDaysInput.setText("30");
        maxSalesInput = makeInput("Maximum paid sales (0 = unlimited)", true);
        maxSalesInput.setText("0");
        paidFieldsLayout.addView(priceInput);
        paidFieldsLayout.addView(minDonationInput);
        paidFieldsLayout.addView(maxSupportInput);
        paidFieldsLayout.addView(durationDaysInput);
        paidFieldsLayout.addView(maxSalesInput);
        root.addView(paidFieldsLayout);

        builderLayout = new LinearLayout(this);
        builderLayout.setOrientation(LinearLayout.VERTICAL);
        // Hidden until refreshCategoryOptions sees category position 1.
        builderLayout.setVisibility(View.GONE);
        builderLayout.addView(makeHeader("PREDICTION BUILDER • SINGLE OR MULTIPLE EVENTS"));
        builderLayout.addView(makeTextView(12, 0xFF64748B, "Create one or many match/game picks. Each event can use a different market. Results can later be marked WIN / LOSS / PUSH / VOID and your public checkout automatically shows previous resolved results below current predictions.", false));
        builderModeSpinner = makeSpinner(new String[]{"Single match", "Multiple matches", "Accumulator / combo"});
        builderLayout.addView(builderModeSpinner);
        matchesContainer = new LinearLayout(this);
        matchesContainer.setOrientation(LinearLayout.VERTICAL);
        builderLayout.addView(matchesContainer);
        Button addMatchButton = makeButton(0xFF2563EB, "+ ADD MATCH / GAME");
        // Same listener class as the create button; index 0 here and 1 there tell the two apart.
        addMatchButton.setOnClickListener(new CheckoutClickListener(this, 0));
        builderLayout.addView(addMatchButton);
        root.addView(builderLayout);

        shortNameInput = makeInput("Custom checkout short name (optional)", false);
        disclaimerInput = makeInput("Creator disclaimer (optional — T-Pay default used if empty)", false);
        disclaimerInput.setMinLines(2);
        root.addView(shortNameInput);
        root.addView(disclaimerInput);

        TextView riskText = makeTextView(12, 0xFF475569, "T-Pay processes payment and access. Creator predictions are opinions and are not guaranteed. Forex/Crypto creator content is informational; T-Pay does not guarantee investment profits.", false);
        riskText.setPadding(0, dp(14), 0, dp(14));
        root.addView(riskText);

        createButton = makeButton(0xFF0F766E, "CREATE & SHARE CREATOR MARKET CHECKOUT");
        createButton.setOnClickListener(new CheckoutClickListener(this, 1));
        // Full width and a fixed 58dp high.
        root.addView(createButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(58)));
        progressBar = new ProgressBar(this);
        // Hidden at start; nothing in this class shows it.
        progressBar.setVisibility(View.GONE);
        root.addView(progressBar);

        // Both spinners use the same wrapper with argument 2; the inner listener's index, 0 or 1,
        // tells the category spinner from the monetization spinner.
        categorySpinner.setOnItemSelectedListener(new ItemSelectionHandler(new SpinnerSelectionListener(this, 0), 2));
        monetizationSpinner.setOnItemSelectedListener(new ItemSelectionHandler(new SpinnerSelectionListener(this, 1), 2));
        // Refresh runs before the monetization update, so the premium notes hint shown first is
        // the monetization one.
        refreshCategoryOptions();
        updateMonetizationFields();
        ViewCompatHelper.applyInsets(scrollView, new Logger3(11));
        setContentView(scrollView);
    }

    /**
     * Maps category position 1 to prediction types, 2 to crypto, and anything else, including 0,
     * to forex. Installing a new adapter resets the market spinner to its first entry, so a
     * category change drops the earlier market choice.
     */
    public final void refreshCategoryOptions() {
        int cat = categorySpinner.getSelectedItemPosition();
        String[] options = cat == 1 ? PREDICTION_TYPES : (cat == 2 ? CRYPTO_CONTENT_TYPES : FOREX_CONTENT_TYPES);
        marketSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, options));
        boolean prediction = cat == 1;
        // Leaving predictions only hides the builder; its cards and matches entries survive a trip
        // through another category.
        builderLayout.setVisibility(prediction ? View.VISIBLE : View.GONE);
        // A card is created only while matches is empty, so the builder never opens blank. For
        // example, Forex to Predictions creates card #1, and returning to Predictions later adds
        // nothing.
        if (prediction && matches.isEmpty()) addMatchCard();
        previewInput.setHint(prediction ? "Public teaser / free analysis shown before unlock" : "Free preview / public information");
        // Overwrites the hint set by updateMonetizationFields, so whichever of the two methods ran
        // last decides this hint.
        premiumNotesInput.setHint(prediction ? "Premium notes that accompany unlocked picks" : "Full / premium creator content");
    }

    /**
     * Position 1 or 3 counts as paid, 2 as donation and 0 as neither. For example, position 3
     * shows price, duration and max sales and hides both donation fields, while position 0 hides
     * all five, leaving paidFieldsLayout empty.
     */
    public final void updateMonetizationFields() {
        int access = monetizationSpinner.getSelectedItemPosition();
        boolean paid = access == 1 || access == 3;
        boolean donation = access == 2;
        priceInput.setVisibility(paid ? View.VISIBLE : View.GONE);
        minDonationInput.setVisibility(donation ? View.VISIBLE : View.GONE);
        maxSupportInput.setVisibility(donation ? View.VISIBLE : View.GONE);
        durationDaysInput.setVisibility(paid ? View.VISIBLE : View.GONE);
        // The only field shown for both paid and donation modes.
        maxSalesInput.setVisibility(paid || donation ? View.VISIBLE : View.GONE);
        // Prefills 500 only when the field is empty, so a value the user typed survives switching
        // away from donation and back.
        if (donation && TextUtils.isEmpty(textOf(minDonationInput))) minDonationInput.setText("500");
        // Position 0 gets the free hint, 2 the donation hint, and 1 or 3 the paid hint.
        premiumNotesInput.setHint(access == 0 ? "Full creator content — displayed FREE" : (access == 2 ? "Full creator content — displayed while support remains optional" : "Premium content — unlocked after payment"));
    }

    /**
     * Builds one card plus a CheckoutItem holding its ten input views, then appends the card to
     * matchesContainer and the item to matches.
     */
    public final void addMatchCard() {
        CheckoutItem row = new CheckoutItem();
        LinearLayout card = new LinearLayout(this);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(dp(14), dp(14), dp(14), dp(14));
        card.setBackgroundColor(0xFFFFFFFF);
        // The number is taken before the add, so the first card reads #1 and the third #3.
        card.addView(makeTextView(15, 0xFF071D31, "MATCH / GAME #" + (matches.size() + 1), true));

        row.sport = makeInput("Sport / game (e.g. Football)", false);
        // Prefilled as real text, not as a hint.
        row.sport.setText("Football");
        row.competition = makeInput("Competition / league", false);
        row.home = makeInput("Home / Team A / Player A", false);
        row.away = makeInput("Away / Team B / Player B", false);
        row.kickoff = makeInput("Kick-off / event date & time", false);
        row.market = makeSpinner(MARKET_TYPES);
        row.prediction = makeInput("Your prediction / pick", false);
        row.odds = makeInput("Odds / reference value (optional)", false);
        // Numeric input takes digits only; nothing here clamps the value to 0–100.
        row.confidence = makeInput("Creator confidence 0–100 (optional)", true);
        row.analysis = makeInput("Analysis / reason (optional)", false);
        row.analysis.setMinLines(3);
        card.addView(row.sport);
        card.addView(row.competition);
        card.addView(row.home);
        card.addView(row.away);
        card.addView(row.kickoff);
        card.addView(row.market);
        card.addView(row.prediction);
        card.addView(row.odds);
        card.addView(row.confidence);
        card.addView(row.analysis);
        Button remove = makeButton(0xFFB91C1C, "REMOVE THIS EVENT");
        card.addView(remove);
        // The listener gets this card view and its CheckoutItem, the same pair appended below to
        // matchesContainer and matches.
        remove.setOnClickListener(new ActionClickListener2(3, this, card, row));
        matches.add(row);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, content height.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
        lp.setMargins(0, dp(9), 0, dp(9));
        matchesContainer.addView(card, lp);
    }
    public final TextView makeHeader(String text) {
        TextView tv = makeTextView(14, 0xFF334155, text, true);
        tv.setPadding(0, dp(18), 0, dp(7));
        return tv;
    }

    /**
     * Numeric fields use the plain number class, which accepts digits with no sign or decimal
     * point. Every other field is multi-line text, so even the title can take line breaks.
     */
    public final EditText makeInput(String hint, boolean numeric) {
        EditText input = new EditText(this);
        input.setHint(hint);
        input.setInputType(numeric ? InputType.TYPE_CLASS_NUMBER : (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE));
        input.setPadding(dp(12), dp(12), dp(12), dp(12));
        return input;
    }

    public final Spinner makeSpinner(String[] values) {
        Spinner spinner = new Spinner(this);
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, values));
        spinner.setPadding(dp(8), dp(8), dp(8), dp(8));
        return spinner;
    }

    /**
     * Text is always white; the color argument goes to TextFormat.applyStyle together with the
     * bold default typeface.
     */
    public final Button makeButton(int color, String text) {
        Button button = new Button(this);
        button.setText(text);
        button.setTextColor(0xFFFFFFFF);
        TextFormat.applyStyle(button, Typeface.DEFAULT, Typeface.BOLD, color);
        return button;
    }

    /**
     * setTextSize with a plain number uses scaled pixels, so sizes follow the user's font scale.
     */
    public final TextView makeTextView(int textSizeSp, int color, String text, boolean bold) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextSize(textSizeSp);
        textView.setTextColor(color);
        if (bold) textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        return textView;
    }

    /**
     * Converts dp to pixels as round(value × density); for example, 18 at density 2.75 gives 49.5,
     * which rounds to 50.
     */
    public final int dp(int value) {
        float density = getResources().getDisplayMetrics().density;
        return Math.round(value * density);
    }

    /**
     * Every field read in this class goes through MathUtil.readText.
     */
    public static String textOf(EditText input) {
        return MathUtil.readText(input);
    }

    // Returns 0 for empty or non-numeric input.
    public static long parseLongOrZero(EditText input) {
        // Numbers past the long range also fail to parse and return 0; twenty nines, for example,
        // gives 0.
        try {
            return Long.parseLong(textOf(input));
        } catch (Exception ignored) {
            return 0L;
        }
    }
}
