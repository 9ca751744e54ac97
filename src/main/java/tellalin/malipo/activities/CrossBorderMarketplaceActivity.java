/*
 * Builds a country-or-city marketplace search screen entirely in code, with a header, a search
 * field, a search button and a scrolling results column. Search handling lives in
 * BalanceClickListener, which gets this activity and the code 9, so the public fields and the
 * static showLoadingIndicator are open to it. The view from AdManager.createAdView is kept in
 * loadingIndicator once it is added to resultsContainer. In onDestroy, clearResults hands the
 * container to AdManager.destroyAdViews and drops that reference.
 */
package tellalin.malipo.activities;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import unnamed.AdManager;
import unnamed.BalanceClickListener;
import unnamed.BaseActivity;

public class CrossBorderMarketplaceActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public LinearLayout resultsContainer;
    public EditText searchInput;
    public FrameLayout loadingIndicator;

    /**
     * Multiplies by screen density and rounds to the nearest pixel; at density 2.75, 16 dp gives
     * 44 px and 5 dp gives 13.75, rounded to 14.
     */
    public final int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    public final TextView createTextView(int sp, int color, String value, boolean bold) {
        TextView view = new TextView(this);
        view.setText(value);
        view.setTextSize(sp);
        view.setTextColor(color);
        if (bold) view.setTypeface(android.graphics.Typeface.DEFAULT, android.graphics.Typeface.BOLD);
        view.setPadding(0, dpToPx(5), 0, dpToPx(5));
        return view;
    }

    /**
     * The null check covers destruction before onCreate built the layout; loadingIndicator is
     * cleared either way so no old view reference is kept.
     */
    public final void clearResults() {
        if (resultsContainer != null) AdManager.destroyAdViews(resultsContainer);
        loadingIndicator = null;
    }

    /**
     * Static, taking the activity as an argument, and needs resultsContainer from onCreate; each
     * call adds a new full-width view with 10 dp above and below and replaces the reference in
     * loadingIndicator.
     */
    public static void showLoadingIndicator(CrossBorderMarketplaceActivity activity) {
        activity.loadingIndicator = AdManager.createAdView(activity, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, activity.dpToPx(10), 0, activity.dpToPx(10));
        activity.resultsContainer.addView(activity.loadingIndicator, params);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dpToPx(16), dpToPx(22), dpToPx(16), dpToPx(20));
        root.setBackgroundColor(0xFFF4F7FB);
        root.addView(createTextView(12, 0xFF0369A1, "🌍 T-PAY CROSS-BORDER DISCOVERY", true));
        root.addView(createTextView(26, 0xFF071D31, "Find sellers by country or city", true));
        root.addView(createTextView(13, 0xFF64748B,
                "Products keep their seller checkout currency and buyer-protection rules. T-Pay does not show an invented exchange rate.", false));

        searchInput = new EditText(this);
        searchInput.setHint("Country or city e.g. Kenya, Nairobi, Tanzania");
        root.addView(searchInput);

        Button search = new Button(this);
        search.setText("SEARCH MARKETPLACE");
        search.setTextColor(0xFFFFFFFF);
        search.setTypeface(android.graphics.Typeface.DEFAULT, android.graphics.Typeface.BOLD);
        search.setBackgroundTintList(android.content.res.ColorStateList.valueOf(0xFF0369A1));
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(52));
        root.addView(search, buttonParams);

        // Height 0 with weight 1 gives the scroll view all vertical space left after the header
        // texts, input and button.
        ScrollView scroll = new ScrollView(this);
        resultsContainer = new LinearLayout(this);
        resultsContainer.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(resultsContainer);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        search.setOnClickListener(new BalanceClickListener(this, 9));

        setContentView(root);
    }

    @Override
    public final void onDestroy() {
        // Results are released before super.onDestroy, while the activity and its views are still
        // in place.
        clearResults();
        super.onDestroy();
    }
}
