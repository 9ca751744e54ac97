/*
 * Public discovery page for creator offers. A search field and category spinner feed
 * loadPublicMarkets, which sends the trimmed query and a category key with the
 * publicListCreatorMarkets action, handled by a ResponseHandler2 with index 10. Results go into
 * resultsLayout. Native ad views placed there by addStatusView are destroyed through AdManager in
 * clearResults before the list is emptied, and again in onDestroy. A first search runs from
 * onCreate with an empty query and the first category.
 */
package tellalin.malipo.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONObject;

import tellalin.malipo.R;

import unnamed.Logger3;
import unnamed.TextFormat;
import unnamed.BaseActivity;
import unnamed.ThemeHelper;
import unnamed.MarketsClickListener;
import unnamed.ResponseHandler2;
import unnamed.ViewCompatHelper;
import unnamed.AdManager;
import unnamed.ApiClient;

public class CreatorMarketsActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    public EditText searchInput;
    public Spinner categorySpinner;
    public LinearLayout resultsLayout;
    public ProgressBar loadingBar;
    /**
     * The latest layout created by addStatusView; clearResults sets it back to null.
     */
    public FrameLayout statusView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.applyTheme(this);
        ScrollView scrollView = new ScrollView(this);
        scrollView.setId(R.id.main);
        scrollView.setBackgroundColor(0xFFF3F6FC);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(18), dp(24), dp(18), dp(40));
        scrollView.addView(root);

        root.addView(makeTextView(12, 0xFF0F766E, "T-PAY • CREATOR MARKETS", true));
        root.addView(makeTextView(28, 0xFF071D31, "Forex • Predictions • Crypto", true));
        root.addView(makeTextView(13, 0xFF64748B, "Discover creator checkouts, free previews, premium picks, donation-supported knowledge and track records.", false));

        searchInput = new EditText(this);
        searchInput.setHint("Search creator offer / topic");
        categorySpinner = new Spinner(this);
        categorySpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                new String[]{"ALL CATEGORIES", "FOREX / TRADING", "FOOTBALL / GAMES PREDICTIONS", "CRYPTO"}));
        root.addView(searchInput);
        root.addView(categorySpinner);

        Button searchButton = makeButton(0xFF0F766E, "SEARCH MARKET CENTER");
        // The search, create and my-checkouts buttons share MarketsClickListener with indexes 0, 1
        // and 2.
        searchButton.setOnClickListener(new MarketsClickListener(this, 0));
        root.addView(searchButton);

        LinearLayout actionRow = new LinearLayout(this);
        actionRow.setOrientation(LinearLayout.HORIZONTAL);
        Button createButton = makeButton(0xFF2563EB, "+ CREATE");
        Button mineButton = makeButton(0xFF0F172A, "MY CHECKOUTS");
        createButton.setOnClickListener(new MarketsClickListener(this, 1));
        mineButton.setOnClickListener(new MarketsClickListener(this, 2));
        // Zero width with weight 1 each, so the two buttons split the row evenly at 52dp high.
        actionRow.addView(createButton, new LinearLayout.LayoutParams(0, dp(52), 1));
        actionRow.addView(mineButton, new LinearLayout.LayoutParams(0, dp(52), 1));
        root.addView(actionRow);

        loadingBar = new ProgressBar(this);
        root.addView(loadingBar);
        resultsLayout = new LinearLayout(this);
        resultsLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(resultsLayout);

        ViewCompatHelper.applyInsets(scrollView, new Logger3(12));
        setContentView(scrollView);
        loadPublicMarkets();
    }

    public final void loadPublicMarkets() {
        // Ads are destroyed before removeAllViews, while their views are still inside
        // resultsLayout for AdManager to reach.
        clearResults();
        loadingBar.setVisibility(View.VISIBLE);
        resultsLayout.removeAllViews();
        // Indexed by spinner position: 0 sends an empty category, 1 FOREX, 2 PREDICTIONS and 3
        // CRYPTO. For example, choosing CRYPTO with "gold " typed sends query "gold" and category
        // "CRYPTO".
        String[] categories = {"", "FOREX", "PREDICTIONS", "CRYPTO"};
        String query = searchInput.getText().toString();
        String category = categories[categorySpinner.getSelectedItemPosition()];
        ResponseHandler2 handler = new ResponseHandler2(this, 10);
        JSONObject payload = new JSONObject();
        try {
            payload.put("query", query == null ? "" : query.trim());
            payload.put("category", category != null ? category : "");
        } catch (Exception e) {
            // put only fails for invalid values; send whatever was set
        }
        // The request is sent even if a put failed.
        ApiClient.callAction("publicListCreatorMarkets", payload, handler);
    }

    public final void clearResults() {
        // The null check covers a call made before onCreate has built the list.
        if (resultsLayout != null) AdManager.destroyNativeAdsIn(resultsLayout);
        statusView = null;
    }

    @Override
    public final void onDestroy() {
        // Ad cleanup runs before super.onDestroy.
        clearResults();
        super.onDestroy();
    }

    public final Button makeButton(int color, String text) {
        Button button = new Button(this);
        button.setText(text);
        button.setTextColor(0xFFFFFFFF);
        TextFormat.applyStyle(button, Typeface.DEFAULT, Typeface.BOLD, color);
        return button;
    }

    /**
     * Creates a native ad layout, stores it in statusView and appends it to the end of
     * resultsLayout with a 10dp top and 4dp bottom margin. Each call replaces statusView, so only
     * the newest layout is referenced, while earlier ones stay in resultsLayout until
     * clearResults.
     */
    public static void addStatusView(CreatorMarketsActivity activity) {
        activity.statusView = AdManager.createNativeAdLayout(activity, false);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, activity.dp(10), 0, activity.dp(4));
        activity.resultsLayout.addView(activity.statusView, lp);
    }
    public final TextView makeTextView(int textSizeSp, int color, String text, boolean bold) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextSize(textSizeSp);
        textView.setTextColor(color);
        if (bold) textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        // Adds 4dp of vertical padding to every text view built here.
        textView.setPadding(0, dp(4), 0, dp(4));
        return textView;
    }

    public final int dp(int value) {
        float density = getResources().getDisplayMetrics().density;
        return Math.round(value * density);
    }
}
