/*
 * Builds a screen of four full-width buttons, each opening a different screen. addEntry makes
 * every button alike and routes each click through ClickActionRouter with the target class. The
 * last one, labelled DATA CONTROL, opens ExperienceSettingsActivity.
 */
package tellalin.malipo.activities;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.BaseActivity;
import unnamed.ClickActionRouter;

/**
 * One place that opens the discovery and growth screens.
 */
public class NextLevelHubActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(18), dp(24), dp(18), dp(18));
        root.setBackgroundColor(0xFFF4F7FB);
        TextView title = new TextView(this);
        title.setText("NEXT LEVEL HUB");
        title.setTextSize(24);
        title.setTextColor(0xFF071D31);
        title.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        root.addView(title);
        // Buttons appear in the order of these calls.
        addEntry(root, "FOR YOU", ForYouActivity.class);
        addEntry(root, "GROWTH LIBRARY", GrowthLibraryActivity.class);
        addEntry(root, "CREATOR MARKETS", CreatorMarketsActivity.class);
        addEntry(root, "DATA CONTROL", ExperienceSettingsActivity.class);
        setContentView(root);
    }

    // A button that opens the screen through ClickActionRouter's case 21.
    public final void addEntry(LinearLayout root, String label, Class<?> screen) {
        Button button = new Button(this);
        button.setText(label);
        button.setTextColor(Color.WHITE);
        button.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        // Tinting keeps the button's default background shape and changes only its colour.
        button.setBackgroundTintList(ColorStateList.valueOf(0xFF16878B));
        button.setOnClickListener(new ClickActionRouter(21, this, screen));
        // -1 is MATCH_PARENT, so each button spans the width at a fixed height of 56 dp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, dp(56));
        // A 10 dp top margin separates each button from the view above it.
        params.setMargins(0, dp(10), 0, 0);
        root.addView(button, params);
    }

    public final int dp(int value) {
        // Rounds dp to whole pixels for the current density.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
